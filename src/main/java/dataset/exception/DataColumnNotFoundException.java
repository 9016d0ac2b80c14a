/*
 * Reports a column name not found in a table; the message quotes both the column and table names,
 * and the given cause is kept.
 */
package dataset.exception;

public class DataColumnNotFoundException extends DataSetException {

	public static final long serialVersionUID = 42L;

	public DataColumnNotFoundException(Exception orginException,
			String columnName, String tableName) {
		super(orginException, new StringBuilder(
				"The DataColumn is not found in the DataTable. (DataColumn Name: '")
				.append(columnName).append("', DataTable Name: '").append(tableName)
				.append("'").toString());
	}

}
