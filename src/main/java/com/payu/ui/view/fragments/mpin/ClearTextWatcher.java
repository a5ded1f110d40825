/*
 * Text watcher for the fields of a SetMPinBottomSheet: on every text change it empties and hides
 * one error label of that sheet, then asks the sheet to re-validate its inputs. The mode fixed at
 * construction picks the label, so one class serves several fields: 0 is the OTP error, 1 the
 * set-MPIN error, and any other value the re-enter-MPIN error.
 */
package com.payu.ui.view.fragments.mpin;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

public final class ClearTextWatcher implements TextWatcher {
    /**
     * Chooses the branch in onTextChanged; a value such as 5 falls to the default branch and
     * clears reEnterMpinError.
     */
    public final int mode;
    public final SetMPinBottomSheet target;

    public ClearTextWatcher(SetMPinBottomSheet target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    private void hookBeforeEdit(int n, int n2, int n3, CharSequence charSequence) {
    }

    private void hookAfterEdit(Editable editable) {
    }

    private void hookEditReset(Editable editable) {
    }

    private void hookEditUpdate(Editable editable) {
    }

    private void hookEditCommit(int n, int n2, int n3, CharSequence charSequence) {
    }

    private void hookEditProgress(int n, int n2, int n3, CharSequence charSequence) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (mode) {
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
        switch (mode) {
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {

        // Runs on each keystroke, so an error shown for a field disappears as soon as that field
        // is edited.
        switch (mode) {
            case 0: {
                SetMPinBottomSheet sheet = this.target;
                TextView errorView = this.target.otpError;
                // Each label field may be null, so every use is null-checked; the field is read
                // again before hiding rather than reusing the local.
                if (errorView != null) {
                    errorView.setText("");
                }

                errorView = this.target.otpError;
                if (errorView != null) {
                    errorView.setVisibility(View.GONE);
                }

                // Validation runs even when the label is null, so the sheet's input state is
                // refreshed whichever views exist.
                SetMPinBottomSheet.validateInputs(sheet);
                return;
            }
            case 1: {
                SetMPinBottomSheet sheet = this.target;
                TextView errorView = this.target.setMpinError;
                if (errorView != null) {
                    errorView.setText("");
                }

                errorView = this.target.setMpinError;
                if (errorView != null) {
                    errorView.setVisibility(View.GONE);
                }

                SetMPinBottomSheet.validateInputs(sheet);
                return;
            }
            default: {
                SetMPinBottomSheet sheet = this.target;
                TextView errorView = this.target.reEnterMpinError;
                if (errorView != null) {
                    errorView.setText("");
                }

                errorView = this.target.reEnterMpinError;
                if (errorView != null) {
                    errorView.setVisibility(View.GONE);
                }

                SetMPinBottomSheet.validateInputs(sheet);
            }
        }

    }
}
