/*
 * Binds LiveData emissions for the expiry and CVV fields of an ExpiryCvvHandler to their stroke
 * colors, error labels and tooltips. Each instance serves one caseId. The error cases show or
 * clear a message, the stroke cases react to focus, and the tooltip cases show a text or image
 * tooltip. The error and focus cases for a field share the same label, so gaining focus hides a
 * shown error until the next error emission.
 */
package com.payu.ui.view.fragments.handlers

import android.view.View
import androidx.annotation.IntDef
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.payu.ui.ColorResources
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.models.ToolTipModel
import com.payu.ui.model.utils.ViewUtils

class TooltipObserver(
    val activity: FragmentActivity,
    val holder: ExpiryCvvHandler,
    @param:TooltipCases val caseId: Int
) : Observer<Any?> {
    /**
     * The annotation is source-only, so it is a lint constraint only. Case 5 and any unlisted id
     * run the else branch, which expects a ToolTipModel or null.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        TooltipCases.cvv_error,
        TooltipCases.expiry_error,
        TooltipCases.cvv_stroke,
        TooltipCases.expiry_stroke,
        TooltipCases.expiry_tooltip,
        TooltipCases.cvv_tooltip
    )
    private annotation class TooltipCases {
        companion object {
            const val cvv_error: Int = 0
            const val expiry_error: Int = 1
            const val cvv_stroke: Int = 2
            const val expiry_stroke: Int = 3
            const val expiry_tooltip: Int = 4
            const val cvv_tooltip: Int = 5
        }
    }

    /**
     * The Boolean cases throw when value is null. The String and ToolTipModel cases accept null.
     */
    override fun onChanged(value: Any?) {
        when (caseId) {
            TooltipCases.cvv_error -> {
                val cvvError = value as String?

                if (cvvError == null) {
                    ViewUtils.updateStrokeColor(
                        activity, holder.cvvLayout
                    )
                    holder.cvvErrorLabel?.setVisibility(View.GONE)
                } else {
                    ViewUtils.updateStrokeColor(
                        activity,
                        holder.cvvLayout,
                        ColorResources.payu_color_de350b
                    )
                    holder.cvvErrorLabel?.setVisibility(View.VISIBLE)
                    holder.cvvErrorLabel?.setText(cvvError)
                }
            }

            TooltipCases.expiry_error -> {
                val expiryError = value as String?

                if (expiryError == null) {
                    ViewUtils.updateStrokeColor(
                        activity, holder.expiryLayout
                    )
                    holder.expiryErrorLabel?.setVisibility(View.GONE)
                } else {
                    ViewUtils.updateStrokeColor(
                        activity, holder.expiryLayout, ColorResources.payu_color_de350b
                    )
                    holder.expiryErrorLabel?.setVisibility(View.VISIBLE)
                    holder.expiryErrorLabel?.setText(expiryError)
                }
            }

            TooltipCases.cvv_stroke -> {
                val cvvLayoutFocus = value as Boolean

                // Focus paints the configured primary color and hides the error label. Losing
                // focus resets the stroke but never re-shows the label, so an error reappears only
                // on the next CVV error emission.
                if (cvvLayoutFocus) {
                    val updatedColor = SdkUiInitializer.apiLayer?.config?.primaryColor

                    ViewUtils.updateStrokeColor(
                        activity,
                        holder.cvvLayout,
                        updatedColor,
                        ColorResources.one_payu_colorPrimary
                    )
                    holder.cvvErrorLabel?.setVisibility(View.GONE)
                } else {
                    ViewUtils.updateStrokeColor(
                        activity, holder.cvvLayout
                    )
                }
            }

            TooltipCases.expiry_stroke -> {
                val expiryLayoutFocus = value as Boolean

                // Mirrors the CVV focus case for the expiry field and its label.
                if (expiryLayoutFocus) {
                    val updatedColor = SdkUiInitializer.apiLayer?.config?.primaryColor

                    ViewUtils.updateStrokeColor(
                        activity,
                        holder.expiryLayout,
                        updatedColor,
                        ColorResources.one_payu_colorPrimary
                    )
                    holder.expiryErrorLabel?.setVisibility(View.GONE)
                } else {
                    ViewUtils.updateStrokeColor(
                        activity, holder.expiryLayout
                    )
                }
            }

            TooltipCases.expiry_tooltip -> {
                val expiryTooltipModel = value as ToolTipModel?

                if (expiryTooltipModel != null) {
                    ViewUtils.showTextToolTip(
                        activity, holder.expiryToolTip, null, expiryTooltipModel
                    )
                }
            }

            else -> {
                val cvvTooltipModel = value as ToolTipModel?

                if (cvvTooltipModel != null) {
                    ViewUtils.showImageToolTip(
                        activity, holder.cvvToolTip, null, cvvTooltipModel
                    )
                }
            }
        }
    }
}
