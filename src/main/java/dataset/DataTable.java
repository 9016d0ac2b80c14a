package dataset;

import dataset.exception.DataColumnAlreadyExistException;
import dataset.exception.DataColumnIndexOutOfBoundsException;
import dataset.exception.DataColumnNotFoundException;
import dataset.exception.DataRowBelongToAnotherDataTableException;
import dataset.exception.DataRowIndexOutOfBoundsException;
import dataset.exception.DataSetException;
import dataset.exception.DataTableAlreadyExistException;
import dataset.type.DataType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * <p>
 * Represents the DataTable class. A collection of DataRow and DataColumn that
 * corresponds to DataTable of dataset.
 * </p>
 * 
 */
public class DataTable implements Serializable
{

	/**
	 * Changing this value stops previously serialized tables from being deserialized.
	 */
	private static final long serialVersionUID = 777771L;

	public static class SortDirection
	{
		public static int ASC = 1;
		public static int DESC = 2;
	}

	private ArrayList<DataColumn> columns = null;
	private ArrayList<DataRow> validRows = null;
	private DataSet dataSet = null;
	private String name = null;

	/**
	 * Creates an empty table with the given name
	 */
	public DataTable(String dataTableName)
	{
		try
		{
			columns = new ArrayList<DataColumn>(0);
			validRows = new ArrayList<DataRow>(0);
			name = dataTableName;
		}
		catch (DataSetException dex)
		{
			// Every public method follows this pattern. A DataSetException passes through
			// unchanged and any other RuntimeException is wrapped in one. The more specific catch
			// clauses must stay first.
			throw dex;
		}
		catch (RuntimeException ex)
		{
			DataSetException dex = new DataSetException(ex);

			throw dex;
		}
	}

	/**
	 * Represents the name of the table
	 * 
	 * @return String
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * Sets the name of the table
	 * 
	 * @param dataTableName
	 * @throws DataTableAlreadyExistException
	 */
	public void setName(String dataTableName)
	{
		try
		{
			// The comparison ignores case, so a rename that only changes case returns without
			// changing the name.
			if (name.equalsIgnoreCase(dataTableName))
				return;

			// A table that is not in a DataSet can take any name.
			if (dataSet != null && dataSet.isExistTable(dataTableName))
			{
				throw new DataTableAlreadyExistException(null, dataTableName);
			}
			else
			{
				name = dataTableName;
			}
		}
		catch (DataSetException dex)
		{
			throw dex;
		}
		catch (RuntimeException ex)
		{
			DataSetException dex = new DataSetException(ex);

			throw dex;
		}
	}

	/**
	 * 
	 * @return DataSet
	 */
	public DataSet getDataSet()
	{
		return dataSet;
	}

	/**
	 * 
	 * @param dataSet
	 */
	protected void setDataSet(DataSet dataSet)
	{
		this.dataSet = dataSet;
	}

	/**
	 * Determine if the table contains a specific column
	 * 
	 * @param colName
	 * @return boolean
	 */
	public boolean isExistColumn(String colName)
	{
		try
		{
			for (DataColumn dc : columns)
			{
				if (dc.getName().equalsIgnoreCase(colName))
					return true;
			}
			return false;
		}
		catch (DataSetException dex)
		{
			throw dex;
		}
		catch (RuntimeException ex)
		{
			DataSetException dex = new DataSetException(ex);

			throw dex;
		}
	}

	/**
	 * Get column of the table for specified column index
	 * 
	 * @param colIndex
	 * @return Column
	 */
	public DataColumn getColumn(int colIndex)
	{
		try
		{
			// Unlike the other index accessors, a bad index here comes out as a plain
			// DataSetException, not DataColumnIndexOutOfBoundsException.
			return columns.get(colIndex);
		}
		catch (DataSetException dex)
		{
			throw dex;
		}
		catch (RuntimeException ex)
		{
			DataSetException dex = new DataSetException(ex);

			throw dex;
		}
	}

	/**
	 * Get column of the table for the specified column name
	 * 
	 * @param colName
	 * @return Column
	 * @throws DataColumnNotFoundException
	 */
	public DataColumn getColumn(String colName)
	{
		try
		{
			for (DataColumn dc : columns)
			{
				if (dc.getName().equalsIgnoreCase(colName))
					return dc;
			}

			throw new DataColumnNotFoundException(null, colName, name);
		}
		catch (DataSetException dex)
		{
			throw dex;
		}
		catch (RuntimeException ex)
		{
			DataSetException dex = new DataSetException(ex);

			throw dex;
		}
	}

	/**
	 * Get the number of column for the table
	 * 
	 * @return Column Count
	 */
	public int getColumnCount()
	{
		try
		{
			return columns.size();
		}
		catch (DataSetException dex)
		{
			throw dex;
		}
		catch (RuntimeException ex)
		{
			DataSetException dex = new DataSetException(ex);

			throw dex;
		}
	}

	/**
	 * Get the default value of the column at the specified column index.
	 * 
	 * @param colIndex
	 * @return Object
	 */
	public Object getColumnDefaultValue(int colIndex)
	{
		try
		{
			return columns.get(colIndex).getDefaultValue();
		}
		catch (IndexOutOfBoundsException ex)
		{

			throw new DataColumnIndexOutOfBoundsException(ex, colIndex, name);
		}
		catch (DataSetException dex)
		{
			throw dex;
		}
		catch (RuntimeException ex)
		{
			DataSetException dex = new DataSetException(ex);

			throw dex;
		}
	}

	/**
	 * Get default value for the specified column name
	 * 
	 * @param colName
	 * @return Object
	 * @throws DataColumnNotFoundException
	 */
	public Object getColumnDefaultValue(String colName)
	{
		try
		{
			for (DataColumn dc : columns)
			{
				if (dc.getName().equalsIgnoreCase(colName))
					return dc.getDefaultValue();
			}

			throw new DataColumnNotFoundException(null, colName, name);
		}
		catch (DataSetException dex)
		{
			throw dex;
		}
		catch (RuntimeException ex)
		{
			DataSetException dex = new DataSetException(ex);

			throw dex;
		}
	}

	/**
	 * Get description of the specified column for the table
	 * 
	 * @param colIndex
	 * @return String
	 */
	public String getColumnDescription(int colIndex)
	{
		try
		{
			return columns.get(colIndex).getDescription();
		}
		catch (IndexOutOfBoundsException ex)
		{

			throw new DataColumnIndexOutOfBoundsException(ex, colIndex, name);
		}
		catch (DataSetException dex)
		{
			throw dex;
		}
		catch (RuntimeException ex)
		{
			DataSetException dex = new DataSetException(ex);

			throw dex;
		}
	}

