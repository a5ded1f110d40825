package androidx.compose.runtime;

import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;

import java.util.Comparator;
import java.util.Locale;

/**
 * Comparator that R8 moved here; a picks the ordering. 21: the Cashfree net banking sheet's
 * banks, alphabetically by their display name, ignoring case.
 */
public final class q implements Comparator<Object> {
    public final int a;

    public q(int kind) {
        this.a = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        // A null display name sorts as empty, so such banks come first.
        String firstName = ((PaymentOption) first).getDisplay();
        String secondName = ((PaymentOption) second).getDisplay();
        // Names equal apart from case compare as 0, so a stable sort keeps their order.
        return (firstName == null ? "" : firstName.toLowerCase(Locale.ROOT))
                .compareTo(secondName == null ? "" : secondName.toLowerCase(Locale.ROOT));
    }
}
