package com.payu.payuanalytics.analytics.network;

// The audio sink listener told when an AudioTrack has been released.
public interface a {
    void a(androidx.media3.exoplayer.audio.l config);
}
