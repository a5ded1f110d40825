package com.cashfree.pg.ui.hidden.checkout.subview;

import android.view.View;
import android.widget.TextView;

import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.core.hidden.network.response.models.config.MerchantInfo;

// The checkout header: root a, logo b, merchant line e, amount f.
public final class d {
    public final View a;
    public final CFNetworkImageView b;
    public final TextView e;
    public final TextView f;

    public d(View root, CFNetworkImageView logo, TextView merchant, TextView amount) {
        this.a = root;
        this.b = logo;
        this.e = merchant;
        this.f = amount;
    }

    /** Without a logo the merchant's initial stands in its place. */
    public final void a(MerchantInfo merchantInfo) {
        b.setVisibility(View.GONE);
        String name = merchantInfo.getMerchantName();
        // A null or empty name leaves the logo hidden with no description. Otherwise the first
        // letter is upper-cased in the default locale, e.g. "acme" gives "A".
        if (name != null && !name.isEmpty()) {
            b.setContentDescription(name.substring(0, 1).toUpperCase());
        }
    }
}
