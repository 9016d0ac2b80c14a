/*
 * Reports a failed table merge with a fixed message and no originating exception.
 */
package dataset.exception;

public class FailToMergeDataTableException extends DataSetException {

	public static final long serialVersionUID = 42L;

	public FailToMergeDataTableException() {
		super(null, "Fail to merge table.");
	}

}
