/*
 * A military organization holding only its sigla, which the coupon prints as the unit.
 */
package miteno.service.bean;

import java.io.Serializable;

public class OrganizacaoMilitar implements Serializable {

	private static final long serialVersionUID = 1L;

	private String sigla;

	public String getSigla() {
		return sigla;
	}

	public void setSigla(String sigla) {
		this.sigla = sigla;
	}

}
