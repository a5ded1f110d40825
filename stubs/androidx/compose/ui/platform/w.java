// Stand-in for compose-ui AndroidComposeView (R8 name androidx.compose.ui.platform.w): the handler of the
// hosted Android views with the maps between layout nodes and holders.
package androidx.compose.ui.platform;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.HashMap;

public class w extends FrameLayout {
    private final ViewsHandler viewsHandler;
    public Object placementScope;

    public w(Context context) {
        super(context);
        // Created and added eagerly here; the real view creates and adds its views handler on
        // first request.
        viewsHandler = new ViewsHandler(context);
        addView(viewsHandler);
    }

    public ViewsHandler getAndroidViewsHandler$ui_release() {
        return viewsHandler;
    }

    public Object getPlacementScope() {
        return placementScope;
    }

    public static class ViewsHandler extends FrameLayout {
        private final HashMap<androidx.compose.ui.node.F, androidx.compose.ui.viewinterop.o> layoutNodeToHolder = new HashMap<>();
        private final HashMap<androidx.compose.ui.viewinterop.o, androidx.compose.ui.node.F> holderToLayoutNode = new HashMap<>();

        public ViewsHandler(Context context) {
            super(context);
        }

        public HashMap<androidx.compose.ui.node.F, androidx.compose.ui.viewinterop.o> getLayoutNodeToHolder() {
            return layoutNodeToHolder;
        }

        public HashMap<androidx.compose.ui.viewinterop.o, androidx.compose.ui.node.F> getHolderToLayoutNode() {
            return holderToLayoutNode;
        }
    }
}
