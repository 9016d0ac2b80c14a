package dataset.converter;

/**
 * This class provides a simple implementation of the <b><u>Base 64 Content-Transfer-Encoding</u></b>.  This is needed to
 * encode/decode binary data when it is transferred to/from .NET XML DataSet.
 */

class Base64 {
  private char[] charMap = new char[64];
  /**
   * The map is indexed by character code, so only codes below 128 can be looked up. -1 marks
   * characters outside the alphabet.
   */
  private byte[] byteMap = new byte[128];

  /**
   * Initializes the charMap array.
   */
  private void initCharMap() {
    int i = 0;

    for (char c = 'A'; c <= 'Z'; c++) {
      charMap[i++] = c;
    }

    for (char c = 'a'; c <= 'z'; c++) {
      charMap[i++] = c;
    }

    for (char c = '0'; c <= '9'; c++) {
      charMap[i++] = c;
    }

    charMap[i++] = '+';
    charMap[i++] = '/';
  }

  /**
   * Initializes the byteMap arrary.
   */
  private void initByteMap() {
    for (int i = 0; i < byteMap.length; i++) {
      byteMap[i] = -1;
    }

    for (int i = 0; i < 64; i++) {
      // This relies on charMap being filled first, which is why the constructor calls initCharMap
      // before initByteMap.
      byteMap[charMap[i]] = (byte)i;
    }
  }

  /**
   * Standard Constructor.  
   */
  public Base64() {
    initCharMap();
    initByteMap();
  }

  /**
   * Encodes the input byte array to Base 64 string.
   * @param in byte array.
   * @return Base 64 encoded String.
   */
  public String encode(byte[] in) {
    int iLen = in.length;
    // For 4 input bytes, oDataLen = (16+2)/3 = 6 and oLen = (6/3)*4 = 8, so the last two
    // characters become '='.
    int oDataLen = (iLen*4+2)/3;       // output length without padding
    int oLen = ((iLen+2)/3)*4;         // output length including padding
    char[] out = new char[oLen];
    int ip = 0;
    int op = 0;
    while (ip < iLen) {
      int i0 = in[ip++] & 0xff;
      // Missing trailing bytes count as zero, and the characters they would produce are replaced
      // by padding.
      int i1 = ip < iLen ? in[ip++] & 0xff : 0;
      int i2 = ip < iLen ? in[ip++] & 0xff : 0;
      int o0 = i0 >>> 2;
      int o1 = ((i0 & 3) << 4) | (i1 >>> 4);
      int o2 = ((i1 & 0xf) << 2) | (i2 >>> 6);
      int o3 = i2 & 0x3F;
      out[op++] = charMap[o0];
      out[op++] = charMap[o1];
      out[op] = op < oDataLen ? charMap[o2] : '=';
      op++;
      out[op] = op < oDataLen ? charMap[o3] : '=';
      op++;
    }
    return new String(out);
  }

  /**
   * Decodes a Base 64 encoded string to byte array.
   *
   * @param s Base 64 Encoded String.
   * @return decoded byte array.
   */
  public byte[] decode(String s) {
    char[] in = s.toCharArray();
    int iLen = in.length;

    // Unpadded input is rejected; the length must include the '=' padding.
    if (iLen%4 != 0) {
      throw new IllegalArgumentException ("Input string is not a multiple of 4.");
    }

    while (iLen > 0 && in[iLen-1] == '=') {
      iLen--;
    }

    // For 8 characters ending in two '=', 6 remain, giving 18/4 = 4 bytes.
    int oLen = (iLen*3)/4;
    byte[] out = new byte[oLen];
    int ip = 0;
    int op = 0;

    while (ip < iLen) {
      int i0 = in[ip++];
      int i1 = in[ip++];
      // Characters cut off by padding count as 'A', which maps to 0.
      int i2 = ip < iLen ? in[ip++] : 'A';
      int i3 = ip < iLen ? in[ip++] : 'A';

      // This check comes before the lookup because byteMap has only 128 entries.
      if (i0 > 127 || i1 > 127 || i2 > 127 || i3 > 127) {
        throw new IllegalArgumentException ("Illegal character.");
      }

      int b0 = byteMap[i0];
      int b1 = byteMap[i1];
      int b2 = byteMap[i2];
      int b3 = byteMap[i3];

      if (b0 < 0 || b1 < 0 || b2 < 0 || b3 < 0) {
        throw new IllegalArgumentException ("Illegal character.");
      }

      int o0 = (b0 << 2) | (b1 >>> 4);
      int o1 = ((b1 & 0xf) << 4) | (b2 >>> 2);
      int o2 = ((b2 & 3) << 6) | b3;
      out[op++] = (byte)o0;

      // The last group may yield only one or two bytes; oLen stops the rest.
      if (op < oLen) {
        out[op++] = (byte)o1;
      }

      if (op < oLen) {
        out[op++] = (byte)o2;
      }
    }

    return out;
  }
}
