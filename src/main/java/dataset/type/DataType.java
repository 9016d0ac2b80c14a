/*
 * Maps integer column type codes to wrapper class names and to upper-case type names, in both
 * directions, and converts column values between those types and Java primitives, strings, dates
 * and BigDecimal. Lookups switch on the code or compare strings exactly in an if-else chain, and
 * give null or 0 when nothing matches. The convertTo methods read a stored value out as a
 * requested Java type, using the column's code to decide which stored class to expect. The
 * convertFrom methods build the object to store for a column's code from an incoming value,
 * holding UBYTE, USHORT and UINTEGER in the next wider wrapper (Short, Integer, Long). Every
 * member is static and every field is a final constant, so calls share no changing state and need
 * no order.
 */
package dataset.type;

import dataset.exception.DataConversionException;
import dataset.exception.DataSetException;
import dataset.exception.NotSupportedDataConversionException;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;

public class DataType
{
    /**
     * Type codes run without gaps from 101 to 115, so none of them is 0; getDataType and type use
     * 0 to mean that no code matched.
     */
    public static final int BOOLEAN = 101;
    public static final int BYTEARRAY = 102;
    public static final int TIMESTAMP = 103;
    public static final int BIGDECIMAL = 104;
    public static final int BYTE = 105;
    public static final int SHORT = 106;
    public static final int INTEGER = 107;
    public static final int LONG = 108;
    public static final int FLOAT = 109;
    public static final int DOUBLE = 110;
    public static final int CHARACTER = 111;
    public static final int STRING = 112;
    /**
     * The unsigned codes have no wrapper of their own: the conversion methods expect and produce a
     * Short for UBYTE, an Integer for USHORT and a Long for UINTEGER, the next wider signed type,
     * which can hold the full unsigned range.
     */
    public static final int UBYTE = 113;
    public static final int USHORT = 114;
    public static final int UINTEGER = 115;
    
    /**
     * Used as the source class name in the errors that convertFromObject raises, since its input
     * can be of any class.
     */
    private static final String OBJECT_CN = "java.lang.Object";
    private static final String BOOLEAN_CN = "java.lang.Boolean";
    /**
     * The name Class.getName returns for byte[], so it can be compared with the class name of a
     * real byte array.
     */
    private static final String BYTEARRAY_CN = "[B";
    private static final String TIMESTAMP_CN = "java.sql.Timestamp";
    private static final String BIGDECIMAL_CN = "java.math.BigDecimal";
    private static final String BYTE_CN = "java.lang.Byte";
    private static final String SHORT_CN = "java.lang.Short";
    private static final String INTEGER_CN = "java.lang.Integer";
    private static final String LONG_CN = "java.lang.Long";
    private static final String FLOAT_CN = "java.lang.Float";
    private static final String DOUBLE_CN = "java.lang.Double";
    private static final String CHARACTER_CN = "java.lang.Character";
    private static final String STRING_CN = "java.lang.String";
    /**
     * These three hold the same strings as SHORT_CN, INTEGER_CN and LONG_CN, matching the wider
     * wrappers that unsigned values are stored in; getClassName(UBYTE) and getClassName(SHORT)
     * therefore both return "java.lang.Short".
     */
    private static final String UBYTE_CN = "java.lang.Short";
    private static final String USHORT_CN = "java.lang.Integer";
    private static final String UINTEGER_CN = "java.lang.Long";
    private static final String DATE_CN = "java.util.Date";
    
    /**
     * Upper-case names used by name and type; type matches them exactly and with case, so
     * "boolean" does not match BOOLEAN_CNN.
     */
    private static final String BOOLEAN_CNN = "BOOLEAN";
    private static final String BYTEARRAY_CNN = "BYTEARRAY";
    private static final String TIMESTAMP_CNN = "TIMESTAMP";
    private static final String BIGDECIMAL_CNN = "BIGDECIMAL";
    private static final String BYTE_CNN = "BYTE";
    private static final String SHORT_CNN = "SHORT";
    private static final String INTEGER_CNN = "INTEGER";
    private static final String LONG_CNN = "LONG";
    private static final String FLOAT_CNN = "FLOAT";
    private static final String DOUBLE_CNN = "DOUBLE";
    private static final String CHARACTER_CNN = "CHARACTER";
    private static final String STRING_CNN = "STRING";
    private static final String UBYTE_CNN = "UBYTE";
    private static final String USHORT_CNN = "USHORT";
    private static final String UINTEGER_CNN = "UINTEGER";
    
    /**
     * Returns the fully qualified class name of the object a column with this code stores, which
     * the conversion methods also put into their error messages; for example getClassName(USHORT)
     * gives "java.lang.Integer".
     */
    public static String getClassName(int dataType)
    {
        String retValue = null;
        
        // Each case sets the result and breaks; a code outside 101 to 115 matches no case and
        // leaves retValue null.
        switch (dataType)
        {
            case BOOLEAN:
            {
                retValue = BOOLEAN_CN;
                break;
            }
            case BYTEARRAY:
            {
                retValue = BYTEARRAY_CN;
                break;
            }
            case TIMESTAMP:
            {
                retValue = TIMESTAMP_CN;
                break;
            }
            case BIGDECIMAL:
            {
                retValue = BIGDECIMAL_CN;
                break;
            }
            case BYTE:
            {
                retValue = BYTE_CN;
                break;
            }
            case SHORT:
            {
                retValue = SHORT_CN;
                break;
            }
            case INTEGER:
            {
                retValue = INTEGER_CN;
                break;
            }
            case LONG:
            {
                retValue = LONG_CN;
                break;
            }
            case FLOAT:
            {
                retValue = FLOAT_CN;
                break;
            }
            case DOUBLE:
            {
                retValue = DOUBLE_CN;
                break;
            }
            case CHARACTER:
            {
                retValue = CHARACTER_CN;
                break;
            }
            case STRING:
            {
                retValue = STRING_CN;
                break;
            }
            // The unsigned codes give the name of the next wider wrapper, which is the class their
            // values are stored in.
            case UBYTE:
            {
                retValue = UBYTE_CN;
                break;
            }
            case USHORT:
            {
                retValue = USHORT_CN;
                break;
            }
            case UINTEGER:
            {
                retValue = UINTEGER_CN;
                break;
            }
        }
        
        // Null for an unknown code; the default branches of the conversion methods pass this null
        // on as a class name when the code itself is unknown.
        return retValue;
    }
    
    /**
     * Returns the upper-case name of a code, such as "INTEGER" for 107; type reverses it, and
     * since each of the fifteen codes has its own distinct name, type(name(c)) gives back c for
     * each of them.
     */
    public static String name(int dataType)
    {
        String retValue = null;
        
        // The cases follow the same order as in getClassName, and each break keeps the name from
        // falling through to the next case.
        switch (dataType)
        {
            case BOOLEAN:
            {
                retValue = BOOLEAN_CNN;
                break;
            }
            case BYTEARRAY:
            {
                retValue = BYTEARRAY_CNN;
                break;
            }
            case TIMESTAMP:
            {
                retValue = TIMESTAMP_CNN;
                break;
            }
            case BIGDECIMAL:
            {
                retValue = BIGDECIMAL_CNN;
                break;
            }
            case BYTE:
            {
                retValue = BYTE_CNN;
                break;
            }
            case SHORT:
            {
                retValue = SHORT_CNN;
                break;
            }
            case INTEGER:
            {
                retValue = INTEGER_CNN;
                break;
            }
            case LONG:
            {
                retValue = LONG_CNN;
                break;
            }
            case FLOAT:
            {
                retValue = FLOAT_CNN;
                break;
            }
            case DOUBLE:
            {
                retValue = DOUBLE_CNN;
                break;
            }
            case CHARACTER:
            {
                retValue = CHARACTER_CNN;
                break;
            }
            case STRING:
            {
                retValue = STRING_CNN;
                break;
            }
            case UBYTE:
            {
                retValue = UBYTE_CNN;
                break;
            }
            case USHORT:
            {
                retValue = USHORT_CNN;
                break;
            }
            case UINTEGER:
            {
                retValue = UINTEGER_CNN;
                break;
            }
        }
        
        // Null when the code is outside 101 to 115, since no case sets retValue then.
        return retValue;
    }
    
    /**
     * Looks a class name up in the if-else chain below and returns the first code whose class name
     * equals it, or 0 when none does; className must not be null, because equals is called on it.
     */
    public static int getDataType(String className)
    {
        // 0 lies outside the code range and serves as the not-found result, for names such as
        // "java.util.Date" that no branch tests.
        int retValue = 0;
        
        // The branches are tried top to bottom, so when two codes share a class name the earlier
        // branch decides: "java.lang.Short" yields SHORT.
        if (className.equals(BOOLEAN_CN))
        {
            retValue = BOOLEAN;
        }
        else if (className.equals(BYTEARRAY_CN))
        {
            retValue = BYTEARRAY;
        }
        else if (className.equals(TIMESTAMP_CN))
        {
            retValue = TIMESTAMP;
        }
        else if (className.equals(BIGDECIMAL_CN))
        {
            retValue = BIGDECIMAL;
        }
        else if (className.equals(BYTE_CN))
        {
            retValue = BYTE;
        }
        else if (className.equals(SHORT_CN))
        {
            retValue = SHORT;
        }
        else if (className.equals(INTEGER_CN))
        {
            retValue = INTEGER;
        }
        else if (className.equals(LONG_CN))
        {
            retValue = LONG;
        }
        else if (className.equals(FLOAT_CN))
        {
            retValue = FLOAT;
        }
        else if (className.equals(DOUBLE_CN))
        {
            retValue = DOUBLE;
        }
        else if (className.equals(CHARACTER_CN))
        {
            retValue = CHARACTER;
        }
        else if (className.equals(STRING_CN))
        {
            retValue = STRING;
        }
        else if (className.equals(UBYTE_CN))
        {
            retValue = UBYTE;
        }
        else if (className.equals(USHORT_CN))
        {
            retValue = USHORT;
        }
        else if (className.equals(UINTEGER_CN))
        {
            retValue = UINTEGER;
        }
        
        // Either the code of the first matching class name or 0; no exception is thrown for an
        // unknown name.
        return retValue;
    }
    
    /**
     * Reverses name: turns an upper-case type name back into its code, or 0 when the string
     * matches none of the fifteen names; name must not be null.
     */
    public static int type(String name)
    {
        int retValue = 0;
        
        // Matching uses String.equals, so surrounding spaces or lower case make the lookup fall
        // through to 0.
        if (name.equals(BOOLEAN_CNN))
        {
            retValue = BOOLEAN;
        }
        else if (name.equals(BYTEARRAY_CNN))
        {
            retValue = BYTEARRAY;
        }
        else if (name.equals(TIMESTAMP_CNN))
        {
            retValue = TIMESTAMP;
        }
        else if (name.equals(BIGDECIMAL_CNN))
        {
            retValue = BIGDECIMAL;
        }
        else if (name.equals(BYTE_CNN))
        {
            retValue = BYTE;
        }
        else if (name.equals(SHORT_CNN))
        {
            retValue = SHORT;
        }
        else if (name.equals(INTEGER_CNN))
        {
            retValue = INTEGER;
        }
        else if (name.equals(LONG_CNN))
        {
            retValue = LONG;
        }
        else if (name.equals(FLOAT_CNN))
        {
            retValue = FLOAT;
        }
        else if (name.equals(DOUBLE_CNN))
        {
            retValue = DOUBLE;
        }
        else if (name.equals(CHARACTER_CNN))
        {
            retValue = CHARACTER;
        }
        else if (name.equals(STRING_CNN))
        {
            retValue = STRING;
        }
        else if (name.equals(UBYTE_CNN))
        {
            retValue = UBYTE;
        }
        else if (name.equals(USHORT_CNN))
        {
            retValue = USHORT;
        }
        else if (name.equals(UINTEGER_CNN))
        {
            retValue = UINTEGER;
        }
        
        // The fifteen names are all distinct, so which branch matches does not depend on the order
        // of the chain.
        return retValue;
    }
    
