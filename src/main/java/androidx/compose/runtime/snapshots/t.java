package androidx.compose.runtime.snapshots;

/** The result of applying a snapshot (Compose's SnapshotApplyResult): j is success, i failure. */
public abstract class t {
}
