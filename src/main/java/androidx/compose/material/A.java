package androidx.compose.material;

/**
 * Crash logger's event record (R8 moved it here): a_3 contexts, b event id, c_2 exceptions,
 * d_2 level, e_2 platform, f release, g SDK info, h threads, i timestamp, j user, k tags,
 * l source SDK, m proguard uuid.
 */
public final class A {
    /**
     * Every field is untyped and starts null; nothing here checks that writers set what readers
     * expect.
     */
    public Object a_3;
    public Object b;
    public Object c_2;
    public Object d_2;
    public Object e_2;
    public Object f;
    public Object g;
    public Object h;
    public Object i;
    public Object j;
    public Object k;
    public Object l;
    public Object m;

    // Compose-material swipe settling reads the same R8 name (core.g tag 6): the velocity for a target,
    // the animation target (h) and the current value (g).
    public androidx.compose.material.x.Velocity velocity;
    public Object animationTarget;
    public Object currentValue;

    /**
     * Returns null until velocity is assigned.
     */
    public androidx.compose.material.x.Velocity d() {
        return velocity;
    }

    public void h(Object target) {
        this.animationTarget = target;
    }

    public void g(Object value) {
        this.currentValue = value;
    }
}
