/*
 * Answers the sale screen's queries from six in-memory caches and derives values from them: a
 * description search, the payment options a sale's total allows, the split of an ordered quantity
 * into sold and intended quantities, and a NotaFiscal built from a Venda. Every method reads the
 * current cache field on each call, so a cache replaced through a setter takes effect at the next
 * call. All discount lookups and all sale and item totals go through the DescontoHelper of the
 * current CacheDescontos, so replacing that cache changes them together.
 */
package miteno.desktop.control.service;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import miteno.db.service.bean.Posto;
import miteno.desktop.control.cache.CacheDescontos;
import miteno.desktop.control.cache.CacheEfetivo;
import miteno.desktop.control.cache.CacheItemEstoque;
import miteno.desktop.control.cache.CacheItemProduto;
import miteno.desktop.control.cache.CacheOpcoesPagamento;
import miteno.desktop.control.cache.CachePostos;
import miteno.service.bean.DescontoProduto;
import miteno.service.bean.DescontoVenda;
import miteno.service.bean.Efetivo;
import miteno.service.bean.ItemEstoque;
import miteno.service.bean.ItemProduto;
import miteno.service.bean.ItemVenda;
import miteno.service.bean.Loja;
import miteno.service.bean.OpcoesFormaPagamento;
import miteno.service.bean.Venda;

public class CachedService {

	/**
	 * Each cache must be set before any method that reads it is called; none is checked for null
	 * here.
	 */
	private CacheItemProduto cacheItemProduto;
	private CacheEfetivo cacheEfetivo;
	private CacheDescontos cacheDescontos;
	private CacheItemEstoque cacheItemEstoque;
	private CacheOpcoesPagamento cacheOpcoesPagamento;
	private CachePostos cachePostos;

	public CachedService(CacheItemProduto cacheItemProduto, CacheEfetivo cacheEfetivo, CacheDescontos cacheDescontos,
			CacheItemEstoque cacheItemEstoque, CacheOpcoesPagamento cacheOpcoesPagamento, CachePostos cachePostos) {
		this.cacheItemProduto = cacheItemProduto;
		this.cacheEfetivo = cacheEfetivo;
		this.cacheDescontos = cacheDescontos;
		this.cacheItemEstoque = cacheItemEstoque;
		this.cacheOpcoesPagamento = cacheOpcoesPagamento;
		this.cachePostos = cachePostos;
	}

	/**
	 * Setters replace a cache in place; the next call of any method that reads it uses the new
	 * one.
	 */
	public void setCacheItemProduto(CacheItemProduto cacheItemProduto) {
		this.cacheItemProduto = cacheItemProduto;
	}

	public void setCacheItemEstoque(CacheItemEstoque cacheItemEstoque) {
		this.cacheItemEstoque = cacheItemEstoque;
	}

	public void setCacheEfetivo(CacheEfetivo cacheEfetivo) {
		this.cacheEfetivo = cacheEfetivo;
	}

	/**
	 * Scans every cached item on each call and keeps those whose product description contains the
	 * text, both upper-cased first; an empty text matches every item, and sized items match on the
	 * descriptions CacheItemProduto extended with the size.
	 */
	public List<ItemProduto> findItemProdutoByDescricao(String descricao) {
		List<ItemProduto> allItemsProduto = this.cacheItemProduto.getAllItemsProduto();
		List<ItemProduto> ret = new ArrayList<ItemProduto>();
		for (ItemProduto item : allItemsProduto) {
			if (item.getProduto().getDescricao().toUpperCase().contains(descricao.toUpperCase())) {
				ret.add(item);
			}
		}
		return ret;
	}

	public ItemProduto findItemProdutoBySDAB(String sdab) {
		return this.cacheItemProduto.findItemProdutoBySDAB(sdab);
	}

	/**
	 * The rank lists come straight from CachePostos and are not copied.
	 */
	public List<Posto> buscarPostosTodosAlunos() {
		return this.cachePostos.buscarPostosTodosAlunos();
	}

	public List<Posto> buscarPostosAlunosEnsinoSuperior() {
		return this.cachePostos.buscarPostosAlunosEnsinoSuperior();
	}

	public List<Posto> buscarPostosAlunosEnsinoNaoSuperior() {
		return this.cachePostos.buscarPostosAlunosEnsinoNaoSuperior();
	}

	public ItemEstoque findItemEstoqueByItemProduto(ItemProduto itemProduto) {
		return this.cacheItemEstoque.getItemEstoqueByItemProduto(itemProduto);
	}

	public Efetivo findEfetivoBySaram(String saram) {
		return this.cacheEfetivo.findEfetivoBySaram(saram);
	}

	public Efetivo findEfetivoByIdentificacao(String identificacao) {
		return this.cacheEfetivo.findEfetivoByIdentificacao(identificacao);
	}

	public Efetivo findEfetivoByCpf(String cpf) {
		return this.cacheEfetivo.findEfetivoByCpf(cpf);
	}

