/*
 * Empty final subtype of t that adds no state or behaviour.
 */
package androidx.compose.runtime.snapshots;

public final class i extends t {}
