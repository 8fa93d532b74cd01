package miteno.db.service.bean;

import java.io.Serializable;

/**
 * A rank: whether it is a student's, and whether that schooling is higher education.
 */
public class Posto implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean aluno;
	private boolean ensinoSuperior;

	public boolean ehDeAluno() {
		return aluno;
	}

	public boolean ehDeAlunoEnsinoSuperior() {
		return aluno && ensinoSuperior;
	}

	public boolean ehDeAlunoEnsinoNaoSuperior() {
		return aluno && !ensinoSuperior;
	}

	public void setAluno(boolean aluno) {
		this.aluno = aluno;
	}

	public void setEnsinoSuperior(boolean ensinoSuperior) {
		this.ensinoSuperior = ensinoSuperior;
	}

}
