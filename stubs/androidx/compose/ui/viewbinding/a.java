// Stand-in for compose ui-viewbinding's R$id (R8 name androidx.compose.ui.viewbinding.a): the view tag under which
// AndroidViewBinding keeps its binding.
package androidx.compose.ui.viewbinding;

public final class a {
    public static final int binding_reference = com.payu.ui.R.id.binding_reference;

    private a() {
    }
}
