// Stand-in for datatransport EventStoreConfig (R8 name ...persistence.a): a the storage limit in bytes, e the
// largest inline blob; f the default config.
package com.google.android.datatransport.runtime.scheduling.persistence;

public final class a {
    public static final a f = new a(10485760L, 81920);

    public final long a;
    public final int e;

    public a(long maxStorageSizeInBytes, int maxBlobByteSizePerRow) {
        this.a = maxStorageSizeInBytes;
        this.e = maxBlobByteSizePerRow;
    }
}
