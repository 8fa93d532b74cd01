/*
 * A whole-sale discount. When the undiscounted total is at least valorMinimo, DescontoHelper
 * multiplies that total by one minus quocienteDesconto. When several apply, the largest minimum
 * reached wins.
 */
package miteno.service.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class DescontoVenda implements Serializable {

	private static final long serialVersionUID = 1L;

	private BigDecimal valorMinimo;
	private BigDecimal quocienteDesconto;

	public BigDecimal getValorMinimo() {
		return valorMinimo;
	}

	public void setValorMinimo(BigDecimal valorMinimo) {
		this.valorMinimo = valorMinimo;
	}

	public BigDecimal getQuocienteDesconto() {
		return quocienteDesconto;
	}

	public void setQuocienteDesconto(BigDecimal quocienteDesconto) {
		this.quocienteDesconto = quocienteDesconto;
	}

}
