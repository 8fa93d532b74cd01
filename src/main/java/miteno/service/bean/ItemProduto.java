/*
 * A sellable variant of a Produto, such as one size, identified by its SDAB code. Discounts and
 * stock find it by that code, and its price comes from the linked Produto.
 */
package miteno.service.bean;

import java.io.Serializable;

public class ItemProduto implements Serializable {

	private static final long serialVersionUID = 1L;

	private String codigoSDAB;
	private String tamanho;
	private Produto produto;

	public String getCodigoSDAB() {
		return codigoSDAB;
	}

	public void setCodigoSDAB(String codigoSDAB) {
		this.codigoSDAB = codigoSDAB;
	}

	public String getTamanho() {
		return tamanho;
	}

	public void setTamanho(String tamanho) {
		this.tamanho = tamanho;
	}

	public Produto getProduto() {
		return produto;
	}

	public void setProduto(Produto produto) {
		this.produto = produto;
	}

}
