// Stand-in for compose-ui-text ImmutableBool (R8 name androidx.compose.ui.text.platform.j): a State that never changes.
package androidx.compose.ui.text.platform;

import androidx.compose.runtime.State;

public class j implements State<Boolean> {
    private final boolean value;

    public j(boolean value) {
        this.value = value;
    }

    @Override
    public Boolean getValue() {
        return value;
    }
}
