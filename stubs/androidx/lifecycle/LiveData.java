// Stand-in for androidx.lifecycle.LiveData (lifecycle-livedata-core AAR): holds a value and delivers
// every new value to its observers; an owner's observer is dropped when the owner is destroyed.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LiveData<T> {
    private static final Object NOT_SET = new Object();
    private Object data = NOT_SET;
    private int version = 0;
    private final Map<Observer<? super T>, LifecycleOwner> observers = new LinkedHashMap<>();
    private final Map<Observer<? super T>, Integer> lastVersion = new LinkedHashMap<>();

    public LiveData() {
    }

    public LiveData(T value) {
        data = value;
        version = 1;
    }

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        observers.put(observer, owner);
        lastVersion.put(observer, 0);
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                removeObserver(observer);
            }
        });
        // Delivered whatever the owner's state; androidx delivers only while the owner is at least
        // STARTED.
        dispatch(observer);
    }

    public void observeForever(Observer<? super T> observer) {
        observers.put(observer, null);
        lastVersion.put(observer, 0);
        dispatch(observer);
    }

    public void removeObserver(Observer<? super T> observer) {
        observers.remove(observer);
        lastVersion.remove(observer);
    }

    public void removeObservers(LifecycleOwner owner) {
        for (Observer<? super T> observer : new ArrayList<>(observers.keySet())) {
            if (observers.get(observer) == owner) {
                removeObserver(observer);
            }
        }
    }

    public boolean hasObservers() {
        return !observers.isEmpty();
    }

    protected void setValue(T value) {
        data = value;
        version++;
        for (Observer<? super T> observer : new ArrayList<>(observers.keySet())) {
            dispatch(observer);
        }
    }

    protected void postValue(T value) {
        // Sets and delivers at once on the calling thread; androidx posts the value to the main
        // thread, and only the last of several pending posts is delivered.
        setValue(value);
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        return data == NOT_SET ? null : (T) data;
    }

    @SuppressWarnings("unchecked")
    private void dispatch(Observer<? super T> observer) {
        Integer seen = lastVersion.get(observer);
        if (data == NOT_SET || seen == null || seen >= version) {
            return;
        }
        lastVersion.put(observer, version);
        observer.onChanged((T) data);
    }
}
