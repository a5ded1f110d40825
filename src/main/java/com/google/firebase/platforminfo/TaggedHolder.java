/*
 * Many unrelated callback and helper interfaces in one class, chosen by an int tag and an untyped
 * value that the constructor sets. Each interface method casts value to the one type it needs, so
 * an instance only works for the methods that match how it was built; any other method throws
 * ClassCastException. Only u and toString branch on the tag itself. getInstance hands out one
 * shared tag-0 instance whose value is a HashSet, which UserAgentBuilder locks and reads as its
 * library-version registry.
 */
package com.google.firebase.platforminfo;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.I;
import androidx.appcompat.app.S;
import androidx.appcompat.view.menu.g;
import androidx.appcompat.view.menu.l;
import androidx.appcompat.view.menu.n;
import androidx.appcompat.view.menu.y;
import androidx.appcompat.widget.H0;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.z1;
import androidx.compose.animation.core.F;
import androidx.compose.animation.core.G;
import androidx.compose.animation.core.v;
import androidx.compose.foundation.lazy.layout.s;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.core.view.f;
import androidx.fragment.app.a0;
import androidx.media3.common.T;
import androidx.media3.common.util.r;
import androidx.media3.exoplayer.source.b0;
import androidx.media3.exoplayer.source.c0;
import androidx.media3.exoplayer.source.h0;
import androidx.media3.exoplayer.upstream.p;

