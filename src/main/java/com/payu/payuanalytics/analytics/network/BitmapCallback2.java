/*
 * Adapts one object to many callback interfaces, keeping a single untyped delegate that each
 * method casts to the type it needs. The constructors differ only in how they set kind and
 * delegate. Some wrap an animation, copy a map or list, or create a scatter map for the multimap
 * helpers. Any method used on an instance whose delegate has a different type fails with a
 * ClassCastException, so each instance should be used only through the methods that match how it
 * was built. Among the shown methods, kind changes behaviour only in m; everywhere else the
 * delegate's type decides.
 */
package com.payu.payuanalytics.analytics.network;

import android.content.res.Resources;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.Q;
import androidx.appcompat.view.menu.F;
import androidx.appcompat.view.menu.n;
import androidx.appcompat.view.menu.y;
import androidx.appcompat.widget.k;
import androidx.appcompat.widget.s1;
import androidx.collection.MutableObjectList;
import androidx.collection.MutableScatterMap;
import androidx.compose.animation.core.A0;
import androidx.compose.animation.core.u;
import androidx.compose.animation.core.y0;
import androidx.compose.foundation.text.selection.L;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.S;
import androidx.core.view.t;
import androidx.core.view.v0;
import androidx.core.view.w;
import androidx.media3.common.util.f;
import androidx.media3.common.util.r;
import androidx.media3.common.util.z;
import androidx.media3.extractor.text.l;

