/*
 * Indexes a fixed collection of Efetivo records by three keys, saram, identificacao and cpf, so
 * each lookup is a single hash map get that returns null when the key is absent.
 */
package miteno.desktop.control.cache;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import miteno.service.bean.Efetivo;

public class CacheEfetivo implements Serializable {

	private static final long serialVersionUID = 1792573266091954067L;

	private Map<String, Efetivo> efetivosPorSaram;
	private Map<String, Efetivo> efetivosPorIdentificacao;
	private Map<String, Efetivo> efetivosPorCpf;

	public Efetivo findEfetivoBySaram(String saram) {
		return this.efetivosPorSaram.get(saram);
	}

	public Efetivo findEfetivoByIdentificacao(String identificacao) {
		return this.efetivosPorIdentificacao.get(identificacao);
	}

	public Efetivo findEfetivoByCpf(String cpf) {
		return this.efetivosPorCpf.get(cpf);
	}

	/**
	 * The maps are presized to the collection size; when two records share a key value, the later
	 * one in iteration order replaces the earlier in that map.
	 */
	public CacheEfetivo(Collection<Efetivo> efetivos) {
		this.efetivosPorSaram = new HashMap<String, Efetivo>(efetivos.size());
		this.efetivosPorIdentificacao = new HashMap<String, Efetivo>(efetivos.size());
		this.efetivosPorCpf = new HashMap<String, Efetivo>(efetivos.size());
		for (Efetivo efetivo : efetivos) {
			this.efetivosPorSaram.put(efetivo.getSaram(), efetivo);
			this.efetivosPorIdentificacao.put(efetivo.getIdentificacao(), efetivo);
			this.efetivosPorCpf.put(efetivo.getCpf(), efetivo);
		}
	}

}
