// Stand-in for datatransport Priority (R8 name com.google.android.datatransport.d).
package com.google.android.datatransport;

public enum d {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
