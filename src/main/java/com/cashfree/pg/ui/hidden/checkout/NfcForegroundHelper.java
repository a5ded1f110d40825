/*
 * Routes NFC tag discoveries to the given activity while it is in front. The constructor looks up
 * the default NFC adapter and builds a PendingIntent that reopens the same activity class. It then
 * enables foreground dispatch at once, so it must run while the activity is resumed.
 */
package com.cashfree.pg.ui.hidden.checkout;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.os.Build;

public final class NfcForegroundHelper {
  /**
   * These filters cover the tech, plain tag and NDEF discovery actions. The array is shared by
   * every instance and passed on each enable() call.
   */
  public static final IntentFilter[] intentFilters =
      new IntentFilter[] {
        new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED),
        new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED),
        new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED),
      };

  public final Activity activity;
  public final NfcAdapter nfcAdapter;
  public PendingIntent pendingIntent = null;

  public NfcForegroundHelper(Activity activity) {
    this.activity = activity;
    nfcAdapter = NfcAdapter.getDefaultAdapter(activity);
    // From API 31 (S) a PendingIntent must state its mutability, and FLAG_MUTABLE lets the system
    // add the tag extras. Older versions pass flags 0.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      pendingIntent =
          PendingIntent.getActivity(
              activity,
              0,
              new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
              PendingIntent.FLAG_MUTABLE);
    } else
      pendingIntent =
          PendingIntent.getActivity(
              activity,
              0,
              new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
              0);
    enable();
  }

  /** Cards and tags held to the device go to the activity while it is in front (it disables this in onPause). */
  public void enable() {
    // A null tech list means only the intent filters decide which tags are dispatched.
    nfcAdapter.enableForegroundDispatch(activity, pendingIntent, intentFilters, null);
  }
}
