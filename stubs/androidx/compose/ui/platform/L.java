// Stand-in for compose-ui's accessibility delegate (R8 name androidx.compose.ui.platform.L): the node
// maps, the focused node and the scroll ranges sent with scroll events.
package androidx.compose.ui.platform;

import android.graphics.Rect;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.HashMap;
import java.util.Map;

public class L {
    public final View a_3;
    public int k_2;
    public AccessibilityNodeInfo l_2;
    public final HashMap<Integer, I0.Range> n_2 = new HashMap<>();
    public final HashMap<Integer, I0.Range> o = new HashMap<>();
    public final Map<Integer, J0> nodes = new HashMap<>();
    public final java.util.List<Object> dirtyLayoutNodes = new java.util.ArrayList<>();

    public L(View view) {
        this.a_3 = view;
    }

    /** The virtual view id of a semantics node id. */
    public int w(int semanticsNodeId) {
        return semanticsNodeId;
    }

    public Map<Integer, J0> j() {
        return nodes;
    }

    public Rect b(J0 node) {
        // Always an empty Rect in this stub; Compose returns the node's bounds.
        return new Rect();
    }

    /** Marks a layout node for a semantics update. */
    public void s(Object layoutNode) {
        dirtyLayoutNodes.add(layoutNode);
    }
}
