// Stand-in for the Cashfree payment gateway's servers (orders, checkout config, order pay, the bank's
// authentication page with the OTP the bank texts per payment (lastSms), reconciliation). A JDK HttpServer on 127.0.0.1; the SDK reaches it through the
// system property cashfree.base.url. It keeps the orders, sessions and payments it creates and
// answers from them and from the request; UPI payers are the accounts opened with openUpiAccount.
package cashfree.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.YearMonth;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Answers every request through one handler that routes by method and path to order and
 * subscription creation, checkout config, payments, the OTP page, saved cards, analytics and
 * reconciliation. All state lives in this instance's concurrent maps and lists, so each new server
 * starts empty and keeps nothing after stop. Each session id maps to its order. An x-request-id
 * that arrives with a known session is remembered, because reconciliation gets only the request id
 * and uses it to find that session's latest payment. A payment goes from PENDING to SUCCESS
 * through approveUpi or a POST of the right OTP, which also marks the order PAID (AUTHORISED for a
 * subscription) and stores any card held for saving; a wrong OTP marks it FAILED.
 */
public final class CashfreeServer {

    public static final class Order {
        public final String orderId, sessionId, currency, customerId, customerPhone;
        public final double amount;
        public volatile String status = "ACTIVE";

        Order(String orderId, String sessionId, double amount, String currency, String customerId, String customerPhone) {
            this.orderId = orderId;
            this.sessionId = sessionId;
            this.amount = amount;
            this.currency = currency;
            this.customerId = customerId;
            this.customerPhone = customerPhone;
        }
    }

    public static final class Payment {
        public final String paymentId, sessionId, method, channel, detail;
        public volatile String status = "PENDING";

        Payment(String paymentId, String sessionId, String method, String channel, String detail) {
            this.paymentId = paymentId;
            this.sessionId = sessionId;
            this.method = method;
            this.channel = channel;
            this.detail = detail;
        }
    }

    private static final String[][] BANKS = {{"3021", "HDFC Bank", "hdfc"}, {"3044", "State Bank Of India", "sbi"}, {"3022", "ICICI Bank", "icici"}};
    private static final String[][] WALLETS = {{"phonepe", "PhonePe"}, {"paytm", "Paytm"}};
    private static final String[][] PAY_LATER = {{"simpl", "Simpl"}, {"lazypay", "LazyPay"}};
    private static final int[] EMI_MONTHS = {3, 6, 9};

    private final HttpServer server;
    private final String merchantName;
    /** The logo the merchant set on its dashboard (a path on this server); the checkout header shows it. */
    public volatile String merchantLogo = "/checkout/icons/merchant/logo.png";
    /** The paths of the logos served, in order. */
    public final List<String> iconsServed = new java.util.concurrent.CopyOnWriteArrayList<>();
    /**
     * One counter feeds the ids of orders, sessions, subscriptions and payments, so each id is
     * unique within one server. Every new instance starts again at 1001 (for example order_1001
     * when no order_id is given), whereas the real gateway's ids do not restart.
     */
    private final AtomicInteger ids = new AtomicInteger(1000);
    public final Map<String, Order> orders = new ConcurrentHashMap<>();
    public final Map<String, Order> sessions = new ConcurrentHashMap<>();
    public final Map<String, String> requestSessions = new ConcurrentHashMap<>();
    public final List<Payment> payments = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final Set<String> upiAccounts = ConcurrentHashMap.newKeySet();
    /** The cards each customer saved (save_instrument on a card payment that succeeded), by instrument id. */
    public final Map<String, Map<String, JSONObject>> instruments = new ConcurrentHashMap<>();
    private final Map<String, JSONObject> toSave = new ConcurrentHashMap<>();
    /** The subscriptions (UPI mandates) merchants created, by id; a SANDBOX one is authorised on a page. */
    public final Map<String, Order> subscriptions = new ConcurrentHashMap<>();
    private final Set<String> sandboxSessions = ConcurrentHashMap.newKeySet();
    /** The OTP each payment's bank page asks for, by payment id, and the last one texted to each phone. */
    private final Map<String, String> otps = new ConcurrentHashMap<>();
    private final Map<String, String> sms = new ConcurrentHashMap<>();
    private final java.security.SecureRandom random = new java.security.SecureRandom();

