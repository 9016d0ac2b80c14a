/*
 * Exercises DataSet as the owner of named tables, checking each table's getDataSet back-reference
 * as tables are added, looked up by case-insensitive name or index, renamed, removed and reset.
 * Further tests cover deep copy against schema-only clone, merging and moving tables from other
 * sets, and Java serialization. The itemTable helper creates the table inside the given set, so
 * its rows start out owned by that set.
 */
package dataset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import dataset.exception.DataTableAlreadyExistException;
import dataset.exception.DataTableBelongToAnotherDataSetException;
import dataset.exception.DataTableIndexOutOfBoundsException;
import dataset.exception.DataTableNotFoundException;
import dataset.type.DataType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

public class DataSetTest
{
	/**
	 * The id column is 1-based by position, so the third item name gets id 3; "item" is added
	 * without a type and receives the names as strings.
	 */
	private static DataTable itemTable(DataSet ds, String name, String... itemNames)
	{
		DataTable dt = ds.addTable(name);
		dt.addColumn("id", DataType.INTEGER);
		dt.addColumn("item");
		for (int i = 0; i < itemNames.length; i++)
		{
			DataRow row = dt.addRow();
			row.setInt("id", i + 1);
			row.setString("item", itemNames[i]);
		}
		return dt;
	}

	@Test
	public void tablesAreAddedFoundRenamedAndRemoved()
	{
		DataSet ds = new DataSet("Shop");
		DataTable orders = ds.addTable("Orders");
		// Adding an existing table object sets the set as its owner, just as addTable(name) does.
		DataTable items = ds.addTable(new DataTable("Items"));
		assertSame(ds, orders.getDataSet());
		assertSame(ds, items.getDataSet());
		// Lookup ignores case, so "ORDERS" finds "Orders".
		assertSame(orders, ds.getTable("ORDERS"));
		assertSame(items, ds.getTable(1));
		assertEquals(1, ds.getTableIndex("items"));
		assertEquals("Items", ds.getTableName(1));

		// Renaming through the table changes the name the set finds it by, and the old name stops
		// matching.
		items.setName("Lines");
		assertSame(items, ds.getTable("lines"));
		assertFalse(ds.isExistTable("Items"));

		DataTable notes = ds.addTable("Notes");
		ds.removeTable("orders");
		assertNull(orders.getDataSet());
		// Orders is already gone, so Items has moved to index 0; removal by name, by index and by
		// instance each clear the back-reference.
		ds.removeTable(0);
		assertNull(items.getDataSet());
		ds.removeTable(notes);
		assertNull(notes.getDataSet());
		assertEquals(0, ds.getTableCount());

		ds.addTable(orders);
		// reset drops all tables and detaches them, like removal.
		ds.reset();
		assertEquals(0, ds.getTableCount());
		assertNull(orders.getDataSet());
	}

	@Test
	public void badTableNamesIndexesAndOwnersAreRejected()
	{
		DataSet ds = new DataSet();
		DataTable orders = ds.addTable("Orders");
		ds.addTable("Items");
		assertThrows(DataTableAlreadyExistException.class, () -> ds.addTable("ORDERS"));
		// The case-insensitive duplicate check also covers adding a table object.
		assertThrows(DataTableAlreadyExistException.class, () -> ds.addTable(new DataTable("items")));
		// A rename is rejected when another table in the same set already has the name.
		assertThrows(DataTableAlreadyExistException.class, () -> orders.setName("Items"));
		assertThrows(DataTableNotFoundException.class, () -> ds.getTable("Missing"));
		assertThrows(DataTableNotFoundException.class, () -> ds.removeTable("Missing"));
		// With two tables, index 2 is one past the end.
		assertThrows(DataTableIndexOutOfBoundsException.class, () -> ds.getTable(2));
		assertThrows(DataTableIndexOutOfBoundsException.class, () -> ds.getTableName(-1));
		assertThrows(DataTableIndexOutOfBoundsException.class, () -> ds.removeTable(5));
		// None of the rejected calls above changed the table count.
		assertEquals(2, ds.getTableCount());

		DataSet other = new DataSet();
		// A table owned by one set is refused by another, and its owner stays unchanged.
		assertThrows(DataTableBelongToAnotherDataSetException.class, () -> other.addTable(orders));
		assertSame(ds, orders.getDataSet());
	}

