/*
 * Splits a list of ranks into student and non-student groups once, at construction, and afterwards
 * only returns the prebuilt lists.
 */
package miteno.desktop.control.cache;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import miteno.db.service.bean.Posto;

public class CachePostos implements Serializable {

	private static final long serialVersionUID = -3293908447748670778L;

	private List<Posto> postosAlunosEnsinoSuperior = new ArrayList<Posto>();
	private List<Posto> postosAlunosEnsinoNaoSuperior = new ArrayList<Posto>();
	private List<Posto> postosTodosAlunos = new ArrayList<Posto>();
	private List<Posto> postosMilitar = new ArrayList<Posto>();

	/**
	 * Every student rank goes into postosTodosAlunos, even one that is neither higher nor
	 * non-higher education; every non-student rank goes only into postosMilitar.
	 */
	public CachePostos(List<Posto> postos) {
		for (Posto posto : postos) {
			if (!posto.ehDeAluno()) {
				postosMilitar.add(posto);
				continue;
			}
			if (posto.ehDeAlunoEnsinoSuperior()) {
				postosAlunosEnsinoSuperior.add(posto);
			} else if (posto.ehDeAlunoEnsinoNaoSuperior()) {
				postosAlunosEnsinoNaoSuperior.add(posto);
			}
			postosTodosAlunos.add(posto);
		}
	}

	/**
	 * Each getter returns the internal list itself, so changes made by a caller show up in every
	 * later call.
	 */
	public List<Posto> buscarPostosAlunosEnsinoSuperior() {
		return postosAlunosEnsinoSuperior;
	}

	public List<Posto> buscarPostosAlunosEnsinoNaoSuperior() {
		return postosAlunosEnsinoNaoSuperior;
	}

	public List<Posto> buscarPostosTodosAlunos() {
		return postosTodosAlunos;
	}

	public List<Posto> buscarPostosMilitar() {
		return postosMilitar;
	}

}
