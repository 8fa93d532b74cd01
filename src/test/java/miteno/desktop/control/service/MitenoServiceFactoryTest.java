package miteno.desktop.control.service;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import miteno.desktop.exception.MitenoDesktopRuntimeException;
import miteno.service.MitenoService;
import miteno.service.MitenoServiceBean;

import org.junit.Test;

/**
 * The factory keeps one instance per JVM; surefire gives this class a JVM of its own.
 */
public class MitenoServiceFactoryTest {

	public static class LocatorDeTeste implements MitenoServiceLocator {
		@Override
		public MitenoService locate() {
			return new MitenoServiceBean();
		}
	}

	@Test
	public void usaOLocatorDaPropriedade() {
		System.setProperty("servicelocator.classname", "miteno.inexistente.Locator");
		try {
			MitenoServiceFactory.instance();
			fail();
		} catch (MitenoDesktopRuntimeException e) {
			assertTrue(e.getCause() instanceof ClassNotFoundException);
		}
		// A failed build stores no instance, so the next call reads the property again.
		System.setProperty("servicelocator.classname", LocatorDeTeste.class.getName());
		assertTrue(MitenoServiceFactory.instance().createService() instanceof MitenoServiceBean);
	}

}
