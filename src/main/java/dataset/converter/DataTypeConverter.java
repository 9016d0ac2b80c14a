package dataset.converter;

import dataset.exception.NotSupportedDataTypeException;
import dataset.type.DataType;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

/**
 * This class provides the functionality to convert XSD data type to Java object and vice versa.
 */
class DataTypeConverter {
	/**
	 * Converts XSD DateTime data type to java Timestamp object.
	 * 
	 * @param strXSDDateTime XSD String representation of DateTime.
	 * @return java.sql.Timestamp object.
	 * @throws Exception if any exception occurred.
	 */
	public static Timestamp convertXSDDateTimeToJavaTimeStamp(String strXSDDateTime) throws Exception {
		String convertedDateTime = convertDateTime(strXSDDateTime);
		// The pattern needs exactly three fraction digits, which convertDateTime guarantees, and
		// the numeric offset when the value has one; a value without one is read in the default
		// time zone. A new SimpleDateFormat is made per call because instances are not thread-safe.
		boolean hasOffset = convertedDateTime.lastIndexOf('.') + 4 < convertedDateTime.length();
		return new Timestamp(new SimpleDateFormat(hasOffset ? "yyyy-MM-dd'T'HH:mm:ss.SSSXXX" : "yyyy-MM-dd'T'HH:mm:ss.SSS").parse(convertedDateTime).getTime());
	}

	/**
	 * Converts a XSD String representation of DateTime into another string. The fractional seconds are padded or
	 * truncated to three digits to fit the format.
	 * 
	 * @param dateTime XSD String representation of DateTime.
	 * @return a string representation of DateTime
	 */
	private static String convertDateTime(String dateTime) {
		String retStr = null;

		// A 'Z' zone becomes "+00:00", so every later branch can take the last six characters as
		// the offset. A 'Z' at index 0 is left alone.
		if (dateTime.indexOf('Z') > 0) {
			dateTime = dateTime.replaceAll("Z", "+00:00");
		}
		// A value without an offset gets a stand-in "+00:00" for the branches below, cut off again
		// at the end.
		boolean noOffset = "+-".indexOf(dateTime.charAt(dateTime.length() - 6)) < 0;
		if (noOffset) {
			dateTime = dateTime + "+00:00";
		}
		int dotIndex = dateTime.indexOf(".");
		// This is the colon inside the offset. colIndex - 3 is where the offset starts, and
		// colIndex - dotIndex - 4 is the number of fraction digits.
		int colIndex = dateTime.lastIndexOf(":");

		if (dotIndex < 0) {
			// With no fraction, ".000" goes before the six-character offset.
			retStr = dateTime.substring(0, dateTime.length() - 6) + ".000" + dateTime.substring(dateTime.length() - 6);
		} else if ((dotIndex >= 0) && ((colIndex - dotIndex) < 7)) {
			String milsec = dateTime.substring(dotIndex + 1, colIndex - 3);
			retStr = dateTime.substring(0, dotIndex + 1) + String.format("%-3s", milsec).replace(" ", "0").substring(0, 3) + dateTime.substring(colIndex - 3);

		} else if ((dotIndex >= 0) && ((colIndex - dotIndex) == 7)) {
			// Exactly three digits need no change.
			retStr = dateTime;
		} else {
			// More than three digits are truncated without rounding, so ".1234567" keeps ".123".
			retStr = dateTime.substring(0, dotIndex + 1) + dateTime.substring(dotIndex + 1, dotIndex + 4) + dateTime.substring(colIndex - 3);
		}

		return noOffset ? retStr.substring(0, retStr.length() - 6) : retStr;
	}

	/**
	 * Converts java.sql.Timestamp object to XSD String representation of DateTime.
	 * 
	 * @param ts java.sql.Timestamp object to be converted.
	 * @return XSD String representation of DateTime.
	 */
	public static String convertJavaTimeStampToXSDDateTime(Timestamp ts) {
		// The XXX pattern prints "Z" for a zero offset, and the replacement keeps the offset
		// numeric, matching what convertDateTime produces on input. Formatting uses the default
		// time zone and drops anything below milliseconds.
		return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").format(ts).replaceAll("Z", "+00:00");
	}

