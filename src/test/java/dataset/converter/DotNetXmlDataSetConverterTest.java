/*
 * Checks DotNetXmlDataSetConverter against the .NET DataSet XML layout, where an inline xs:schema
 * declares each table's columns with type, caption and default, followed by one element per row.
 * The tests read such a document with varied dateTime forms and check that malformed XML fails.
 * They also check writing with and without the schema, including escaping, and round trips of
 * every column type from BOOLEAN to UINTEGER and of names containing '$'.
 */
package dataset.converter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import dataset.DataRow;
import dataset.DataSet;
import dataset.DataTable;
import dataset.exception.DataSetConversionException;
import dataset.type.DataType;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.time.Instant;

import org.junit.Test;

public class DotNetXmlDataSetConverterTest
{
	/**
	 * The schema declares one table, Sale, with a dateTime column captioned When, a base64 column
	 * and an int column defaulting to 3; %s receives the row elements.
	 */
	private static final String SCHEMA_AND_ROWS = "<?xml version=\"1.0\" standalone=\"yes\"?>\r\n"
			+ "<Shop>\r\n"
			+ "  <xs:schema id=\"Shop\" xmlns=\"\" xmlns:xs=\"http://www.w3.org/2001/XMLSchema\" xmlns:msdata=\"urn:schemas-microsoft-com:xml-msdata\">\r\n"
			+ "    <xs:element name=\"Shop\" msdata:IsDataSet=\"true\">\r\n"
			+ "      <xs:complexType>\r\n"
			+ "        <xs:choice minOccurs=\"0\" maxOccurs=\"unbounded\">\r\n"
			+ "          <xs:element name=\"Sale\">\r\n"
			+ "            <xs:complexType>\r\n"
			+ "              <xs:sequence>\r\n"
			+ "                <xs:element name=\"at\" msdata:Caption=\"When\" type=\"xs:dateTime\" minOccurs=\"0\" />\r\n"
			+ "                <xs:element name=\"data\" type=\"xs:base64Binary\" minOccurs=\"0\" />\r\n"
			+ "                <xs:element name=\"qty\" type=\"xs:int\" default=\"3\" minOccurs=\"0\" />\r\n"
			+ "              </xs:sequence>\r\n"
			+ "            </xs:complexType>\r\n"
			+ "          </xs:element>\r\n"
			+ "        </xs:choice>\r\n"
			+ "      </xs:complexType>\r\n"
			+ "    </xs:element>\r\n"
			+ "  </xs:schema>\r\n"
			+ "%s</Shop>";

	/**
	 * Each row omits qty, so the expected 3 can only come from the schema default.
	 */
	private static String sale(String at)
	{
		return "  <Sale>\r\n    <at>" + at + "</at>\r\n    <data>AQID</data>\r\n  </Sale>\r\n";
	}

	@Test
	public void documentWithSchemaAndRowsIsRead()
	{
		// The inputs cover a Z suffix, positive and negative offsets, fractions of one to seven
		// digits, and values with no zone.
		String[] times = { "2020-01-02T03:04:05Z", "2020-01-02T12:04:05+09:00", "2020-01-02T03:04:05.5Z",
				"2020-01-02T03:04:05.12Z", "2020-01-02T03:04:05.123-01:30", "2020-01-02T03:04:05.1234Z",
				"2020-01-02T03:04:05.1234567+00:00", "2020-01-02T03:04:05", "2020-01-02T03:04:05.25" };
		// A value without a zone is read in the default time zone, so local is that zone's offset
		// correction; in a zone at UTC+9 it is -32400000.
		long local = Timestamp.valueOf("2020-01-02 03:04:05").getTime() - Instant.parse("2020-01-02T03:04:05Z").toEpochMilli();
		// Milliseconds after 03:04:05Z for each input. 12:04:05+09:00 is the same instant (0),
		// ".12" is 120, "-01:30" adds 90 minutes (5400000) to 123, and digits beyond milliseconds
		// are cut to 123.
		long[] expected = { 0, 0, 500, 120, 123 + 5400000, 123, 123, local, local + 250 };
		StringBuilder rows = new StringBuilder();
		for (String time : times)
		{
			rows.append(sale(time));
		}

		DataSet ds = DotNetXmlDataSetConverter.convertToDataSet(String.format(SCHEMA_AND_ROWS, rows));
		assertEquals("Shop", ds.getName());
		DataTable sale = ds.getTable("Sale");
		assertEquals(DataType.TIMESTAMP, sale.getColumnDataType("at"));
		assertEquals("When", sale.getColumnDescription("at"));
		assertEquals(Integer.valueOf(3), sale.getColumnDefaultValue("qty"));
		assertEquals(times.length, sale.getRowCount());
		long base = Instant.parse("2020-01-02T03:04:05Z").toEpochMilli();
		for (int i = 0; i < times.length; i++)
		{
			DataRow row = sale.getRow(i);
			assertEquals(times[i], base + expected[i], row.getTimestamp("at").getTime());
			assertArrayEquals(new byte[] { 1, 2, 3 }, row.getBytes("data"));
			assertEquals(3, row.getInt("qty"));
		}
	}

	@Test
	public void malformedXmlGivesTheParsersMessage()
	{
		// Only an unclosed Sale element makes this input malformed.
		DataSetConversionException ex = assertThrows(DataSetConversionException.class,
				() -> DotNetXmlDataSetConverter.convertToDataSet("<Shop><Sale></Shop>"));
		// The assertions require just a multi-line message that names the element.
		assertTrue(ex.getMessage(), ex.getMessage().contains("\r\n"));
		assertTrue(ex.getMessage(), ex.getMessage().contains("Sale"));
	}