	/**
	 * 
	 * @param colName
	 * @return String
	 * @throws DataColumnNotFoundException
	 */
	public String getColumnDescription(String colName)
	{
		try
		{
			for (DataColumn dc : columns)
			{
				if (dc.getName().equalsIgnoreCase(colName))
					return dc.getDescription();
			}

			throw new DataColumnNotFoundException(null, colName, name);
		}
		catch (DataSetException dex)
		{
			throw dex;
		}
		catch (RuntimeException ex)
		{
			DataSetException dex = new DataSetException(ex);

			throw dex;
		}
	}

	/**
	 * Get data type of the specified column.
	 * 
	 * @param colIndex
	 * @return data type id
	 */
	public int getColumnDataType(int colIndex)
	{
		try
		{
			return columns.get(colIndex).getDataType();
		}
		catch (IndexOutOfBoundsException ex)
		{

			throw new DataColumnIndexOutOfBoundsException(ex, colIndex, name);
		}
		catch (DataSetException dex)
		{
			throw dex;
		}
		catch (RuntimeException ex)
		{
			DataSetException dex = new DataSetException(ex);

			throw dex;
		}
	}

	/**
	 * Return data type of the specified column.
	 * 
	 * @param colName
	 * @return data type id
	 * @throws DataColumnNotFoundException
	 */
	public int getColumnDataType(String colName)
	{
		try
		{
			for (DataColumn dc : columns)
			{
				if (dc.getName().equalsIgnoreCase(colName))
					return dc.getDataType();
			}

			throw new DataColumnNotFoundException(null, colName, name);
		}
		catch (DataSetException dex)
		{
			throw dex;
		}
		catch (RuntimeException ex)
		{
			DataSetException dex = new DataSetException(ex);

			throw dex;
		}
	}

	/**
	 * Get column index, specified column name.
	 * 
	 * @param colName
	 * @return int
	 * @throws DataColumnNotFoundException
	 */
	public int getColumnIndex(String colName)
	{
		try
		{
			for (int idx = 0; idx < columns.size(); idx++)
			{
				if (columns.get(idx).getName().equalsIgnoreCase(colName))
					return idx;
			}

			throw new DataColumnNotFoundException(null, colName, name);
		}
		catch (DataSetException dex)
		{
			throw dex;
		}
		catch (RuntimeException ex)
		{
			DataSetException dex = new DataSetException(ex);

			throw dex;
		}
	}

	/**
	 * Get column index, specified column name, or -1 if there is no such
	 * column. For internal use only.
	 * 
	 * @param colName
	 * @return int
	 */
	private int getColumnIndexOrNegative(String colName)
	{
		try
		{
			// This lets merge and move test whether a column exists without relying on exceptions.
			for (int idx = 0; idx < columns.size(); idx++)
			{
				if (columns.get(idx).getName().equalsIgnoreCase(colName))
					return idx;
			}

			return -1;
		}
		catch (DataSetException dex)
		{
			throw dex;
		}
		catch (RuntimeException ex)
		{
			DataSetException dex = new DataSetException(ex);

			throw dex;
		}
	}

	/**
	 * Get column name, specified column index.
	 * 
	 * @param colIndex
	 * @return String colname
	 */
	public String getColumnName(int colIndex)
	{
		try
		{
			return columns.get(colIndex).getName();
		}
		catch (IndexOutOfBoundsException ex)
		{

			throw new DataColumnIndexOutOfBoundsException(ex, colIndex, name);
		}
		catch (DataSetException dex)
		{
			throw dex;
		}
		catch (RuntimeException ex)
		{
			DataSetException dex = new DataSetException(ex);

			throw dex;
		}
	}

	/**
	 * Set column name, specified column index.
	 * 
	 * @param colIndex
	 * @param newColName
	 * @throws DataColumnAlreadyExistException
	 */
	public void setColumnName(int colIndex, String newColName)
	{
		try
		{
			// The check includes the column being renamed, so renaming a column to its own name,
			// even in another case, throws.
			if (isExistColumn(newColName))
				throw new DataColumnAlreadyExistException(null, newColName, name);
			else
			{
				columns.get(colIndex).setName(newColName);
			}
		}
		catch (IndexOutOfBoundsException ex)
		{

			throw new DataColumnIndexOutOfBoundsException(ex, colIndex, name);
		}
		catch (DataSetException dex)
		{
			throw dex;
		}
		catch (RuntimeException ex)
		{
			DataSetException dex = new DataSetException(ex);

			throw dex;
		}
	}

	/**
	 * Adds a column to the table, and update all column of each row with the
	 * specified value.
	 * 
	 * @param newColName
	 *            the column name
	 * @param colDataType
	 *            the type to be contained
	 * @param defaultValue
	 *            the specified value
	 * @param description
	 *            the description for the column
	 * @return Column
	 * @throws DataColumnAlreadyExistException
	 */
	public DataColumn addColumn(String newColName, int colDataType, Object defaultValue, String description)
	{
		try
		{
			DataColumn dc = null;
			if (isExistColumn(newColName))
				throw new DataColumnAlreadyExistException(null, newColName, name);
			else
			{
				dc = new DataColumn(this, newColName, colDataType, defaultValue, description);
				// The column is added first and then every existing row gets the column's converted
				// default value, so each row has one value per column.
				columns.add(dc);
				for (DataRow dr : validRows)
				{
					dr.addColumn(dc.getDefaultValue());
				}
			}

			return dc;
		}
		catch (DataSetException dex)
		{
			throw dex;
		}
		catch (RuntimeException ex)
		{
			DataSetException dex = new DataSetException(ex);

			throw dex;
		}
	}

	/**
	 * Adds a column with the specified name and column data type to the table.
	 * 
	 * @param newColName
	 * @param colDataType
	 * @return DataColumn
	 * @throws DataColumnAlreadyExistException
	 */
	public DataColumn addColumn(String newColName, int colDataType)
	{
		try
		{
			return addColumn(newColName, colDataType, null, "");
		}
		catch (DataSetException dex)
		{
			throw dex;
		}
		catch (RuntimeException ex)
		{
			DataSetException dex = new DataSetException(ex);

			throw dex;
		}
	}

