/*
 * Checks CachedService against fixed in-memory data: item, stock, person and rank lookups,
 * discount choice, prices and totals, payment options, the intention-to-buy split, coupon layout,
 * and two caches surviving Java serialization. The fixtures are instance fields built with
 * ExemploVenda's helpers. JUnit makes a new instance for each test and monta builds fresh caches
 * from those fields, so no test sees another test's changes. Expected values are worked out from
 * the fixtures, for example the 0.10 shirt discount giving 45.00.
 */
package miteno.desktop.control.service;

import static miteno.desktop.exemplo.ExemploVenda.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.util.Arrays;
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
import miteno.service.bean.ItemProduto;
import miteno.service.bean.ItemVenda;
import miteno.service.bean.OpcoesFormaPagamento;
import miteno.service.bean.Produto;
import miteno.service.bean.Venda;

import org.junit.Before;
import org.junit.Test;

public class CachedServiceTest {

	/**
	 * Both shirt sizes share this 50.00 Produto, while the cap has its own Produto at 20.10.
	 */
	private Produto camisa = produto("Camisa", "50.00");
	private ItemProduto camisaP = itemProduto("100", "P", camisa);
	private ItemProduto camisaM = itemProduto("101", "M", camisa);
	private ItemProduto bone = itemProduto("200", "", produto("Bone Azul", "20.10"));
	private Efetivo fulano = efetivo("1", "A", "X");
	private Efetivo beltrano = efetivo("2", "B", "Y");
	private Posto militar = posto(false, false);
	private Posto superior = posto(true, true);
	private Posto naoSuperior = posto(true, false);
	private DescontoProduto dez = descontoProduto(camisaP, "2", "0.10");
	private DescontoProduto vinte = descontoProduto(camisaP, "5", "0.20");
	private DescontoVenda cinco = descontoVenda("100.00", "0.05");
	private DescontoVenda dezVenda = descontoVenda("200.00", "0.10");
	private CacheDescontos cacheDescontos;
	private CacheItemProduto cacheItemProduto;
	private CachedService service;

	@Before
	public void monta() {
		cacheItemProduto = new CacheItemProduto(Arrays.asList(camisaP, camisaM, bone));
		// The lists are out of order (dezVenda before cinco, vinte before dez), so the expected
		// picks show that choice goes by minimum, not by position. camisaM gets its own 0.50
		// discount from 1 unit.
		cacheDescontos = new CacheDescontos(Arrays.asList(dezVenda, cinco), Arrays.asList(vinte,
				descontoProduto(camisaM, "1", "0.50"), dez));
		// Stock exists only for codes 100 and 200, so camisaM (101) has none. The payment options
		// and ranks are also given out of order.
		service = new CachedService(cacheItemProduto, new CacheEfetivo(Arrays.asList(fulano, beltrano)),
				cacheDescontos, new CacheItemEstoque(Arrays.asList(estoque("100", "3"), estoque("200", "1"))),
				new CacheOpcoesPagamento(Arrays.asList(opcao(10, "1000"), opcao(2, "80"), opcao(1, "0"), opcao(3,
						"50"))), new CachePostos(Arrays.asList(superior, militar, naoSuperior)));
	}

	@Test
	public void achaProdutos() {
		// Although produto was given "Camisa", the test expects the description read through
		// camisaP to include the size after monta. The search that follows expects to match that
		// longer text regardless of case.
		assertEquals("Camisa - P", camisaP.getProduto().getDescricao());
		assertEquals(Arrays.asList(camisaM), service.findItemProdutoByDescricao("camisa - m"));
		assertEquals(Arrays.asList(bone), service.findItemProdutoByDescricao("AZUL"));
		assertSame(camisaM, service.findItemProdutoBySDAB("101"));
		assertEquals(Arrays.asList(camisaP, camisaM), service.getCacheItemProduto().getItemProdutoByProduto(camisa));
	}

	@Test
	public void achaEstoque() {
		assertEquals(new BigDecimal("3"), service.findEstoqueByItemProduto(camisaP));
		// An item with no stock row is expected to give BigDecimal.ZERO. assertEquals on
		// BigDecimal also compares scale, so "0.00" would fail here.
		assertEquals(BigDecimal.ZERO, service.findEstoqueByItemProduto(camisaM));
	}

	@Test
	public void achaEfetivo() {
		assertSame(fulano, service.findEfetivoBySaram("1"));
		assertSame(beltrano, service.findEfetivoByIdentificacao("B"));
		assertSame(fulano, service.findEfetivoByCpf("X"));
	}

