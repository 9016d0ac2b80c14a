/*
 * Serializes a DataSet or a single DataTable into XML text laid out the way DotNetXmlDataSetReader
 * reads it. The layout is an XML declaration, a root element named after the data set, and an
 * optional inline XML Schema declaring each table and its columns. After the schema come one
 * element per row and one child element per non-null value. Names pass through
 * createXmlDataSetName, attribute values through createXmlDataSetMetaValue, and cell values
 * through createXmlTypeValue. Output is built in one StringBuilder, and any exception while
 * building it is wrapped in a DataSetException, so partial text is never returned.
 */
package dataset.converter;

import dataset.DataSet;
import dataset.DataTable;
import dataset.exception.DataSetException;
import dataset.exception.NotSupportedDataTypeException;
import dataset.type.DataType;

import java.math.BigDecimal;
import java.sql.Timestamp;

class DotNetXmlDataSetWriter
{
  public DotNetXmlDataSetWriter()
  {

  }

  public static String writeXml(DataSet dataSet)
  {
    // Includes the schema by default because the reader creates tables and columns only from
    // schema declarations. Without the schema, the reader would find no table for the rows.
    return writeXml(dataSet, true);
  }

  public static String writeXml(DataSet dataSet, boolean hasSchemaInfo)
  {
    StringBuilder strXml = new StringBuilder(2048);

    try
    {
      DataTable dt = null;
      String colDefault = null;
      String colDesc = null;
      // ds name
      String filteredName = createXmlDataSetName(dataSet.getName());

      // The declaration names no encoding, so a parser takes the text as UTF-8, which matches the
      // bytes readXml feeds it.
      strXml.append("<?xml version=\"1.0\" standalone=\"yes\"?>\r\n");
      strXml.append("<");
      strXml.append(filteredName);
      strXml.append(">\r\n");
      // The nesting below puts table declarations at element depth 6 and column declarations at
      // depth 9, the depths the reader checks.
      if(hasSchemaInfo)
      {
        strXml.append("  <xs:schema id=\"");
        strXml.append(filteredName);
        // xmlns="" keeps the row and column elements out of any default namespace, and the reader
        // uses that to tell them from schema elements.
        strXml.append("\" xmlns=\"\" xmlns:xs=\"http://www.w3.org/2001/XMLSchema\" xmlns:msdata=\"urn:schemas-microsoft-com:xml-msdata\">\r\n");
        strXml.append("    <xs:element name=\"");
        strXml.append(filteredName);
        strXml.append("\" msdata:IsDataSet=\"true\" msdata:UseCurrentLocale=\"true\">\r\n");
        strXml.append("      <xs:complexType>\r\n");
        // xs:choice with maxOccurs unbounded lets rows of any table appear any number of times
        // under the root.
        strXml.append("        <xs:choice minOccurs=\"0\" maxOccurs=\"unbounded\">\r\n");

        for(int i = 0; i < dataSet.getTableCount(); i++)
        {
          // get next table
          dt = dataSet.getTable(i);

          strXml.append("          <xs:element name=\"");
          strXml.append(createXmlDataSetName(dt.getName()));
          strXml.append("\">\r\n");
          strXml.append("            <xs:complexType>\r\n");
          strXml.append("              <xs:sequence>\r\n");

          for(int j = 0; j < dt.getColumnCount(); j++)
          {
            // A null default leaves out the default attribute. A non-null one is turned into text
            // with toString and then escaped, so a default of 5 becomes default="5".
            if(dt.getColumnDefaultValue(j) == null)
            {
              colDefault = null;
            }
            else
            {
              colDefault = createXmlDataSetMetaValue(dt.getColumnDefaultValue(j).toString());
            }

            // A null description becomes an empty string, so msdata:Caption is written for every
            // column, empty when there is no description.
            if(dt.getColumnDescription(j) == null)
            {
              colDesc = "";
            }
            else
            {
              colDesc = createXmlDataSetMetaValue(dt.getColumnDescription(j));
            }

            createColumnSchema(strXml, createXmlDataSetName(dt.getColumnName(j)), dt.getColumnDataType(j), colDefault, colDesc);
          }

          strXml.append("              </xs:sequence>\r\n");
          strXml.append("            </xs:complexType>\r\n");
          strXml.append("          </xs:element>\r\n");
        }

        strXml.append("        </xs:choice>\r\n");
        strXml.append("      </xs:complexType>\r\n");
        strXml.append("    </xs:element>\r\n");
        strXml.append("  </xs:schema>\r\n");
      }

      // write data
      int colCount = 0;
      String tblName = null;
      Object value = null;
      int colType = 0;
      String colName = null;

      // Rows are written only after the whole schema, one table after another, in table index
      // order.
      for(int i = 0; i < dataSet.getTableCount(); i++)
      {
        // get next table
        dt = dataSet.getTable(i);

        colCount = dt.getColumnCount();
        tblName = createXmlDataSetName(dt.getName());

        for(int j = 0; j < dt.getRowCount(); j++)
        {
          strXml.append("  <");
          strXml.append(tblName);
          strXml.append(">\r\n");

          for(int k = 0; k < colCount; k++)
          {
            value = dt.getRow(j).getObject(k);
            colType = dt.getColumnDataType(k);
            colName = createXmlDataSetName(dt.getColumnName(k));

            // A null value gets no element at all. The schema marks every column minOccurs="0",
            // and the reader makes no setObject call for a column it never sees.
            if(value != null)
            {
              strXml.append("    <");
              strXml.append(colName);
              strXml.append(">");

              strXml.append(createXmlTypeValue(colType, value));

              strXml.append("</");
              strXml.append(colName);
              strXml.append(">\r\n");
            }
          }
          strXml.append("  </");
          strXml.append(tblName);
          strXml.append(">\r\n");
        }
      }

      strXml.append("</");
      strXml.append(filteredName);
      strXml.append(">");
    }
    catch(Exception ex)
    {
      // Unsupported column types, failed casts and null names all end here, so callers see only
      // DataSetException.
      throw new DataSetException(ex);
    }

    return strXml.toString();
  }

