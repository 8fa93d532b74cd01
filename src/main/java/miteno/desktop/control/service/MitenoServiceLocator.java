package miteno.desktop.control.service;

import miteno.service.MitenoService;

/**
 * Supplies the MitenoService. MitenoServiceFactory picks the implementation by class name.
 */
public interface MitenoServiceLocator {

	public MitenoService locate();

}
