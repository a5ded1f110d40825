// R8 class com.baseflow.geolocator.location.g: datatransport's clock (tag 21), media3's CueEncoder, and the
// OTP-assist error logger.
package com.baseflow.geolocator.location;

public class g {
    public final int tag;

    public g(int tag) {
        this.tag = tag;
    }

    // The same R8 class is also media3's CueEncoder: p marshals a cue list and its duration.
    public static byte[] p(long durationUs, com.google.common.collect.ImmutableList cues) {
        // The parcel comes from the shared pool, so it is recycled in finally, even when writing
        // throws.
        android.os.Parcel parcel = android.os.Parcel.obtain();
        try {
            parcel.writeLong(durationUs);
            // The count goes before the cues so a reader knows how many strings follow. Each cue
            // is stored as its String.valueOf text.
            parcel.writeInt(cues.size());
            for (Object cue : cues) {
                parcel.writeString(String.valueOf(cue));
            }
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }

    // The same R8 class is also the OTP-assist error logger: e_2 the shared instance, k(message) logs.
    public static final g e_2 = new g(0);

    // h(context): whether the device has a connected network.
    public static boolean h(android.content.Context context) {
        // When no network is active the info is null, and that counts as not connected.
        android.net.NetworkInfo info = ((android.net.ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The tag is not read here, so every instance logs under the same tag.
     */
    public void k(String message) {
        android.util.Log.e("PAYU_OTP_ASSIST", message);
    }

    public long a() {
        // Wall-clock milliseconds, which change when the device clock is set.
        return System.currentTimeMillis();
    }
}
