/*
 * Collects a payer's details and the fields of one payment through setters. toPostData then merges
 * them with a PayUPaymentParams into the URL-encoded form body posted to PayU's payment page, and
 * pgOf maps the PaymentType to the pg field. Fields never set stay null and are left out of the
 * post, so one object serves every payment type by setting only that type's fields.
 */
package com.payu.paymentparamhelper;

/**
 * The payment params a post is built from (R8 name c): merchant key, payer's name, e-mail, phone and
 * the user credentials saved cards are stored under.
 */
public class c {

    private String key;
    private String firstName;
    private String email;
    private String phone;
    private String userCredentials;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserCredentials() {
        return userCredentials;
    }

    public void setUserCredentials(String userCredentials) {
        this.userCredentials = userCredentials;
    }

    // The fields of one payment's post (core.g tag 22 fills those of the payment type): the bank
    // code and hash, a card's details or token, a wallet's or meal card's, a UPI VPA, SI details.
    private String splitPaymentDetails;
    private String bankCode;
    private String pgAppVersion;
    private String hash;
    private String cardToken;
    private String cardName;
    private String cardNumber;
    private String cardBin;
    private String expiryMonth;
    private String expiryYear;
    private String cvv;
    private String lookupId;
    private String networkToken;
    private String vpa;
    /**
     * Only the value 1 adds store_card=1 to the post; 0, the default, or any other value leaves it
     * out.
     */
    private int saveSodexoCard;
    private String sodexoSourceId;
    private String walletUrn;
    private String loadAmount;
    /** The PayU offer the payment is made with (PayU works out its discount). */
    public String offerKey;
    /**
     * When set, this adds the si flag, the start and end dates and the card category and type to
     * the post; the plan and card info it also holds are not posted here.
     */
    private com.payu.paymentparamhelper.siparams.SiParams siParams;

    public void setSplitPaymentDetails(String splitPaymentDetails) {
        this.splitPaymentDetails = splitPaymentDetails;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setPgAppVersion(String pgAppVersion) {
        this.pgAppVersion = pgAppVersion;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setCardToken(String cardToken) {
        this.cardToken = cardToken;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardBin(String cardBin) {
        this.cardBin = cardBin;
    }

    public void setExpiryMonth(String expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public void setExpiryYear(String expiryYear) {
        this.expiryYear = expiryYear;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public void setLookupId(String lookupId) {
        this.lookupId = lookupId;
    }

    public void setNetworkToken(String networkToken) {
        this.networkToken = networkToken;
    }

    public void setVpa(String vpa) {
        this.vpa = vpa;
    }

    public void setSaveSodexoCard(int saveSodexoCard) {
        this.saveSodexoCard = saveSodexoCard;
    }

    public void setSodexoSourceId(String sodexoSourceId) {
        this.sodexoSourceId = sodexoSourceId;
    }

    public void setWalletUrn(String walletUrn) {
        this.walletUrn = walletUrn;
    }

    public void setLoadAmount(String loadAmount) {
        this.loadAmount = loadAmount;
    }

    public void setSiParams(com.payu.paymentparamhelper.siparams.SiParams siParams) {
        this.siParams = siParams;
    }

    /**
     * The post PayU's payment page takes: the merchant's params of the payment, then the fields set
     * here (unset ones left out), each value URL-encoded, pg named by the payment type.
     */
    public String toPostData(com.payu.base.models.PayUPaymentParams payment, com.payu.base.models.PaymentType type) {
        // Insertion order is kept, so the post lists fields in exactly the order they are put
        // below; a repeated key would keep its first position but take the last value.
        java.util.LinkedHashMap<String, String> fields = new java.util.LinkedHashMap<>();
        // Key, name, e-mail, phone and user credentials come from this object; txnid, amount,
        // productinfo, surl and furl come from the payment.
        fields.put("key", key);
        fields.put("txnid", payment.getTransactionId());
        fields.put("amount", payment.getAmount());
        fields.put("productinfo", payment.getProductInfo());
        fields.put("firstname", firstName);
        fields.put("email", email);
        fields.put("phone", phone);
        fields.put("surl", payment.getSurl());
        fields.put("furl", payment.getFurl());
        fields.put("user_credentials", userCredentials);
        // pgOf(null) is null, so without a type the post has no pg field.
        fields.put("pg", pgOf(type));
        fields.put("bankcode", bankCode);
        fields.put("hash", hash);
        fields.put("pg_app_version", pgAppVersion);
        fields.put("ccnum", cardNumber);
        fields.put("ccname", cardName);
        fields.put("ccvv", cvv);
        fields.put("ccexpmon", expiryMonth);
        fields.put("ccexpyr", expiryYear);
        fields.put("card_bin", cardBin);
        fields.put("store_card_token", cardToken);
        fields.put("lookupId", lookupId);
        fields.put("network_token", networkToken);
        fields.put("vpa", vpa);
        fields.put("store_card", saveSodexoCard == 1 ? "1" : null);
        fields.put("sodexo_source_id", sodexoSourceId);
        fields.put("wallet_urn", walletUrn);
        fields.put("load_amount", loadAmount);
        fields.put("offer_key", offerKey);
        fields.put("splitRequest", splitPaymentDetails);
        if (siParams != null) {
            // Unlike the other fields, si is always sent once siParams is set, as "1" or "0"; the
            // dates and card fields still drop out when null.
            fields.put("si", siParams.si ? "1" : "0");
            fields.put("si_start_date", siParams.startDate);
            fields.put("si_end_date", siParams.endDate);
            fields.put("si_card_category", siParams.cardCategory);
            fields.put("si_card_type", siParams.cardType);
        }
        StringBuilder post = new StringBuilder();
        for (java.util.Map.Entry<String, String> field : fields.entrySet()) {
            // Null marks an unset field and is skipped. An empty string is not null and goes out
            // as name=.
            if (field.getValue() == null) {
                continue;
            }
            // The separator goes before every field but the first, so the post never starts or
            // ends with & and skipped fields leave no doubled &&.
            if (post.length() > 0) {
                post.append('&');
            }
            try {
                post.append(field.getKey()).append('=').append(java.net.URLEncoder.encode(field.getValue(), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                // Every Java platform must support UTF-8, so this only satisfies the checked
                // exception.
                throw new IllegalStateException(e);
            }
        }
        return post.toString();
    }

    // PayU's pg value of a payment type: cards CC, net banking NB, wallets CASH, meal cards MC; the
    // other types go by their own name (UPI, EMI, BNPL ...).
    private static String pgOf(com.payu.base.models.PaymentType type) {
        if (type == null) {
            return null;
        }
        // Types without a case here go by their enum name, so renaming such a PaymentType constant
        // changes the pg value sent.
        switch (type) {
            case CARD:
                return "CC";
            case NB:
                return "NB";
            case WALLET:
                return "CASH";
            case SODEXO:
                return "MC";
            case UPI_INTENT:
                return "UPI";
            default:
                return type.name();
        }
    }
}