	/**
	 * Add a column with the specified name, using the string data type.
	 * 
	 * @param newColName
	 * @return DataColumn
	 * @throws DataColumnAlreadyExistException
	 */
	public DataColumn addColumn(String newColName)
	{
		try
		{
			return addColumn(newColName, DataType.STRING, null, "");
		}
		catch (DataSetException dex)
		{
			throw dex;
		}
		catch (RuntimeException ex)
		{
			DataSetException dex = new DataSetException(ex);

			throw dex;
		}
	}

	/**
	 * Remove a column with the specified column name from the table.
	 * 
	 * @param colName
	 * @throws DataColumnNotFoundException
	 */
	public void removeColumn(String colName) throws DataColumnNotFoundException
	{
		try
		{
			removeColumn(getColumnIndex(colName));
		}
		catch (DataSetException dex)
		{
			throw dex;
		}
		catch (RuntimeException ex)
		{
			DataSetException dex = new DataSetException(ex);

			throw dex;
		}
	}

	/**
	 * Remove a column specified for column index.
	 * 
	 * @param colIndex
	 * @throws DataColumnIndexOutOfBoundsException
	 */
	public void removeColumn(int colIndex)
	{
		try
		{
			// The column list is changed first, so a bad index throws before any row loses a
			// value.
			columns.remove(colIndex);
			for (DataRow dr : validRows)
			{
				dr.removeColumn(colIndex);
			}
		}
		catch (IndexOutOfBoundsException ex)
		{
			throw new DataColumnIndexOutOfBoundsException(ex, colIndex, name);
		}
		catch (DataSetException dex)
		{
			throw dex;
		}
		catch (RuntimeException ex)
		{
			DataSetException dex = new DataSetException(ex);

			throw dex;
		}
	}

	/**
	 * Inserts a Column object at the specified location in table.
	 * 
	 * @param colIndex
	 * @param newColName
	 * @param colDataType
	 * @param defaultValue
	 * @param description
	 * @return Column
	 * @throws DataColumnAlreadyExistException
	 */
	public DataColumn insertColumn(int colIndex, String newColName, int colDataType, Object defaultValue,
			String description)
	{
		try
		{
			DataColumn dc = null;
			if (isExistColumn(newColName))
				throw new DataColumnAlreadyExistException(null, newColName, name);
			else
			{
				dc = new DataColumn(this, newColName, colDataType, defaultValue, description);
				// colIndex may range from 0 to the column count. An out-of-range index fails here,
				// before any row is touched, so rows stay aligned with columns.
				columns.add(colIndex, dc);
				for (DataRow dr : validRows)
				{
					dr.insertColumn(colIndex, dc.getDefaultValue());
				}
			}

			return dc;
		}
		catch (IndexOutOfBoundsException ex)
		{
			throw new DataColumnIndexOutOfBoundsException(ex, colIndex, name);
		}
		catch (DataSetException dex)
		{
			throw dex;
		}
		catch (RuntimeException ex)
		{
			DataSetException dex = new DataSetException(ex);

			throw dex;
		}
	}

	/**
	 * Inserts a Column object at the specified location in table.
	 * 
	 * @param colIndex
	 * @param newColName
	 * @param colDataType
	 * @return Column
	 * @throws DataColumnAlreadyExistException
	 */
	public DataColumn insertColumn(int colIndex, String newColName, int colDataType)
	{
		try
		{
			return insertColumn(colIndex, newColName, colDataType, null, "");
		}
		catch (DataSetException dex)
		{
			throw dex;
		}
		catch (RuntimeException ex)
		{
			DataSetException dex = new DataSetException(ex);

			throw dex;
		}
	}

	/**
	 * Inserts a Column object of the string data type at the specified
	 * location in table.
	 * 
	 * @param colIndex
	 * @param newColName
	 * @return Column
	 * @throws DataColumnAlreadyExistException
	 */
	public DataColumn insertColumn(int colIndex, String newColName)
	{
		try
		{
			return insertColumn(colIndex, newColName, DataType.STRING, null, "");
		}
		catch (DataSetException dex)
		{
			throw dex;
		}
		catch (RuntimeException ex)
		{
			DataSetException dex = new DataSetException(ex);

			throw dex;
		}
	}

	/**
	 * Inserts a column of the string data type at the index of the specified
	 * column name.
	 * 
	 * @param colName
	 * @param newColName
	 * @return Column
	 * @throws DataColumnNotFoundException
	 */
	public DataColumn insertColumn(String colName, String newColName)
	{
		try
		{

			return insertColumn(getColumnIndex(colName), newColName, DataType.STRING, null, "");
		}
		catch (DataSetException dex)
		{
			throw dex;
		}
		catch (RuntimeException ex)
		{
			DataSetException dex = new DataSetException(ex);

			throw dex;
		}
	}

	/**
	 * Inserts a column at the index of the specified column name.
	 * 
	 * @param colName
	 * @param newColName
	 * @param colDataType
	 * @return Column
	 * @throws DataColumnNotFoundException
	 */
	public DataColumn insertColumn(String colName, String newColName, int colDataType)
	{
		try
		{
			return insertColumn(getColumnIndex(colName), newColName, colDataType, null, "");
		}
		catch (DataSetException dex)
		{
			throw dex;
		}
		catch (RuntimeException ex)
		{
			DataSetException dex = new DataSetException(ex);

			throw dex;
		}
	}

	/**
	 * Inserts a column at the index of the specified column name.
	 * 
	 * @param colName
	 * @param newColName
	 * @param colDataType
	 * @param defaultValue
	 * @param description
	 * @return Column
	 * @throws DataColumnNotFoundException
	 */
	public DataColumn insertColumn(String colName, String newColName, int colDataType, Object defaultValue,
			String description)
	{
		try
		{
			return insertColumn(getColumnIndex(colName), newColName, colDataType, defaultValue, description);
		}
		catch (DataSetException dex)
		{
			throw dex;
		}
		catch (RuntimeException ex)
		{
			DataSetException dex = new DataSetException(ex);

			throw dex;
		}
	}

	/**
	 * Clears the table.
	 */
	public void clear()
	{
		try
		{
			for (DataRow dr : validRows)
			{
				// The columns are kept. Only the rows go.
				dr.clear();
			}
			validRows.clear();
		}
		catch (DataSetException dex)
		{
			throw dex;
		}
		catch (RuntimeException ex)
		{

			DataSetException dex = new DataSetException(ex);

			throw dex;
		}
	}

