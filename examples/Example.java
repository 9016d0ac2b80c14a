/*
 * Fills three Items rows from a string array and sorts them by id. It then writes the set as .NET
 * XML and parses it back, so every printed line and the JSON output come from the parsed copy, not
 * from the rows built here.
 */
import dataset.DataRow;
import dataset.DataSet;
import dataset.DataTable;
import dataset.converter.DotNetXmlDataSetConverter;
import dataset.converter.JsonDataSetConverter;
import dataset.type.DataType;

import java.math.BigDecimal;

/**
 * Builds a DataSet, sorts it, writes it as a .NET XML DataSet, reads it back and prints it.
 */
public class Example
{
	public static void main(String[] args)
	{
		DataSet ds = new DataSet("Shop");
		DataTable items = ds.addTable("Items");
		items.addColumn("id", DataType.INTEGER);
		items.addColumn("name", DataType.STRING);
		items.addColumn("price", DataType.BIGDECIMAL, "0", "Unit price");

		String[][] data = { { "3", "Tea" }, { "1", "Coffee" }, { "2", "Milk" } };
		for (String[] values : data)
		{
			DataRow row = items.addRow();
			row.setString("id", values[0]);
			row.setString("name", values[1]);
			// Price is derived from the id text: id "3" gives 3.50 and id "1" gives 1.50.
			row.setBigDecimal("price", new BigDecimal(values[0] + ".50"));
		}
		// Ascending id reorders the rows to Coffee, Milk, Tea.
		items.sortRow("id", DataTable.SortDirection.ASC);

		String xml = DotNetXmlDataSetConverter.convertFromDataSet(ds);
		DataSet readBack = DotNetXmlDataSetConverter.convertToDataSet(xml);

		for (DataRow row : readBack.getTable("Items").getRowArray())
		{
			System.out.println(row.getInt("id") + " " + row.getString("name") + " " + row.getBigDecimal("price"));
		}
		System.out.println(JsonDataSetConverter.convertFromDataSet(readBack));
	}
}
