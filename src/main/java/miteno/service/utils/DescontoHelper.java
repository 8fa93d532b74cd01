/*
 * Prices sale lines and whole sales from two lists given to the constructor: per-item quantity
 * discounts and whole-sale discounts. A line's unit price is the product price cut by the best
 * item discount its quantity reaches, and the line total multiplies that price by the quantity.
 * The sale total sums the lines, and the sale discount is then chosen from that sum. Every lookup
 * rescans the lists, and the helper keeps no other state.
 */
package miteno.service.utils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import miteno.service.bean.DescontoProduto;
import miteno.service.bean.DescontoVenda;
import miteno.service.bean.ItemProduto;
import miteno.service.bean.ItemVenda;
import miteno.service.bean.Venda;

/**
 * The discount and price rules. Amounts are rounded to 2 decimals, HALF_UP.
 */
public class DescontoHelper implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Both lists are kept as given, not copied, so a later change to either list changes the
	 * prices.
	 */
	private List<DescontoVenda> descontosVenda;
	private List<DescontoProduto> descontosProduto;

	public DescontoHelper(List<DescontoVenda> descontosVenda, List<DescontoProduto> descontosProduto) {
		this.descontosVenda = descontosVenda;
		this.descontosProduto = descontosProduto;
	}

	public List<DescontoVenda> findAllDescontoVendas() {
		return this.descontosVenda;
	}

	public List<DescontoProduto> findDescontosPorItemProduto(ItemProduto itemProduto) {
		List<DescontoProduto> ret = new ArrayList<DescontoProduto>();
		for (DescontoProduto desconto : this.descontosProduto) {
			// Matching is by SDAB code equality, so a discount built on another ItemProduto object
			// with the same code still applies. A discount whose item or code is null throws
			// NullPointerException here.
			if (desconto.getItemProduto().getCodigoSDAB().equals(itemProduto.getCodigoSDAB())) {
				ret.add(desconto);
			}
		}
		return ret;
	}

	/**
	 * The discount with the largest quantidadeMinima that the item's quantidade reaches, or null.
	 */
	public DescontoProduto findDescontoByItemVenda(ItemVenda itemVenda) {
		DescontoProduto ret = null;
		for (DescontoProduto desconto : this.findDescontosPorItemProduto(itemVenda.getItemProduto())) {
			// The <= 0 test makes the minimum inclusive, and the strict > 0 keeps the first of two
			// discounts with equal minimums. With minimums 2 and 5, a quantity of 6 passes both
			// and 5 wins; a quantity of 1 passes neither and null is returned.
			if (desconto.getQuantidadeMinima().compareTo(itemVenda.getQuantidade()) <= 0
					&& (ret == null || desconto.getQuantidadeMinima().compareTo(ret.getQuantidadeMinima()) > 0)) {
				ret = desconto;
			}
		}
		return ret;
	}

	/**
	 * The discount with the largest valorMinimo that the total before discount reaches, or null.
	 */
	public DescontoVenda findDescontoByVenda(Venda venda) {
		return this.findDescontoByTotal(this.getTotalVendaSemDesconto(venda));
	}

	private DescontoVenda findDescontoByTotal(BigDecimal total) {
		DescontoVenda ret = null;
		for (DescontoVenda desconto : this.descontosVenda) {
			// The minimum is inclusive here too, so a total of exactly 200.00 earns a 200.00
			// discount. With minimums 100.00 and 200.00, a total of 155.10 picks 100.00.
			if (desconto.getValorMinimo().compareTo(total) <= 0
					&& (ret == null || desconto.getValorMinimo().compareTo(ret.getValorMinimo()) > 0)) {
				ret = desconto;
			}
		}
		return ret;
	}

	public BigDecimal getUnitarioItemVenda(ItemVenda itemVenda) {
		BigDecimal preco = itemVenda.getItemProduto().getProduto().getPrecoAtual();
		DescontoProduto desconto = this.findDescontoByItemVenda(itemVenda);
		// The discount is applied to the raw price and then rounded, so the unit price always has
		// 2 decimals: 50.00 with 0.10 gives 45.00.
		return desconto == null ? arredonda(preco) : aplicaDesconto(preco, desconto.getQuocienteDesconto());
	}

	public BigDecimal getTotalItemVenda(ItemVenda itemVenda) {
		// The result is rounded again after multiplying, since a fractional quantity could leave
		// more than 2 decimals: 45.00 × 3 = 135.00.
		return arredonda(this.getUnitarioItemVenda(itemVenda).multiply(itemVenda.getQuantidade()));
	}

	public BigDecimal getTotalVendaSemDesconto(Venda venda) {
		BigDecimal total = BigDecimal.ZERO;
		for (ItemVenda item : venda.getItemVenda()) {
			total = total.add(this.getTotalItemVenda(item));
		}
		// Rounding the sum also makes an empty sale return 0.00 with scale 2 rather than
		// BigDecimal.ZERO.
		return arredonda(total);
	}

	public BigDecimal getTotalVenda(Venda venda) {
		BigDecimal total = this.getTotalVendaSemDesconto(venda);
		DescontoVenda desconto = this.findDescontoByTotal(total);
		// The total is summed once and reused for the lookup instead of going through
		// findDescontoByVenda, which would sum the lines again. For example, 135.00 reaches 100.00
		// and becomes 135.00 × 0.95 = 128.25.
		return desconto == null ? total : aplicaDesconto(total, desconto.getQuocienteDesconto());
	}

	private static BigDecimal aplicaDesconto(BigDecimal valor, BigDecimal quociente) {
		// A quociente of 0.10 multiplies by 0.90. There is no range check, so a quociente above 1
		// yields a negative amount.
		return arredonda(valor.multiply(BigDecimal.ONE.subtract(quociente)));
	}

	private static BigDecimal arredonda(BigDecimal valor) {
		return valor.setScale(2, RoundingMode.HALF_UP);
	}

}
