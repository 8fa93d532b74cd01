package miteno.desktop.control.cache;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import miteno.service.bean.ItemProduto;
import miteno.service.bean.Produto;

public class CacheItemProduto implements Serializable {

	private static final long serialVersionUID = 1123123785125L;

	private Map<String, ItemProduto> itemsProdutoCodigoSDAB;

	private Map<Produto, List<ItemProduto>> itemsPorProduto = new HashMap<Produto, List<ItemProduto>>();

	public CacheItemProduto(Collection<ItemProduto> items) {
		this.itemsProdutoCodigoSDAB = new HashMap<String, ItemProduto>(items.size());

		for (ItemProduto item : items) {
			// A sized item gets its own copy of the Produto, whose description carries its size,
			// so items sharing a Produto don't pile up each other's sizes. They are still grouped
			// under the shared Produto. getTamanho must not return null.
			Produto produto = item.getProduto();
			if (!item.getTamanho().isEmpty()) {
				Produto comTamanho = new Produto();
				comTamanho.setDescricao(produto.getDescricao() + " - " + item.getTamanho());
				comTamanho.setPrecoAtual(produto.getPrecoAtual());
				item.setProduto(comTamanho);
			}
			this.itemsProdutoCodigoSDAB.put(item.getCodigoSDAB(), item);
			this.getListItemProdutoPorProduto(produto).add(item);
		}

	}

	/**
	 * An unknown product gets an empty list that is stored. Lookups therefore also grow the map,
	 * and grouping relies on Produto equals and hashCode.
	 */
	private List<ItemProduto> getListItemProdutoPorProduto(Produto produto) {
		List<ItemProduto> ret = this.itemsPorProduto.get(produto);
		if (ret == null) {
			ret = new ArrayList<ItemProduto>();
			this.itemsPorProduto.put(produto, ret);
		}
		return ret;
	}

	public List<ItemProduto> getAllItemsProduto() {
		return new ArrayList<ItemProduto>(this.itemsProdutoCodigoSDAB.values());
	}

	/**
	 * Returns the live internal list. Adding to it changes the cache.
	 */
	public List<ItemProduto> getItemProdutoByProduto(Produto produto) {
		return this.getListItemProdutoPorProduto(produto);
	}

	public ItemProduto findItemProdutoBySDAB(String sdab) {
		return this.itemsProdutoCodigoSDAB.get(sdab);
	}

}