	@Test
	public void separaPostos() {
		// Of superior, militar and naoSuperior, only the non-student rank counts as military. The
		// two student ranks keep their cache order, and the last two filters split them by higher
		// education.
		assertEquals(Arrays.asList(militar), service.buscarPostosMilitar());
		assertEquals(Arrays.asList(superior, naoSuperior), service.buscarPostosTodosAlunos());
		assertEquals(Arrays.asList(superior), service.buscarPostosAlunosEnsinoSuperior());
		assertEquals(Arrays.asList(naoSuperior), service.buscarPostosAlunosEnsinoNaoSuperior());
	}

	@Test
	public void achaDescontos() {
		// Quantity 1 is below both minimums, 2 reaches only dez, and 6 reaches both, where vinte's
		// larger minimum of 5 wins.
		assertNull(service.findDescontoByItemVenda(itemVenda(camisaP, "1")));
		assertSame(dez, service.findDescontoByItemVenda(itemVenda(camisaP, "2")));
		assertSame(vinte, service.findDescontoByItemVenda(itemVenda(camisaP, "6")));
		// Two shirts at 45.00 make 90.00, below the 100.00 minimum, so no sale discount applies
		// and the discount value is ZERO.
		Venda pequena = venda(itemVenda(camisaP, "2"));
		assertNull(service.findDescontoByVenda(pequena));
		assertEquals(BigDecimal.ZERO, service.getValorDescontoAtualizado(pequena));
		// Three shirts make 135.00, which reaches 100.00 but not 200.00, so cinco is chosen with
		// its 0.05 fraction.
		Venda maior = venda(itemVenda(camisaP, "3"));
		assertSame(cinco, service.findDescontoByVenda(maior));
		assertEquals(new BigDecimal("0.05"), service.getValorDescontoAtualizado(maior));
		// Five shirts earn vinte: 50.00 × 0.80 = 40.00 each, 200.00 in all, which exactly reaches
		// dezVenda's inclusive minimum.
		assertSame(dezVenda, service.findDescontoByVenda(venda(itemVenda(camisaP, "5"))));
		assertEquals(Arrays.asList(dezVenda, cinco), service.findAllDescontosVenda());
	}

	@Test
	public void calculaPrecos() {
		ItemVenda camisas = itemVenda(camisaP, "3");
		// Three shirts reach dez's minimum of 2 but not vinte's 5: 50.00 × 0.90 = 45.00, times 3 =
		// 135.00.
		assertEquals(new BigDecimal("45.00"), service.getUnitarioItemVenda(camisas));
		assertEquals(new BigDecimal("135.00"), service.getTotalItemVenda(camisas));
		Venda venda = venda(camisas, itemVenda(bone, "1"));
		// The cap at 20.10 has no discount: 135.00 + 20.10 = 155.10.
		assertEquals(new BigDecimal("155.10"), service.getTotalVendaSemDesconto(venda));
		// 155.10 x 0.95 = 147.345, rounded HALF_UP.
		assertEquals(new BigDecimal("147.35"), service.getTotalVenda(venda));
		// An empty sale is expected to total 0.00 with scale 2 because the sum is rounded; no sale
		// discount has a zero minimum.
		assertEquals(new BigDecimal("0.00"), service.getTotalVenda(new Venda()));
	}

	@Test
	public void ofereceOpcoesDePagamento() {
		// Two shirts make a 90.00 sale, which reaches the options at 0, 50 and 80 but not the one
		// at 1000.
		List<OpcoesFormaPagamento> opcoes = service.findOpcoesPagamentoByVenda(venda(itemVenda(camisaP, "2")));
		assertEquals(3, opcoes.size());
		// Cached in the natural order, by valorMinimo: 0, 50, 80, 1000.
		assertEquals(Integer.valueOf(3), service.getCacheOpcoesPagamento().findAllOpcoesPagamento().get(1)
				.getQtdeParcelas());
		// The returned options are expected ordered by instalments 1, 2, 3, unlike the cache's
		// valorMinimo order, where 3 comes before 2.
		for (int i = 0; i < 3; i++) {
			assertEquals(Integer.valueOf(i + 1), opcoes.get(i).getQtdeParcelas());
		}
	}

	@Test
	public void calculaIntencaoVenda() {
		// Each case sets a request against the stock from monta: 5 caps against 1, 3 shirts
		// against 3, and one medium shirt against no stock row. When stock covers the request,
		// intencaoVenda is expected to be BigDecimal.ZERO with scale 0, unlike the other values.
		ItemVenda pedido = itemVenda(bone, "5");
		service.calculaIntencaoVenda(pedido);
		assertEquals(new BigDecimal("1.00"), pedido.getQuantidade());
		assertEquals(new BigDecimal("2.00"), pedido.getIntencaoVenda());
		ItemVenda coberto = itemVenda(camisaP, "3");
		service.calculaIntencaoVenda(coberto);
		assertEquals(new BigDecimal("3.00"), coberto.getQuantidade());
		assertEquals(BigDecimal.ZERO, coberto.getIntencaoVenda());
		ItemVenda semEstoque = itemVenda(camisaM, "1");
		service.calculaIntencaoVenda(semEstoque);
		assertEquals(new BigDecimal("0.00"), semEstoque.getQuantidade());
		assertEquals(new BigDecimal("1.00"), semEstoque.getIntencaoVenda());
	}

