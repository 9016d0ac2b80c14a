/*
 * Reports a table index out of bounds; for example, index -1 gives: The DataTable index '-1' is
 * out of bounds.
 */
package dataset.exception;

public class DataTableIndexOutOfBoundsException extends DataSetException {

	public static final long serialVersionUID = 42L;

	public DataTableIndexOutOfBoundsException(Exception orginException,
			int tblIndex) {
		super(orginException, new StringBuilder("The DataTable index '")
				.append(String.valueOf(tblIndex)).append("' is out of bounds.")
				.toString());
	}

}
