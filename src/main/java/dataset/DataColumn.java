package dataset;

import dataset.exception.DataSetException;
import dataset.type.DataType;

import java.io.Serializable;

/**
 * <p>
 * Title: CDAP Data Set DataColumn class.
 * </p>
 * <p>
 * Description: This class implements a column of data for the CDAP.
 * </p>
 */

public class DataColumn implements Serializable
{

  /**
   * Changing this value makes previously serialized instances unreadable.
   */
  private static final long serialVersionUID = 777773L;

  /**
   * The DataTable that this DataColumn belongs too. If this Column is not part of a
   * DataTable it will be set to null.
   */
  private DataTable dataTable = null;

  /**
   * The name of this column. If unknown will be set to null.
   */
  private String name = null;

  /**
   * The data type of this column.
   */
  private int dataType = 0;

  /**
   * The maximum size as indicated by the DBMS. A value equal to Integer.MIN_VALUE
   * represents an undefined or indeterminate value.
   */
  private int displaySize = Integer.MIN_VALUE;

  /**
   * The precision as indicated by the DBMS. A value equal to Integer.MIN_VALUE
   * represents an undefined or indeterminate value.
   */
  private int precision = Integer.MIN_VALUE;

  /**
   * The scale as indicated by the DBMS. A value equal to Integer.MIN_VALUE represents
   * an undefined or indeterminate value.
   */
  private int scale = Integer.MIN_VALUE;

  /**
   * The SQL type as indicated by the DBMS. A value equal to Integer.MIN_VALUE
   * represents an undefined or indeterminate value.
   */
  private int sqlType = Integer.MIN_VALUE;

  /**
   * The default value for this column if none is given. If default is unknown will be
   * set to null.
   */
  private Object defaultValue = null;

  /**
   * Description of the column. If no description is available, will be set to empty
   * String.
   */
  private String description = "";

  /**
   * Get the display size.
   * 
   * @return The displaySize value.
   */
  public int getDisplaySize()
  {
    return displaySize;
  }

  /**
   * Set the display size.
   * 
   * @param displaySize The displaySize to set.
   */
  public void setDisplaySize(final int displaySize)
  {
    this.displaySize = displaySize;
  }

  /**
   * Get the precision value.
   * 
   * @return The precision value.
   */
  public int getPrecision()
  {
    return precision;
  }

  /**
   * Set the precision value.
   * 
   * @param precision The precision to set.
   */
  public void setPrecision(final int precision)
  {
    this.precision = precision;
  }

  /**
   * Get the scale value.
   * 
   * @return The scale value.
   */
  public int getScale()
  {
    return scale;
  }

  /**
   * Set the scale value.
   * 
   * @param scale The scale to set.
   */
  public void setScale(final int scale)
  {
    this.scale = scale;
  }

  /**
   * Get the sqlType value.
   * 
   * @return Returns the sqlType value.
   */
  public int getSqlType()
  {
    return sqlType;
  }

  /**
   * @param sqlType The sqlType to set.
   */
  public void setSqlType(final int sqlType)
  {
    this.sqlType = sqlType;
  }

  /**
   * Copy the metadata values of the given column that are defined (not
   * Integer.MIN_VALUE) into this column.
   * 
   * @param dataCol The column to take the metadata from.
   */
  public void mergeMetaData(final DataColumn dataCol)
  {
    // Integer.MIN_VALUE marks an undefined value, so undefined values in the source never
    // overwrite defined ones here, while defined ones always replace the current value. For
    // example, with this precision at 10, a source precision of Integer.MIN_VALUE leaves 10 and a
    // source precision of 5 gives 5. Name, data type, default value and description are never
    // merged. A null dataCol fails with a NullPointerException.
    if (dataCol.getDisplaySize() != Integer.MIN_VALUE)
    {
      this.setDisplaySize(dataCol.getDisplaySize());
    }
    if (dataCol.getPrecision() != Integer.MIN_VALUE)
    {
      this.setPrecision(dataCol.getPrecision());
    }
    if (dataCol.getScale() != Integer.MIN_VALUE)
    {
      this.setScale(dataCol.getScale());
    }
    if (dataCol.getSqlType() != Integer.MIN_VALUE)
    {
      this.setSqlType(dataCol.getSqlType());
    }
  }

  /**
   * Protected constructor for use of other dataSet objects.
   */
  protected DataColumn(final DataTable dt, final String colName, final int colDataType, final Object defaultValue, final String description)
  {
    super();
    try
    {
      this.dataTable = dt;
      this.name = colName;
      this.dataType = colDataType;
      // The default is converted to the column's data type here, so a default that cannot be
      // converted stops the column from being created.
      this.defaultValue = DataType.convertFromObject(colDataType, defaultValue);
      this.description = description;
    }
    catch (final DataSetException dex)
    {
      // Caught first so a DataSetException from the conversion passes through as is; the
      // RuntimeException clause below would otherwise wrap it a second time.
      throw dex;
    }
    catch (final RuntimeException ex)
    {
      // Any other runtime failure during construction is wrapped, so callers only have to handle
      // DataSetException.
      final DataSetException dex = new DataSetException(ex);
      throw dex;
    }
  }

  /**
   * Get the column name for this column.
   * 
   * @return The column name or null if no column name was passed when instantiated.
   */
  public String getName()
  {
    return this.name;
  }

  /**
   * Set the column name for this column.
   * 
   * @param newColName The new column name.
   */
  public void setName(final String newColName)
  {
    this.name = newColName;
  }

  /**
   * Get the data type value for this column.
   * 
   * @return The data type value.
   */
  public int getDataType()
  {
    return this.dataType;
  }

  /**
   * Get the dataTable that this DataColumn belongs too or if not a member of a
   * DataTable then null.
   * 
   * @return The dataTable that this DataColumn belongs too or if not a member of a
   * DataTable then null.
   */
  public DataTable getDataTable()
  {
    return this.dataTable;
  }

  /**
   * Get the default value for this column.
   * 
   * @return The default value for this column or null if unknown.
   */
  public Object getDefaultValue()
  {
    return this.defaultValue;
  }

  /**
   * Returns the description of the column.
   * 
   * @return The description of the column.
   */
  public String getDescription()
  {
    return this.description;
  }

  /**
   * Set the default value for this column.
   * 
   * @param defaultValue The default value to be set.
   */
  public void setDefaultValue(final Object defaultValue)
  {
    try
    {
      // Converted against the current data type, which has no setter and so never changes after
      // construction. The field is only assigned after a successful conversion, so on failure the
      // previous default stays in place.
      this.defaultValue = DataType.convertFromObject(this.dataType, defaultValue);
    }
    catch (final DataSetException dex)
    {
      throw dex;
    }
    catch (final RuntimeException ex)
    {
      final DataSetException dex = new DataSetException(ex);
      throw dex;
    }
  }

  /**
   * Set the description of the column.
   * 
   * @param description The description of the column.
   */
  public void setDescription(final String description)
  {
    this.description = description;
  }
}
