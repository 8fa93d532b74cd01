/*
 * Keeps its own copy of the payment options passed in, sorted by their natural ordering, and
 * exposes it read-only.
 */
package miteno.desktop.control.cache;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import miteno.service.bean.OpcoesFormaPagamento;

public class CacheOpcoesPagamento implements Serializable {

	private static final long serialVersionUID = -3293908447748670778L;

	private List<OpcoesFormaPagamento> opcoespagamento = new ArrayList<OpcoesFormaPagamento>();

	public CacheOpcoesPagamento(List<OpcoesFormaPagamento> opcoes) {
		opcoespagamento.addAll(opcoes);
		Collections.sort(opcoespagamento);
	}

	public List<OpcoesFormaPagamento> findAllOpcoesPagamento() {
		// Callers get an unmodifiable view, so the cached order cannot be changed through it.
		return Collections.unmodifiableList(opcoespagamento);
	}

}
