/*
 * Runs one sale end to end on in-memory data. main binds a service bean in JNDI and prints which
 * service class the factory returns. It then loads fixed products, people, discounts, stock,
 * payment options and ranks into the caches behind a CachedService, and searches, prices and
 * prints a coupon for a two-item sale. Each static helper creates one bean from its arguments,
 * parsing amount strings as BigDecimal; the test class imports these helpers statically to build
 * its fixtures.
 */
package miteno.desktop.exemplo;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import javax.naming.InitialContext;

import miteno.db.service.bean.Posto;
import miteno.desktop.control.cache.CacheDescontos;
import miteno.desktop.control.cache.CacheEfetivo;
import miteno.desktop.control.cache.CacheItemEstoque;
import miteno.desktop.control.cache.CacheItemProduto;
import miteno.desktop.control.cache.CacheOpcoesPagamento;
import miteno.desktop.control.cache.CachePostos;
import miteno.desktop.control.service.CachedService;
import miteno.desktop.control.service.ItemNotaFiscal;
import miteno.desktop.control.service.MitenoServiceFactory;
import miteno.desktop.control.service.NotaFiscal;
import miteno.service.MitenoServiceBean;
import miteno.service.bean.DescontoProduto;
import miteno.service.bean.DescontoVenda;
import miteno.service.bean.Efetivo;
import miteno.service.bean.ItemEstoque;
import miteno.service.bean.ItemProduto;
import miteno.service.bean.ItemVenda;
import miteno.service.bean.Loja;
import miteno.service.bean.OpcoesFormaPagamento;
import miteno.service.bean.OrganizacaoMilitar;
import miteno.service.bean.Produto;
import miteno.service.bean.Venda;

/**
 * One sale at the desk: finds the remote service through JNDI, builds the caches and sells two
 * items on made-up data. Its static helpers make the beans, for the tests too.
 */
public class ExemploVenda {

	public static void main(String[] args) throws Exception {
		// Binds a local MitenoServiceBean in the default JNDI context before the factory is asked
		// for a service on the next line. This needs a JNDI provider configured for
		// InitialContext; without one, bind throws a NamingException and main stops here.
		new InitialContext().bind("MitenoServiceBean/remote", new MitenoServiceBean());
		System.out.println("Serviço: " + MitenoServiceFactory.instance().createService().getClass().getName());

		Produto camisa = produto("Camisa Azul", "60.00");
		Produto bone = produto("Bone", "25.00");
		// camisaP and camisaM share one Produto, so they have the same description and price, and
		// only the SDAB code and size differ.
		ItemProduto camisaP = itemProduto("1001", "P", camisa);
		ItemProduto camisaM = itemProduto("1002", "M", camisa);
		ItemProduto boneUnico = itemProduto("2001", "", bone);

		Efetivo comprador = efetivo("1234567", "ID-1", "111.111.111-11");
		Posto militar = posto(false, false);
		// Gives camisaP a discount once a line sells at least 2 of it, taking the 0.10 fraction
		// off the unit price, so 60.00 becomes 54.00.
		DescontoProduto descontoCamisa = descontoProduto(camisaP, "2", "0.10");
		DescontoVenda descontoVenda = descontoVenda("100.00", "0.05");

		// Every cache gets its data up front in its constructor. Stock rows exist for 1001 and
		// 2001 but not for 1002, and a second Efetivo and a student rank give the lookups
		// something to tell apart.
		CachedService service = new CachedService(new CacheItemProduto(Arrays.asList(camisaP, camisaM, boneUnico)),
				new CacheEfetivo(Arrays.asList(comprador, efetivo("7654321", "ID-2", "222.222.222-22"))),
				new CacheDescontos(Arrays.asList(descontoVenda), Arrays.asList(descontoCamisa)),
				new CacheItemEstoque(Arrays.asList(estoque("1001", "2"), estoque("2001", "4"))),
				new CacheOpcoesPagamento(Arrays.asList(opcao(1, "0.00"), opcao(2, "100.00"), opcao(3, "200.00"))),
				new CachePostos(Arrays.asList(militar, posto(true, false))));
		System.out.println("Postos militares: " + service.buscarPostosMilitar().size() + ", de alunos: "
				+ service.buscarPostosTodosAlunos().size());

		// The test expects description search to ignore case and match part of the text, so "azul"
		// should find the shirt items.
		List<ItemProduto> achados = service.findItemProdutoByDescricao("azul");
		for (ItemProduto item : achados) {
			System.out.println("Achado: " + item.getCodigoSDAB() + " " + item.getProduto().getDescricao() + ", estoque "
					+ service.findEstoqueByItemProduto(item));
		}
		// The saram must belong to an Efetivo in the CacheEfetivo above, because the result is
		// dereferenced straight away.
		Efetivo efetivo = service.findEfetivoBySaram("1234567");

		Venda venda = new Venda();
		venda.setIdVenda(1L);
		venda.setSaram(efetivo.getSaram());
		venda.setIdentificacaoEfetivo(efetivo.getIdentificacao());
		venda.setCpf(efetivo.getCpf());
		venda.setNome("Fulano de Tal");
		venda.setPosto("Sargento");
		venda.setPostoHibernate(militar);
		venda.setFormaPagamento("Dinheiro");
		venda.getItemVenda().add(itemVenda(camisaP, "3"));
		venda.getItemVenda().add(itemVenda(boneUnico, "1"));
		// calculaIntencaoVenda runs on each item before anything is priced. The unit price, the
		// line total and the sale totals all read quantidade, and the test shows that call
		// lowering quantidade to the stock on hand.
		for (ItemVenda item : venda.getItemVenda()) {
			service.calculaIntencaoVenda(item);
			System.out.println("Item " + item.getItemProduto().getCodigoSDAB() + ": vendida " + item.getQuantidade()
					+ ", intenção " + item.getIntencaoVenda() + ", unitário " + service.getUnitarioItemVenda(item)
					+ ", total " + service.getTotalItemVenda(item));
		}
		System.out.println("Total sem desconto: " + service.getTotalVendaSemDesconto(venda));
		System.out.println("Desconto da venda: " + service.getValorDescontoAtualizado(venda));
		System.out.println("Total: " + service.getTotalVenda(venda));
		// The test expects only the options whose valorMinimo the sale reaches, listed by number
		// of instalments.
		for (OpcoesFormaPagamento opcao : service.findOpcoesPagamentoByVenda(venda)) {
			System.out.println("Pagamento em " + opcao.getQtdeParcelas() + "x");
		}

		NotaFiscal nota = service.imprimirCupom(venda, loja(7, "BASE"));
		System.out.println("Cupom: loja " + nota.getLoja() + " " + nota.getUnidadeMilitar() + ", venda "
				+ nota.getNumeroVenda() + ", " + nota.getNome() + " (" + nota.getSaram() + "), "
				+ nota.getFormaPagamento() + ", total " + nota.getTotal() + ", desconto " + nota.getDesconto());
		// descricaoComplementar is null for short descriptions, so an empty string is printed in
		// its place instead of "null".
		for (ItemNotaFiscal item : nota.getItensNotaFiscal()) {
			System.out.println(item.getCodigoItem() + " " + item.getDescricao() + " " + item.getQuantidade() + " x "
					+ item.getPrecoUnitario() + " desc " + item.getDescontoItem() + " = " + item.getTotalItem()
					+ (item.getDescricaoComplementar() == null ? "" : item.getDescricaoComplementar()));
		}
	}

