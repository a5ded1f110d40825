/*
 * UI-thread runnable that changes the checkout activity's loader or view. Action 0 hides the
 * loader, 1 shows it, and any other value redraws the view from the view model's checkout state.
 */
package com.cashfree.pg.ui.hidden.checkout;

public final class LoaderTask implements Runnable {
    public final int action;
    public final CashfreeNativeCheckoutActivity activity;

    public LoaderTask(CashfreeNativeCheckoutActivity activity, int actionIndex) {
        this.action = actionIndex;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i = this.action;
        CashfreeNativeCheckoutActivity c = this.activity;
        switch (i) {
            case 0:
                c.loaderView.setVisibility(android.view.View.GONE);
                return;
            case 1:
                c.loaderView.setVisibility(android.view.View.VISIBLE);
                return;
            case 2:
                // Action 2 and every value above it behave the same; skipRefresh turns the redraw
                // into a no-op.
                if (!c.skipRefresh) {
                    c.refreshView(c.viewModel.getCheckoutState());
                    return;
                }
                return;
            default:
                if (!c.skipRefresh) {
                    c.refreshView(c.viewModel.getCheckoutState());
                }
        }
    }
}