	/**
	 * Converts XSD Base64Binary string representation to byte array.
	 * 
	 * @param strXSDBase64Binary XSD Base64Binary string representation.
	 * @return decoded byte array.
	 */
	public static byte[] convertXSDBase64BinaryToJavaByteArray(String strXSDBase64Binary) {
		return new Base64().decode(strXSDBase64Binary);
	}

	/**
	 * Converts byte array into Base64 encoded string representation.
	 * 
	 * @param byteArray byte array to be encoded.
	 * @return Base 64 encoded String.
	 */
	public static String convertJavaByteArrayToXSDBase64Binary(byte[] byteArray) {
		return new Base64().encode(byteArray);
	}

	/**
	 * Converts .NET XSD data type string representation into DataType value.
	 * 
	 * @param xmlDataType .NET XSD data type string representation
	 * @param msdataDataType .NET msdata data type string representation
	 * @return DataType value.
	 */
	public static int convertXSDDataTypeToColDataType(String xmlDataType, String msdataDataType) {
		if (xmlDataType == null) {
			// A missing type yields CHARACTER. Both CHARACTER and STRING are written back as
			// "xs:string", which reads as STRING, so CHARACTER does not survive a round trip.
			return DataType.CHARACTER;
		} else if (xmlDataType.equals("xs:boolean")) {
			return DataType.BOOLEAN;
		} else if (xmlDataType.equals("xs:unsignedByte")) {
			return DataType.UBYTE;
		} else if (xmlDataType.equals("xs:base64Binary")) {
			return DataType.BYTEARRAY;
		} else if (xmlDataType.equals("xs:dateTime")) {
			return DataType.TIMESTAMP;
		} else if (xmlDataType.equals("xs:decimal")) {
			return DataType.BIGDECIMAL;
		} else if (xmlDataType.equals("xs:double")) {
			return DataType.DOUBLE;
		} else if (xmlDataType.equals("xs:short")) {
			return DataType.SHORT;
		} else if (xmlDataType.equals("xs:int")) {
			return DataType.INTEGER;
		} else if (xmlDataType.equals("xs:long")) {
			return DataType.LONG;
		} else if (xmlDataType.equals("xs:byte")) {
			return DataType.BYTE;
		} else if (xmlDataType.equals("xs:float")) {
			return DataType.FLOAT;
		} else if (xmlDataType.equals("xs:string")) {
			return DataType.STRING;
		} else if (xmlDataType.equals("xs:unsignedShort")) {
			return DataType.USHORT;
		} else if (xmlDataType.equals("xs:unsignedInt")) {
			return DataType.UINTEGER;
		}

		// Type names must match exactly, including the "xs:" prefix and case; anything else is
		// rejected.
		throw new NotSupportedDataTypeException(xmlDataType);
	}

	/**
	 * Converts DataType value to .NET XSD data type string representation.
	 * 
	 * @param colDataType DataType value to be converted.
	 * @return .NET XSD data type string representation.
	 * @throws NotSupportedDataTypeException if colDataType value not supported.
	 */
	public static String convertColDataTypeToXSDDataType(int colDataType) throws NotSupportedDataTypeException {
		if (colDataType == DataType.CHARACTER) {
			return "xs:string";
		} else if (colDataType == DataType.BOOLEAN) {
			return "xs:boolean";
		} else if (colDataType == DataType.UBYTE) {
			return "xs:unsignedByte";
		} else if (colDataType == DataType.BYTEARRAY) {
			return "xs:base64Binary";
		} else if (colDataType == DataType.TIMESTAMP) {
			return "xs:dateTime";
		} else if (colDataType == DataType.BIGDECIMAL) {
			return "xs:decimal";
		} else if (colDataType == DataType.DOUBLE) {
			return "xs:double";
		} else if (colDataType == DataType.SHORT) {
			return "xs:short";
		} else if (colDataType == DataType.INTEGER) {
			return "xs:int";
		} else if (colDataType == DataType.LONG) {
			return "xs:long";
		} else if (colDataType == DataType.BYTE) {
			return "xs:byte";
		} else if (colDataType == DataType.FLOAT) {
			return "xs:float";
		} else if (colDataType == DataType.STRING) {
			return "xs:string";
		} else if (colDataType == DataType.USHORT) {
			return "xs:unsignedShort";
		} else if (colDataType == DataType.UINTEGER) {
			return "xs:unsignedInt";
		}

		throw new NotSupportedDataTypeException(DataType.name(colDataType));
	}
}
