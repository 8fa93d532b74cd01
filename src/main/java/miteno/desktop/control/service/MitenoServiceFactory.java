/*
 * Builds one process-wide factory that chooses a MitenoServiceLocator implementation by class name
 * and hands out services through it. The class name comes from a system property, then a
 * properties resource, then the remote JNDI locator as the default; the locator is instantiated
 * once, in the constructor, and every createService call delegates to it. Failures while reading
 * the properties or loading and building the class are rethrown as MitenoDesktopRuntimeException.
 */
package miteno.desktop.control.service;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import miteno.desktop.exception.MitenoDesktopRuntimeException;
import miteno.service.MitenoService;

public class MitenoServiceFactory {

	/**
	 * volatile lets instance() read the field without locking and still see a fully built factory.
	 */
	private static volatile MitenoServiceFactory instance;

	private MitenoServiceLocator locator;

	private MitenoServiceFactory() {
		super();
		this.locator = createServiceLocator();
	}

	/**
	 * The class must implement MitenoServiceLocator and have an accessible no-arg constructor. Any
	 * failure to load or build it is rethrown unchecked.
	 */
	@SuppressWarnings("unchecked")
	private MitenoServiceLocator createServiceLocator() {
		String className = getClassName();
		try {
			Class<? extends MitenoServiceLocator> clazz = (Class<? extends MitenoServiceLocator>) Class
					.forName(className);
			return clazz.newInstance();
		} catch (ClassNotFoundException e) {
			throw new MitenoDesktopRuntimeException(e);
		} catch (InstantiationException e) {
			throw new MitenoDesktopRuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new MitenoDesktopRuntimeException(e);
		}
	}

	/**
	 * Lookup order: system property, then the properties file, then RemoteMitenoServiceLocator as
	 * the default.
	 */
	private String getClassName() {
		String key = "servicelocator.classname";
		String ret = System.getProperty(key);
		if (ret == null) {
			Properties prop = loadProperties();
			ret = prop.getProperty(key);
		}
		if (ret == null) {
			ret = RemoteMitenoServiceLocator.class.getName();
		}
		return ret;
	}

	/**
	 * With no resource found the result is empty, so getClassName falls through to the default.
	 */
	private Properties loadProperties() {
		Properties ret = new Properties();
		String fileName = "sifareservicefactory.properties";
		InputStream is = findPropertiesResource(fileName);
		if (is != null) {
			try {
				ret.load(is);
			} catch (IOException e) {
				throw new MitenoDesktopRuntimeException(e);
			} finally {
				try {
					is.close();
				} catch (IOException e) {
					// nothing is lost: the properties were already read, or the read failed
				}
			}
		}
		return ret;
	}

	/**
	 * Tries the class loader root first, then a path relative to this class's package.
	 */
	private InputStream findPropertiesResource(String fileName) {
		InputStream is = this.getClass().getClassLoader().getResourceAsStream(fileName);
		if (is == null) {
			is = this.getClass().getResourceAsStream(fileName);
		}
		return is;
	}

	/**
	 * The unlocked null check skips synchronization once the field is set; createInstance checks
	 * again under the class lock, so concurrent first calls build only one factory.
	 */
	public static MitenoServiceFactory instance() {
		if (instance == null) {
			instance = createInstance();
		}
		return instance;
	}

	private static synchronized MitenoServiceFactory createInstance() {
		if (instance == null) {
			instance = new MitenoServiceFactory();
		}
		return instance;
	}

	/**
	 * With the default remote locator, each call performs a new JNDI lookup.
	 */
	public MitenoService createService() {
		return this.locator.locate();
	}

}