	@Test
	public void setWithEveryTypeRoundTrips()
	{
		DataSet ds = new DataSet("All");
		DataTable dt = ds.addTable("Values");
		// Columns are added in constant order, so the indexes below run 0 boolean, 1 byte array, 2
		// timestamp, 3 decimal, 4 to 7 byte, short, integer and long, 8 float, 9 double, 10
		// character, 11 string, then 12 to 14 the unsigned types.
		for (int type = DataType.BOOLEAN; type <= DataType.UINTEGER; type++)
		{
			dt.addColumn(DataType.name(type), type);
		}
		DataRow row = dt.addRow();
		Timestamp time = Timestamp.valueOf("2024-05-06 07:08:09.123");
		row.setBoolean(0, true);
		row.setBytes(1, new byte[] { -1, 0, 127 });
		row.setTimestamp(2, time);
		row.setString(3, "-12.345");
		for (int col = 4; col <= 7; col++)
		{
			row.setInt(col, -7);
		}
		row.setFloat(8, 1.25f);
		row.setDouble(9, 1e-3);
		row.setChar(10, '<');
		// The ampersand needs escaping, and the surrogate pair checks that a character outside the
		// basic plane survives.
		row.setString(11, "a & b \uD83D\uDE00");
		row.setInt(12, 255);
		row.setInt(13, 65535);
		row.setLong(14, 4294967295L);
		// An empty second row checks that nulls in every column round trip.
		dt.addRow();

		DataSet read = DotNetXmlDataSetConverter.convertToDataSet(DotNetXmlDataSetConverter.convertFromDataSet(ds));
		DataTable readTable = read.getTable("Values");
		assertEquals("All", read.getName());
		assertEquals(2, readTable.getRowCount());
		for (int col = 0; col < dt.getColumnCount(); col++)
		{
			assertEquals(dt.getColumnName(col), dt.getColumnDataType(col), readTable.getColumnDataType(col));
			// Byte arrays compare by identity under equals, so column 1 is compared separately
			// with assertArrayEquals.
			if (col != 1)
			{
				assertEquals(dt.getColumnName(col), row.getObject(col), readTable.getRow(0).getObject(col));
			}
			assertTrue(readTable.getRow(1).isNull(col));
		}
		assertArrayEquals(row.getBytes(1), readTable.getRow(0).getBytes(1));
	}

	@Test
	public void setAndTableAreWrittenWithEscapedValues()
	{
		DataSet ds = new DataSet("Shop");
		DataTable dt = ds.addTable("Item");
		// The default and the description contain <, " and &, which must appear escaped inside
		// schema attributes.
		dt.addColumn("name", DataType.STRING, "a<\"b\"", "Name & \"title\"");
		dt.addColumn("qty", DataType.INTEGER);
		dt.addRow().setString("name", "Tea & <Milk>");

		String withSchema = DotNetXmlDataSetConverter.convertFromDataSet(ds);
		assertTrue(withSchema.startsWith("<?xml version=\"1.0\" standalone=\"yes\"?>\r\n<Shop>\r\n  <xs:schema id=\"Shop\""));
		assertTrue(withSchema.contains("<xs:element name=\"name\" msdata:Caption=\"Name &amp; &quot;title&quot;\""
				+ " type=\"xs:string\" default=\"a&lt;&quot;b&quot;\" minOccurs=\"0\" />"));
		// A column without a default has no default attribute, and an empty description is written
		// as an empty Caption.
		assertTrue(withSchema.contains("<xs:element name=\"qty\" msdata:Caption=\"\" type=\"xs:int\" minOccurs=\"0\" />"));
		String rows = "  <Item>\r\n    <name>Tea &amp; &lt;Milk&gt;</name>\r\n  </Item>\r\n";
		assertTrue(withSchema.endsWith(rows + "</Shop>"));

		// Passing false leaves out the schema block and writes only the row elements.
		assertEquals("<?xml version=\"1.0\" standalone=\"yes\"?>\r\n<Shop>\r\n" + rows + "</Shop>",
				DotNetXmlDataSetConverter.convertFromDataSet(ds, false));

		// A lone table is wrapped in a DATASET root even though it belongs to Shop, yet it reads
		// back under its own name.
		String table = DotNetXmlDataSetConverter.convertFromDataSet(dt);
		assertTrue(table.startsWith("<?xml version=\"1.0\" standalone=\"yes\"?>\r\n<DATASET>\r\n  <xs:schema id=\"DATASET\""));
		assertTrue(table.endsWith(rows + "</DATASET>"));
		assertFalse(table.contains("Shop"));
		assertEquals("Item", DotNetXmlDataSetConverter.convertToDataSet(table).getTable(0).getName());
	}

	@Test
	public void dollarNamesRoundTrip()
	{
		DataSet ds = new DataSet("My$Set");
		DataTable dt = ds.addTable("Order$Items");
		dt.addColumn("unit$price", DataType.INTEGER);
		dt.addRow().setInt("unit$price", 5);

		String xml = DotNetXmlDataSetConverter.convertFromDataSet(ds);
		// The '$' character (code 0x24) is written as _x0024_ in element names and decoded back on
		// reading, for the set name as well.
		assertTrue(xml.contains("<Order_x0024_Items>"));
		DataSet read = DotNetXmlDataSetConverter.convertToDataSet(xml);
		assertEquals("My$Set", read.getName());
		assertEquals(5, read.getTable("Order$Items").getRow(0).getInt("unit$price"));
	}
}
