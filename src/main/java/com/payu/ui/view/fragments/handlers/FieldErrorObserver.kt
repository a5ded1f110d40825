/*
 * Updates the card number field of a CardNumberHandler from LiveData emissions. By caseId, it
 * handles offer validation errors, focus-driven stroke color, or a card message. The offer_state
 * case and the else case both write the same offerText view, so whichever emits last decides its
 * text, color and visibility. The Context is used only to resolve colors and drawables.
 */
package com.payu.ui.view.fragments.handlers

import android.content.Context
import android.view.View
import androidx.annotation.IntDef
import androidx.lifecycle.Observer
import com.payu.ui.ColorResources
import com.payu.ui.DrawableResources
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ViewUtils

class FieldErrorObserver(
    val holder: CardNumberHandler,
    val context: Context,
    @param:FieldErrorCases val caseId: Int
) : Observer<Any?> {
    /**
     * The annotation is source-only, so it is a lint constraint only. Case 2 and any unlisted id
     * both run the else branch.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        FieldErrorCases.offer_state,
        FieldErrorCases.layout_stroke_color,
        FieldErrorCases.card_error
    )
    private annotation class FieldErrorCases {
        companion object {
            const val offer_state: Int = 0
            const val layout_stroke_color: Int = 1
            const val card_error: Int = 2
        }
    }

    /**
     * Shortcut constructor that builds the focus-driven stroke observer, case 1.
     */
    constructor(context: Context, holder: CardNumberHandler) : this(
        holder,
        context,
        FieldErrorCases.layout_stroke_color
    )

    override fun onChanged(value: Any?) {
        when (caseId) {
            FieldErrorCases.offer_state -> {
                // Only null counts as no error. An empty string still takes the error branch and
                // shows empty text with the error-color stroke.
                val offerTypeError = value as String?

                if (offerTypeError == null) {
                    // With no error, the stroke follows focus: the configured primary color while
                    // the card number field has focus, and the two-argument default otherwise.
                    if (holder.cardNumberEdit?.hasFocus() == true) {
                        val updatedColor = SdkUiInitializer.apiLayer?.config?.primaryColor

                        ViewUtils.updateStrokeColor(
                            context,
                            holder.cardNumberLayout,
                            updatedColor,
                            ColorResources.one_payu_colorPrimary
                        )
                    } else {
                        ViewUtils.updateStrokeColor(context, holder.cardNumberLayout)
                    }
                    holder.offerText?.setVisibility(View.GONE)
                } else {
                    ViewUtils.updateStrokeColor(
                        context,
                        holder.cardNumberLayout,
                        ColorResources.payu_color_de350b
                    )
                    holder.offerText?.setText(offerTypeError)
                    holder.offerText?.setVisibility(View.VISIBLE)
                    holder.offerText?.setTextColor(context.getColor(ColorResources.payu_color_de350b))
                }
            }

            FieldErrorCases.layout_stroke_color -> {
                // Throws if value is null or not a Boolean.
                val focus = value as Boolean

                if (focus) {
                    val updatedColor = SdkUiInitializer.apiLayer?.config?.primaryColor

                    ViewUtils.updateStrokeColor(
                        context,
                        holder.cardNumberLayout,
                        updatedColor,
                        ColorResources.one_payu_colorPrimary
                    )
                } else {
                    ViewUtils.updateStrokeColor(context, holder.cardNumberLayout)
                }
            }

            else -> {
                val cardError = value as String?

                if (cardError != null && !cardError.isEmpty()) {
                    holder.cardNumberLayout?.setBackgroundResource(DrawableResources.payu_rounded_corner_image_for_edittext)
                    holder.offerText?.setText(cardError)
                    holder.offerText?.setVisibility(View.VISIBLE)

                    holder.offerText?.setTextColor(context.getColor(ColorResources.payu_color_36b37e))
                } else {
                    holder.offerText?.setVisibility(View.GONE)
                }
            }
        }
    }
}
