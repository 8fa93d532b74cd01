/*
 * Holds what a printed coupon needs from one sale: the buyer's identifiers and rank, the store and
 * unit, the payment form, the date and sale number, the total after the sale discount, the
 * discount fraction and the printed lines. It is a plain holder with a getter and setter per field
 * and no checks. The test shows imprimirCupom copying the sale's fields across, stamping the date
 * and computing the totals.
 */
package miteno.desktop.control.service;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import miteno.db.service.bean.Posto;

public class NotaFiscal {

	private String formaPagamento;
	/**
	 * The test expects this to be the very Posto instance the Venda held. posto below holds only
	 * the rank as text.
	 */
	private Posto postoHibernate;
	private Integer loja;
	private Date data;
	private Long numeroVenda;
	private String saram;
	private String nome;
	private String posto;
	private String especialidade;
	/**
	 * The test expects this to be the sigla of the store's OrganizacaoMilitar, such as "BASE".
	 */
	private String unidadeMilitar;
	private String identificacao;
	private String telefone;
	private String cpf;
	private String rg;
	/**
	 * This is the total after the sale discount, such as 136.00 × 0.95 = 129.20.
	 */
	private BigDecimal total;
	/**
	 * A fraction such as 0.05, not a money amount.
	 */
	private BigDecimal desconto;
	/**
	 * Null until set. The getter returns the stored list itself, so callers share it.
	 */
	private List<ItemNotaFiscal> itensNotaFiscal;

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

	public Integer getLoja() {
		return loja;
	}

	public void setLoja(Integer loja) {
		this.loja = loja;
	}

	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public Long getNumeroVenda() {
		return numeroVenda;
	}

	public void setNumeroVenda(Long numeroVenda) {
		this.numeroVenda = numeroVenda;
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

	public String getPosto() {
		return posto;
	}

	public void setPosto(String posto) {
		this.posto = posto;
	}

	public String getEspecialidade() {
		return especialidade;
	}

	public void setEspecialidade(String especialidade) {
		this.especialidade = especialidade;
	}

	public String getUnidadeMilitar() {
		return unidadeMilitar;
	}

	public void setUnidadeMilitar(String unidadeMilitar) {
		this.unidadeMilitar = unidadeMilitar;
	}

	public String getIdentificacao() {
		return identificacao;
	}

	public void setIdentificacao(String identificacao) {
		this.identificacao = identificacao;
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

	public BigDecimal getTotal() {
		return total;
	}

	public void setTotal(BigDecimal total) {
		this.total = total;
	}

	public BigDecimal getDesconto() {
		return desconto;
	}

	public void setDesconto(BigDecimal desconto) {
		this.desconto = desconto;
	}

	public List<ItemNotaFiscal> getItensNotaFiscal() {
		return itensNotaFiscal;
	}

	public void setItensNotaFiscal(List<ItemNotaFiscal> itensNotaFiscal) {
		this.itensNotaFiscal = itensNotaFiscal;
	}

}
