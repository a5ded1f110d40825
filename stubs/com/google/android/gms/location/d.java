// Stand-in for play-services LocationSettingsResponse (R8 name ...location.d): a its result, whose b are the states.
package com.google.android.gms.location;

public class d {
    public final Result a = new Result();

    public static class Result {
        public f b;
    }
}
