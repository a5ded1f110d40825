/*
 * Launches the UPI app intent passed in the "upi_intent" extra and, once that app returns, polls
 * the subscription's status and reports it through CFSubscriptionCallbackUtil. The persisted
 * payment-initiated flag gates the launch: it is set after a successful launch and cleared by each
 * outcome path before the activity finishes. Any return from the UPI app, whatever its result
 * code, leads to verifySubscriptionTransaction. There, complete and pending both send verify, and
 * only a failed poll sends failure.
 */
package com.cashfree.pg.core.api.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.cashfree.pg.base.logger.Logger;
import com.cashfree.pg.core.R;
import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.state.TxnState;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.api.utils.CFSubscriptionCallbackUtil;
import com.cashfree.pg.core.api.utils.CFSubscriptionResponse;
import com.cashfree.pg.core.api.utils.CFUtil;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.core.hidden.dao.SubsPaymentVerificationDAO;

import java.util.concurrent.Executors;

import org.json.JSONObject;

public class CFSubsCoreUpiPaymentActivity extends AppCompatActivity {

  private static final String TAG = "CFSubsCoreUpiPaymentActivity";
  private final CFPersistence cfPersistence = CFPersistence.getInstance();

  /**
   * Registered as a field initializer because activity-result launchers must be registered before
   * the activity reaches STARTED; the result passed back is ignored.
   */
  private final ActivityResultLauncher<Intent> upiIntentLauncher = registerForActivityResult(new ActivityResultContracts.
    StartActivityForResult(), result -> verifySubscriptionTransaction());

  @Override
  @SuppressLint("SourceLockedOrientationActivity")
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    setContentView(R.layout.activity_cf_core_upi_payment);
    AnalyticsUtil.addEvent(UserEvents.SUBSCRIPTION_UPI_INTENT_ACTIVITY_STARTED);

    Intent intent = getIntent();

    // When the flag is already set or the extra is missing, nothing is launched and the activity
    // stays open without sending a callback.
    if (intent != null && intent.getExtras() != null && intent.hasExtra("upi_intent")
      && cfPersistence != null && !cfPersistence.isPaymentInitiated()) {

      Intent upiIntent = intent.getParcelableExtra("upi_intent");
      AnalyticsUtil.addEvent(UserEvents.SUBSCRIPTION_UPI_INTENT_LAUNCHING_UPI_APPLICATION);

      try {
        upiIntentLauncher.launch(upiIntent, null);
        // The flag is set only after launch returns; if no app handles the intent, the failure
        // is reported and the activity finishes.
        cfPersistence.setPaymentInitiated(true);
      } catch (Exception e) {
        AnalyticsUtil.addEvent(UserEvents.SUBSCRIPTION_UPI_INTENT_LAUNCHING_ACTIVITY_NOT_FOUND);
        onFailure(CFUtil.getFailedResponse("No UPI app found to complete the payment"));
      }
    }
  }


  private void verifySubscriptionTransaction(){
    // The persisted order id serves as the subscription id for both the session and the verify
    // callback.
    final String subscriptionId = CFPersistence.getInstance().getOrderId();

    try {
      CFSession session = new CFSession.CFSessionBuilder()
        .setEnvironment(CFPersistence.getInstance().getEnvironment())
        .setPaymentSessionID(CFPersistence.getInstance().getPaymentSessionID())
        .setOrderId(subscriptionId)
        .build();

      // A new single-thread executor is created for each verification; the listener below maps the
      // polling outcome to a callback.
      new SubsPaymentVerificationDAO(
        Executors.newSingleThreadExecutor(),
        () -> com.bumptech.glide.d.v(getApplicationContext())
      ).getSubsReconData(session, new SubsPaymentVerificationDAO.PollingListener() {

        @Override
        public void onComplete() {
          // Only the completed case records TxnState.SUCCESS; pending reports verify without
          // changing the stored status.
          CFPersistence.getInstance().setStatus(TxnState.SUCCESS);
          onVerify(subscriptionId);
        }

        @Override
        public void onFail() {
          onFailure(CFUtil.getFailedResponse("Subscription Payment failed"));
        }

        @Override
        public void onPending() {
          onVerify(subscriptionId);
        }
      });

    } catch (Exception e){
      // If the session cannot be built or polling cannot start, the result is still reported as
      // verify, never as failure.
      Logger.getInstance().logError(TAG, e.getMessage());
      onVerify(subscriptionId);
    }

  }

  private void onFailure(JSONObject response) {
    CFErrorResponse errorResponse = CFUtil.getResponseFromError(response);

    // The error response is also flattened into a map for the failure analytics event.
    AnalyticsUtil.addEvent(UserEvents.SUBSCRIPTION_UPI_INTENT_PAYMENT_FAILURE, CFUtil.getMapFromCFErrorResponse(errorResponse));
    CFSubscriptionCallbackUtil.sendOnFailure(errorResponse);

    cfPersistence.setPaymentInitiated(false);
    finish();
  }

  private void onVerify(String subscriptionID) {
    AnalyticsUtil.addEvent(UserEvents.SUBSCRIPTION_UPI_INTENT_PAYMENT_VERIFY_PAYMENT_SENT);
    CFSubscriptionCallbackUtil.sendOnVerify(new CFSubscriptionResponse(subscriptionID));

    cfPersistence.setPaymentInitiated(false);
    finish();
  }

}
