// Stand-in for androidx.lifecycle.ViewModelProvider (lifecycle-viewmodel AAR): returns the owner's view
// model of a class, creating it once (an AndroidViewModel gets the owner's application).
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;

public class ViewModelProvider {
    public interface Factory {
        <T extends ViewModel> T create(Class<T> modelClass);
    }

    private final ViewModelStore store;
    private final Factory factory;

    public ViewModelProvider(ViewModelStoreOwner owner) {
        this(owner, defaultFactory(owner));
    }

    public ViewModelProvider(ViewModelStoreOwner owner, Factory factory) {
        this.store = owner.getViewModelStore();
        this.factory = factory;
    }

    private static Factory defaultFactory(ViewModelStoreOwner owner) {
        Application application = null;
        if (owner instanceof Activity) {
            application = ((Activity) owner).getApplication();
        } else if (owner instanceof androidx.fragment.app.Fragment
                && ((androidx.fragment.app.Fragment) owner).getActivity() != null) {
            application = ((androidx.fragment.app.Fragment) owner).getActivity().getApplication();
        }
        final Application app = application;
        return new Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                try {
                    if (AndroidViewModel.class.isAssignableFrom(modelClass)) {
                        return modelClass.getConstructor(Application.class).newInstance(app);
                    }
                    return modelClass.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                }
            }
        };
    }

    public <T extends ViewModel> T get(Class<T> modelClass) {
        // A class with no canonical name gives a key ending in null here; androidx throws
        // IllegalArgumentException for local and anonymous classes.
        return get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelClass.getCanonicalName(), modelClass);
    }

    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T get(String key, Class<T> modelClass) {
        ViewModel existing = store.get(key);
        if (modelClass.isInstance(existing)) {
            return (T) existing;
        }
        T created = factory.create(modelClass);
        store.put(key, created);
        return created;
    }
}