    /**
     * Reads a stored value as a BigDecimal, choosing the conversion by columnDataType and then
     * checking that the value really has the class stored for that code.
     */
    public static BigDecimal convertToBigDecimal(int columnDataType, Object columnValue)
    {
        // A null stored value gives null and no exception, even for a code this method does not
        // support.
        if (columnValue == null)
        {
            return null;
        }
        
        BigDecimal ret = null;
        
        //@exThrow DataConversionException, NotSupportedDataConverionException
        try
        {
            // When the value's class does not match the one expected for the code, the instanceof
            // test fails and ret stays null; for example code INTEGER with a Long value returns
            // null rather than throwing.
            switch (columnDataType)
            {
                case DataType.BIGDECIMAL:
                {
                    // The same BigDecimal instance is returned, not a new one.
                    if (columnValue instanceof BigDecimal)
                    {
                        ret = (BigDecimal)columnValue;
                    }
                    break;
                }
                case DataType.BYTE:
                {
                    if (columnValue instanceof Byte)
                    {
                        // The byte goes through double, which holds any byte exactly, so Byte -5
                        // becomes BigDecimal -5 with scale 0.
                        ret = new BigDecimal(((Byte)columnValue).doubleValue());
                    }
                    break;
                }
                case DataType.SHORT:
                {
                    if (columnValue instanceof Short)
                    {
                        // The short widens to int and uses the int constructor, which gives the
                        // same exact integer value as the double route used for the other integer
                        // codes.
                        ret = new BigDecimal(((Short)columnValue).shortValue());
                    }
                    break;
                }
                case DataType.INTEGER:
                {
                    if (columnValue instanceof Integer)
                    {
                        // Any int fits exactly in a double's 53-bit mantissa, so this conversion
                        // loses nothing.
                        ret = new BigDecimal(((Integer)columnValue).doubleValue());
                    }
                    break;
                }
                case DataType.LONG:
                {
                    if (columnValue instanceof Long)
                    {
                        // The long constructor keeps all 64 bits exactly, unlike the UINTEGER
                        // branch below, which goes through double.
                        ret = new BigDecimal(((Long)columnValue).longValue());
                    }
                    break;
                }
                case DataType.FLOAT:
                {
                    if (columnValue instanceof Float)
                    {
                        try
                        {
                            // new BigDecimal(double) takes the exact binary value, so Float 0.1f
                            // becomes 0.100000001490116119384765625 rather than 0.1; NaN or an
                            // infinity makes the constructor throw NumberFormatException, which
                            // the catch turns into a DataConversionException.
                            ret = new BigDecimal(((Float)columnValue).doubleValue());
                        }
                        catch (Exception ex)
                        {
                            throw new DataConversionException(ex, 
                                DataType.getClassName(columnDataType), 
                                "java.math.BigDecimal",
                                columnValue.toString());
                        }
                    }
                    break;
                }
                case DataType.DOUBLE:
                {
                    if (columnValue instanceof Double)
                    {
                        try
                        {
                            // Double 0.1 becomes the exact binary expansion
                            // 0.1000000000000000055511151231257827021181583404541015625; NaN and
                            // infinities are reported as a DataConversionException carrying the
                            // value's text.
                            ret = new BigDecimal(((Double)columnValue).doubleValue());
                        }
                        catch (Exception ex)
                        {
                            throw new DataConversionException(ex, 
                                DataType.getClassName(columnDataType), 
                                "java.math.BigDecimal",
                                columnValue.toString());
                        }
                    }
                    break;
                }
                case DataType.STRING:
                {
                    if (columnValue instanceof String)
                    {
                        try
                        {
                            // The string must fit the BigDecimal grammar: "1.50" and "-2E3" parse,
                            // but "1,000", an empty string or surrounding spaces throw
                            // NumberFormatException, reported as a DataConversionException with
                            // the original text.
                            ret = new BigDecimal((String)columnValue);
                        }
                        catch (Exception ex)
                        {
                            throw new DataConversionException(ex, 
                                DataType.getClassName(columnDataType), 
                                "java.math.BigDecimal",
                                columnValue.toString());
                        }
                    }
                    break;
                }
                case DataType.UBYTE:
                {
                    // A UBYTE column stores a Short, so a Byte value here does not pass the
                    // instanceof test and yields null.
                    if (columnValue instanceof Short)
                    {
                        ret = new BigDecimal(((Short)columnValue).doubleValue());
                    }
                    break;
                }
                case DataType.USHORT:
                {
                    if (columnValue instanceof Integer)
                    {
                        ret = new BigDecimal(((Integer)columnValue).doubleValue());
                    }
                    break;
                }
                case DataType.UINTEGER:
                {
                    if (columnValue instanceof Long)
                    {
                        // The Long passes through double, which is exact up to 2 to the power 53
                        // in magnitude; larger values are rounded to the nearest double before the
                        // BigDecimal is built.
                        ret = new BigDecimal(((Long)columnValue).doubleValue());
                    }
                    break;
                }
                // Reached for BOOLEAN, BYTEARRAY, TIMESTAMP, CHARACTER and any code outside 101 to
                // 115; in the last case getClassName gives null, so the exception carries a null
                // column class name.
                default:
                {
                    throw new NotSupportedDataConversionException(
                            null,
                            DataType.getClassName(columnDataType), 
                            "java.math.BigDecimal");
                }
            }
        }
        catch (DataSetException dex)
        {
            // A DataSetException, including any subclass, is rethrown as it is so the
            // RuntimeException handler below does not wrap it a second time.
            throw dex;
        }
        //
        // root exception
        //
        catch (RuntimeException ex)
        {
            // Any other runtime exception, such as a ClassCastException, is wrapped so that
            // callers only have to handle DataSetException; the compiler accepts the throw without
            // a throws clause only because DataSetException is unchecked.
            DataSetException dex = new DataSetException(ex);
            
            //@exThrow DataSetException
            throw dex;
        }
        
        // Null here means either a null input or a value whose class did not match the code.
        return ret;
    }
    
    /**
     * Reads a stored value as a primitive boolean; only BOOLEAN and STRING columns are supported.
     */
    public static boolean convertToBoolean(int columnDataType, Object columnValue)
    {
        if (columnValue == null)
        {
            // A null value reads as false, so callers cannot tell a null from a stored false
            // through this method.
            return false;
        }
        
        boolean ret = false;
        
        //@exThrow NotSupportedDataConverionException
        try
        {
            switch (columnDataType)
            {
                case DataType.BOOLEAN:
                {
                    if (columnValue instanceof Boolean)
                    {
                        // Unboxes the stored Boolean; a value of any other class leaves ret false.
                        ret = ((Boolean)columnValue).booleanValue();
                    }
                    break;
                }
                case DataType.STRING:
                {
                    if (columnValue instanceof String)
                    {
                        // Boolean.valueOf is true only for "true" in any letter case; "yes", "1"
                        // and " true" with a space all give false without an error.
                        ret = Boolean.valueOf((String)columnValue).booleanValue();
                    }
                    break;
                }
                // Numeric codes are not converted to boolean; they throw here with the column's
                // class name and "java.lang.Boolean".
                default:
                {
                    throw new NotSupportedDataConversionException(
                            null,
                            DataType.getClassName(columnDataType),
                            "java.lang.Boolean");
                }
            }
        }
        catch (DataSetException dex)
        {
            // Rethrown untouched so the exception keeps its own type and message.
            throw dex;
        }
        //
        // root exception
        //
        catch (RuntimeException ex)
        {
            // Wrapping keeps the method's exceptions within DataSetException.
            DataSetException dex = new DataSetException(ex);
            
            //@exThrow DataSetException
            throw dex;
        }
        
        return ret;
    }
    
    /**
     * Reads a stored value as a primitive byte, narrowing wider values by keeping their low 8
     * bits.
     */
    public static byte convertToByte(int columnDataType, Object columnValue)
    {
        if (columnValue == null)
        {
            // Null reads as 0, the same result as a stored zero.
            return 0;
        }
        
        byte ret = 0;
        
        //@exThrow DataConversionException, NotSupportedDataConverionException
        try
        {
            switch (columnDataType)
            {
                case DataType.BIGDECIMAL:
                {
                    if (columnValue instanceof BigDecimal)
                    {
                        // byteValue drops the fraction and keeps the low 8 bits of the integer
                        // part, so 1.9 gives 1 and 300 gives 44.
                        ret = ((BigDecimal)columnValue).byteValue();
                    }
                    break;
                }
                case DataType.BYTE:
                {
                    if (columnValue instanceof Byte)
                    {
                        ret = ((Byte)columnValue).byteValue();
                    }
                    break;
                }
                case DataType.SHORT:
                {
                    if (columnValue instanceof Short)
                    {
                        // Short narrows to its low byte: 130 becomes -126 and 256 becomes 0, with
                        // no range check.
                        ret = ((Short)columnValue).byteValue();
                    }
                    break;
                }
                case DataType.INTEGER:
                {
                    if (columnValue instanceof Integer)
                    {
                        // Integer 300 keeps its low 8 bits and becomes 44.
                        ret = ((Integer)columnValue).byteValue();
                    }
                    break;
                }
                case DataType.LONG:
                {
                    if (columnValue instanceof Long)
                    {
                        ret = ((Long)columnValue).byteValue();
                    }
                    break;
                }
                case DataType.FLOAT:
                {
                    if (columnValue instanceof Float)
                    {
                        // The float is truncated toward zero and then narrowed through int, so
                        // 3.9f gives 3 and 200.0f gives -56.
                        ret = ((Float)columnValue).byteValue();
                    }
                    break;
                }
                case DataType.DOUBLE:
                {
                    if (columnValue instanceof Double)
                    {
                        // As for FLOAT, the fraction is dropped first and the int is then cut to 8
                        // bits, so 255.5 gives -1.
                        ret = ((Double)columnValue).byteValue();
                    }
                    break;
                }
                case DataType.STRING:
                {
                    if (columnValue instanceof String)
                    {
                        try
                        {
                            // parseByte accepts only -128 to 127 with an optional sign, so "200",
                            // "1.0" or " 5" throw NumberFormatException, which is reported as a
                            // DataConversionException carrying the text.
                            ret = Byte.parseByte((String)columnValue);
                        }
                        catch (Exception ex)
                        {
                            throw new DataConversionException(ex, 
                                DataType.getClassName(columnDataType), 
                                "java.lang.Byte",
                                columnValue.toString());
                        }
                    }
                    break;
                }
                case DataType.UBYTE:
                {
                    if (columnValue instanceof Short)
                    {
                        // The stored Short for a UBYTE column narrows like a signed value: 255
                        // becomes -1.
                        ret = ((Short)columnValue).byteValue();
                    }
                    break;
                }
                case DataType.USHORT:
                {
                    if (columnValue instanceof Integer)
                    {
                        // A USHORT column's Integer is cut to its low 8 bits, for example 65535
                        // gives -1.
                        ret = ((Integer)columnValue).byteValue();
                    }
                    break;
                }
                case DataType.UINTEGER:
                {
                    if (columnValue instanceof Long)
                    {
                        // A UINTEGER column's Long is cut to its low 8 bits, so 4294967295 gives
                        // -1.
                        ret = ((Long)columnValue).byteValue();
                    }
                    break;
                }
                default:
                {
                    // BOOLEAN, BYTEARRAY, TIMESTAMP, CHARACTER and unknown codes land here.
                    throw new NotSupportedDataConversionException(
                            null,
                            DataType.getClassName(columnDataType), 
                            "java.lang.Byte");
                }
            }
        }
        catch (DataSetException dex)
        {
            // Passed on untouched, including the DataConversionException raised by the STRING
            // branch if it is a DataSetException.
            throw dex;
        }
        //
        // root exception
        //
        catch (RuntimeException ex)
        {
            // Wraps any other unchecked failure in DataSetException.
            DataSetException dex = new DataSetException(ex);
            
            //@exThrow DataSetException
            throw dex;
        }
        
        // 0 results from a null value, a class mismatch, or a stored value whose low 8 bits are
        // zero.
        return ret;
    }
    