	@Test
	public void imprimeCupom() {
		// This description is 94 characters, so it is split into 40 on the first line, 32 in the
		// first continuation and the remaining 22.
		String longa = "0123456789012345678901234567890123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz!?";
		Venda venda = venda(itemVenda(camisaP, "3"), itemVenda(itemProduto("300", "", produto(longa, "1.00")), "1"));
		venda.setIdVenda(9L);
		venda.setSaram("1");
		venda.setNome("Fulano");
		venda.setCpf("X");
		venda.setIdentificacaoEfetivo("A");
		venda.setFormaPagamento("Dinheiro");
		venda.setPostoHibernate(militar);
		// Three shirts at 45.00 = 135.00 plus the 1.00 item makes 136.00, which earns cinco:
		// 136.00 × 0.95 = 129.20.
		NotaFiscal nota = service.imprimirCupom(venda, loja(7, "BASE"));
		assertEquals(Long.valueOf(9), nota.getNumeroVenda());
		assertEquals(Integer.valueOf(7), nota.getLoja());
		assertEquals("BASE", nota.getUnidadeMilitar());
		assertEquals("Fulano 1 A X Dinheiro", nota.getNome() + " " + nota.getSaram() + " " + nota.getIdentificacao()
				+ " " + nota.getCpf() + " " + nota.getFormaPagamento());
		assertSame(militar, nota.getPostoHibernate());
		assertNotNull(nota.getData());
		assertEquals(new BigDecimal("129.20"), nota.getTotal());
		assertEquals(new BigDecimal("0.05"), nota.getDesconto());
		ItemNotaFiscal curto = nota.getItensNotaFiscal().get(0);
		assertEquals("100", curto.getCodigoItem());
		assertEquals(String.format("%-40s", "Camisa - P"), curto.getDescricao());
		assertNull(curto.getDescricaoComplementar());
		// The line shows the fraction 0.10 and the undiscounted price 50.00 beside the discounted
		// total of 135.00. The quantity keeps the scale it was given, "3".
		assertEquals(new BigDecimal("0.10"), curto.getDescontoItem());
		assertEquals(new BigDecimal("50.00"), curto.getPrecoUnitario());
		assertEquals(new BigDecimal("3"), curto.getQuantidade());
		assertEquals(new BigDecimal("135.00"), curto.getTotalItem());
		ItemNotaFiscal comprido = nota.getItensNotaFiscal().get(1);
		assertEquals(longa.substring(0, 40), comprido.getDescricao());
		assertEquals("\n       " + longa.substring(40, 72) + "\n       " + longa.substring(72),
				comprido.getDescricaoComplementar());
		// An item with no quantity discount has a null descontoItem, not zero.
		assertNull(comprido.getDescontoItem());
	}

	@Test
	public void cachesVoltamDaSerializacao() throws Exception {
		// Each cache is serialized and read back, then queried. Its lookups and the DescontoHelper
		// inside it must still work on the copy.
		CacheDescontos descontos = (CacheDescontos) ida_e_volta(cacheDescontos);
		assertEquals(2, descontos.findDescontosPorItemProduto(camisaP).size());
		assertEquals(new BigDecimal("0.20"), descontos.getDescontoHelper().findDescontoByItemVenda(
				itemVenda(camisaP, "5")).getQuocienteDesconto());
		CacheItemProduto itens = (CacheItemProduto) ida_e_volta(cacheItemProduto);
		assertEquals("Camisa - M", itens.findItemProdutoBySDAB("101").getProduto().getDescricao());
		assertEquals(1, itens.getItemProdutoByProduto(itens.findItemProdutoBySDAB("200").getProduto()).size());
	}

	/**
	 * Writes the object to memory and reads it back, giving a separate copy. Any object reachable
	 * from the argument that is not Serializable makes writeObject throw NotSerializableException.
	 */
	private static Object ida_e_volta(Object objeto) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new ObjectOutputStream(bytes).writeObject(objeto);
		return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
	}

	/**
	 * Builds a Venda that has only lines, added through the list it starts with, so its id and
	 * buyer fields stay null.
	 */
	private static Venda venda(ItemVenda... itens) {
		Venda venda = new Venda();
		venda.getItemVenda().addAll(Arrays.asList(itens));
		return venda;
	}

}
