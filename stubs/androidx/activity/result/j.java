// Stand-in for ActivityResultRegistryOwner (androidx activity), R8 name j; served only as an AAR. Only passed through here.
package androidx.activity.result;

public interface j {
}
