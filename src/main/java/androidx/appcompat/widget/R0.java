package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextWatcher;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.cashfree.pg.ui.hidden.checkout.dialog.NetBankingBottomSheetDialog;
import com.cashfree.pg.ui.hidden.checkout.dialog.PaymentOptionAdapter;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.PayLaterSection;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.UpiSection;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.UpiTag;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.WalletSection;

import java.util.Locale;

/**
 * Text watcher of the Cashfree checkout's input fields (R8 moved it here); b picks the field:
 * 1 the bank search of the net banking sheet, 2 the pay-later phone, 3 the UPI id, 4 the wallet
 * phone. a is the sheet or section that owns the field.
 */
public final class R0 implements TextWatcher {
    public final Object a;
    public final int b;

    public R0(Object owner, int kind) {
        this.a = owner;
        this.b = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String text = editable.toString();
        switch (b) {
            case 1: {
                // The sheet lists the banks whose name holds the query, in their original order.
                NetBankingBottomSheetDialog sheet = (NetBankingBottomSheetDialog) a;
                PaymentOptionAdapter adapter = sheet.bankAdapter;
                // Trimming and Locale.ROOT keep matching independent of stray spaces and the
                // device's language.
                String query = text.trim().toLowerCase(Locale.ROOT);
                // sheet.bankNames must be a separate list from adapter.options, or this clear
                // would empty the source too.
                adapter.options.clear();
                for (Object bank : sheet.bankNames) {
                    String name = ((PaymentOption) bank).getDisplay();
                    // An empty query lists every bank; a bank with no display name appears only
                    // then.
                    if (query.isEmpty() || (name != null && name.toLowerCase(Locale.ROOT).contains(query))) {
                        adapter.options.add(bank);
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            }
            case 2: {
                // Pay needs a chosen provider (the pay button's tag) and a ten digit phone.
                PayLaterSection section = (PayLaterSection) a;
                // Any earlier error on the field goes away as the payer types.
                section.phoneLayout.setErrorEnabled(false);
                // Length counts the raw text, so "98765 4321" is ten characters too; nine or
                // eleven disables pay.
                section.payButton.setEnabled(section.payButton.getTag() != null && text.length() == 10);
                break;
            }
            case 3: {
                // Typing an id makes the pay button a collect request for it; the id is checked
                // when pay is tapped.
                UpiSection section = (UpiSection) a;
                section.vpaLayout.setErrorEnabled(false);
                // The tag is replaced on every keystroke, so it holds the id as currently typed,
                // trimmed.
                section.payButton.setTag(new UpiTag(PaymentMode.UPI_COLLECT, text.trim(), null, null));
                // An id of only spaces disables pay.
                section.payButton.setEnabled(!text.trim().isEmpty());
                break;
            }
            // Every kind other than 1 to 3 is handled as the wallet phone, under the same
            // ten-character rule.
            default: {
                WalletSection section = (WalletSection) a;
                section.phoneLayout.setErrorEnabled(false);
                section.payButton.setEnabled(section.payButton.getTag() != null && text.length() == 10);
                break;
            }
        }
    }
}