  /**
   * Uses the same layout as the DataSet version, except that the root is always named DATASET and
   * the schema is always written.
   */
  public static String writeXml(DataTable dataTable)
  {
    StringBuilder strXml = new StringBuilder(2048);

    try
    {
      // ds name
      String filteredName = "DATASET";

      strXml.append("<?xml version=\"1.0\" standalone=\"yes\"?>\r\n");
      strXml.append("<");
      strXml.append(filteredName);
      strXml.append(">\r\n");
      strXml.append("  <xs:schema id=\"");
      strXml.append(filteredName);
      strXml.append("\" xmlns=\"\" xmlns:xs=\"http://www.w3.org/2001/XMLSchema\" xmlns:msdata=\"urn:schemas-microsoft-com:xml-msdata\">\r\n");
      strXml.append("    <xs:element name=\"");
      strXml.append(filteredName);
      strXml.append("\" msdata:IsDataSet=\"true\" msdata:UseCurrentLocale=\"true\">\r\n");
      strXml.append("      <xs:complexType>\r\n");
      strXml.append("        <xs:choice minOccurs=\"0\" maxOccurs=\"unbounded\">\r\n");

      String colDefault = null;
      String colDesc = null;

      strXml.append("          <xs:element name=\"");
      strXml.append(createXmlDataSetName(dataTable.getName()));
      strXml.append("\">\r\n");
      strXml.append("            <xs:complexType>\r\n");
      strXml.append("              <xs:sequence>\r\n");

      for(int j = 0; j < dataTable.getColumnCount(); j++)
      {
        if(dataTable.getColumnDefaultValue(j) == null)
        {
          colDefault = null;
        }
        else
        {
          colDefault = createXmlDataSetMetaValue(dataTable.getColumnDefaultValue(j).toString());
        }

        if(dataTable.getColumnDescription(j) == null)
        {
          colDesc = "";
        }
        else
        {
          colDesc = createXmlDataSetMetaValue(dataTable.getColumnDescription(j));
        }

        createColumnSchema(strXml, createXmlDataSetName(dataTable.getColumnName(j)), dataTable.getColumnDataType(j), colDefault, colDesc);
      }

      strXml.append("              </xs:sequence>\r\n");
      strXml.append("            </xs:complexType>\r\n");
      strXml.append("          </xs:element>\r\n");
      strXml.append("        </xs:choice>\r\n");
      strXml.append("      </xs:complexType>\r\n");
      strXml.append("    </xs:element>\r\n");
      strXml.append("  </xs:schema>\r\n");

      // write data
      int colCount = 0;
      String tblName = null;
      Object value = null;
      int colType = 0;
      String colName = null;

      colCount = dataTable.getColumnCount();
      tblName = createXmlDataSetName(dataTable.getName());

      for(int j = 0; j < dataTable.getRowCount(); j++)
      {
        strXml.append("  <");
        strXml.append(tblName);
        strXml.append(">\r\n");

        for(int k = 0; k < colCount; k++)
        {
          value = dataTable.getRow(j).getObject(k);
          colType = dataTable.getColumnDataType(k);
          colName = createXmlDataSetName(dataTable.getColumnName(k));

          if(value != null)
          {
            strXml.append("    <");
            strXml.append(colName);
            strXml.append(">");

            strXml.append(createXmlTypeValue(colType, value));

            strXml.append("</");
            strXml.append(colName);
            strXml.append(">\r\n");
          }
        }
        strXml.append("  </");
        strXml.append(tblName);
        strXml.append(">\r\n");
      }

      strXml.append("</");
      strXml.append(filteredName);
      strXml.append(">");
    }
    catch(Exception ex)
    {
      throw new DataSetException(ex);
    }

    return strXml.toString();
  }

