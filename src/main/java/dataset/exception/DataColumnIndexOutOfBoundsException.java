/*
 * Reports a column index outside a table's columns; the message quotes the index and the table
 * name, and the given cause is kept.
 */
package dataset.exception;

public class DataColumnIndexOutOfBoundsException extends DataSetException {

	public static final long serialVersionUID = 42L;

	public DataColumnIndexOutOfBoundsException(Exception orginException,
			int index, String tableName) {
		super(orginException, new StringBuilder(
				"The DataColumn index is out of bounds. (DataColumn Index: '")
				.append(index).append(
						"', DataTable Name: '").append(tableName).append("'")
				.toString());
	}

}
