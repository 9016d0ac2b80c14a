package dataset.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import dataset.DataRow;
import dataset.DataSet;
import dataset.DataTable;
import dataset.type.DataType;

import java.math.BigDecimal;
import java.sql.Timestamp;

import org.junit.Test;

public class JsonDataSetConverterTest
{
	@Test
	public void everyTypeIsWrittenAsJson()
	{
		DataSet ds = new DataSet();
		DataTable dt = ds.addTable("T");
		for (int type = DataType.BOOLEAN; type <= DataType.UINTEGER; type++)
		{
			dt.addColumn(DataType.name(type).toLowerCase(), type);
		}
		DataRow row = dt.addRow();
		row.setBoolean("boolean", true);
		row.setBytes("bytearray", new byte[] { 1, 2, 3 });
		row.setTimestamp("timestamp", Timestamp.valueOf("2024-05-06 07:08:09.5"));
		row.setString("bigdecimal", "1E+3");
		for (String col : new String[] { "byte", "short", "integer", "long", "ubyte", "ushort", "uinteger" })
		{
			row.setInt(col, 1);
		}
		row.setString("float", "1.5");
		row.setString("double", "-2.5");
		row.setString("string", "say \"hi\"\\\n");
		ds.addTable("Empty").addColumn("a");
		dt.addRow();

		assertEquals("{\"T\":[{\"boolean\":\"true\",\"bytearray\":\"AQID\",\"timestamp\":\"2024-05-06T07:08:09.500\","
				+ "\"bigdecimal\":\"1000\",\"byte\":\"1\",\"short\":1,\"integer\":1,\"long\":1,\"float\":1.5,"
				+ "\"double\":-2.5,\"character\":null,\"string\":\"say \\\"hi\\\"\\\\\\u000a\",\"ubyte\":\"1\","
				+ "\"ushort\":1,\"uinteger\":1},{\"boolean\":null,\"bytearray\":null,\"timestamp\":null,"
				+ "\"bigdecimal\":null,\"byte\":null,\"short\":null,\"integer\":null,\"long\":null,\"float\":null,"
				+ "\"double\":null,\"character\":null,\"string\":null,\"ubyte\":null,\"ushort\":null,"
				+ "\"uinteger\":null}],\"Empty\":[]}", JsonDataSetConverter.convertFromDataSet(ds));
	}

	@Test
	public void ownedAndFreeTablesAreWrittenAndKeepTheirOwner()
	{
		DataSet ds = new DataSet();
		DataTable owned = ds.addTable("T");
		owned.addColumn("i", DataType.INTEGER);
		owned.addColumn("l", DataType.LONG);
		DataRow row = owned.addRow();
		row.setInt("i", 1);
		row.setLong("l", 2);
		DataTable free = owned.copy();

		assertEquals("{\"T\":[{\"i\":1,\"l\":2}]}", JsonDataSetConverter.convertFromDataTable(owned));
		assertSame(ds, owned.getDataSet());
		assertEquals("{\"T\":[{\"i\":1,\"l\":2}]}", JsonDataSetConverter.convertFromDataTable(free));
		assertNull(free.getDataSet());
		new DataSet().addTable(free);
	}
}
