/*
 * Static helpers for turning bytes into big-endian integers and hex text, parsing integers with a
 * fallback value, and formatting numbers as fixed-width or two-decimal strings.
 */
package com.wellenix.xnfc;

public final class HexUtils {

	private final static char[] HEX_DIGITS = "0123456789ABCDEF"
			.toCharArray();

	/**
	 * Returns defValue for any parse failure, including a null string or digits invalid for the
	 * radix, so the caller never sees an exception.
	 */
	public static int parseIntOrDefault(final String s, final int radix,
			final int defValue) {
		try {
			return Integer.valueOf(s, radix);
		} catch (Exception e) {
			return defValue;
		}
	}

	/**
	 * Reads count bytes from offset as a big-endian value: {0x01, 0x02} gives 0x0102 = 258. With
	 * more than four bytes, the earliest bytes are shifted out of the int.
	 */
	public static int bytesToInt(final byte[] data, final int offset,
			final int count) {
		int value = 0;
		for (int i = offset, end = offset + count; i < end; i++) {
			value = (value << 8) | (data[i] & 0xff);
		}
		return value;
	}
	
	
	/**
	 * Rounds to two decimals using the default locale's separator, so 3.14159f becomes "3.14".
	 */
	public static String formatFloat(final float source) {
		return String.format("%.2f", source);
	}
	
	/**
	 * A length of zero or less gives an empty string.
	 */
	public static String zeroPad(int length) {
	    StringBuffer buf = new StringBuffer();
	    for (int i = 0; i < length; i++) {
	        buf.append('0');
	    }
	    return buf.toString();
	}

	/**
	 * 将一个数字在比较长度的时候转化为固定长度的字符串。比如将123转化为长度为6的字符串，前面的以0补齐，即转化为000123。
	 */
	public static String padLong(long val, int len) {
		StringBuffer result = new StringBuffer();
		String valStr = String.valueOf(val);
		int leftLen = len - valStr.length();
		if (leftLen < 0) {
			throw new RuntimeException("将数字" + val + "转化为长度为" + len
					+ "的字符串发生异常！");
		} else {
			result.append(zeroPad(leftLen));
			result.append(valStr);
		}

		return result.toString();
	}
	
	/**
	 * Walks downward from data[offset] for count bytes, or until index 0, so the byte at offset
	 * ends up most significant: {0x01, 0x02} with offset 1 and count 2 gives 0x0201 = 513.
	 */
	public static int bytesToIntReversed(final byte[] data, final int offset,
			final int count) {
		int value = 0;
		for (int i = offset, c = count; i >= 0 && c > 0; i--, c--) {
			value = (value << 8) | (data[i] & 0xff);
		}
		return value;
	}
	

	public static String toHex(final byte[] data, final int offset,
			final int count) {
		final char[] chars = new char[count * 2];
		for (int i = offset, p = 0, end = offset + count; i < end; i++) {
			final byte b = data[i];
			// The & 0x0f removes the sign extension that >> adds to negative bytes, so 0xAB gives
			// "AB" and not an index error.
			chars[p++] = HEX_DIGITS[(b >> 4) & 0x0f];
			chars[p++] = HEX_DIGITS[b & 0x0f];
		}
		return new String(chars);
	}

	public static String toHexReversed(final byte[] data, final int offset,
			final int count) {
		final char[] chars = new char[count * 2];
		// Emits the bytes last to first: {0x12, 0x34} gives "3412".
		for (int i = offset + count - 1, p = 0; i >= offset; i--) {
			final byte b = data[i];
			chars[p++] = HEX_DIGITS[(b >> 4) & 0x0f];
			chars[p++] = HEX_DIGITS[b & 0x0f];
		}
		return new String(chars);
	}
}
