package androidx.media3.common.audio;

/**
 * R8-merged helpers of app code, kept under the name the callers use.
 */
public final class c {

    private c() {
    }

    /**
     * True for a null or empty string.
     */
    public static boolean q(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * Tasks.forResult: a task already completed with the result.
     */
    public static <T> com.google.android.gms.tasks.n<T> l(T result) {
        com.google.android.gms.tasks.n<T> task = new com.google.android.gms.tasks.n<>();
        task.complete(result);
        return task;
    }

    /**
     * OTP-assist submit or resend response: a the result (a the message, d the status part with a
     * the status and b the retries left).
     */
    public static final class OtpResponse {
        public OtpResult a;
    }

    public static final class OtpResult {
        public String a;
        public OtpStatus d;
    }

    public static final class OtpStatus {
        public String a;
        public Integer b;
    }

    private static String text(org.json.JSONObject object, String key) {
        // Maps a null object, a missing key and a JSON null to Java null. optString alone would
        // give "" or the text "null".
        return object == null || object.isNull(key) ? null : object.optString(key);
    }

    /**
     * OTP-assist initiate response: metaData (com.payu.india.Model.h), result
     * (com.google.firebase.messaging.w with its postToBank form) and binData (the fee block).
     */
    public static com.payu.india.Model.g0 a(String response) throws org.json.JSONException {
        // A reply that is not a JSON object throws. Missing sections do not throw.
        org.json.JSONObject root = new org.json.JSONObject(response);
        com.payu.india.Model.h metaData = null;
        org.json.JSONObject meta = root.optJSONObject("metaData");
        // Each section stays null when it is absent from the reply, and the sections are read
        // independently of each other.
        if (meta != null) {
            metaData = new com.payu.india.Model.h();
            metaData.a = text(meta, "referenceId");
            metaData.b = text(meta, "statusCode");
            metaData.c = text(meta, "txnStatus");
        }
        com.google.firebase.messaging.w result = null;
        org.json.JSONObject res = root.optJSONObject("result");
        if (res != null) {
            result = new com.google.firebase.messaging.w();
            result.a_3 = text(res, "otpPostUrl");
            result.b_2 = text(res, "issuerUrl");
            result.c_2 = text(res, "acsTemplate");
            org.json.JSONObject form = res.optJSONObject("postToBank");
            if (form != null) {
                com.payu.india.Model.i postToBank = new com.payu.india.Model.i();
                postToBank.a = text(form, "MD");
                postToBank.b = text(form, "PaReq");
                postToBank.c = text(form, "TermUrl");
                result.d_2 = postToBank;
            }
        }
        com.payu.india.Model.fetchConvenienceFee.b fee = null;
        org.json.JSONObject bin = root.optJSONObject("binData");
        if (bin != null) {
            fee = new com.payu.india.Model.fetchConvenienceFee.b();
            // Stays null when the key is absent, so missing is told apart from false. A JSON null,
            // or a value that is neither a boolean nor "true"/"false", reads as false.
            fee.a = bin.has("isNativeOtp") ? bin.optBoolean("isNativeOtp") : null;
            fee.b = text(bin, "currency");
            fee.c = text(bin, "convenienceFee");
        }
        com.payu.india.Model.g0 parsed = new com.payu.india.Model.g0(metaData, result, fee);
        // The SDK-less reply's result carries the UMRN (d).
        if (res != null && res.has("umrn")) {
            com.payu.otpassist.models.f sdkLess = new com.payu.otpassist.models.f();
            sdkLess.a = text(res, "umrn");
            parsed.d = sdkLess;
        }
        return parsed;
    }

    /**
     * Request parameters as URL-encoded post data "k1=v1&k2=v2".
     */
    public static String b(java.util.Map<String, String> params) throws java.io.UnsupportedEncodingException {
        // Pairs follow the map's iteration order. For example, {a=1, b="x y"} gives "a=1&b=x+y",
        // and an empty map gives "".
        StringBuilder postData = new StringBuilder();
        for (java.util.Map.Entry<String, String> entry : params.entrySet()) {
            // The separator goes before every pair but the first, so there is no trailing "&".
            if (postData.length() > 0) {
                postData.append('&');
            }
            postData.append(java.net.URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(java.net.URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        return postData.toString();
    }

    /**
     * OTP-assist resend response; same shape as a submit response.
     */
    public static OtpResponse f(String response) throws org.json.JSONException {
        return g(response);
    }

    /**
     * OTP-assist submit response: metaData.message and result {status, retryCount}.
     */
    public static OtpResponse g(String response) throws org.json.JSONException {
        org.json.JSONObject root = new org.json.JSONObject(response);
        OtpResponse otpResponse = new OtpResponse();
        // The result a is always set, so callers need no null check on it. Its d is null when the
        // reply has no result.
        otpResponse.a = new OtpResult();
        // A missing metaData gives a null message rather than an exception.
        otpResponse.a.a = text(root.optJSONObject("metaData"), "message");
        org.json.JSONObject res = root.optJSONObject("result");
        if (res != null) {
            otpResponse.a.d = new OtpStatus();
            otpResponse.a.d.a = text(res, "status");
            // Stays null when the key is absent. A JSON null or a non-numeric value reads as 0.
            otpResponse.a.d.b = res.has("retryCount") ? res.optInt("retryCount") : null;
        }
        return otpResponse;
    }
}
