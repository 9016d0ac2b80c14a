/*
 * Exercises DataTable's column schema, row list, sorting, searching and copying, plus merge and
 * move, which map values between tables by column name under a MissingSchemaAction. The table
 * helper builds all-STRING tables from comma-separated text, and the column helper joins one
 * column back into such text. Most expectations are therefore a single comma-separated string in
 * which the word null stands for an empty value.
 */
package dataset;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import dataset.exception.DataColumnAlreadyExistException;
import dataset.exception.DataColumnIndexOutOfBoundsException;
import dataset.exception.DataColumnNotFoundException;
import dataset.exception.DataConversionException;
import dataset.exception.DataRowBelongToAnotherDataTableException;
import dataset.exception.DataRowIndexOutOfBoundsException;
import dataset.type.DataType;

import java.util.ArrayList;

import org.junit.Test;

public class DataTableTest
{
	/** A table of the given columns (all STRING) holding the given rows, one string per value. */
	private static DataTable table(String name, String columns, String... rows)
	{
		DataTable dt = new DataTable(name);
		for (String col : columns.split(","))
		{
			dt.addColumn(col);
		}
		for (String values : rows)
		{
			DataRow row = dt.addRow();
			// The -1 limit keeps trailing empty fields, so "x," yields two parts and the second
			// column is set explicitly.
			String[] parts = values.split(",", -1);
			for (int i = 0; i < parts.length; i++)
			{
				// An empty field is stored as null, not as an empty string.
				row.setString(i, parts[i].isEmpty() ? null : parts[i]);
			}
		}
		return dt;
	}

	private static String column(DataTable dt, String colName)
	{
		StringBuilder sb = new StringBuilder();
		for (DataRow row : dt.getRowArray())
		{
			// A null value is appended as the text "null", which the expected strings rely on.
			sb.append(sb.length() > 0 ? "," : "").append(row.getString(colName));
		}
		return sb.toString();
	}

	@Test
	public void columnsAreAddedInsertedRenamedAndRemoved()
	{
		DataTable dt = new DataTable("T");
		dt.addColumn("name");
		// The default is given as text and stored converted, so it reads back as Integer 7.
		DataColumn age = dt.addColumn("age", DataType.INTEGER, "7", "Age in years");
		DataRow row = dt.addRow();
		row.setString("name", "Kim");
		// Inserting at 0 shifts the existing columns right, and the existing row receives the new
		// column's default 1.
		dt.insertColumn(0, "id", DataType.LONG, "1", "");
		// Inserting before "AGE" matches age despite case, giving the order id, name, city, age,
		// so city is at 2 and age at 3.
		dt.insertColumn("AGE", "city");

		assertEquals(4, dt.getColumnCount());
		assertEquals("city", dt.getColumnName(2));
		assertEquals(3, dt.getColumnIndex("Age"));
		assertSame(age, dt.getColumn("age"));
		assertSame(dt, age.getDataTable());
		assertEquals(DataType.LONG, dt.getColumnDataType("id"));
		assertEquals(Integer.valueOf(7), dt.getColumnDefaultValue("age"));
		assertEquals("Age in years", dt.getColumnDescription(3));
		assertEquals(Long.valueOf(1), row.getObject(0));
		assertEquals("Kim", row.getString(1));
		assertTrue(row.isNull("city"));

		dt.setColumnName(2, "town");
		assertTrue(dt.isExistColumn("TOWN"));
		assertFalse(dt.isExistColumn("city"));
		// After removing town and id, the row's values shift with their columns: name to 0 and age
		// to 1.
		dt.removeColumn("town");
		dt.removeColumn(0);
		assertEquals("name", dt.getColumnName(0));
		assertEquals("Kim", row.getString(0));
		assertEquals(7, row.getInt(1));
	}

	@Test
	public void addColumnGivesExistingRowsTheConvertedDefault()
	{
		DataTable dt = table("T", "name", "Kim");
		// The existing row gets the converted default, and rows added later get an equal value.
		dt.addColumn("bonus", DataType.BIGDECIMAL, "1.5", "");
		dt.addColumn("level", DataType.INTEGER, "4", "");
		DataRow before = dt.getRow(0);
		DataRow after = dt.addRow();

		assertEquals(new java.math.BigDecimal("1.5"), before.getBigDecimal("bonus"));
		assertEquals(before.getObject("bonus"), after.getObject("bonus"));
		assertEquals(Integer.valueOf(4), before.getObject("level"));
		assertEquals(4, after.getInt("level"));
	}

