// Stand-in for androidx.constraintlayout.widget.Group (constraintlayout AAR): a helper view whose
// visibility is applied to the views it references (ids set with setReferencedIds) in its parent.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class Group extends View {
    private int[] referencedIds = new int[0];

    public Group(Context context) {
        super(context);
    }

    public Group(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setReferencedIds(int[] ids) {
        referencedIds = ids.clone();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            for (int id : referencedIds) {
                View view = parent.findViewById(id);
                if (view != null) {
                    view.setVisibility(visibility);
                }
            }
        }
    }
}
