// R8 class androidx.compose.ui.focus.h: a holder of five values; a datatransport component part (four providers),
// the Cashfree card form's card data, and Ola Money's eligibility-response handler.
package androidx.compose.ui.focus;

public class h implements com.payu.socketverification.interfaces.PayuNetworkAsyncTaskInterface {
    public final int tag;
    public Object a_3;
    public Object b;
    public Object c;
    public Object d;
    public Object e;

    public h(int tag) {
        this.tag = tag;
    }

    /**
     * The Cashfree card form's card data: a_3 holder name, b number, c expiry month, d expiry
     * year, e CVV.
     */
    public h() {
        this(-1);
    }

    /**
     * Ola Money's eligibility-response handler (tag 0 in OlaMoney): a_3 the activity (weak), c the
     * analytics, d the params, e the merchant's callback. A reply with status 1 makes Ola Money
     * available; any other reply is a failure with the reply's status and message.
     */
    @Override
    public void onPayuNetworkAsyncTaskResponse(String response, String type) {
        com.payu.olamoney.utils.OlaMoneyLogger.e("Ola " + type + " response " + response);
        com.payu.olamoney.utils.PayUOlaMoneyParams params = (com.payu.olamoney.utils.PayUOlaMoneyParams) d;
        // With no response the status stays 0, a failure with the default message.
        int status = 0;
        String message = "No response from PayU";
        if (response != null) {
            try {
                org.json.JSONObject json = new org.json.JSONObject(response);
                // A missing status counts as 0, and a missing msg falls back to the raw response.
                status = json.optInt("status", 0);
                message = json.optString("msg", response);
            } catch (Exception ex) {
                // A body that is not JSON is a failure whose message is the body itself.
                message = response;
            }
        }
        // Analytics are logged only when c and d are set; a_3 must then be a WeakReference, and a
        // collected activity gives an empty package name.
        if (c != null && params != null) {
            ((com.payu.payuanalytics.analytics.model.PayUAnalytics) c).log(_COROUTINE.a.c((android.content.Context) ((java.lang.ref.WeakReference) a_3).get(), "ola_money_eligibility", status == 1 ? "eligible" : "not_eligible", params.getMerchantKey(), params.getTxnId()));
        }
        com.payu.olamoney.callbacks.OlaMoneyCallback callback = (com.payu.olamoney.callbacks.OlaMoneyCallback) e;
        if (status == 1) {
            // Only status 1 succeeds, and the merchant gets the raw response.
            callback.onPaymentInitialisationSuccess(response);
        } else {
            callback.onPaymentInitialisationFailure(status, message);
        }
    }
}
