// Stand-in for androidx.fragment.app.FragmentTransaction (androidx.fragment AAR): the recorded add,
// replace and remove operations, run by the FragmentManager on commit and reversed when popped.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
    private static final int ADD = 1;
    private static final int REMOVE = 2;

    private static final class Op {
        final int kind;
        final Fragment fragment;
        final int containerId;
        final String tag;

        Op(int kind, Fragment fragment, int containerId, String tag) {
            this.kind = kind;
            this.fragment = fragment;
            this.containerId = containerId;
            this.tag = tag;
        }
    }

    private final FragmentManager manager;
    private final List<Op> ops = new ArrayList<>();
    boolean addToBackStack;

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        ops.add(new Op(ADD, fragment, containerViewId, tag));
        return this;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        return add(containerViewId, fragment, null);
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        return add(0, fragment, tag);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        for (Fragment existing : new ArrayList<>(manager.added)) {
            android.view.View view = existing.getView();
            if (view != null && view.getParent() instanceof android.view.View
                    && ((android.view.View) view.getParent()).getId() == containerViewId) {
                ops.add(new Op(REMOVE, existing, containerViewId, existing.getTag()));
            }
        }
        return add(containerViewId, fragment, tag);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        return replace(containerViewId, fragment, null);
    }

    public FragmentTransaction remove(Fragment fragment) {
        ops.add(new Op(REMOVE, fragment, 0, fragment.getTag()));
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        addToBackStack = true;
        return this;
    }

    /**
     * Animations are ignored here; androidx plays them on the entering and exiting fragments.
     */
    public FragmentTransaction setCustomAnimations(int enter, int exit) {
        return this;
    }

    public FragmentTransaction setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
        return this;
    }

    public int commit() {
        manager.enqueue(this);
        // Always 0 here; androidx returns the new back-stack entry's identifier after
        // addToBackStack, otherwise a negative number.
        return 0;
    }

    public int commitAllowingStateLoss() {
        return commit();
    }

    public void commitNow() {
        // No check here; androidx commitNow throws IllegalStateException when addToBackStack was
        // called.
        commit();
        manager.executePendingTransactions();
    }

    public void commitNowAllowingStateLoss() {
        commitNow();
    }

    void run() {
        for (Op op : ops) {
            if (op.kind == ADD) {
                manager.addFragment(op.fragment, op.containerId, op.tag);
            } else {
                manager.removeFragment(op.fragment);
            }
        }
    }

    void reverse() {
        for (int i = ops.size() - 1; i >= 0; i--) {
            Op op = ops.get(i);
            if (op.kind == ADD) {
                manager.removeFragment(op.fragment);
            } else {
                manager.addFragment(op.fragment, op.containerId, op.tag);
            }
        }
    }
}
