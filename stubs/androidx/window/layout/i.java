// Stand-in for androidx.window WindowLayoutInfo (R8 name androidx.window.layout.i).
package androidx.window.layout;

/**
 * Carries no display features, unlike WindowLayoutInfo and its getDisplayFeatures list.
 */
public class i {
}
