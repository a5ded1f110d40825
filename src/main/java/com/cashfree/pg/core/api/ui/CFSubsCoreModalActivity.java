/*
 * Shows a payment-verification bottom sheet for a subscription UPI collect payment and turns its
 * outcome into one subscription callback. onCreate builds a CFSession from the persisted
 * environment, payment session id and order id. It then reads the "mode" extra and opens the sheet
 * only for PAYMENT_VERIFICATION. Later intents arrive through onNewIntent and either start recon
 * on the open sheet or close it and report the error they carry. The cancellation, failure and
 * verification paths each send their callback, clear the persisted payment-initiated flag and
 * finish the activity.
 */
package com.cashfree.pg.core.api.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cashfree.pg.base.logger.Logger;
import com.cashfree.pg.core.R;
import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.dialog.PVSubscriptionBottomSheetDialog;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.api.utils.CFSubscriptionCallbackUtil;
import com.cashfree.pg.core.api.utils.CFSubscriptionResponse;
import com.cashfree.pg.core.api.utils.CFUtil;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.core.hidden.utils.Constants;

import org.json.JSONObject;

public class CFSubsCoreModalActivity extends AppCompatActivity implements PVSubscriptionBottomSheetDialog.PaymentVerificationListener {

  /**
   * Set only by openPaymentVerificationModal and cleared after an error intent closes the sheet;
   * onResume and onDestroy read it to decide whether to finish or dismiss.
   */
  private PVSubscriptionBottomSheetDialog pvBottomSheetDialog;
  private CFSession cfSession;
  private final Logger cfLoggerService = Logger.getInstance();
  private final CFPersistence cfPersistence = CFPersistence.getInstance();

  private static final String TAG = "CFSubsCoreModalActivity";
  /**
   * Stays null when the launching intent has no extras, which checkInvalidateMode treats the same
   * as UNKNOWN.
   */
  private Constants.ModalMode mode;

  @Override
  @SuppressLint("SourceLockedOrientationActivity")
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    setContentView(R.layout.activity_cf_core_modal);
    // Session must exist before the modal opens, because the dialog is built with cfSession; if
    // initSession fails it has already reported and finished the activity, so nothing opens.
    initSession();
    if (cfSession == null) {
      return;
    }
    initModeData();
    checkInvalidateMode();

