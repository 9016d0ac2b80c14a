/*
 * Holds one row of a DataTable as a positional list of column values, with typed getters and
 * setters that convert through DataType. Each value sits at the same index as its column in the
 * owning table. Name-based accessors ask the table for that index and then call the index-based
 * overload. Every typed accessor asks the table for the column's data type before converting the
 * stored object. The protected column methods and copy let the owning table keep rows aligned with
 * its column list and duplicate rows into a table of the same shape. Apart from the two table
 * accessors, every member rethrows a DataSetException as is and wraps any other RuntimeException
 * in a new DataSetException, so callers see one exception type.
 */
package dataset;

import dataset.exception.DataColumnIndexOutOfBoundsException;
import dataset.exception.DataSetException;
import dataset.type.DataType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;

/**
 * DataRow.java<br>
 * DataTable에 속한 한 행의 컬럼별 값을 보관한다.<br>
 * <br>
 */
public class DataRow implements Serializable {

    /**
     * Fixed serial id, so the serialized form stays readable while this number is unchanged; the
     * dataTable field is not transient, so serializing a row also writes the table it points to.
     */
    private static final long serialVersionUID = 777772L;

    /**
     * 이 Row가 속한 DataTable <br />
     */
    private DataTable dataTable = null;

    /**
     * 내부에서 저장하는 데이터값<br />
     * 컬럼 순서대로 저장되며 copy에서 clone으로 복제된다.<br />
     */
    private ArrayList<Object> values = null;

    /**
     * DataRow생성자<br />
     * 
     * @param dt
     *            : 속한 DataTable <br />
     */
    protected DataRow(DataTable dt) {
        // Passing null makes the two-argument constructor fill every column with its default
        // value.
        this(dt, null);
    }

