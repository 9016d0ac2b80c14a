package dataset.converter;

import dataset.DataSet;
import dataset.DataTable;
import dataset.exception.DataSetException;

/**
 * Json Dataset Converter.
 * <br>Used to parse DataSet and DataTable objects to JSON<br>
 * 
 */
public class JsonDataSetConverter
{
  /**
   * Convert function from {@link DataSet} to JSON format
   *
   * @param ds DataSet object
   * @return String JSON format string
   */
  public static String convertFromDataSet(DataSet ds)
  {
    // A DataSetException passes through unchanged, and other runtime exceptions are wrapped in
    // one, so callers handle a single exception type.
    try
    {
      return JsonDataSetWriter.writeJson(ds);
    }
    catch(DataSetException dex)
    {
      throw dex;
    }
    catch(RuntimeException ex)
    {
      DataSetException dex = new DataSetException(ex);
      throw dex;
    }
  }

  /**
   * Convert function from {@link DataTable} to JSON format
   * 
   * @param dt DataTable object
   * @return String JSON format string
   */
  public static String convertFromDataTable(DataTable dt)
  {
    try
    {
      // A copy of the table is wrapped in a new DataSet, so dt keeps the DataSet it had and the
      // JSON is an object whose only key is the table's name.
      DataSet ds = new DataSet();
      ds.addTable(dt.copy());
      
      return JsonDataSetWriter.writeJson(ds);
    }
    catch(DataSetException dex)
    {
      throw dex;
    }
    catch(RuntimeException ex)
    {
      DataSetException dex = new DataSetException(ex);
      throw dex;
    }
  }
}
