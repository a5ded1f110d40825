package com.cashfree.pg.ui.hidden.checkout.subview;

import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.core.hidden.network.response.models.config.MerchantInfo;

// Logo load listener of the header: a failed logo is replaced from the merchant info; either way
// the callback runs.
public final class c implements CFNetworkImageView.ImageLoadListener {
    public final d a;
    public final com.cashfree.pg.ui.hidden.checkout.a b;
    public final MerchantInfo c;

    public c(d header, com.cashfree.pg.ui.hidden.checkout.a callback, MerchantInfo merchantInfo) {
        this.a = header;
        this.b = callback;
        this.c = merchantInfo;
    }

    @Override
    public void onImageLoaded() {
        b.a();
    }

    @Override
    public void onImageFailed() {
        // The fallback is applied before b.a(), which is called the same way whether the logo
        // loaded or failed.
        a.a(c);
        b.a();
    }
}
