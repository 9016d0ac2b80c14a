/*
 * Exercises DataRow's typed setters and getters on a fresh row from a one-table helper. The tests
 * cover conversion between the setter's type and the column's type, null handling in the string
 * helpers, and rejection of unfit values. Because each column is named after its DataType, a test
 * can address the same column by name or by its position in the helper's argument list.
 */
package dataset;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import dataset.exception.DataColumnIndexOutOfBoundsException;
import dataset.exception.DataColumnNotFoundException;
import dataset.exception.DataConversionException;
import dataset.exception.NotSupportedDataConversionException;
import dataset.type.DataType;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;

import org.junit.Test;

public class DataRowTest
{
	/**
	 * Columns are added in argument order, so the n-th type given is column n-1; the row starts
	 * with every column null because no defaults are given.
	 */
	private static DataRow rowOf(int... types)
	{
		DataTable dt = new DataTable("T");
		for (int type : types)
		{
			dt.addColumn(DataType.name(type), type);
		}
		return dt.addRow();
	}

	@Test
	public void typedValuesByIndexAndName()
	{
		DataRow row = rowOf(DataType.BOOLEAN, DataType.BYTEARRAY, DataType.TIMESTAMP, DataType.BIGDECIMAL,
				DataType.BYTE, DataType.SHORT, DataType.INTEGER, DataType.LONG, DataType.FLOAT, DataType.DOUBLE,
				DataType.CHARACTER, DataType.STRING, DataType.UBYTE, DataType.USHORT, DataType.UINTEGER);
		Timestamp time = Timestamp.valueOf("2024-05-06 07:08:09.5");

		row.setBoolean("BOOLEAN", true);
		row.setBytes(1, new byte[] { 1, 2 });
		row.setTimestamp("TIMESTAMP", time);
		row.setBigDecimal(3, new BigDecimal("12.50"));
		// 300 does not fit a byte, yet the getter below expects 44 (300 - 256, the low eight
		// bits), so an int setter wraps where the string parse of "128" further down is rejected.
		row.setInt("BYTE", 300);
		row.setShort(5, (short) -3);
		row.setString("INTEGER", "42");
		row.setLong(7, 1L << 40);
		row.setFloat("FLOAT", 1.5f);
		row.setDouble(9, 2.25);
		row.setChar("CHARACTER", 'x');
		row.setString(11, "text");
		// 200 is above the signed byte maximum of 127, and 60000 and 4000000000 on the next lines
		// exceed the short and int maxima, so the unsigned columns hold their full positive range.
		row.setInt("UBYTE", 200);
		row.setInt(13, 60000);
		row.setLong("UINTEGER", 4000000000L);

		assertTrue(row.getBoolean(0));
		assertArrayEquals(new byte[] { 1, 2 }, row.getBytes("BYTEARRAY"));
		assertEquals(time, row.getTimestamp(2));
		// A TIMESTAMP column also answers getDate with the same millisecond instant.
		assertEquals(time.getTime(), row.getDate("TIMESTAMP").getTime());
		assertEquals(new BigDecimal("12.50"), row.getBigDecimal("BIGDECIMAL"));
		assertEquals(44, row.getByte(4));
		assertEquals(-3, row.getShort("SHORT"));
		assertEquals(42, row.getInt(6));
		assertEquals("42", row.getString("INTEGER"));
		assertEquals(1L << 40, row.getLong("LONG"));
		// 2^53 + 1 is the first long a double cannot hold exactly (it would round to 2^53), so the
		// assertion shows the BigDecimal conversion keeps every digit.
		row.setLong(7, (1L << 53) + 1);
		assertEquals(new BigDecimal((1L << 53) + 1), row.getBigDecimal("LONG"));
		assertEquals(1.5f, row.getFloat(8), 0f);
		assertEquals(2.25, row.getDouble("DOUBLE"), 0);
		assertEquals('x', row.getChar(10));
		assertEquals("text", row.getObject("STRING"));
		assertEquals(200, row.getShort("UBYTE"));
		assertEquals(60000, row.getInt(13));
		assertEquals(4000000000L, row.getLong(14));

		// The Long is stored in the column's own type, so the stored object comes back as an
		// Integer.
		row.setObject("INTEGER", 7L);
		assertEquals(Integer.valueOf(7), row.getObject(6));
		// A plain Date is stored as a Timestamp of the same milliseconds.
		row.setDate("TIMESTAMP", new Date(1000));
		assertEquals(new Timestamp(1000), row.getObject("TIMESTAMP"));
		row.setString("CHARACTER", "y");
		assertEquals("y", row.getString(10));
	}

	@Test
	public void nullsAndStringHelpers()
	{
		DataRow row = rowOf(DataType.STRING, DataType.INTEGER);
		assertTrue(row.isNull(0));
		assertNull(row.getString("STRING"));
		assertEquals("", row.getStringNullToEmpty(0));
		assertEquals("-", row.getStringNullTo("STRING", "-"));
		// Trimming a null gives null, not the empty string that getStringNullToEmpty returns.
		assertNull(row.getStringTrim(0));
		// A null integer column reads as 0 through the primitive getter.
		assertEquals(0, row.getInt("INTEGER"));

		row.setString(0, "  ab ");
		assertFalse(row.isNull("STRING"));
		assertEquals("ab", row.getStringTrim("STRING"));
		// The null-substituting getters return the stored text untrimmed.
		assertEquals("  ab ", row.getStringNullToEmpty("STRING"));
		assertEquals("  ab ", row.getStringNullTo(0, "-"));
		row.setObject(0, null);
		assertTrue(row.isNull(0));
	}

	@Test
	public void badValuesAreRejectedAndTheStoredValueStays()
	{
		DataRow row = rowOf(DataType.INTEGER, DataType.BYTE, DataType.BOOLEAN);
		row.setInt(0, 5);
		row.setInt(1, 6);
		assertThrows(DataConversionException.class, () -> row.setString(0, "abc"));
		// 1.5 is rejected rather than truncated into the INTEGER column.
		assertThrows(DataConversionException.class, () -> row.setObject("INTEGER", 1.5));
		assertThrows(DataConversionException.class, () -> row.setString("BYTE", "128"));
		// NotSupportedDataConversionException marks type pairs with no conversion at all, as
		// opposed to DataConversionException for a value that fails a supported conversion.
		assertThrows(NotSupportedDataConversionException.class, () -> row.setTimestamp(0, new Timestamp(0)));
		assertThrows(NotSupportedDataConversionException.class, () -> row.setInt("BOOLEAN", 1));
		assertThrows(NotSupportedDataConversionException.class, () -> row.getTimestamp(0));
		// Each failed set leaves the earlier values 5 and 6 in place.
		assertEquals(5, row.getInt(0));
		assertEquals(6, row.getByte(1));

		assertThrows(DataColumnNotFoundException.class, () -> row.getInt("missing"));
		// With three columns, index 3 is one past the end.
		assertThrows(DataColumnIndexOutOfBoundsException.class, () -> row.isNull(3));
	}
}
