/*
 * Holds one printed line of a coupon: the item code, the description and its optional
 * continuation, and the unit price, quantity, discount and line total. It is a plain holder with a
 * getter and setter per field and no rules of its own.
 */
package miteno.desktop.control.service;

import java.math.BigDecimal;

public class ItemNotaFiscal {

	private String codigoItem;
	private String descricao;
	/**
	 * The test expects null when the description fits in 40 characters. Otherwise each further
	 * piece starts with a newline and seven spaces.
	 */
	private String descricaoComplementar;
	private BigDecimal descontoItem;
	/**
	 * The test shows the undiscounted unit price stored here, such as 50.00. totalItem holds the
	 * discounted line total, such as 3 × 45.00 = 135.00.
	 */
	private BigDecimal precoUnitario;
	private BigDecimal quantidade;
	private BigDecimal totalItem;

	public String getCodigoItem() {
		return codigoItem;
	}

	public void setCodigoItem(String codigoItem) {
		this.codigoItem = codigoItem;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getDescricaoComplementar() {
		return descricaoComplementar;
	}

	public void setDescricaoComplementar(String descricaoComplementar) {
		this.descricaoComplementar = descricaoComplementar;
	}

	public BigDecimal getDescontoItem() {
		return descontoItem;
	}

	public void setDescontoItem(BigDecimal descontoItem) {
		this.descontoItem = descontoItem;
	}

	public BigDecimal getPrecoUnitario() {
		return precoUnitario;
	}

	public void setPrecoUnitario(BigDecimal precoUnitario) {
		this.precoUnitario = precoUnitario;
	}

	public BigDecimal getQuantidade() {
		return quantidade;
	}

	public void setQuantidade(BigDecimal quantidade) {
		this.quantidade = quantidade;
	}

	public BigDecimal getTotalItem() {
		return totalItem;
	}

	public void setTotalItem(BigDecimal totalItem) {
		this.totalItem = totalItem;
	}

}
