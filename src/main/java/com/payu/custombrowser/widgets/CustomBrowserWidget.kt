package com.payu.custombrowser.widgets

import android.content.Context
import android.widget.FrameLayout

/**
 * The Custom Browser's panel shown over the bank page; the NFC card-list download is started on
 * its behalf.
 */
open class CustomBrowserWidget(context: Context) : FrameLayout(context)
