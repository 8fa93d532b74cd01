package miteno.desktop.control.service;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;

import miteno.desktop.exception.MitenoDesktopRuntimeException;
import miteno.service.MitenoServiceBean;

import org.junit.Test;

/**
 * Through the in-memory JNDI of stubs/jndi.properties. The factory keeps one instance per JVM;
 * surefire gives this class a JVM of its own.
 */
public class RemoteMitenoServiceLocatorTest {

	@Test
	public void fabricaAchaOServicoLigado() throws Exception {
		MitenoServiceBean servico = new MitenoServiceBean();
		new InitialContext().bind("MitenoServiceBean/remote", servico);
		try {
			assertSame(servico, MitenoServiceFactory.instance().createService());
		} finally {
			new InitialContext().unbind("MitenoServiceBean/remote");
		}
	}

	@Test
	public void semServicoLigadoFalha() {
		try {
			new RemoteMitenoServiceLocator().locate();
			fail();
		} catch (MitenoDesktopRuntimeException e) {
			assertTrue(e.getCause() instanceof NameNotFoundException);
		}
	}

}
