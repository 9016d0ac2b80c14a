/*
 * Rebuilds a DataSet from the XML text that DotNetXmlDataSetWriter produces, using a SAX parser
 * that calls back into this handler. Each start and end callback tracks nesting depth in
 * elementLevel. From that depth and the namespace, it decides whether the element names the data
 * set, declares a table or column in the inline XML Schema, starts a row, or carries a column
 * value. Text is collected only while a column value is open, and it is converted and stored when
 * that element closes. Every failure, including parser warnings, is recorded in exceptions and
 * makes readXml throw once parsing returns.
 */
package dataset.converter;

import dataset.DataRow;
import dataset.DataSet;
import dataset.DataTable;
import dataset.exception.DataSetException;
import dataset.type.DataType;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

class DotNetXmlDataSetReader extends DefaultHandler
{
  private DataSet dataSet = null;
  /**
   * Depth of the element being handled. It is incremented on each start and decremented in
   * endElement's finally, so the root is 1, a row element 2 and its column elements 3.
   */
  private int elementLevel = 0;
  /**
   * Table most recently added from the schema. Column declarations at depth 9 are added to it, so
   * a table's columns must follow its own declaration.
   */
  private String curTblNameForSchema = null;
  private DataTable curDataTable = null;
  private DataRow curDataRow = null;
  /**
   * Empty outside a column element. characters() collects text only while this holds a name, which
   * keeps the whitespace between rows and columns out of values.
   */
  private String curColName = "";
  private StringBuilder curColValue = null;
  private boolean parseSuccess = true;
  private ArrayList<Exception> exceptions = null;

  public DotNetXmlDataSetReader(DataSet ds)
  {
    dataSet = ds;
    // Clears the data set at once, so its previous tables are gone even before readXml is called.
    prepareReadXml();
  }

  private void prepareReadXml()
  {
    dataSet.reset();
    dataSet.setName("");

    elementLevel = 0;
    curTblNameForSchema = null;
    curDataTable = null;
    curDataRow = null;
    curColName = "";
    curColValue = null;
    parseSuccess = true;
    exceptions = new ArrayList<>();
  }

  public void readXml(String strXml)
  {
    try
    {
      // Resets state on every call, so one reader can run several readXml calls, each replacing
      // the data set's contents.
      prepareReadXml();

      InputSource is = new InputSource(new ByteArrayInputStream(strXml.getBytes(StandardCharsets.UTF_8)));
      SAXParserFactory spf = SAXParserFactory.newInstance();
      // Namespace awareness is required because startElement tells schema elements from data
      // elements by namespace URI. The writer's xmlns="" keeps data elements out of any namespace.
      spf.setNamespaceAware(true);
      // do not resolve external entities or DTDs
      spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
      spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      spf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      SAXParser sp = spf.newSAXParser();
      sp.parse(is, this);
    }
    catch(Exception ex)
    {
      parseSuccess = false;
      exceptions.add(ex);
    }

    // Exceptions caught in the callbacks do not stop the parse; they only clear parseSuccess. The
    // throw happens here, and the details are left in getExceptions().
    if(parseSuccess == false)
    {
      throw new DataSetException(null);
    }
  }

  @Override
  public void characters(char[] ch, int start, int length)
  {
    // SAX may deliver one text node in several calls, so the pieces are appended rather than
    // assigned.
    if(curColName != null && curColName.length() != 0)
    {
      if(curColValue == null) curColValue = new StringBuilder(1024);
      curColValue.append(ch, start, length);
    }
  }

  @Override
  public void ignorableWhitespace(char[] ch, int start, int length)
  {
    return;
  }

  private String readXmlDataSetName(String name)
  {
    // Undoes the writer's mapping. For example, "A_x0024_B" becomes "A$B".
    return name.replace("_x0024_", "$");
  }

