/*
 * Turns what the payer types into card data, with only static, stateless methods.
 * getCardNumberSanitised keeps the digits, getCardType reads the brand from them, and
 * getCardNumberFormatted re-groups the digits by that brand and moves the cursor to match.
 * isValidDateInMMYY checks an expiry against the device clock, and getCardTypeByName maps a saved
 * card's network name rather than its digits.
 */
package com.cashfree.pg.core.hidden.utils;

import java.util.Calendar;

/**
 * Card number and expiry handling for the card forms: brand from the leading digits, grouping
 * (4-4-4-4, Amex 4-6-5, Diners 4-6-4) and MM/YY checks.
 */
public final class CardUtil {

    private CardUtil() {
    }

    /**
     * The number re-grouped, whether that changed the text, and where the cursor goes so it stays
     * after the same digit.
     */
    public static final class CardFormatResult {
        private final boolean updated;
        private final String formattedNumber;
        private final int cursorPosition;

        public CardFormatResult(boolean updated, String formattedNumber, int cursorPosition) {
            this.updated = updated;
            this.formattedNumber = formattedNumber;
            this.cursorPosition = cursorPosition;
        }

        public boolean isUpdated() {
            return updated;
        }

        public String getFormattedNumber() {
            return formattedNumber;
        }

        public int getCursorPosition() {
            return cursorPosition;
        }
    }

    public static String getCardNumberSanitised(String number) {
        // Null becomes an empty string and every character except 0-9 is dropped, so "4111-1111
        // 11" gives "4111111111".
        return number == null ? "" : number.replaceAll("[^0-9]", "");
    }

    public static CardType getCardType(String number) {
        String digits = getCardNumberSanitised(number);
        if (digits.isEmpty()) {
            return CardType.UNKNOWN;
        }
        // Order matters because prefixes overlap: Amex (34, 37) is tested before Diners (36, 38),
        // Discover (6011, 644-649) before RuPay's 60 and 65, and RuPay's 508 before Maestro's 50
        // and catch-all 6. So "6011..." is Discover and "6522..." is RuPay.
        if (digits.matches("^3[47].*")) {
            return CardType.AMEX;
        }
        if (digits.matches("^(30[0-5]|36|38).*")) {
            return CardType.DINERSCLUB;
        }
        if (digits.matches("^35.*")) {
            return CardType.JCB;
        }
        if (digits.startsWith("4")) {
            return CardType.VISA;
        }
        // Short prefixes fall through while the payer is still typing: "2" and "22" are UNKNOWN,
        // but "223" is already MASTERCARD.
        if (digits.matches("^(5[1-5]|222[1-9]|22[3-9]|2[3-6]|27[01]|2720).*")) {
            return CardType.MASTERCARD;
        }
        if (digits.matches("^(6011|64[4-9]).*")) {
            return CardType.DISCOVER;
        }
        if (digits.matches("^(60|65|81|82|508).*")) {
            return CardType.RUPAY;
        }
        if (digits.matches("^(50|5[6-8]|6).*")) {
            return CardType.MAESTRO;
        }
        return CardType.UNKNOWN;
    }

    /**
     * The card type named by a saved card's network, e.g. "VISA" or "diners_club"; UNKNOWN when no
     * type carries that name.
     */
    public static CardType getCardTypeByName(String network) {
        if (network == null) {
            return CardType.UNKNOWN;
        }
        // Non-letters are removed and case is folded, so "diners_club" becomes "DINERSCLUB" and
        // "American Express" becomes "AMERICANEXPRESS". Any other name must then equal an enum
        // constant's name exactly.
        String name = network.replaceAll("[^A-Za-z]", "").toUpperCase(java.util.Locale.ROOT);
        if (name.startsWith("DINERS")) {
            return CardType.DINERSCLUB;
        }
        if (name.equals("AMERICANEXPRESS")) {
            return CardType.AMEX;
        }
        for (CardType type : CardType.values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return CardType.UNKNOWN;
    }

    public static CardFormatResult getCardNumberFormatted(String text, int cursor) {
        String digits = getCardNumberSanitised(text);
        CardType type = getCardType(digits);
        // Group sizes per brand; the default 4-4-4-4-3 holds up to 19 digits, and digits past the
        // last group are left out of the result.
        int[] groups = type == CardType.AMEX ? new int[]{4, 6, 5}
                : type == CardType.DINERSCLUB ? new int[]{4, 6, 4} : new int[]{4, 4, 4, 4, 3};
        StringBuilder formatted = new StringBuilder();
        int index = 0;
        for (int group = 0; group < groups.length && index < digits.length(); group++) {
            if (group > 0) {
                formatted.append(' ');
            }
            int end = Math.min(digits.length(), index + groups[group]);
            formatted.append(digits, index, end);
            index = end;
        }
        String result = formatted.toString();
        // Counts the digits left of the old cursor (clamped to the text), then walks the new text
        // until it has passed as many digits, so the cursor lands just after the same digit and
        // before any following space. E.g. "41111" with cursor 5 gives "4111 1" with cursor 6.
        int digitsBeforeCursor = getCardNumberSanitised(text.substring(0, Math.max(0, Math.min(cursor, text.length())))).length();
        int position = 0;
        int seen = 0;
        while (position < result.length() && seen < digitsBeforeCursor) {
            if (Character.isDigit(result.charAt(position))) {
                seen++;
            }
            position++;
        }
        // updated is true whenever the result differs from the input, even when only spaces moved.
        return new CardFormatResult(!result.equals(text), result, position);
    }

    /**
     * "MM/YY" with a month 01-12 whose month has not ended yet.
     */
    public static boolean isValidDateInMMYY(String date) {
        // The pattern fixes the month to 01-12 and the year to two digits, so "1/30" and "13/30"
        // fail before any parsing.
        if (date == null || !date.matches("^(0[1-9]|1[0-2])/[0-9]{2}$")) {
            return false;
        }
        int month = Integer.parseInt(date.substring(0, 2));
        int year = 2000 + Integer.parseInt(date.substring(3, 5));
        Calendar now = Calendar.getInstance();
        int currentYear = now.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1; the >= keeps a card valid through its whole
        // expiry month, while a card that expired last month fails.
        int currentMonth = now.get(Calendar.MONTH) + 1;
        return year > currentYear || (year == currentYear && month >= currentMonth);
    }
}
