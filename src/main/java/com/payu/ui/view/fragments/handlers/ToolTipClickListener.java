/*
 * Shows a tooltip for the expiry or CVV field through an ExpiryCvvHandler's view model when the
 * matching icon is clicked. Index 0 sets showTooltip and builds the expiry tooltip from two string
 * resources; any other index hands off to onCvvToolTipClicked.
 */
package com.payu.ui.view.fragments.handlers;

import android.view.View;

import com.payu.ui.StringIds;
import com.payu.ui.model.models.ToolTipModel;
import com.payu.ui.viewmodel.CardFormViewModel;

public final class ToolTipClickListener implements View.OnClickListener {
    public final int index;
    public final ExpiryCvvHandler owner;

    public ToolTipClickListener(ExpiryCvvHandler expiryCvvHandler, int i) {
        this.index = i;
        this.owner = expiryCvvHandler;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                CardFormViewModel viewModel = this.owner.viewModel;
                viewModel.showTooltip.setValue(Boolean.TRUE);
                // setValue notifies observers at once, so an observer of showTooltip runs before
                // tooltipModel receives this new model.
                ToolTipModel toolTipModel = new ToolTipModel(viewModel.context.getString(StringIds.payu_card_expiry), viewModel.context.getString(StringIds.payu_credit_card_expiry), null);
                viewModel.tooltipModel.setValue(toolTipModel);
                return;
            default:
                this.owner.viewModel.onCvvToolTipClicked();
                return;
        }
    }
}
