/*
 * Unchecked base for these errors; the originating exception is held in its own field, not passed
 * on as the standard cause.
 */
package dataset.exception;

public class DataSetException extends RuntimeException {

	public static final long serialVersionUID = 42L;

	public DataSetException(Exception orginException) {
		// With a null cause the message stays null; otherwise it is the cause's class name
		// followed by a fixed phrase.
		super(orginException != null ? new StringBuilder(orginException.getClass().getName()).append(" has been occured.").toString() : null);
		this.orginException = orginException;
	}

	public DataSetException(Exception orginException, String message) {
		super(message);
		this.orginException = orginException;
	}
	
	public Exception getOrginException() {
		return orginException;
	}

	private Exception orginException = null;
}