	/**
	 * Both discount lookups are resolved by the helper; the code here treats a null result as no
	 * discount.
	 */
	public DescontoProduto findDescontoByItemVenda(ItemVenda itemVenda) {
		return this.cacheDescontos.getDescontoHelper().findDescontoByItemVenda(itemVenda);
	}

	public DescontoVenda findDescontoByVenda(Venda venda) {
		return this.cacheDescontos.getDescontoHelper().findDescontoByVenda(venda);
	}

	/**
	 * Keeps the options whose valorMinimo is at or below the sale total, then orders them by
	 * number of installments. For a total of 150 and minimums of 0, 100 and 200, the first two are
	 * kept. The sort is stable, so options with equal installment counts keep the natural order
	 * set by CacheOpcoesPagamento.
	 */
	public List<OpcoesFormaPagamento> findOpcoesPagamentoByVenda(Venda venda) {
		List<OpcoesFormaPagamento> opcoes = this.cacheOpcoesPagamento.findAllOpcoesPagamento();
		BigDecimal totalVenda = this.getTotalVenda(venda);
		List<OpcoesFormaPagamento> ret = new ArrayList<OpcoesFormaPagamento>();
		for (OpcoesFormaPagamento opcao : opcoes) {
			if (totalVenda.compareTo(opcao.getValorMinimo()) >= 0) {
				ret.add(opcao);
			}
		}
		Collections.sort(ret, new Comparator<OpcoesFormaPagamento>() {
			@Override
			public int compare(OpcoesFormaPagamento o1, OpcoesFormaPagamento o2) {
				return o1.getQtdeParcelas().compareTo(o2.getQtdeParcelas());
			}
		});
		return ret;
	}

	public BigDecimal getTotalVendaSemDesconto(Venda venda) {
		return this.cacheDescontos.getDescontoHelper().getTotalVendaSemDesconto(venda);
	}

	public BigDecimal getUnitarioItemVenda(ItemVenda itemVenda) {
		return this.cacheDescontos.getDescontoHelper().getUnitarioItemVenda(itemVenda);
	}

	public BigDecimal getTotalItemVenda(ItemVenda itemVenda) {
		return this.cacheDescontos.getDescontoHelper().getTotalItemVenda(itemVenda);
	}

	/**
	 * A product with no stock entry reports zero instead of null.
	 */
	public BigDecimal findEstoqueByItemProduto(ItemProduto itemProduto) {
		ItemEstoque itemEstoque = this.cacheItemEstoque.getItemEstoqueByItemProduto(itemProduto);
		return itemEstoque == null ? BigDecimal.ZERO : itemEstoque.getQuantidade();
	}

	public BigDecimal getTotalVenda(Venda venda) {
		return this.cacheDescontos.getDescontoHelper().getTotalVenda(venda);
	}

	public List<DescontoVenda> findAllDescontosVenda() {
		return this.cacheDescontos.findAllDescontoVendas();
	}

	public CacheDescontos getCacheDescontos() {
		return cacheDescontos;
	}

	public void setCacheDescontos(CacheDescontos cacheDescontos) {
		this.cacheDescontos = cacheDescontos;
	}

	public CacheOpcoesPagamento getCacheOpcoesPagamento() {
		return cacheOpcoesPagamento;
	}

	public void setCacheOpcoesPagamento(CacheOpcoesPagamento cacheOpcoesPagamento) {
		this.cacheOpcoesPagamento = cacheOpcoesPagamento;
	}

	public CachePostos getCachePostos() {
		return cachePostos;
	}

	public CacheItemProduto getCacheItemProduto() {
		return cacheItemProduto;
	}

	public CacheEfetivo getCacheEfetivo() {
		return cacheEfetivo;
	}

	public CacheItemEstoque getCacheItemEstoque() {
		return cacheItemEstoque;
	}

	/**
	 * Splits the ordered quantity into the part stock covers and an intended-sale remainder capped
	 * at 2, then overwrites the item's quantity with the covered part. Ordering 5 with 3 in stock
	 * gives intention 2 and quantity 3; ordering 6 with 1 in stock gives a remainder of 5,
	 * quantity 1 and intention capped to 2. Calling it again on the same item works from the
	 * reduced quantity.
	 */
	public void calculaIntencaoVenda(ItemVenda itemVenda) {
		ItemEstoque itemEstoque = this.findItemEstoqueByItemProduto(itemVenda.getItemProduto());
		BigDecimal qtdeEstoque = itemEstoque == null ? BigDecimal.ZERO : itemEstoque.getQuantidade();

		BigDecimal qtdPedido = itemVenda.getQuantidade();

		// setScale(2) without a rounding mode throws ArithmeticException if a quantity has more
		// than two decimals.
		BigDecimal qtdeIntencao = qtdPedido.subtract(qtdeEstoque).setScale(2);

		if (qtdeIntencao.compareTo(BigDecimal.ZERO) <= 0) {
			qtdeIntencao = BigDecimal.ZERO;
		}

		// The sold quantity is taken before the cap below, so capping the intention never raises
		// the sold amount.
		BigDecimal qtdVendida = qtdPedido.subtract(qtdeIntencao).setScale(2);

		BigDecimal limiteIntencao = new BigDecimal(2).setScale(2);
		if (qtdeIntencao.compareTo(limiteIntencao) > 0) {
			qtdeIntencao = limiteIntencao;
		}

		itemVenda.setIntencaoVenda(qtdeIntencao);
		itemVenda.setQuantidade(qtdVendida);
	}

