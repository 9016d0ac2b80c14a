/*
 * Reports a failed value conversion, for example giving: Fail to conversion. ('String' -> 'int',
 * Value = 'abc').
 */
package dataset.exception;

public class DataConversionException extends DataSetException {

	public static final long serialVersionUID = 42L;

	public DataConversionException(Exception orginException, String fromType,
			String toType, String value) {
		super(orginException, new StringBuilder("Fail to conversion. ('").append(fromType)
				.append("' -> '").append(toType).append("', Value = '").append(value).append(
						"')").toString());
	}

}