    /**
     * Reads a stored value as a byte array; only BYTEARRAY columns qualify.
     */
    public static byte[] convertToBytes(int columnDataType, Object columnValue)
    {
        if (columnValue == null)
        {
            // Null in, null out.
            return null;
        }
        
        byte[] ret = null;
        
        //@exThrow NotSupportedDataConverionException
        try
        {
            switch (columnDataType)
            {
                case DataType.BYTEARRAY:
                {
                    if (columnValue instanceof byte[])
                    {
                        // The caller receives the stored array itself, so writing into it changes
                        // the stored bytes.
                        ret = (byte[])columnValue;
                    }
                    break;
                }
                default:
                {
                    // Any code other than BYTEARRAY throws, even a STRING column.
                    throw new NotSupportedDataConversionException(
                            null,
                            DataType.getClassName(columnDataType), 
                            "[B");
                }
            }
        }
        catch (DataSetException dex)
        {
            // Rethrown unchanged.
            throw dex;
        }
        //
        // root exception
        //
        catch (RuntimeException ex)
        {
            // Any other runtime failure is wrapped in DataSetException.
            DataSetException dex = new DataSetException(ex);
            
            //@exThrow DataSetException
            throw dex;
        }
        
        // Null when the stored value was not actually a byte[].
        return ret;
    }
    
    /**
     * Reads a stored value as a primitive char; CHARACTER columns unbox, and STRING columns give
     * their single character.
     */
    public static char convertToChar(int columnDataType, Object columnValue)
    {
        if (columnValue == null)
        {
            // Null reads as char 0, the same as a stored U+0000.
            return 0;
        }
        
        char ret = 0;
        
        //@exThrow NotSupportedDataConverionException
        try
        {
            switch (columnDataType)
            {
                case DataType.CHARACTER:
                {
                    if (columnValue instanceof Character)
                    {
                        // A value of another class leaves ret at 0.
                        ret = ((Character)columnValue).charValue();
                    }
                    break;
                }
                case DataType.STRING:
                {
                    if (columnValue instanceof String)
                    {
                        // Only a one-character string converts; "" or "ab" quietly give char 0
                        // rather than raising an error.
                        if (columnValue != null &&
                                columnValue.toString().length() == 1)
                        {
                            ret = columnValue.toString().charAt(0);
                        }
                    }
                    break;
                }
                default:
                {
                    // Numeric codes are not turned into characters, even one-digit numbers.
                    throw new NotSupportedDataConversionException(
                            null,
                            DataType.getClassName(columnDataType), 
                            "java.lang.Character");
                }
            }
        }
        catch (DataSetException dex)
        {
            // Rethrown without change.
            throw dex;
        }
        //
        // root exception
        //
        catch (RuntimeException ex)
        {
            // Any other runtime exception becomes a DataSetException.
            DataSetException dex = new DataSetException(ex);
            
            //@exThrow DataSetException
            throw dex;
        }
        
        // 0 stands for null, a class mismatch, or a string whose length is not 1.
        return ret;
    }
    
    /**
     * Reads a TIMESTAMP column as java.util.Date; the result is a copy of the stored Timestamp,
     * typed as Date.
     */
    public static Date convertToDate(int columnDataType, Object columnValue)
    {
        if (columnValue == null)
        {
            // Null in, null out.
            return null;
        }
        
        Date ret = null;
        
        //@exThrow NotSupportedDataConverionException
        try
        {
            switch (columnDataType)
            {
                case DataType.TIMESTAMP:
                {
                    if (columnValue instanceof Timestamp)
                    {
                        // Clone gives a separate Timestamp, so calling setTime on the returned
                        // Date leaves the stored value unchanged; the object's run-time class is
                        // still Timestamp.
                        ret = (Date)(((Timestamp)columnValue).clone());
                    }
                    break;
                }
                default:
                {
                    // Only TIMESTAMP converts; a STRING column holding date text throws here
                    // instead of being parsed.
                    throw new NotSupportedDataConversionException(
                            null,
                            DataType.getClassName(columnDataType),
                            "java.util.Date");
                }
            }
        }
        catch (DataSetException dex)
        {
            // Rethrown as is.
            throw dex;
        }
        //
        // root exception
        //
        catch (RuntimeException ex)
        {
            // Wraps any other unchecked failure.
            DataSetException dex = new DataSetException(ex);
            
            //@exThrow DataSetException
            throw dex;
        }
        
        // Null also when the stored value was not a Timestamp.
        return ret;
    }
    
    /**
     * Reads a stored value as a primitive double, widening integers and parsing strings.
     */
    public static double convertToDouble(int columnDataType, Object columnValue)
    {
        if (columnValue == null)
        {
            // Null reads as 0.0.
            return 0.0;
        }
        
        double ret = 0.0;
        
        //@exThrow DataConversionException, NotSupportedDataConverionException
        try
        {
            switch (columnDataType)
            {
                case DataType.BIGDECIMAL:
                {
                    if (columnValue instanceof BigDecimal)
                    {
                        // Rounds to the nearest double, and magnitudes beyond the double range
                        // become an infinity; BigDecimal 0.1 gives 0.1 as a double.
                        ret = ((BigDecimal)columnValue).doubleValue();
                    }
                    break;
                }
                case DataType.BYTE:
                {
                    if (columnValue instanceof Byte)
                    {
                        ret = ((Byte)columnValue).doubleValue();
                    }
                    break;
                }
                case DataType.SHORT:
                {
                    if (columnValue instanceof Short)
                    {
                        ret = ((Short)columnValue).doubleValue();
                    }
                    break;
                }
                case DataType.INTEGER:
                {
                    if (columnValue instanceof Integer)
                    {
                        ret = ((Integer)columnValue).doubleValue();
                    }
                    break;
                }
                case DataType.LONG:
                {
                    if (columnValue instanceof Long)
                    {
                        // Longs above 2 to the power 53 in magnitude round, for example
                        // 9007199254740993 gives 9007199254740992.0.
                        ret = ((Long)columnValue).doubleValue();
                    }
                    break;
                }
                case DataType.FLOAT:
                {
                    if (columnValue instanceof Float)
                    {
                        // Widening float to double is exact, but it shows the float's binary
                        // value: 0.1f reads as about 0.10000000149011612.
                        ret = ((Float)columnValue).doubleValue();
                    }
                    break;
                }
                case DataType.DOUBLE:
                {
                    if (columnValue instanceof Double)
                    {
                        ret = ((Double)columnValue).doubleValue();
                    }
                    break;
                }
                case DataType.STRING:
                {
                    if (columnValue instanceof String)
                    {
                        try
                        {
                            // parseDouble trims surrounding whitespace and accepts forms such as
                            // "1e3", "NaN" and "Infinity", so " 2.5 " gives 2.5; text it cannot
                            // parse is reported as a DataConversionException with the original
                            // string.
                            ret = Double.parseDouble((String)columnValue);
                        }
                        catch (Exception ex)
                        {
                            throw new DataConversionException(ex, 
                                DataType.getClassName(columnDataType), 
                                "java.lang.Double",
                                columnValue.toString());
                        }
                    }
                    break;
                }
                case DataType.UBYTE:
                {
                    if (columnValue instanceof Short)
                    {
                        // The UBYTE column's stored Short widens exactly.
                        ret = ((Short)columnValue).doubleValue();
                    }
                    break;
                }
                case DataType.USHORT:
                {
                    if (columnValue instanceof Integer)
                    {
                        ret = ((Integer)columnValue).doubleValue();
                    }
                    break;
                }
                case DataType.UINTEGER:
                {
                    if (columnValue instanceof Long)
                    {
                        // A UINTEGER Long widens like LONG above, exactly up to 2 to the power 53.
                        ret = ((Long)columnValue).doubleValue();
                    }
                    break;
                }
                default:
                {
                    // BOOLEAN, BYTEARRAY, TIMESTAMP, CHARACTER and unknown codes are rejected
                    // here.
                    throw new NotSupportedDataConversionException(
                            null,
                            DataType.getClassName(columnDataType), 
                            "java.lang.Double");
                }
            }
        }
        catch (DataSetException dex)
        {
            // Passed through untouched.
            throw dex;
        }
        //
        // root exception
        //
        catch (RuntimeException ex)
        {
            // Wraps any other runtime exception.
            DataSetException dex = new DataSetException(ex);
            
            //@exThrow DataSetException
            throw dex;
        }
        
        // 0.0 for null, for a class mismatch, or for a real zero.
        return ret;
    }
    
    /**
     * Reads a stored value as a primitive float; wider values round to the nearest float.
     */
    public static float convertToFloat(int columnDataType, Object columnValue)
    {
        if (columnValue == null)
        {
            // Null reads as 0.0f.
            return 0.0f;
        }
        
        float ret = 0.0f;
        
        //@exThrow DataConversionException, NotSupportedDataConverionException
        try
        {
            switch (columnDataType)
            {
                case DataType.BIGDECIMAL:
                {
                    if (columnValue instanceof BigDecimal)
                    {
                        // Values beyond the float range become an infinity, and precision drops to
                        // about 7 significant digits.
                        ret = ((BigDecimal)columnValue).floatValue();
                    }
                    break;
                }
                case DataType.BYTE:
                {
                    if (columnValue instanceof Byte)
                    {
                        ret = ((Byte)columnValue).floatValue();
                    }
                    break;
                }
                case DataType.SHORT:
                {
                    if (columnValue instanceof Short)
                    {
                        ret = ((Short)columnValue).floatValue();
                    }
                    break;
                }
                case DataType.INTEGER:
                {
                    if (columnValue instanceof Integer)
                    {
                        // An int above 2 to the power 24 may round: 16777217 gives 16777216.0f.
                        ret = ((Integer)columnValue).floatValue();
                    }
                    break;
                }
                case DataType.LONG:
                {
                    if (columnValue instanceof Long)
                    {
                        // A long rounds to the nearest float, for example 123456789 gives
                        // 123456792.0f.
                        ret = ((Long)columnValue).floatValue();
                    }
                    break;
                }
                case DataType.FLOAT:
                {
                    if (columnValue instanceof Float)
                    {
                        ret = ((Float)columnValue).floatValue();
                    }
                    break;
                }
                case DataType.DOUBLE:
                {
                    if (columnValue instanceof Double)
                    {
                        // Narrowing rounds to nearest, and 1e40 becomes Float.POSITIVE_INFINITY
                        // without an error.
                        ret = ((Double)columnValue).floatValue();
                    }
                    break;
                }
                case DataType.STRING:
                {
                    if (columnValue instanceof String)
                    {
                        try
                        {
                            // parseFloat, like parseDouble, trims whitespace and accepts exponent
                            // forms; anything else becomes a DataConversionException naming
                            // "java.lang.Float".
                            ret = Float.parseFloat((String)columnValue);
                        }
                        catch (Exception ex)
                        {
                            throw new DataConversionException(ex, 
                                DataType.getClassName(columnDataType), 
                                "java.lang.Float",
                                columnValue.toString());
                        }
                    }
                    break;
                }
                case DataType.UBYTE:
                {
                    if (columnValue instanceof Short)
                    {
                        // The UBYTE column's Short widens exactly.
                        ret = ((Short)columnValue).floatValue();
                    }
                    break;
                }
                case DataType.USHORT:
                {
                    if (columnValue instanceof Integer)
                    {
                        ret = ((Integer)columnValue).floatValue();
                    }
                    break;
                }
                case DataType.UINTEGER:
                {
                    if (columnValue instanceof Long)
                    {
                        // A UINTEGER Long rounds like LONG above.
                        ret = ((Long)columnValue).floatValue();
                    }
                    break;
                }
                default:
                {
                    // Non-numeric codes and unknown codes throw here.
                    throw new NotSupportedDataConversionException(
                            null,
                            DataType.getClassName(columnDataType), 
                            "java.lang.Float");
                }
            }
        }
        catch (DataSetException dex)
        {
            // Rethrown unchanged.
            throw dex;
        }
        //
        // root exception
        //
        catch (RuntimeException ex)
        {
            // Wrapped in DataSetException.
            DataSetException dex = new DataSetException(ex);
            
            //@exThrow DataSetException
            throw dex;
        }
        
        // 0.0f for null, a class mismatch or a zero value.
        return ret;
    }
    