  /**
   * Appends one column declaration inside the table's xs:sequence. Each optional attribute is
   * added by first closing the previous attribute's quote, so the quote opened after name=" is
   * closed by whichever append comes last. For example, a non-CHARACTER column ID with an empty
   * caption and no default gives name="ID" msdata:Caption="", then its type attribute, then
   * minOccurs="0" />.
   */
  private static void createColumnSchema(StringBuilder strXmlBuffer, String colName, int colType, String colDefault, String colDesc)
  {
    try
    {
      String xmlDataType = DataTypeConverter.convertColDataTypeToXSDDataType(colType);

      // CHARACTER gets an inline simpleType that restricts the base type to length 1, in place of a
      // type attribute.
      if(colType == DataType.CHARACTER)
      {
        strXmlBuffer.append("                <xs:element name=\"");
        strXmlBuffer.append(colName);
        if(colDesc != null)
        {
          strXmlBuffer.append("\" msdata:Caption=\"");
          strXmlBuffer.append(colDesc);
        }
        if(colDefault != null)
        {
          strXmlBuffer.append("\" default=\"");
          strXmlBuffer.append(colDefault);
        }
        strXmlBuffer.append("\" minOccurs=\"0\">\r\n");
        strXmlBuffer.append("                  <xs:simpleType>\r\n");
        strXmlBuffer.append("                    <xs:restriction base=\"");
        strXmlBuffer.append(xmlDataType);
        strXmlBuffer.append("\">\r\n");
        strXmlBuffer.append("                      <xs:length value=\"1\" />\r\n");
        strXmlBuffer.append("                    </xs:restriction>\r\n");
        strXmlBuffer.append("                  </xs:simpleType>\r\n");
        strXmlBuffer.append("                </xs:element>\r\n");
      }
      else
      {
        strXmlBuffer.append("                <xs:element name=\"");
        strXmlBuffer.append(colName);
        if(colDesc != null)
        {
          strXmlBuffer.append("\" msdata:Caption=\"");
          strXmlBuffer.append(colDesc);
        }
        strXmlBuffer.append("\" type=\"");
        strXmlBuffer.append(xmlDataType);
        if(colDefault != null)
        {
          strXmlBuffer.append("\" default=\"");
          strXmlBuffer.append(colDefault);
        }
        strXmlBuffer.append("\" minOccurs=\"0\" />\r\n");
      }
    }
    catch(NotSupportedDataTypeException ex)
    {
      // Rethrown unchanged, and writeXml's own catch then wraps it in a DataSetException.
      throw ex;
    }
  }

