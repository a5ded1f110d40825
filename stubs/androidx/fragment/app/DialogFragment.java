// Stand-in for androidx.fragment.app.DialogFragment (androidx.fragment AAR): show() adds it to the
// manager, which creates the dialog, puts the fragment's view in it and shows it; dismiss() closes the
// dialog and removes the fragment.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

public class DialogFragment extends Fragment {
    private Dialog dialog;
    private boolean cancelable = true;
    private int theme = 0;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext(), getTheme());
    }

    public int getTheme() {
        return theme;
    }

    /**
     * The style argument is ignored, while AndroidX applies its no-title, no-frame and no-input
     * styles.
     */
    public void setStyle(int style, int theme) {
        this.theme = theme;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public final Dialog requireDialog() {
        if (dialog == null) {
            throw new IllegalStateException("DialogFragment " + this + " does not have a Dialog.");
        }
        return dialog;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public void show(FragmentManager manager, String tag) {
        manager.beginTransaction().add(this, tag).commit();
    }

    public void dismiss() {
        FragmentManager manager = getFragmentManager();
        if (manager != null) {
            manager.beginTransaction().remove(this).commit();
        } else if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void dismissAllowingStateLoss() {
        dismiss();
    }

    /**
     * This is empty, while AndroidX removes the fragment here when the user closes the dialog.
     */
    public void onDismiss(android.content.DialogInterface dialogInterface) {
    }

    public void onCancel(android.content.DialogInterface dialogInterface) {
    }

    @Override
    void performCreate(FragmentManager manager, FragmentActivity host, Context hostContext, String fragmentTag, android.view.ViewGroup container) {
        super.performCreate(manager, host, hostContext, fragmentTag, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog == null) {
            // The dialog is made only here, so getDialog() is null in onCreateView and
            // onViewCreated, unlike AndroidX.
            dialog = onCreateDialog(null);
            dialog.setCancelable(cancelable);
            if (getView() != null) {
                dialog.setContentView(getView());
            }
            dialog.setOnCancelListener(this::onCancel);
            dialog.setOnDismissListener(this::onDismiss);
            dialog.show();
        }
    }

    @Override
    void performDestroy() {
        if (dialog != null) {
            Dialog closing = dialog;
            dialog = null;
            closing.dismiss();
        }
        super.performDestroy();
    }
}
