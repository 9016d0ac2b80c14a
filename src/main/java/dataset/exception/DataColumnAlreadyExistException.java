/*
 * Reports a column name already present in a table; the message quotes both the column and table
 * names, and the given cause is kept unchanged.
 */
package dataset.exception;

public class DataColumnAlreadyExistException extends DataSetException {

	public static final long serialVersionUID = 42L;

	public DataColumnAlreadyExistException(Exception orginException,
			String columnName, String tableName) {
		super(orginException, new StringBuilder(
				"The DataColumn already exists in the DataTable. (DataColumn Name: '")
				.append(columnName).append(
						"', DataTable Name: '").append(tableName).append("'")
				.toString());
	}

}
