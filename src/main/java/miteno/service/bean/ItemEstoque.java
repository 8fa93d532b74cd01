/*
 * Holds the stock count for one item, linked by its SDAB code text rather than by an ItemProduto
 * reference. The test expects an item with no row to count as zero.
 */
package miteno.service.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class ItemEstoque implements Serializable {

	private static final long serialVersionUID = 1L;

	private String codigoSDAB;
	private BigDecimal quantidade;

	public String getCodigoSDAB() {
		return codigoSDAB;
	}

	public void setCodigoSDAB(String codigoSDAB) {
		this.codigoSDAB = codigoSDAB;
	}

	public BigDecimal getQuantidade() {
		return quantidade;
	}

	public void setQuantidade(BigDecimal quantidade) {
		this.quantidade = quantidade;
	}

}
