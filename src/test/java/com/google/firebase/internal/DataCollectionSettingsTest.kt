package com.google.firebase.internal

import android.content.Context
import android.os.Bundle
import com.google.firebase.events.a
import com.google.firebase.events.b
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DataCollectionSettingsTest {

    @Test
    fun storedPreferenceWinsOverManifestMetaData() {
        val app = RuntimeEnvironment.getApplication()
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        info.applicationInfo!!.metaData = Bundle().apply { putBoolean("firebase_data_collection_default_enabled", false) }
        val events = mutableListOf<a>()
        val publisher = b { events.add(it) }

        assertFalse(DataCollectionSettings(app, "app1", publisher).dataCollectionEnabled)

        app.createDeviceProtectedStorageContext().getSharedPreferences("com.google.firebase.common.prefs:app1", Context.MODE_PRIVATE)
            .edit().putBoolean("firebase_data_collection_default_enabled", true).commit()
        val settings = DataCollectionSettings(app, "app1", publisher)
        assertTrue(settings.dataCollectionEnabled)

        settings.setDataCollectionEnabled(true)
        settings.setDataCollectionEnabled(false)
        assertEquals(1, events.size)
    }
}
