/*
 * Reports a failed conversion between two named types, with an optional detail text after the
 * summary line.
 */
package dataset.exception;

public class DataSetConversionException extends DataSetException {

	public static final long serialVersionUID = 42L;

	public DataSetConversionException(Exception orginException,
			String fromType, String toType, String message) {
		// The message must be non-null because its length is read; when it is non-empty, it
		// follows a CRLF, and when empty, nothing is added.
		super(
				orginException,
				new StringBuilder("Fail to conversion. ('").append(fromType).append("' -> '")
				.append(toType).append("')").append(message.length() > 0 ? new StringBuilder("\r\n").append(message).toString() : "")
				.toString());
	}

}
