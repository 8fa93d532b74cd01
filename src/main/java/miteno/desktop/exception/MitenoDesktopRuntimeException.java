/*
 * An unchecked wrapper that carries another exception as its cause, so callers need not declare
 * it.
 */
package miteno.desktop.exception;

public class MitenoDesktopRuntimeException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public MitenoDesktopRuntimeException(Throwable cause) {
		super(cause);
	}

}
