/*
 * A store: its number and the military organization it belongs to. The test shows the coupon
 * taking both the number and the organization's sigla from it.
 */
package miteno.service.bean;

import java.io.Serializable;

public class Loja implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer numeroLoja;
	private OrganizacaoMilitar organizacaoMilitar;

	public Integer getNumeroLoja() {
		return numeroLoja;
	}

	public void setNumeroLoja(Integer numeroLoja) {
		this.numeroLoja = numeroLoja;
	}

	public OrganizacaoMilitar getOrganizacaoMilitar() {
		return organizacaoMilitar;
	}

	public void setOrganizacaoMilitar(OrganizacaoMilitar organizacaoMilitar) {
		this.organizacaoMilitar = organizacaoMilitar;
	}

}
