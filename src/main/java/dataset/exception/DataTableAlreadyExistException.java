/*
 * Reports a table name already present in a data set; the message quotes that name, and the given
 * cause is kept.
 */
package dataset.exception;

public class DataTableAlreadyExistException extends DataSetException {

	public static final long serialVersionUID = 42L;

	public DataTableAlreadyExistException(Exception orginException, String tableName) {
		super(
				orginException,
				new StringBuilder(
						"The DataTable already exists in the DataSet. (DataTable Name: '")
						.append(tableName).append("')").toString());
	}

}
