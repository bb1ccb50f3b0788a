/*
 * TransitCard shadows IsoDep.transceive and answers each APDU by its instruction byte, either with
 * fixed card data and a 90 00 status or with an error status. The test reads a mock IsoDep tag
 * through NfcTagReader.readTag and splits the text at "<b" the way the card screen does. It checks
 * the card line, the balance and both transactions; with hasTransitApp off, the reader returns
 * null.
 */
package com.wellenix.xnfc.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowIsoDep;

import java.util.Arrays;

/** J-NFC: a transit card read over IsoDep gives the text NfcCardActivity splits at "<b". */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = NfcTagReaderTest.TransitCard.class)
public class NfcTagReaderTest {

    /** A card with the transport application, 12.50 yuan and two transactions. */
    @Implements(IsoDep.class)
    public static class TransitCard extends ShadowIsoDep {
        /**
         * Static, so it outlives each test and is shared with NfcCardActivityTest; tests that read
         * a card set it first.
         */
        public static boolean hasTransitApp = true;

        @Implementation
        protected byte[] transceive(byte[] apdu) {
            // 0xA4 is SELECT: only selection by name (P1 0x04) succeeds, and only while
            // hasTransitApp is set; otherwise the answer is 6A 82, file not found.
            if (apdu[1] == (byte) 0xA4) {
                return hasTransitApp && apdu[2] == 0x04 ? ok() : new byte[]{0x6A, (byte) 0x82};
            }
            // READ BINARY: bytes 10 to 19 carry the card number, read back as
            // 31040000000012345678.
            if (apdu[1] == (byte) 0xB0) {
                byte[] data = new byte[30];
                System.arraycopy(new byte[]{0x31, 0x04, 0x00, 0x00, 0x00, 0x00, 0x12, 0x34, 0x56, 0x78}, 0, data, 10, 10);
                return ok(data);
            }
            if (apdu[1] == 0x5C) {
                // Four bytes of balance, 0x000004E2 = 1250 fen, shown as 12.50.
                return ok(0x00, 0x00, 0x04, (byte) 0xE2);
            }
            // READ RECORD 1 is the newest transaction: serial 18, 200 fen (2.00), type 0x06, shown
            // as 消费.
            if (apdu[1] == (byte) 0xB2 && apdu[2] == 1) {
                return ok(record(0x0012, 200, 0x06, 0x20, 0x24, 0x01, 0x02, 0x08, 0x30));
            }
            if (apdu[1] == (byte) 0xB2 && apdu[2] == 2) {
                return ok(record(0x0011, 5000, 0x02, 0x20, 0x23, 0x12, 0x31, 0x19, 0x05));
            }
            return new byte[]{0x6A, (byte) 0x83};
        }

        /**
         * Puts the serial in bytes 0–1 and the amount in bytes 7–8, both big-endian, the type in
         * byte 9 and the date-time in bytes 16–21. For example, 0x20 0x24 0x01 0x02 0x08 0x30
         * reads as 2024.01.02 08:30.
         */
        private static byte[] record(int serial, int fen, int type, int... dateTime) {
            byte[] r = new byte[23];
            r[0] = (byte) (serial >> 8);
            r[1] = (byte) serial;
            r[7] = (byte) (fen >> 8);
            r[8] = (byte) fen;
            r[9] = (byte) type;
            for (int i = 0; i < 6; i++) {
                r[16 + i] = (byte) dateTime[i];
            }
            return r;
        }

        private static byte[] ok(int... bytes) {
            byte[] data = new byte[bytes.length];
            for (int i = 0; i < bytes.length; i++) {
                data[i] = (byte) bytes[i];
            }
            return ok(data);
        }

        private static byte[] ok(byte[] data) {
            // copyOf pads two zero bytes; the first becomes 0x90, leaving 90 00, the success
            // status.
            byte[] answer = Arrays.copyOf(data, data.length + 2);
            answer[data.length] = (byte) 0x90;
            return answer;
        }
    }

    private static Tag isoDepTag() {
        return Tag.createMockTag(new byte[]{1, 2, 3, 4}, new int[]{TagTechnology.ISO_DEP},
                new Bundle[]{new Bundle()}, 0L);
    }

    @Test
    public void transitCardGivesTheTextTheCardScreenSplits() {
        TransitCard.hasTransitApp = true;
        String text = NfcTagReader.readTag(isoDepTag(), RuntimeEnvironment.getApplication().getResources());

        String[] pieces = text.split("<b");
        assertEquals(5, pieces.length);
        assertEquals("交通联合卡 31040000000012345678", pieces[0]);
        // The screen keeps the digits and the point of the balance line.
        assertEquals("12.50", pieces[1].replaceAll("[^0-9.]", ""));
        // It drops the first four characters ("r />") of the first transaction line.
        assertEquals("2024.01.02 08:30 消费 2.00 [0018] ", pieces[3].substring(4));
        // This piece keeps "r />" because the split removes only the "<b" of each "<br />".
        assertEquals("r />2023.12.31 19:05 充值 50.00 [0017] ", pieces[4]);

        // Any other card: the reader gives nothing and the screen shows its hint.
        TransitCard.hasTransitApp = false;
        assertNull(NfcTagReader.readTag(isoDepTag(), RuntimeEnvironment.getApplication().getResources()));
    }
}
