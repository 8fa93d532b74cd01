/*
 * A payment option: a number of instalments and the least sale value that earns it. Sorting
 * compares valorMinimo alone, so two options with equal minimums compare as equal. A null
 * valorMinimo on either side makes compareTo throw NullPointerException.
 */
package miteno.service.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class OpcoesFormaPagamento implements Serializable, Comparable<OpcoesFormaPagamento> {

	private static final long serialVersionUID = 1L;

	private Integer qtdeParcelas;
	private BigDecimal valorMinimo;

	public Integer getQtdeParcelas() {
		return qtdeParcelas;
	}

	public void setQtdeParcelas(Integer qtdeParcelas) {
		this.qtdeParcelas = qtdeParcelas;
	}

	public BigDecimal getValorMinimo() {
		return valorMinimo;
	}

	public void setValorMinimo(BigDecimal valorMinimo) {
		this.valorMinimo = valorMinimo;
	}

	/**
	 * The natural order is by valorMinimo.
	 */
	@Override
	public int compareTo(OpcoesFormaPagamento outra) {
		return this.valorMinimo.compareTo(outra.getValorMinimo());
	}

}
