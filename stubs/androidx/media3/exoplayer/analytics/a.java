// Stand-in for media3 AnalyticsListener.EventTime (R8 name ...analytics.a).
package androidx.media3.exoplayer.analytics;

public class a {
}
