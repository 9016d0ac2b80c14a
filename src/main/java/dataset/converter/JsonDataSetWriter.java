/*
 * Serializes a DataSet to a JSON object with one key per table, each mapped to an array of row
 * objects keyed by column name. writeJson walks tables, rows and columns in index order and puts a
 * comma before every item except the first. createJsonTypeValue renders each non-null value, and
 * escapeJsonString escapes keys and string values. Any failure is wrapped in a DataSetException.
 */
package dataset.converter;

import dataset.DataSet;
import dataset.DataTable;
import dataset.exception.DataSetException;
import dataset.type.DataType;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;

class JsonDataSetWriter
{
  public JsonDataSetWriter()
  {

  }

  public static String writeJson(DataSet dataSet)
  {
    StringBuilder strJson = new StringBuilder(2048);

    try
    {
      DataTable dt = null;

      int colCount = 0;
      String tblName = null;
      Object value = null;
      int colType = 0;
      String colName = null;

      strJson.append("{");

      for(int i = 0; i < dataSet.getTableCount(); i++)
      {
        // get next table
        dt = dataSet.getTable(i);

        colCount = dt.getColumnCount();
        tblName = dt.getName();

        // For tables A and B with one row each, the output is {"A":[{...}],"B":[{...}]}. A table
        // with no rows gives an empty array.
        strJson.append(String.format("%s\"%s\":[", ( i > 0 ? "," : ""), escapeJsonString(tblName)));

        for(int j = 0; j < dt.getRowCount(); j++)
        {
          strJson.append(String.format("%s{", ( j > 0 ? "," : "")));

          for(int k = 0; k < colCount; k++)
          {
            value = dt.getRow(j).getObject(k);
            colType = dt.getColumnDataType(k);
            colName = dt.getColumnName(k);

            strJson.append(String.format("%s\"%s\":", ( k > 0 ? "," : ""), escapeJsonString(colName)));

            // A null value is written as JSON null, so every row object has a key for every
            // column.
            if(value == null)
            {
              strJson.append("null");
            }
            else
            {
              strJson.append(createJsonTypeValue(colType, value));
            }
          }

          strJson.append("}");
        }

        strJson.append("]");
      }

      strJson.append("}");
    }
    catch(Exception ex)
    {
      throw new DataSetException(ex);
    }

    return strJson.toString();
  }

  private static String createJsonTypeValue(int colType, Object value) throws Exception
  {
    try
    {
      String jsonValue = "";

      // These numeric types are written bare as their toString text, so 42 stays 42, unquoted.
      if(colType == DataType.DOUBLE || 
        colType == DataType.FLOAT || 
        colType == DataType.INTEGER || 
        colType == DataType.LONG || 
        colType == DataType.SHORT || 
        colType == DataType.UINTEGER || 
        colType == DataType.USHORT)
      {
        jsonValue = value.toString();
      }
      else if(colType == DataType.BYTEARRAY)
      {
        jsonValue = new Base64().encode((byte[])value);
      }
      else if(colType == DataType.TIMESTAMP)
      {
        // Uses millisecond precision and no zone offset, in the JVM's default time zone.
        jsonValue = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").format((Timestamp)value);
      }
      else if(colType == DataType.BIGDECIMAL)
      {
        // BigDecimal keeps its exact digits without an exponent, and it is still quoted by the
        // check below.
        jsonValue = ((BigDecimal)value).toPlainString();
      }
      else
      {
        jsonValue = value.toString();
      }
      
      // Every type outside the numeric list, including BigDecimal, byte arrays and timestamps,
      // ends up as a quoted, escaped JSON string.
      if(colType != DataType.DOUBLE && 
        colType != DataType.FLOAT && 
        colType != DataType.INTEGER && 
        colType != DataType.LONG && 
        colType != DataType.SHORT && 
        colType != DataType.UINTEGER && 
        colType != DataType.USHORT)
      {
        jsonValue = String.format("\"%s\"", escapeJsonString(jsonValue));
      }

      return jsonValue;
    }
    catch(Exception e)
    {
      throw e;
    }
  }

  // escapes quotes, backslashes and control characters inside a JSON string value or key
  private static String escapeJsonString(String value)
  {
    StringBuilder sb = new StringBuilder(value.length());
    for(int i = 0; i < value.length(); i++)
    {
      char cur = value.charAt(i);
      if(cur == '"' || cur == '\\')
      {
        sb.append('\\').append(cur);
      }
      else if(cur < 0x20)
      {
        sb.append(String.format("\\u%04x", (int)cur));
      }
      else
      {
        sb.append(cur);
      }
    }
    return sb.toString();
  }
}
