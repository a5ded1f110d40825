// Stand-in for androidx.lifecycle.LifecycleRegistry (lifecycle-runtime AAR): keeps the state and sends
// each move to the registered observers.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class LifecycleRegistry extends Lifecycle {
    private State state = State.INITIALIZED;
    private final Map<LifecycleObserver, LifecycleEventObserver> observers = new LinkedHashMap<>();

    private final LifecycleOwner owner;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        LifecycleEventObserver adapted = Lifecycling.lifecycleEventObserver(observer);
        // A new observer gets no catch-up events here; androidx dispatches the events that bring
        // it up to the current state.
        observers.put(observer, adapted);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    public void setCurrentState(State next) {
        while (state != next) {
            Event event = next.compareTo(state) > 0 ? Event.upFrom(state) : Event.downFrom(state);
            if (event == null) {
                return;
            }
            handleLifecycleEvent(event);
        }
    }

    public void handleLifecycleEvent(Event event) {
        state = event.getTargetState();
        for (LifecycleEventObserver observer : new ArrayList<>(observers.values())) {
            observer.onStateChanged(owner, event);
        }
    }
}
