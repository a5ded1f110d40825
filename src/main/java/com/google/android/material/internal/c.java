/*
 * One class serves several unrelated roles, chosen by the constructor. The field b holds the
 * object each role works on, and each method casts it to the type it expects, so calling a method
 * meant for another role fails with a ClassCastException. With a ByteArrayOutputStream in b, it
 * writes ASN.1 encodings (tags, definite and indefinite lengths, nested elements), and static
 * helpers predict encoded sizes. Other methods are callback adapters that forward payment, image,
 * back-press and typeface events to the object in b. The int a_3 records the kind and is read only
 * to pick a branch in onImageGenerated.
 */
package com.google.android.material.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.google.android.play.core.integrity.s;
import com.google.android.play.core.integrity.w;
import com.payu.base.listeners.OnFetchImageListener;
import com.payu.base.listeners.OnGVQuickPayListener;
import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.ErrorResponse;
import com.payu.base.models.ImageDetails;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.model.listeners.HandleBackPress;
import com.payu.ui.model.models.FragmentModel;
import com.payu.ui.model.utils.ImageViewUtils;
import com.payu.ui.viewmodel.t;
import com.payu.ui.viewmodel.PaymentViewModel;
import com.valdano.intent.sdk.api.ShowPhonePeCallback;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.core.model.StripeModel;
import com.stripe.android.model.SetupIntent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;
import java.util.concurrent.ConcurrentHashMap;

import org.bouncycastle.asn1.V;
import org.bouncycastle.asn1.g0;