    // After checkInvalidateMode calls finish, this method still runs on, but a null or UNKNOWN
    // mode matches no case here, so no sheet opens.
    checkAndOpenMode(mode);

  }

  private void checkAndUpdateCollectReconFlow(Intent intent){
    var extras = intent != null ? intent.getExtras() : null;

    if (extras != null) {
      try {
        var isUpiCollectRecon = extras.getBoolean("verify_collect", false);

        // When "verify_collect" is false or no sheet exists, the intent is checked for error data
        // instead.
        if (isUpiCollectRecon && pvBottomSheetDialog != null) {
          pvBottomSheetDialog.startVerifyRecon();
        } else {
          String errorDataString = extras.getString("api_error_data");
          if (errorDataString != null) {

            // Error data is acted on only while the sheet is showing; otherwise it is dropped. The
            // reference is cleared before onFailure so hidePVModal and onResume no longer see this
            // sheet.
            if (pvBottomSheetDialog != null && pvBottomSheetDialog.isShowing()) {
              JSONObject errorJson = new JSONObject(errorDataString);
              pvBottomSheetDialog.dismiss();
              pvBottomSheetDialog = null;

              onFailure(errorJson);
            }
          }
        }
      } catch (Exception e) {
        // Covers malformed JSON in "api_error_data"; the sheet stays open then, and its countdown
        // ends the flow.
        cfLoggerService.log(TAG, e.getMessage());
      }
    }
  }

  private void checkInvalidateMode() {
    if (mode == null || mode == Constants.ModalMode.UNKNOWN) {
      finish();
    }
  }

  private void checkAndOpenMode(Constants.ModalMode modalMode) {
    if (modalMode == Constants.ModalMode.PAYMENT_VERIFICATION) {
      openPaymentVerificationModal();
    }
  }

  private void hidePVModal() {
    if (pvBottomSheetDialog != null && pvBottomSheetDialog.isShowing()) {
      pvBottomSheetDialog.dismiss();
    }
  }

  private void initModeData() {

    Bundle extras = getIntent() != null ? getIntent().getExtras() : null;
    if (extras != null) {
      try {
        // A missing "mode" string makes valueOf throw as well, so absent and unrecognised names
        // both end up as UNKNOWN.
        this.mode = Constants.ModalMode.valueOf(extras.getString("mode"));
      } catch (Exception e) {
        this.mode = Constants.ModalMode.UNKNOWN;
        cfLoggerService.log(TAG, e.getMessage());
      }
    }
  }

  private void initSession() {

    String orderId = CFPersistence.getInstance().getOrderId();
    if (androidx.media3.common.audio.c.q(orderId)) {
      onFailure(CFUtil.getFailedResponse("SubscriptionId is not Present."));
      finish();

      return;
    }

    try {

      cfSession = new CFSession.CFSessionBuilder()
        .setEnvironment(CFPersistence.getInstance().getEnvironment())
        .setPaymentSessionID(CFPersistence.getInstance().getPaymentSessionID())
        .setOrderId(orderId)
        .build();

    } catch (CFInvalidArgumentException e) {
      Logger.getInstance().logError(TAG, "CfSession Builder error: " + e.getMessage());
      // A builder rejection still reports verify rather than failure, leaving the final status to
      // the caller; no sheet opens afterwards.
      onVerifyPayment(orderId);
    }

  }

  private void openPaymentVerificationModal() {
    // Any sheet still showing is dismissed before the field is overwritten. The new sheet gets
    // this activity as its listener, so its cancel, fail and verify outcomes come back through
    // onPVCancelled, onPVFailed and onPVVerified.
    hidePVModal();
    pvBottomSheetDialog = new PVSubscriptionBottomSheetDialog(this,
      new PaymentInitiationData(PaymentMode.UPI_COLLECT), cfSession, CFPersistence.getInstance().getTheme(), this);
    pvBottomSheetDialog.show();
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);

    checkAndUpdateCollectReconFlow(intent);
  }

  @Override
  public void onPVCancelled() {

    AnalyticsUtil.addEvent(UserEvents.SUBSCRIPTION_USER_CANCELLED_TRANSACTION);

    cfPersistence.setPaymentInitiated(false);
    CFSubscriptionCallbackUtil.sendOnFailure(CFUtil.getResponseFromError(CFUtil.getCancelledResponse()));

    finish();

  }

  @Override
  public void onPVFailed() {
    // A failed verification in the sheet is still reported as verify, using the persisted order id
    // rather than an id from the sheet.
    onVerifyPayment(CFPersistence.getInstance().getOrderId());
  }

  @Override
  public void onResume() {
    // Finishes on resume when a sheet was created but is no longer showing. While the field is
    // null, as before the sheet opens or after an error intent cleared it, the activity stays.
    if (pvBottomSheetDialog != null && !pvBottomSheetDialog.isShowing()) {
      finish();
    }
    super.onResume();
  }

  @Override
  public void onDestroy() {
    // The sheet is dismissed here so its window is not left attached to the destroyed activity.
    hidePVModal();
    super.onDestroy();

  }

  @Override
  public void onPVVerified(String subscriptionID) {
    onVerifyPayment(subscriptionID);
  }

  private void onFailure(JSONObject apiErrorData) {
    // Converts the API error JSON into a CFErrorResponse before sending it; the flag is cleared
    // only after the callback is sent.
    CFErrorResponse errorResponse = CFUtil.getResponseFromError(apiErrorData);
    CFSubscriptionCallbackUtil.sendOnFailure(errorResponse);

    cfPersistence.setPaymentInitiated(false);
    finish();
  }


  private void onVerifyPayment(String subsID) {
    AnalyticsUtil.addEvent(UserEvents.SUBSCRIPTION_UPI_COLLECT_PAYMENT_VERIFY_SENT);
    CFSubscriptionCallbackUtil.sendOnVerify(new CFSubscriptionResponse(subsID));

    cfPersistence.setPaymentInitiated(false);
    finish();
  }


}
