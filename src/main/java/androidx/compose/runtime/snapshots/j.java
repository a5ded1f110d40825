/*
 * Final subtype of t with a shared instance held in the static c.
 */
package androidx.compose.runtime.snapshots;

public final class j extends t {
    public static final j c = new j();
}