	public static Produto produto(String descricao, String preco) {
		Produto produto = new Produto();
		produto.setDescricao(descricao);
		produto.setPrecoAtual(new BigDecimal(preco));
		return produto;
	}

	public static ItemProduto itemProduto(String sdab, String tamanho, Produto produto) {
		ItemProduto item = new ItemProduto();
		item.setCodigoSDAB(sdab);
		item.setTamanho(tamanho);
		item.setProduto(produto);
		return item;
	}

	public static Efetivo efetivo(String saram, String identificacao, String cpf) {
		Efetivo efetivo = new Efetivo();
		efetivo.setSaram(saram);
		efetivo.setIdentificacao(identificacao);
		efetivo.setCpf(cpf);
		return efetivo;
	}

	public static Posto posto(boolean aluno, boolean ensinoSuperior) {
		Posto posto = new Posto();
		posto.setAluno(aluno);
		posto.setEnsinoSuperior(ensinoSuperior);
		return posto;
	}

	/**
	 * quociente is the fraction taken off the unit price, so "0.10" means 10%. minima is the least
	 * line quantity that earns it.
	 */
	public static DescontoProduto descontoProduto(ItemProduto item, String minima, String quociente) {
		DescontoProduto desconto = new DescontoProduto();
		desconto.setItemProduto(item);
		desconto.setQuantidadeMinima(new BigDecimal(minima));
		desconto.setQuocienteDesconto(new BigDecimal(quociente));
		return desconto;
	}

	public static DescontoVenda descontoVenda(String minimo, String quociente) {
		DescontoVenda desconto = new DescontoVenda();
		desconto.setValorMinimo(new BigDecimal(minimo));
		desconto.setQuocienteDesconto(new BigDecimal(quociente));
		return desconto;
	}

	public static Loja loja(int numero, String sigla) {
		OrganizacaoMilitar om = new OrganizacaoMilitar();
		om.setSigla(sigla);
		Loja loja = new Loja();
		loja.setNumeroLoja(numero);
		loja.setOrganizacaoMilitar(om);
		return loja;
	}

	/**
	 * Stock is keyed by SDAB code text rather than by ItemProduto, so the code must equal an
	 * item's codigoSDAB to count for that item.
	 */
	public static ItemEstoque estoque(String sdab, String quantidade) {
		ItemEstoque estoque = new ItemEstoque();
		estoque.setCodigoSDAB(sdab);
		estoque.setQuantidade(new BigDecimal(quantidade));
		return estoque;
	}

	public static OpcoesFormaPagamento opcao(int parcelas, String valorMinimo) {
		OpcoesFormaPagamento opcao = new OpcoesFormaPagamento();
		opcao.setQtdeParcelas(parcelas);
		opcao.setValorMinimo(new BigDecimal(valorMinimo));
		return opcao;
	}

	public static ItemVenda itemVenda(ItemProduto item, String quantidade) {
		ItemVenda itemVenda = new ItemVenda();
		itemVenda.setItemProduto(item);
		itemVenda.setQuantidade(new BigDecimal(quantidade));
		return itemVenda;
	}

}
