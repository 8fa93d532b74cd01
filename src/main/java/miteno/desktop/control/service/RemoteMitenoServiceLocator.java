package miteno.desktop.control.service;

import javax.naming.InitialContext;
import javax.naming.NamingException;

import miteno.desktop.exception.MitenoDesktopRuntimeException;
import miteno.service.MitenoService;

public class RemoteMitenoServiceLocator implements MitenoServiceLocator {

	@Override
	public MitenoService locate() {
		// Uses a fresh default InitialContext on every call, closed after the lookup, and a fixed
		// JNDI name. A NamingException is rethrown unchecked.
		try {
			InitialContext ic = new InitialContext();
			try {
				return (MitenoService) ic.lookup("MitenoServiceBean/remote");
			} finally {
				ic.close();
			}
		} catch (NamingException e) {
			throw new MitenoDesktopRuntimeException(e);
		}
	}

}
