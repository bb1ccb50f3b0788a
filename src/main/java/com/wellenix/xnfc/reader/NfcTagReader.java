package com.wellenix.xnfc.reader;

import android.content.IntentFilter;
import android.content.res.Resources;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.Parcelable;

import com.ralritor.R;
import com.ralritor.util.LogUtil;
import com.wellenix.xnfc.HexUtils;

import java.io.IOException;
import java.util.Locale;

/**
 * 读公交卡: reads a transit card, a contactless smart card (IsoDep) with an electronic purse, and
 * writes what NfcCardActivity shows, one line per "<br />": the card's name and number, its
 * balance, a heading, then its latest transactions, newest first.
 */
public final class NfcTagReader {

    /**
     * Foreground dispatch: any tag that offers IsoDep.
     */
    public static IntentFilter[] intentFilters = {new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED)};
    public static String[][] techLists = {{IsoDep.class.getName()}};

    private static final String TAG = "NfcTagReader";
    private static final String LINE = "<br />";
    /**
     * SELECT of the transport application by its name (the national transit card's AID).
     */
    private static final byte[] SELECT_TRANSIT_APP = {0x00, (byte) 0xA4, 0x04, 0x00, 0x08,
            (byte) 0xA0, 0x00, 0x00, 0x06, 0x32, 0x01, 0x01, 0x05, 0x00};
    /**
     * SELECT of the purse application by its file id 1001, as older city cards have it.
     */
    private static final byte[] SELECT_PURSE_FILE = {0x00, (byte) 0xA4, 0x00, 0x00, 0x02, 0x10, 0x01, 0x00};
    /**
     * READ BINARY of the card's public data (short file 0x15), which holds the card number.
     */
    private static final byte[] READ_CARD_DATA = {0x00, (byte) 0xB0, (byte) 0x95, 0x00, 0x00};
    /**
     * GET BALANCE of the electronic purse: 4 bytes, in fen.
     */
    private static final byte[] GET_BALANCE = {(byte) 0x80, 0x5C, 0x00, 0x02, 0x04};
    /**
     * Records of the transaction file (short file 0x18) are read with READ RECORD, P2 = 0x18 << 3 | 4.
     */
    private static final byte TRANSACTION_FILE = (byte) 0xC4;
    private static final int RECORD_LENGTH = 23;
    private static final int MAX_RECORDS = 10;
    /**
     * The screen shows five transactions.
     */
    private static final int SHOWN_RECORDS = 5;

    private NfcTagReader() {
    }

    /**
     * The card's text, or null when the tag is no transit card or the read fails.
     */
    public static String readTag(Parcelable tag, Resources res) {
        if (!(tag instanceof Tag)) {
            return null;
        }
        IsoDep isoDep = IsoDep.get((Tag) tag);
        if (isoDep == null) {
            return null;
        }
        try {
            isoDep.connect();
            return readCard(isoDep, res);
        } catch (IOException e) {
            // The card left the field before the read ended.
            LogUtil.logWarning(TAG, "读卡失败 " + e.getMessage());
            return null;
        } finally {
            try {
                isoDep.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static String readCard(IsoDep isoDep, Resources res) throws IOException {
        String name;
        if (isOk(isoDep.transceive(SELECT_TRANSIT_APP))) {
            name = res.getString(R.string.nfc_card_transit);
        } else if (isOk(isoDep.transceive(SELECT_PURSE_FILE))) {
            name = res.getString(R.string.nfc_card_city);
        } else {
            return null;
        }
        byte[] data = isoDep.transceive(READ_CARD_DATA);
        byte[] balance = isoDep.transceive(GET_BALANCE);
        if (!isOk(balance) || balance.length < 6) {
            return null;
        }

        StringBuilder text = new StringBuilder(name);
        // Bytes 10 to 19 of the public data are the card number, in BCD.
        if (isOk(data) && data.length >= 22) {
            text.append(' ').append(HexUtils.toHex(data, 10, 10));
        }
        text.append(LINE).append(res.getString(R.string.nfc_card_balance, money(HexUtils.bytesToInt(balance, 0, 4) & 0xFFFFFFFFL)));
        text.append(LINE).append(res.getString(R.string.nfc_card_records));
        int shown = 0;
        for (int n = 1; n <= MAX_RECORDS && shown < SHOWN_RECORDS; n++) {
            byte[] record = isoDep.transceive(new byte[]{0x00, (byte) 0xB2, (byte) n, TRANSACTION_FILE, 0x00});
            // A card with fewer transactions answers "record not found" or an empty record.
            if (!isOk(record) || record.length < RECORD_LENGTH + 2 || isEmpty(record)) {
                break;
            }
            text.append(LINE).append(transaction(record, res));
            shown++;
        }
        if (shown == 0) {
            // The screen takes the first transaction line from the fourth line, so there must be one.
            text.append(LINE).append(res.getString(R.string.nfc_card_no_record));
        }
        return text.toString();
    }

    /**
     * One transaction: serial number (2 bytes), overdraft limit (3), amount in fen (4), type (1),
     * terminal (6), date yyyyMMdd (4, BCD), time HHmmss (3, BCD). Written as
     * "yyyy.MM.dd HH:mm 消费 2.00 [0012] ": the screen keeps a line up to its "]" only when
     * something follows it, hence the closing space.
     */
    private static String transaction(byte[] record, Resources res) {
        int serial = HexUtils.bytesToInt(record, 0, 2);
        long amount = HexUtils.bytesToInt(record, 5, 4) & 0xFFFFFFFFL;
        int type = record[9] & 0xff;
        String date = HexUtils.toHex(record, 16, 4);
        String time = HexUtils.toHex(record, 20, 3);
        // Types 1 and 2 load the purse; the others spend from it.
        String kind = res.getString(type == 1 || type == 2 ? R.string.nfc_card_load : R.string.nfc_card_purchase);
        return String.format(Locale.CHINA, "%s.%s.%s %s:%s %s %s [%04d] ",
                date.substring(0, 4), date.substring(4, 6), date.substring(6, 8),
                time.substring(0, 2), time.substring(2, 4), kind, money(amount), serial);
    }

    private static String money(long fen) {
        return String.format(Locale.CHINA, "%d.%02d", fen / 100, fen % 100);
    }

    private static boolean isEmpty(byte[] record) {
        for (int i = 0; i < RECORD_LENGTH; i++) {
            if (record[i] != 0 && record[i] != (byte) 0xFF) {
                return false;
            }
        }
        return true;
    }

    /**
     * Status word 90 00 at the end of the answer.
     */
    private static boolean isOk(byte[] answer) {
        return answer != null && answer.length >= 2
                && answer[answer.length - 2] == (byte) 0x90 && answer[answer.length - 1] == 0x00;
    }
}
