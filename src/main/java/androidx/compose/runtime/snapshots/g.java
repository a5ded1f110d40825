/*
 * Adapts one stored payload to many callback interfaces from media playback, location,
 * input-content and payment-analytics code. The field b_2 holds the payload and a_3 a tag, and
 * every method casts b_2 to the type its own interface expects, so an instance only works for the
 * callbacks that match the object it was built with. accept, c, invoke and onSuccess also switch
 * on a_3 to choose among payload types, and tags without a case fall to a default branch. f shares
 * the lock o.b and the list o.g with the other snapshot code in this package.
 */
package androidx.compose.runtime.snapshots;

import android.content.ClipData;
import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import androidx.core.view.S;
import androidx.media3.common.K;
import androidx.media3.common.T;

import com.cashfree.pg.core.api.network.request.INetworkDetails;
import com.google.android.gms.tasks.Task;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

public final class g implements androidx.media3.common.util.j, androidx.media3.exoplayer.mediacodec.u, androidx.media3.exoplayer.trackselection.n, androidx.media3.extractor.h, androidx.media3.common.util.f, androidx.media3.container.w, com.google.android.gms.tasks.d, com.google.android.gms.tasks.f, com.google.android.gms.tasks.e, com.cashfree.pg.base.d, com.cashfree.pg.network.NetworkClient {
    /**
     * Payload that each method casts to its own expected type; calling a method whose type does
     * not match the stored object fails with ClassCastException.
     */
    public final Object b_2;
    /**
     * Tag that picks the branch in accept, c, invoke and onSuccess; a tag with no case there
     * reaches that method's default branch.
     */
    public final int a_3;

    /**
     * Keeps only reader and fixes the tag at 10, which has no case in invoke, so invoke takes its
     * default branch and copies reader.a_3.
     */
    public g(androidx.media3.exoplayer.analytics.a analytics, androidx.media3.exoplayer.source.u source, androidx.media3.exoplayer.rtsp.reader.g reader, IOException error, boolean flag) {
        this.a_3 = 10;
        this.b_2 = reader;
    }

    @Override
    public ImmutableList a(int i, androidx.media3.common.T t, int[] support) {
        androidx.media3.exoplayer.trackselection.k selection = (androidx.media3.exoplayer.trackselection.k) this.b_2;
        ImmutableList.Builder builder = ImmutableList.builder();
        for (int i2 = 0; i2 < t.a_3; i2++) {
            builder.add(new androidx.media3.exoplayer.trackselection.h(i, t, i2, selection, support[i2]));
        }
        return builder.build();
    }

    @Override
    public void accept(Object obj) {
        switch (a_3) {
            case 17: {
                androidx.media3.extractor.text.h output = (androidx.media3.extractor.text.h) this.b_2;
                androidx.media3.extractor.text.a cues = (androidx.media3.extractor.text.a) obj;
                long duration = cues.b;
                ImmutableList items = cues.a;
                // Encodes the cue items into bytes and stores the sample in output.c whatever its
                // time, but forwards it through output.a only when cues.d reaches the limit; with
                // a limit of 5000 and cues.d of 4000 the sample is stored but not forwarded.
                byte[] encoded = com.baseflow.geolocator.location.g.p(cues.c, items);
                androidx.media3.extractor.text.g sample = new androidx.media3.extractor.text.g(encoded, duration);
                output.c.add(sample);
                long limit = output.j;
                // -9223372036854775807L means no limit is set, so every sample is passed on
                if (limit == -9223372036854775807L || cues.d >= limit) {
                    output.a(sample);
                }
                return;
            }
            default:
                ((ImmutableList.Builder) this.b_2).add((androidx.media3.extractor.text.a) obj);
                return;
        }
    }