	/**
	 * Represents the number of rows that actually exist in the table.
	 * 
	 * @return int
	 */
	public int getRowCount()
	{
		try
		{
			return validRows.size();
		}
		catch (DataSetException dex)
		{
			throw dex;
		}
		catch (RuntimeException ex)
		{
			DataSetException dex = new DataSetException(ex);

			throw dex;
		}
	}

	/**
	 * Returns an array that contains all of the current rows in the table.
	 * 
	 * @return DataRow[]
	 */
	public DataRow[] getRowArray()
	{
		try
		{
			// The array is a new snapshot. Changing its slots does not reorder the table, but the
			// rows in it are the same row objects.
			DataRow[] allRowArray = new DataRow[validRows.size()];
			validRows.toArray(allRowArray);

			return allRowArray;
		}
		catch (DataSetException dex)
		{
			throw dex;
		}
		catch (RuntimeException ex)
		{
			DataSetException dex = new DataSetException(ex);

			throw dex;
		}
	}

	/**
	 * Returns an ArrayList that contains all of the current rows in the table.
	 * 
	 * @return allRowList
	 */
	protected ArrayList<DataRow> getRowList()
	{
		// This returns the table's own list, so changes through it change the table directly.
		return validRows;
	}

	/**
	 * Returns a row from the collection of rows.
	 * 
	 * @param rowIndex
	 * @return DataRow
	 * @throws DataRowIndexOutOfBoundsException
	 */
	public DataRow getRow(int rowIndex)
	{
		try
		{
			return validRows.get(rowIndex);
		}
		catch (IndexOutOfBoundsException ex)
		{
			throw new DataRowIndexOutOfBoundsException(ex, rowIndex);
		}
		catch (DataSetException dex)
		{
			throw dex;
		}
		catch (RuntimeException ex)
		{
			DataSetException dex = new DataSetException(ex);

			throw dex;
		}
	}

	/**
	 * Creates and adds a new row to the collection.
	 * 
	 * @return DataRow
	 */
	public DataRow addRow()
	{
		try
		{
			DataRow newRow = new DataRow(this);
			validRows.add(newRow);
			return newRow;
		}
		catch (DataSetException dex)
		{
			throw dex;
		}
		catch (RuntimeException ex)
		{
			DataSetException dex = new DataSetException(ex);

			throw dex;
		}
	}

	/**
	 * Adds a clone of the row of the same schema to the collection.
	 * 
	 * @param sameSchemaRowClone
	 * @return DataRow
	 */
	protected DataRow addSameSchemaRowClone(DataRow sameSchemaRowClone)
	{
		try
		{
			// Neither the row's schema nor its owner is checked. The caller must build the row for
			// this table, as copy does with rowx.copy(target).
			validRows.add(sameSchemaRowClone);
			return sameSchemaRowClone;
		}
		catch (DataSetException dex)
		{
			throw dex;
		}
		catch (RuntimeException ex)
		{
			DataSetException dex = new DataSetException(ex);

			throw dex;
		}
	}

	/**
	 * Inserts a Row object at the specified location in the table.
	 * 
	 * @param rowIndex
	 * @return DataRow
	 */
	public DataRow insertRow(int rowIndex)
	{
		try
		{
			DataRow newRow = new DataRow(this);
			// rowIndex may range from 0 to the row count. Outside that range the failure is a
			// plain DataSetException.
			validRows.add(rowIndex, newRow);

			return newRow;
		}
		catch (DataSetException dex)
		{
			throw dex;
		}
		catch (RuntimeException ex)
		{
			DataSetException dex = new DataSetException(ex);

			throw dex;
		}
	}

	/**
	 * insert a new row by specified DataRow
	 * 
	 * @param rowIndex
	 * @param dataRow
	 * @throws DataRowBelongToAnotherDataTableException
	 */
	public void insertRow(int rowIndex, DataRow dataRow)
	{
		try
		{
			// Only a row with no table or with this table is accepted. The row's table is not set
			// here. Inserting the same row twice lists it twice.
			if (dataRow.getDataTable() != null && dataRow.getDataTable() != this)
			{
				throw new DataRowBelongToAnotherDataTableException(null, dataRow.getDataTable().getName());
			}
			else
			{
				validRows.add(rowIndex, dataRow);
			}
		}
		catch (DataSetException dex)
		{
			throw dex;
		}
		catch (RuntimeException ex)
		{
			DataSetException dex = new DataSetException(ex);

			throw dex;
		}
	}

	/**
	 * Copies the values of the given source row into the row at the specified
	 * index, matching columns by name. Only columns whose data types are the
	 * same in both tables are copied; every column of the source table must
	 * exist in this table. Fields do not need to be sequenced the same in
	 * source and target.
	 * 
	 * @param rowIndex
	 * @param dataRow
	 */
	public void copyRow(int rowIndex, DataRow dataRow)
	{
		try
		{
			for (DataColumn dc : dataRow.getDataTable().columns)
			{
				// Every source column must exist here, or getColumn throws. Columns whose types
				// differ are skipped and keep their current value. The source row must belong to a
				// table.
				if (getColumn(dc.getName()).getDataType() == dc.getDataType())
					getRow(rowIndex).setObject(dc.getName(), dataRow.getObject(dc.getName()));
			}
		}
		catch (DataSetException dex)
		{
			throw dex;
		}
		catch (RuntimeException ex)
		{
			DataSetException dex = new DataSetException(ex);

			throw dex;
		}
	}

	/**
	 * Adds a new row and copies the values of the given source row into it,
	 * matching columns by name. Only columns whose data types are the same in
	 * both tables are copied; every column of the source table must exist in
	 * this table. Fields do not need to be sequenced the same in source and
	 * target.
	 * 
	 * @param dataRow
	 * @return DataRow
	 */
	public DataRow importRow(DataRow dataRow)
	{
		try
		{
			// The row is added before any value is copied. If a source column is missing here, the
			// exception leaves that partly filled row in the table.
			DataRow newRow = this.addRow();
			for (DataColumn dc : dataRow.getDataTable().columns)
			{
				if (getColumn(dc.getName()).getDataType() == dc.getDataType())
					newRow.setObject(dc.getName(), dataRow.getObject(dc.getName()));
			}
			return newRow;
		}
		catch (DataSetException dex)
		{
			throw dex;
		}
		catch (RuntimeException ex)
		{
			DataSetException dex = new DataSetException(ex);

			throw dex;
		}
	}

