/*
 * Routes LiveData updates to an EmiInstallmentHandler, with observerType choosing how the value is
 * cast and which view it updates. Types 0 and 1 take a Boolean offer flag: when it is true they
 * disable the error text, expiry label and card layout, and in both cases they pass the flag to
 * setEnabledState. Types 2, 3, 4, 7 and every other number take a String for the message, info or
 * error text. Type 5 takes a list and re-enables the section, and type 6 toggles the info label.
 * Values are cast without checks, so each observer must watch data of the type its number expects,
 * or onChanged throws ClassCastException.
 */
package com.payu.ui.view.fragments.handlers;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

public final class EmiObserver implements Observer {
    public final int observerType;
    public final EmiInstallmentHandler holder;

    public EmiObserver(EmiInstallmentHandler holder, int observerType) {
        this.observerType = observerType;
        this.holder = holder;
    }

    @Override
    public final void onChanged(Object data) {
        switch (observerType) {
            case 0:
                // Unboxing throws NullPointerException if the LiveData holds null. Example: true
                // disables the three views and dims them to 0.5, while false enables them and sets
                // opacity 1.
                boolean isOfferApplied1 = (boolean) data;
                TextView textView = holder.errorText;
                if (textView != null) textView.setEnabled(!isOfferApplied1);
                TextView textView2 = holder.expiryLabel;
                if (textView2 != null) textView2.setEnabled(!isOfferApplied1);
                View view = holder.cardLayout;
                if (view != null) view.setEnabled(!isOfferApplied1);
                holder.setEnabledState(isOfferApplied1);
                break;
            case 1:
                // Runs exactly the same steps as type 0, so two separate LiveData sources can
                // drive the same disabling.
                boolean isOfferApplied2 = (boolean) data;
                TextView textView3 = holder.errorText;
                if (textView3 != null) textView3.setEnabled(!isOfferApplied2);
                TextView textView4 = holder.expiryLabel;
                if (textView4 != null) textView4.setEnabled(!isOfferApplied2);
                View view2 = holder.cardLayout;
                if (view2 != null) view2.setEnabled(!isOfferApplied2);
                holder.setEnabledState(isOfferApplied2);
                break;
            case 2:
                // A null message hides the view instead of showing blank text. A non-null message,
                // even an empty one, makes it visible.
                String textMessage = (String) data;
                if (textMessage != null) {
                    TextView textView5 = holder.messageText;
                    if (textView5 != null) textView5.setText(textMessage);
                    View view3 = holder.messageText;
                    if (view3 != null) view3.setVisibility(View.VISIBLE);
                } else {
                    View view4 = holder.messageText;
                    if (view4 != null) view4.setVisibility(View.GONE);
                }
                break;
            case 3:
                // Only the text changes here; the label's visibility is left to type 6.
                String infoText = (String) data;
                TextView textView6 = holder.infoLabel;
                if (textView6 != null) textView6.setText(infoText);
                break;
            case 4:
                String textMessge2 = (String) data;
                TextView textView7 = holder.errorText;
                if (textView7 != null) textView7.setText(textMessge2);
                break;
            case 5:
                // a new list arrived: the inputs are enabled again
                ArrayList emiList = (ArrayList) data;
                // The list contents are never read. Only the arrival of a value triggers
                // setEnabledState(false).
                holder.setEnabledState(false);
                break;
            case 6:
                boolean isInfoVisible = (boolean) data;
                if (isInfoVisible) {
                    View view5 = holder.infoLabel;
                    if (view5 != null) view5.setVisibility(View.VISIBLE);
                } else {
                    View view6 = holder.infoLabel;
                    if (view6 != null) view6.setVisibility(View.GONE);
                }
                break;
            case 7:
                String textMessage7 = (String) data;
                TextView textView8 = holder.errorText;
                if (textView8 != null) textView8.setText(textMessage7);
                break;
            // Every number not listed above, including negative numbers and 8 or more, sets the
            // info label text the same way type 3 does.
            default:
                String textMessage8 = (String) data;
                TextView textView9 = holder.infoLabel;
                if (textView9 != null) textView9.setText(textMessage8);
                break;
        }
    }
}
