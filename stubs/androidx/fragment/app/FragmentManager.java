// Stand-in for androidx.fragment.app.FragmentManager (androidx.fragment AAR): runs committed (posted)
// transactions, adding a fragment runs its onCreateView and onViewCreated, and keeps a back stack.
package androidx.fragment.app;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    FragmentActivity host;
    Context context;
    // For a fragment's child manager: the fragment whose view holds the child containers.
    Fragment parent;
    final List<Fragment> added = new ArrayList<>();
    private final List<FragmentTransaction> pending = new ArrayList<>();
    private final List<FragmentTransaction> backStack = new ArrayList<>();

    public FragmentManager() {
    }

    FragmentManager(FragmentActivity host) {
        this.host = host;
        this.context = host;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public Fragment findFragmentByTag(String tag) {
        for (int i = added.size() - 1; i >= 0; i--) {
            Fragment fragment = added.get(i);
            if (tag != null && tag.equals(fragment.getTag())) {
                return fragment;
            }
        }
        return null;
    }

    public Fragment findFragmentById(int id) {
        for (int i = added.size() - 1; i >= 0; i--) {
            Fragment fragment = added.get(i);
            View view = fragment.getView();
            // Matches only through the parent of an added fragment's view; androidx also finds a
            // fragment by the container id it was added with, with or without a view.
            if (view != null && view.getParent() instanceof View && ((View) view.getParent()).getId() == id) {
                return fragment;
            }
        }
        return null;
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(added);
    }

    public int getBackStackEntryCount() {
        return backStack.size();
    }

    public void popBackStack() {
        if (backStack.isEmpty()) {
            return;
        }
        // The pop runs at once here; in androidx popBackStack is queued like a commit, and only
        // popBackStackImmediate runs it at once.
        FragmentTransaction last = backStack.remove(backStack.size() - 1);
        last.reverse();
    }

    public boolean popBackStackImmediate() {
        if (backStack.isEmpty()) {
            return false;
        }
        popBackStack();
        return true;
    }

    public boolean executePendingTransactions() {
        boolean any = !pending.isEmpty();
        while (!pending.isEmpty()) {
            FragmentTransaction transaction = pending.remove(0);
            transaction.run();
            if (transaction.addToBackStack) {
                backStack.add(transaction);
            }
        }
        return any;
    }

    // As in androidx, a commit runs on the main thread's next turn; commitNow and
    // executePendingTransactions run it at once.
    void enqueue(FragmentTransaction transaction) {
        pending.add(transaction);
        new android.os.Handler(android.os.Looper.getMainLooper()).post(this::executePendingTransactions);
    }

    void addFragment(Fragment fragment, int containerId, String tag) {
        ViewGroup container = null;
        if (containerId != 0 && parent != null && parent.getView() != null) {
            container = parent.getView().findViewById(containerId);
        } else if (containerId != 0 && host != null) {
            container = host.findViewById(containerId);
        }
        added.add(fragment);
        fragment.performCreate(this, host, context, tag, container);
    }

    void removeFragment(Fragment fragment) {
        if (added.remove(fragment)) {
            fragment.performDestroy();
        }
    }
}