    public CashfreeServer(String merchantName) throws IOException {
        this.merchantName = merchantName;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The value for the system property cashfree.base.url. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** A payer's UPI account at a bank of the UPI network, which collect requests can reach. */
    public void openUpiAccount(String vpa) {
        upiAccounts.add(vpa);
    }

    /** The payer approves, in the UPI app, the pending UPI payment of that VPA or payment id. */
    public boolean approveUpi(String vpaOrPaymentId) {
        for (Payment payment : payments) {
            if (payment.method.equals("upi") && payment.status.equals("PENDING")
                    && (vpaOrPaymentId.equals(payment.detail) || vpaOrPaymentId.equals(payment.paymentId))) {
                succeed(payment);
                return true;
            }
        }
        return false;
    }

    /** The OTP of the last SMS the stand-in sent to a phone (a bank page's OTP: what the payer reads on it). */
    public String lastSms(String phone) {
        return sms.get(phone);
    }

    private void succeed(Payment payment) {
        payment.status = "SUCCESS";
        Order order = sessions.get(payment.sessionId);
        order.status = subscriptions.containsKey(order.orderId) ? "AUTHORISED" : "PAID";
        JSONObject card = toSave.remove(payment.paymentId);
        if (card != null) {
            instruments.computeIfAbsent(order.customerId, k -> new ConcurrentHashMap<>()).put(card.optString("instrument_id"), card);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String requestId = exchange.getRequestHeaders().getFirst("x-request-id");
        String sessionHeader = exchange.getRequestHeaders().getFirst("x-session-id");
        if (sessionHeader == null) {
            sessionHeader = exchange.getRequestHeaders().getFirst("x-sub-session-id");
        }
        try {
            JSONObject json = body.startsWith("{") ? new JSONObject(body) : new JSONObject();
            String sessionId = json.optString("payment_session_id", sessionHeader);
            if (requestId != null && sessionId != null && sessions.containsKey(sessionId)) {
                requestSessions.put(requestId, sessionId);
            }
            if (method.equals("POST") && path.equals("/pg/orders")) {
                createOrder(exchange, json);
            } else if (method.equals("GET") && path.equals("/pg/sdk/orders/config")) {
                config(exchange, sessions.get(String.valueOf(sessionHeader)));
            } else if (method.equals("POST") && path.equals("/pg/orders/sessions")) {
                pay(exchange, sessions.get(sessionId), json.optJSONObject("payment_method"));
            } else if (method.equals("POST") && path.equals("/pg/subscriptions")) {
                createSubscription(exchange, json);
            } else if (method.equals("POST") && path.equals("/pg/sdk/subscriptions/payment/app")) {
                pay(exchange, sessions.get(String.valueOf(sessionHeader)), json.optJSONObject("payment_method"));
            } else if (method.equals("GET") && path.startsWith("/pg/sdk/subscriptions/payments/reconciliations/app/")) {
                recon(exchange, requestSessions.get(path.substring(path.lastIndexOf('/') + 1)));
            } else if (method.equals("GET") && path.matches("/checkout/icons/(bank|wallet|paylater)/128/\\w+\\.png|/checkout/icons/merchant/logo\\.png")) {
                iconsServed.add(path);
                icon(exchange, path);
            } else if (path.startsWith("/pg/view/authenticate/")) {
                authenticate(exchange, method, path.substring("/pg/view/authenticate/".length()), body);
            } else if (path.startsWith("/pg/sdk/customers/instruments")) {
                Order order = sessions.get(String.valueOf(requestSessions.getOrDefault(String.valueOf(requestId), String.valueOf(sessionHeader))));
                Map<String, JSONObject> saved = order == null ? Map.of() : instruments.getOrDefault(order.customerId, Map.of());
                if (order == null) {
                    send(exchange, 401, error("payment_session_id is invalid", "session_invalid"));
                } else if (method.equals("DELETE") && saved.remove(path.substring(path.lastIndexOf('/') + 1)) == null) {
                    send(exchange, 404, error("instrument not found", "instrument_not_found"));
                } else if (method.equals("DELETE")) {
                    send(exchange, 200, new JSONObject().put("instrument_status", "DELETED"));
                } else {
                    write(exchange, 200, "application/json", new JSONArray(saved.values()).toString());
                }
            } else if (method.equals("POST") && path.equals("/pg/sdk/analytics")) {
                analytics(exchange, exchange.getRequestHeaders().getFirst("payment_session_id"), json);
            } else if (method.equals("GET") && path.startsWith("/pg/sdk/orders/reconciliations/app/")) {
                recon(exchange, requestSessions.get(path.substring(path.lastIndexOf('/') + 1)));
            } else {
                send(exchange, 404, error("Not found: " + method + " " + path, "resource_not_found"));
            }
        } catch (JSONException e) {
            send(exchange, 400, error("Malformed request: " + e.getMessage(), "request_invalid"));
        }
    }

    /** The SDK's analytics and crash uploads it took, each with the payment session it came for. */
    public final List<JSONObject> analyticsUploads = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** One stored analytics event or crash report of a checkout; a session this server never made is refused. */
    private void analytics(HttpExchange exchange, String sessionId, JSONObject event) throws IOException, JSONException {
        if (!sessions.containsKey(String.valueOf(sessionId))) {
            send(exchange, 401, error("payment_session_id is invalid", "session_invalid"));
            return;
        }
        analyticsUploads.add(event.put("payment_session_id", sessionId));
        send(exchange, 200, new JSONObject().put("status", "OK"));
    }

    private void createOrder(HttpExchange exchange, JSONObject json) throws IOException, JSONException {
        double amount = json.optDouble("order_amount", 0);
        if (!(amount >= 1)) {
            send(exchange, 400, error("order_amount should be at least 1", "order_amount_invalid"));
            return;
        }
        JSONObject customer = json.optJSONObject("customer_details");
        String phone = customer == null ? "" : customer.optString("customer_phone");
        if (!phone.matches("\\d{10}")) {
            send(exchange, 400, error("customer_phone should be 10 digits", "customer_phone_invalid"));
            return;
        }
        String orderId = json.optString("order_id", "order_" + ids.incrementAndGet());
        if (orders.containsKey(orderId)) {
            send(exchange, 409, error("order with same id is already present", "order_already_exists"));
            return;
        }
        String sessionId = "session_" + Integer.toHexString(orderId.hashCode()) + "_" + ids.incrementAndGet();
        Order order = new Order(orderId, sessionId, amount, json.optString("order_currency", "INR"),
                customer.optString("customer_id", phone), phone);
        orders.put(orderId, order);
        sessions.put(sessionId, order);
        send(exchange, 200, new JSONObject().put("order_id", orderId).put("order_amount", amount)
                .put("order_currency", order.currency).put("payment_session_id", sessionId).put("order_status", order.status));
    }

    /** A merchant's subscription: the mandate's amount and customer; SANDBOX unless environment says PRODUCTION. */
    private void createSubscription(HttpExchange exchange, JSONObject json) throws IOException, JSONException {
        double amount = json.optDouble("subscription_amount", 0);
        JSONObject customer = json.optJSONObject("customer_details");
        String phone = customer == null ? "" : customer.optString("customer_phone");
        if (!(amount >= 1) || !phone.matches("\\d{10}")) {
            send(exchange, 400, error("subscription_amount (at least 1) and a 10-digit customer_phone are required", "subscription_invalid"));
            return;
        }
        String id = "sub_" + ids.incrementAndGet();
        Order subscription = new Order(id, "sub_session_" + ids.incrementAndGet(), amount, "INR", customer.optString("customer_id", phone), phone);
        subscriptions.put(id, subscription);
        sessions.put(subscription.sessionId, subscription);
        if (!json.optString("environment").equals("PRODUCTION")) {
            sandboxSessions.add(subscription.sessionId);
        }
        send(exchange, 200, new JSONObject().put("subscription_id", id).put("subscription_session_id", subscription.sessionId)
                .put("subscription_status", subscription.status));
    }

    private void config(HttpExchange exchange, Order order) throws IOException, JSONException {
        if (order == null) {
            send(exchange, 401, error("payment_session_id is invalid", "session_invalid"));
            return;
        }
        JSONObject modes = new JSONObject()
                .put("upi", new JSONArray().put(option("collect", "UPI ID", 0)).put(option("qrcode", "QR code", 0)))
                .put("nb", options(BANKS, true)).put("wallet", options(WALLETS, false)).put("paylater", options(PAY_LATER, false));
        JSONArray emi = new JSONArray();
        for (String[] bank : BANKS) {
            JSONArray schemes = new JSONArray();
            for (int months : EMI_MONTHS) {
                double rate = 0.15 / 12;
                double instalment = Math.round(order.amount * rate * Math.pow(1 + rate, months) / (Math.pow(1 + rate, months) - 1) * 100) / 100.0;
                double total = Math.round(instalment * months * 100) / 100.0;
                schemes.put(new JSONObject().put("months", months).put("emi_amount", instalment)
                        .put("interest", 15).put("total_amount", total));
            }
            emi.put(new JSONObject().put("name", bank[1]).put("nick", bank[2]).put("schemes", schemes));
        }
        modes.put("emi", emi);
        send(exchange, 200, new JSONObject()
                .put("merchant", new JSONObject().put("name", merchantName).put("logo", baseUrl() + merchantLogo))
                .put("order", new JSONObject().put("order_id", order.orderId).put("amount", order.amount).put("currency", order.currency))
                .put("customer", new JSONObject().put("phone", order.customerPhone))
                .put("payment_modes", modes)
                .put("features", new JSONObject().put("saved_cards", true).put("nfc", true).put("recording", false)));
    }

    private static JSONObject option(String nick, String display, int code) throws JSONException {
        return new JSONObject().put("nick", nick).put("display", display).put("code", code);
    }

    private static JSONArray options(String[][] rows, boolean coded) throws JSONException {
        JSONArray array = new JSONArray();
        for (String[] row : rows) {
            array.put(coded ? option(row[2], row[1], Integer.parseInt(row[0])) : option(row[0], row[1], 0));
        }
        return array;
    }

    private void pay(HttpExchange exchange, Order order, JSONObject paymentMethod) throws IOException, JSONException {
        if (order == null) {
            send(exchange, 401, error("payment_session_id is invalid", "session_invalid"));
            return;
        }
        if (!order.status.equals("ACTIVE")) {
            send(exchange, 400, error("order is no longer active: " + order.status, "order_inactive"));
            return;
        }
        if (paymentMethod == null || paymentMethod.length() != 1) {
            send(exchange, 400, error("payment_method should name one method", "payment_method_invalid"));
            return;
        }
        String method = paymentMethod.keys().next();
        JSONObject fields = paymentMethod.getJSONObject(method);
        String channel = fields.optString("channel", "link");
        String refusal;
        String detail = null;
        switch (method) {
            case "card":
                JSONObject instrument = fields.has("instrument_id")
                        ? instruments.getOrDefault(order.customerId, Map.of()).get(fields.optString("instrument_id")) : null;
                refusal = !fields.has("instrument_id") ? checkCard(fields)
                        : instrument == null ? "instrument_invalid:saved card " + fields.optString("instrument_id") + " is not found"
                        : !fields.optString("card_cvv").matches("\\d{3,4}") ? "card_cvv_invalid:card_cvv should be 3 or 4 digits" : null;
                detail = instrument != null ? instrument.optString("instrument_display") : fields.optString("card_number");
                break;
            case "emi":
                refusal = checkCard(fields);
                detail = fields.optString("card_bank_name");
                if (refusal == null && !known(BANKS, 1, detail) && !known(BANKS, 2, detail)) {
                    refusal = "emi_bank_invalid:EMI is not offered for " + detail;
                } else if (refusal == null && !Arrays.toString(EMI_MONTHS).matches(".*\\b" + fields.optInt("emi_tenure") + "\\b.*")) {
                    refusal = "emi_tenure_invalid:emi_tenure " + fields.optInt("emi_tenure") + " is not offered";
                }
                break;
            case "upi":
                detail = fields.optString("upi_id", null);
                refusal = !channel.equals("collect") ? null
                        : detail == null || !detail.matches("[a-zA-Z0-9.\\-_]{2,256}@[a-zA-Z]{2,64}") ? "upi_id_invalid:Please enter a valid upi id."
                        : !upiAccounts.contains(detail) ? "payment_declined:VPA " + detail + " is not registered with any UPI bank"
                        : null;
                break;
            case "netbanking":
                detail = String.valueOf(fields.optInt("netbanking_bank_code"));
                refusal = known(BANKS, 0, detail) ? null : "netbanking_bank_code_invalid:netbanking_bank_code " + detail + " is not offered";
                break;
            case "app":
            case "paylater":
                detail = fields.optString("provider");
                refusal = !known(method.equals("app") ? WALLETS : PAY_LATER, 0, detail) ? "provider_invalid:provider " + detail + " is not offered"
                        : !fields.optString("phone").matches("\\d{10}") ? "phone_ineligible:Phone number given not eligible for payment method"
                        : null;
                break;
            default:
                refusal = "payment_method_invalid:payment method " + method + " is not offered";
        }
        if (refusal != null) {
            int colon = refusal.indexOf(':');
            send(exchange, 400, error(refusal.substring(colon + 1), refusal.substring(0, colon)));
            return;
        }
        Payment payment = new Payment("cfpay_" + ids.incrementAndGet(), order.sessionId, method, channel, detail);
        payments.add(payment);
        // The card network is guessed from the first digit alone: 4 gives visa, 5 gives
        // mastercard, 3 gives amex and any other digit gives rupay, so a card starting with 6 is
        // saved as rupay. The real gateway identifies the network from the card's issuer number
        // range.
        if (method.equals("card") && fields.optBoolean("save_instrument")) {
            String number = fields.optString("card_number").replace(" ", "");
            toSave.put(payment.paymentId, new JSONObject().put("instrument_id", "ins_" + payment.paymentId)
                    .put("instrument_display", "XXXX-XXXX-XXXX-" + number.substring(number.length() - 4))
                    .put("instrument_meta", new JSONObject().put("card_network", number.startsWith("4") ? "visa" : number.startsWith("5") ? "mastercard"
                                    : number.startsWith("3") ? "amex" : "rupay")));
        }
        String url = method.equals("upi") && channel.equals("collect") ? null
                : method.equals("upi") && channel.equals("qrcode") ? "data:image/png;base64," + qrPng(upiLink(order, payment))
                : method.equals("upi") && sandboxSessions.contains(order.sessionId) ? baseUrl() + "/pg/view/authenticate/" + payment.paymentId
                : method.equals("upi") ? upiLink(order, payment)
                : baseUrl() + "/pg/view/authenticate/" + payment.paymentId;
        if (url != null && url.contains("/pg/view/authenticate/")) {
            // The bank texts the payer the OTP its page asks for.
            String otp = String.format("%06d", random.nextInt(1_000_000));
            otps.put(payment.paymentId, otp);
            sms.put(order.customerPhone, otp);
        }
        send(exchange, 200, new JSONObject().put("cf_payment_id", payment.paymentId).put("payment_method", method)
                .put("channel", channel).put("payment_amount", order.amount)
                .put("data", new JSONObject().put("url", url == null ? JSONObject.NULL : url)));
    }

    private String upiLink(Order order, Payment payment) {
        return "upi://pay?pa=" + merchantName.replaceAll("\\W", "").toLowerCase() + "@cashfree&pn="
                        + merchantName.replace(' ', '+') + "&tr=" + payment.paymentId + "&am=" + String.format("%.2f", order.amount) + "&cu=" + order.currency;
    }

    /** A logo: a plain square in a colour of its own, as a 64 x 64 PNG. */
    private static void icon(HttpExchange exchange, String path) throws IOException {
        // The real gateway serves each bank's or wallet's actual logo; here every path gets a flat
        // colour taken from its hash. The mask 0xBFBFBF drops the hash's top byte and bit 6 of
        // each channel, and OR-ing 0x404040 then sets bit 6, so each channel lies between 0x40 and
        // 0xFF. For example, a low hash byte of 0x00 gives 0x40 for that channel, which keeps
        // every icon from being black or near-black.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int colour = 0x404040 | (path.hashCode() & 0xBFBFBF);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, colour);
            }
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(png.toByteArray());
        }
    }

