/*
 * Holds a title and a subtitle text view and fills them from an OTMMessageView section when bound.
 */
package com.payu.ui.model.adapters.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.d0;

import com.payu.ui.ViewIds;
import com.payu.ui.model.models.AdapterViewSections;

public final class OtmMessageViewHolder extends d0 {

    private TextView tvOtmTitle;
    private TextView tvOtmSubtitle;

    public OtmMessageViewHolder(View itemView) {
        super(itemView);
        tvOtmTitle = itemView.findViewById(ViewIds.tv_otm_title);
        tvOtmSubtitle = itemView.findViewById(ViewIds.tv_otm_subtitle);
    }

    public final void bind(AdapterViewSections.OTMMessageView viewSection) {
        // Each view is null-checked because findViewById returns null when the inflated layout
        // lacks that id, so bind skips that text.
        if (tvOtmTitle != null) {
            tvOtmTitle.setText(viewSection.getTitle());
        }
        if (tvOtmSubtitle != null) {
            tvOtmSubtitle.setText(viewSection.getSubTitle());
        }
    }
}
