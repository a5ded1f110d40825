package androidx.compose.runtime.snapshots;

/** A state object whose records a snapshot can take (Compose's StateObject). */
public interface B {
}