	@Test
	public void columnMetaDataMergesDefinedValuesOnly()
	{
		DataTable dt = new DataTable("T");
		DataColumn target = dt.addColumn("a", DataType.BIGDECIMAL);
		DataColumn source = dt.addColumn("b", DataType.BIGDECIMAL);
		target.setPrecision(10);
		target.setScale(2);
		source.setPrecision(5);
		source.setSqlType(3);
		// Only values set on the source are taken: precision 5 replaces 10, the source's unset
		// scale leaves 2, sqlType 3 is copied, and the display size set on neither keeps
		// Integer.MIN_VALUE.
		target.mergeMetaData(source);
		assertEquals(5, target.getPrecision());
		assertEquals(2, target.getScale());
		assertEquals(3, target.getSqlType());
		assertEquals(Integer.MIN_VALUE, target.getDisplaySize());
	}

	@Test
	public void badColumnsAreRejected()
	{
		DataTable dt = table("T", "a,b", "x,y");
		assertThrows(DataColumnAlreadyExistException.class, () -> dt.addColumn("A"));
		assertThrows(DataColumnAlreadyExistException.class, () -> dt.insertColumn(0, "b"));
		assertThrows(DataColumnAlreadyExistException.class, () -> dt.setColumnName(0, "B"));
		assertThrows(DataColumnNotFoundException.class, () -> dt.getColumnIndex("c"));
		assertThrows(DataColumnNotFoundException.class, () -> dt.removeColumn("c"));
		// Inserting before a column that does not exist is rejected as not found.
		assertThrows(DataColumnNotFoundException.class, () -> dt.insertColumn("c", "d"));
		assertThrows(DataColumnIndexOutOfBoundsException.class, () -> dt.getColumnName(2));
		assertThrows(DataColumnIndexOutOfBoundsException.class, () -> dt.removeColumn(-1));
		// With two columns, index 3 is past the end.
		assertThrows(DataColumnIndexOutOfBoundsException.class, () -> dt.insertColumn(3, "d"));
		// A default that cannot be converted is rejected when the column is added, leaving the
		// count at 2 and row 0 intact.
		assertThrows(DataConversionException.class, () -> dt.addColumn("n", DataType.INTEGER, "abc", ""));
		assertEquals(2, dt.getColumnCount());
		assertEquals("y", dt.getRow(0).getString(1));
	}

	@Test
	public void rowsAreAddedInsertedAndRemoved()
	{
		DataTable dt = new DataTable("T");
		// The default may also be given as an Integer object rather than text.
		dt.addColumn("a", DataType.INTEGER, 1, "");
		dt.addColumn("b");
		assertTrue(dt.isEmpty());
		DataRow first = dt.addRow();
		assertEquals(1, first.getInt("a"));
		assertTrue(first.isNull("b"));
		// insertRow(0) places the new row ahead of the existing one.
		DataRow inserted = dt.insertRow(0);
		assertArrayEquals(new DataRow[] { inserted, first }, dt.getRowArray());

		dt.removeRow(0);
		assertSame(first, dt.getRow(0));
		dt.removeRow(first);
		// A removed row loses its back-reference to the table.
		assertNull(first.getDataTable());
		assertTrue(dt.isEmpty());

		dt.addRow();
		// clear removes rows but keeps the columns, while reset removes both.
		dt.clear();
		assertTrue(dt.isEmpty());
		assertEquals(2, dt.getColumnCount());
		dt.addRow();
		dt.reset();
		assertEquals(0, dt.getRowCount());
		assertEquals(0, dt.getColumnCount());
	}

	@Test
	public void badRowsAreRejected()
	{
		DataTable dt = table("T", "a", "x");
		DataTable other = table("U", "a", "y");
		// A row owned by another table cannot be inserted.
		assertThrows(DataRowBelongToAnotherDataTableException.class, () -> dt.insertRow(0, other.getRow(0)));
		assertThrows(DataRowIndexOutOfBoundsException.class, () -> dt.getRow(1));
		assertThrows(DataRowIndexOutOfBoundsException.class, () -> dt.removeRow(-1));
		assertEquals(1, dt.getRowCount());
	}