	/**
	 * Determine if there are any rows in the collection.
	 * 
	 * @return boolean
	 * 
	 */
	public boolean isEmpty()
	{
		try
		{
			return validRows.isEmpty();
		}
		catch (DataSetException dex)
		{
			throw dex;
		}
		catch (RuntimeException ex)
		{
			DataSetException dex = new DataSetException(ex);

			throw dex;
		}
	}

	/**
	 * Removes a row from the collection.
	 * 
	 * @param rowIndex
	 * @throws DataRowIndexOutOfBoundsException
	 */
	public void removeRow(int rowIndex)
	{
		try
		{
			// Unlike removeRow(DataRow), this leaves the removed row still pointing at this table.
			validRows.remove(rowIndex);
		}
		catch (IndexOutOfBoundsException ex)
		{
			throw new DataRowIndexOutOfBoundsException(ex, rowIndex);
		}
		catch (DataSetException dex)
		{
			throw dex;
		}
		catch (RuntimeException ex)
		{
			DataSetException dex = new DataSetException(ex);

			throw dex;
		}
	}

	/**
	 * Removes a row from the collection.
	 * 
	 * @param row
	 */
	public void removeRow(DataRow row)
	{
		try
		{
			validRows.remove(row);
			// The row is detached even when it was not in this table's list.
			row.setDataTable(null);
		}
		catch (DataSetException dex)
		{
			throw dex;
		}
		catch (RuntimeException ex)
		{
			DataSetException dex = new DataSetException(ex);

			throw dex;
		}
	}

	/**
	 * Reset the table, removing all columns and rows
	 * 
	 */
	public void reset()
	{
		try
		{
			// Unlike clear, this also drops the schema.
			columns.clear();
			for (DataRow dr : validRows)
			{
				dr.clear();
			}
			validRows.clear();
		}
		catch (DataSetException dex)
		{
			throw dex;
		}
		catch (RuntimeException ex)
		{
			DataSetException dex = new DataSetException(ex);

			throw dex;
		}
	}

	/**
	 * Sort rows inside the table by field names in asc or desc order
	 * 
	 * @param sort
	 *            comma separated column names
	 * @param dir
	 */
	public void sortRow(String sort, int dir)
	{
		try
		{
			if (sort == null || sort.length() == 0)
				return;
			// Names are trimmed, so "a, b" works. An empty segment, as in "a,,b", becomes "" and
			// must match a column name.
			String[] cols = sort.split(",");
			int colsCnt = cols.length;
			for (int i = 0; i < colsCnt; i++)
			{
				cols[i] = cols[i].trim();
			}
			for (int i = 0; i < colsCnt; i++)
			{
				if (!isExistColumn(cols[i]))
				{
					throw new DataColumnNotFoundException(null, cols[i], name);
				}
			}
			// Every name is checked before anything is reordered, so an unknown column leaves the
			// row order unchanged.
			DataRow[] sortedRows = createSortedRowArray(cols, dir);
			validRows.clear();
			validRows.addAll(Arrays.asList(sortedRows));
		}
		catch (DataSetException dex)
		{
			throw dex;
		}
		catch (RuntimeException ex)
		{
			DataSetException dex = new DataSetException(ex);

			throw dex;
		}
	}

	private DataRow[] createSortedRowArray(String[] cols, int dir)
	{
		DataRow tmp = null;
		int compareRowRlt = 0;

		try
		{
			// Simple exchange sort
			int rowCount = validRows.size();
			DataRow[] sortedRows = new DataRow[rowCount];
			validRows.toArray(sortedRows);
			// This exchange sort makes n(n-1)/2 comparisons, for example 4950 for 100 rows. It is
			// not stable: [B1, B2, A] ascending becomes [A, B2, B1].
			for (int i = 0; i < rowCount - 1; i++)
			{
				for (int j = i + 1; j < rowCount; j++)
				{
					compareRowRlt = compareRow(sortedRows[i], sortedRows[j], cols);
					// A dir that is neither ASC nor DESC never swaps, so the order stays as it
					// was.
					if ((dir == SortDirection.ASC && compareRowRlt > 0)
							|| (dir == SortDirection.DESC && compareRowRlt < 0))
					{

						// swap the two rows
						tmp = sortedRows[j];
						sortedRows[j] = sortedRows[i];
						sortedRows[i] = tmp;
					}
				}
			}

			return sortedRows;
		}
		catch (DataSetException dex)
		{
			throw dex;
		}
		catch (RuntimeException ex)
		{
			DataSetException dex = new DataSetException(ex);

			throw dex;
		}
	}

