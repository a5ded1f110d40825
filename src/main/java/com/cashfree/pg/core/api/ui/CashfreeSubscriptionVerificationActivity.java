/*
 * Hosts a CFWebView that runs subscription payment authentication and reports the result through
 * CFSubscriptionCallbackUtil. A JavaScript bridge registered as "Android" delivers responses:
 * onResponseReceived stores the response and sends it as verify at once, while
 * onSubscriptionStatus only stores it. Back presses and the toolbar home button open an exit
 * confirmation. Confirming sends the stored response as verify, or a cancellation failure when no
 * response has arrived. The persisted theme colors the toolbar, loader and status bar, and on API
 * 35 and above system-bar insets are applied by hand.
 */
package com.cashfree.pg.core.api.ui;

import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.cashfree.pg.base.logger.Logger;
import com.cashfree.pg.core.R;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.subscription.CFSubscriptionElementPaymentJSInterfaceImpl;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.api.utils.CFSubscriptionCallbackUtil;
import com.cashfree.pg.core.api.utils.CFSubscriptionResponse;
import com.cashfree.pg.core.api.utils.CFUtil;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.google.android.material.appbar.MaterialToolbar;

public class CashfreeSubscriptionVerificationActivity extends AppCompatActivity {

  private FrameLayout loaderView;
  private CFWebView cfWebView;
  private MaterialToolbar toolbar;
  private AlertDialog exitDialog;
  private CFSubscriptionElementPaymentJSInterfaceImpl paymentJSInterface;
  /**
   * Latest response from the bridge; the exit dialog uses it to choose between verify and
   * cancellation.
   */
  private CFSubscriptionResponse subscriptionResponse;

  private final String TAG = "CashfreeSubscriptionVerificationActivity";

  private final CFPersistence cfPersistence = CFPersistence.getInstance();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    applyEdgeToEdgeInsets();
    setContentView(R.layout.activity_cf_subscription_verification);

