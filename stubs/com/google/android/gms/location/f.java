// Stand-in for play-services LocationSettingsStates (R8 name ...location.f): a_3 GPS usable, b network location usable.
package com.google.android.gms.location;

public class f {
    public boolean a_3;
    public boolean b;
}
