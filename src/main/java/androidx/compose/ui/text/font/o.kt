package androidx.compose.ui.text.font

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Crash logger's coroutine exception handler (R8 moved it here): a failed upload of a stored
 * report is logged and never crashes the app.
 */
class o(key: CoroutineContext.Key<*>, val mode: Int) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Only the message is logged, not the stack trace; an exception without a message logs
        // "null". Nothing is rethrown.
        Log.e("PAYU", "Crash log upload failed: " + exception.message)
    }
}