	/**
	 * Fills a NotaFiscal from the sale, the store and the cached discounts, stamped with the
	 * current time. The sale discount becomes zero when none applies, while an item with no
	 * product discount gets null.
	 */
	public NotaFiscal imprimirCupom(Venda venda, Loja loja) {
		BigDecimal desconto = this.findDescontoByVenda(venda) == null ? BigDecimal.ZERO : this
				.findDescontoByVenda(venda).getQuocienteDesconto();
		BigDecimal totalVenda = this.getTotalVenda(venda);
		NotaFiscal notaFiscal = new NotaFiscal();
		notaFiscal.setFormaPagamento(venda.getFormaPagamento());
		notaFiscal.setPostoHibernate(venda.getPostoHibernate());
		notaFiscal.setLoja(loja.getNumeroLoja());
		notaFiscal.setData(new Date());
		notaFiscal.setNumeroVenda(venda.getIdVenda());
		notaFiscal.setSaram(venda.getSaram());
		notaFiscal.setNome(venda.getNome());
		notaFiscal.setPosto(venda.getPosto());
		notaFiscal.setEspecialidade(venda.getEspecialidade());
		notaFiscal.setUnidadeMilitar(loja.getOrganizacaoMilitar().getSigla());
		notaFiscal.setTotal(totalVenda);
		notaFiscal.setDesconto(desconto);
		notaFiscal.setIdentificacao(venda.getIdentificacaoEfetivo());
		notaFiscal.setTelefone(venda.getTelefone());
		notaFiscal.setCpf(venda.getCpf());
		notaFiscal.setRg(venda.getRg());
		ArrayList<ItemNotaFiscal> itensNotaFiscal = new ArrayList<ItemNotaFiscal>();
		for (ItemVenda item : venda.getItemVenda()) {
			ItemNotaFiscal itemNotaFiscal = new ItemNotaFiscal();
			itemNotaFiscal.setCodigoItem(item.getItemProduto().getCodigoSDAB());
			itemNotaFiscal.setDescricao(item.getItemProduto().getProduto().getDescricao());
			itemNotaFiscal.setDescontoItem(this.findDescontoByItemVenda(item) == null ? null : this
					.findDescontoByItemVenda(item).getQuocienteDesconto());
			// The unit price is the product's current list price, while totalItem comes from the
			// discount helper.
			itemNotaFiscal.setPrecoUnitario(item.getItemProduto().getProduto().getPrecoAtual());
			itemNotaFiscal.setQuantidade(item.getQuantidade());
			itemNotaFiscal.setTotalItem(this.getTotalItemVenda(item));
			// Runs after setDescricao because it reads and rewrites the description just set.
			this.fixDescricao(itemNotaFiscal);
			itensNotaFiscal.add(itemNotaFiscal);
		}
		notaFiscal.setItensNotaFiscal(itensNotaFiscal);
		return notaFiscal;
	}

	// Pads or truncates the description to a fixed width; any overflow goes to the
	// complementary description, broken into indented lines.
	private void fixDescricao(ItemNotaFiscal itemNotaFiscal) {
		// A 10-character description is padded to 40 with spaces and no complement is set. A
		// 90-character one keeps its first 40 characters; the other 50, prefixed by the
		// 8-character break, make 58, so 58 / 40 gives one more break at offset 40, leaving
		// complement lines of 32 and 18 characters.
		int size = 40;
		String quebra = "\n       ";
		String descricao = itemNotaFiscal.getDescricao();
		StringBuilder builder = new StringBuilder(descricao);
		if (descricao.length() > size) {
			builder.setLength(size);
		} else {
			while (builder.length() < size) {
				builder.append(' ');
			}
		}
		itemNotaFiscal.setDescricao(builder.toString());
		if (descricao.length() > size) {
			builder = new StringBuilder(descricao.substring(size));
			builder.insert(0, quebra);
			int quebras = builder.length() / size;
			if (builder.length() % size == 0) {
				--quebras;
			}
			for (int index = 0; index < quebras; ++index) {
				builder.insert(size * (index + 1) + index * (quebra.length() - 1), quebra);
			}
			itemNotaFiscal.setDescricaoComplementar(builder.toString());
		}
	}

	/**
	 * Zero when the sale has no discount, the same value imprimirCupom puts on the receipt.
	 */
	public BigDecimal getValorDescontoAtualizado(Venda venda) {
		DescontoVenda desconto = this.findDescontoByVenda(venda);
		return desconto == null ? BigDecimal.ZERO : desconto.getQuocienteDesconto();
	}

	/**
	 * Returns the cache's own list of non-student ranks.
	 */
	public List<Posto> buscarPostosMilitar() {
		return this.cachePostos.buscarPostosMilitar();
	}

}
