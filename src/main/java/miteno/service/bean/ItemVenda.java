/*
 * One line of a sale: the item, the quantity sold, and intencaoVenda, which stays null until
 * calculaIntencaoVenda fills it. DescontoHelper prices the line from quantidade alone, so
 * quantidade decides both the discount chosen and the total.
 */
package miteno.service.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class ItemVenda implements Serializable {

	private static final long serialVersionUID = 1L;

	private ItemProduto itemProduto;
	private BigDecimal quantidade;
	private BigDecimal intencaoVenda;

	public ItemProduto getItemProduto() {
		return itemProduto;
	}

	public void setItemProduto(ItemProduto itemProduto) {
		this.itemProduto = itemProduto;
	}

	public BigDecimal getQuantidade() {
		return quantidade;
	}

	public void setQuantidade(BigDecimal quantidade) {
		this.quantidade = quantidade;
	}

	public BigDecimal getIntencaoVenda() {
		return intencaoVenda;
	}

	public void setIntencaoVenda(BigDecimal intencaoVenda) {
		this.intencaoVenda = intencaoVenda;
	}

}