  @Override
  public void startElement(String uri, String localName, String qName, Attributes atts)
  {
    try
    {
      elementLevel++;

      if(elementLevel == 1 && uri.length() == 0)
      {
        dataSet.setName(readXmlDataSetName(localName));
      }
      else if(elementLevel != 1 && uri.equals("http://www.w3.org/2001/XMLSchema"))
      {
        // Schema depths follow the writer's layout: root 1, xs:schema 2, data set xs:element 3,
        // xs:complexType 4, xs:choice 5, table xs:element 6, xs:complexType 7, xs:sequence 8,
        // column xs:element 9.
        if(elementLevel == 3)
        {
          if(qName.equals("xs:element"))
          {
          }
        }
        else if(elementLevel == 6)
        {
          // The qName test needs the prefix to be exactly xs, as the writer declares it.
          if(qName.equals("xs:element"))
          {
            String tblName = readXmlDataSetName(atts.getValue("name"));
            // A table already in the data set is not added again, and curTblNameForSchema then
            // keeps its previous value.
            if(dataSet.isExistTable(tblName) == false)
            {
              dataSet.addTable(tblName);
              curTblNameForSchema = tblName;
            }
          }
        }
        else if(elementLevel == 9)
        {
          if(qName.equals("xs:element"))
          {
            // The column type comes from the type and msdata:DataType attributes. Default and
            // caption are passed as read, so a missing attribute arrives as null.
            dataSet.getTable(curTblNameForSchema).addColumn(readXmlDataSetName(atts.getValue("name")), DataTypeConverter.convertXSDDataTypeToColDataType(atts.getValue("type"), atts.getValue("msdata:DataType")), atts.getValue("default"), atts.getValue("msdata:Caption"));
          }
        }
      }
      else if(elementLevel != 1 && uri.length() == 0)
      {
        if(elementLevel == 2)
        {
          // Each depth-2 data element appends a new row to the table it names, so rows keep
          // document order.
          curDataTable = dataSet.getTable(readXmlDataSetName(localName));
          curDataRow = curDataTable.addRow();
        }
        else if(elementLevel == 3)
        {
          curColName = readXmlDataSetName(localName);
          // Cleared so that a column with no text is read as empty and does not keep the previous
          // column's text.
          curColValue = null;
        }
      }
    }
    catch(Exception ex)
    {
      parseSuccess = false;
      exceptions.add(ex);
    }
  }

  @Override
  public void endElement(String uri, String localName, String qName)
  {
    try
    {
      if(elementLevel == 1 && uri.length() == 0)
      {
      }
      else if(elementLevel != 1 && uri.equals("http://www.w3.org/2001/XMLSchema"))
      {
        if(elementLevel == 3)
        {
          if(qName.equals("xs:element"))
          {
          }
        }
        else if(elementLevel == 6)
        {
          if(qName.equals("xs:element"))
          {
          }
        }
        else if(elementLevel == 9)
        {
          if(qName.equals("xs:element"))
          {
          }
        }
      }
      else if(elementLevel != 1 && uri.length() == 0)
      {
        // endElement runs before elementLevel is decremented, so depth 3 here is the closing tag
        // of a column value.
        if(elementLevel == 3)
        {
          int curColDataType = curDataTable.getColumnDataType(curColName);
          if(curColDataType == DataType.TIMESTAMP)
          {
            // An empty element leaves curColValue null, and the conversion then receives an empty
            // string.
            if(curColValue != null)
              curDataRow.setObject(curColName, DataTypeConverter.convertXSDDateTimeToJavaTimeStamp(curColValue.toString()));
            else
              curDataRow.setObject(curColName, DataTypeConverter.convertXSDDateTimeToJavaTimeStamp(""));
          }
          else if(curColDataType == DataType.BYTEARRAY)
          {
            if(curColValue != null)
              curDataRow.setObject(curColName, DataTypeConverter.convertXSDBase64BinaryToJavaByteArray(curColValue.toString()));
            else
              curDataRow.setObject(curColName, DataTypeConverter.convertXSDBase64BinaryToJavaByteArray(""));
          }
          else
          {
            if(curColValue != null)
              curDataRow.setObject(curColName, curColValue.toString());
            else
              curDataRow.setObject(curColName, "");
          }

          // Clearing the name stops characters() from collecting the whitespace after the closing
          // tag.
          curColName = "";
          curColValue = null;
        }
      }
    }
    catch(Exception ex)
    {
      parseSuccess = false;
      exceptions.add(ex);
    }
    finally
    {
      // Decremented in finally so the depth stays in step with the document even when handling an
      // element throws.
      elementLevel--;
    }
  }

  @Override
  public void error(SAXParseException exception)
  {
    parseSuccess = false;
    exceptions.add(exception);
  }

  @Override
  public void fatalError(SAXParseException exception)
  {
    parseSuccess = false;
    exceptions.add(exception);
  }

  @Override
  public void warning(SAXParseException exception)
  {
    // Warnings are treated like errors, so any warning makes readXml throw.
    parseSuccess = false;
    exceptions.add(exception);
  }

  public ArrayList<Exception> getExceptions()
  {
    return exceptions;
  }

}
