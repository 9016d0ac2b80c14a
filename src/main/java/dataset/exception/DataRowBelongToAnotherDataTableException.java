/*
 * Reports a row that belongs to another table; the message quotes the given table name, and the
 * supplied cause is kept.
 */
package dataset.exception;

public class DataRowBelongToAnotherDataTableException extends DataSetException {

	public static final long serialVersionUID = 42L;

	public DataRowBelongToAnotherDataTableException(Exception orginException,
			String tableName) {
		super(
				orginException,
				new StringBuilder(
						"The DataRow belongs to another DataTable. (DataTable Name: '")
						.append(tableName).append("')").toString());
	}
}