	@Test
	public void copyCloneSchemaAndClear()
	{
		DataSet ds = new DataSet("Shop");
		itemTable(ds, "Items", "tea", "milk");

		// The copy is deep: its table is a different object owned by the copy, so the edit at the
		// next step does not reach the original's "milk".
		DataSet copy = ds.copy();
		assertEquals("Shop", copy.getName());
		DataTable copied = copy.getTable("Items");
		assertNotSame(ds.getTable("Items"), copied);
		assertSame(copy, copied.getDataSet());
		assertEquals("milk", copied.getRow(1).getString("item"));
		copied.getRow(1).setString("item", "coffee");
		assertEquals("milk", ds.getTable("Items").getRow(1).getString("item"));

		// The schema clone keeps both columns but no rows, and its table is owned by the clone.
		DataSet schema = ds.cloneSchema();
		assertEquals(2, schema.getTable("Items").getColumnCount());
		assertTrue(schema.getTable("Items").isEmpty());
		assertSame(schema, schema.getTable("Items").getDataSet());

		// clear empties the rows but keeps the tables, and the copy's two rows are unaffected.
		ds.clear();
		assertEquals(1, ds.getTableCount());
		assertTrue(ds.getTable("Items").isEmpty());
		assertEquals(2, copy.getTable("Items").getRowCount());
	}

	@Test
	public void mergeTableAndSet()
	{
		DataSet ds = new DataSet();
		itemTable(ds, "Items", "tea");
		DataSet other = new DataSet();
		DataTable moreItems = itemTable(other, "items", "milk");
		moreItems.addColumn("extra");
		itemTable(other, "Notes", "note");

		// The source table "items" matches "Items" despite case; Ignore appends its row but drops
		// the extra column.
		ds.merge(moreItems, MissingSchemaAction.Ignore);
		DataTable items = ds.getTable("Items");
		assertEquals(2, items.getRowCount());
		assertFalse(items.isExistColumn("extra"));

		// Merging a whole set under the default action adds the missing "extra" column and appends
		// a third row. Notes, absent here, arrives as a copy owned by this set while the source
		// set keeps its own, so the edit below does not reach the source.
		ds.merge(other);
		assertEquals(3, items.getRowCount());
		assertTrue(items.isExistColumn("extra"));
		assertEquals("milk", items.getRow(2).getString("item"));
		DataTable notes = ds.getTable("Notes");
		assertEquals("note", notes.getRow(0).getString("item"));
		assertSame(ds, notes.getDataSet());
		assertSame(other, other.getTable("Notes").getDataSet());
		notes.getRow(0).setString("item", "changed");
		assertEquals("note", other.getTable("Notes").getRow(0).getString("item"));

		DataTable free = new DataTable("Free");
		// A table without an owner is taken over as the same object, not copied.
		ds.merge(free);
		assertSame(free, ds.getTable("Free"));
		assertSame(ds, free.getDataSet());
	}

	@Test
	public void moveTableAndSet()
	{
		DataSet ds = new DataSet();
		DataSet other = new DataSet();
		DataTable sourceItems = itemTable(other, "Items", "tea", "milk");

		// Moving empties the source table, which stays in its own set, while the rows go into a
		// new Items table owned by this set.
		ds.move(sourceItems);
		DataTable items = ds.getTable("Items");
		assertSame(ds, items.getDataSet());
		assertTrue(sourceItems.isEmpty());
		assertSame(other, sourceItems.getDataSet());
		assertEquals("milk", items.getRow(1).getString("item"));

		DataSet more = new DataSet();
		DataTable moreItems = more.addTable("Items");
		moreItems.addColumn("item");
		moreItems.addColumn("id", DataType.INTEGER);
		DataRow row = moreItems.addRow();
		row.setString("item", "coffee");
		row.setInt("id", 3);
		// The source columns are in the opposite order, so id 3 and "coffee" landing in the right
		// columns shows values are matched by name; 2 + 1 gives three rows.
		ds.move(more);
		assertEquals(3, items.getRowCount());
		assertEquals(3, items.getRow(2).getInt("id"));
		assertEquals("coffee", items.getRow(2).getString("item"));
		assertTrue(moreItems.isEmpty());
	}

	@Test
	public void serializedSetReadsBack() throws Exception
	{
		DataSet ds = new DataSet("Shop");
		itemTable(ds, "Items", "tea", "milk");

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes))
		{
			out.writeObject(ds);
		}
		DataSet read;
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())))
		{
			read = (DataSet) in.readObject();
		}

		assertEquals("Shop", read.getName());
		DataTable items = read.getTable("Items");
		// After deserialization the set-to-table and table-to-row back-references point at the new
		// objects.
		assertSame(read, items.getDataSet());
		assertEquals(2, items.getRowCount());
		assertEquals(2, items.getRow(1).getInt("id"));
		assertEquals("milk", items.getRow(1).getString("item"));
		assertSame(items, items.getRow(1).getDataTable());
	}
}