  private static String createXmlDataSetName(String name)
  {
    // "$" is escaped because replaceAll takes a regex. For example, "A$B" becomes "A_x0024_B", and
    // the reader maps it back to "$" in names it reads.
    return name.replaceAll("\\$", "_x0024_");
  }

  private static String createXmlDataSetMetaValue(String value)
  {
    // Escapes a value for use inside a double-quoted attribute. "&" is replaced first so the
    // entities added afterwards are not escaped again. For example, a<"b" becomes
    // a&lt;&quot;b&quot;. Callers must not pass null.
    if(value.length() > 0)
    {
      value = value.replaceAll("&", "&amp;");
      value = value.replaceAll("\"", "&quot;");
      value = value.replaceAll("<", "&lt;");
      value = value.replaceAll(">", "&gt;");
    }

    return value;
  }

  /**
   * Escapes text for element content, where quotes need no escaping, and replaces characters that
   * XML 1.0 cannot hold. For example, a<b&c becomes a&lt;b&amp;c. Null or empty input is returned
   * as is.
   */
  private static String createXmlDataSetValue(String value)
  {
    if(value == null || value.length() <= 0)
    {
      return value;
    }

    int len = value.length();
    StringBuilder sb = new StringBuilder(len);
    char cur = 0;

    for(int i = 0; i < len; i++)
    {
      // Checks work on UTF-16 units. Surrogate halves lie in 0xD800 to 0xDFFF, outside both plain
      // ranges, so one is kept only when the neighbouring unit completes its pair. 0xFFFE and
      // 0xFFFF become "?".
      cur = value.charAt(i);

      if(cur == '&')
      {
        sb.append("&amp;");
      }
      else if(cur == '<')
      {
        sb.append("&lt;");
      }
      else if(cur == '>')
      {
        sb.append("&gt;");
      }
      else if(cur == 0x9 || cur == 0xA || cur == 0xD || 
        (cur >= 0x20 && cur <= 0xD7FF) || 
        (cur >= 0xE000 && cur <= 0xFFFD) || 
        (i + 1 < len && Character.isSurrogatePair(cur, value.charAt(i + 1))) || 
        (i > 0 && Character.isSurrogatePair(value.charAt(i - 1), cur)))
      {
        // character allowed in XML; one above 0xFFFF is kept as both halves of its surrogate pair
        sb.append(cur);
      }
      else
      {
        // Characters XML does not allow, such as 0x01, are replaced with "?", and so is a
        // surrogate half without its partner.
        sb.append("?");
      }
    }

    return sb.toString();
  }

  /**
   * Byte arrays and timestamps take the converter's XSD forms and skip escaping. Every other value
   * is turned into text and escaped. A value whose class doesn't match its column type fails the
   * cast, and that exception reaches writeXml.
   */
  private static String createXmlTypeValue(int colType, Object value) throws Exception
  {
    try
    {
      String xmlValue = "";

      if(colType == DataType.BYTEARRAY)
      {
        xmlValue = DataTypeConverter.convertJavaByteArrayToXSDBase64Binary((byte[])value);
      }
      else if(colType == DataType.TIMESTAMP)
      {
        xmlValue = DataTypeConverter.convertJavaTimeStampToXSDDateTime((Timestamp)value);
      }
      else if(colType == DataType.BIGDECIMAL)
      {
        // toPlainString avoids exponent notation, so a BigDecimal of 1E+3 is written as 1000.
        xmlValue = createXmlDataSetValue(((BigDecimal)value).toPlainString());
      }
      else
      {
        xmlValue = createXmlDataSetValue(value.toString());
      }

      return xmlValue;
    }
    catch(Exception e)
    {
      throw e;
    }
  }
}