    /**
     * Reads a stored value as a primitive int, truncating fractions and keeping the low 32 bits of
     * wider integers.
     */
    public static int convertToInt(int columnDataType, Object columnValue)
    {
        if (columnValue == null)
        {
            // Null reads as 0, indistinguishable from a stored zero.
            return 0;
        }
        
        int ret = 0;
        
        //@exThrow DataConversionException, NotSupportedDataConverionException
        try
        {
            switch (columnDataType)
            {
                case DataType.BIGDECIMAL:
                {
                    if (columnValue instanceof BigDecimal)
                    {
                        // intValue drops the fraction toward zero, so 1.9 gives 1 and -1.9 gives
                        // -1, then keeps the low 32 bits of what remains.
                        ret = ((BigDecimal)columnValue).intValue();
                    }
                    break;
                }
                case DataType.BYTE:
                {
                    if (columnValue instanceof Byte)
                    {
                        ret = ((Byte)columnValue).intValue();
                    }
                    break;
                }
                case DataType.SHORT:
                {
                    if (columnValue instanceof Short)
                    {
                        ret = ((Short)columnValue).intValue();
                    }
                    break;
                }
                case DataType.INTEGER:
                {
                    if (columnValue instanceof Integer)
                    {
                        ret = ((Integer)columnValue).intValue();
                    }
                    break;
                }
                case DataType.LONG:
                {
                    if (columnValue instanceof Long)
                    {
                        // Only the low 32 bits survive: 4294967296 gives 0 and 2147483648 gives
                        // -2147483648.
                        ret = ((Long)columnValue).intValue();
                    }
                    break;
                }
                case DataType.FLOAT:
                {
                    if (columnValue instanceof Float)
                    {
                        // Truncates toward zero and saturates: 3.9f gives 3, 3e9f gives
                        // Integer.MAX_VALUE and NaN gives 0.
                        ret = ((Float)columnValue).intValue();
                    }
                    break;
                }
                case DataType.DOUBLE:
                {
                    if (columnValue instanceof Double)
                    {
                        // Same rule as FLOAT: -2.7 gives -2 and 1e20 gives Integer.MAX_VALUE.
                        ret = ((Double)columnValue).intValue();
                    }
                    break;
                }
                case DataType.STRING:
                {
                    if (columnValue instanceof String)
                    {
                        try
                        {
                            // parseInt allows no whitespace or decimal point, so "12" works but "
                            // 12" and "12.0" become a DataConversionException naming
                            // "java.lang.Integer".
                            ret = Integer.parseInt((String)columnValue);
                        }
                        catch (Exception ex)
                        {
                            throw new DataConversionException(ex, 
                                DataType.getClassName(columnDataType), 
                                "java.lang.Integer",
                                columnValue.toString());
                        }
                    }
                    break;
                }
                case DataType.UBYTE:
                {
                    if (columnValue instanceof Short)
                    {
                        // The UBYTE column's Short widens with its sign unchanged.
                        ret = ((Short)columnValue).intValue();
                    }
                    break;
                }
                case DataType.USHORT:
                {
                    if (columnValue instanceof Integer)
                    {
                        // The Integer of a USHORT column is returned as it is.
                        ret = ((Integer)columnValue).intValue();
                    }
                    break;
                }
                case DataType.UINTEGER:
                {
                    if (columnValue instanceof Long)
                    {
                        // A UINTEGER Long above Integer.MAX_VALUE wraps negative: 4294967295 gives
                        // -1.
                        ret = ((Long)columnValue).intValue();
                    }
                    break;
                }
                default:
                {
                    // Rejected codes are BOOLEAN, BYTEARRAY, TIMESTAMP, CHARACTER and codes
                    // outside the defined range.
                    throw new NotSupportedDataConversionException(
                            null,
                            DataType.getClassName(columnDataType), 
                            "java.lang.Integer");
                }
            }
        }
        catch (DataSetException dex)
        {
            // Rethrown as is.
            throw dex;
        }
        //
        // root exception
        //
        catch (RuntimeException ex)
        {
            // Wraps other unchecked exceptions.
            DataSetException dex = new DataSetException(ex);
            
            //@exThrow DataSetException
            throw dex;
        }
        
        // 0 for null, a mismatched class or a real zero.
        return ret;
    }
    
    /**
     * Reads a stored value as a primitive long; integer codes widen exactly and fractions are
     * truncated.
     */
    public static long convertToLong(int columnDataType, Object columnValue)
    {
        if (columnValue == null)
        {
            // Null reads as 0.
            return 0;
        }
        
        long ret = 0;
        
        //@exThrow DataConversionException, NotSupportedDataConverionException
        try
        {
            switch (columnDataType)
            {
                case DataType.BIGDECIMAL:
                {
                    if (columnValue instanceof BigDecimal)
                    {
                        // The fraction is dropped and only the low 64 bits of a larger integer
                        // part are kept.
                        ret = ((BigDecimal)columnValue).longValue();
                    }
                    break;
                }
                case DataType.BYTE:
                {
                    if (columnValue instanceof Byte)
                    {
                        ret = ((Byte)columnValue).longValue();
                    }
                    break;
                }
                case DataType.SHORT:
                {
                    if (columnValue instanceof Short)
                    {
                        ret = ((Short)columnValue).longValue();
                    }
                    break;
                }
                case DataType.INTEGER:
                {
                    if (columnValue instanceof Integer)
                    {
                        ret = ((Integer)columnValue).longValue();
                    }
                    break;
                }
                case DataType.LONG:
                {
                    if (columnValue instanceof Long)
                    {
                        ret = ((Long)columnValue).longValue();
                    }
                    break;
                }
                case DataType.FLOAT:
                {
                    if (columnValue instanceof Float)
                    {
                        // Truncates toward zero and saturates at the long limits; NaN gives 0.
                        ret = ((Float)columnValue).longValue();
                    }
                    break;
                }
                case DataType.DOUBLE:
                {
                    if (columnValue instanceof Double)
                    {
                        // 1e20 gives Long.MAX_VALUE, and -3.5 gives -3.
                        ret = ((Double)columnValue).longValue();
                    }
                    break;
                }
                case DataType.STRING:
                {
                    if (columnValue instanceof String)
                    {
                        try
                        {
                            // parseLong needs plain digits with an optional sign; "1e3" or "12 "
                            // throw and are reported as a DataConversionException naming
                            // "java.lang.Long".
                            ret = Long.parseLong((String)columnValue);
                        }
                        catch (Exception ex)
                        {
                            throw new DataConversionException(ex, 
                                DataType.getClassName(columnDataType), 
                                "java.lang.Long",
                                columnValue.toString());
                        }
                    }
                    break;
                }
                case DataType.UBYTE:
                {
                    if (columnValue instanceof Short)
                    {
                        // The UBYTE Short widens exactly, sign included.
                        ret = ((Short)columnValue).longValue();
                    }
                    break;
                }
                case DataType.USHORT:
                {
                    if (columnValue instanceof Integer)
                    {
                        ret = ((Integer)columnValue).longValue();
                    }
                    break;
                }
                case DataType.UINTEGER:
                {
                    if (columnValue instanceof Long)
                    {
                        // The UINTEGER Long is returned as it is.
                        ret = ((Long)columnValue).longValue();
                    }
                    break;
                }
                default:
                {
                    // Non-numeric and unknown codes throw here.
                    throw new NotSupportedDataConversionException(
                            null,
                            DataType.getClassName(columnDataType), 
                            "java.lang.Long");
                }
            }
        }
        catch (DataSetException dex)
        {
            // Rethrown unchanged.
            throw dex;
        }
        //
        // root exception
        //
        catch (RuntimeException ex)
        {
            // Wrapped into DataSetException.
            DataSetException dex = new DataSetException(ex);
            
            //@exThrow DataSetException
            throw dex;
        }
        
        // 0 for null, a class mismatch or a zero value.
        return ret;
    }
    
    /**
     * Reads a stored value as a primitive short, keeping the low 16 bits of wider values.
     */
    public static short convertToShort(int columnDataType, Object columnValue)
    {
        if (columnValue == null)
        {
            // Null reads as 0.
            return 0;
        }
        
        short ret = 0;
        
        //@exThrow DataConversionException, NotSupportedDataConverionException
        try
        {
            switch (columnDataType)
            {
                case DataType.BIGDECIMAL:
                {
                    if (columnValue instanceof BigDecimal)
                    {
                        // The fraction is dropped first, then the low 16 bits are kept: 70000.5
                        // gives 4464.
                        ret = ((BigDecimal)columnValue).shortValue();
                    }
                    break;
                }
                case DataType.BYTE:
                {
                    if (columnValue instanceof Byte)
                    {
                        ret = ((Byte)columnValue).shortValue();
                    }
                    break;
                }
                case DataType.SHORT:
                {
                    if (columnValue instanceof Short)
                    {
                        ret = ((Short)columnValue).shortValue();
                    }
                    break;
                }
                case DataType.INTEGER:
                {
                    if (columnValue instanceof Integer)
                    {
                        // Integer 70000 keeps its low 16 bits, 70000 - 65536 = 4464.
                        ret = ((Integer)columnValue).shortValue();
                    }
                    break;
                }
                case DataType.LONG:
                {
                    if (columnValue instanceof Long)
                    {
                        // A Long is cut to 16 bits the same way, 65536 giving 0.
                        ret = ((Long)columnValue).shortValue();
                    }
                    break;
                }
                case DataType.FLOAT:
                {
                    if (columnValue instanceof Float)
                    {
                        // The float is truncated to int and then cut to 16 bits, so 40000.0f gives
                        // -25536.
                        ret = ((Float)columnValue).shortValue();
                    }
                    break;
                }
                case DataType.DOUBLE:
                {
                    if (columnValue instanceof Double)
                    {
                        ret = ((Double)columnValue).shortValue();
                    }
                    break;
                }
                case DataType.STRING:
                {
                    if (columnValue instanceof String)
                    {
                        try
                        {
                            // parseShort accepts -32768 to 32767 only; "40000" throws and is
                            // reported as a DataConversionException carrying that text.
                            ret = Short.parseShort((String)columnValue);
                        }
                        catch (Exception ex)
                        {
                            throw new DataConversionException(ex, 
                                DataType.getClassName(columnDataType), 
                                "java.lang.Short",
                                columnValue.toString());
                        }
                    }
                    break;
                }
                case DataType.UBYTE:
                {
                    if (columnValue instanceof Short)
                    {
                        // The UBYTE column's Short is returned unchanged.
                        ret = ((Short)columnValue).shortValue();
                    }
                    break;
                }
                case DataType.USHORT:
                {
                    if (columnValue instanceof Integer)
                    {
                        // A USHORT Integer above 32767 wraps: 65535 gives -1.
                        ret = ((Integer)columnValue).shortValue();
                    }
                    break;
                }
                case DataType.UINTEGER:
                {
                    if (columnValue instanceof Long)
                    {
                        // The UINTEGER Long is cut to its low 16 bits.
                        ret = ((Long)columnValue).shortValue();
                    }
                    break;
                }
                default:
                {
                    // Codes with no numeric reading end here.
                    throw new NotSupportedDataConversionException(
                            null,
                            DataType.getClassName(columnDataType), 
                            "java.lang.Short");
                }
            }
        }
        catch (DataSetException dex)
        {
            // Rethrown as is.
            throw dex;
        }
        //
        // root exception
        //
        catch (RuntimeException ex)
        {
            // Any other runtime exception is wrapped.
            DataSetException dex = new DataSetException(ex);
            
            //@exThrow DataSetException
            throw dex;
        }
        
        // 0 for null, a mismatched class or a value whose low 16 bits are zero.
        return ret;
    }
    
