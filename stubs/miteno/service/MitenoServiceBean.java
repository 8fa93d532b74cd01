package miteno.service;

/**
 * Stand-in for the remote MitenoService bean that the application server binds under
 * "MitenoServiceBean/remote". The interface has no members, so neither has this.
 */
public class MitenoServiceBean implements MitenoService {

}