	@Test
	public void sortByOneAndSeveralColumns()
	{
		DataTable dt = new DataTable("T");
		dt.addColumn("n", DataType.INTEGER);
		dt.addColumn("s");
		int[] numbers = { 3, 1, 2, 1 };
		String[] texts = { "c", "b", null, "a" };
		for (int i = 0; i < numbers.length; i++)
		{
			DataRow row = dt.addRow();
			row.setInt("n", numbers[i]);
			row.setString("s", texts[i]);
		}

		// Nulls sort first ascending and last descending.
		dt.sortRow("s", DataTable.SortDirection.ASC);
		assertEquals("null,a,b,c", column(dt, "s"));
		dt.sortRow("s", DataTable.SortDirection.DESC);
		assertEquals("c,b,a,null", column(dt, "s"));
		// The rows are (3,c), (1,b), (2,null), (1,a). The key list may contain a space after the
		// comma, and the tie on n=1 is broken by s, giving (1,a), (1,b), (2,null), (3,c).
		dt.sortRow("n, s", DataTable.SortDirection.ASC);
		assertEquals("1,1,2,3", column(dt, "n"));
		assertEquals("a,b,null,c", column(dt, "s"));
		// DESC applies to every key, giving (3,c), (2,null), (1,b), (1,a).
		dt.sortRow("n,s", DataTable.SortDirection.DESC);
		assertEquals("c,null,b,a", column(dt, "s"));

		// A missing key column is rejected and leaves the previous order intact.
		assertThrows(DataColumnNotFoundException.class, () -> dt.sortRow("s,missing", DataTable.SortDirection.ASC));
		assertEquals("c,null,b,a", column(dt, "s"));
	}

	@Test
	public void searchByNameAndIndex()
	{
		// Column a holds x, y, x and column b is null in every row.
		DataTable dt = table("T", "a,b", "x,", "y,", "x,");
		assertTrue(dt.containValue("a", "y"));
		assertFalse(dt.containValue(0, "z"));
		assertFalse(dt.containValue(0, null));
		// The column name matches despite case, and the result is the index of the first matching
		// row.
		assertEquals(1, dt.containValueRowIdx("A", "y"));
		assertEquals(-1, dt.containValueRowIdx(0, "z"));
		// Matches come back in table order, so the second x is row 2.
		ArrayList<DataRow> found = dt.containValueRowList("a", "x");
		assertEquals(2, found.size());
		assertSame(dt.getRow(2), found.get(1));
		assertTrue(dt.containValueRowList(0, "z").isEmpty());
		// A null search value gives null here, whereas a value with no match gives an empty list.
		assertNull(dt.containValueRowList(0, null));
		assertTrue(dt.isNullAll("b"));
		assertFalse(dt.isNullAll(0));

		assertThrows(DataColumnNotFoundException.class, () -> dt.containValue("c", "x"));
		assertThrows(DataColumnIndexOutOfBoundsException.class, () -> dt.containValueRowIdx(2, "x"));
		assertThrows(DataColumnIndexOutOfBoundsException.class, () -> dt.isNullAll(-1));
	}

	@Test
	public void copyRowAndImportRowMatchColumnsByName()
	{
		DataTable source = table("S", "b,a", "B1,A1");
		DataTable target = table("T", "a,b,c", "x,y,z");
		target.addColumn("n", DataType.INTEGER);
		// The n columns differ in type (INTEGER here, LONG in the source), and the assertions
		// below expect n to stay null in both target rows although the source holds 9.
		source.addColumn("n", DataType.LONG);
		source.getRow(0).setLong("n", 9);

		// The source columns are b,a while the target's are a,b,c, so A1 and B1 landing in the
		// right columns shows values are matched by name.
		target.copyRow(0, source.getRow(0));
		DataRow imported = target.importRow(source.getRow(0));
		for (DataRow row : new DataRow[] { target.getRow(0), imported })
		{
			assertEquals("A1", row.getString("a"));
			assertEquals("B1", row.getString("b"));
			assertTrue(row.isNull("n"));
		}
		// copyRow overwrites only matching columns, so c keeps "z", while the imported row starts
		// with c null.
		assertEquals("z", target.getRow(0).getString("c"));
		assertTrue(imported.isNull("c"));

		DataTable wider = table("W", "a,d", "A,D");
		// A source column (d) with no target counterpart is rejected by both copyRow and
		// importRow.
		assertThrows(DataColumnNotFoundException.class, () -> target.copyRow(0, wider.getRow(0)));
		assertThrows(DataColumnNotFoundException.class, () -> target.importRow(wider.getRow(0)));
	}

