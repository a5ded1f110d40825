package com.cashfree.pg.core.api.persistence;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.TxnState;

/**
 * Process-wide state of the payment in progress, shared by the SDK's activities: the session it
 * belongs to, the theme, whether the payment was handed to another app, its last known status and
 * the URL the server returned for it.
 */
public final class CFPersistence {

    /**
     * One instance per process. Every accessor is synchronized, so a value set on one thread is
     * seen on another.
     */
    private static final CFPersistence INSTANCE = new CFPersistence();

    private CFSession.Environment environment;
    private String paymentSessionID;
    private String orderId;
    private CFTheme theme;
    private boolean paymentInitiated;
    private TxnState status;
    private String url;
    private Object paymentInitiationData;

    private CFPersistence() {
    }

    public static CFPersistence getInstance() {
        return INSTANCE;
    }

    /**
     * Stores the session a payment starts with, so the screens it opens can rebuild it.
     */
    public synchronized void setSession(CFSession session, CFTheme theme) {
        // Copies the session's fields rather than holding the session. A null session throws
        // before anything changes.
        this.environment = session.getCFEnvironment();
        this.paymentSessionID = session.getPaymentSessionID();
        this.orderId = session.getOrderId();
        // Status, URL and the initiated flag are not reset here; callers clear them separately.
        this.theme = theme;
    }

    public synchronized CFSession.Environment getEnvironment() {
        return environment;
    }

    public synchronized String getPaymentSessionID() {
        return paymentSessionID;
    }

    public synchronized String getOrderId() {
        return orderId;
    }

    public synchronized CFTheme getTheme() {
        return theme;
    }

    public synchronized boolean isPaymentInitiated() {
        return paymentInitiated;
    }

    public synchronized void setPaymentInitiated(boolean paymentInitiated) {
        this.paymentInitiated = paymentInitiated;
    }

    public synchronized TxnState getStatus() {
        return status;
    }

    public synchronized void setStatus(TxnState status) {
        this.status = status;
    }

    public synchronized void storeURL(String url) {
        this.url = url;
    }

    public synchronized String getURL() {
        return url;
    }

    public synchronized void setPaymentInitiationData(Object data) {
        this.paymentInitiationData = data;
    }

    public synchronized Object getPaymentInitiationData() {
        return paymentInitiationData;
    }

    /**
     * Forgets the transaction of the last attempt (its status and URL), keeping the session.
     */
    public synchronized void clearTxnID() {
        // Session, theme and the initiated flag stay as they are.
        this.status = null;
        this.url = null;
    }
}