    /**
     * DataRow생성자<br />
     * 
     * @param dt
     *            : 속한 DataTable <br />
     * @param valuesClone
     *            : 실제 데이터 컬렉션 (null이면 컬럼 기본값으로 생성) <br />
     */
    protected DataRow(DataTable dt, ArrayList<Object> valuesClone) {
        // The new row takes the table's current column count and defaults, so it matches the
        // table's schema at the moment it is built; columns added to the table later must be
        // pushed into the row through addColumn or insertColumn.
        try {
            // 1) param 없는 경우: 기본값 생성(empty row)
            if (valuesClone == null) {
                // Read once, so the list size and the loop bound agree even if the loop body were
                // slow; a table with zero columns yields an empty list.
                int colCnt = dt.getColumnCount();
                // The capacity is only a sizing hint; the list still starts empty and grows with
                // each add below.
                valuesClone = new ArrayList<Object>(colCnt);
                for (int i = 0; i < colCnt; i++) {
                    // Defaults are added in column order, so index i of the list always
                    // corresponds to column i of the table, e.g. three columns give a list of
                    // three defaults at positions 0, 1 and 2.
                    valuesClone.add(dt.getColumn(i).getDefaultValue());
                }
            }
            // 2) param값 바인딩
            this.dataTable = dt;
            // A list passed in is stored by reference, not copied, so the caller must not keep
            // changing it after handing it over; its length and order are trusted to match the
            // table's columns.
            this.values = valuesClone;
        } catch (DataSetException dex) {
            // Already the library's own exception type, so it is rethrown without a second layer
            // of wrapping.
            throw dex;
        } catch (RuntimeException ex) {
            // Any other runtime failure, such as a null table, is wrapped so that callers only
            // ever have to catch DataSetException.
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    /**
     * Remove all column objectValues from Row<br />
     */
    public void clear() {
        try {
            // Leaves the row with zero values while the table still lists its columns, so any
            // later index-based get or set on this row fails until values are added back, and
            // isNull reports every index as out of bounds.
            this.values.clear();
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    /**
     * Add one column object value to row. <br />
     * (멤버변수 메서드): 하위 컬럼 List 끝에 값객체 추가. <br />
     * 
     * @param defaultValue
     *            : 삽입할 객체 <br />
     */
    protected void addColumn(Object defaultValue) {
        try {
            // Appends at the end, so it must be called when a column is appended to the table;
            // otherwise this value lands at an index that does not match its column.
            this.values.add(defaultValue);
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    /*
     * Checks for null Value in Row's Columns
     */
    public boolean isNull(String colName) {
        try {
            // The name is turned into a position by the owning table; the row itself holds no
            // names, only positions.
            return this.isNull(this.dataTable.getColumnIndex(colName));
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    /**
     * (멤버변수 메서드): 하위 컬럼의 값객체가 null인지 여부 확인.<br />
     * if out of bound then ex = DataColumnIndexOutOfBoundsException<br />
     * 
     * @param colIndex
     *            : 컬럼인덱스<br />
     * @return true: null, false: not null<br />
     */
    public boolean isNull(int colIndex) {
        try {
            // Explicit range check, so an index such as -1, or 3 on a three-value row, gives the
            // dedicated out-of-bounds exception instead of a wrapped IndexOutOfBoundsException
            // from the list.
            if (colIndex >= this.values.size() || colIndex < 0) {
                // The table name is passed so the error can identify which table the row belongs
                // to.
                throw new DataColumnIndexOutOfBoundsException(null, colIndex, this.dataTable.getName());
            }
            // Only the raw stored object is tested; no DataType conversion happens here, so a
            // non-null value that converts to something empty still counts as not null.
            if (this.values.get(colIndex) != null) {
                return false;
            } else {
                return true;
            }
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    /**
     * (멤버변수 메서드): 하위 컬럼 List의 지정 위치에 값객체 삽입. <br />
     * 
     * @param colIndex
     *            : 삽입할 index <br />
     * @param defaultValue
     *            : 삽입할 객체 <br />
     */
    protected void insertColumn(int colIndex, Object defaultValue) {
        try {
            // Valid positions run from 0 to the current size inclusive; inserting at 1 in a row of
            // three shifts the old values at 1 and 2 to 2 and 3, which must mirror the same shift
            // in the table's column list.
            this.values.add(colIndex, defaultValue);
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    /**
     * (멤버변수 메서드): 하위 컬럼 List에서 값객체 제거. <br />
     * 
     * @param colIndex
     *            : 삭제할 index <br />
     */
    protected void removeColumn(int colIndex) {
        try {
            // With an int argument this is ArrayList's remove-by-index overload, not
            // remove-by-value; later values move one place left, so the table must drop the column
            // at the same index.
            this.values.remove(colIndex);
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    /**
     * 속한 DataTable 바인딩 <br />
     * 
     * @param dt
     *            : 속한 DataTable <br />
     */
    protected void setDataTable(DataTable dt) {
        // Only the owner reference changes; the values stay as they are, so the new table must
        // have the same column count, order and types or later typed reads convert with the wrong
        // column types.
        this.dataTable = dt;
    }

    /**
     * 속한 DataTable 반환 <br />
     */
    public DataTable getDataTable() {
        // Can be null if a row was built or rebound without a table, in which case every accessor
        // that consults the table fails with a wrapped exception.
        return this.dataTable;
    }

    // Get method
    public BigDecimal getBigDecimal(int colIndex) {
        try {
            // The index is first used to fetch the column's data type from the table and only then
            // to read the stored value; if the list is shorter than that index, ArrayList throws
            // IndexOutOfBoundsException, which is wrapped in DataSetException.
            return DataType.convertToBigDecimal(this.dataTable.getColumnDataType(colIndex), this.values.get(colIndex));
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    /**
     * Name-based overloads like this one resolve the column position through the owning table and
     * delegate to the index-based version, so both paths share one conversion.
     */
    public BigDecimal getBigDecimal(String colName) {
        try {
            return this.getBigDecimal(this.dataTable.getColumnIndex(colName));
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    public boolean getBoolean(int colIndex) {
        try {
            // Returns a primitive, so the result for a stored null depends entirely on what
            // DataType.convertToBoolean does for that column type.
            return DataType.convertToBoolean(this.dataTable.getColumnDataType(colIndex), this.values.get(colIndex));
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    public boolean getBoolean(String colName) {
        try {
            return this.getBoolean(this.dataTable.getColumnIndex(colName));
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    public byte getByte(int colIndex) {
        try {
            // Conversion to a narrow primitive is left to DataType; this method adds no range
            // handling of its own.
            return DataType.convertToByte(this.dataTable.getColumnDataType(colIndex), this.values.get(colIndex));
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    public byte getByte(String colName) {
        try {
            return this.getByte(this.dataTable.getColumnIndex(colName));
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    public byte[] getBytes(int colIndex) {
        try {
            // Whatever array DataType returns is handed straight to the caller without copying
            // here.
            return DataType.convertToBytes(this.dataTable.getColumnDataType(colIndex), this.values.get(colIndex));
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    public byte[] getBytes(String colName) {
        try {
            return this.getBytes(this.dataTable.getColumnIndex(colName));
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    public char getChar(int colIndex) {
        try {
            return DataType.convertToChar(this.dataTable.getColumnDataType(colIndex), this.values.get(colIndex));
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    public char getChar(String colName) {
        try {
            return this.getChar(this.dataTable.getColumnIndex(colName));
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    public double getDouble(int colIndex) {
        try {
            // Like the other primitive getters, a null value cannot be returned as such; the
            // outcome is decided inside DataType.
            return DataType.convertToDouble(this.dataTable.getColumnDataType(colIndex), this.values.get(colIndex));
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    public double getDouble(String colName) {
        try {
            return this.getDouble(this.dataTable.getColumnIndex(colName));
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    public float getFloat(int colIndex) {
        try {
            return DataType.convertToFloat(this.dataTable.getColumnDataType(colIndex), this.values.get(colIndex));
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    public float getFloat(String colName) {
        try {
            return this.getFloat(this.dataTable.getColumnIndex(colName));
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    public int getInt(int colIndex) {
        try {
            // Reads position colIndex, converted according to the type the table records for that
            // same position.
            return DataType.convertToInt(this.dataTable.getColumnDataType(colIndex), this.values.get(colIndex));
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    public int getInt(String colName) {
        try {
            return this.getInt(this.dataTable.getColumnIndex(colName));
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    public long getLong(int colIndex) {
        try {
            return DataType.convertToLong(this.dataTable.getColumnDataType(colIndex), this.values.get(colIndex));
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    public long getLong(String colName) {
        try {
            return this.getLong(this.dataTable.getColumnIndex(colName));
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    public short getShort(int colIndex) {
        try {
            return DataType.convertToShort(this.dataTable.getColumnDataType(colIndex), this.values.get(colIndex));
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    public short getShort(String colName) {
        try {
            return this.getShort(this.dataTable.getColumnIndex(colName));
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    public String getString(int colIndex) {
        try {
            // Returns null if the conversion yields null; the trimming and defaulting variants
            // below build on this same conversion.
            return DataType.convertToString(this.dataTable.getColumnDataType(colIndex), this.values.get(colIndex));
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    public String getString(String colName) {
        try {
            return this.getString(this.dataTable.getColumnIndex(colName));
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    /**
     * Same as getString but removes leading and trailing whitespace from the converted text.
     */
    public String getStringTrim(int colIndex) {
        try {
            // The conversion is repeated here rather than calling getString, with the same column
            // type lookup and exception handling.
            String ret = DataType.convertToString(this.dataTable.getColumnDataType(colIndex), this.values.get(colIndex));
            // A null result is returned unchanged, since calling trim on it would throw.
            if (ret == null)
                return ret;
            // For example, a converted value of "  ab " comes back as "ab", and a value of only
            // spaces comes back as the empty string.
            return ret.trim();
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    public String getStringTrim(String colName) {
        try {
            return this.getStringTrim(this.dataTable.getColumnIndex(colName));
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    /**
     * getString()->null check<br>
     * if null return ""<br>
     */
    public String getStringNullToEmpty(int colIndex) {
        try {
            // Converts exactly as getString does before the null check.
            String ret = DataType.convertToString(this.dataTable.getColumnDataType(colIndex), this.values.get(colIndex));
            // Any non-null text, including an already empty string, is returned untouched.
            if (ret != null)
                return ret;
            // Only a null conversion result reaches this line, giving callers a non-null string to
            // work with.
            return "";
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    /**
     * getString()->null check<br>
     * if null return ""<br>
     */
    public String getStringNullToEmpty(String colName) {
        try {
            return this.getStringNullToEmpty(this.dataTable.getColumnIndex(colName));
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    /**
     * getString()->null check<br>
     * if null return 'str'<br>
     */
    public String getStringNullTo(int colIndex, String str) {
        try {
            String ret = DataType.convertToString(this.dataTable.getColumnDataType(colIndex), this.values.get(colIndex));
            // Only null is replaced; an empty converted string is still returned as is.
            if (ret != null)
                return ret;
            // The fallback is returned as given, so passing null for str makes this behave the
            // same as getString.
            return str;
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    /**
     * getString()->null check<br>
     * if null return 'str'<br>
     */
    public String getStringNullTo(String colName, String str) {
        try {
            return this.getStringNullTo(this.dataTable.getColumnIndex(colName), str);
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    public Timestamp getTimestamp(int colIndex) {
        try {
            // Converts the stored object using the column's recorded type; how non-time values are
            // handled is up to DataType.
            return DataType.convertToTimestamp(this.dataTable.getColumnDataType(colIndex), this.values.get(colIndex));
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    public Timestamp getTimestamp(String colName) {
        try {
            return this.getTimestamp(this.dataTable.getColumnIndex(colName));
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    public Date getDate(int colIndex) {
        try {
            // The result is typed as java.util.Date, which Timestamp also extends, so the concrete
            // class returned depends on DataType.
            return DataType.convertToDate(this.dataTable.getColumnDataType(colIndex), this.values.get(colIndex));
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    public Date getDate(String colName) {
        try {
            return this.getDate(this.dataTable.getColumnIndex(colName));
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    public Object getObject(int colIndex) {
        try {
            // Even the generic getter goes through DataType with the column type, so it may return
            // a converted object rather than the stored one.
            return DataType.convertToObject(this.dataTable.getColumnDataType(colIndex), this.values.get(colIndex));
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    public Object getObject(String colName) {
        try {
            return this.getObject(this.dataTable.getColumnIndex(colName));
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    // Set method
    public void setObject(int colIndex, Object value) {
        try {
            // The value is converted to the column's recorded type before it is stored, so the
            // list holds the converted form, not necessarily the object passed in. ArrayList.set
            // only replaces an existing slot, so colIndex must be from 0 to size minus 1; a row
            // emptied by clear rejects every index.
            this.values.set(colIndex, DataType.convertFromObject(this.dataTable.getColumnDataType(colIndex), value));
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    /**
     * Resolves the name through the table and stores through the index-based setter, so conversion
     * and range rules are identical.
     */
    public void setObject(String colName, Object value) {
        try {
            this.setObject(this.dataTable.getColumnIndex(colName), value);
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    public void setBigDecimal(int colIndex, BigDecimal value) {
        try {
            // The setters below follow the same pattern: look up the column type, convert the
            // argument with the matching DataType method and overwrite the slot.
            this.values.set(colIndex, DataType.convertFromBigDecimal(this.dataTable.getColumnDataType(colIndex), value));
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    public void setBigDecimal(String colName, BigDecimal value) {
        try {
            this.setBigDecimal(this.dataTable.getColumnIndex(colName), value);
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    public void setBoolean(int colIndex, boolean value) {
        try {
            // A primitive argument is passed into DataType, which decides the stored object for
            // this column type.
            this.values.set(colIndex, DataType.convertFromBoolean(this.dataTable.getColumnDataType(colIndex), value));
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    public void setBoolean(String colName, boolean value) {
        try {
            this.setBoolean(this.dataTable.getColumnIndex(colName), value);
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    public void setByte(int colIndex, byte value) {
        try {
            this.values.set(colIndex, DataType.convertFromByte(this.dataTable.getColumnDataType(colIndex), value));
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    public void setByte(String colName, byte value) {
        try {
            this.setByte(this.dataTable.getColumnIndex(colName), value);
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    public void setBytes(int colIndex, byte[] value) {
        try {
            // The array reference is passed to DataType unchanged; whether the stored value shares
            // it depends on that conversion.
            this.values.set(colIndex, DataType.convertFromBytes(this.dataTable.getColumnDataType(colIndex), value));
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    public void setBytes(String colName, byte[] value) {
        try {
            this.setBytes(this.dataTable.getColumnIndex(colName), value);
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    public void setChar(int colIndex, char value) {
        try {
            this.values.set(colIndex, DataType.convertFromChar(this.dataTable.getColumnDataType(colIndex), value));
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    public void setChar(String colName, char value) {
        try {
            this.setChar(this.dataTable.getColumnIndex(colName), value);
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    public void setDate(int colIndex, Date value) {
        try {
            // Stored after conversion for the target column type, so a Date written to a column of
            // another type is turned into that type first.
            this.values.set(colIndex, DataType.convertFromDate(this.dataTable.getColumnDataType(colIndex), value));
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    public void setDate(String colName, Date value) {
        try {
            this.setDate(this.dataTable.getColumnIndex(colName), value);
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    public void setDouble(int colIndex, double value) {
        try {
            this.values.set(colIndex, DataType.convertFromDouble(this.dataTable.getColumnDataType(colIndex), value));
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    public void setDouble(String colName, double value) {
        try {
            this.setDouble(this.dataTable.getColumnIndex(colName), value);
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    public void setFloat(int colIndex, float value) {
        try {
            this.values.set(colIndex, DataType.convertFromFloat(this.dataTable.getColumnDataType(colIndex), value));
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    public void setFloat(String colName, float value) {
        try {
            this.setFloat(this.dataTable.getColumnIndex(colName), value);
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    public void setInt(int colIndex, int value) {
        try {
            this.values.set(colIndex, DataType.convertFromInt(this.dataTable.getColumnDataType(colIndex), value));
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    public void setInt(String colName, int value) {
        try {
            this.setInt(this.dataTable.getColumnIndex(colName), value);
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    public void setLong(int colIndex, long value) {
        try {
            this.values.set(colIndex, DataType.convertFromLong(this.dataTable.getColumnDataType(colIndex), value));
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    public void setLong(String colName, long value) {
        try {
            this.setLong(this.dataTable.getColumnIndex(colName), value);
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    public void setShort(int colIndex, short value) {
        try {
            this.values.set(colIndex, DataType.convertFromShort(this.dataTable.getColumnDataType(colIndex), value));
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    public void setShort(String colName, short value) {
        try {
            this.setShort(this.dataTable.getColumnIndex(colName), value);
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    public void setString(int colIndex, String value) {
        try {
            // A null string is passed straight to DataType, which decides what the column stores
            // for it.
            this.values.set(colIndex, DataType.convertFromString(this.dataTable.getColumnDataType(colIndex), value));
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    public void setString(String colName, String value) {
        try {
            this.setString(this.dataTable.getColumnIndex(colName), value);
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    public void setTimestamp(int colIndex, Timestamp value) {
        try {
            // Converts the timestamp to the column's type before overwriting the slot at colIndex.
            this.values.set(colIndex, DataType.convertFromTimestamp(this.dataTable.getColumnDataType(colIndex), value));
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    public void setTimestamp(String colName, Timestamp value) {
        try {
            this.setTimestamp(this.dataTable.getColumnIndex(colName), value);
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

    /**
     * Copy<br />
     * (복제대상): DataRow<br />
     * 컬럼별 값만 복제하여 새로운 객체를 생성한다.
     * 
     * @param targetSameSchemaTable
     *            : 복제된 Row가 속할, 같은 스키마의 DataTable
     * @return 복제된 DataRow
     */
    protected DataRow copy(DataTable targetSameSchemaTable) {
        // No check is made that the target table really has the same columns; the clone keeps this
        // row's positions, so a target with a different column order would misread every value.
        try {
            // ArrayList.clone is shallow: the new list is independent for adds, removes and sets,
            // but the value objects inside, such as byte arrays, are the same instances as in this
            // row. The cast is unchecked because clone returns Object.
            ArrayList<Object> valuesClone = (ArrayList<Object>) this.values.clone();
            // The two-argument constructor stores this list as is, so the copy owns its own list
            // and changes to one row's slots do not show in the other.
            DataRow dataRowClone = new DataRow(targetSameSchemaTable, valuesClone);
            return dataRowClone;
        } catch (DataSetException dex) {
            throw dex;
        } catch (RuntimeException ex) {
            DataSetException dex = new DataSetException(ex);
            throw dex;
        }
    }

}
