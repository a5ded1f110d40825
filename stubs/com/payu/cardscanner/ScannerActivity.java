// Stand-in for the PayU card-scanner SDK's camera screen (not served; Robolectric has no camera):
// what the camera sees is the text printed on the card held to it (seeCard, the user's part); the
// screen reads the card number (13 to 19 digits passing the Luhn check) and the expiry (MM/YY) from
// it, hands them to the scan's listener and closes. A card it cannot read keeps it scanning; back
// reports the scan cancelled.
package com.payu.cardscanner;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ScannerActivity extends Activity {
    private static final Pattern NUMBER = Pattern.compile("\\d(?:[ -]?\\d){12,18}");
    private static final Pattern EXPIRY = Pattern.compile("\\b(0[1-9]|1[0-2])/(\\d{2})\\b");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView prompt = new TextView(this);
        prompt.setText("Hold your card inside the frame");
        setContentView(prompt);
    }

    /** The camera sees the card's printed face; true when the card was read. */
    public boolean seeCard(String printed) {
        String number = null;
        Matcher digits = NUMBER.matcher(printed);
        while (number == null && digits.find()) {
            String candidate = digits.group().replaceAll("[ -]", "");
            if (luhn(candidate)) {
                number = candidate;
            }
        }
        Matcher expiry = EXPIRY.matcher(printed);
        if (number == null || !expiry.find()) {
            return false;
        }
        PayU.listener.onCardScanned(number, expiry.group());
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        PayU.listener.onScanFailed("cancelled");
        finish();
    }

    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (digit * 2 > 9 ? digit * 2 - 9 : digit * 2) : digit;
        }
        return sum % 10 == 0;
    }
}
