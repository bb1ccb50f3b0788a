/*
 * Checks HexUtils' zero padding, integer parsing with a fallback, and hex and integer conversions
 * of card bytes.
 */
package com.wellenix.xnfc;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The number rules the card reader and the device id rest on. */
public class HexUtilsTest {

    @Test
    public void padLongFillsTheDeviceIdToItsLength() {
        assertEquals("000000000000008", HexUtils.padLong(8L, 15));
    }

    @Test(expected = RuntimeException.class)
    public void padLongRefusesAValueLongerThanTheLength() {
        HexUtils.padLong(123456L, 3);
    }

    @Test
    public void parseIntOrDefaultFallsBackOnBadText() {
        // The second argument is the radix and the third the fallback: "x" and null both give 16.
        assertEquals(24, HexUtils.parseIntOrDefault("24", 10, 16));
        assertEquals(16, HexUtils.parseIntOrDefault("x", 10, 16));
        assertEquals(16, HexUtils.parseIntOrDefault(null, 10, 16));
    }

    @Test
    public void hexOfCardBytes() {
        byte[] data = {(byte) 0xAF, 0x05};
        assertEquals("AF05", HexUtils.toHex(data, 0, 2));
        assertEquals("05AF", HexUtils.toHexReversed(data, 0, 2));
        // The first byte is the high one and 0xAF is not sign-extended: 0xAF05 is 44805.
        assertEquals(0xAF05, HexUtils.bytesToInt(data, 0, 2));
    }
}
