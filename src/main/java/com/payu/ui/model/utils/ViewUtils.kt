package com.payu.ui.model.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import android.widget.TextView
import com.payu.base.models.PayuToolbar
import com.payu.commonui.utils.ColorCodeValidator
import com.payu.ui.ColorResources
import com.payu.ui.SdkUiInitializer

/** View helpers shared by the checkout screens. */
object ViewUtils {

    /** Focuses the view and opens the soft keyboard on it. */
    @JvmName("showSoftKeyboard\$one_payu_ui_sdk_android_release")
    internal fun showSoftKeyboard(view: View) {
        // requestFocus() can refuse, for example for a hidden or unfocusable view. The keyboard is
        // only asked for when the view holds focus, which showSoftInput needs.
        if (view.requestFocus()) {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /** Shows the PayU loader in the image view, turning without end. */
    @JvmName("setPayUDialogSettings\$one_payu_ui_sdk_android_release")
    internal fun setPayUDialogSettings(imageView: android.widget.ImageView?, context: Context) {
        imageView ?: return
        imageView.setImageDrawable(context.getDrawable(com.payu.ui.R.drawable.payu_loader))
        // The pivot is at half the view's width and height, so the loader spins in place about its
        // centre.
        val rotation = android.view.animation.RotateAnimation(
            0f, 360f,
            android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f,
            android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f
        )
        // The loader makes one full turn per second, repeated until the animation is cleared or
        // replaced.
        rotation.duration = 1000L
        rotation.repeatCount = android.view.animation.Animation.INFINITE
        imageView.startAnimation(rotation)
    }

    /**
     * At most one spinner is tracked: showProgressDialog replaces it and hideProgressDialog clears
     * it.
     */
    private var progressDialog: Dialog? = null

    /** Full alpha and enabled; a null view is ignored. */
    fun enableView(view: View?) {
        view?.alpha = 1.0f
        view?.isEnabled = true
    }

    /** Half alpha and disabled; a null view is ignored. */
    fun disableView(view: View?) {
        // Half alpha marks the view as unusable; enableView restores 1.0.
        view?.alpha = 0.5f
        view?.isEnabled = false
    }

    /** The colour of a valid hex code, else of the colour resource. */
    private fun resolveColor(context: Context, color: String?, colorRes: Int): Int =
        if (color != null && ColorCodeValidator.COLOR_CODE_PATTERN.matcher(color).matches()) Color.parseColor(color)
        else context.getColor(colorRes)

    /** Tints the button's background with the hex colour, else with the colour resource. */
    fun updateBackgroundColor(context: Context, buttonView: View?, color: String?, colorRes: Int) {
        val background = buttonView?.background ?: return
        // mutate() gives this view its own copy of the background, so the tint does not spread to
        // other views built from the same drawable resource.
        background.mutate().setTint(resolveColor(context, color, colorRes))
    }

    /** Sets the button's text colour when a valid hex colour is given; otherwise leaves it. */
    fun updateButtonTextColor(buttonView: TextView?, color: String?) {
        // Color.parseColor throws on a malformed code, so only a matching code reaches it. Unlike
        // updateTextColor there is no fallback, and the current colour stays.
        if (color != null && ColorCodeValidator.COLOR_CODE_PATTERN.matcher(color).matches()) {
            buttonView?.setTextColor(Color.parseColor(color))
        }
    }

    /** Sets the text colour from the hex colour, else from the colour resource. */
    fun updateTextColor(context: Context, textView: TextView?, color: String?, colorRes: Int) {
        textView?.setTextColor(resolveColor(context, color, colorRes))
    }

    /**
     * Outlines the view (a 1dp stroke on its shape background) in the hex colour, else in the colour
     * resource; the default is the neutral outline.
     */
    fun updateStrokeColor(
        context: Context,
        view: View?,
        color: String? = null,
        colorRes: Int = ColorResources.payu_color_338f9dbd
    ) {
        // Only a GradientDrawable background can take a stroke; any other background, or none,
        // leaves the view unchanged.
        val background = view?.background?.mutate() as? GradientDrawable ?: return
        // This is 1dp in pixels, rounded: density 2.75 gives 3.25, so 3px, and density 1 gives
        // 1px.
        val width = (context.resources.displayMetrics.density + 0.5f).toInt()
        background.setStroke(width, resolveColor(context, color, colorRes))
    }

    /** Outlines the view in the colour resource. */
    fun updateStrokeColor(context: Context, view: View?, colorRes: Int) {
        // No hex colour is passed, so the resource always decides the colour.
        updateStrokeColor(context, view, null, colorRes)
    }

    /** Shows the tooltip's title and message in a popup below the view; a touch outside closes it. */
    fun showTextToolTip(
        requireActivity: Activity,
        v: View?,
        toolTipGravity: Int?,
        toolTipModel: com.payu.ui.model.models.ToolTipModel
    ): android.widget.PopupWindow? = showToolTip(requireActivity, v, toolTipGravity, toolTipModel, null)

    /** As showTextToolTip, with the tooltip's image under the text. */
    fun showImageToolTip(
        requireActivity: Activity,
        v: View?,
        tooltipGravity: Int?,
        toolTipModel: com.payu.ui.model.models.ToolTipModel
    ): android.widget.PopupWindow? = showToolTip(requireActivity, v, tooltipGravity, toolTipModel, toolTipModel.image)

    private fun showToolTip(
        activity: Activity,
        anchor: View?,
        gravity: Int?,
        model: com.payu.ui.model.models.ToolTipModel,
        image: Int?
    ): android.widget.PopupWindow? {
        // Without an anchor nothing is shown and null is returned.
        anchor ?: return null
        val content = android.widget.LinearLayout(activity)
        content.orientation = android.widget.LinearLayout.VERTICAL
        content.addView(TextView(activity).apply { text = model.title })
        content.addView(TextView(activity).apply { text = model.message })
        if (image != null) {
            content.addView(android.widget.ImageView(activity).apply { setImageResource(image) })
        }
        // The popup is not focusable, so the screen under it keeps its input focus.
        val popup = android.widget.PopupWindow(
            content,
            android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
            android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
            false
        )
        popup.isOutsideTouchable = true
        // The popup sits under the anchor with no offset, aligned to its start edge unless a
        // gravity is given.
        popup.showAsDropDown(anchor, 0, 0, gravity ?: android.view.Gravity.START)
        return popup
    }

    /** The toolbar of a payment page: the merchant's colours and the amount with extra charges. */
    fun getToolbar(context: Context?, extraCharges: Double?): PayuToolbar {
        val toolbar = PayuToolbar()
        val config = SdkUiInitializer.apiLayer?.config
        toolbar.primaryColor = config?.primaryColor
        toolbar.baseTextColor = config?.baseTextColor
        // A missing or non-numeric amount text leaves the toolbar without an amount.
        val amount = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDoubleOrNull()
        // Extra charges are added before formatting, so "1000" with 18.5 gives "1,018.50".
        toolbar.amount = amount?.let { Utils.getFormattedAmountValue(it + (extraCharges ?: 0.0)) }
        return toolbar
    }

    /** Shows a modal spinner over the screen, replacing one already shown. */
    fun showProgressDialog(context: Context?) {
        if (context == null) return
        // The earlier dialog is dismissed first, because once progressDialog is overwritten
        // nothing could close it.
        hideProgressDialog()
        val dialog = Dialog(context)
        val progressBar = ProgressBar(context)
        dialog.setContentView(progressBar)
        // The dialog is not cancelable, so the back key does not close it; only hideProgressDialog
        // does.
        dialog.setCancelable(false)
        // A transparent window background means only the spinner shows over the screen.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        progressDialog = dialog
    }

    /** Closes the spinner shown by showProgressDialog. */
    fun hideProgressDialog() {
        progressDialog?.dismiss()
        // Clearing the field makes a second hide a no-op.
        progressDialog = null
    }

    /** Closes the soft keyboard that the view's window shows. */
    fun hideSoftKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Closes the soft keyboard of the activity's focused view. */
    /** Opens PayU's privacy policy in the browser. */
    fun openPrivacyUrl(activity: Activity) {
        activity.startActivity(
            android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("https://payu.in/privacy-policy"))
        )
    }

    fun hideSoftKeyboard(activity: Activity?) {
        // With no focused view, the decor view's window token still names the activity's window. A
        // null activity does nothing.
        val view = activity?.currentFocus ?: activity?.window?.decorView ?: return
        hideSoftKeyboard(view)
    }

    /** The drawable resource, themed by the context. */
    fun getDrawable(context: Context, drawableRes: Int): android.graphics.drawable.Drawable? = context.getDrawable(drawableRes)

    /** Whether the device has a network that reaches the internet. */
    fun isInternetAvailable(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? android.net.ConnectivityManager ?: return false
        // No active network gives no capabilities, which counts as offline.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        // This capability says the network is meant to reach the internet; it does not prove that
        // a request gets through.
        return capabilities.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** Closes the soft keyboard opened for the view's window. */
    fun hideSoftKeyboardFromToken(activity: Activity?, view: View?) {
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager? ?: return
        // A null view falls back to the activity's focused view.
        imm.hideSoftInputFromWindow((view ?: activity.currentFocus)?.windowToken, 0)
    }

    /** Shakes the view sideways a few times, to draw the eye to it. */
    fun shakeAnimationInView(view: View?) {
        // The shift is 10 pixels to the right, not 10dp, so it looks smaller on dense screens.
        val shake = android.view.animation.TranslateAnimation(0f, 10f, 0f, 0f)
        shake.duration = 50L
        shake.repeatMode = android.view.animation.Animation.REVERSE
        // REVERSE with 5 repeats gives 6 legs of 50 ms, 300 ms in all. An even number of legs ends
        // back where it started.
        shake.repeatCount = 5
        view?.startAnimation(shake)
    }

    /** Tints the spinner with the hex colour when it is a valid one. */
    fun changeProgressBarColor(progressBar: ProgressBar?, color: String?) {
        if (color != null && ColorCodeValidator.COLOR_CODE_PATTERN.matcher(color).matches()) {
            // mutate() lets spinners that share the same indeterminate drawable keep their own
            // colour.
            progressBar?.indeterminateDrawable?.mutate()?.setTint(Color.parseColor(color))
        }
    }

    /**
     * At most one bar is tracked; showSnackBar replaces it.
     */
    private var snackBarView: TextView? = null

    /**
     * Shows the message with its icon in a bar at the bottom of the activity's screen for three
     * seconds, on the colour resource when one is given; it replaces a bar already shown.
     */
    @JvmOverloads
    fun showSnackBar(message: String?, drawable: Int?, activity: Activity?, colorRes: Int? = null) {
        if (activity == null || message == null) return
        dismissSnackBar()
        // The content frame holds the activity's layout, and as a FrameLayout it honours the
        // BOTTOM gravity set below.
        val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content) ?: return
        val bar = TextView(activity)
        bar.text = message
        // A drawable of 0 means no icon.
        bar.setCompoundDrawablesWithIntrinsicBounds(drawable ?: 0, 0, 0, 0)
        colorRes?.let { bar.setBackgroundColor(activity.getColor(it)) }
        content.addView(
            bar,
            android.widget.FrameLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.Gravity.BOTTOM
            )
        )
        snackBarView = bar
        // The identity check stops an old timer from removing a newer bar that replaced this one
        // within the three seconds.
        bar.postDelayed({ if (snackBarView === bar) dismissSnackBar() }, 3000L)
    }

