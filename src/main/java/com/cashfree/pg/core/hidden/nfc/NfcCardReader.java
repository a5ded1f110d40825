package com.cashfree.pg.core.hidden.nfc;

import android.nfc.Tag;
import android.nfc.tech.IsoDep;

import java.io.IOException;
import java.util.Arrays;

/**
 * The contactless card reader the checkout holds once the device has an NFC adapter: it reads the
 * card number and expiry of a card held to the device as a payment terminal does (EMV: the
 * payment directory PPSE, the card's payment application, its processing options and the records
 * they point at, whose track-2 data holds the number and expiry).
 */
public final class NfcCardReader {

    /**
     * SELECT by name (00 A4 04 00), then Lc 0E for the 14 name bytes, then Le 00.
     */
    private static final byte[] SELECT_PPSE = {0x00, (byte) 0xA4, 0x04, 0x00, 0x0E,
            '2', 'P', 'A', 'Y', '.', 'S', 'Y', 'S', '.', 'D', 'D', 'F', '0', '1', 0x00};
    /**
     * GPO with an empty PDOL: Lc 02, template 83 of length 00, then Le 00.
     */
    private static final byte[] GET_PROCESSING_OPTIONS = {(byte) 0x80, (byte) 0xA8, 0x00, 0x00, 0x02, (byte) 0x83, 0x00, 0x00};

    /**
     * The card on the tag as the card form's data (b the number, c the expiry month, d the year),
     * or null when the tag is no payment card or was taken away before it was read.
     */
    public androidx.compose.ui.focus.h read(Tag tag) {
        // This is null when the tag has no ISO-DEP support, so no connect is tried.
        IsoDep isoDep = IsoDep.get(tag);
        if (isoDep == null) {
            return null;
        }
        try {
            isoDep.connect();
            // Only the first 4F (AID) found in the PPSE answer is tried.
            byte[] aid = find(answer(isoDep, SELECT_PPSE), 0x4F);
            if (aid == null) {
                return null;
            }
            // The command is header, AID, then Le. copyOf pads to 6 + length, so the last byte is
            // 00. A 7-byte AID gives a 13-byte command.
            byte[] select = Arrays.copyOf(new byte[] {0x00, (byte) 0xA4, 0x04, 0x00, (byte) aid.length}, 6 + aid.length);
            System.arraycopy(aid, 0, select, 5, aid.length);
            // The answer's data is not used. Only a status other than 90 00 stops the read.
            answer(isoDep, select);
            byte[] options = answer(isoDep, GET_PROCESSING_OPTIONS);
            // Format 2 names the records in tag 94; format 1 (tag 80) is the 2-byte AIP and then them.
            byte[] afl = find(options, 0x94);
            if (afl == null) {
                byte[] format1 = find(options, 0x80);
                // With neither tag present the AFL is empty, the loop reads nothing and the result
                // is null.
                afl = format1 == null ? new byte[0] : Arrays.copyOfRange(format1, 2, format1.length);
            }
            // Each entry is 4 bytes: SFI in the top five bits, first record, last record, then a
            // byte not read here. A partial trailing entry is skipped.
            for (int entry = 0; entry + 3 < afl.length; entry += 4) {
                int sfi = (afl[entry] & 0xFF) >> 3;
                for (int record = afl[entry + 1] & 0xFF; record <= (afl[entry + 2] & 0xFF); record++) {
                    /**
                     * P2 = SFI << 3 | 4 means P1 is a record number. SFI 1, record 2 sends 00 B2
                     * 02 0C 00.
                     */
                    byte[] track2 = find(answer(isoDep, new byte[] {0x00, (byte) 0xB2, (byte) record, (byte) ((sfi << 3) | 4), 0x00}), 0x57);
                    if (track2 != null) {
                        // The first record holding tag 57 wins, and later records are not read.
                        return card(track2);
                    }
                }
            }
            return null;
        } catch (IOException e) {
            // A lost tag, a transceive failure or any non-9000 status all end up as null.
            return null;
        } finally {
            try {
                // Runs after every return. A close failure is dropped so it cannot replace the
                // result.
                isoDep.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** The response's data; a status other than 90 00 fails the read. */
    private static byte[] answer(IsoDep isoDep, byte[] command) throws IOException {
        byte[] response = isoDep.transceive(command);
        int n = response.length;
        // The status is the last two bytes. Any SW other than 90 00, including 61xx, fails.
        if (n < 2 || response[n - 2] != (byte) 0x90 || response[n - 1] != 0x00) {
            throw new IOException("card answered " + (n < 2 ? "nothing" : String.format("%02X%02X", response[n - 2], response[n - 1])));
        }
        return Arrays.copyOf(response, n - 2);
    }

    /** Track 2 is the number, a D, then YYMM: "4111111111111111D3912..." gives 4111111111111111, 12, 39. */
    private static androidx.compose.ui.focus.h card(byte[] track2) {
        StringBuilder hex = new StringBuilder();
        for (byte b : track2) {
            hex.append(String.format("%02X", b));
        }
        // BCD digits print as 0-9, so the first "D" is the separator nibble.
        int separator = hex.indexOf("D");
        // At least four digits must follow the D for YYMM.
        if (separator < 0 || hex.length() < separator + 5) {
            return null;
        }
        androidx.compose.ui.focus.h card = new androidx.compose.ui.focus.h();
        card.b = hex.substring(0, separator);
        // The year comes first: for "D3912", c is "12" and d is "39".
        card.c = hex.substring(separator + 3, separator + 5);
        card.d = hex.substring(separator + 1, separator + 3);
        return card;
    }

    /** The value of the first BER-TLV with the tag, searched into constructed values too. */
    private static byte[] find(byte[] data, int wanted) {
        return find(data, 0, data.length, wanted);
    }

    private static byte[] find(byte[] data, int from, int to, int wanted) {
        int i = from;
        while (i < to) {
            // A first byte with its low five bits all set means more tag bytes follow. Each one
            // continues while its top bit is set.
            int first = data[i++] & 0xFF;
            int tag = first;
            boolean more = (first & 0x1F) == 0x1F;
            while (more && i < to) {
                // Multi-byte tags compare as one number, e.g. 9F 38 as 0x9F38.
                tag = (tag << 8) | (data[i] & 0xFF);
                more = (data[i++] & 0x80) != 0;
            }
            if (i >= to) {
                return null;
            }
            int length = data[i++] & 0xFF;
            if (length > 0x80) {
                int bytes = length & 0x7F;
                length = 0;
                while (bytes-- > 0 && i < to) {
                    length = (length << 8) | (data[i++] & 0xFF);
                }
            }
            // A value running past its container ends the search with null instead of reading out
            // of range.
            if (i + length > to) {
                return null;
            }
            if (tag == wanted) {
                return Arrays.copyOfRange(data, i, i + length);
            }
            // Bit 0x20 marks a constructed value whose content is TLVs. It is searched depth-first
            // before its siblings.
            if ((first & 0x20) != 0) {
                byte[] inner = find(data, i, i + length, wanted);
                if (inner != null) {
                    return inner;
                }
            }
            i += length;
        }
        return null;
    }
}
