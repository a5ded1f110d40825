package com.google.android.material.snackbar;

import com.payu.base.listeners.OnFetchImageListener;
import com.payu.base.models.ImageDetails;
import com.payu.ui.model.utils.ImageViewUtils;
import com.payu.ui.view.fragments.AddCardFragment;
import com.payu.ui.view.fragments.mpin.SetMPinBottomSheet;

/**
 * R8 lambda holder (target, tag) of image callbacks. Tag 8: the icon of the saved card that the
 * add-card screen completes (global vault) goes to that screen's vault issuer image. Tag 9: the
 * wallet's icon goes to the set-MPIN sheet's header icon.
 */
public final class f implements OnFetchImageListener {
    public final Object a;
    public final int b;

    public f(Object a, int b) {
        this.a = a;
        this.b = b;
    }

    /**
     * The NFC card channel role: a is the card's IsoDep; the command goes to the card and its answer
     * comes back, a lost card failing as the reader's IOException.
     */
    public byte[] b(byte[] command) throws androidx.media3.exoplayer.dash.a {
        try {
            // a must be a connected IsoDep. An IOException, such as a card leaving the field, is
            // rethrown as the declared exception with only its message kept.
            return ((android.nfc.tech.IsoDep) a).transceive(command);
        } catch (java.io.IOException e) {
            throw new androidx.media3.exoplayer.dash.a(e.getMessage());
        }
    }

    @Override
    public void onImageGenerated(ImageDetails imageDetails) {
        // Tags other than 8 and 9 ignore the image. For 8 or 9, a must be the screen that tag
        // expects, or the cast fails.
        if (b == 8) {
            ImageViewUtils.INSTANCE.setImage(((AddCardFragment) a).getGlobalVaultIssuerImage(), imageDetails);
        } else if (b == 9) {
            ImageViewUtils.INSTANCE.setImage(((SetMPinBottomSheet) a).getHeaderIcon(), imageDetails);
        }
    }
}
