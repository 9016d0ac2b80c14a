package dataset;

/**
 * Determines the action to take for missing schema information from another DataSet or DataTable. 
 */
public class MissingSchemaAction {
	/**
	 * The default, additional columns are added to the existing DataSet schema.
	 */
	public static final int Add = 1;
	/**
	 * Raises an error for columns that do not match the existing schema.
	 */
	public static final int Error = 2;
	/**
	 * Ignores the additional columns.
	 */
	public static final int Ignore = 3;
}
