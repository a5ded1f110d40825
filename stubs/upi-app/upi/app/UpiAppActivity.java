// Stand-in for a UPI app (Google Pay, PhonePe, Samsung Pay): the screen a upi://pay intent opens. It
// shows the payee, amount and reference of the intent, and answers its caller with the payer's
// choice as a UPI app does (Status SUCCESS or FAILURE, txnRef, responseCode).
package upi.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class UpiAppActivity extends Activity {
    public TextView payment;
    public Button pay;
    public Button decline;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri upi = getIntent().getData();
        LinearLayout screen = new LinearLayout(this);
        payment = new TextView(this);
        payment.setText("Pay " + upi.getQueryParameter("pn") + " (" + upi.getQueryParameter("pa") + ") Rs " + upi.getQueryParameter("am")
                + " for " + upi.getQueryParameter("tn") + ", ref " + upi.getQueryParameter("tr"));
        pay = new Button(this);
        pay.setText("Pay");
        pay.setOnClickListener(v -> answer(upi, true));
        decline = new Button(this);
        decline.setText("Decline");
        decline.setOnClickListener(v -> answer(upi, false));
        screen.addView(payment);
        screen.addView(pay);
        screen.addView(decline);
        setContentView(screen);
    }

    private void answer(Uri upi, boolean approved) {
        setResult(RESULT_OK, new Intent().putExtra("Status", approved ? "SUCCESS" : "FAILURE")
                .putExtra("txnRef", upi.getQueryParameter("tr")).putExtra("responseCode", approved ? "00" : "ZA"));
        finish();
    }
}
