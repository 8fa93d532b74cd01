/*
 * Holds one sale: its lines, the buyer's identifiers, the rank as text and as a Posto, and the
 * payment form. DescontoHelper reads only the line list to compute totals. The test shows the id,
 * the identity fields, the payment form and the Posto being copied onto the coupon.
 */
package miteno.service.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import miteno.db.service.bean.Posto;

public class Venda implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long idVenda;
	/**
	 * Starts as an empty ArrayList, so lines can be added through getItemVenda without setting a
	 * list first. A new Venda therefore totals 0.00, as the test checks.
	 */
	private List<ItemVenda> itemVenda = new ArrayList<ItemVenda>();
	private String formaPagamento;
	private Posto postoHibernate;
	private String posto;
	private String saram;
	private String nome;
	private String especialidade;
	private String identificacaoEfetivo;
	private String telefone;
	private String cpf;
	private String rg;

	public Long getIdVenda() {
		return idVenda;
	}

	public void setIdVenda(Long idVenda) {
		this.idVenda = idVenda;
	}

	/**
	 * Returns the live list, not a copy, so adding to it changes the sale.
	 */
	public List<ItemVenda> getItemVenda() {
		return itemVenda;
	}

	/**
	 * Replaces the whole list. A null here makes DescontoHelper's total loop throw
	 * NullPointerException.
	 */
	public void setItemVenda(List<ItemVenda> itemVenda) {
		this.itemVenda = itemVenda;
	}

	public String getFormaPagamento() {
		return formaPagamento;
	}

	public void setFormaPagamento(String formaPagamento) {
		this.formaPagamento = formaPagamento;
	}

	public Posto getPostoHibernate() {
		return postoHibernate;
	}

	public void setPostoHibernate(Posto postoHibernate) {
		this.postoHibernate = postoHibernate;
	}

	public String getPosto() {
		return posto;
	}

	public void setPosto(String posto) {
		this.posto = posto;
	}

	public String getSaram() {
		return saram;
	}

	public void setSaram(String saram) {
		this.saram = saram;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getEspecialidade() {
		return especialidade;
	}

	public void setEspecialidade(String especialidade) {
		this.especialidade = especialidade;
	}

	public String getIdentificacaoEfetivo() {
		return identificacaoEfetivo;
	}

	public void setIdentificacaoEfetivo(String identificacaoEfetivo) {
		this.identificacaoEfetivo = identificacaoEfetivo;
	}

	public String getTelefone() {
		return telefone;
	}

	public void setTelefone(String telefone) {
		this.telefone = telefone;
	}

	public String getCpf() {
		return cpf;
	}

	public void setCpf(String cpf) {
		this.cpf = cpf;
	}

	public String getRg() {
		return rg;
	}

	public void setRg(String rg) {
		this.rg = rg;
	}

}
