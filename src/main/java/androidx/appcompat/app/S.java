// R8 class androidx.appcompat.app.S: a (provider, tag) holder that also serves as Toolbar's menu-mode callback.
package androidx.appcompat.app;

import androidx.appcompat.view.menu.n;

import android.os.Handler;
import android.os.Looper;

import com.payu.base.listeners.VerifyServiceListener;
import com.payu.base.models.ApiResponse;
import com.payu.otpassist.apis.TxnStatusApi;
import com.payu.otpassist.listeners.PayUOtpAssistCallback;
import com.payu.otpassist.network.PayUAsyncTaskResponse;
import com.payu.ui.model.listeners.VerificationResultListener;
import com.payu.ui.model.models.VerificationResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// The PayU roles R8 merged into S are the app's own code: tag 26 answers an OTP-assist
// transaction-status poll, tag 29 relays a UPI ID eligibility answer to the sheet's listener (a).
public class S implements javax.inject.Provider<Object>, VerifyServiceListener, PayUAsyncTaskResponse {
    public final Object a;
    public final int b;
    public n lastMenu;

    public S(Object a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public Object get() {
        return a instanceof javax.inject.Provider ? ((javax.inject.Provider<?>) a).get() : a;
    }

    public S(int b) {
        this(null, b);
    }

    /** Tag 29: the UPI ID check passed when the answer's status is true; the name is its success text. */
    @Override
    public void eligibilityDetails(ApiResponse response) {
        if (a != null) {
            ((VerificationResultListener) a).onResult(new VerificationResult(
                    Boolean.TRUE.equals(response.getStatus()), response.getErrorMessage(), response.getSuccessMessage()));
        }
    }

    /**
     * Tag 26: a failed call ends the poll with 1002, a body that is not JSON with 1003. A result whose
     * status is success or failure ends the poll and goes to the merchant on the main thread; any
     * other status waits for the next poll.
     */
    @Override
    public void onPayUAsyncTaskResponse(String type, String response, okhttp3.Response http, int statusCode) {
        if (statusCode == 0) {
            TxnStatusApi.fail(1002, "Network timeout, please verify with your server.");
            return;
        }
        String status;
        try {
            JSONObject body = new JSONObject(response);
            JSONArray results = body.optJSONArray("result");
            JSONObject txn = results != null ? results.optJSONObject(0) : body.optJSONObject("result");
            status = txn == null ? null : txn.optString("status", null);
        } catch (JSONException e) {
            TxnStatusApi.fail(1003, "Gateway timeout, please verify with your server.");
            return;
        }
        final boolean success = "success".equalsIgnoreCase(status);
        if (!success && !"failure".equalsIgnoreCase(status)) {
            return;
        }
        if (TxnStatusApi.timer != null) {
            TxnStatusApi.timer.cancel();
            TxnStatusApi.timer = null;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            PayUOtpAssistCallback callback = android.support.v4.media.session.a.a_3;
            if (callback == null) {
                return;
            }
            if (success) {
                callback.onPaymentSuccess(null, response);
            } else {
                callback.onPaymentFailure(null, response);
            }
        });
    }

    public void p(n menu) {
        lastMenu = menu;
    }

    /**
     * Tag 28, the add-card screen's NFC callback (own code under this R8 name): the card read by
     * the NFC screen is typed into that screen's card-number and expiry fields, whose watchers
     * hand it to the form.
     */
    public void onCardRead(String cardNumber, String expiry) {
        if (b != 28 || !(a instanceof androidx.fragment.app.Fragment)) {
            return;
        }
        android.view.View root = ((androidx.fragment.app.Fragment) a).getView();
        if (root == null) {
            return;
        }
        android.widget.TextView number = root.findViewById(com.payu.ui.R.id.et_add_card);
        android.widget.TextView expiryField = root.findViewById(com.payu.ui.R.id.etExpiry);
        if (number != null) {
            number.setText(cardNumber);
        }
        if (expiryField != null) {
            expiryField.setText(expiry);
        }
    }
}
