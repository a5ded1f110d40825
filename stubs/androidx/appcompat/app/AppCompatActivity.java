// Stand-in for androidx.appcompat.app.AppCompatActivity (appcompat AAR): a FragmentActivity with a
// support action bar over a Toolbar, a back-press dispatcher and activity-result launchers.
package androidx.appcompat.app;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import java.util.Map;

public class AppCompatActivity extends FragmentActivity {
    private ActionBar supportActionBar;
    private final OnBackPressedDispatcher onBackPressedDispatcher = new OnBackPressedDispatcher(super::onBackPressed);
    private final Map<Integer, ResultHandler> resultHandlers = new HashMap<>();
    private int nextRequestCode = 0x10;

    private interface ResultHandler {
        void onResult(int resultCode, Intent data);
    }

    public void setSupportActionBar(Toolbar toolbar) {
        supportActionBar = toolbar == null ? null : new ActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        return supportActionBar;
    }

    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return onBackPressedDispatcher;
    }

    @Override
    public void onBackPressed() {
        onBackPressedDispatcher.onBackPressed();
    }

    /**
     * androidx throws when an activity registers after it has started and picks request codes at
     * random. This stub registers at any time and numbers request codes upward from 0x10.
     */
    public <I, O> ActivityResultLauncher<I> registerForActivityResult(ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        final int requestCode = nextRequestCode++;
        resultHandlers.put(requestCode, (resultCode, data) -> callback.onActivityResult(contract.parseResult(resultCode, data)));
        return new ActivityResultLauncher<I>() {
            @Override
            public void launch(I input, Bundle options) {
                startActivityForResult(contract.createIntent(AppCompatActivity.this, input), requestCode, options);
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ResultHandler handler = resultHandlers.get(requestCode);
        if (handler != null) {
            handler.onResult(resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