public class c implements com.google.android.material.resources.a, com.google.android.play.integrity.internal.m,
        com.nimbusds.jose.shaded.gson.internal.m, ShowPhonePeCallback, HandleBackPress, OnFetchImageListener,
        OnGVQuickPayListener, ApiResultCallback {
    public Object b;
    public final int a_3;

    /**
     * Each public key must be non-null, the key count must equal params.d and each key length must
     * equal params.b; only then are the keys combined by the q helper and stored in b.
     */
    public c(androidx.compose.foundation.text.selection.l params, byte[][] publicKeys) {
        this.a_3 = 14;
        if (params == null) {
            throw new NullPointerException("params == null");
        }
        int i = 0;
        for (int i2 = 0; i2 < publicKeys.length; i2++) {
            if (publicKeys[i2] == null) {
                throw new NullPointerException("publicKey byte array == null");
            }
        }
        if (publicKeys.length != params.d) {
            throw new IllegalArgumentException("wrong publicKey size");
        }
        while (i < publicKeys.length) {
            if (publicKeys[i].length != params.b) {
                throw new IllegalArgumentException("wrong publicKey format");
            }
            i++;
        }
        this.b = com.payu.payuanalytics.analytics.utils.a.q(publicKeys);
    }

    /**
     * Joins two strings with fixed separators, so b("x", "y") gives "x|T|y|*".
     */
    public static String b(String left, String right) {
        return left + "|T|" + right + "|*";
    }

    // Number of bytes needed to encode a length
    public static int g(int i) {
        // Values under 128 take one short-form byte; otherwise the count is one prefix byte plus
        // one byte per significant byte. So 200 gives 2, and 300 gives 3 (300>>>8 is 1, then 0),
        // matching what l() writes.
        if (i < 128) {
            return 1;
        }
        int i2 = 2;
        while (true) {
            i >>>= 8;
            if (i != 0) {
                i2++;
            } else {
                return i2;
            }
        }
    }

    // Number of bytes needed to encode a tag number
    public static int i(int i) {
        // Tag numbers under 31 fit in the identifier byte; larger ones add one byte per 7-bit
        // group. So 31 gives 2 and 200 gives 3, matching what p() writes.
        if (i < 31) {
            return 1;
        }
        int i2 = 2;
        while (true) {
            i >>>= 7;
            if (i != 0) {
                i2++;
            } else {
                return i2;
            }
        }
    }

    /**
     * Total size of an element whose content length is i: the content, the length octets from g(),
     * and one identifier byte when z is true. This matches q(), which writes the tag only in that
     * case; h(300, true) = 1 + 300 + 3 = 304.
     */
    public static int h(int i, boolean z) {
        return (z ? 1 : 0) + i + g(i);
    }

    @Override
    public Object a() {
        Object result = ((com.google.android.play.integrity.internal.n) this.b).a();
        return new w((s) result);
    }

    @Override
    public void c(Typeface typeface) {
        d target = (d) this.b;
        // The target's i(false) runs only when o accepts the new typeface.
        if (target.o(typeface)) {
            target.i(false);
        }
    }

    @Override
    public Object d() {
        Type enumSetType = (Type) this.b;
        // A raw EnumSet type carries no element class, so only a parameterized type whose first
        // argument is a concrete Class can yield an empty EnumSet; every other case throws the
        // gson exception.
        if (!(enumSetType instanceof ParameterizedType)) {
            throw new com.nimbusds.jose.shaded.gson.j("Invalid EnumSet type: " + enumSetType.toString());
        }
        Type type = ((ParameterizedType) enumSetType).getActualTypeArguments()[0];
        if (type instanceof Class) {
            return EnumSet.noneOf((Class) type);
        }
        throw new com.nimbusds.jose.shaded.gson.j("Invalid EnumSet type: " + enumSetType.toString());
    }

    public V e() {
        return new V((ByteArrayOutputStream) this.b, 13);
    }

    public g0 f() {
        return new g0((ByteArrayOutputStream) this.b, 13);
    }

    public void j(int i) throws IOException {
        ((ByteArrayOutputStream) this.b).write(i);
    }

    public void k(byte[] bytes, int i, int i2) throws IOException {
        ((ByteArrayOutputStream) this.b).write(bytes, i, i2);
    }

    /**
     * Writes a length: short form below 128, otherwise the bytes are filled from the end of a
     * 5-byte buffer and preceded by 0x80 plus their count. For 300 the buffer ends 82 01 2C, and
     * those 3 bytes are written.
     */
    public void l(int i) throws IOException {
        if (i < 128) {
            j(i);
            return;
        }
        int i2 = 5;
        // Five bytes hold the prefix plus the four bytes of any int.
        byte[] bytes = new byte[5];
        while (true) {
            i2--;
            bytes[i2] = (byte) i;
            i >>>= 8;
            if (i == 0) {
                int i3 = i2 - 1;
                bytes[i3] = (byte) ((5 - i2) | 128);
                k(bytes, i3, 6 - i2);
                return;
            }
        }
    }

    /**
     * Each element is converted with b() and encoded with its tag through this writer, in array
     * order.
     */
    public void m(org.bouncycastle.asn1.e[] elements) throws IOException {
        for (org.bouncycastle.asn1.e element : elements) {
            element.b().j(this, true);
        }
    }

    /**
     * Definite-length form: the optional tag byte, then the byte count, then the bytes themselves.
     */
    public void n(byte[] bytes, int i, boolean z) throws IOException {
        q(i, z);
        l(bytes.length);
        k(bytes, 0, bytes.length);
    }

    /**
     * Indefinite-length form: the tag, the 0x80 length byte, the nested elements, then two zero
     * end-of-contents bytes that close it.
     */
    public void o(boolean z, int i, org.bouncycastle.asn1.e[] elements) throws IOException {
        q(i, z);
        j(128);
        m(elements);
        j(0);
        j(0);
    }

    @Override
    public void onBackPressed() {
        // Does nothing when there is no fragment or the SDK has no API layer.
        FragmentModel fragmentModel = (FragmentModel) this.b;
        Fragment fragment = fragmentModel.getFragment();
        if (fragment == null) {
            return;
        }
        BaseApiLayer apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
        if (apiLayer == null) {
            return;
        }
        apiLayer.onBackPressed(fragment);
    }

    @Override
    public void onError(ErrorResponse errorResponse) {
        PaymentViewModel viewModel = (PaymentViewModel) this.b;
        String string;
        // Error code 103 with a message selects the resend-limit text; a missing message or any
        // other code gets the generic couldn't-fetch text.
        if (errorResponse.getErrorMessage() == null) {
            string = viewModel.q0.getResources().getString(com.payu.ui.g.payu_couldnt_fetch_details);
        } else if (errorResponse.getErrorCode() == null || errorResponse.getErrorCode().intValue() != 103) {
            string = viewModel.q0.getResources().getString(com.payu.ui.g.payu_couldnt_fetch_details);
        } else {
            string = viewModel.q0.getResources().getString(com.payu.ui.g.payu_resend_otp_exceed);
        }
        viewModel.P0.postValue(string);
    }

    @Override
    public void onImageGenerated(ImageDetails imageDetails) {
        // Kind 7 targets a card-number handler's issuer image; every other kind treats b as the o
        // view model and publishes the image through E.
        switch (this.a_3) {
            case 7:
                ImageViewUtils imageViewUtils = ImageViewUtils.INSTANCE;
                imageViewUtils.setImage(((com.payu.ui.view.fragments.handlers.CardNumberHandler) this.b).issuerImage, imageDetails);
                return;
            default:
                ((com.payu.ui.viewmodel.o) this.b).E.setValue(imageDetails);
                return;
        }
    }

    @Override
    public void onResponse(boolean z) {
        com.payu.phonepe.i callback = (com.payu.phonepe.i) this.b;
        // Maps the boolean result to code 1 for true and 2 for false.
        if (z) {
            callback.a(1);
        } else {
            callback.a(2);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        PaymentViewModel viewModel = (PaymentViewModel) this.b;
        Log.d(viewModel.D, "GV_RESEND_OTP_SUCCESS");
        // Resets N0 to 0 and cancels the countdown held in a1 before starting a new one, so an
        // earlier resend timer doesn't keep running alongside the new one.
        viewModel.N0.setValue(0);
        CountDownTimer countDownTimer = viewModel.a1;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        Log.d(viewModel.D, "showGlobalVaultResendOTPTimer");
        viewModel.a1 = new t(viewModel, 0).start();
    }

    public void p(int i, int i2) throws IOException {
        // Low tag numbers share the identifier byte with the bits in i. Higher ones set the low
        // five bits to 31 and follow with base-128 digits carrying the 0x80 continuation bit on
        // all but the last; for tag 200 that is i|31, 0x81, 0x48.
        if (i2 < 31) {
            j(i | i2);
            return;
        }
        // Six bytes hold the lead byte plus the five 7-bit groups of any int.
        byte[] bytes = new byte[6];
        int i3 = 5;
        bytes[5] = (byte) (i2 & 127);
        while (i2 > 127) {
            i2 >>>= 7;
            i3--;
            bytes[i3] = (byte) (i2 | 128);
        }
        int i4 = i3 - 1;
        bytes[i4] = (byte) (i | 31);
        k(bytes, i4, 6 - i4);
    }

    public void q(int i, boolean z) throws IOException {
        // The tag byte is written only when z is true, so callers can emit contents without their
        // own identifier.
        if (z) {
            j(i);
        }
    }

    public void r(org.bouncycastle.asn1.s primitive) throws IOException {
        primitive.j(this, true);
    }

    /**
     * Each primitive writes itself through this writer with its tag included, in array order.
     */
    public void s(org.bouncycastle.asn1.s[] primitives) throws IOException {
        for (org.bouncycastle.asn1.s primitive : primitives) {
            primitive.j(this, true);
        }
    }

    /**
     * General constructor for the adapter roles: b is the wrapped target and i the kind.
     */
    public c(Object obj, int i) {
        this.a_3 = i;
        this.b = obj;
    }

    public c(int i) {
        this.a_3 = i;
        // Only kind 12 gets a ConcurrentHashMap with initial capacity 16; other kinds leave b
        // null.
        switch (i) {
            case 12:
                this.b = new ConcurrentHashMap(16);
                return;
            default:
                return;
        }
    }

    public c(Context context) {
        this.a_3 = 3;
        // The preferences file and a marker file in the no-backup directory together detect a
        // restore from backup.
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        this.b = sharedPreferences;
        File file = new File(context.getNoBackupFilesDir(), "com.google.android.gms.appid-no-backup");
        // A missing marker file with existing preferences means the state was restored from a backup
        if (!file.exists()) {
            try {
                // createNewFile returns true only when the marker did not exist and was just
                // created; the preferences are then cleared only if they already hold entries, and
                // commit writes synchronously.
                if (file.createNewFile()) {
                    synchronized (this) {
                        if (sharedPreferences.getAll().isEmpty()) {
                            return;
                        }
                        Log.i("FirebaseMessaging", "App restored, clearing state");
                        synchronized (this) {
                            sharedPreferences.edit().clear().commit();
                        }
                    }
                }
            } catch (IOException e) {
                // Failure to create the marker is only logged, at debug level when that level is
                // enabled, and the preferences are kept.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
                }
            }
        }
    }

    @Override
    public void onSuccess(StripeModel stripeModel) {
        // The setup intent is converted with h.l and passed under the "setupIntent" key to the
        // object in b.
        SetupIntent setupIntent = (SetupIntent) stripeModel;
        ((com.facebook.react.bridge.d) this.b).a(com.reactnativestripesdk.utils.h.b("setupIntent",
                com.reactnativestripesdk.utils.h.l(setupIntent)));
    }

    @Override
    public void onError(Exception exc) {
        ((com.facebook.react.bridge.d) this.b).a(com.reactnativestripesdk.utils.e.e(com.reactnativestripesdk.utils.d.Failed.toString(), exc));
    }
}