    /**
     * Reads a stored value as text, using each class's own string form; BYTEARRAY is the only
     * defined code without a string form.
     */
    public static String convertToString(int columnDataType, Object columnValue)
    {
        if (columnValue == null)
        {
            // Null stays null here rather than becoming an empty string or "null".
            return null;
        }
        
        String ret = null;
        
        //@exThrow NotSupportedDataConverionException
        try
        {
            switch (columnDataType)
            {
                case DataType.BOOLEAN:
                {
                    if (columnValue instanceof Boolean)
                    {
                        // Gives "true" or "false".
                        ret = ((Boolean)columnValue).toString();
                    }
                    break;
                }
                case DataType.TIMESTAMP:
                {
                    if (columnValue instanceof java.sql.Timestamp)
                    {
                        // Timestamp.toString writes the JDBC escape format, year-month-day then
                        // hours:minutes:seconds and a fractional second, for example a fraction of
                        // 0 prints as ".0".
                        ret = ((Timestamp)columnValue).toString();
                    }
                    break;
                }
                case DataType.BIGDECIMAL:
                {
                    if (columnValue instanceof BigDecimal)
                    {
                        // toPlainString never uses exponent notation, so BigDecimal 1E+3 gives
                        // "1000"; convertFromBigDecimal to STRING uses toString instead, which
                        // gives "1E+3".
                        ret = ((BigDecimal)columnValue).toPlainString();
                    }
                    break;
                }
                case DataType.BYTE:
                {
                    if (columnValue instanceof Byte)
                    {
                        ret = ((Byte)columnValue).toString();
                    }
                    break;
                }
                case DataType.SHORT:
                {
                    if (columnValue instanceof Short)
                    {
                        ret = ((Short)columnValue).toString();
                    }
                    break;
                }
                case DataType.INTEGER:
                {
                    if (columnValue instanceof Integer)
                    {
                        ret = ((Integer)columnValue).toString();
                    }
                    break;
                }
                case DataType.LONG:
                {
                    if (columnValue instanceof Long)
                    {
                        ret = ((Long)columnValue).toString();
                    }
                    break;
                }
                case DataType.FLOAT:
                {
                    if (columnValue instanceof Float)
                    {
                        // Float.toString switches to exponent form for large or small values:
                        // 1.0E10 rather than 10000000000.
                        ret = ((Float)columnValue).toString();
                    }
                    break;
                }
                case DataType.DOUBLE:
                {
                    if (columnValue instanceof Double)
                    {
                        // Double.toString gives "0.1" for 0.1 and "1.0E-5" for 0.00001.
                        ret = ((Double)columnValue).toString();
                    }
                    break;
                }
                case DataType.CHARACTER:
                {
                    if (columnValue instanceof Character)
                    {
                        ret = ((Character)columnValue).toString();
                    }
                    break;
                }
                case DataType.STRING:
                {
                    if (columnValue instanceof String)
                    {
                        // The stored String comes back unchanged.
                        ret = columnValue.toString();
                    }
                    break;
                }
                case DataType.UBYTE:
                {
                    if (columnValue instanceof Short)
                    {
                        // Prints the Short of a UBYTE column in decimal, for example "255".
                        ret = ((Short)columnValue).toString();
                    }
                    break;
                }
                case DataType.USHORT:
                {
                    if (columnValue instanceof Integer)
                    {
                        ret = ((Integer)columnValue).toString();
                    }
                    break;
                }
                case DataType.UINTEGER:
                {
                    if (columnValue instanceof Long)
                    {
                        // Prints the Long of a UINTEGER column, for example "4294967295".
                        ret = ((Long)columnValue).toString();
                    }
                    break;
                }
                default:
                {
                    // BYTEARRAY and unknown codes throw.
                    throw new NotSupportedDataConversionException(
                            null,
                            DataType.getClassName(columnDataType), 
                            "java.lang.String");
                }
            }
        }
        catch (DataSetException dex)
        {
            // Rethrown as is.
            throw dex;
        }
        //
        // root exception
        //
        catch (RuntimeException ex)
        {
            // Other runtime failures are wrapped.
            DataSetException dex = new DataSetException(ex);
            
            //@exThrow DataSetException
            throw dex;
        }
        
        // Null for a null value or a class that did not match the code.
        return ret;
    }
    
    /**
     * Reads a TIMESTAMP column as a copy of its Timestamp; no other code converts.
     */
    public static java.sql.Timestamp convertToTimestamp(int columnDataType, Object columnValue)
    {
        if (columnValue == null)
        {
            // Null stays null.
            return null;
        }
        
        java.sql.Timestamp ret = null;
        
        //@exThrow NotSupportedDataConverionException
        try
        {
            switch (columnDataType)
            {
                case DataType.TIMESTAMP:
                {
                    if (columnValue instanceof Timestamp)
                    {
                        // Returning a clone means later setTime or setNanos calls on the result
                        // leave the stored Timestamp alone.
                        ret = (Timestamp)((Timestamp)columnValue).clone();
                    }
                    break;
                }
                default:
                {
                    // Any other code throws, including STRING.
                    throw new NotSupportedDataConversionException(
                            null,
                            DataType.getClassName(columnDataType),
                            "java.sql.Timestamp");
                }
            }
        }
        catch (DataSetException dex)
        {
            // Rethrown unchanged.
            throw dex;
        }
        //
        // root exception
        //
        catch (RuntimeException ex)
        {
            // Wrapped into DataSetException.
            DataSetException dex = new DataSetException(ex);
            
            //@exThrow DataSetException
            throw dex;
        }
        
        // Null when the stored value was not a Timestamp.
        return ret;
    }
    
    /**
     * Returns a stored value as an Object after checking its class against the code; each of the
     * fifteen codes has a case, so the default branch is reached only for codes outside 101 to
     * 115.
     */
    public static Object convertToObject(int columnDataType, Object columnValue)
    {
        if (columnValue == null)
        {
            // Null stays null.
            return null;
        }
        
        Object ret = null;
        
        //@exThrow NotSupportedDataConverionException
        try
        {
            switch (columnDataType)
            {
                case DataType.BOOLEAN:
                {
                    if (columnValue instanceof Boolean)
                    {
                        // Immutable wrappers are handed back as the same instance.
                        ret = columnValue;
                    }
                    break;
                }
                case DataType.BYTEARRAY:
                {
                    if (columnValue instanceof byte[])
                    {
                        // The same array is returned, so its contents stay shared with the stored
                        // value.
                        ret = columnValue;
                    }
                    break;
                }
                case DataType.TIMESTAMP:
                {
                    if (columnValue instanceof Timestamp)
                    {
                        // Timestamp is mutable, so it is the one class this method copies.
                        ret = ((Timestamp)columnValue).clone();
                    }
                    break;
                }
                case DataType.BIGDECIMAL:
                {
                    if (columnValue instanceof BigDecimal)
                    {
                        ret = columnValue;
                    }
                    break;
                }
                case DataType.BYTE:
                {
                    if (columnValue instanceof Byte)
                    {
                        ret = columnValue;
                    }
                    break;
                }
                case DataType.SHORT:
                {
                    if (columnValue instanceof Short)
                    {
                        ret = columnValue;
                    }
                    break;
                }
                case DataType.INTEGER:
                {
                    if (columnValue instanceof Integer)
                    {
                        ret = columnValue;
                    }
                    break;
                }
                case DataType.LONG:
                {
                    if (columnValue instanceof Long)
                    {
                        ret = columnValue;
                    }
                    break;
                }
                case DataType.FLOAT:
                {
                    if (columnValue instanceof Float)
                    {
                        ret = columnValue;
                    }
                    break;
                }
                case DataType.DOUBLE:
                {
                    if (columnValue instanceof Double)
                    {
                        ret = columnValue;
                    }
                    break;
                }
                case DataType.CHARACTER:
                {
                    if (columnValue instanceof Character)
                    {
                        ret = columnValue;
                    }
                    break;
                }
                case DataType.STRING:
                {
                    if (columnValue instanceof String)
                    {
                        ret = columnValue;
                    }
                    break;
                }
                // A UBYTE column must hold a Short; a Byte there gives null.
                case DataType.UBYTE:
                {
                    if (columnValue instanceof Short)
                    {
                        ret = columnValue;
                    }
                    break;
                }
                case DataType.USHORT:
                {
                    if (columnValue instanceof Integer)
                    {
                        ret = columnValue;
                    }
                    break;
                }
                case DataType.UINTEGER:
                {
                    if (columnValue instanceof Long)
                    {
                        ret = columnValue;
                    }
                    break;
                }
                default:
                {
                    // Only an undefined code reaches here, and getClassName then supplies null as
                    // the column class name.
                    throw new NotSupportedDataConversionException(
                            null,
                            DataType.getClassName(columnDataType),
                            "java.lang.Object");
                }
            }
        }
        catch (DataSetException dex)
        {
            // Rethrown untouched.
            throw dex;
        }
        //
        // root exception
        //
        catch (RuntimeException ex)
        {
            // Other runtime exceptions are wrapped.
            DataSetException dex = new DataSetException(ex);
            
            //@exThrow DataSetException
            throw dex;
        }
        
        // Null for null input or a class mismatch.
        return ret;
    }
        
