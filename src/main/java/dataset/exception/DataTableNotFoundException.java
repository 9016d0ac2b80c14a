/*
 * Reports a table name not found in a data set; the message quotes that name, and the given cause
 * is kept.
 */
package dataset.exception;

public class DataTableNotFoundException extends DataSetException {

	public static final long serialVersionUID = 42L;

	public DataTableNotFoundException(Exception orginException, String tblName) {
		super(orginException, new StringBuilder("The DataTable is not found in the DataSet. (DataTable Name: '").append(tblName).append("')").toString());
	}
}