import com.bumptech.glide.load.data.g;
import com.bumptech.glide.load.model.p;
import com.bumptech.glide.load.model.q;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.api.utils.CFUPIUtil;
import com.cashfree.pg.core.api.utils.CFUtil;
import com.cashfree.pg.core.hidden.network.response.models.ConfigResponse;
import com.cashfree.pg.core.hidden.utils.CFPaymentModes;
import com.cashfree.pg.ui.hidden.seamless.CFDropSeamlessActivity;
import com.cashfree.pg.ui.hidden.viewModel.b;
import com.google.android.gms.common.api.internal.i;
import com.google.android.material.appbar.AppBarLayout;
import com.nimbusds.jose.shaded.gson.internal.m;
import com.payu.base.listeners.OnFetchImageListener;
import com.payu.base.models.ImageDetails;
import androidx.compose.animation.core.g0;
import com.payu.otpparser.OtpCallback;
import com.payu.payuanalytics.analytics.model.BaseAnalytics;
import com.payu.ui.model.utils.ImageViewUtils;
import com.payu.ui.viewmodel.PaymentViewModel;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class BitmapCallback2 implements Callback, s1, y, A0, t, l, q, g, com.cashfree.pg.ui.hidden.dao.a, com.google.android.gms.common.api.internal.l, m, OnFetchImageListener, OtpCallback {
    /**
     * The constructors set it to 3, 13, 15 or 19, or take it from the caller. Among the methods,
     * only m reads it, where 7 picks the coordinator branch.
     */
    public final int kind;
    /**
     * Public and not final, so callers can swap the target after construction.
     */
    public Object delegate;

    public BitmapCallback2(Object delegate, int kind) {
        super();
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * With an easing it builds a y0 between the two values, and without one a TaggedHolder. Either
     * way the result is wrapped in g0, and the A0 methods forward to that g0.
     */
    public BitmapCallback2(float startValue, float endValue, u easing) {
        kind = 3;
        final androidx.compose.animation.core.v anim = easing != null
                ? new y0(startValue, endValue, easing)
                : new com.google.firebase.platforminfo.TaggedHolder(startValue, endValue);
        delegate = new g0(anim);
    }

    /**
     * The entries of source.b are copied into a new HashMap before being wrapped. Later changes to
     * source.b therefore do not show through, and the cast needs source.b to be a HashMap.
     */
    public BitmapCallback2(com.payu.india.Payu.b source) {
        super();
        kind = 15;
        delegate = Collections.unmodifiableMap(new HashMap<>((HashMap) source.b));
    }

    /**
     * unmodifiableList is only a view, so later changes made through obj are still visible in
     * delegate.
     */
    public BitmapCallback2(ArrayList obj) {
        kind = 13;
        delegate = Collections.unmodifiableList(obj);
    }

    /**
     * The boolean is ignored and delegate stays null until it is assigned.
     */
    public BitmapCallback2(int kind, boolean b) {
        this.kind = kind;
    }

    /**
     * Kind 6 picks its delegate by SDK level, with 28 and above taking the geolocator g. Every
     * kind besides 6, 11 and 14 gets an empty MutableScatterMap, which is the map the multimap
     * methods below cast to.
     */
    public BitmapCallback2(int kind) {
        this.kind = kind;
        switch (kind) {
            case 6:
                delegate = Build.VERSION.SDK_INT >= 28 ? new com.baseflow.geolocator.location.g(4) : new com.google.android.material.shape.e(4);
                break;
            case 11:
                delegate = new Q(2);
                break;
            case 14:
                delegate = new r();
                break;
            default:
                long[] emptyGroup = androidx.collection.ScatterMapKt.EmptyGroup;
                delegate = new MutableScatterMap<Object, Object>();
        }
    }

    /**
     * The key argument is not stored; only source becomes the delegate.
     */
    public BitmapCallback2(com.google.android.gms.cloudmessaging.m source, i key) {
        super();
        kind = 19;
        delegate = source;
    }

    @Override // okhttp3/Callback
    public void onFailure(Call call, IOException e) {
        Log.d(BitmapCallback2.class.getSimpleName(), "kibana log onFailure");
        BaseAnalytics baseAnalytics = (BaseAnalytics) ((com.cashfree.pg.image_caching.a) delegate).c_2;
        baseAnalytics.onEventsLoggedFailed();
    }

    @Override // okhttp3/Callback
    public void onResponse(Call call, Response response) throws IOException {
        // Only a 2xx answer delivers the events; any other keeps them queued for the next upload.
        boolean delivered = response.isSuccessful();
        Log.d(BitmapCallback2.class.getSimpleName(), "kibana log onResponse " + delivered);
        BaseAnalytics baseAnalytics = (BaseAnalytics) ((com.cashfree.pg.image_caching.a) delegate).c_2;
        if (delivered) {
            // The body is read to a string once and handed over. A null body is reported as an
            // empty string, not as a failure.
            baseAnalytics.onEventsLoggedSuccessful(response.body() != null ? response.body().string() : "");
        } else {
            baseAnalytics.onEventsLoggedFailed();
        }
    }

    /**
     * Only a true selection reaches the selector. A false one does nothing more than throw if
     * delegate is null.
     */
    public void selectIndex(int position, boolean selected) {
        Q selector = (Q) delegate;
        if (selected) {
            selector.a(position);
        } else {
            selector.getClass();
        }
    }

    /**
     * A menu equal to the presenter's own c is refused with false. Any other menu is checked to be
     * an F with a non-null B, then handed to the presenter's callback e. With no callback the
     * result is false.
     */
    @Override // androidx/appcompat/view/menu/y
    public boolean t(n subMenu) {
        k presenter = (k) delegate;
        if (subMenu == presenter.c) {
            return false;
        }
        ((F) subMenu).B.getClass();
        presenter.getClass();
        y callback = presenter.e;
        if (callback != null) {
            return callback.t(subMenu);
        }
        return false;
    }

    @Override // androidx/appcompat/view/menu/y
    public void c(n menu, boolean allMenusAreClosing) {
        if (menu instanceof F) {
            ((F) menu).A.k().c(false);
        }
        y callback = ((k) delegate).e;
        if (callback != null) {
            callback.c(menu, allMenusAreClosing);
        }
    }

    @Override // androidx/compose/animation/core/A0
    public long b(u initialValue, u targetValue, u initialVelocity) {
        return ((g0) delegate).b(initialValue, targetValue, initialVelocity);
    }

    @Override // androidx/compose/animation/core/A0
    public u h(long playTimeNanos, u initialValue, u targetValue, u initialVelocity) {
        return ((g0) delegate).h(playTimeNanos, initialValue, targetValue, initialVelocity);
    }

    @Override // androidx/compose/animation/core/A0
    public u n(u initialValue, u targetValue, u initialVelocity) {
        return ((g0) delegate).n(initialValue, targetValue, initialVelocity);
    }

    @Override // androidx/compose/animation/core/A0
    public u o(long playTimeNanos, u initialValue, u targetValue, u initialVelocity) {
        return ((g0) delegate).o(playTimeNanos, initialValue, targetValue, initialVelocity);
    }

    @Override
    public int E() {
        return 2;
    }

    @Override // androidx/compose/animation/core/A0
    public boolean a() {
        ((g0) delegate).getClass();
        return false;
    }

    @Override // androidx/core/view/t
    public v0 m(View v, v0 inset) {
        return switch (kind) {
            case 7 -> {
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) delegate;
                if (!Objects.equals(coordinatorLayout.o, inset)) {
                    coordinatorLayout.o = inset;
                    // p records whether the inset has a positive d(). The view skips drawing only
                    // when p is false and there is no background.
                    boolean z = inset.d() > 0;
                    coordinatorLayout.p = z;
                    coordinatorLayout.setWillNotDraw(!z && coordinatorLayout.getBackground() == null);
                    if (!inset.a.n()) {
                        int childCount = coordinatorLayout.getChildCount();
                        // Each child that fits system windows and has a behavior is given the
                        // inset returned by the previous such child. The loop stops as soon as the
                        // inset reports n(), and that consumed inset is what m returns.
                        for (int i = 0; i < childCount; i++) {
                            View childAt = coordinatorLayout.getChildAt(i);
                            WeakHashMap weakHashMap = S.a;
                            androidx.coordinatorlayout.widget.b behavior;
                            if (childAt.getFitsSystemWindows() && (behavior = ((androidx.coordinatorlayout.widget.e) childAt.getLayoutParams()).a) != null) {
                                inset = behavior.onApplyWindowInsets(coordinatorLayout, childAt, inset);
                                if (inset.a.n()) {
                                    break;
                                }
                            }
                        }
                    }
                    coordinatorLayout.requestLayout();
                }
                yield inset;
            }
            default -> {
                AppBarLayout appBarLayout = (AppBarLayout) delegate;
                WeakHashMap weakHashMap2 = S.a;
                // A bar that does not fit system windows stores null, yet the caller still gets
                // the original inset back unchanged.
                v0 inset3 = appBarLayout.getFitsSystemWindows() ? inset : null;
                if (!Objects.equals(appBarLayout.g_2, inset3)) {
                    appBarLayout.g_2 = inset3;
                    // Drawing is turned off when v is null or the top inset is not positive.
                    appBarLayout.setWillNotDraw(appBarLayout.v == null || appBarLayout.getTopInset() <= 0);
                    appBarLayout.requestLayout();
                }
                yield inset;
            }
        };
    }

    @Override // androidx/media3/extractor/text/l
    public void g(byte[] bytes, int offset, int length, androidx.media3.extractor.text.k options, f output) {
        r parsable = (r) delegate;
        parsable.H(offset + length, bytes);
        parsable.J(offset);
        ArrayList cues = new ArrayList();
        while (parsable.a() > 0) {
            androidx.media3.common.util.a.b("Incomplete Mp4Webvtt Top Level box header found.", parsable.a() >= 8);
            int boxSize = parsable.k();
            // "vttc" box
            if (parsable.k() == 1987343459) {
                // Example: a box of size 24 holding one child of size 16 starts with remaining 16.
                // The child body is 8 bytes, and remaining becomes 16 - 8 - 8 = 0, so the loop
                // ends.
                int remaining = boxSize - 8;
                CharSequence charSequence = null;
                androidx.media3.common.text.a builder = null;
                while (remaining > 0) {
                    androidx.media3.common.util.a.b("Incomplete vtt cue box header found.", remaining >= 8);
                    int childSize = parsable.k();
                    int childType = parsable.k();
                    int afterHeader = remaining - 8;
                    byte[] data = parsable.a_3;
                    int position = parsable.b;
                    String ignored = z.a_3;
                    // The body is decoded as UTF-8 straight from the backing array at position b
                    // rather than through the parsable. K is then given the same length, childSize
                    // - 8.
                    String boxText = new String(data, position, childSize - 8, StandardCharsets.UTF_8);
                    parsable.K(childSize - 8);
                    remaining = afterHeader - (childSize - 8);
                    // "sttg" settings box
                    if (childType == 1937011815) {
                        androidx.media3.extractor.text.webvtt.g cueInfo = new androidx.media3.extractor.text.webvtt.g();
                        androidx.media3.extractor.text.webvtt.h.e(boxText, cueInfo);
                        // If a box holds more than one settings or payload child, the last one
                        // wins.
                        builder = cueInfo.a();
                    // "payl" payload box
                    } else if (childType == 1885436268) {
                        charSequence = androidx.media3.extractor.text.webvtt.h.f(null, boxText.trim(), Collections.EMPTY_LIST);
                    }
                }
                // A box with no payload, such as one of size 8 with remaining 0, still adds a cue,
                // whose text is empty.
                if (charSequence == null) {
                    charSequence = "";
                }
                if (builder != null) {
                    builder.a = charSequence;
                    builder.b = null;
                    cues.add(builder.a());
                } else {
                    Pattern pattern = androidx.media3.extractor.text.webvtt.h.a_3;
                    androidx.media3.extractor.text.webvtt.g emptyCue = new androidx.media3.extractor.text.webvtt.g();
                    emptyCue.c = charSequence;
                    cues.add(emptyCue.a().a());
                }
            } else {
                parsable.K(boxSize - 8);
            }
        }
        // All cues from the buffer go out together in a single call to accept, after the whole
        // buffer has been read.
        output.accept(new androidx.media3.extractor.text.a(-9223372036854775807L, -9223372036854775807L, cues));
    }

    @Override
    public void cleanup() {
    }

    @Override
    public Object f() {
        ByteBuffer buffer = (ByteBuffer) delegate;
        ((Buffer) buffer).position(0);
        return buffer;
    }

    @Override
    public void onFailure(CFErrorResponse cFErrorResponse) {
        ((b) delegate).i.k(cFErrorResponse);
    }

    @Override
    public void l(Object notified) {
        com.baseflow.geolocator.location.b listener = (com.baseflow.geolocator.location.b) notified;
        L lock = ((com.google.android.gms.internal.location.g) delegate).g;
        i listenerKey;
        synchronized (lock) {
            lock.b_2 = false;
            listenerKey = (i) ((androidx.emoji2.text.f) lock.c).c;
        }
        if (listenerKey != null) {
            ((com.google.android.gms.internal.location.a) lock.d).b(listenerKey, 2441);
        }
    }

    @Override // com/nimbusds/jose/shaded/gson/internal/m
    public Object d() {
        final Constructor constructor = (Constructor) delegate;
        try {
            return constructor.newInstance(null);
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke constructor '" + com.nimbusds.jose.shaded.gson.internal.reflect.c.b(constructor) + "' with no args", e);
        } catch (InvocationTargetException e2) {
            throw new RuntimeException("Failed to invoke constructor '" + com.nimbusds.jose.shaded.gson.internal.reflect.c.b(constructor) + "' with no args", e2.getCause());
        } catch (IllegalAccessException e3) {
            com.nimbusds.jose.shaded.gson.internal.reflect.d platform = com.nimbusds.jose.shaded.gson.internal.reflect.c.a;
            throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e3);
        }
    }

    @Override // com/payu/base/listeners/OnFetchImageListener
    public void onImageGenerated(ImageDetails imageDetails) {
        ImageViewUtils.INSTANCE.setImage(((com.payu.ui.view.customViews.PhoneUpiVerificationSheet) delegate).bnplImage, imageDetails);
    }

    @Override // com/bumptech/glide/load/model/q
    public p u(com.bumptech.glide.load.model.v multiFactory) {
        return new com.bumptech.glide.load.model.b((Resources) delegate, com.bumptech.glide.load.model.y.b);
    }

    @Override
    public void e(ConfigResponse configResponse, ArrayList paymentModes) {
        CFDropSeamlessActivity cFDropSeamlessActivity = ((b) delegate).i;
        cFDropSeamlessActivity.j = configResponse.getOrderDetails();
        cFDropSeamlessActivity.k = configResponse.getMerchantInfo();
        cFDropSeamlessActivity.m = configResponse.getFeatureConfig().getPaymentModeConfig().getUpiPriorityApps();
        cFDropSeamlessActivity.n = configResponse.getFeatureConfig().getPaymentModeConfig().getUpiBlacklistedApps();
        if (!paymentModes.contains(CFPaymentModes.UPI)) {
            cFDropSeamlessActivity.k(CFUtil.getResponseFromError(CFUtil.getFailedResponse("UPI is not enabled for this order.")));
        } else if (cFDropSeamlessActivity.e_2 == null) {
            CFUPIUtil.getInstalledUPIApps(cFDropSeamlessActivity, new com.cashfree.pg.ui.hidden.seamless.a(cFDropSeamlessActivity));
        } else {
            cFDropSeamlessActivity.l();
        }
    }

    // Removes the value from every key of the multimap, dropping keys left without values.
    public void removeValueEverywhere(Object value) {
        MutableScatterMap<Object, Object> map = (MutableScatterMap<Object, Object>) delegate;
        long[] metadata = map.metadata;
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            // Scans the metadata words group by group and visits each slot in them. Removing
            // entries with removeValueAt during the scan is allowed, because only the current slot
            // is changed.
            while (true) {
                long word = metadata[group];
                // Groups that fail this test against the metadata word are skipped whole, without
                // looking at their slots.
                if ((~word << 7 & word & -9187201950435737472L) != -9187201950435737472L) {
                    int groupWidth = 8;
                    // Example: for any group before lastGroup the shift gives 0, so all 8 slots
                    // are scanned. For group == lastGroup it gives 1, so 7 slots are scanned, and
                    // the return after that group ends the walk.
                    int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // A slot whose low byte is below 128 is treated as holding an entry. The
                        // word is shifted by 8 after each slot, so the next slot's byte moves into
                        // place.
                        if ((word & 255) < 128) {
                            int index = (group << 3) + slot;
                            Object key = map.keys[index];
                            Object stored = map.values[index];
                            boolean matched = stored instanceof MutableObjectList;
                            if (matched) {
                                MutableObjectList<Object> values = (MutableObjectList<Object>) stored;
                                values.remove(value);
                                matched = values.isEmpty();
                            } else if (stored == value) {
                                matched = true;
                            }
                            if (matched) {
                                map.removeValueAt(index);
                            }
                        }
                        word >>= groupWidth;
                    }
                    if (slotCount != groupWidth) {
                        return;
                    }
                }
                if (group == lastGroup) {
                    return;
                }
                group++;
            }
        }
    }

    @Override // com/payu/otpparser/OtpCallback
    public void onOtpReceived(String otp) {
        PaymentViewModel viewModel = (PaymentViewModel) delegate;
        Log.d(viewModel.D, "SmsListener onOtpReceived");
        viewModel.q1.setValue(Editable.Factory.getInstance().newEditable(otp));
    }

    @Override // com/payu/otpparser/OtpCallback
    public void onUserDenied() {
        PaymentViewModel viewModel = (PaymentViewModel) delegate;
        Log.d(viewModel.D, "SmsListener onUserDenied");
        viewModel.N0.setValue(0);
        CountDownTimer countDownTimer = viewModel.a1;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Returns true only when something was removed. Example: a key holding [x, y] keeps [y] after
     * removing x. Removing y next drops the key, since an empty list is never kept. A single value
     * is compared with equals, and a missing key returns false.
     */
    public boolean removeValue(Object key, Object value) {
        MutableScatterMap<Object, Object> map = (MutableScatterMap<Object, Object>) delegate;
        Object existing = map.get(key);
        if (existing == null) {
            return false;
        }
        if (existing instanceof MutableObjectList) {
            MutableObjectList<Object> values = (MutableObjectList<Object>) existing;
            boolean removed = values.remove(value);
            if (removed && values.isEmpty()) {
                map.remove(key);
            }
            return removed;
        } else if (existing.equals(value)) {
            map.remove(key);
            return true;
        } else {
            return false;
        }
    }

    /**
     * A 6C status overwrites the last byte of the caller's command array in place and resends
     * once; the second answer is returned as it is. A 61 status sends one follow-up command built
     * from the last response byte. Any other status returns the first answer.
     */
    public byte[] transceiveWithRetry(byte[] command) throws androidx.media3.exoplayer.dash.a {
        com.google.android.material.snackbar.f channel = (com.google.android.material.snackbar.f) delegate;
        byte[] response = channel.b(command);
        if (com.payu.nfc.utils.e.b(response, com.payu.nfc.enums.c.SW_6C)) {
            // Resend with the length the card reported
            command[command.length - 1] = response[response.length - 1];
            return channel.b(command);
        } else if (!com.payu.nfc.utils.e.b(response, com.payu.nfc.enums.c.SW_61)) {
            return response;
        } else {
            // Fetch the remaining response bytes
            byte available = response[response.length - 1];
            return channel.b(new byte[]{0, (byte) 0xC0, 0, 0, available});
        }
    }

    /**
     * A second value for a key turns the single entry into a list. Example: adding a, then b, then
     * a gives [a, b, a], because a list accepts duplicates. Adding a value identical (==) to the
     * single stored one leaves it as a single value. A stored null is simply replaced.
     */
    public void addToMultiMap(Object key, Object value) {
        MutableScatterMap<Object, Object> map = (MutableScatterMap<Object, Object>) delegate;
        int index = map.findInsertIndex(key);
        boolean absent = index < 0;
        Object existing = absent ? null : map.values[index];
        if (existing != null) {
            if (existing instanceof MutableObjectList) {
                MutableObjectList<Object> values = (MutableObjectList<Object>) existing;
                values.add(value);
                value = existing;
            } else if (existing != value) {
                MutableObjectList<Object> values2 = new MutableObjectList<>();
                values2.add(existing);
                values2.add(value);
                value = values2;
            }
        }
        if (absent) {
            // A negative index means the key is absent; its complement is the slot where the key
            // and value are written.
            final int insertIndex = ~index;
            map.keys[insertIndex] = key;
            map.values[insertIndex] = value;
            return;
        }
        map.values[index] = value;
    }

    public void requestInitialFocus() {
        // A view that is neither in edit mode nor a text editor does not take focus itself.
        // Instead the focused view in its root is used, and the content view is the fallback when
        // nothing has focus. The post happens only when that target has window focus, and a null
        // delegate does nothing.
        View view = (View) delegate;
        if (view != null) {
            View target;
            if (!view.isInEditMode() && !view.onCheckIsTextEditor()) {
                target = view.getRootView().findFocus();
            } else {
                view.requestFocus();
                target = view;
            }
            if (target == null) {
                target = view.getRootView().findViewById(android.R.id.content);
            }
            if (target != null && target.hasWindowFocus()) {
                target.post(new w(target, 0));
            }
        }
    }

    public void hideSoftInput() {
        // The keyboard is hidden using the view's window token. A null delegate does nothing.
        View view = (View) delegate;
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void onAudioSinkError(Exception exc) {
        // The error is logged and then posted to the dispatcher's handler. With no handler, only
        // the log entry remains.
        androidx.media3.common.util.a.n("MediaCodecAudioRenderer", "Audio sink error", exc);
        androidx.media3.exoplayer.audio.k eventDispatcher = ((androidx.media3.exoplayer.audio.F) delegate).F0;
        Handler handler = eventDispatcher.a;
        if (handler != null) {
            handler.post(new androidx.media3.exoplayer.audio.i(eventDispatcher, exc, 5));
        }
    }

    public boolean handlePacket(com.payu.socketverification.socketclient.engineio.parser.Packet packet) {
        // A transport still OPENING becomes OPEN and writable, and emits open, before the packet
        // itself is handled. Example: a close packet arriving first emits open, then close, and
        // returns false. Every other packet is emitted as a packet and returns true.
        com.payu.socketverification.socketclient.engineio.client.Transport transport = (com.payu.socketverification.socketclient.engineio.client.Transport) delegate;
        if (transport.readyState == com.payu.socketverification.socketclient.engineio.client.ReadyState.OPENING) {
            transport.readyState = com.payu.socketverification.socketclient.engineio.client.ReadyState.OPEN;
            transport.writable = true;
            transport.emit("open");
        }
        if ("close".equals(packet.type)) {
            transport.readyState = com.payu.socketverification.socketclient.engineio.client.ReadyState.CLOSED;
            transport.emit("close");
            return false;
        }
        transport.emit("packet", packet);
        return true;
    }
}
