/*
 * Wraps one DescontoHelper built from the sale-level and product-level discount lists given at
 * construction, and answers discount queries by forwarding to it; getDescontoHelper hands out that
 * same helper, which CachedService uses for the totals and lookups not wrapped here.
 */
package miteno.desktop.control.cache;

import java.io.Serializable;
import java.util.List;

import miteno.service.bean.DescontoProduto;
import miteno.service.bean.DescontoVenda;
import miteno.service.bean.ItemProduto;
import miteno.service.utils.DescontoHelper;

public class CacheDescontos implements Serializable {

	private static final long serialVersionUID = 112893791278L;

	private DescontoHelper descontoHelper;

	public CacheDescontos(List<DescontoVenda> descontosVenda, List<DescontoProduto> descontosProduto) {
		this.descontoHelper = new DescontoHelper(descontosVenda, descontosProduto);
	}

	public List<DescontoProduto> findDescontosPorItemProduto(ItemProduto itemProduto) {
		return this.descontoHelper.findDescontosPorItemProduto(itemProduto);
	}

	public List<DescontoVenda> findAllDescontoVendas() {
		return this.descontoHelper.findAllDescontoVendas();
	}

	public DescontoHelper getDescontoHelper() {
		return this.descontoHelper;
	}

}