    /**
     * Builds the value to store for a column from an object of any class, mostly by parsing that
     * object's toString text as the column's type.
     */
    public static Object convertFromObject(int columnDataType, Object newValue)
    {
        if (newValue == null)
        {
            // Null in gives null without looking at the code.
            return null;
        }
        
        Object ret = null;
        
        // The string form is taken once, before the switch, for the parsing branches and for the
        // error messages; a toString that throws is caught below and wrapped in DataSetException.
        String orginStr = newValue.toString();
        
        //@exThrow DataConversionException, NotSupportedDataConverionException
        try
        {
            switch (columnDataType)
            {
                case DataType.BOOLEAN:
                {
                    try
                    {
                        // Integer 1 becomes "1" and so false; only text equal to "true", ignoring
                        // case, gives true.
                        ret = Boolean.valueOf(orginStr);
                    }
                    catch (Exception ex)
                    {
                        throw new DataConversionException(ex, 
                            OBJECT_CN, 
                            DataType.getClassName(columnDataType),
                            orginStr);
                    }
                    break;
                }
                case DataType.BYTEARRAY:
                {
                    try
                    {
                        // Only a real byte[] is taken over, as the same array; any other input
                        // leaves ret null.
                        if (newValue instanceof byte[])
                        {
                            ret = newValue;
                        }
                    }
                    catch (Exception ex)
                    {
                        throw new DataConversionException(ex, 
                            OBJECT_CN, 
                            DataType.getClassName(columnDataType),
                            orginStr);
                    }
                    break;
                }
                case DataType.TIMESTAMP:
                {
                    try
                    {
                        // A Timestamp is cloned, and any other Date becomes a Timestamp with the
                        // same millisecond time; a String or other class yields null, not a parse.
                        if (newValue instanceof Timestamp)
                        {
                            ret = ((Timestamp)newValue).clone();
                        }
                        else if (newValue instanceof Date)
                        {
                            ret = new Timestamp(((Date)newValue).getTime());
                        }
                    }
                    catch (Exception ex)
                    {
                        throw new DataConversionException(ex, 
                            OBJECT_CN, 
                            DataType.getClassName(columnDataType),
                            orginStr);
                    }
                    break;
                }
                case DataType.BIGDECIMAL:
                {
                    try
                    {
                        // Parsing the text gives the decimal as printed, so Double 0.1 becomes
                        // BigDecimal 0.1 here, unlike convertFromDouble, which keeps the exact
                        // binary value.
                        ret = new BigDecimal(orginStr);
                    }
                    catch (Exception ex)
                    {
                        throw new DataConversionException(ex, 
                            OBJECT_CN, 
                            DataType.getClassName(columnDataType),
                            orginStr);
                    }
                    break;
                }
                case DataType.BYTE:
                {
                    try
                    {
                        // Parses the text as a byte, so Integer 300 or Double 5.0 (text "5.0")
                        // both fail and become a DataConversionException.
                        ret = new Byte(orginStr);
                    }
                    catch (Exception ex)
                    {
                        throw new DataConversionException(ex, 
                            OBJECT_CN, 
                            DataType.getClassName(columnDataType),
                            orginStr);
                    }
                    break;
                }
                case DataType.SHORT:
                {
                    try
                    {
                        // Accepts only whole numbers in the short range written in decimal.
                        ret = new Short(orginStr);
                    }
                    catch (Exception ex)
                    {
                        throw new DataConversionException(ex, 
                            OBJECT_CN, 
                            DataType.getClassName(columnDataType),
                            orginStr);
                    }
                    break;
                }
                case DataType.INTEGER:
                {
                    try
                    {
                        // Long 5 gives "5" and converts, but Double 2.5 gives "2.5" and throws.
                        ret = new Integer(orginStr);
                    }
                    catch (Exception ex)
                    {
                        throw new DataConversionException(ex, 
                            OBJECT_CN, 
                            DataType.getClassName(columnDataType),
                            orginStr);
                    }
                    break;
                }
                case DataType.LONG:
                {
                    try
                    {
                        // Parsing text keeps every digit, so Long values convert exactly; "1e3"
                        // fails.
                        ret = new Long(orginStr);
                    }
                    catch (Exception ex)
                    {
                        throw new DataConversionException(ex, 
                            OBJECT_CN, 
                            DataType.getClassName(columnDataType),
                            orginStr);
                    }
                    break;
                }
                case DataType.FLOAT:
                {
                    try
                    {
                        // Parsing the text of a Double rounds it to the nearest float.
                        ret = new Float(orginStr);
                    }
                    catch (Exception ex)
                    {
                        throw new DataConversionException(ex, 
                            OBJECT_CN, 
                            DataType.getClassName(columnDataType),
                            orginStr);
                    }
                    break;
                }
                case DataType.DOUBLE:
                {
                    try
                    {
                        // Any object whose text parses as a double works, including a BigDecimal
                        // such as 1E+3.
                        ret = new Double(orginStr);
                    }
                    catch (Exception ex)
                    {
                        throw new DataConversionException(ex, 
                            OBJECT_CN, 
                            DataType.getClassName(columnDataType),
                            orginStr);
                    }
                    break;
                }
                case DataType.CHARACTER:
                {
                    try
                    {
                        // A Character is copied into a new Character; a one-character String gives
                        // that character, and any other input, including longer strings, leaves
                        // ret null.
                        if (newValue instanceof Character)
                        {
                            ret = new Character((Character)newValue);
                        }
                        else if (newValue instanceof String)
                        {
                            if (orginStr != null &&
                                    orginStr.length() == 1)
                            {
                                ret = new Character(orginStr.charAt(0));
                            }
                        }
                    }
                    catch (Exception ex)
                    {
                        throw new DataConversionException(ex, 
                            OBJECT_CN, 
                            DataType.getClassName(columnDataType),
                            orginStr);
                    }
                    break;
                }
                case DataType.STRING:
                {
                    // Any object is accepted and stored as its toString text, for example a
                    // Timestamp in JDBC escape format.
                    ret = orginStr;
                    break;
                }
                case DataType.UBYTE:
                {
                    try
                    {
                        // UBYTE values are parsed into a Short, so "255" is accepted and kept as
                        // 255; no 0 to 255 range is enforced here.
                        ret = new Short(orginStr);
                    }
                    catch (Exception ex)
                    {
                        throw new DataConversionException(ex, 
                            OBJECT_CN, 
                            DataType.getClassName(columnDataType),
                            orginStr);
                    }
                    break;
                }
                case DataType.USHORT:
                {
                    try
                    {
                        // USHORT text is parsed into an Integer without a 0 to 65535 range check.
                        ret = new Integer(orginStr);
                    }
                    catch (Exception ex)
                    {
                        throw new DataConversionException(ex, 
                            OBJECT_CN, 
                            DataType.getClassName(columnDataType),
                            orginStr);
                    }
                    break;
                }
                case DataType.UINTEGER:
                {
                    try
                    {
                        // UINTEGER text is parsed into a Long, which holds every 32-bit unsigned
                        // value.
                        ret = new Long(orginStr);
                    }
                    catch (Exception ex)
                    {
                        throw new DataConversionException(ex, 
                            OBJECT_CN, 
                            DataType.getClassName(columnDataType),
                            orginStr);
                    }
                    break;
                }
                default:
                {
                    // Only undefined codes get here, since each defined code has its own case
                    // above.
                    throw new NotSupportedDataConversionException(
                            null,
                            OBJECT_CN,
                            DataType.getClassName(columnDataType));
                }
            }
        }
        catch (DataSetException dex)
        {
            // Rethrown as is, including the DataConversionException from the branches if it is a
            // DataSetException.
            throw dex;
        }
        //
        // root exception
        //
        catch (RuntimeException ex)
        {
            // Wraps any other runtime exception, such as one thrown by the argument's toString.
            DataSetException dex = new DataSetException(ex);
            
            //@exThrow DataSetException
            throw dex;
        }
        
        // Null also for a byte[], Timestamp or CHARACTER case whose input class did not fit.
        return ret;
    }
    
    /**
     * Converts a BigDecimal into the object stored for a numeric or STRING column, narrowing as
     * needed.
     */
    public static Object convertFromBigDecimal(int columnDataType, BigDecimal newValue)
    {
        if (newValue == null)
        {
            // Null in, null out.
            return null;
        }
        
        Object ret = null;
        
        //@exThrow NotSupportedDataConverionException
        try
        {
            switch (columnDataType)
            {
                case DataType.BIGDECIMAL:
                {
                    // The same instance is stored.
                    ret = newValue;
                    break;
                }
                case DataType.BYTE:
                {
                    // Keeps the low 8 bits of the integer part, so 300.7 gives 44.
                    ret = new Byte(newValue.byteValue());
                    break;
                }
                case DataType.SHORT:
                {
                    ret = new Short(newValue.shortValue());
                    break;
                }
                case DataType.INTEGER:
                {
                    ret = new Integer(newValue.intValue());
                    break;
                }
                case DataType.LONG:
                {
                    ret = new Long(newValue.longValue());
                    break;
                }
                case DataType.FLOAT:
                {
                    // Rounds to the nearest float, and a value beyond the float range becomes an
                    // infinity.
                    ret = new Float(newValue.floatValue());
                    break;
                }
                case DataType.DOUBLE:
                {
                    ret = new Double(newValue.doubleValue());
                    break;
                }
                case DataType.STRING:
                {
                    // toString may use exponent notation, so BigDecimal 1E+3 is stored as the
                    // string "1E+3".
                    ret = newValue.toString();
                    break;
                }
                case DataType.UBYTE:
                {
                    // The UBYTE Short keeps only the low 16 bits of the integer part; a value such
                    // as 300 stays 300.
                    ret = new Short(newValue.shortValue());
                    break;
                }
                case DataType.USHORT:
                {
                    ret = new Integer(newValue.intValue());
                    break;
                }
                case DataType.UINTEGER:
                {
                    ret = new Long(newValue.longValue());
                    break;
                }
                default:
                {
                    // BOOLEAN, BYTEARRAY, TIMESTAMP, CHARACTER and unknown codes throw; the source
                    // name is given first, then the column's class name.
                    throw new NotSupportedDataConversionException(
                            null,
                            "java.math.BigDecimal",
                            DataType.getClassName(columnDataType));
                }
            }
        }
        catch (DataSetException dex)
        {
            // Rethrown unchanged.
            throw dex;
        }
        //
        // root exception
        //
        catch (RuntimeException ex)
        {
            // Wrapped in DataSetException.
            DataSetException dex = new DataSetException(ex);
            
            //@exThrow DataSetException
            throw dex;
        }
        
        return ret;
    }
        
    /**
     * Converts a primitive boolean for a BOOLEAN or STRING column; there is no null case since the
     * input is primitive.
     */
    public static Object convertFromBoolean(int columnDataType, boolean newValue)
    {
        Object ret = null;
        
        //@exThrow NotSupportedDataConverionException
        try
        {
            switch (columnDataType)
            {
                case DataType.BOOLEAN:
                {
                    // Boolean.valueOf(boolean) returns one of the two shared Boolean constants.
                    ret = Boolean.valueOf(newValue);
                    break;
                }
                case DataType.STRING:
                {
                    // Stored as "true" or "false".
                    ret = String.valueOf(newValue);
                    break;
                }
                default:
                {
                    // Numeric columns do not take booleans and throw here.
                    throw new NotSupportedDataConversionException(
                            null,
                            "java.lang.Boolean",
                            DataType.getClassName(columnDataType));
                }
            }
        }
        catch (DataSetException dex)
        {
            // Rethrown as is.
            throw dex;
        }
        //
        // root exception
        //
        catch (RuntimeException ex)
        {
            // Wrapped like the other conversion methods.
            DataSetException dex = new DataSetException(ex);
            
            //@exThrow DataSetException
            throw dex;
        }
        
        return ret;
    }
        
    /**
     * Converts a primitive byte for any numeric or STRING column; widening keeps the value
     * exactly, sign included.
     */
    public static Object convertFromByte(int columnDataType, byte newValue)
    {
        Object ret = null;
        
        //@exThrow NotSupportedDataConverionException
        try
        {
            switch (columnDataType)
            {
                case DataType.BIGDECIMAL:
                {
                    // The byte widens to int and selects the int constructor, giving scale 0, so
                    // -5 becomes BigDecimal -5.
                    ret = new BigDecimal(newValue);
                    break;
                }
                case DataType.BYTE:
                {
                    ret = new Byte(newValue);
                    break;
                }
                case DataType.SHORT:
                {
                    ret = new Short(newValue);
                    break;
                }
                case DataType.INTEGER:
                {
                    ret = new Integer(newValue);
                    break;
                }
                case DataType.LONG:
                {
                    ret = new Long(newValue);
                    break;
                }
                case DataType.FLOAT:
                {
                    ret = new Float(newValue);
                    break;
                }
                case DataType.DOUBLE:
                {
                    ret = new Double(newValue);
                    break;
                }
                case DataType.STRING:
                {
                    // The byte prints through its int value, for example "-5".
                    ret = String.valueOf(newValue);
                    break;
                }
                case DataType.UBYTE:
                {
                    // A UBYTE Short is sign-extended from the byte, so byte -1 is stored as -1,
                    // not 255.
                    ret = new Short(newValue);
                    break;
                }
                case DataType.USHORT:
                {
                    // USHORT stores the sign-extended Integer.
                    ret = new Integer(newValue);
                    break;
                }
                case DataType.UINTEGER:
                {
                    // UINTEGER stores the sign-extended Long.
                    ret = new Long(newValue);
                    break;
                }
                default:
                {
                    // BOOLEAN, BYTEARRAY, TIMESTAMP, CHARACTER and unknown codes throw.
                    throw new NotSupportedDataConversionException(
                            null,
                            "java.lang.Byte",
                            DataType.getClassName(columnDataType));
                }
            }
        }
        catch (DataSetException dex)
        {
            // Rethrown unchanged.
            throw dex;
        }
        //
        // root exception
        //
        catch (RuntimeException ex)
        {
            // Wrapped in DataSetException.
            DataSetException dex = new DataSetException(ex);
            
            //@exThrow DataSetException
            throw dex;
        }
        
        return ret;
    }
        
