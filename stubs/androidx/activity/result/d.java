// Stand-in for ActivityResultLauncher (androidx activity), R8 name d; served only as an AAR. Only passed through here.
package androidx.activity.result;

public abstract class d {
}
