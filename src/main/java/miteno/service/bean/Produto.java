/*
 * A product's description and current price. Every ItemProduto linked to it, such as each size, is
 * priced from precoAtual, with discounts applied on top.
 */
package miteno.service.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class Produto implements Serializable {

	private static final long serialVersionUID = 1L;

	private String descricao;
	private BigDecimal precoAtual;

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public BigDecimal getPrecoAtual() {
		return precoAtual;
	}

	public void setPrecoAtual(BigDecimal precoAtual) {
		this.precoAtual = precoAtual;
	}

}
