/*
 * A quantity discount on one item. DescontoHelper matches it to a sale line by the item's SDAB
 * code and, once the line's quantidade reaches quantidadeMinima, takes the fraction
 * quocienteDesconto off the unit price. When several apply, the largest minimum reached wins.
 */
package miteno.service.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class DescontoProduto implements Serializable {

	private static final long serialVersionUID = 1L;

	private ItemProduto itemProduto;
	private BigDecimal quantidadeMinima;
	private BigDecimal quocienteDesconto;

	public ItemProduto getItemProduto() {
		return itemProduto;
	}

	public void setItemProduto(ItemProduto itemProduto) {
		this.itemProduto = itemProduto;
	}

	public BigDecimal getQuantidadeMinima() {
		return quantidadeMinima;
	}

	public void setQuantidadeMinima(BigDecimal quantidadeMinima) {
		this.quantidadeMinima = quantidadeMinima;
	}

	public BigDecimal getQuocienteDesconto() {
		return quocienteDesconto;
	}

	public void setQuocienteDesconto(BigDecimal quocienteDesconto) {
		this.quocienteDesconto = quocienteDesconto;
	}

}
