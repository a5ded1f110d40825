// Stand-in for CreationExtras (androidx lifecycle-viewmodel), R8 name CreationExtras; served only as an AAR. Only passed through here.
package androidx.lifecycle.viewmodel;

public abstract class CreationExtras {
}