    initView();
    handleToolbar();
    handleTheme();
    handleWebViewCallback();
    addBackPressDispatcher();
    // Runs last so the bridge, loader callback and back handling are in place before the page
    // loads.
    cfWebView.authenticatePayment();
  }

  private void handleToolbar() {
    if (toolbar != null) {
      setSupportActionBar(toolbar);
      if (getSupportActionBar() != null) {
        getSupportActionBar().q(true);
        getSupportActionBar().w("");
      }
    }
  }

  private void handleTheme() {

    CFTheme cfTheme = cfPersistence.getTheme();
    if (cfTheme != null) {
      setTheme(toolbar, cfTheme);
    }

  }

  private void initView() {

    toolbar = findViewById(R.id.cf_subscription_toolbar);
    loaderView = findViewById(R.id.cf_subscription_loader);
    cfWebView = findViewById(R.id.cf_subscription_web_view);

    // The loader starts visible and is hidden by onLoadFinished; onLoad shows it again for each
    // new load.
    loaderView.setVisibility(View.VISIBLE);

    initAndSetPaymentJsBridge();


  }

  private void handleWebViewCallback() {
    cfWebView.setWebViewCallback(new WebViewCallback() {
      @Override
      public void onLoad() {
        if (loaderView != null) {
          loaderView.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void onLoadFinished() {
        if (loaderView != null) {
          loaderView.setVisibility(View.GONE);
        }
      }

    });
  }

  private void initAndSetPaymentJsBridge() {

    paymentJSInterface = new CFSubscriptionElementPaymentJSInterfaceImpl(new CFSubscriptionElementPaymentJSInterfaceImpl.CFSubscriptionInterface() {
      @Override
      public void onResponseReceived(CFSubscriptionResponse subscriptionResponse) {
        CashfreeSubscriptionVerificationActivity.this.subscriptionResponse = subscriptionResponse;
        checkAndTriggerCallback(subscriptionResponse);
      }

      @Override
      public void onSubscriptionStatus(CFSubscriptionResponse subscriptionVerificationResponse) {
        CashfreeSubscriptionVerificationActivity.this.subscriptionResponse = subscriptionVerificationResponse;
      }
    });

    // Added before authenticatePayment loads the page, because a WebView exposes an added
    // interface only to pages loaded after the call.
    cfWebView.addJavascriptInterface(paymentJSInterface, "Android");
  }

  private void checkAndTriggerCallback(CFSubscriptionResponse subscriptionResponse) {
    // A null response sends nothing and leaves the activity open.
    if (subscriptionResponse != null) {
      onVerifyPayment(subscriptionResponse);
    }
  }

  private void onVerifyPayment(CFSubscriptionResponse response) {
    CFSubscriptionCallbackUtil.sendOnVerify(response);
    cfPersistence.setPaymentInitiated(false);
    finish();
  }

  private void setTheme(MaterialToolbar toolbar, CFTheme cfTheme) {

    // This background color tints the progress bar with MULTIPLY, the enabled toolbar state and
    // the status bar.
    int navigationBarBackgroundColor = Color.parseColor(cfTheme.getNavigationBarBackgroundColor());

    ProgressBar progressBar = findViewById(R.id.cf_subscription_progress_bar);
    progressBar.getIndeterminateDrawable().setColorFilter(navigationBarBackgroundColor, PorterDuff.Mode.MULTIPLY);

    // The enabled toolbar gets the theme background and the disabled one falls back to white; the
    // minus sign marks the state as absent.
    int[][] states = new int[][]{
      new int[]{android.R.attr.state_enabled}, // enabled
      new int[]{-android.R.attr.state_enabled} // disabled
    };

    int[] colors = new int[]{
      navigationBarBackgroundColor,
      Color.WHITE
    };

    ColorStateList colorStateList = new ColorStateList(states, colors);
    ViewCompat.setBackgroundTintList(toolbar, colorStateList);

    int navigationBarTextColor = Color.parseColor(cfTheme.getNavigationBarTextColor());

    TextView toolbarTitle = findViewById(R.id.tv_toolbar_title);
    toolbarTitle.setTextColor(navigationBarTextColor);
    toolbar.setTitleTextColor(navigationBarTextColor);

    if (toolbar.getNavigationIcon() != null) {
      toolbar.getNavigationIcon().setTint(navigationBarTextColor);
    }

    setStatusBarColor(navigationBarBackgroundColor);

  }

  private void setStatusBarColor(int statusBarColor) {
    Window window = getWindow();
    if (window == null) return;

    applyStatusBarColor(window, statusBarColor);
  }

  private void applyStatusBarColor(Window window, int statusBarColor) {
    // From API 35 the color is drawn by a view added to the decor whenever insets are dispatched,
    // sized to the status-bar inset; below that, the window's status-bar color is set directly.
    if (Build.VERSION.SDK_INT >= 35) {
      try {
        View decor = window.getDecorView();
        ViewCompat.setOnApplyWindowInsetsListener(decor, (v, insets) -> {
          Insets statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
          int top = statusBars.top;
          applyInsets(v, top, statusBarColor, decor, insets);
          // Insets are returned unconsumed so the rest of the hierarchy still receives them.
          return insets;
        });
      } catch (Exception e) {
        Logger.getInstance().logError("cashfree_subscription", e.getMessage());
      }
    } else {
      window.setStatusBarColor(statusBarColor);
    }
  }

  private void applyEdgeToEdgeInsets() {
    if (Build.VERSION.SDK_INT >= 35) {
      try {
        View content = findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(content, (v, insets) -> {
          // The mask combines system bars, IME and display cutout, and getInsets returns the
          // largest inset per side among them. For example, a 48px navigation bar and an 800px
          // keyboard give a bottom padding of 800px, which keeps the content above the keyboard.
          Insets systemBarsInsets =
            insets.getInsets(WindowInsetsCompat.Type.systemBars()
              | WindowInsetsCompat.Type.ime()
              | WindowInsetsCompat.Type.displayCutout());

          v.setPadding(systemBarsInsets.left, systemBarsInsets.top,
            systemBarsInsets.right, systemBarsInsets.bottom);

          return insets;
        });
      } catch (Exception e) {
        Logger.getInstance().logError(TAG, e.getMessage());
      }
    }
  }

  private void applyInsets(View v, int statusBarHeight, int statusBarColor, View decor, WindowInsetsCompat insets) {
    // The strip spans the full width and is as tall as the status-bar inset, for example 72px tall
    // for a 72px inset; it is added only when v is a ViewGroup.
    View statusBarView = new View(this);
    if (v instanceof ViewGroup) {
      ((ViewGroup) v).addView(statusBarView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight));
    }

    statusBarView.setBackgroundColor(statusBarColor);

    statusBarView.getLayoutParams().height = statusBarHeight;
    statusBarView.requestLayout();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // The stored response is dropped and the bridge's callback removed once the activity is
    // destroyed.
    subscriptionResponse = null;

    if (paymentJSInterface != null) {
      paymentJSInterface.removeCallback();
      paymentJSInterface = null;
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      // onBackPressed goes through the OnBackPressedDispatcher, so the toolbar home button also
      // reaches the exit dialog.
      onBackPressed();
    }
    return super.onOptionsItemSelected(item);
  }

  private void createExitDialog() {
    // A fresh dialog is built on every show; "No" has no listener and only dismisses.
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle("Exiting subscription payment");
    builder.setMessage("Are you sure you want to exit payment?");
    builder.setPositiveButton("Yes", (dialogInterface, i) -> onExitDialogClick(dialogInterface, i));

    String message = "No";
    builder.setNegativeButton(message, null);

    exitDialog = builder.create();
  }

  private void addBackPressDispatcher() {
    // The enabled callback replaces the default back handling, so back never finishes the activity
    // directly.
    getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
      @Override
      public void handleOnBackPressed() {
        showExitDialog();
      }
    });
  }

  @Override
  public void onStop() {
    super.onStop();
    // A dialog left open across onStop is dismissed, so returning shows the page without it.
    hideExitDialog();
  }

  private void hideExitDialog() {
    if (exitDialog != null && exitDialog.isShowing()) {
      exitDialog.dismiss();
    }
  }

  private void showExitDialog() {

    createExitDialog();

    // Showing a dialog on a finishing or destroyed activity can throw, so it is skipped then.
    if (!isFinishing() && !isDestroyed()) {

      if (exitDialog != null) {
        exitDialog.show();
        // Button colors are set after show because AlertDialog.getButton can return null until the
        // dialog has been shown.
        setExitDialogTheme();
      }

    }

  }

  private void setExitDialogTheme() {

    // Catches bad color strings from the theme, so a parse error leaves the default button colors.
    try {

      CFTheme cfTheme = cfPersistence.getTheme();
      if (cfTheme != null) {

        TextView positive = exitDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (positive != null) {
          positive.setTextColor(Color.parseColor(cfTheme.getButtonBackgroundColor()));
        }
        TextView negative = exitDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (negative != null) {
          negative.setTextColor(Color.parseColor(cfTheme.getButtonBackgroundColor()));
        }

      }

    } catch (Exception e) {
      Logger.getInstance().logError("cashfree_subscription", e.getMessage());
    }

  }

  private void onExitDialogClick(DialogInterface dialogInterface, int i) {
    if (subscriptionResponse != null) {
      checkAndTriggerCallback(subscriptionResponse);
    } else {
      transactionCancelled();
    }
  }

  private void transactionCancelled() {
    // finish only schedules the close, so the failure callback and the analytics event below still
    // run.
    finish();

    CFSubscriptionCallbackUtil.sendOnFailure(CFUtil.getResponseFromError(CFUtil.getCancelledResponse()));
    AnalyticsUtil.addEvent(UserEvents.USER_CANCELLED_TRANSACTION);
  }
}
