package dataset;

import dataset.exception.DataSetException;
import dataset.exception.DataTableAlreadyExistException;
import dataset.exception.DataTableBelongToAnotherDataSetException;
import dataset.exception.DataTableIndexOutOfBoundsException;
import dataset.exception.DataTableNotFoundException;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * DataSet represents a logical relationship of a single tables, or tables of data. Each DataSet have zero or many DataTable instances. DataSet is a collection of DataTables' instances very similar to Microsoft ADO.NET DataSet.
 */
public class DataSet implements Serializable {
	/**
	 * Changing this value makes instances serialized earlier unreadable by deserialization.
	 */
	private static final long serialVersionUID = 777770L;
	
	/**
	 * Insertion order is kept. The index used by getTable(int) and removeTable(int) is the
	 * position where a table was appended, and it shifts down when an earlier table is removed.
	 */
	private ArrayList<DataTable> tables = null;
	private String name = null;

	/**
	 * Constructs DataSet object with default name.
	 */
	public DataSet() {
		super();
		tables = new ArrayList<DataTable>(0);
		name = "DATASET";
	}

	/**
	 * Constructs DataSet object with given dataset name.
	 * 
	 * @param name dataset name.
	 */
	public DataSet(String name) {
		super();
		tables = new ArrayList<DataTable>(0);
		this.name = name;
	}

	/**
	 * Checks whether the specific DataTable is exist in the DataSet.
	 * 
	 * @param tblName name of the DataTable object that to be checked.
	 * @return true if the DataTable exist in the DataSet, else false.
	 */
	public boolean isExistTable(String tblName) {
		for (DataTable dt : tables) {
			// Names match ignoring case, so "Orders" and "ORDERS" count as one table. A null
			// tblName matches nothing and yields false.
			if (dt.getName().equalsIgnoreCase(tblName))
				return true;
		}
		return false;
	}

	/**
	 * Gets the number of tables in the DataSet.
	 * 
	 * @return the number of tables in the DataSet.
	 */
	public int getTableCount() {
		return tables.size();
	}

	/**
	 * Gets the name of the DataSet.
	 * 
	 * @return the name of the DataSet.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the name of the DataSet.
	 * 
	 * @param name the name of the DataSet.
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Creates new DataTable and add to the DataSet.
	 * 
	 * <pre>
	 * Example:
	 * DataTable dt = myDataSet.addTable("MyTable");
	 * </pre>
	 * 
	 * @param tblName name of the DataTable.
	 * @return a new DataTable object.
	 * @throws DataSetException If any exception occurred.
	 */
	public DataTable addTable(String tblName) {
		try {
			// The duplicate check comes before the table is created, so a rejected name leaves the
			// set unchanged.
			if (this.isExistTable(tblName))
				throw new DataTableAlreadyExistException(null, tblName);
			DataTable dt = new DataTable(tblName);
			tables.add(dt);
			// addTable(DataTable) and move read this back-reference to tell whether a table
			// already belongs to a set.
			dt.setDataSet(this);
			return dt;
		} catch (DataSetException dex) {
			throw dex;
		} catch (RuntimeException ex) {
			DataSetException dex = new DataSetException(ex);
			throw dex;
		}
	}

	/**
	 * Adds DataTables to the DataSet.
	 * 
	 * @param dataTable the DataTables of the DataSet.
	 * @return a DataTable object.
	 * @throws DataSetException If any exception occurred.
	 */
	public DataTable addTable(DataTable dataTable) {
		try {
			// The name check runs first, so a clash is reported as DataTableAlreadyExistException
			// even when the table also belongs to another set.
			if (this.isExistTable(dataTable.getName()))
				throw new DataTableAlreadyExistException(null, dataTable.getName());
			// A table owned by another set is rejected rather than shared. It must be removed
			// there first, which clears its owner.
			if (dataTable.getDataSet() != null)
				throw new DataTableBelongToAnotherDataSetException(null, dataTable.getName());
			tables.add(dataTable);
			dataTable.setDataSet(this);
			return dataTable;
		} catch (DataSetException dex) {
			throw dex;
		} catch (RuntimeException ex) {
			DataSetException dex = new DataSetException(ex);
			throw dex;
		}
	}

	/**
	 * Removes the tables from the DataSet to the specified table name.
	 * 
	 * @param tblName the name of the DataTable.
	 * @throws DataSetException If any exception occurred.
	 */
	public void removeTable(String tblName) {
		try {
			// An unknown name raises DataTableNotFoundException from getTableIndex instead of
			// doing nothing.
			this.removeTable(getTableIndex(tblName));
		} catch (DataSetException dex) {
			throw dex;
		} catch (RuntimeException ex) {
			DataSetException dex = new DataSetException(ex);
			throw dex;
		}
	}

