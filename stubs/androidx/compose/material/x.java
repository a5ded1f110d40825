// Stand-in for compose-material's swipeable animation spec holder (R8 name androidx.compose.material.x):
// a its owner, whose k and l are the velocity and offset float states.
package androidx.compose.material;

public class x {
    public Owner a;

    public static class Owner {
        public Object k;
        public Object l;
    }

    /** Reads the settle velocity for a target value. */
    public interface Velocity {
        float d(Object target);
    }
}
