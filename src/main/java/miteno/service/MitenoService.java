package miteno.service;

/**
 * The remote service's interface, found by MitenoServiceLocator. No caller here uses a member of it.
 */
public interface MitenoService {

}