	private int compareRow(DataRow row1, DataRow row2, String[] cols)
	{
		// A column type with no branch below makes no decision, so its values count as equal and
		// the next column is compared.
		for (int i = 0; i < cols.length; i++)
		{
			// Null sorts before non-null in ascending order, so it ends up last in descending
			// order. Two nulls count as equal, and the next column decides.
			if (row1.getObject(cols[i]) != null && row2.getObject(cols[i]) == null)
			{
				return 1; // null is before non-null
			}
			else if (row1.getObject(cols[i]) == null && row2.getObject(cols[i]) != null)
			{
				return -1; // null is before non-null
			}
			else if (row1.getObject(cols[i]) == null && row2.getObject(cols[i]) == null)
			{
				continue; // continue to compare the next column
			}
			else
			{
				// values of types BYTEARRAY and BOOLEAN are not compared
				if (getColumnDataType(cols[i]) == DataType.BYTEARRAY)
				{
					// not compared
				}
				else if (getColumnDataType(cols[i]) == DataType.BIGDECIMAL)
				{
					// Each branch casts to the class it expects. A stored value of another class
					// throws ClassCastException, which sortRow reports as a DataSetException.
					BigDecimal c1 = (BigDecimal) row1.getObject(cols[i]);
					BigDecimal c2 = (BigDecimal) row2.getObject(cols[i]);
					// BigDecimal.compareTo ignores scale, so 2.0 and 2.00 are equal here.
					int rlt = c1.compareTo(c2);
					if (rlt == 0)
					{
						continue;// continue to compare the next column
					}
					else
					{
						return rlt;
					}

				}
				else if (getColumnDataType(cols[i]) == DataType.BOOLEAN)
				{
					// not compared
				}
				else if (getColumnDataType(cols[i]) == DataType.BYTE)
				{
					Byte c1 = (Byte) row1.getObject(cols[i]);
					Byte c2 = (Byte) row2.getObject(cols[i]);
					int rlt = c1.compareTo(c2);
					if (rlt == 0)
					{
						continue;// continue to compare the next column
					}
					else
					{
						return rlt;
					}
				}
				else if (getColumnDataType(cols[i]) == DataType.CHARACTER)
				{
					Character c1 = (Character) row1.getObject(cols[i]);
					Character c2 = (Character) row2.getObject(cols[i]);
					int rlt = c1.compareTo(c2);
					if (rlt == 0)
					{
						continue;// continue to compare the next column
					}
					else
					{
						return rlt;
					}

				}
				else if (getColumnDataType(cols[i]) == DataType.DOUBLE)
				{
					Double c1 = (Double) row1.getObject(cols[i]);
					Double c2 = (Double) row2.getObject(cols[i]);
					// Double.compareTo puts NaN above every other value and -0.0 below 0.0.
					int rlt = c1.compareTo(c2);
					if (rlt == 0)
					{
						continue;// continue to compare the next column
					}
					else
					{
						return rlt;
					}
				}
				else if (getColumnDataType(cols[i]) == DataType.FLOAT)
				{
					Float c1 = (Float) row1.getObject(cols[i]);
					Float c2 = (Float) row2.getObject(cols[i]);
					int rlt = c1.compareTo(c2);
					if (rlt == 0)
					{
						continue;// continue to compare the next column
					}
					else
					{
						return rlt;
					}
				}
				else if (getColumnDataType(cols[i]) == DataType.INTEGER)
				{
					Integer c1 = (Integer) row1.getObject(cols[i]);
					Integer c2 = (Integer) row2.getObject(cols[i]);
					int rlt = c1.compareTo(c2);
					if (rlt == 0)
					{
						continue;// continue to compare the next column
					}
					else
					{
						return rlt;
					}
				}
				else if (getColumnDataType(cols[i]) == DataType.LONG)
				{
					Long c1 = (Long) row1.getObject(cols[i]);
					Long c2 = (Long) row2.getObject(cols[i]);
					int rlt = c1.compareTo(c2);
					if (rlt == 0)
					{
						continue;// continue to compare the next column
					}
					else
					{
						return rlt;
					}
				}
				else if (getColumnDataType(cols[i]) == DataType.SHORT)
				{
					Short c1 = (Short) row1.getObject(cols[i]);
					Short c2 = (Short) row2.getObject(cols[i]);
					int rlt = c1.compareTo(c2);
					if (rlt == 0)
					{
						continue;// continue to compare the next column
					}
					else
					{
						return rlt;
					}
				}
				else if (getColumnDataType(cols[i]) == DataType.STRING)
				{
					String c1 = (String) row1.getObject(cols[i]);
					String c2 = (String) row2.getObject(cols[i]);
					// String.compareTo is case-sensitive, so "Z" sorts before "a".
					int rlt = c1.compareTo(c2);
					if (rlt == 0)
					{
						continue;// continue to compare the next column
					}
					else
					{
						return rlt;
					}
				}
				else if (getColumnDataType(cols[i]) == DataType.TIMESTAMP)
				{
					Timestamp c1 = (Timestamp) row1.getObject(cols[i]);
					Timestamp c2 = (Timestamp) row2.getObject(cols[i]);
					int rlt = c1.compareTo(c2);
					if (rlt == 0)
					{
						continue;// continue to compare the next column
					}
					else
					{
						return rlt;
					}
				}
				else if (getColumnDataType(cols[i]) == DataType.UBYTE)
				{
					Short c1 = (Short) row1.getObject(cols[i]);
					Short c2 = (Short) row2.getObject(cols[i]);
					int rlt = c1.compareTo(c2);
					if (rlt == 0)
					{
						continue;// continue to compare the next column
					}
					else
					{
						return rlt;
					}
				}
				else if (getColumnDataType(cols[i]) == DataType.USHORT)
				{
					Integer c1 = (Integer) row1.getObject(cols[i]);
					Integer c2 = (Integer) row2.getObject(cols[i]);
					int rlt = c1.compareTo(c2);
					if (rlt == 0)
					{
						continue;// continue to compare the next column
					}
					else
					{
						return rlt;
					}
				}
				else if (getColumnDataType(cols[i]) == DataType.UINTEGER)
				{
					Long c1 = (Long) row1.getObject(cols[i]);
					Long c2 = (Long) row2.getObject(cols[i]);
					int rlt = c1.compareTo(c2);
					if (rlt == 0)
					{
						continue;// continue to compare the next column
					}
					else
					{
						return rlt;
					}
				}
			}
		}
		// all columns are equal
		return 0;
	}

	/**
	 * 
	 * @param colName
	 * @param value
	 * @return boolean
	 * @throws DataColumnNotFoundException
	 */
	public boolean containValue(String colName, Object value)
	{
		if (!isExistColumn(colName))
			throw new DataColumnNotFoundException(null, colName, name);

		if (value == null)
			return false;

		return containValue(getColumnIndex(colName), value);
	}