    @Override
    public void b(Serializable data) {
        // An empty list does nothing; otherwise each stored record is rebuilt into an event and
        // sent in its own request, one call per record.
        com.cashfree.pg.cf_analytics.d analytics = (com.cashfree.pg.cf_analytics.d) this.b_2;
        List events = (List) data;
        if (events.size() > 0) {
            for (com.cashfree.pg.cf_analytics.database.PaymentEventRecord stored : (List<com.cashfree.pg.cf_analytics.database.PaymentEventRecord>) events) {
                // The result handler is given the stored record, so each response is paired with
                // the record it came from.
                androidx.media3.exoplayer.analytics.b onResult = new androidx.media3.exoplayer.analytics.b(4, analytics, stored);
                String sessionId = ((java.util.Map<String, String>) stored.metadata).get("payment_session_id");
                Context context = (Context) analytics.h;
                com.cashfree.pg.cf_analytics.event.b event = new com.cashfree.pg.cf_analytics.event.b(stored.id, sessionId, stored.source, stored.sdkVersion, stored.requestId, stored.releaseVersion, stored.contexts, stored.timestamp);
                ArrayList params = new ArrayList<>();
                for (com.cashfree.pg.cf_analytics.database.b storedParam : (List<com.cashfree.pg.cf_analytics.database.b>) stored.attributes) {
                    com.cashfree.pg.cf_analytics.event.a param = new com.cashfree.pg.cf_analytics.event.a(storedParam.b, sessionId, null, context);
                    param.d = storedParam.a_3;
                    param.f = storedParam.c;
                    param.c = storedParam.f;
                    param.e = storedParam.d;
                    String json = storedParam.e;
                    // Reads every top-level key of the stored JSON with getString; on a parse
                    // error the error is logged and the map keeps whatever keys were read before
                    // it, possibly none.
                    HashMap values = new HashMap<>();
                    try {
                        JSONObject object = new JSONObject(json);
                        Iterator<String> keys = object.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            values.put(key, object.getString(key));
                        }
                    } catch (Exception e) {
                        com.cashfree.pg.base.logger.Logger.getInstance().error("CFEvent", e.getMessage());
                    }
                    param.g = values;
                    params.add(param);
                }
                event.i = params;
                event.j = stored.metadata;
                com.cashfree.pg.cf_analytics.network.request.a request = new com.cashfree.pg.cf_analytics.network.request.a(event);
                ExecutorService executor = (ExecutorService) ((com.bumptech.glide.load.resource.bitmap.z) analytics.c).c;
                com.cashfree.pg.cf_analytics.NetworkConnectivityCheck networkConnectivityCheck = (com.cashfree.pg.cf_analytics.NetworkConnectivityCheck) analytics.d;
                com.google.firebase.messaging.w call = new com.google.firebase.messaging.w();
                // The request carries RetryPolicy(2) and runs on the executor held in analytics.c.
                call.a_3 = new com.cashfree.pg.cf_analytics.network.ImageNetworkRequest("CFLoggingRequest", com.cashfree.pg.network.ContentType.APPLICATION_JSON, new com.cashfree.pg.network.RetryPolicy(2), executor, 0);
                new HashSet<>();
                call.b_2 = request;
                call.d_2 = networkConnectivityCheck;
                call.c_2 = onResult;
                // The session id travels twice: inside the event and again in this separate map
                // passed with the request.
                HashMap sessionParams = androidx.fragment.app.y.l("payment_session_id", sessionId);
                ((com.cashfree.pg.cf_analytics.network.ImageNetworkRequest) call.a_3).b((com.cashfree.pg.cf_analytics.network.request.a) call.b_2, sessionParams, call, (com.cashfree.pg.network.NetworkClient) call.d_2);
            }
        }
    }

    @Override
    public void c(long time, androidx.media3.common.util.r buffer) {
        switch (a_3) {
            case 20:
                // Both branches pass time and buffer on with an output array, taken from c_2 of a
                // payu.ui.k payload for tag 20 and from b_2 of an image_caching.a payload
                // otherwise, but they call different functions, f and g.
                androidx.media3.extractor.b.f(time, buffer, (androidx.media3.extractor.G[]) ((com.payu.ui.k) this.b_2).c_2);
                return;
            default:
                androidx.media3.extractor.b.g(time, buffer, (androidx.media3.extractor.G[]) (Object) ((com.cashfree.pg.image_caching.a) this.b_2).b_2);
                return;
        }
    }

    @Override
    public int d(Object obj) {
        androidx.media3.common.n format = (androidx.media3.common.n) this.b_2;
        androidx.media3.exoplayer.mediacodec.n codec = (androidx.media3.exoplayer.mediacodec.n) obj;
        String type = codec.b_2;
        // Returns 1 only if the codec type equals format.n or the alternative type from v.b, and
        // both capability checks pass; a type mismatch short-circuits, so c and d are then never
        // called.
        return ((type.equals(format.n) || type.equals(androidx.media3.exoplayer.mediacodec.v.b(format))) && codec.c(format, false) && codec.d(format)) ? 1 : 0;
    }

    @Override
    public long e(long time) {
        androidx.media3.extractor.t streamInfo = (androidx.media3.extractor.t) this.b_2;
        // Multiplies time by streamInfo.e, divides by 1,000,000 and clamps to 0..j-1; with e =
        // 44100 and time = 500000 the result is 22050, and with j = 1000 it is clamped to 999.
        return androidx.media3.common.util.z.j((streamInfo.e * time) / 1000000, 0L, streamInfo.j - 1L);
    }

    public void f() {
        kotlin.jvm.functions.Function2 observer = (kotlin.jvm.functions.Function2) this.b_2;
        synchronized (o.b) {
            // minus returns a new list without the first occurrence of the observer, so code
            // already iterating the old list is not disturbed; an observer that is not present
            // leaves the contents unchanged.
            o.g = kotlin.collections.CollectionsKt.minus((Iterable) o.g, observer);
        }
    }

    public boolean g(com.payu.india.Payu.b content, int flags, Bundle options) {
        androidx.appcompat.widget.x view = (androidx.appcompat.widget.x) this.b_2;
        int sdk = Build.VERSION.SDK_INT;
        // when bit 1 of flags is set, permission is requested before the content is passed on
        if (sdk >= 25 && (flags & 1) != 0) {
            try {
                ((androidx.core.view.inputmethod.h) content.b).f();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) ((androidx.core.view.inputmethod.h) content.b).j();
            // The caller's Bundle is copied and not modified before the content info is added to
            // it.
            if (options == null) {
                options = new Bundle();
            } else {
                options = new Bundle(options);
            }
            options.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        androidx.core.view.inputmethod.h info = (androidx.core.view.inputmethod.h) content.b;
        // The clip carries the description and one item built from info.b(); the source value 2 is
        // set on both builder paths, TaggedHolder from API 31 and the compat d below it.
        ClipData clip = new ClipData(info.getDescription(), new ClipData.Item(info.b()));
        androidx.core.view.c builder;
        if (sdk >= 31) {
            builder = new com.google.firebase.platforminfo.TaggedHolder(clip, 2);
        } else {
            androidx.core.view.d compatBuilder = new androidx.core.view.d();
            builder = compatBuilder;
            compatBuilder.b = clip;
            compatBuilder.c = 2;
        }
        builder.e(info.g());
        builder.setExtras(options);
        // Returns true only when S.h gives null; a failed permission request has already returned
        // false without reaching this call.
        return S.h(view, builder.build()) == null;
    }

    @Override
    public void h(Exception error) {
        com.baseflow.geolocator.g listener = (com.baseflow.geolocator.g) this.b_2;
        // The exception itself is not passed on; the listener only receives
        // errorWhileAcquiringPosition.
        Log.e("Geolocator", "Error trying to get last the last known GPS location");
        listener.b(com.baseflow.geolocator.errors.c.errorWhileAcquiringPosition);
    }

    @Override
    public void invoke(Object obj) {
        // Tags 2 to 6 notify a K listener with the stored value, with tag 5 reading it from a.N of
        // the payload; tags 8 and 9 and the default branch update an analytics.j collector.
        switch (a_3) {
            case 2:
                ((K) obj).onMediaMetadataChanged((androidx.media3.common.B) this.b_2);
                return;
            case 3:
                ((K) obj).onAudioAttributesChanged((androidx.media3.common.c) this.b_2);
                return;
            case 4:
                ((K) obj).onCues((androidx.media3.common.text.c) this.b_2);
                return;
            case 5:
                ((K) obj).onMediaMetadataChanged(((androidx.media3.exoplayer.E) this.b_2).a.N);
                return;
            case 6:
                ((K) obj).onMetadata((androidx.media3.common.D) this.b_2);
                return;
            case 8:
                ((androidx.media3.exoplayer.analytics.j) obj).o = (androidx.media3.common.G) this.b_2;
                return;
            case 9:
                androidx.media3.exoplayer.f counters = (androidx.media3.exoplayer.f) this.b_2;
                androidx.media3.exoplayer.analytics.j collector = (androidx.media3.exoplayer.analytics.j) obj;
                // Adds to the totals instead of assigning them, so repeated calls accumulate
                // counters.g into y and counters.e into z_2.
                collector.y += counters.g;
                collector.z_2 += counters.e;
                return;
            default:
                androidx.media3.exoplayer.rtsp.reader.g reader = (androidx.media3.exoplayer.rtsp.reader.g) this.b_2;
                androidx.media3.exoplayer.analytics.j target = (androidx.media3.exoplayer.analytics.j) obj;
                // getClass() throws NullPointerException for a null obj before the field is
                // written.
                target.getClass();
                target.w = reader.a_3;
                return;
        }
    }

    @Override
    public boolean isNetworkConnected() {
        // Delegates fully to the wrapped INetworkDetails.
        return ((INetworkDetails) this.b_2).isNetworkConnected();
    }

    @Override
    public void onComplete(Task task) {
        com.baseflow.geolocator.location.a callback = (com.baseflow.geolocator.location.a) this.b_2;
        // A failed task and a null result both report the same locationServicesDisabled error.
        if (!task.isSuccessful()) {
            com.baseflow.geolocator.errors.c disabled = com.baseflow.geolocator.errors.c.locationServicesDisabled;
            callback.a.error(disabled.toString(), disabled.toDescription(), null);
            return;
        }
        com.google.android.gms.location.d response = (com.google.android.gms.location.d) task.getResult();
        if (response != null) {
            com.google.android.gms.location.f locationSettingsStates = response.a.b;
            boolean secondaryEnabled = true;
            // Reports true if either flag in the states is set; null states count as both flags
            // false, giving false.
            boolean primaryEnabled = locationSettingsStates != null && locationSettingsStates.a_3;
            if (locationSettingsStates == null || !locationSettingsStates.b) {
                secondaryEnabled = false;
            }
            callback.a.success(primaryEnabled || secondaryEnabled);
            return;
        }
        com.baseflow.geolocator.errors.c disabled = com.baseflow.geolocator.errors.c.locationServicesDisabled;
        callback.a.error(disabled.toString(), disabled.toDescription(), null);
    }

    @Override
    public void onSuccess(Object obj) {
        switch (a_3) {
            case 23:
                com.baseflow.geolocator.location.d locationClient = (com.baseflow.geolocator.location.d) this.b_2;
                com.google.android.gms.location.d response = (com.google.android.gms.location.d) obj;
                // Tag 23 ignores the settings response and calls locationClient.h with the
                // client's own f.
                locationClient.h(locationClient.f);
                return;
            default:
                ((com.baseflow.geolocator.g) this.b_2).a((Location) obj);
                return;
        }
    }

    /**
     * The analytics argument is not stored; only the payload and the tag are kept.
     */
    public g(androidx.media3.exoplayer.analytics.a analytics, Object obj, int i) {
        this.a_3 = i;
        this.b_2 = obj;
    }

    public g(Object obj, int i) {
        this.a_3 = i;
        this.b_2 = obj;
    }
}
