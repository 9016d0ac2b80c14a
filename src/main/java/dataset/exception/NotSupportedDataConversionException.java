/*
 * Reports a conversion between two types that is not supported; the message quotes both type
 * names, and the cause is kept.
 */
package dataset.exception;

public class NotSupportedDataConversionException extends DataSetException {

	public static final long serialVersionUID = 42L;

	public NotSupportedDataConversionException(Exception orginException, String fromType,
			String toType) {
		super(orginException, new StringBuilder("Not supported data conversion. ('").append(fromType)
				.append("' -> '").append(toType).append("')").toString());
	}

}
