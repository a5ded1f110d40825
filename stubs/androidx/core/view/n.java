// Stand-in for androidx.core.view.MenuProvider (R8 name n).
package androidx.core.view;

public interface n {
}