    /** Tells the payer, in the snack bar, that there is no internet connection. */
    fun showNetworkError(activity: Activity?) {
        showSnackBar(activity?.getString(com.payu.ui.R.string.payu_no_internet_connection), null, activity)
    }

    /** Removes the bar shown by showSnackBar. */
    fun dismissSnackBar() {
        snackBarView?.let { (it.parent as? android.view.ViewGroup)?.removeView(it) }
        snackBarView = null
    }

    /**
     * Keeps the overlay the size of the layout: on each layout pass of the layout, the overlay
     * takes its height. Returns the listener, for removeViewTreeListener.
     */
    fun attachViewTreeListener(layout: View?, overlay: View?): android.view.ViewTreeObserver.OnGlobalLayoutListener? {
        if (layout == null || overlay == null) return null
        val listener = android.view.ViewTreeObserver.OnGlobalLayoutListener {
            val params = overlay.layoutParams
            // Setting layoutParams requests another layout, which fires this listener again; the
            // height check stops the loop once the heights match.
            if (params != null && params.height != layout.height) {
                params.height = layout.height
                overlay.layoutParams = params
            }
        }
        // The listener holds both views and stays on the tree until removeViewTreeListener is
        // called.
        layout.viewTreeObserver.addOnGlobalLayoutListener(listener)
        return listener
    }

    /** Removes a listener added by attachViewTreeListener. */
    fun removeViewTreeListener(listener: android.view.ViewTreeObserver.OnGlobalLayoutListener?, layout: View?) {
        if (listener != null) layout?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
    }

    // The height the saved-cards list asked for, and whether the add-card row shows under it.
    var savedCardsHeight: Int? = null
    var savedCardsWithAddCard = false

    /** The saved-cards list (no add-card row) measured itself at the height. */
    fun setSavedCardHeight(height: Int?) {
        savedCardsHeight = height
        savedCardsWithAddCard = false
    }

    /** The saved-cards list measured itself at the height, with the add-card row under it. */
    fun setSavedCardHeightWithAddCard(height: Int?) {
        savedCardsHeight = height
        savedCardsWithAddCard = true
    }
}
