/*
 * Reports a table that belongs to another data set; the message quotes the table name, and the
 * given cause is kept.
 */
package dataset.exception;

public class DataTableBelongToAnotherDataSetException extends DataSetException {

	public static final long serialVersionUID = 42L;

	public DataTableBelongToAnotherDataSetException(Exception orginException,
			String tableName) {
		super(orginException, new StringBuilder(
				"The DataTable belongs to another DataSet. (DataTable Name: '")
				.append(tableName).append("')").toString());
	}

}