	/**
	 * 
	 * @param colIndex
	 * @param value
	 * @return boolean
	 * @throws DataColumnIndexOutOfBoundsException
	 */
	public boolean containValue(int colIndex, Object value)
	{
		// The index is checked before the null test, so a bad index throws even when value is
		// null.
		if (colIndex >= columns.size() || colIndex < 0)
			throw new DataColumnIndexOutOfBoundsException(null, colIndex, name);

		if (value == null)
			return false;

		for (DataRow row : validRows)
		{
			// The match uses equals, so the type matters: Integer 1 does not match Long 1L in the
			// same column.
			if (value.equals(row.getObject(colIndex)))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the index of the first row whose specified column contains the
	 * given value, or -1 if not found.
	 * 
	 * @param colName
	 * @param value
	 * @return int
	 * @throws DataColumnNotFoundException
	 */
	public int containValueRowIdx(String colName, Object value)
	{
		if (!isExistColumn(colName))
			throw new DataColumnNotFoundException(null, colName, name);

		if (value == null)
			return -1;

		return containValueRowIdx(getColumnIndex(colName), value);
	}

	/**
	 * Returns the index of the first row whose specified column contains the
	 * given value, or -1 if not found.
	 * 
	 * @param colIndex
	 * @param value
	 * @return int
	 * @throws DataColumnIndexOutOfBoundsException
	 */
	public int containValueRowIdx(int colIndex, Object value)
	{
		if (colIndex >= columns.size() || colIndex < 0)
			throw new DataColumnIndexOutOfBoundsException(null, colIndex, name);

		if (value == null)
			return -1;

		for (int idx = 0; idx < validRows.size(); idx++)
		{
			DataRow row = validRows.get(idx);
			if (value.equals(row.getObject(colIndex)))
			{
				return idx;
			}
		}
		return -1;
	}

	/**
	 * Returns a list of rows whose specified column contains the given value.
	 * Returns null if the value is null.
	 * 
	 * @param colName
	 * @param value
	 * @return ArrayList
	 * @throws DataColumnNotFoundException
	 */
	public ArrayList<DataRow> containValueRowList(String colName, Object value)
	{
		if (!isExistColumn(colName))
			throw new DataColumnNotFoundException(null, colName, name);

		if (value == null)
			return null;

		return containValueRowList(getColumnIndex(colName), value);
	}

	/**
	 * Returns a list of rows whose specified column contains the given value.
	 * Returns null if the value is null.
	 * 
	 * @param colIndex
	 * @param value
	 * @return ArrayList
	 * @throws DataColumnIndexOutOfBoundsException
	 */
	public ArrayList<DataRow> containValueRowList(int colIndex, Object value)
	{
		if (colIndex >= columns.size() || colIndex < 0)
			throw new DataColumnIndexOutOfBoundsException(null, colIndex, name);

		// A null value gives null, but no match gives an empty list, so callers must handle both.
		if (value == null)
			return null;

		ArrayList<DataRow> rowArray = new ArrayList<DataRow>();
		for (DataRow row : validRows)
		{
			if (value.equals(row.getObject(colIndex)))
			{
				rowArray.add(row);
			}
		}
		return rowArray;
	}

	/**
	 * Returns if specified column contains all NULL values in rows.
	 * Returns false as long as at least one row has a non-NULL value in the
	 * specified column.
	 * 
	 * @param colName
	 * @return boolean
	 * @throws DataColumnNotFoundException
	 */
	public boolean isNullAll(String colName)
	{
		if (!isExistColumn(colName))
			throw new DataColumnNotFoundException(null, colName, name);

		return isNullAll(getColumnIndex(colName));
	}

	/**
	 * Returns if specified column contains all NULL values in rows.
	 * Returns false as long as at least one row has a non-NULL value in the
	 * specified column.
	 * 
	 * @param colIndex
	 * @return boolean
	 * @throws DataColumnIndexOutOfBoundsException
	 */
	public boolean isNullAll(int colIndex)
	{
		if (colIndex >= columns.size() || colIndex < 0)
		{
			throw new DataColumnIndexOutOfBoundsException(null, colIndex, name);
		}
		// A table with no rows returns true.
		for (DataRow row : validRows)
		{
			if (!row.isNull(colIndex))
				return false;
		}
		return true;
	}

	/**
	 * Clones the table's schema, without its data.
	 * 
	 * @return DataTable
	 */
	public DataTable cloneDataTable()
	{
		try
		{
			DataTable clone = new DataTable(name);
			for (DataColumn dc : columns)
			{
				// Names are already unique in this table, so addColumn cannot throw here. The
				// clone keeps the name and has no rows and no DataSet.
				clone.addColumn(dc.getName(), dc.getDataType(), dc.getDefaultValue(), dc.getDescription())
						.mergeMetaData(dc);
			}
			return clone;
		}
		catch (DataSetException dex)
		{
			throw dex;
		}
		catch (RuntimeException ex)
		{
			DataSetException dex = new DataSetException(ex);

			throw dex;
		}
	}

	/**
	 * copies the schema of the table along with its data.
	 * 
	 * @return DataTable
	 */
	public DataTable copy()
	{
		try
		{
			DataTable target = this.cloneDataTable();
			for (DataRow rowx : validRows)
			{
				// Each row is rebuilt for the target, so the copied rows belong to the new table,
				// not this one.
				target.addSameSchemaRowClone(rowx.copy(target));
			}
			return target;
		}
		catch (DataSetException dex)
		{
			throw dex;
		}
		catch (RuntimeException ex)
		{
			DataSetException dex = new DataSetException(ex);

			throw dex;
		}
	}

	/**
	 * Copies the data and optionally the schema of the specified source table,
	 * to the table.
	 * 
	 * @param sourceTable
	 * @throws DataColumnNotFoundException
	 */
	public void merge(DataTable sourceTable)
	{
		// The source table's live row list is passed, together with the default
		// add-missing-columns action.
		merge(sourceTable, sourceTable.getRowList(), MissingSchemaAction.Add);
	}

	/**
	 * Copies the data and optionally the schema of the specified source table,
	 * to the table.
	 * 
	 * @param sourceTable
	 * @param missingSchemaAction
	 * @throws DataColumnNotFoundException
	 */
	public void merge(DataTable sourceTable, int missingSchemaAction)
	{
		merge(sourceTable, sourceTable.getRowList(), missingSchemaAction);
	}

	/**
	 * Copies the data and optionally the schema of a DataTable represented by
	 * an array of dataRows, to the table.
	 * 
	 * @param sourceDataRows
	 * @param sourceSchemaTable
	 */
	@SuppressWarnings(
	{ "rawtypes" })
	public void merge(ArrayList sourceDataRows, DataTable sourceSchemaTable)
	{
		merge(sourceDataRows, sourceSchemaTable, MissingSchemaAction.Add);
	}

	/**
	 * Copies the data and optionally the schema of a DataTable represented by
	 * an array of dataRows, to the table.
	 * 
	 * @param missingSchemaAction
	 * @param sourceDataRows
	 * @param sourceSchemaTable
	 */
	@SuppressWarnings(
	{ "rawtypes", "unchecked" })
	public void merge(ArrayList sourceDataRows, DataTable sourceSchemaTable, int missingSchemaAction)
	{
		try
		{
			// Elements must be DataRow. Any other element fails with a ClassCastException, which
			// is reported as a DataSetException.
			merge(sourceSchemaTable, sourceDataRows, missingSchemaAction);
		}
		catch (DataSetException dex)
		{
			throw dex;
		}
		catch (RuntimeException ex)
		{
			DataSetException dex = new DataSetException(ex);

			throw dex;
		}
	}

	/**
	 * Pairs source columns with target columns by name, ignoring case, before any row is added.
	 * For example, with source (A, B, C), target (C, A) and the default action, B is appended as
	 * target column 2, giving the pairs 0→1, 1→2 and 2→0.
	 */
	private void merge(DataTable sourceSchemaTable, ArrayList<DataRow> sourceData, int missingSchemaAction)
	{
		try
		{
			// Find the columns in the source table that, by name, match the
			// columns in the target table.
			int sourceColumnCount = sourceSchemaTable.getColumnCount();
			String columnName;
			DataColumn sourceColumn;
			int[] sourceColumnNumbers = new int[sourceColumnCount];
			int[] targetColumnNumbers = new int[sourceColumnCount];

			int columnCountToMerge = 0;
			int targetColumnIndex;
			for (int sourceColumnNumberx = 0; sourceColumnNumberx < sourceColumnCount; sourceColumnNumberx++)
			{
				sourceColumn = sourceSchemaTable.getColumn(sourceColumnNumberx);
				columnName = sourceColumn.getName();

				targetColumnIndex = getColumnIndexOrNegative(columnName);
				if (targetColumnIndex >= 0)
				{
					// Merge the column's metadata into the current table
					columns.get(targetColumnIndex).mergeMetaData(sourceColumn);

					// And record the columns from the source table and the
					// target table that we want to merge.
					sourceColumnNumbers[columnCountToMerge] = sourceColumnNumberx;
					targetColumnNumbers[columnCountToMerge++] = targetColumnIndex;
				}
				else
				{
					switch (missingSchemaAction)
					{
						// Throwing here leaves the target half-changed: metadata already merged
						// into earlier matching columns and columns already added for earlier
						// missing ones stay. No rows are added, because rows are only copied after
						// this loop.
						case MissingSchemaAction.Error: // raise an error
						{
							throw new DataColumnNotFoundException(null, columnName, name);
						}

						case MissingSchemaAction.Ignore: // ignore the column
							break;

						// Any action other than Error or Ignore adds the column, including Add, which
						// the short overloads pass.
						default:
						{
							// If the schema for a column is missing, add it to
							// the schema of the target table.
							addColumn(columnName, sourceColumn.getDataType()).mergeMetaData(sourceColumn);

							sourceColumnNumbers[columnCountToMerge] = sourceColumnNumberx;
							// addColumn appends, so the new column is always the last index. Its
							// earlier rows in this table are padded with a null default.
							targetColumnNumbers[columnCountToMerge++] = columns.size() - 1;
							break;
						}
					}
				}
			}

			DataRow newRow;
			// Source rows are read by source column index, so each one must have the column layout
			// of sourceSchemaTable. Passing this table as its own source would iterate the same
			// list that addRow grows, which ArrayList's iterator rejects.
			for (DataRow datax : sourceData)
			{
				newRow = this.addRow();
				for (int inx = 0; inx < columnCountToMerge; inx++)
				{
					newRow.setObject(targetColumnNumbers[inx], datax.getObject(sourceColumnNumbers[inx]));
				}
			}
		}
		catch (DataSetException dex)
		{
			throw dex;
		}
		catch (RuntimeException ex)
		{
			DataSetException dex = new DataSetException(ex);

			throw dex;
		}
	}

	/**
	 * Move all rows from source table to target table.
	 * After calling this method, there're no data rows in source table.
	 * 
	 * @param sourceTable
	 * @throws DataColumnNotFoundException
	 */
	public void move(DataTable sourceTable)
	{
		move(sourceTable, MissingSchemaAction.Add);
	}

	/**
	 * Move all rows from source table to target table.
	 * After calling this method, there're no data rows in source table.
	 * 
	 * @param sourceTable
	 * @param missingSchemaAction
	 * @throws DataColumnNotFoundException
	 */
	public void move(DataTable sourceTable, int missingSchemaAction)
	{
		try
		{
			int sourceColumnCount = sourceTable.getColumnCount();
			String columnName;
			DataColumn sourceColumn;
			int[] sourceColumnNumbers = new int[sourceColumnCount];
			int[] targetColumnNumbers = new int[sourceColumnCount];

			int columnCountToMerge = 0;
			int targetColumnIndex;
			for (int sourceColumnNumberx = 0; sourceColumnNumberx < sourceColumnCount; sourceColumnNumberx++)
			{
				sourceColumn = sourceTable.getColumn(sourceColumnNumberx);
				columnName = sourceColumn.getName();

				targetColumnIndex = getColumnIndexOrNegative(columnName);
				if (targetColumnIndex >= 0)
				{
					// Merge the column's metadata into the current table
					columns.get(targetColumnIndex).mergeMetaData(sourceColumn);

					// And record the columns from the source table and the
					// target table that we want to merge.
					sourceColumnNumbers[columnCountToMerge] = sourceColumnNumberx;
					targetColumnNumbers[columnCountToMerge++] = targetColumnIndex;
				}
				else
				{
					switch (missingSchemaAction)
					{
						case MissingSchemaAction.Error: // raise an error
						{
							throw new DataColumnNotFoundException(null, columnName, name);
						}

						case MissingSchemaAction.Ignore: // ignore the column
							break;

						default:
						{
							// If the schema for a column is missing, add it to
							// the schema of the target table.
							addColumn(columnName, sourceColumn.getDataType()).mergeMetaData(sourceColumn);

							sourceColumnNumbers[columnCountToMerge] = sourceColumnNumberx;
							targetColumnNumbers[columnCountToMerge++] = columns.size() - 1;
							break;
						}
					}
				}
			}

			DataRow row = null;
			DataRow newRow;
			// Each pass takes the current first row and removes it, so the source shrinks by one
			// per pass and the rows keep their source order when appended here.
			while (sourceTable.getRowCount() > 0)
			{
				row = sourceTable.getRow(0);
				// The values are read by source column index into a new row of this table, as in
				// merge, before removeRow detaches the source row from its table.
				/*
				 * When move rows, all rows are inserted after last row 
				 */
				newRow = this.addRow();
				for (int inx = 0; inx < columnCountToMerge; inx++)
				{
					newRow.setObject(targetColumnNumbers[inx], row.getObject(sourceColumnNumbers[inx]));
				}
				sourceTable.removeRow(row);

			} //end while
		}
		catch (DataSetException dex)
		{
			throw dex;
		}
		catch (RuntimeException ex)
		{
			DataSetException dex = new DataSetException(ex);

			throw dex;
		}
	}

}
