// Stand-in for androidx.activity.result.ActivityResultLauncher (androidx activity AAR): starts the
// contract's intent for a result.
package androidx.activity.result;

import android.os.Bundle;

public abstract class ActivityResultLauncher<I> {
    /**
     * Takes options as a Bundle here; androidx takes ActivityOptionsCompat.
     */
    public abstract void launch(I input, Bundle options);
}
