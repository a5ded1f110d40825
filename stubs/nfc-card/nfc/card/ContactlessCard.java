// Stand-in for a contactless payment card (an EMV chip card) held to the phone: it answers the
// ISO 7816 commands a terminal sends over ISO-DEP as such a card does (SELECT of the payment
// directory PPSE and of its payment application, GET PROCESSING OPTIONS, READ RECORD), from its
// own number, expiry and holder name; any other command gets the card's error status words.
package nfc.card;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class ContactlessCard {

    private static final byte[] PPSE = "2PAY.SYS.DDF01".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] OK = {(byte) 0x90, 0x00};

    private final byte[] aid;
    private final String label;
    private final String number;
    private final String expiryYymm;
    private final String holder;
    private boolean applicationSelected;

    /** A card of the scheme's application (a Visa card: A0000000031010) with number and expiry (YYMM). */
    public ContactlessCard(String aidHex, String label, String number, String expiryYymm, String holder) {
        this.aid = hex(aidHex);
        this.label = label;
        this.number = number;
        this.expiryYymm = expiryYymm;
        this.holder = holder;
    }

    /** One command APDU in, the response APDU (data and status words) out. */
    public byte[] transceive(byte[] apdu) {
        if (apdu.length < 4) {
            return status(0x6700);
        }
        int cla = apdu[0] & 0xFF;
        int ins = apdu[1] & 0xFF;
        if (cla == 0x00 && ins == 0xA4 && apdu[2] == 0x04 && apdu.length >= 5) {
            byte[] name = Arrays.copyOfRange(apdu, 5, Math.min(apdu.length, 5 + (apdu[4] & 0xFF)));
            if (Arrays.equals(name, PPSE)) {
                applicationSelected = false;
                return ok(tlv(0x6F, tlv(0x84, PPSE), tlv(0xA5, tlv(0xBF0C,
                        tlv(0x61, tlv(0x4F, aid), tlv(0x50, label.getBytes(StandardCharsets.US_ASCII)), tlv(0x87, new byte[] {1}))))));
            }
            if (Arrays.equals(name, aid)) {
                applicationSelected = true;
                return ok(tlv(0x6F, tlv(0x84, aid), tlv(0xA5, tlv(0x50, label.getBytes(StandardCharsets.US_ASCII)))));
            }
            return status(0x6A82);
        }
        if (cla == 0x80 && ins == 0xA8) {
            if (!applicationSelected) {
                return status(0x6985);
            }
            // AIP, then the AFL: short file 1, records 1 to 1, none for offline authentication.
            return ok(tlv(0x77, tlv(0x82, new byte[] {0x19, (byte) 0x80}), tlv(0x94, new byte[] {0x08, 0x01, 0x01, 0x00})));
        }
        if (cla == 0x00 && ins == 0xB2) {
            int record = apdu[2] & 0xFF;
            int sfi = (apdu[3] & 0xFF) >> 3;
            if (!applicationSelected || sfi != 1 || record != 1) {
                return status(0x6A83);
            }
            // The digits after the expiry are the same for every card. An odd length gets an F to
            // fill the last byte, e.g. 16 + 1 + 4 + 8 = 29 digits gives 30.
            String track2 = number + "D" + expiryYymm + "201" + "00000";
            if (track2.length() % 2 == 1) {
                track2 += "F";
            }
            return ok(tlv(0x70, tlv(0x57, hex(track2)), tlv(0x5F20, holder.getBytes(StandardCharsets.US_ASCII))));
        }
        return status(0x6D00);
    }

    private static byte[] tlv(int tag, byte[]... values) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (tag > 0xFF) {
            out.write(tag >> 8);
        }
        out.write(tag & 0xFF);
        int length = 0;
        for (byte[] value : values) {
            length += value.length;
        }
        if (length > 0x7F) {
            out.write(0x81);
        }
        out.write(length);
        for (byte[] value : values) {
            out.writeBytes(value);
        }
        return out.toByteArray();
    }

    private static byte[] ok(byte[] data) {
        byte[] response = Arrays.copyOf(data, data.length + 2);
        System.arraycopy(OK, 0, response, data.length, 2);
        return response;
    }

    private static byte[] status(int words) {
        return new byte[] {(byte) (words >> 8), (byte) words};
    }

    private static byte[] hex(String text) {
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
