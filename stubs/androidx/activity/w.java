// Stand-in for androidx.activity's OnBackPressedCallback adapter (R8 name androidx.activity.w) handed to back handlers.
package androidx.activity;

public class w {
    public boolean enabled = true;
}
