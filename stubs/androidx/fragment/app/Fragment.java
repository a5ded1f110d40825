// Stand-in for androidx.fragment.app.Fragment (androidx.fragment AAR): a FragmentManager attaches it,
// runs onCreateView and onViewCreated, and tears it down again.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public class Fragment implements LifecycleOwner, ViewModelStoreOwner {
    private final ViewModelStore viewModelStore = new ViewModelStore();
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private LifecycleRegistry viewLifecycle;
    FragmentManager fragmentManager;
    FragmentActivity activity;
    Context context;
    String tag;
    View view;
    private Bundle arguments;
    private final FragmentManager childFragmentManager = new FragmentManager();

    public Fragment() {
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    public LifecycleOwner getViewLifecycleOwner() {
        if (viewLifecycle == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null");
        }
        // Each call returns a new owner object, unlike AndroidX, which keeps a single owner per
        // view.
        return () -> viewLifecycle;
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public final Context getContext() {
        return context;
    }

    public final Context requireContext() {
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public final FragmentActivity getActivity() {
        return activity;
    }

    public final FragmentActivity requireActivity() {
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public View getView() {
        return view;
    }

    public final View requireView() {
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView()");
        }
        return view;
    }

    public final String getTag() {
        return tag;
    }

    public final boolean isAdded() {
        return fragmentManager != null;
    }

    public final FragmentManager getParentFragmentManager() {
        if (fragmentManager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return fragmentManager;
    }

    public final FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public final FragmentManager getChildFragmentManager() {
        return childFragmentManager;
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public final Bundle requireArguments() {
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        }
        return arguments;
    }

    public final android.content.res.Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return requireContext().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return requireContext().getString(resId, formatArgs);
    }

    public LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(requireContext());
    }

    /** Creates the view and moves the fragment up to resumed. */
    void performCreate(FragmentManager manager, FragmentActivity host, Context hostContext, String fragmentTag, ViewGroup container) {
        fragmentManager = manager;
        activity = host;
        context = hostContext;
        tag = fragmentTag;
        childFragmentManager.host = host;
        childFragmentManager.context = hostContext;
        childFragmentManager.parent = this;
        onAttach(hostContext);
        // Saved state is always null here, while AndroidX passes the restored bundle to onCreate
        // and onCreateView when the fragment is recreated.
        onCreate(null);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        // As in AndroidX, the view's lifecycle owner exists while onCreateView runs and is dropped
        // again when no view comes back.
        viewLifecycle = new LifecycleRegistry(this);
        view = onCreateView(LayoutInflater.from(hostContext), container, null);
        if (view == null) {
            viewLifecycle = null;
        } else {
            viewLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            if (container != null) {
                container.addView(view);
            }
            onViewCreated(view, null);
            // View observers reach RESUMED before onStart runs, while AndroidX advances the view
            // lifecycle after onStart and onResume.
            viewLifecycle.setCurrentState(Lifecycle.State.RESUMED);
        }
        onStart();
        onResume();
        // Fragment observers get ON_START and ON_RESUME together here, after onResume, while
        // AndroidX sends ON_START right after onStart.
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
    }

    /** Moves the fragment down to destroyed and detaches it. */
    void performDestroy() {
        onPause();
        onStop();
        if (view != null) {
            if (viewLifecycle != null) {
                viewLifecycle.setCurrentState(Lifecycle.State.DESTROYED);
            }
            onDestroyView();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view = null;
            viewLifecycle = null;
        }
        // Observers get ON_PAUSE and ON_STOP only here, after onDestroyView, while AndroidX sends
        // them before onPause and onStop.
        lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        onDestroy();
        onDetach();
        fragmentManager = null;
        activity = null;
        context = null;
    }

    /** Starts the sender's activity for a result through the host activity. */
    public void startIntentSenderForResult(android.content.IntentSender intent, int requestCode,
            android.content.Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags,
            android.os.Bundle options) throws android.content.IntentSender.SendIntentException {
        // AndroidX routes this through the fragment manager and delivers the result to the
        // fragment's onActivityResult, while here the host activity gets the call unchanged.
        requireActivity().startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues,
                extraFlags, options);
    }

    /** A result of an activity this fragment started; a fragment overrides it to take the result. */
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
    }
}
