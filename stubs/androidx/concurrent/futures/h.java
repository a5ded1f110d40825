// Stand-in for androidx.concurrent.futures.AbstractResolvableFuture (R8 name h): a future set once,
// g_2 the sentinel for a null value, f the atomic helper (i = compare-and-set of the value), c(f) completes.
package androidx.concurrent.futures;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public abstract class h<V> implements Future<V> {
    public static final Object g_2 = new Object();
    public static final AtomicHelper f = new AtomicHelper();

    final AtomicReference<Object> value = new AtomicReference<>();
    private final CountDownLatch done = new CountDownLatch(1);

    /** The compare-and-set of a future's value. */
    public static final class AtomicHelper {
        public boolean i(h future, Object expect, Object update) {
            return future.value.compareAndSet(expect, update);
        }
    }

    private static final class Failure {
        final Throwable cause;

        Failure(Throwable cause) {
            this.cause = cause;
        }
    }

    /** Releases the threads waiting on the future. */
    public static void c(h future) {
        // Here completing only opens the latch; the real complete also runs added listeners and
        // afterDone.
        future.done.countDown();
    }

    /**
     * A null throwable is stored as is here; the real class rejects it with a
     * NullPointerException.
     */
    protected boolean setException(Throwable throwable) {
        if (f.i(this, null, new Failure(throwable))) {
            c(this);
            return true;
        }
        return false;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        if (f.i(this, null, new Failure(new CancellationException()))) {
            c(this);
            return true;
        }
        return false;
    }

    @Override
    public boolean isCancelled() {
        Object v = value.get();
        return v instanceof Failure && ((Failure) v).cause instanceof CancellationException;
    }

    @Override
    public boolean isDone() {
        return value.get() != null;
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        done.await();
        return resolve();
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!done.await(timeout, unit)) {
            throw new TimeoutException();
        }
        return resolve();
    }

    @SuppressWarnings("unchecked")
    private V resolve() throws ExecutionException {
        Object v = value.get();
        if (v instanceof Failure) {
            Throwable cause = ((Failure) v).cause;
            if (cause instanceof CancellationException) {
                throw (CancellationException) cause;
            }
            throw new ExecutionException(cause);
        }
        return v == g_2 ? null : (V) v;
    }
}
