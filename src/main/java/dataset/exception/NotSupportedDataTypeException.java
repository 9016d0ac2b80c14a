/*
 * Reports an unsupported type name with no cause; String.valueOf turns a null name into the text
 * null.
 */
package dataset.exception;

public class NotSupportedDataTypeException extends DataSetException {

	public static final long serialVersionUID = 42L;

	public NotSupportedDataTypeException(String strTypeName) {
		super(null, new StringBuilder(String.valueOf(strTypeName)).append(" is not supported.").toString());
	}

}