    /** The QR code of the text as a PNG, Base64-encoded. */
    private static String qrPng(String text) throws IOException {
        try {
            com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter()
                    .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 240, 240);
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(matrix.getWidth(), matrix.getHeight(),
                    java.awt.image.BufferedImage.TYPE_BYTE_GRAY);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
                }
            }
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", png);
            return java.util.Base64.getEncoder().encodeToString(png.toByteArray());
        } catch (com.google.zxing.WriterException e) {
            throw new IOException(e);
        }
    }

    private static boolean known(String[][] rows, int column, String value) {
        for (String[] row : rows) {
            if (row[column].equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** The card checks: holder name, Luhn number, expiry not past, CVV; null when the card passes. */
    private static String checkCard(JSONObject card) {
        String name = card.optString("card_holder_name").trim();
        String number = card.optString("card_number").replace(" ", "");
        if (name.length() < 3) {
            return "card_holder_name_invalid:card_holder_name should be at least 3 characters";
        }
        if (!number.matches("\\d{13,19}") || !luhn(number)) {
            return "card_number_invalid:card_number is invalid";
        }
        try {
            int month = Integer.parseInt(card.optString("card_expiry_mm"));
            int year = 2000 + Integer.parseInt(card.optString("card_expiry_yy"));
            if (month < 1 || month > 12 || YearMonth.of(year, month).isBefore(YearMonth.now())) {
                return "card_expiry_invalid:card has expired or the expiry is invalid";
            }
        } catch (NumberFormatException e) {
            return "card_expiry_invalid:card_expiry_mm and card_expiry_yy should be numbers";
        }
        if (!card.optString("card_cvv").matches("\\d{3,4}")) {
            return "card_cvv_invalid:card_cvv should be 3 or 4 digits";
        }
        return null;
    }

    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (digit * 2 > 9 ? digit * 2 - 9 : digit * 2) : digit;
        }
        return sum % 10 == 0;
    }

    /**
     * The bank's page: GET shows the OTP form, POST (the payer submits it) completes the payment with
     * the OTP texted for it, and fails it with any other.
     */
    private void authenticate(HttpExchange exchange, String method, String paymentId, String body) throws IOException {
        Payment payment = null;
        for (Payment candidate : payments) {
            if (candidate.paymentId.equals(paymentId)) {
                payment = candidate;
            }
        }
        if (payment == null) {
            sendHtml(exchange, 404, "<html><body>Unknown payment</body></html>");
        } else if (method.equals("POST") && payment.status.equals("PENDING") && !("&" + body + "&").contains("&otp=" + otps.get(paymentId) + "&")) {
            payment.status = "FAILED";
            sendHtml(exchange, 200, "<html><body>Payment " + paymentId + " failed: wrong OTP</body></html>");
        } else if (method.equals("POST") && payment.status.equals("PENDING")) {
            succeed(payment);
            Order order = sessions.get(payment.sessionId);
            // A subscription's page tells the app through its "Android" bridge.
            String bridge = subscriptions.containsKey(order.orderId)
                    ? "<script>Android.onResponse('{\"subscription_id\":\"" + order.orderId + "\"}')</script>" : "";
            sendHtml(exchange, 200, "<html><body>Payment " + paymentId + " successful" + bridge + "</body></html>");
        } else {
            sendHtml(exchange, 200, "<html><body><form method=\"post\">Payment " + paymentId + ": " + payment.status
                    + "<input name=\"otp\"/><button>Submit</button></form></body></html>");
        }
    }

    private void recon(HttpExchange exchange, String sessionId) throws IOException, JSONException {
        Payment latest = null;
        for (Payment payment : payments) {
            if (payment.sessionId.equals(sessionId)) {
                latest = payment;
            }
        }
        if (latest == null) {
            send(exchange, 404, error("no payment for this request", "payment_not_found"));
            return;
        }
        send(exchange, 200, new JSONObject().put("transactionToken", sessionId).put("transactionId", latest.paymentId)
                .put("paymentMode", latest.method.toUpperCase()).put("transactionStatus", latest.status));
    }

    private static JSONObject error(String message, String code) {
        try {
            return new JSONObject().put("status", "FAILED").put("message", message).put("code", code).put("type", "invalid_request_error");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange exchange, int status, JSONObject json) throws IOException {
        write(exchange, status, "application/json", json.toString());
    }

    private static void sendHtml(HttpExchange exchange, int status, String html) throws IOException {
        write(exchange, status, "text/html", html);
    }

    private static void write(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