	/**
	 * Removes the tables from the DataSet to the specified table index.
	 * 
	 * @param tblIndex the index of the DataTable.
	 * @throws DataSetException If any exception occurred.
	 */
	public void removeTable(int tblIndex) {
		try {
			// An out-of-range index fails at get, before anything changes, and is reported as
			// DataTableIndexOutOfBoundsException.
			tables.get(tblIndex).setDataSet(null);
			tables.remove(tblIndex);
		} catch (IndexOutOfBoundsException ex) {
			throw new DataTableIndexOutOfBoundsException(ex, tblIndex);
		} catch (DataSetException dex) {
			throw dex;
		} catch (RuntimeException ex) {
			DataSetException dex = new DataSetException(ex);
			throw dex;
		}
	}

	/**
	 * Removes a DataTable from the DataSet.
	 * 
	 * @param tbl DataTable object that to be removed.
	 * @throws DataSetException If any exception occurred.
	 */
	public void removeTable(DataTable tbl) {
		try {
			// The owner is cleared even when tbl is not in this set. List removal matches by
			// equals and does nothing when nothing matches.
			tbl.setDataSet(null);
			tables.remove(tbl);
		} catch (DataSetException dex) {
			throw dex;
		} catch (RuntimeException ex) {
			DataSetException dex = new DataSetException(ex);
			throw dex;
		}
	}

	/**
	 * Removes all objects from the DataSet.
	 * 
	 * @throws DataSetException If any exception occurred. 
	 */
	public void reset() {
		try {
			// Owners are cleared before the list is emptied, so the detached tables can be added
			// to another set.
			for (DataTable dt : tables) {
				dt.setDataSet(null);
			}
			tables.clear();
		} catch (DataSetException dex) {
			throw dex;
		} catch (RuntimeException ex) {
			DataSetException dex = new DataSetException(ex);
			throw dex;
		}
	}

	/**
	 * Gets the index of DataTble's name.
	 * 
	 * @param tblName the name of the DataTable.
	 * @return the index of DataTble's name.
	 * @throws DataSetException If any exception occurred.
	 */
	public int getTableIndex(String tblName) {
		try {
			for (int idx = 0; idx < tables.size(); idx++) {
				if (tables.get(idx).getName().equalsIgnoreCase(tblName)) {
					return idx;
				}
			}
			// A missing name never yields -1, so callers can use the returned index without a
			// range check.
			throw new DataTableNotFoundException(null, tblName);
		} catch (DataSetException dex) {
			throw dex;
		} catch (RuntimeException ex) {
			DataSetException dex = new DataSetException(ex);
			throw dex;
		}
	}

	/**
	 * Gets the name of DataTble's index.
	 * 
	 * @param tblIndex the index of the DataTable.
	 * @return the name of DataTble's index.
	 * @throws DataSetException If any exception occured.
	 */
	public String getTableName(int tblIndex) {
		try {
			return tables.get(tblIndex).getName();
		} catch (IndexOutOfBoundsException ex) {
			throw new DataTableIndexOutOfBoundsException(ex, tblIndex);
		} catch (DataSetException dex) {
			throw dex;
		} catch (RuntimeException ex) {
			DataSetException dex = new DataSetException(ex);
			throw dex;
		}
	}

	/**
	 * Gets the DataTable object using index of DataTable.
	 * 
	 * @param tblIndex the index of the DataTable.
	 * @return the DataTable object.
	 * @throws DataSetException If any exception occured.
	 */
	public DataTable getTable(int tblIndex) {
		try {
			return tables.get(tblIndex);
		} catch (IndexOutOfBoundsException ex) {
			throw new DataTableIndexOutOfBoundsException(ex, tblIndex);
		} catch (DataSetException dex) {
			throw dex;
		} catch (RuntimeException ex) {
			DataSetException dex = new DataSetException(ex);
			throw dex;
		}
	}

	/**
	 * Gets the DataTable object using name of DataTable.
	 * 
	 * @param tblName the name of the DataTable.
	 * @return the DataTable object.
	 * @throws DataSetException If any exception occured.
	 */
	public DataTable getTable(String tblName) {
		try {
			return tables.get(getTableIndex(tblName));
		} catch (DataSetException dex) {
			throw dex;
		} catch (RuntimeException ex) {
			DataSetException dex = new DataSetException(ex);
			throw dex;
		}
	}

	/**
	 * Merges a DataTable into the DataSet.
	 * 
	 * @param dataTable the DataTable that to be merged.
	 */
	public void merge(DataTable dataTable) {
		this.merge(dataTable, MissingSchemaAction.Add);
	}

	/**
	 * Merges a DataTable into the DataSet using MissingSchemaAction value.
	 * If the specified DataTable is not exist in the DataSet then the DataTable will be added to the DataSet.
	 * 
	 * @param dataTable the DataTable that to be merged.
	 * @param missingSchemaAction MissingSchemaAction value.
	 */
	public void merge(DataTable dataTable, int missingSchemaAction) {
		try {
			// A table with the same name here receives the merge. Otherwise a table owned by
			// another set is added as a copy, and a free table is added itself, owned by this set.
			if (this.isExistTable(dataTable.getName())) {
				this.getTable(dataTable.getName()).merge(dataTable, missingSchemaAction);
			} else {
				this.addTable(dataTable.getDataSet() == null ? dataTable : dataTable.copy());
			}
		} catch (DataSetException dex) {
			throw dex;
		} catch (RuntimeException ex) {
			DataSetException dex = new DataSetException(ex);
			throw dex;
		}
	}

