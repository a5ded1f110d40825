// Stand-in for PayU's servers: the merchant web service (postservice.php: payment details, VPA and
// BNPL and Ola Money eligibility, closed-loop wallet balance, saved options, offers), the wallet's signed
// loyalty-points routes (OTP, set MPIN, verify MPIN), the payment
// page (_payment, its posts counted by txnid) with UPI apps' and collect payments, OTP assist (_payment/...), the transaction status
// (sdk/transaction), the crash and analytics collectors (crash, analytics), and the socket end
// (/socket.io/, engine.io polling; it can lose sessions, socketDrops) a UPI collect's status comes over
// once the payer approves or declines it (answerCollect),
// and the NFC reader's smart-card list (nfc/smartcard_list.txt). A JDK HttpServer on 127.0.0.1; the app
// reaches it through the meta-data
// payu_web_service_url and payu_payment_url. The merchant (key, salt, banks, cards, wallets, UPI,
// fee rule) comes from a plain data file (merchant.json); each request's hash is checked against
// the salt, and every answer is computed from the request and what the server keeps per phone.
package payu.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.time.YearMonth;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class PayUServer {
    private final HttpServer server;
    private final JSONObject merchant;
    private final AtomicLong mihpayid = new AtomicLong(403993715000L);
    // Per phone: wallet balance, MPIN, the OTP sent last; per user: saved options by token.
    private final Map<String, Double> balances = new ConcurrentHashMap<>();
    private final Map<String, String> mpins = new ConcurrentHashMap<>();
    private final Map<String, String> otps = new ConcurrentHashMap<>();
    private final Map<String, Map<String, JSONObject>> savedOptions = new ConcurrentHashMap<>();
    // OTP-assist transactions by reference id (txnid, amount, phone, status, otp, attempts and resends left).
    private final Map<String, JSONObject> transactions = new ConcurrentHashMap<>();
    // What the crash collector and the analytics collector received, one body per request.
    private final java.util.List<String> crashReports = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final java.util.List<String> analyticsUploads = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final java.util.List<String> signedRequests = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final java.security.SecureRandom random = new java.security.SecureRandom();
    // Global Vault: the login OTP sent last per phone, and the user token of each logged-in phone.
    private final Map<String, String> gvOtps = new ConcurrentHashMap<>();
    private final Map<String, String> gvTokens = new ConcurrentHashMap<>();
    private final Map<String, String> sms = new ConcurrentHashMap<>();
    // UPI intent payments waiting for the app's outcome, by mihpayid.
    private final Map<String, Map<String, String>> intents = new ConcurrentHashMap<>();
    // UPI collects: the payer's answer (approved or not) and the socket session that joined each, by mihpayid.
    private final Map<String, Boolean> collectAnswers = new ConcurrentHashMap<>();
    private final Map<String, java.util.concurrent.BlockingQueue<String>> collectJoins = new ConcurrentHashMap<>();
    /** The posts the payment page (_payment) took, by txnid. */
    public final Map<String, Integer> paymentPosts = new java.util.concurrent.ConcurrentSkipListMap<>();
    // Socket sessions (engine.io polling): the packets waiting for the client's next poll, by sid.
    private final Map<String, java.util.concurrent.BlockingQueue<String>> sockets = new ConcurrentHashMap<>();
    /** How many socket sessions are still to be lost; each session opened is counted. */
    public final java.util.concurrent.atomic.AtomicInteger socketDrops = new java.util.concurrent.atomic.AtomicInteger(), socketSessions = new java.util.concurrent.atomic.AtomicInteger();

    public PayUServer(Path merchantData) throws IOException, JSONException {
        merchant = new JSONObject(new String(Files.readAllBytes(merchantData), StandardCharsets.UTF_8));
        JSONObject users = merchant.optJSONObject("savedOptions");
        for (java.util.Iterator<String> names = users == null ? java.util.Collections.emptyIterator() : users.keys(); names.hasNext(); ) {
            String user = names.next();
            JSONArray options = users.getJSONArray(user);
            for (int i = 0; i < options.length(); i++) {
                savedOptions.computeIfAbsent(user, u -> new ConcurrentHashMap<>())
                        .put(sha512(user + "|" + options.getJSONObject(i).getString("code")).substring(0, 20), options.getJSONObject(i));
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/merchant/postservice.php", this::webService);
        server.createContext("/_payment", this::payment);
        server.createContext("/_payment/", this::otpAssist);
        server.createContext("/sdk/transaction", this::transactionStatus);
        server.createContext("/loyalty-points/ppi/v1/", this::loyaltyPoints);
        server.createContext("/crash", exchange -> collect(exchange, crashReports));
        server.createContext("/analytics", exchange -> collect(exchange, analyticsUploads));
        server.createContext("/upi/verify/", this::verifyIntent);
        server.createContext("/socket.io/", this::socket);
        server.createContext("/nfc/smartcard_list.txt", this::smartCardList);
        // The socket's polls wait for packets, so requests are served on daemon threads of their own.
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r);
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
    }

    /** The data file next to this stand-in, as the project's tests run it. */
    public static PayUServer start() throws IOException, JSONException {
        return new PayUServer(Path.of("stubs/payu-server/merchant.json"));
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public java.util.List<String> crashReports() {
        return crashReports;
    }

    public java.util.List<String> analyticsUploads() {
        return analyticsUploads;
    }

    /** The NFC reader's smart-card list (an ATR, then its card's name on a tab-indented line), from the data's smartCards. */
    private void smartCardList(HttpExchange exchange) throws IOException {
        StringBuilder list = new StringBuilder();
        try {
            JSONArray cards = merchant.getJSONArray("smartCards");
            for (int i = 0; i < cards.length(); i++) {
                list.append(cards.getJSONObject(i).getString("atr")).append("\n\t").append(cards.getJSONObject(i).getString("name")).append('\n');
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] body = list.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private void collect(HttpExchange exchange, java.util.List<String> into) throws IOException {
        into.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        exchange.sendResponseHeaders(200, -1);
        exchange.close();
    }

    /**
     * OTP assist (txn_s2s_flow=4) under _payment/: a card payment is checked like _payment and gets
     * an OTP by SMS; a card whose number starts with one of the data's nativeOtpBins takes the OTP on
     * the app's own screen (otpPostUrl), any other one on the bank's page (issuerUrl, or an ACS
     * template for the secure WebView). Then <ref>/submitOtp, <ref>/resendOtp, <ref>/paytxn (cancel),
     * payuAuth (the app's timeout) and the bank page acs/<ref>.
     */
    private void otpAssist(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/_payment/".length());
        Map<String, String> form = form(exchange);
        try {
            if (path.isEmpty()) {
                reply(exchange, initiate(form));
                return;
            }
            String[] parts = path.split("/");
            String ref = parts[0].equals("acs") && parts.length > 1 ? parts[1] : parts[0];
            if (parts[0].equals("payuAuth")) {
                ref = exchange.getRequestURI().getQuery().replaceAll(".*mihpayid=([^&]*).*", "$1");
            }
            JSONObject txn = transactions.get(ref);
            if (txn == null) {
                reply(exchange, error("No such transaction"));
            } else if (parts[0].equals("acs")) {
                bankPage(exchange, txn, form.get("otp"));
            } else if (parts.length > 1 && parts[1].equals("submitOtp")) {
                reply(exchange, submitOtp(txn, form.getOrDefault("otp", "")));
            } else if (parts.length > 1 && parts[1].equals("resendOtp")) {
                int left = txn.getInt("resends");
                if (left > 0 && "pending".equals(txn.getString("status"))) {
                    txn.put("resends", left - 1);
                    sendOtp(txn);
                }
                reply(exchange, new JSONObject().put("metaData", new JSONObject().put("message", "OTP sent"))
                        .put("result", new JSONObject().put("status", "success").put("retryCount", txn.getInt("resends"))));
            } else {
                // paytxn (the payer cancelled) or payuAuth (the app gave up): a pending payment fails.
                if ("pending".equals(txn.getString("status"))) {
                    txn.put("status", "failure");
                }
                reply(exchange, new JSONObject().put("status", txn.getString("status")));
            }
        } catch (JSONException e) {
            reply(exchange, error("Invalid request: " + e.getMessage()));
        }
    }

    private JSONObject initiate(Map<String, String> form) throws JSONException {
        String salt = merchant.getString("salt");
        // udf1 to udf5 always hash as empty here, so a request that posts any of them fails with
        // Invalid hash. PayU hashes the posted values.
        String hashString = form.get("key") + "|" + form.get("txnid") + "|" + form.get("amount") + "|" + form.get("productinfo") + "|"
                + form.get("firstname") + "|" + form.get("email") + "|||||||||||" + salt;
        String card = form.getOrDefault("ccnum", "");
        String month = form.get("ccexpmon");
        String year = form.get("ccexpyr");
        // A saved card comes as its token: the number and expiry are the ones the user saved.
        JSONObject saved = savedOptions.getOrDefault(form.getOrDefault("user_credentials", ""), Map.of()).get(form.getOrDefault("store_card_token", ""));
        if (saved != null) {
            card = saved.getString("number");
            month = saved.getString("expiryMonth");
            year = saved.getString("expiryYear");
        }
        String ref = String.valueOf(mihpayid.incrementAndGet());
        JSONObject meta = new JSONObject().put("referenceId", ref);
        JSONObject bin = new JSONObject().put("currency", "INR").put("isNativeOtp", false);
        if (!merchant.getString("key").equals(form.get("key")) || !sha512(hashString).equals(form.get("hash"))) {
            return new JSONObject().put("metaData", meta.put("statusCode", "failed").put("txnStatus", "failure").put("message", "Invalid hash")).put("binData", bin);
        }
        if (!luhn(card) || expired(month, year)) {
            return new JSONObject().put("metaData", meta.put("statusCode", "failed").put("txnStatus", "failure").put("message", "Card declined")).put("binData", bin);
        }
        JSONObject txn = new JSONObject().put("txnid", form.get("txnid")).put("amount", form.get("amount")).put("phone", form.getOrDefault("phone", ""))
                .put("mihpayid", ref).put("status", "pending").put("attempts", 3).put("resends", 2);
        transactions.put(ref, txn);
        sendOtp(txn);
        JSONObject rule = merchant.getJSONObject("fees").getJSONObject("CC");
        bin.put("convenienceFee", String.valueOf(Math.round((Double.parseDouble(form.get("amount")) * rule.getDouble("percent") / 100 + rule.getDouble("flat")) * 100) / 100.0));
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/_payment/";
        JSONObject result = new JSONObject();
        boolean nativeOtp = false;
        JSONArray bins = merchant.getJSONArray("nativeOtpBins");
        for (int i = 0; i < bins.length(); i++) {
            nativeOtp |= card.startsWith(bins.getString(i));
        }
        if (form.getOrDefault("additional_param", "").contains("\"seamless_sdk\":\"0\"")) {
            String template = "<form action=\"" + base + "acs/" + ref + "\" method=\"post\"><input name=\"otp\"/></form>";
            result.put("acsTemplate", java.util.Base64.getEncoder().encodeToString(template.getBytes(StandardCharsets.UTF_8)));
        } else if (nativeOtp) {
            bin.put("isNativeOtp", true);
            result.put("otpPostUrl", base + ref + "/submitOtp");
        } else {
            result.put("issuerUrl", base + "acs/" + ref).put("postToBank", new JSONObject().put("MD", ref)
                    .put("PaReq", sha512(ref + salt).substring(0, 16)).put("TermUrl", form.get("surl")));
        }
        return new JSONObject().put("metaData", meta.put("statusCode", "Enrolled").put("txnStatus", "pending")).put("result", result).put("binData", bin);
    }

    private void sendOtp(JSONObject txn) throws JSONException {
        String otp = String.format("%06d", random.nextInt(1_000_000));
        txn.put("otp", otp);
        otps.put(txn.getString("phone"), otp);
        sms.put(txn.getString("phone"), otp);
    }

    /** The right OTP pays; a wrong one uses an attempt, and the last one fails the payment. */
    private JSONObject submitOtp(JSONObject txn, String otp) throws JSONException {
        if (!"pending".equals(txn.getString("status"))) {
            return new JSONObject().put("metaData", new JSONObject().put("message", "Transaction is " + txn.getString("status")))
                    .put("result", new JSONObject().put("status", "failed").put("retryCount", 0));
        }
        if (otp.equals(txn.getString("otp"))) {
            txn.put("status", "success");
            return new JSONObject().put("metaData", new JSONObject().put("message", "Payment successful"))
                    .put("result", new JSONObject().put("status", "success").put("txnid", txn.getString("txnid"))
                            .put("amount", txn.getString("amount")).put("mihpayid", txn.getString("mihpayid")));
        }
        int left = txn.getInt("attempts") - 1;
        txn.put("attempts", left);
        if (left == 0) {
            txn.put("status", "failure");
        }
        return new JSONObject().put("metaData", new JSONObject().put("message", "Incorrect OTP, " + left + " attempts left"))
                .put("result", new JSONObject().put("status", "failed").put("retryCount", left));
    }

    /** The bank's page: asks for the OTP, and with it pays (or uses an attempt) like submitOtp. */
    private void bankPage(HttpExchange exchange, JSONObject txn, String otp) throws IOException, JSONException {
        String page = "<form method=\"post\"><input name=\"otp\"/></form>";
        if (otp != null) {
            page = submitOtp(txn, otp).getJSONObject("metaData").getString("message");
        }
        byte[] bytes = ("<html><body>" + page + "</body></html>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "text/html");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The status of the transactions asked for ({"txnId":[...]}), signed with sha512(body|date|salt). */
    private void transactionStatus(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            if (!signed(exchange, body)) {
                reply(exchange, error("Invalid signature"));
                return;
            }
            JSONArray asked = new JSONObject(body).getJSONArray("txnId");
            JSONArray result = new JSONArray();
            for (int i = 0; i < asked.length(); i++) {
                for (JSONObject txn : transactions.values()) {
                    if (txn.getString("txnid").equals(asked.getString(i))) {
                        result.put(new JSONObject().put("txnid", txn.getString("txnid")).put("status", txn.getString("status"))
                                .put("amount", txn.getString("amount")).put("mihpayid", txn.getString("mihpayid")));
                    }
                }
            }
            reply(exchange, new JSONObject().put("status", 1).put("result", result));
        } catch (JSONException e) {
            reply(exchange, error("Invalid request: " + e.getMessage()));
        }
    }

    /** Whether the request's authorization is the merchant's signature, sha512(body|date|salt), for its date header. */
    private boolean signed(HttpExchange exchange, String body) throws JSONException {
        String auth = exchange.getRequestHeaders().getFirst("authorization");
        String signature = sha512(body + "|" + exchange.getRequestHeaders().getFirst("date") + "|" + merchant.getString("salt"));
        return auth != null && auth.contains("username=\"" + merchant.getString("key") + "\"") && auth.contains("signature=\"" + signature + "\"");
    }

    /** The routes of the signed loyalty-points requests whose signature was checked, one per request. */
    public java.util.List<String> signedRequests() {
        return signedRequests;
    }

    /**
     * The open-loop wallet's loyalty-points routes, each a signed JSON body: otp/send texts the phone an
     * OTP, set-reset/mpin sets the phone's MPIN with that OTP, verifyMpinDeviceIdToken checks the MPIN.
     */
    private void loyaltyPoints(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String route = exchange.getRequestURI().getPath();
        try {
            if (!signed(exchange, body)) {
                reply(exchange, error("Invalid signature"));
                return;
            }
            signedRequests.add(route);
            JSONObject request = new JSONObject(body);
            String phone = request.getString("mobile");
            switch (route.substring("/loyalty-points/ppi/v1/".length())) {
                case "otp/send":
                    textOtp(phone, otps, "OTP");
                    reply(exchange, new JSONObject().put("status", 1).put("message", "OTP sent to " + phone));
                    return;
                case "set-reset/mpin":
                    if (!request.optString("otp").equals(otps.remove(phone))) {
                        reply(exchange, error("Invalid OTP"));
                        return;
                    }
                    mpins.put(phone, request.getString("mpin"));
                    break;
                case "verifyMpinDeviceIdToken":
                    if (!request.optString("mpin").equals(mpins.get(phone))) {
                        reply(exchange, error("Incorrect MPIN"));
                        return;
                    }
                    break;
                default:
                    reply(exchange, error("No such route"));
                    return;
            }
            reply(exchange, new JSONObject().put("status", 1).put("token", sha512(phone + "|" + mpins.get(phone)).substring(0, 32)));
        } catch (JSONException e) {
            reply(exchange, error("Invalid request: " + e.getMessage()));
        }
    }

    /** Texts the phone a new OTP, kept in the store it is checked against. */
    private void textOtp(String phone, Map<String, String> store, String what) {
        String otp = String.format(Locale.ROOT, "%06d", Math.floorMod((phone + what + System.nanoTime()).hashCode(), 1000000));
        store.put(phone, otp);
        sms.put(phone, otp);
        System.out.println("  (PayU stand-in: SMS to " + phone + ": your " + what + " is " + otp + ")");
    }

    /** The OTP of the last SMS the stand-in sent to a phone (OTP assist, wallet or Global Vault: what the payer reads on it). */
    public String lastSms(String phone) {
        return sms.get(phone);
    }

    public static String sha512(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-512").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void webService(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> form = form(exchange);
            String command = form.getOrDefault("command", "");
            String var1 = form.getOrDefault("var1", "");
            String salt = merchant.getString("salt");
            if (!merchant.getString("key").equals(form.get("key"))) {
                reply(exchange, error("Invalid key"));
            } else if (!sha512(form.get("key") + "|" + command + "|" + var1 + "|" + salt).equals(form.get("hash"))) {
                reply(exchange, error("Invalid Hash"));
            } else {
                reply(exchange, answer(command, var1));
            }
        } catch (JSONException e) {
            reply(exchange, error("Invalid request: " + e.getMessage()));
        }
    }

    private JSONObject answer(String command, String var1) throws JSONException {
        switch (command) {
            case "payment_related_details_for_mobile_sdk": {
                double amount = Double.parseDouble(new JSONObject(var1).getString("amount"));
                JSONObject details = new JSONObject().put("status", 1).put("merchantName", merchant.getString("name"))
                        .put("recommended", merchant.getJSONArray("recommended"));
                details.put("netbanking", options(merchant.getJSONArray("netbanking"), "NB", amount));
                details.put("cards", options(merchant.getJSONArray("cards"), "CC", amount));
                details.put("wallets", options(merchant.getJSONArray("wallets"), "CASH", amount));
                details.put("upi", options(merchant.getJSONArray("upi"), "UPI", amount));
                details.put("emi", emi(amount));
                if (merchant.has("smartCards")) {
                    details.put("smartCardListUrl", baseUrl() + "/nfc/smartcard_list.txt");
                }
                // Offers are on when one of the merchant's gives a discount on the amount.
                boolean offers = false;
                for (int i = 0; merchant.optJSONArray("offers") != null && i < merchant.getJSONArray("offers").length(); i++) {
                    offers |= discount(merchant.getJSONArray("offers").getJSONObject(i), amount) > 0;
                }
                details.put("isOfferEnabled", offers);
                return details.put("savedOptions", saved(new JSONObject(var1).optString("user_credentials")));
            }
            case "validateVPA": {
                String handle = var1.contains("@") ? var1.substring(var1.indexOf('@') + 1) : "";
                boolean valid = var1.matches("[a-zA-Z0-9.\\-_]{2,256}@[a-zA-Z]{2,64}") && contains(merchant.getJSONArray("upiHandles"), handle);
                return new JSONObject().put("status", 1).put("isVPAValid", valid ? 1 : 0)
                        .put("payerAccountName", valid ? var1.substring(0, var1.indexOf('@')).toUpperCase(Locale.ROOT) : "");
            }
            case "bnpl_eligibility": {
                boolean eligible = false;
                JSONArray prefixes = merchant.getJSONArray("bnplPhonePrefixes");
                for (int i = 0; i < prefixes.length(); i++) {
                    eligible |= var1.matches("\\d{10}") && var1.startsWith(prefixes.getString(i));
                }
                return new JSONObject().put("status", 1).put("isEligible", eligible);
            }
            case "get_eligible_payment_options": {
                // A wallet with a credit limit (Ola Money) takes a payer with a phone for amounts up to that limit.
                JSONObject request = new JSONObject(var1);
                JSONObject wallet = find(merchant.getJSONArray("wallets"), request.optString("bankCode"));
                boolean eligible = wallet != null && request.optString("mobile_number").matches("\\d{10}")
                        && Double.parseDouble(request.getString("amount")) <= wallet.optDouble("creditLimit", 0);
                return eligible ? new JSONObject().put("status", 1).put("msg", "Eligible").put("bankCode", wallet.getString("code"))
                        : new JSONObject().put("status", 0).put("msg", "The payer is not eligible for " + (wallet == null ? "this wallet" : wallet.getString("title")));
            }
            case "olw_balance": {
                String phone = new JSONObject(var1).getString("mobile");
                JSONObject wallet = find(merchant.getJSONArray("wallets"), new JSONObject(var1).optString("bankCode"));
                if (wallet == null || !wallet.optBoolean("olw")) {
                    return error("This wallet keeps no balance with PayU");
                }
                double balance = balances.computeIfAbsent(phone, p -> merchant.optDouble("olwOpeningBalance", 0));
                return new JSONObject().put("status", 1).put("balance", balance).put("mpinSet", mpins.containsKey(phone));
            }
            case "get_user_cards": {
                return new JSONObject().put("status", 1).put("savedOptions", saved(new JSONObject(var1).optString("userToken")));
            }
            case "delete_user_card": {
                JSONObject request = new JSONObject(var1);
                Map<String, JSONObject> cards = savedOptions.get(request.getString("user_credentials"));
                if (cards == null || cards.remove(request.getString("token")) == null) {
                    return error("Card not found");
                }
                return new JSONObject().put("status", 1).put("msg", "Card deleted");
            }
            case "gv_send_otp": {
                String phone = new JSONObject(var1).getString("mobileNumber");
                textOtp(phone, gvOtps, "Global Vault OTP");
                return new JSONObject().put("status", 1).put("msg", "OTP sent to " + phone);
            }
            case "gv_verify_otp": {
                JSONObject request = new JSONObject(var1);
                String phone = request.getString("mobileNumber");
                if (!request.optString("otp").equals(gvOtps.get(phone))) {
                    return error("Invalid OTP");
                }
                gvOtps.remove(phone);
                String token = sha512(phone + "|gv|" + System.nanoTime()).substring(0, 32);
                gvTokens.put(phone, token);
                return new JSONObject().put("status", 1).put("userToken", token).put("mobileNumber", phone);
            }
            case "gv_logout": {
                JSONObject request = new JSONObject(var1);
                if (!request.optString("userToken").equals(gvTokens.get(request.optString("mobileNumber")))) {
                    return error("Not logged in");
                }
                gvTokens.remove(request.getString("mobileNumber"));
                return new JSONObject().put("status", 1).put("msg", "Logged out");
            }
            case "get_offer_details": {
                // The merchant's offers (those of the request's offerKeys, if it names any; a coupon-only
                // offer only then) that give a discount on txnAmount (in paise), each with that discount,
                // the biggest first. A coupon code (offerKeys) that no offer has is refused.
                JSONObject request = new JSONObject(var1);
                double amount = request.optLong("txnAmount") / 100.0;
                JSONArray keys = request.optJSONArray("offerKeys");
                java.util.List<JSONObject> offers = new java.util.ArrayList<>();
                JSONArray all = merchant.optJSONArray("offers") == null ? new JSONArray() : merchant.getJSONArray("offers");
                boolean known = false;
                for (int i = 0; i < all.length(); i++) {
                    JSONObject offer = all.getJSONObject(i);
                    boolean named = keys != null && contains(keys, offer.getString("offerKey"));
                    known |= named;
                    if ((keys == null ? !offer.optBoolean("couponOnly") : named) && discount(offer, amount) > 0) {
                        offers.add(new JSONObject(offer.toString()).put("discount", discount(offer, amount)));
                    }
                }
                if (keys != null && !known) {
                    return error("Invalid coupon code");
                }
                offers.sort((a, b) -> Double.compare(b.optDouble("discount"), a.optDouble("discount")));
                return new JSONObject().put("status", 1).put("offers", new JSONArray(offers));
            }
            default:
                return error("Invalid command " + command);
        }
    }

    /** The offer's discount on the amount: its percent, up to its cap, from its minimum amount on. */
    private static double discount(JSONObject offer, double amount) throws JSONException {
        return amount < offer.getDouble("minAmount") ? 0 : Math.min(Math.round(amount * offer.getDouble("percent")) / 100.0, offer.getDouble("max"));
    }

    /** The user's saved options, each with its token. */
    private JSONArray saved(String user) throws JSONException {
        JSONArray saved = new JSONArray();
        for (Map.Entry<String, JSONObject> option : savedOptions.getOrDefault(user, Map.of()).entrySet()) {
            saved.put(new JSONObject(option.getValue().toString()).put("token", option.getKey()));
        }
        return saved;
    }

    /** The options of one kind, each with its convenience fee and GST for the amount by the data's fee rule. */
    private JSONArray options(JSONArray list, String pg, double amount) throws JSONException {
        JSONObject rule = merchant.getJSONObject("fees").getJSONObject(pg);
        double fee = Math.round((amount * rule.getDouble("percent") / 100 + rule.getDouble("flat")) * 100) / 100.0;
        double gst = Math.round(fee * rule.getDouble("gstPercent")) / 100.0;
        JSONArray out = new JSONArray();
        for (int i = 0; i < list.length(); i++) {
            JSONObject option = list.getJSONObject(i);
            out.put(new JSONObject().put("code", option.getString("code")).put("title", option.getString("title"))
                    .put("down", option.optBoolean("down")).put("olw", option.optBoolean("olw")).put("fee", fee).put("gst", gst).put("package", option.optString("package", null)));
        }
        return out;
    }

    /** The EMI banks, each with its tenures (code bank+months) and the monthly amount for the amount at the bank's interest. */
    private JSONArray emi(double amount) throws JSONException {
        JSONArray banks = merchant.getJSONArray("emi");
        JSONArray out = new JSONArray();
        for (int i = 0; i < banks.length(); i++) {
            JSONObject bank = banks.getJSONObject(i);
            double rate = bank.getDouble("interestPercent") / 1200;
            JSONArray tenures = new JSONArray();
            for (int t = 0; t < bank.getJSONArray("tenures").length(); t++) {
                int months = bank.getJSONArray("tenures").getInt(t);
                double monthly = amount * rate * Math.pow(1 + rate, months) / (Math.pow(1 + rate, months) - 1);
                tenures.put(new JSONObject().put("code", bank.getString("code") + months).put("title", months + " months")
                        .put("emi", Math.round(monthly * 100) / 100.0));
            }
            out.put(new JSONObject().put("code", bank.getString("code")).put("title", bank.getString("title"))
                    .put("fee", 0.0).put("gst", 0.0).put("tenures", tenures));
        }
        return out;
    }

    private void payment(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(exchange);
        paymentPosts.merge(String.valueOf(form.get("txnid")), 1, Integer::sum);
        if (form.containsKey("txn_s2s_flow")) {
            intentPayment(exchange, form);
            return;
        }
        String salt = merchant.optString("salt");
        // Same hash as initiate: any posted udf1 to udf5 are left out, unlike PayU, so a payment
        // carrying them is refused.
        String hashString = form.get("key") + "|" + form.get("txnid") + "|" + form.get("amount") + "|" + form.get("productinfo") + "|"
                + form.get("firstname") + "|" + form.get("email") + "|||||||||||" + salt;
        String status = "success";
        String reason = "";
        String pg = form.getOrDefault("pg", "");
        String bankcode = form.getOrDefault("bankcode", "");
        try {
            if (!merchant.getString("key").equals(form.get("key")) || !sha512(hashString).equals(form.get("hash"))) {
                status = "failure";
                reason = "Invalid hash";
            } else if ("NB".equals(pg) || "CASH".equals(pg)) {
                JSONObject option = find(merchant.getJSONArray("NB".equals(pg) ? "netbanking" : "wallets"), bankcode);
                if (option == null || option.optBoolean("down")) {
                    status = "failure";
                    reason = option == null ? "Bank not enabled" : "Bank is down";
                }
            } else if ("OPEN_LOOP_WALLET".equals(pg)) {
                // The wallet is first loaded with load_amount (charged to the payer's bank), then pays the amount.
                String phone = form.getOrDefault("phone", "");
                double balance = balances.computeIfAbsent(phone, p -> merchant.optDouble("olwOpeningBalance", 0));
                double load = form.get("load_amount") == null || form.get("load_amount").isEmpty() ? 0 : Double.parseDouble(form.get("load_amount"));
                double amount = Double.parseDouble(form.get("amount"));
                if (!mpins.containsKey(phone) || find(merchant.getJSONArray("wallets"), bankcode) == null) {
                    status = "failure";
                    reason = "Wallet not set up";
                } else if (balance + load < amount) {
                    status = "failure";
                    reason = "Insufficient wallet balance";
                } else {
                    balances.put(phone, balance + load - amount);
                }
            } else if ("CC".equals(pg) || "DC".equals(pg)) {
                if (!luhn(form.getOrDefault("ccnum", "")) || expired(form.get("ccexpmon"), form.get("ccexpyr"))) {
                    status = "failure";
                    reason = "Card declined";
                }
            } else if ("EMI".equals(pg)) {
                JSONObject bank = null;
                for (int i = 0; i < merchant.getJSONArray("emi").length(); i++) {
                    JSONObject b = merchant.getJSONArray("emi").getJSONObject(i);
                    for (int t = 0; t < b.getJSONArray("tenures").length(); t++) {
                        bank = (b.getString("code") + b.getJSONArray("tenures").getInt(t)).equals(bankcode) ? b : bank;
                    }
                }
                if (bank == null || !luhn(form.getOrDefault("ccnum", "")) || expired(form.get("ccexpmon"), form.get("ccexpyr"))) {
                    status = "failure";
                    reason = bank == null ? "EMI tenure not enabled" : "Card declined";
                }
            } else if ("UPI".equals(pg)) {
                String vpa = form.getOrDefault("vpa", "");
                if (!vpa.contains("@") || !contains(merchant.getJSONArray("upiHandles"), vpa.substring(vpa.indexOf('@') + 1))) {
                    status = "failure";
                    reason = "Invalid VPA";
                }
            } else {
                status = "failure";
                reason = "Payment mode not enabled";
            }
        } catch (JSONException e) {
            status = "failure";
            reason = e.getMessage();
        }
        // An offer paid with: its discount when it covers the payment mode, else none; the payer is debited the rest.
        String offerPart = "";
        try {
            JSONObject offer = null;
            JSONArray offers = merchant.optJSONArray("offers") == null ? new JSONArray() : merchant.getJSONArray("offers");
            for (int i = 0; i < offers.length(); i++) {
                offer = offers.getJSONObject(i).getString("offerKey").equals(form.get("offer_key")) ? offers.getJSONObject(i) : offer;
            }
            if (offer != null && "success".equals(status)) {
                double amount = Double.parseDouble(form.get("amount"));
                double off = contains(offer.getJSONArray("paymentTypes"), pg) ? discount(offer, amount) : 0;
                offerPart = "&offer_key=" + enc(form.get("offer_key")) + "&discount=" + String.format(Locale.ROOT, "%.2f", off)
                        + "&net_amount_debit=" + String.format(Locale.ROOT, "%.2f", amount - off);
            }
        } catch (JSONException e) {
            offerPart = "";
        }
        String id = String.valueOf(mihpayid.incrementAndGet());
        // The reverse hash likewise leaves the udf fields empty, whatever was posted.
        String reverseHash = sha512(salt + "|" + status + "|||||||||||" + form.get("email") + "|" + form.get("firstname") + "|"
                + form.get("productinfo") + "|" + form.get("amount") + "|" + form.get("txnid") + "|" + form.get("key"));
        String target = "success".equals(status) ? form.get("surl") : form.get("furl");
        String location = target + (target != null && target.contains("?") ? "&" : "?") + "status=" + status
                + "&txnid=" + enc(form.get("txnid")) + "&amount=" + enc(form.get("amount")) + "&mihpayid=" + id
                + "&mode=" + enc(pg) + "&bankcode=" + enc(bankcode) + "&error_Message=" + enc(reason) + offerPart + "&hash=" + reverseHash;
        exchange.getResponseHeaders().add("Location", location);
        exchange.sendResponseHeaders(302, -1);
        exchange.close();
    }

    /**
     * A UPI intent payment (txn_s2s_flow): with the hash right and the app's code among the
     * merchant's UPI options, PayU answers with the intent the UPI app pays (payee, its mihpayid as
     * reference, amount) and the URL the outcome is verified at; the payment waits there.
     */
    private void intentPayment(HttpExchange exchange, Map<String, String> form) throws IOException {
        try {
            // Like initiate, this drops udf1 to udf5 from the hash, unlike PayU.
            String hashString = form.get("key") + "|" + form.get("txnid") + "|" + form.get("amount") + "|" + form.get("productinfo") + "|"
                    + form.get("firstname") + "|" + form.get("email") + "|||||||||||" + merchant.getString("salt");
            if (!merchant.getString("key").equals(form.get("key")) || !sha512(hashString).equals(form.get("hash"))) {
                reply(exchange, error("Invalid hash"));
            } else if (find(merchant.getJSONArray("upi"), form.get("bankcode")) == null) {
                reply(exchange, error("Payment mode not enabled"));
            } else if ("UPI".equals(form.get("bankcode"))) {
                collect(exchange, form);
            } else {
                String id = String.valueOf(mihpayid.incrementAndGet());
                intents.put(id, form);
                String uri = "pa=" + enc(merchant.getString("vpa")) + "&pn=" + enc(merchant.getString("name")) + "&tr=" + id
                        + "&am=" + enc(form.get("amount")) + "&cu=INR&tn=" + enc(form.get("productinfo"));
                reply(exchange, new JSONObject().put("result", new JSONObject().put("paymentId", id)
                        .put("intentURIData", uri).put("verifyUrl", baseUrl() + "/upi/verify/" + id)));
            }
        } catch (JSONException e) {
            reply(exchange, error(e.getMessage()));
        }
    }

    /**
     * A UPI collect: a VPA of one of the merchant's UPI handles gets the collect, which waits, by its
     * mihpayid, for the payer's answer in the UPI app (answerCollect) and for the client to join over
     * the socket; any other VPA is refused.
     */
    private void collect(HttpExchange exchange, Map<String, String> form) throws IOException, JSONException {
        String vpa = form.getOrDefault("vpa", "");
        if (!vpa.contains("@") || !contains(merchant.getJSONArray("upiHandles"), vpa.substring(vpa.indexOf('@') + 1))) {
            reply(exchange, error("Invalid VPA"));
            return;
        }
        String id = String.valueOf(mihpayid.incrementAndGet());
        intents.put(id, form);
        reply(exchange, new JSONObject().put("result", new JSONObject().put("paymentId", id).put("txnid", form.get("txnid"))));
    }

    /**
     * The socket end (engine.io v4 polling, socket.io packets): a GET without sid opens a session
     * (0{sid...}); a GET with it waits up to 2 s for packets (else noop 6); a POST brings the
     * client's packets: 40 connects the namespace, 42["join", mihpayid] joins a collect, whose
     * result comes back as 42["status", {status, result}]; 1 closes the session. Packets of one
     * payload are separated by the record separator.
     */
    private void socket(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery() == null ? "" : exchange.getRequestURI().getQuery();
        String sid = query.contains("sid=") ? query.substring(query.indexOf("sid=") + 4).split("&")[0] : null;
        java.util.concurrent.BlockingQueue<String> queue = sid == null ? null : sockets.get(sid);
        String answer;
        try {
            if (sid == null && "GET".equals(exchange.getRequestMethod())) {
                sid = Long.toHexString(Double.doubleToLongBits(Math.random()));
                sockets.put(sid, new java.util.concurrent.LinkedBlockingQueue<>());
                socketSessions.incrementAndGet();
                // An engine.io server offers websocket here by default. The empty list keeps the
                // client on polling.
                answer = "0" + new JSONObject().put("sid", sid).put("upgrades", new JSONArray()).put("pingInterval", 25000).put("pingTimeout", 20000);
            } else if (queue == null) {
                answer = null;
            } else if (socketDrops.get() > 0 && socketDrops.decrementAndGet() >= 0) {
                // The session is lost (as on a server restart): its next request is refused.
                sockets.remove(sid);
                answer = null;
            } else if ("GET".equals(exchange.getRequestMethod())) {
                // An idle poll gets a noop (6) after 2 s. An engine.io v4 server instead holds the
                // poll and sends a ping (2) every pingInterval, which this server never does.
                String first = queue.poll(2, java.util.concurrent.TimeUnit.SECONDS);
                StringBuilder payload = new StringBuilder(first == null ? "6" : first);
                for (String next; (next = queue.poll()) != null; ) {
                    payload.append('\u001e').append(next);
                }
                answer = payload.toString();
            } else {
                for (String packet : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("\u001e")) {
                    if (packet.equals("40")) {
                        queue.add("40" + new JSONObject().put("sid", sid));
                    } else if (packet.startsWith("42")) {
                        JSONArray event = new JSONArray(packet.substring(2));
                        if ("join".equals(event.getString(0)) && intents.containsKey(event.getString(1))) {
                            collectJoins.put(event.getString(1), queue);
                            collectStatus(event.getString(1));
                        }
                    } else if (packet.equals("1")) {
                        sockets.remove(sid);
                    }
                }
                answer = "ok";
            }
        } catch (JSONException | InterruptedException e) {
            answer = null;
        }
        byte[] body = (answer == null ? "bad request" : answer).getBytes(StandardCharsets.UTF_8);
        // An unknown or lost sid gets a plain-text 400 here. Engine.io answers 400 with a JSON
        // body carrying an error code and message.
        exchange.sendResponseHeaders(answer == null ? 400 : 200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /** The payer approves or declines, in the UPI app, the newest collect waiting for that VPA; false when none waits. */
    public boolean answerCollect(String vpa, boolean approve) {
        String newest = null;
        for (Map.Entry<String, Map<String, String>> payment : intents.entrySet()) {
            if ("UPI".equals(payment.getValue().get("bankcode")) && vpa.equals(payment.getValue().get("vpa")) && !collectAnswers.containsKey(payment.getKey())
                    && (newest == null || Long.parseLong(payment.getKey()) > Long.parseLong(newest))) {
                newest = payment.getKey();
            }
        }
        if (newest == null || collectAnswers.putIfAbsent(newest, approve) != null) {
            return false;
        }
        collectStatus(newest);
        return true;
    }

    /**
     * Once the payer answered and the client joined, the collect's result goes to the client's socket
     * session as 42["status", {status, result}]: success when approved, failure when declined.
     */
    private synchronized void collectStatus(String id) {
        java.util.concurrent.BlockingQueue<String> queue = collectJoins.get(id);
        Boolean approved = collectAnswers.get(id);
        if (queue == null || approved == null || !sockets.containsValue(queue)) {
            return;
        }
        Map<String, String> payment = intents.remove(id);
        try {
            String status = approved ? "success" : "failure";
            JSONObject result = new JSONObject().put("mihpayid", id).put("status", status).put("txnid", payment.get("txnid"))
                    .put("amount", payment.get("amount")).put("mode", "UPI").put("bankcode", "UPI").put("vpa", payment.get("vpa"));
            if (approved && "1".equals(payment.get("si"))) {
                // A mandate (standing instruction) is registered for the dates posted.
                result.put("si_details", new JSONObject().put("si_start_date", payment.get("si_start_date")).put("si_end_date", payment.get("si_end_date")));
            }
            queue.add("42" + new JSONArray().put("status").put(new JSONObject().put("status", status).put("result", new JSONObject().put("result", result).toString())));
            collectJoins.remove(id);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The app's outcome of a waiting intent payment: action finish succeeds, cancelTxn or failTxn
     * fail, a payment not waiting fails; the answer is the payment's result, Base64-encoded.
     */
    private void verifyIntent(HttpExchange exchange) throws IOException {
        String id = exchange.getRequestURI().getPath().substring("/upi/verify/".length());
        Map<String, String> form = form(exchange);
        Map<String, String> payment = intents.remove(id);
        try {
            JSONObject result = new JSONObject().put("mihpayid", id)
                    .put("status", payment != null && "finish".equals(form.get("action")) ? "success" : "failure");
            if (payment != null) {
                result.put("txnid", payment.get("txnid")).put("amount", payment.get("amount")).put("mode", "UPI")
                        .put("bankcode", payment.get("bankcode")).put("field9", form.getOrDefault("failureReason", ""));
            }
            byte[] body = java.util.Base64.getEncoder().encode(new JSONObject().put("result", result).toString().getBytes(StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        } catch (JSONException e) {
            reply(exchange, error(e.getMessage()));
        }
    }

    private static boolean luhn(String number) {
        if (!number.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    private static boolean expired(String month, String year) {
        try {
            return YearMonth.of(Integer.parseInt(year), Integer.parseInt(month)).isBefore(YearMonth.now());
        } catch (RuntimeException e) {
            return true;
        }
    }

    private static JSONObject find(JSONArray list, String code) throws JSONException {
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).getString("code").equals(code)) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    private static boolean contains(JSONArray list, String value) throws JSONException {
        for (int i = 0; i < list.length(); i++) {
            if (list.getString(i).equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject error(String message) {
        try {
            return new JSONObject().put("status", 0).put("msg", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String enc(String value) {
        return value == null ? "" : URLEncoder.encode(value, StandardCharsets.UTF_8).replace("+", "%20");
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void reply(HttpExchange exchange, JSONObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
