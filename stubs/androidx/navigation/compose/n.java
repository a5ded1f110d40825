// Stand-in for navigation-compose's ComposeNavigator (R8 name androidx.navigation.compose.n): the back stack
// it shows; popBackStack removes an entry and all above it (saveState: whether their state is kept).
package androidx.navigation.compose;

import java.util.ArrayList;
import java.util.List;

public class n {
    public final List<androidx.navigation.n> backStack = new ArrayList<>();

    public void popBackStack(androidx.navigation.n entry, boolean saveState) {
        int index = backStack.indexOf(entry);
        if (index < 0) {
            return;
        }
        while (backStack.size() > index) {
            backStack.remove(backStack.size() - 1);
        }
    }
}
