/*
 * Checks that DataType's code-to-name and code-to-class lookups round-trip, and that unknown input
 * yields 0 or null.
 */
package dataset.type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class DataTypeTest
{
	@Test
	public void namesAndClassNamesMapToCodes()
	{
		// Assumes every code from BOOLEAN to UINTEGER is valid and named.
		for (int code = DataType.BOOLEAN; code <= DataType.UINTEGER; code++)
		{
			assertEquals(code, DataType.type(DataType.name(code)));
		}
		assertEquals("INTEGER", DataType.name(DataType.INTEGER));
		assertEquals(DataType.UBYTE, DataType.type("UBYTE"));
		// Name lookup is case sensitive.
		assertEquals(0, DataType.type("integer"));
		assertNull(DataType.name(0));

		assertEquals("[B", DataType.getClassName(DataType.BYTEARRAY));
		// USHORT shares Integer's class name, so reverse lookup picks INTEGER.
		assertEquals("java.lang.Integer", DataType.getClassName(DataType.USHORT));
		assertNull(DataType.getClassName(999));
		assertEquals(DataType.TIMESTAMP, DataType.getDataType("java.sql.Timestamp"));
		assertEquals(DataType.INTEGER, DataType.getDataType("java.lang.Integer"));
		assertEquals(0, DataType.getDataType("java.util.Date"));
	}
}