import com.bumptech.glide.load.data.e;
import com.bumptech.glide.load.h;
import com.bumptech.glide.load.model.A;
import com.bumptech.glide.load.model.q;
import com.bumptech.glide.load.model.z;
import com.bumptech.glide.manager.k;
import com.google.android.datatransport.runtime.m;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.j;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.d;
import com.google.android.gms.tasks.i;
import com.payu.india.Model.g0;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaggedHolder implements y, H0, l, v, androidx.core.view.c, p, b0, q, com.bumptech.glide.load.model.a, z, h, k,
        com.cashfree.pg.base.persistence.a, d, j, com.google.android.gms.common.api.internal.l {

    /**
     * Volatile so a thread that reads the field directly sees a fully built instance.
     */
    public static volatile TaggedHolder instance;

    /** The process's library-version registrar (tag 0, an empty HashSet), made on first use. */
    public static TaggedHolder getInstance() {
        // Every call takes the class lock, so threads racing on the first call still create a
        // single instance.
        synchronized (TaggedHolder.class) {
            if (instance == null) {
                instance = new TaggedHolder(0);
            }
            return instance;
        }
    }
    /**
     * Set once by the constructor; u and toString choose behaviour from it.
     */
    public final int type;
    /**
     * Payload whose runtime class has to match the methods called on this instance.
     */
    public Object value;

    public TaggedHolder(Context context, String filePath) throws IOException, GeneralSecurityException {
        type = 25;
        // Tag 25: value is built from filePath and context with AES256_SIV and AES256_GCM
        // settings; h, k, putString and o cast value back to it.
        this.value = androidx.security.crypto.f.a(filePath, androidx.security.crypto.i.a(androidx.security.crypto.i.a), context, androidx.security.crypto.d.AES256_SIV, androidx.security.crypto.e.AES256_GCM);
    }

    public TaggedHolder(TextView textView) {
        this.type = 11;
        // Tag 11: value wraps the given TextView.
        this.value = new androidx.emoji2.viewsintegration.f(textView);
    }

    public TaggedHolder(UUID uuid, int i, byte[] bytes, UUID[] uuids) {
        this.type = 17;
        // Tag 17: only the UUID is kept as the value.
        this.value = uuid;
    }

    public TaggedHolder(boolean z) {
        type = 10;
        // Tag 10: value is an AtomicBoolean that starts at z.
        value = new AtomicBoolean(z);
    }

    /**
     * General form: the caller picks both the tag and the value, for example a CountDownLatch for
     * onComplete or a ContentInfo.Builder for build.
     */
    public TaggedHolder(Object obj, int i) {
        type = i;
        value = obj;
    }

    public TaggedHolder(int type, boolean flag) {
        // value stays null, so any method that casts and uses value fails on this instance.
        this.type = type;
    }

    public TaggedHolder(ClipData data, int i) {
        this.type = 9;
        this.value = androidx.compose.ui.platform.j.f(data, i);
    }

    public TaggedHolder(float f1, float f2) {
        this.type = 4;
        // Tag 4: get(int) returns this same object for every index.
        this.value = new G(f1, f2, 0.01F);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable th) throws E {
        // The unchecked cast is erased, so any Throwable, checked ones included, leaves without a
        // throws clause; the RuntimeException return type lets callers write "throw rethrow(th)"
        // so the compiler sees the path end.
        throw (E) th;
    }

    public TaggedHolder(int size) {
        // The tag is the argument; tags 5, 6, 7, 16, 19 and 23 get their own empty container and
        // every other tag, 0 included, gets a HashSet.
        this.type = size;
        switch (size) {
            case 5:
                value = new androidx.compose.runtime.collection.MutableVector(new s[16], 0);
                return;
            case 6:
                value = new ArrayList();
                return;
            case 7:
                value = new androidx.compose.ui.graphics.d();
                return;
            case 16:
                value = new r(10);
                return;
            case 19:
                value = new HashMap();
                new HashMap();
                return;
            case 23:
                // Eight bytes hold exactly one long, which g rewrites from position 0 on every
                // call.
                value = ByteBuffer.allocate(8);
                return;
            default:
                value = new HashSet();
                return;
        }
    }

    public com.google.android.datatransport.runtime.j buildComponent() {
        // value must be a Context here; a null value stops the build with IllegalStateException
        // before any provider is made.
        Context context = (Context) value;
        if (context == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }
        // Each field is assigned before later providers read it (for example d is built from b,
        // and e from d), so changing the order would pass null fields along.
        com.google.android.datatransport.runtime.j component = new com.google.android.datatransport.runtime.j();
        component.a = com.google.android.datatransport.runtime.dagger.internal.a.a(m.a);
        androidx.media3.exoplayer.drm.c contextProvider = new androidx.media3.exoplayer.drm.c(context);
        component.b = contextProvider;
        com.payu.india.Payu.b contextWrapper = new com.payu.india.Payu.b(contextProvider, 25);
        component.c = com.google.android.datatransport.runtime.dagger.internal.a.a(new com.bumptech.glide.load.resource.bitmap.z(13, contextProvider, contextWrapper));
        androidx.media3.exoplayer.drm.c storedProvider = component.b;
        component.d = new com.google.android.gms.auth.api.signin.internal.i(storedProvider);
        javax.inject.Provider wrappedProvider = com.google.android.datatransport.runtime.dagger.internal.a.a(new S(storedProvider, 18));
        com.google.android.gms.auth.api.signin.internal.i signInHelper = component.d;
        // This one provider fills the e field and several slots below, so all of those consumers
        // share one instance.
        javax.inject.Provider sharedProvider = com.google.android.datatransport.runtime.dagger.internal.a.a(new com.bumptech.glide.load.resource.bitmap.z(14, signInHelper, wrappedProvider));
        component.e = sharedProvider;
        com.baseflow.geolocator.location.g locationHelper = new com.baseflow.geolocator.location.g(21);
        androidx.media3.exoplayer.drm.c componentContext = component.b;
        com.cashfree.pg.image_caching.a cacheHelper = new com.cashfree.pg.image_caching.a(componentContext, sharedProvider, locationHelper);
        javax.inject.Provider rootProvider = component.a;
        javax.inject.Provider cachedProvider = component.c;
        androidx.compose.ui.focus.h focusHolder = new androidx.compose.ui.focus.h(0);
        focusHolder.a_3 = rootProvider;
        focusHolder.b = cachedProvider;
        focusHolder.c = cacheHelper;
        focusHolder.d = sharedProvider;
        focusHolder.e = sharedProvider;
        z1 widgetHelper = new z1(componentContext, cachedProvider, sharedProvider, cacheHelper, rootProvider, sharedProvider, sharedProvider);
        g0 modelHelper = new g0(rootProvider, sharedProvider, cacheHelper, sharedProvider);
        // f is built last because it needs focusHolder, widgetHelper and modelHelper, which hold
        // the earlier providers.
        component.f = com.google.android.datatransport.runtime.dagger.internal.a.a(new com.payu.ui.k(focusHolder, widgetHelper, modelHelper, 21));
        return component;
    }

    public State createEmojiLoadingState() {
        androidx.emoji2.text.k loader = androidx.emoji2.text.k.a();
        // When the loader's b() returns 1, a fixed true state is returned and no callback is
        // registered.
        if (loader.b() == 1) {
            return new androidx.compose.ui.text.platform.j(true);
        }
        // Otherwise the state starts false and is handed to a callback registered on the loader,
        // which can change it later.
        MutableState state = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        loader.g(new androidx.compose.ui.text.platform.f(state, this));
        return state;
    }

    @Override
    public void r(c0 source) {
        androidx.media3.exoplayer.hls.q wrapper = (androidx.media3.exoplayer.hls.q) source;
        androidx.media3.exoplayer.hls.k mediaPeriod = (androidx.media3.exoplayer.hls.k) value;
        // Passes the media period held in value to q_2.r, not the source argument.
        mediaPeriod.q_2.r(mediaPeriod);
    }

    /**
     * value is the HLS media period; r counts the wrappers still preparing, and only the call that
     * brings it to zero or below builds the merged track group list.
     */
    public void finishTrackPreparation() {
        androidx.media3.exoplayer.hls.k mediaPeriod = (androidx.media3.exoplayer.hls.k) value;
        // r is decremented on every call, even when the method returns early.
        int remaining = mediaPeriod.r - 1;
        mediaPeriod.r = remaining;
        if (remaining > 0) {
            return;
        }
        // First pass adds up each wrapper's group count (I.a_3) to size the array; c() is called
        // before every read of I.
        int totalGroups = 0;
        for (androidx.media3.exoplayer.hls.q wrapper : mediaPeriod.t) {
            wrapper.c();
            totalGroups += wrapper.I.a_3;
        }
        // Second pass copies groups in wrapper order, for example counts 2 and 3 give an array of
        // 5 with the first wrapper in slots 0-1 and the second in slots 2-4.
        T[] groups = new T[totalGroups];
        androidx.media3.exoplayer.hls.q[] wrappers = mediaPeriod.t;
        int length = wrappers.length;
        int wrapperIndex = 0;
        int groupIndex = 0;
        while (wrapperIndex < length) {
            androidx.media3.exoplayer.hls.q wrapper = wrappers[wrapperIndex];
            wrapper.c();
            int count = wrapper.I.a_3;
            int i = 0;
            while (i < count) {
                wrapper.c();
                groups[groupIndex] = wrapper.I.a(i);
                i++;
                groupIndex++;
            }
            wrapperIndex++;
        }
        // The merged groups are stored before q_2.n is told that the period is prepared.
        mediaPeriod.s = new h0(groups);
        mediaPeriod.q_2.n(mediaPeriod);
    }

    @Override
    public boolean a(n menu, MenuItem menuItem) {
        // Always returns false.
        return false;
    }

    @Override
    public void accept(Object obj, Object obj2) {
        // value is the request; obj must be the wallet client and obj2 the completion source that
        // callbacks passes results to.
        com.google.android.gms.internal.wallet.k client = (com.google.android.gms.internal.wallet.k) obj;
        i completionSource = (i) obj2;
        com.google.android.gms.wallet.j request = (com.google.android.gms.wallet.j) value;
        Bundle extras = client.x();
        // The flag goes into the client's extras Bundle, which is written to the parcel next to
        // the request.
        extras.putBoolean("com.google.android.gms.wallet.EXTRA_USING_AUTO_RESOLVABLE_RESULT", true);
        com.google.android.gms.internal.wallet.j callbacks = new com.google.android.gms.internal.wallet.j(1, completionSource);
        try {
            com.google.android.gms.internal.wallet.h service = (com.google.android.gms.internal.wallet.h) client.p();
            Parcel parcel = Parcel.obtain();
            // Parcel order is interface token, request, extras, then the callbacks binder; the
            // receiving side reads it in this order.
            parcel.writeInterfaceToken(service.h);
            com.google.android.gms.internal.wallet.a.c(parcel, request);
            com.google.android.gms.internal.wallet.a.c(parcel, extras);
            parcel.writeStrongBinder(callbacks);
            try {
                // Flag 1 is Binder's FLAG_ONEWAY, so no reply parcel is passed and the result
                // arrives later through callbacks.
                service.g.transact(19, parcel, null, 1);
            } finally {
                // The parcel is recycled even if transact throws.
                parcel.recycle();
            }
        } catch (RemoteException e) {
            // On RemoteException the error is logged and callbacks.c gets Status.g with no data.
            Log.e("WalletClientImpl", "RemoteException getting payment data", e);
            Bundle bundle = Bundle.EMPTY;
            callbacks.c(Status.g, null);
        }
    }

    @Override
    public void onComplete(Task task) {
        ((java.util.concurrent.CountDownLatch) value).countDown();
    }

    @Override
    public boolean t(n menu) {
        // value is I; with no window callback the menu open is not reported, but true is still
        // returned.
        Window.Callback callback = ((I) value).l.getCallback();
        if (callback == null) {
            return true;
        }
        callback.onMenuOpened(108, menu);
        return true;
    }

    @Override
    public f build() {
        // e, f and setExtras change the same ContentInfo.Builder, so they have to run before
        // build.
        return new f(new com.payu.india.Payu.b(((ContentInfo.Builder) value).build()));
    }

    @Override
    public void e(Uri uri) {
        androidx.compose.ui.platform.j.x((ContentInfo.Builder) value, uri);
    }

    @Override
    public void f(int i) {
        androidx.compose.ui.platform.j.w((ContentInfo.Builder) value, i);
    }

    @Override
    public void setExtras(Bundle bundle) {
        androidx.compose.ui.platform.j.y((ContentInfo.Builder) value, bundle);
    }

    @Override
    public F get(int i) {
        // Ignores the index and returns the G made by the tag-4 constructor.
        return (G) value;
    }

    @Override
    public void b() {
        // value is the DASH source; after A.b() returns, any error saved in C is thrown.
        androidx.media3.exoplayer.dash.h source = (androidx.media3.exoplayer.dash.h) value;
        try {
            source.A.b();
            androidx.media3.exoplayer.dash.a error = source.C;
            if (error != null) {
                throw error;
            }
        } catch (Throwable th) {
            // rethrow lets checked throwables leave even though b() declares none.
            throw rethrow(th);
        }
    }

    @Override
    public void c(n menu, boolean closing) {
        ((I) value).t(menu);
    }

    @Override
    public void d(n menu, androidx.appcompat.view.menu.p item) {
        // value is the cascading-menu helper; f is its Handler and h its list of entries.
        androidx.appcompat.view.menu.h menuHelper = (androidx.appcompat.view.menu.h) value;
        Handler handler = menuHelper.f;
        // A null token removes every pending callback and message on this handler, not only those
        // for this menu.
        handler.removeCallbacksAndMessages(null);
        ArrayList arrayList = menuHelper.h;
        int size = arrayList.size();
        int index = -1;
        int i = 0;
        // Looks for the entry whose b is this menu, compared by identity; if none matches, index
        // stays -1 and nothing is posted.
        while (true) {
            if (i >= size) {
                break;
            } else if (menu == ((g) arrayList.get(i)).b) {
                index = i;
                break;
            } else {
                i++;
            }
        }
        if (index != -1) {
            // The entry after the match, or null when the match is last: with 3 entries and a
            // match at 2, next is 3, which is not less than 3, so null.
            int next = index + 1;
            // The runnable runs 200 ms after now, and menu is its token, so i() can cancel it.
            handler.postAtTime(new androidx.appcompat.view.menu.f(this, next < arrayList.size() ? (g) arrayList.get(next) : null, item, menu), menu, android.os.SystemClock.uptimeMillis() + 200);
        }
    }

    @Override
    public void g(byte[] bytes, Object obj, java.security.MessageDigest messageDigest) {
        Long l = (Long) obj;
        // The key bytes go into the digest first, then the 8 bytes of the long.
        messageDigest.update(bytes);
        ByteBuffer byteBuffer = (ByteBuffer) value;
        // Needs an instance made with tag 23; the shared buffer is locked so the position reset
        // and putLong of one call can't interleave with another.
        synchronized (byteBuffer) {
            ((Buffer) byteBuffer).position(0);
            // ByteBuffer's default order is big-endian, and array() returns all 8 bytes once the
            // long is written at position 0.
            messageDigest.update(((ByteBuffer) value).putLong(l.longValue()).array());
        }
    }

    @Override
    public void h(String[] keys) {
        // Every key is removed through one editor and written with a synchronous commit; an empty
        // array still commits.
        android.content.SharedPreferences.Editor edit = ((androidx.security.crypto.f) value).edit();
        for (String key : keys) {
            ((androidx.security.crypto.b) edit).remove(key);
        }
        ((androidx.security.crypto.b) edit).commit();
    }

    @Override
    public void i(n menu, MenuItem menuItem) {
        ((androidx.appcompat.view.menu.h) value).f.removeCallbacksAndMessages(menu);
    }

    @Override
    public e j(Uri uri) {
        // value must be a ContentResolver; the uri and resolver go to the new fetcher with mode 1.
        return new com.bumptech.glide.load.data.n(1, uri, (ContentResolver) value);
    }

    @Override
    public void k() {
        // Removes only the "TXN_ID" entry and commits synchronously.
        androidx.security.crypto.b editor = (androidx.security.crypto.b) ((androidx.security.crypto.f) value).edit();
        editor.remove("TXN_ID");
        editor.commit();
    }

    @Override
    public void l(Object obj) {
        // value is the LocationResult to deliver; the callback object is locked so deliveries and
        // its state changes don't interleave.
        com.baseflow.geolocator.location.b locationCallback = (com.baseflow.geolocator.location.b) obj;
        LocationResult locationResult = (LocationResult) value;
        synchronized (locationCallback) {
            // When c.h is null no position is delivered: the error is logged, c.c_2.d runs with
            // c.b_2, and the error callback is told if one is set.
            if (locationCallback.c.h == null) {
                Log.e("FlutterGeolocator", "LocationCallback was called with empty locationResult or no positionChangedCallback was registered.");
                locationCallback.c.c_2.d(locationCallback.c.b_2);
                com.baseflow.geolocator.errors.a errorCallback = locationCallback.c.g;
                if (errorCallback != null) {
                    errorCallback.b(com.baseflow.geolocator.errors.c.errorWhileAcquiringPosition);
                }
            } else {
                Location location = null;
                // The last entry of the result's list is taken; an empty list leaves location null
                // and nothing is delivered.
                List list = locationResult.a_3;
                if (list.size() != 0) {
                    location = (Location) list.get(list.size() - 1);
                }
                if (location != null) {
                    // Sets extras when they are missing, so getExtras() below isn't null.
                    if (location.getExtras() == null) {
                        location.setExtras(Bundle.EMPTY);
                    }
                    if (locationCallback.a != null) {
                        location.getExtras().putBoolean("geolocator_use_mslAltitude", locationCallback.a.d);
                    }
                    // c.d gets the location before c.h does.
                    locationCallback.c.d.a(location);
                    locationCallback.c.h.a(location);
                }
            }
        }
    }

    @Override
    public com.bumptech.glide.load.model.p u(com.bumptech.glide.load.model.v factory) {
        // Tag 20 needs an AssetManager value and tag 21 a Resources value; any other tag gives an
        // A wrapping this instance.
        switch (type) {
            case 20:
                return new com.bumptech.glide.load.model.b(0, (AssetManager) value, this);
            case 21:
                // For tag 21 the factory supplies the loader from Uri to ParcelFileDescriptor that
                // backs the resource loader.
                return new com.bumptech.glide.load.model.b((Resources) value, factory.a(Uri.class, ParcelFileDescriptor.class));
            default:
                return new A(this);
        }
    }

    @Override
    public String toString() {
        // Only tag 24 adds the held value to the text; every other tag uses Object's default.
        switch (type) {
            case 24:
                return super.toString() + "{fragment=" + ((com.bumptech.glide.manager.i) value) + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public void putString(String key, String text) {
        // Unlike h and k, this write uses apply(), so it saves in the background.
        androidx.security.crypto.b edit = (androidx.security.crypto.b) ((androidx.security.crypto.f) value).edit();
        edit.putString(key, text);
        edit.apply();
    }

    @Override
    public void p(n menu) {
        // value is the Toolbar; listeners in G.b get the menu only when there is no presenter or
        // its k() is false.
        Toolbar toolbar = (Toolbar) value;
        androidx.appcompat.widget.k menuPresenter = toolbar.a_3.t;
        if (menuPresenter == null || !menuPresenter.k()) {
            // The list is a CopyOnWriteArrayList, so the iterator works on a snapshot and
            // listeners added meanwhile are not visited.
            Iterator it = ((CopyOnWriteArrayList) toolbar.G.b).iterator();
            while (it.hasNext()) {
                ((a0) ((androidx.core.view.n) it.next())).a.t(menu);
            }
        }
        // O gets the menu whether or not the listeners ran.
        S s = toolbar.O;
        if (s != null) {
            s.p(menu);
        }
    }

    @Override
    public String o(String key) {
        // A missing key returns the empty string, not null.
        return ((androidx.security.crypto.f) value).getString(key, "");
    }

    @Override
    public e m(AssetManager assetManager, String str) {
        // Uses only its arguments and ignores value.
        return new com.bumptech.glide.load.data.k(assetManager, str, 1);
    }
}
