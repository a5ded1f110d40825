package androidx.compose.runtime.snapshots;

import kotlin.jvm.functions.Function1;

/**
 * A read-only snapshot (Compose's ReadonlySnapshot): it sees the state as of its id, reports reads to its observer
 * and refuses writes; nested read-only snapshots share its id and keep it alive until the last is released.
 */
public final class f extends h {

    private final Function1 readObserver;

    /**
     * Starts at 1 for the snapshot's own hold, which c() drops; each nested snapshot adds one.
     */
    private int nestedCount = 1;

    private f parent;

    public f(int id, m invalid, Function1 readObserver) {
        super(id, invalid);
        this.readObserver = readObserver;
    }

    /** Disposes the snapshot once: it drops its own hold and is released when no nested one holds it. */
    @Override
    public void c() {
        // The c_2 flag makes a second dispose a no-op, so the own hold is never dropped twice.
        if (!this.c_2) {
            this.c_2 = true;
            l();
        }
    }

    /** A nested snapshot began: it holds this one. */
    @Override
    public void k() {
        nestedCount++;
    }

    /** A hold ended; the last one closes the snapshot and releases its pinning. */
    @Override
    public void l() {
        nestedCount--;
        if (nestedCount == 0) {
            // A released nested snapshot drops its hold on its parent; only the outermost one
            // calls a().
            if (parent != null) {
                parent.l();
            } else {
                a();
            }
        }
    }

    @Override
    public Function1 f() {
        return readObserver;
    }

    /** Read-only: there is no write observer. */
    @Override
    public Function1 i() {
        return null;
    }

    /** Read-only: nothing written, so nothing to apply. */
    @Override
    public boolean g() {
        return false;
    }

    @Override
    public void n(B record) {
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    /** A nested read-only snapshot with the same id, whose reads go to both observers. */
    @Override
    public h t(Function1 observer) {
        if (this.c_2) {
            throw new IllegalStateException("Cannot use a disposed snapshot");
        }
        Function1 parentObserver = readObserver;
        // With one observer missing, the other is used as is; with both, the new one runs before
        // the parent's.
        Function1 merged = observer == null ? parentObserver : parentObserver == null ? observer : state -> {
            observer.invoke(state);
            parentObserver.invoke(state);
            return kotlin.Unit.INSTANCE;
        };
        // The hold is taken before the nested snapshot exists, so the parent stays open until the
        // nested one is released.
        k();
        // The same id and invalid set make the nested snapshot see exactly the state the parent
        // sees.
        f nested = new f(d(), e(), merged);
        nested.parent = this;
        return nested;
    }

    /** Objects created in a read-only snapshot need no notice. */
    @Override
    public void m() {
    }
}
