/*
 * A person who can buy, identified by saram, identification and CPF. The test looks an Efetivo up
 * by each of these; nothing here checks or requires any of them.
 */
package miteno.service.bean;

import java.io.Serializable;

public class Efetivo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String saram;
	private String identificacao;
	private String cpf;

	public String getSaram() {
		return saram;
	}

	public void setSaram(String saram) {
		this.saram = saram;
	}

	public String getIdentificacao() {
		return identificacao;
	}

	public void setIdentificacao(String identificacao) {
		this.identificacao = identificacao;
	}

	public String getCpf() {
		return cpf;
	}

	public void setCpf(String cpf) {
		this.cpf = cpf;
	}

}
