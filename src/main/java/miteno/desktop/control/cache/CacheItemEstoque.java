/*
 * Indexes stock entries by their codigoSDAB, so a product item's stock record is found through the
 * same code.
 */
package miteno.desktop.control.cache;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import miteno.service.bean.ItemEstoque;
import miteno.service.bean.ItemProduto;

public class CacheItemEstoque implements Serializable {

	private static final long serialVersionUID = 1343434343L;

	private Map<String, ItemEstoque> itemProdutoPorItemEstoque = new HashMap<String, ItemEstoque>();

	public CacheItemEstoque(Collection<ItemEstoque> items) {
		for (ItemEstoque itemEstoque : items) {
			this.itemProdutoPorItemEstoque.put(itemEstoque.getCodigoSDAB(), itemEstoque);
		}
	}

	/**
	 * Returns null when no stock entry shares the item's code; the item must be non-null.
	 */
	public ItemEstoque getItemEstoqueByItemProduto(ItemProduto item) {
		return this.itemProdutoPorItemEstoque.get(item.getCodigoSDAB());
	}

}