    /**
     * Accepts a byte array only for a BYTEARRAY column and returns that same array, not a copy.
     */
    public static Object convertFromBytes(int columnDataType, byte[] newValue)
    {
        if (newValue == null)
        {
            // Null in, null out.
            return null;
        }
        
        Object ret = null;
        
        //@exThrow NotSupportedDataConverionException
        try
        {
            switch (columnDataType)
            {
                // The switch only screens out other codes; for BYTEARRAY it breaks and the array
                // is assigned after the try block.
                case DataType.BYTEARRAY:
                {
                    break;
                }
                default:
                {
                    // Any other code throws before the assignment below is reached.
                    throw new NotSupportedDataConversionException(
                            null,
                            "[B",
                            DataType.getClassName(columnDataType));
                }
            }
        }
        catch (DataSetException dex)
        {
            // Rethrown as is.
            throw dex;
        }
        //
        // root exception
        //
        catch (RuntimeException ex)
        {
            // Wrapped in DataSetException.
            DataSetException dex = new DataSetException(ex);
            
            //@exThrow DataSetException
            throw dex;
        }
        
        // Runs only after the BYTEARRAY case, since every other path has thrown.
        ret = newValue;
        
        return ret;
    }
        
    /**
     * Converts a primitive char for a CHARACTER or STRING column.
     */
    public static Object convertFromChar(int columnDataType, char newValue)
    {
        Object ret = null;
        
        //@exThrow NotSupportedDataConverionException
        try
        {
            switch (columnDataType)
            {
                case DataType.CHARACTER:
                {
                    // Boxes the char into a new Character.
                    ret = new Character(newValue);
                    break;
                }
                case DataType.STRING:
                {
                    // Stored as a one-character String.
                    ret = String.valueOf(newValue);
                    break;
                }
                default:
                {
                    // Numeric codes do not take chars and throw here.
                    throw new NotSupportedDataConversionException(
                            null,
                            "java.lang.Character",
                            DataType.getClassName(columnDataType));
                }
            }
        }
        catch (DataSetException dex)
        {
            // Rethrown unchanged.
            throw dex;
        }
        //
        // root exception
        //
        catch (RuntimeException ex)
        {
            // Wrapped in DataSetException.
            DataSetException dex = new DataSetException(ex);
            
            //@exThrow DataSetException
            throw dex;
        }
        
        return ret;
    }
    
    /**
     * Converts a Date for a TIMESTAMP or STRING column.
     */
    public static Object convertFromDate(int columnDataType, java.util.Date newValue)
    {
        if (newValue == null)
        {
            // Null in, null out.
            return null;
        }
        
        Object ret = null;
        
        //@exThrow NotSupportedDataConverionException
        try
        {
            switch (columnDataType)
            {
                case DataType.TIMESTAMP:
                {
                    // Only the millisecond time is copied; a Timestamp argument that carries extra
                    // nanoseconds below the millisecond loses them.
                    ret = new Timestamp(newValue.getTime());
                    break;
                }
                case DataType.STRING:
                {
                    // Date.toString prints in the default time zone; a Timestamp argument prints
                    // in its own JDBC escape format instead.
                    ret = newValue.toString();
                    break;
                }
                default:
                {
                    // Every code other than TIMESTAMP and STRING throws.
                    throw new NotSupportedDataConversionException(
                            null,
                            "java.util.Date",
                            DataType.getClassName(columnDataType));
                }
            }
        }
        catch (DataSetException dex)
        {
            // Rethrown as is.
            throw dex;
        }
        //
        // root exception
        //
        catch (RuntimeException ex)
        {
            // Wrapped in DataSetException.
            DataSetException dex = new DataSetException(ex);
            
            //@exThrow DataSetException
            throw dex;
        }
        
        return ret;
    }
        
    /**
     * Converts a primitive double for any numeric or STRING column, truncating and narrowing for
     * integer codes.
     */
    public static Object convertFromDouble(int columnDataType, double newValue)
    {
        Object ret = null;
        
        //@exThrow NotSupportedDataConverionException
        try
        {
            switch (columnDataType)
            {
                case DataType.BIGDECIMAL:
                {
                    // new BigDecimal(double) keeps the exact binary value, so 0.1 becomes
                    // 0.1000000000000000055511151231257827021181583404541015625; NaN or an
                    // infinity throws NumberFormatException, which the RuntimeException handler
                    // wraps in DataSetException.
                    ret = new BigDecimal(newValue);
                    break;
                }
                case DataType.BYTE:
                {
                    // The double is truncated to int and then cut to 8 bits: 200.7 gives 200, then
                    // -56.
                    ret = new Byte(new Double(newValue).byteValue());
                    break;
                }
                case DataType.SHORT:
                {
                    ret = new Short(new Double(newValue).shortValue());
                    break;
                }
                case DataType.INTEGER:
                {
                    // Truncates toward zero and saturates, so 3e9 gives Integer.MAX_VALUE and NaN
                    // gives 0.
                    ret = new Integer(new Double(newValue).intValue());
                    break;
                }
                case DataType.LONG:
                {
                    ret = new Long(new Double(newValue).longValue());
                    break;
                }
                case DataType.FLOAT:
                {
                    // Rounds to the nearest float, so 1e40 becomes an infinity.
                    ret = new Float(new Double(newValue).floatValue());
                    break;
                }
                case DataType.DOUBLE:
                {
                    ret = new Double(newValue);
                    break;
                }
                case DataType.STRING:
                {
                    // String.valueOf uses Double.toString, so 1e10 is stored as "1.0E10".
                    ret = String.valueOf(newValue);
                    break;
                }
                case DataType.UBYTE:
                {
                    // UBYTE keeps the low 16 bits of the truncated value; 255.9 is stored as 255.
                    ret = new Short(new Double(newValue).shortValue());
                    break;
                }
                case DataType.USHORT:
                {
                    ret = new Integer(new Double(newValue).intValue());
                    break;
                }
                case DataType.UINTEGER:
                {
                    // Truncates toward zero and saturates at the long limits.
                    ret = new Long(new Double(newValue).longValue());
                    break;
                }
                default:
                {
                    // BOOLEAN, BYTEARRAY, TIMESTAMP, CHARACTER and unknown codes throw.
                    throw new NotSupportedDataConversionException(
                            null,
                            "java.lang.Double",
                            DataType.getClassName(columnDataType));
                }
            }
        }
        catch (DataSetException dex)
        {
            // Rethrown unchanged.
            throw dex;
        }
        //
        // root exception
        //
        catch (RuntimeException ex)
        {
            // Wraps runtime failures, among them the NumberFormatException from a NaN going to
            // BIGDECIMAL.
            DataSetException dex = new DataSetException(ex);
            
            //@exThrow DataSetException
            throw dex;
        }
        
        return ret;
    }
        
    /**
     * Converts a primitive float for any numeric or STRING column, with the same narrowing rules
     * as convertFromDouble.
     */
    public static Object convertFromFloat(int columnDataType, float newValue)
    {
        Object ret = null;
        
        //@exThrow NotSupportedDataConverionException
        try
        {
            switch (columnDataType)
            {
                case DataType.BIGDECIMAL:
                {
                    // BigDecimal has no float constructor, so the float widens to double first:
                    // 0.1f becomes 0.100000001490116119384765625, and NaN throws and is wrapped
                    // below.
                    ret = new BigDecimal(newValue);
                    break;
                }
                case DataType.BYTE:
                {
                    // Truncated to int and then cut to 8 bits, so 300.5f gives 44.
                    ret = new Byte(new Float(newValue).byteValue());
                    break;
                }
                case DataType.SHORT:
                {
                    ret = new Short(new Float(newValue).shortValue());
                    break;
                }
                case DataType.INTEGER:
                {
                    ret = new Integer(new Float(newValue).intValue());
                    break;
                }
                case DataType.LONG:
                {
                    ret = new Long(new Float(newValue).longValue());
                    break;
                }
                case DataType.FLOAT:
                {
                    ret = new Float(newValue);
                    break;
                }
                case DataType.DOUBLE:
                {
                    // Exact widening that shows the binary value: 0.1f becomes about
                    // 0.10000000149011612.
                    ret = new Double(new Float(newValue).doubleValue());
                    break;
                }
                case DataType.STRING:
                {
                    // Float.toString keeps the short form, so 0.1f is stored as "0.1".
                    ret = String.valueOf(newValue);
                    break;
                }
                case DataType.UBYTE:
                {
                    ret = new Short(new Float(newValue).shortValue());
                    break;
                }
                case DataType.USHORT:
                {
                    ret = new Integer(new Float(newValue).intValue());
                    break;
                }
                case DataType.UINTEGER:
                {
                    ret = new Long(new Float(newValue).longValue());
                    break;
                }
                default:
                {
                    // Non-numeric codes other than STRING, and unknown codes, throw.
                    throw new NotSupportedDataConversionException(
                            null,
                            "java.lang.Float",
                            DataType.getClassName(columnDataType));
                }
            }
        }
        catch (DataSetException dex)
        {
            // Rethrown as is.
            throw dex;
        }
        //
        // root exception
        //
        catch (RuntimeException ex)
        {
            // Wrapped in DataSetException.
            DataSetException dex = new DataSetException(ex);
            
            //@exThrow DataSetException
            throw dex;
        }
        
        return ret;
    }
        
    /**
     * Converts a primitive int for any numeric or STRING column.
     */
    public static Object convertFromInt(int columnDataType, int newValue)
    {
        Object ret = null;
        
        //@exThrow NotSupportedDataConverionException
        try
        {
            switch (columnDataType)
            {
                case DataType.BIGDECIMAL:
                {
                    // The int constructor is exact, with scale 0.
                    ret = new BigDecimal(newValue);
                    break;
                }
                case DataType.BYTE:
                {
                    // Keeps the low 8 bits: 300 gives 44.
                    ret = new Byte(new Integer(newValue).byteValue());
                    break;
                }
                case DataType.SHORT:
                {
                    // Keeps the low 16 bits: 70000 gives 4464.
                    ret = new Short(new Integer(newValue).shortValue());
                    break;
                }
                case DataType.INTEGER:
                {
                    ret = new Integer(newValue);
                    break;
                }
                case DataType.LONG:
                {
                    ret = new Long(new Integer(newValue).longValue());
                    break;
                }
                case DataType.FLOAT:
                {
                    // Ints above 2 to the power 24 may round: 16777217 becomes 16777216.0f.
                    ret = new Float(new Integer(newValue).floatValue());
                    break;
                }
                case DataType.DOUBLE:
                {
                    ret = new Double(new Integer(newValue).doubleValue());
                    break;
                }
                case DataType.STRING:
                {
                    ret = String.valueOf(newValue);
                    break;
                }
                case DataType.UBYTE:
                {
                    // UBYTE keeps the low 16 bits, so 256 stays 256 and 70000 becomes 4464.
                    ret = new Short(new Integer(newValue).shortValue());
                    break;
                }
                case DataType.USHORT:
                {
                    // USHORT stores the int as it is, negative values included.
                    ret = new Integer(newValue);
                    break;
                }
                case DataType.UINTEGER:
                {
                    // UINTEGER sign-extends, so -1 is stored as -1L, not 4294967295.
                    ret = new Long(new Integer(newValue).longValue());
                    break;
                }
                default:
                {
                    // BOOLEAN, BYTEARRAY, TIMESTAMP, CHARACTER and unknown codes throw.
                    throw new NotSupportedDataConversionException(
                            null,
                            "java.lang.Integer",
                            DataType.getClassName(columnDataType));
                }
            }
        }
        catch (DataSetException dex)
        {
            // Rethrown unchanged.
            throw dex;
        }
        //
        // root exception
        //
        catch (RuntimeException ex)
        {
            // Wrapped in DataSetException.
            DataSetException dex = new DataSetException(ex);
            
            //@exThrow DataSetException
            throw dex;
        }
        
        return ret;
    }
        
