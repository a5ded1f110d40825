/*
 * Reacts to LiveData emissions for an EMI installment block. It either toggles the block's message
 * text or restyles the card layout on focus changes. The private primary constructor is reached
 * only through two public constructors that take the same arguments in swapped order. Passing
 * (context, holder) builds the focus observer, and passing (holder, context) builds the
 * message-visibility observer.
 */
package com.payu.ui.view.fragments.handlers

import android.content.Context
import android.view.View
import androidx.annotation.IntDef
import androidx.lifecycle.Observer
import com.payu.ui.ColorResources
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ViewUtils

class FocusStateObserver private constructor(
    val context: Context,
    val holder: EmiInstallmentHandler,
    @param:FocusCases val caseId: Int
) : Observer<Any?> {
    /**
     * The annotation is source-only, so it is a lint constraint only. Any caseId other than 0 runs
     * the focus branch in onChanged.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(FocusCases.visibility_state, FocusCases.layout_stoke_state)
    private annotation class FocusCases {
        companion object {
            const val visibility_state: Int = 0
            const val layout_stoke_state: Int = 1
        }
    }

    constructor(context: Context, holder: EmiInstallmentHandler) : this(
        context,
        holder,
        FocusCases.layout_stoke_state
    )

    constructor(holder: EmiInstallmentHandler, context: Context) : this(
        context,
        holder,
        FocusCases.visibility_state
    )

    override fun onChanged(value: Any?) {
        when (caseId) {
            FocusCases.visibility_state -> {
                val showMessage = value as Boolean

                // Showing the message also sets its background from the configured primary color,
                // which may be null, with one_payu_colorPrimary passed alongside. Hiding it leaves
                // the background as it was.
                if (showMessage) {
                    holder.messageText?.setVisibility(View.VISIBLE)

                    val updatedColor = SdkUiInitializer.apiLayer?.config?.primaryColor

                    ViewUtils.updateBackgroundColor(
                        context,
                        holder.messageText,
                        updatedColor,
                        ColorResources.one_payu_colorPrimary
                    )
                } else {
                    holder.messageText?.setVisibility(View.GONE)
                }
            }

            else -> {
                val focus = value as Boolean

                // Gaining focus sets the hint and title to one fixed color and moves focus to the
                // card layout. Losing focus only resets the stroke, so the text colors set here
                // remain.
                if (focus) {
                    val updatedColor = SdkUiInitializer.apiLayer?.config?.primaryColor

                    ViewUtils.updateStrokeColor(
                        context,
                        holder.cardLayout,
                        updatedColor,
                        ColorResources.one_payu_colorPrimary
                    )

                    holder.hintText?.setTextColor(context.getColor(ColorResources.payu_color_0d1b2e))

                    holder.titleText?.setTextColor(context.getColor(ColorResources.payu_color_0d1b2e))

                    holder.cardLayout?.requestFocus()
                } else {
                    ViewUtils.updateStrokeColor(context, holder.cardLayout)
                }
            }
        }
    }
}
