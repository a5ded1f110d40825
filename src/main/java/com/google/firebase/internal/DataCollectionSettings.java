/*
 * Keeps one per-app flag that says whether data collection is enabled. At construction it reads
 * the flag from device-protected SharedPreferences, or from manifest meta-data when nothing is
 * stored there. setDataCollectionEnabled changes the in-memory flag, saves it and publishes an
 * event through the given publisher.
 */
package com.google.firebase.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.firebase.events.b;

/** DataCollectionSettings is a utility class for persisting and accessing settings related to data collection on-device. */
public final class DataCollectionSettings {

  /**
   * The same key is used both in the preferences file and in the manifest meta-data.
   */
  private static final String FIREBASE_DATA_COLLECTION_DEFAULT_ENABLED = "firebase_data_collection_default_enabled";

  public final SharedPreferences prefs;

  public final b eventPublisher;

  /**
   * Written only inside the synchronized setter; the constructor sets its first value.
   */
  public boolean dataCollectionEnabled;

  // A storage context that can be used to access SharedPreferences.
  public final Context storageContext;

  public DataCollectionSettings(Context context, String appId, b eventPublisher) {
    // Device-protected storage can be read before the user unlocks the device, so the flag is
    // available early in boot.
    this.storageContext = context.createDeviceProtectedStorageContext();
    // The app id is part of the file name, so each app id gets its own preferences file.
    this.prefs =
        this.storageContext.getSharedPreferences(
            "com.google.firebase.common.prefs:" + appId, Context.MODE_PRIVATE);
    this.eventPublisher = eventPublisher;
    // A stored preference beats the manifest; the default of true is never used because contains()
    // has already been checked.
    this.dataCollectionEnabled =
        this.prefs.contains(FIREBASE_DATA_COLLECTION_DEFAULT_ENABLED)
            ? this.prefs.getBoolean(FIREBASE_DATA_COLLECTION_DEFAULT_ENABLED, true)
            : readManifestDataCollectionFlag();
  }

  /**
   * Returns true unless the manifest sets the flag: no package manager, no meta-data, a missing
   * key or NameNotFoundException all give true.
   */
  public final boolean readManifestDataCollectionFlag() {
    try {
      PackageManager packageManager = this.storageContext.getPackageManager();
      if (packageManager != null) {
        ApplicationInfo info =
            packageManager.getApplicationInfo(
                this.storageContext.getPackageName(), PackageManager.GET_META_DATA);
        if (info != null
            && info.metaData != null
            && info.metaData.containsKey(FIREBASE_DATA_COLLECTION_DEFAULT_ENABLED)) {
          return info.metaData.getBoolean(FIREBASE_DATA_COLLECTION_DEFAULT_ENABLED);
        }
      }
    } catch (PackageManager.NameNotFoundException e) {
      // Fall through to the default below.
    }

    return true;
  }

  public final synchronized void setDataCollectionEnabled(boolean enabled) {
    // A call with the current value does nothing, so it neither writes nor publishes an event.
    if (this.dataCollectionEnabled != enabled) {
      this.dataCollectionEnabled = enabled;
      // apply() saves in the background, so the in-memory field is updated first and is the value
      // other code reads.
      this.prefs.edit().putBoolean(FIREBASE_DATA_COLLECTION_DEFAULT_ENABLED, enabled).apply();
      this.eventPublisher.a(new com.google.firebase.events.a(new com.google.firebase.b(0)));
    }
  }
}