    /**
     * Converts a primitive long for any numeric or STRING column.
     */
    public static Object convertFromLong(int columnDataType, long newValue)
    {
        Object ret = null;
        
        //@exThrow NotSupportedDataConverionException
        try
        {
            switch (columnDataType)
            {
                case DataType.BIGDECIMAL:
                {
                    // The long constructor keeps every digit exactly.
                    ret = new BigDecimal(newValue);
                    break;
                }
                case DataType.BYTE:
                {
                    ret = new Byte(new Long(newValue).byteValue());
                    break;
                }
                case DataType.SHORT:
                {
                    ret = new Short(new Long(newValue).shortValue());
                    break;
                }
                case DataType.INTEGER:
                {
                    // Keeps the low 32 bits: 4294967296 gives 0 and 4294967295 gives -1.
                    ret = new Integer(new Long(newValue).intValue());
                    break;
                }
                case DataType.LONG:
                {
                    ret = new Long(newValue);
                    break;
                }
                case DataType.FLOAT:
                {
                    // Rounds to the nearest float, so 123456789 gives 123456792.0f.
                    ret = new Float(new Long(newValue).floatValue());
                    break;
                }
                case DataType.DOUBLE:
                {
                    // Exact only up to 2 to the power 53 in magnitude.
                    ret = new Double(new Long(newValue).doubleValue());
                    break;
                }
                case DataType.STRING:
                {
                    ret = String.valueOf(newValue);
                    break;
                }
                case DataType.UBYTE:
                {
                    ret = new Short(new Long(newValue).shortValue());
                    break;
                }
                case DataType.USHORT:
                {
                    // USHORT takes the low 32 bits into an Integer.
                    ret = new Integer(new Long(newValue).intValue());
                    break;
                }
                case DataType.UINTEGER:
                {
                    // The value is rewrapped unchanged, so a negative long is stored as it is.
                    ret = new Long(new Long(newValue).longValue());
                    break;
                }
                default:
                {
                    // Codes with no numeric form other than STRING throw.
                    throw new NotSupportedDataConversionException(
                            null,
                            "java.lang.Long",
                            DataType.getClassName(columnDataType));
                }
            }
        }
        catch (DataSetException dex)
        {
            // Rethrown as is.
            throw dex;
        }
        //
        // root exception
        //
        catch (RuntimeException ex)
        {
            // Wrapped in DataSetException.
            DataSetException dex = new DataSetException(ex);
            
            //@exThrow DataSetException
            throw dex;
        }
        
        return ret;
    }
        
    /**
     * Converts a primitive short for any numeric or STRING column; only BYTE narrows.
     */
    public static Object convertFromShort(int columnDataType, short newValue)
    {
        Object ret = null;
        
        //@exThrow NotSupportedDataConverionException
        try
        {
            switch (columnDataType)
            {
                case DataType.BIGDECIMAL:
                {
                    // The short widens to int for the constructor, so the value is exact with
                    // scale 0.
                    ret = new BigDecimal(newValue);
                    break;
                }
                case DataType.BYTE:
                {
                    // Keeps the low 8 bits: 300 gives 44.
                    ret = new Byte(new Short(newValue).byteValue());
                    break;
                }
                case DataType.SHORT:
                {
                    ret = new Short(newValue);
                    break;
                }
                case DataType.INTEGER:
                {
                    ret = new Integer(new Short(newValue).intValue());
                    break;
                }
                case DataType.LONG:
                {
                    ret = new Long(new Short(newValue).longValue());
                    break;
                }
                case DataType.FLOAT:
                {
                    ret = new Float(new Short(newValue).floatValue());
                    break;
                }
                case DataType.DOUBLE:
                {
                    ret = new Double(new Short(newValue).doubleValue());
                    break;
                }
                case DataType.STRING:
                {
                    ret = String.valueOf(newValue);
                    break;
                }
                case DataType.UBYTE:
                {
                    // UBYTE stores the Short unchanged, so out-of-byte values such as 300 or -1
                    // are kept.
                    ret = new Short(newValue);
                    break;
                }
                case DataType.USHORT:
                {
                    // USHORT sign-extends, so -1 is stored as Integer -1.
                    ret = new Integer(new Short(newValue).intValue());
                    break;
                }
                case DataType.UINTEGER:
                {
                    ret = new Long(new Short(newValue).longValue());
                    break;
                }
                default:
                {
                    // BOOLEAN, BYTEARRAY, TIMESTAMP, CHARACTER and unknown codes throw.
                    throw new NotSupportedDataConversionException(
                            null,
                            "java.lang.Short",
                            DataType.getClassName(columnDataType));
                }
            }
        }
        catch (DataSetException dex)
        {
            // Rethrown unchanged.
            throw dex;
        }
        //
        // root exception
        //
        catch (RuntimeException ex)
        {
            // Wrapped in DataSetException.
            DataSetException dex = new DataSetException(ex);
            
            //@exThrow DataSetException
            throw dex;
        }
        
        return ret;
    }
        
    // return Boolean, BigDecimal, Byte, Short, Integer, Long,
    // Float, Double, Character, Timestamp or String
    public static Object convertFromString(int columnDataType, String newValue)
    {
        // Parses a String for the column's code; null input gives null before the code is looked
        // at, so even an unknown code does not throw then.
        if (newValue == null)
        {
            return null;
        }
        
        Object ret = null;
        
        //@exThrow DataConversionException, NotSupportedDataConverionException
        try
        {
            switch (columnDataType)
            {
                case DataType.BOOLEAN:
                {
                    try
                    {
                        // Gives true only for "true" in any letter case, and false for every other
                        // string.
                        ret = Boolean.valueOf(newValue);
                    }
                    catch (Exception ex)
                    {
                        throw new DataConversionException(ex, 
                            STRING_CN, 
                            DataType.getClassName(columnDataType),
                            newValue);
                    }
                    break;
                }
                case DataType.TIMESTAMP:
                {
                    try
                    {
                        // Timestamp.valueOf needs the JDBC escape format, year-month-day
                        // hours:minutes:seconds with an optional fraction; a date alone or
                        // surrounding text throws IllegalArgumentException, reported as a
                        // DataConversionException.
                        ret = Timestamp.valueOf(newValue);
                    }
                    catch (Exception ex)
                    {
                        throw new DataConversionException(ex, 
                            STRING_CN, 
                            DataType.getClassName(columnDataType),
                            newValue);
                    }
                    break;
                }
                case DataType.BIGDECIMAL:
                {
                    try
                    {
                        // The BigDecimal grammar keeps the written scale, so "1.50" keeps two
                        // decimals, while "1,5" or " 1" throw.
                        ret = new BigDecimal(newValue);
                    }
                    catch (Exception ex)
                    {
                        throw new DataConversionException(ex, 
                            STRING_CN, 
                            DataType.getClassName(columnDataType),
                            newValue);
                    }
                    break;
                }
                case DataType.BYTE:
                {
                    try
                    {
                        // Parses a decimal byte in -128 to 127; "200" fails with a
                        // DataConversionException naming "java.lang.String" as the source.
                        ret = new Byte(newValue);
                    }
                    catch (Exception ex)
                    {
                        throw new DataConversionException(ex, 
                            STRING_CN, 
                            DataType.getClassName(columnDataType),
                            newValue);
                    }
                    break;
                }
                case DataType.SHORT:
                {
                    try
                    {
                        ret = new Short(newValue);
                    }
                    catch (Exception ex)
                    {
                        throw new DataConversionException(ex, 
                            STRING_CN, 
                            DataType.getClassName(columnDataType),
                            newValue);
                    }
                    break;
                }
                case DataType.INTEGER:
                {
                    try
                    {
                        // No whitespace or decimal point is allowed, so "12.0" fails.
                        ret = new Integer(newValue);
                    }
                    catch (Exception ex)
                    {
                        throw new DataConversionException(ex, 
                            STRING_CN, 
                            DataType.getClassName(columnDataType),
                            newValue);
                    }
                    break;
                }
                case DataType.LONG:
                {
                    try
                    {
                        ret = new Long(newValue);
                    }
                    catch (Exception ex)
                    {
                        throw new DataConversionException(ex, 
                            STRING_CN, 
                            DataType.getClassName(columnDataType),
                            newValue);
                    }
                    break;
                }
                case DataType.FLOAT:
                {
                    try
                    {
                        // Accepts exponent forms, surrounding whitespace and a trailing f or d
                        // suffix, so "1.5f" parses as 1.5.
                        ret = new Float(newValue);
                    }
                    catch (Exception ex)
                    {
                        throw new DataConversionException(ex, 
                            STRING_CN, 
                            DataType.getClassName(columnDataType),
                            newValue);
                    }
                    break;
                }
                case DataType.DOUBLE:
                {
                    try
                    {
                        ret = new Double(newValue);
                    }
                    catch (Exception ex)
                    {
                        throw new DataConversionException(ex, 
                            STRING_CN, 
                            DataType.getClassName(columnDataType),
                            newValue);
                    }
                    break;
                }
                case DataType.CHARACTER:
                {
                    try
                    {
                        // Only a one-character string converts; "" or "ab" leave ret null without
                        // an error.
                        if (newValue != null &&
                                newValue.length() == 1)
                        {
                            ret = new Character(newValue.charAt(0));
                        }
                    }
                    catch (Exception ex)
                    {
                        throw new DataConversionException(ex, 
                            STRING_CN, 
                            DataType.getClassName(columnDataType),
                            newValue);
                    }
                    break;
                }
                case DataType.STRING:
                {
                    // The same String instance is stored.
                    ret = newValue;
                    break;
                }
                case DataType.UBYTE:
                {
                    try
                    {
                        // UBYTE text parses into a Short, so "255" works and "-1" is kept as -1.
                        ret = new Short(newValue);
                    }
                    catch (Exception ex)
                    {
                        throw new DataConversionException(ex, 
                            STRING_CN, 
                            DataType.getClassName(columnDataType),
                            newValue);
                    }
                    break;
                }
                case DataType.USHORT:
                {
                    try
                    {
                        // USHORT text parses into an Integer without a 0 to 65535 check.
                        ret = new Integer(newValue);
                    }
                    catch (Exception ex)
                    {
                        throw new DataConversionException(ex, 
                            STRING_CN, 
                            DataType.getClassName(columnDataType),
                            newValue);
                    }
                    break;
                }
                case DataType.UINTEGER:
                {
                    try
                    {
                        // UINTEGER text parses into a Long, so "4294967295" fits.
                        ret = new Long(newValue);
                    }
                    catch (Exception ex)
                    {
                        throw new DataConversionException(ex, 
                            STRING_CN, 
                            DataType.getClassName(columnDataType),
                            newValue);
                    }
                    break;
                }
                default:
                {
                    // Each defined code has a case above, so only undefined codes reach this
                    // throw.
                    throw new NotSupportedDataConversionException(
                            null,
                            STRING_CN,
                            DataType.getClassName(columnDataType));
                }
            }
        }
        catch (DataSetException dex)
        {
            // Rethrown as is.
            throw dex;
        }
        //
        // root exception
        //
        catch (RuntimeException ex)
        {
            // Wraps any other runtime exception.
            DataSetException dex = new DataSetException(ex);
            
            //@exThrow DataSetException
            throw dex;
        }
        
        // Null here only when a CHARACTER string was not exactly one character long.
        return ret;
    }
    
    /**
     * Converts a Timestamp for a TIMESTAMP or STRING column.
     */
    public static Object convertFromTimestamp(int columnDataType, java.sql.Timestamp newValue)
    {
        if (newValue == null)
        {
            // Null in, null out.
            return null;
        }
        
        Object ret = null;
        
        //@exThrow NotSupportedDataConverionException
        try
        {
            switch (columnDataType)
            {
                case DataType.TIMESTAMP:
                {
                    // A clone is stored, so later changes to the caller's Timestamp do not reach
                    // the stored value.
                    ret = newValue.clone();
                    break;
                }
                case DataType.STRING:
                {
                    // Stored in JDBC escape format, which convertFromString for TIMESTAMP can
                    // parse back.
                    ret = newValue.toString();
                    break;
                }
                default:
                {
                    // Every other code throws, numeric codes included.
                    throw new NotSupportedDataConversionException(
                            null,
                            "java.sql.Timestamp",
                            DataType.getClassName(columnDataType));
                }
            }
        }
        catch (DataSetException dex)
        {
            // Rethrown unchanged.
            throw dex;
        }
        //
        // root exception
        //
        catch (RuntimeException ex)
        {
            // Wrapped in DataSetException.
            DataSetException dex = new DataSetException(ex);
            
            //@exThrow DataSetException
            throw dex;
        }
        
        return ret;
    }
}
