package com.cashfree.pg.core.hidden;

/**
 * Process-wide flags of the payment in progress: whether it was started from the SDK's own
 * checkout UI, and whether that UI is the seamless one.
 */
public final class CFPaymentService {

    /**
     * Created eagerly with the class, so there is one per process.
     */
    private static final CFPaymentService INSTANCE = new CFPaymentService();

    /**
     * volatile, so a flag set on one thread is seen on others. The two flags are set separately,
     * not as a pair.
     */
    private volatile boolean fromUI;
    private volatile boolean seamlessUI;

    private CFPaymentService() {
    }

    public static CFPaymentService getInstance() {
        return INSTANCE;
    }

    public boolean isFromUI() {
        return fromUI;
    }

    public void setFromUI(boolean fromUI) {
        this.fromUI = fromUI;
    }

    public boolean isSeamlessUI() {
        return seamlessUI;
    }

    public void setSeamlessUI(boolean seamlessUI) {
        this.seamlessUI = seamlessUI;
    }
}
