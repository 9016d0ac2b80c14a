/*
 * Reports a row index out of bounds; for example, index 7 gives: The DataRow index '7' is out of
 * bounds.
 */
package dataset.exception;

public class DataRowIndexOutOfBoundsException extends DataSetException {

	public static final long serialVersionUID = 42L;

	public DataRowIndexOutOfBoundsException(Exception orginException,
			int rowIndex) {
		super(orginException, new StringBuilder("The DataRow index '").append(
				String.valueOf(rowIndex)).append("' is out of bounds.")
				.toString());
	}

}