	/**
	 * Merges a DataSet into the DataSet.
	 * @param dataSet the DataSet that to be merged.
	 */
	public void merge(DataSet dataSet) {
		this.merge(dataSet, MissingSchemaAction.Add);
	}

	/**
	 * Merges a DataSet into the DataSet using MissingSchemaAction value.
	 * @param dataSet the DataSet that to be merged.
	 * @param missingSchemaAction MissingSchemaAction value.
	 */
	public void merge(DataSet dataSet, int missingSchemaAction) {
		try {
			for (DataTable dt : dataSet.tables) {
				this.merge(dt, missingSchemaAction);
			}
		} catch (DataSetException dex) {
			throw dex;
		} catch (RuntimeException ex) {
			DataSetException dex = new DataSetException(ex);
			throw dex;
		}
	}

	/**
	 * Copies both the structure and data for the DataSet.
	 * @return a copy of the DataSet that includes both structure and data.
	 */
	public DataSet copy() {
		try {
			// The copy keeps this set's name. Each table goes through addTable, so it is owned by
			// the new set.
			DataSet newDs = new DataSet(this.name);

			for (DataTable dt : tables) {
				newDs.addTable(dt.copy());
			}
			return newDs;
		} catch (DataSetException dex) {
			throw dex;
		} catch (RuntimeException ex) {
			DataSetException dex = new DataSetException(ex);
			throw dex;
		}
	}

	/**
	 * Copies the structure of the DataSet including all DataTable schemas.
	 * @return a copy of the DataSet.
	 */
	public DataSet cloneSchema() {
		try {
			DataSet newDs = new DataSet(this.name);

			for (DataTable dt : tables) {
				newDs.addTable(dt.cloneDataTable());
			}
			return newDs;
		} catch (DataSetException dex) {
			throw dex;
		} catch (RuntimeException ex) {
			DataSetException dex = new DataSetException(ex);
			throw dex;
		}
	}

	/**
	 * Clears the DataSet of any data.
	 */
	public void clear() {
		try {
			// Only the rows are cleared; the tables stay in the set, unlike reset.
			for (DataTable dt : tables) {
				dt.clear();
			}
		} catch (DataSetException dex) {
			throw dex;
		} catch (RuntimeException ex) {
			DataSetException dex = new DataSetException(ex);
			throw dex;
		}
	}

	/**
	 * Moves a DataTable into a DataSet.
	 * @param dataTable the DataTable that to be moved.
	 */
	public void move(DataTable dataTable) {
		move(dataTable, MissingSchemaAction.Add);
	}

	/**
	 * Moves a DataTable into a DataSet using MissingSchemaAction value.
	 * 
	 * @param dataTable the DataTable that to be moved.
	 * @param missingSchemaAction MissingSchemaAction value.
	 */
	public void move(DataTable dataTable, int missingSchemaAction) {
		try {
			// There are three cases. A same-named table here receives the move. For a table owned
			// by another set, a clone from cloneDataTable is added here with addTable as the
			// target. Anything else is appended itself and taken over.
			if (this.isExistTable(dataTable.getName())) {
				this.getTable(dataTable.getName()).move(dataTable, missingSchemaAction);
			} else if ((dataTable.getDataSet() != null) && (!dataTable.getDataSet().equals(this))) {
				this.addTable(dataTable.cloneDataTable());
				this.getTable(dataTable.getName()).move(dataTable, missingSchemaAction);
			} else {
				tables.add(dataTable);
				dataTable.setDataSet(this);
			}
		} catch (DataSetException dex) {
			throw dex;
		} catch (RuntimeException ex) {
			DataSetException dex = new DataSetException(ex);
			throw dex;
		}
	}

	/**
	 * Moves a DataSet into another DataSet.
	 * @param dataSet the DataSet that to be moved.
	 */
	public void move(DataSet dataSet) {
		this.move(dataSet, MissingSchemaAction.Add);
	}

	/**
	 * Moves a DataSet into another DataSet using MissingSchemaAction value.
	 * @param dataSet the DataSet that to be moved.
	 * @param missingSchemaAction MissingSchemaAction value.
	 */
	public void move(DataSet dataSet, int missingSchemaAction) {
		try {
			for (DataTable dt : dataSet.tables) {
				this.move(dt, missingSchemaAction);
			}
		} catch (DataSetException dex) {
			throw dex;
		} catch (RuntimeException ex) {
			DataSetException dex = new DataSetException(ex);
			throw dex;
		}
	}

}