	@Test
	public void cloneAndCopyAreIndependent()
	{
		DataTable dt = table("T", "a,b", "x,y");
		dt.getColumn("a").setPrecision(4);
		DataSet ds = new DataSet();
		ds.addTable(dt);

		// The clone keeps the name, the columns and their metadata, but has no rows and no owning
		// set.
		DataTable clone = dt.cloneDataTable();
		assertEquals("T", clone.getName());
		assertEquals(2, clone.getColumnCount());
		assertEquals(4, clone.getColumn("a").getPrecision());
		assertTrue(clone.isEmpty());
		assertNull(clone.getDataSet());

		// The copy's rows belong to the copy, so changing its values and columns leaves the
		// original untouched.
		DataTable copy = dt.copy();
		assertSame(copy, copy.getRow(0).getDataTable());
		copy.getRow(0).setString("a", "changed");
		copy.addColumn("c");
		assertEquals("x", dt.getRow(0).getString("a"));
		assertEquals(2, dt.getColumnCount());
	}

	@Test
	public void mergeUnderEachMissingSchemaAction()
	{
		DataTable target = table("T", "a,b", "A0,B0");
		DataTable source = table("S", "c,a", "C1,A1", "C2,A2");

		// Source rows are appended with a filled by name, and the extra column c is dropped.
		target.merge(source, MissingSchemaAction.Ignore);
		assertEquals("A0,A1,A2", column(target, "a"));
		assertFalse(target.isExistColumn("c"));

		// Error rejects the merge before appending any row, so the count stays 3.
		assertThrows(DataColumnNotFoundException.class, () -> target.merge(source, MissingSchemaAction.Error));
		assertEquals(3, target.getRowCount());

		// Only the listed row (C2) is merged; the default action adds column c, leaving the three
		// earlier rows with null in it.
		target.merge(source.containValueRowList("c", "C2"), source);
		assertEquals("null,null,null,C2", column(target, "c"));
		assertEquals("A0,A1,A2,A2", column(target, "a"));
		// Both source rows are appended (4 + 2 = 6), and unlike move the source keeps its rows.
		target.merge(source);
		assertEquals(6, target.getRowCount());
		assertEquals(2, source.getRowCount());
	}

	@Test
	public void moveMapsValuesByColumnName()
	{
		DataTable target = new DataTable("T");
		target.addColumn("a");
		target.addColumn("b");
		// Column c's default 5 is what moved rows get, since the source has no c.
		target.addColumn("c", DataType.INTEGER, 5, "");
		DataTable source = new DataTable("T");
		source.addColumn("b");
		source.addColumn("d", DataType.INTEGER);
		source.addColumn("a");
		DataRow first = source.addRow();
		first.setString("a", "A1");
		first.setString("b", "B1");
		first.setInt("d", 4);
		source.addRow().setString("a", "A2");

		// The default action adds the source-only column d. Missing values come out as b null for
		// the second row, c at its default 5 and d as 4 then null, and the source ends empty.
		target.move(source);
		assertEquals(0, source.getRowCount());
		assertEquals("A1,A2", column(target, "a"));
		assertEquals("B1,null", column(target, "b"));
		assertEquals("5,5", column(target, "c"));
		assertEquals("4,null", column(target, "d"));

		DataTable narrow = table("N", "a,e", "A3,E3");
		// Under Error the unknown column e stops the move before any row leaves the source.
		assertThrows(DataColumnNotFoundException.class, () -> target.move(narrow, MissingSchemaAction.Error));
		assertEquals(1, narrow.getRowCount());
		assertEquals(2, target.getRowCount());

		// Under Ignore the row moves without its e value and still gets c's default.
		target.move(narrow, MissingSchemaAction.Ignore);
		assertEquals(0, narrow.getRowCount());
		assertFalse(target.isExistColumn("e"));
		assertEquals("A1,A2,A3", column(target, "a"));
		assertEquals("5,5,5", column(target, "c"));
	}
}
