/*
 * Observes card-form LiveData and, depending on observerType, either refreshes an offer summary or
 * recolors the outline of the PAN field. Type 0 takes a Boolean but builds its texts from
 * InternalConfig.INSTANCE.getSelectedOfferInfo(), which it reads several times per update. The
 * summary therefore reflects that shared state at the moment the flag arrives, not a value passed
 * in. Every other type takes an Integer color and applies it, except while the PAN input has
 * focus, when the configured primary color is used instead. The target's class must match the
 * type: type 0 casts it to androidx.compose.ui.focus.h and every other type casts it to
 * PanInputHandler.
 */
package com.payu.ui.view.fragments.handlers;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.BaseConfig;
import com.payu.base.models.InternalConfig;
import com.payu.base.models.OfferInfo;
import com.payu.base.models.SelectedOfferInfo;
import com.payu.ui.ColorResources;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.StringResources;
import com.payu.ui.model.utils.ViewUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The target is stored as Object and cast only in onChanged, so a wrong pairing fails when the
 * first value arrives, not at construction.
 */
public final class OfferObserver implements Observer {
    public final int observerType;
    public final Object target;
    public final Context context;

    public OfferObserver(Context context, int observerType, Object target) {
        this.observerType = observerType;
        this.target = target;
        this.context = context;
    }

    @Override
    public final void onChanged(Object data) {
        // type 0 shows the applied offer banner, any other type updates the PAN field's stroke color
        switch (observerType) {
            case 0:
                androidx.compose.ui.focus.h holder = (androidx.compose.ui.focus.h) target;
                boolean isPresent = (boolean) data;
                ConstraintLayout constraintLayout = (ConstraintLayout) holder.b;
                // When the flag is false, only the container is hidden; the title, description and
                // SKU views keep their earlier contents.
                if (isPresent) {
                    if (constraintLayout != null) {
                        constraintLayout.setVisibility(View.VISIBLE);
                    }

                    // Offer keys go into a set so that map entries sharing one offer key are
                    // counted once, and entries with a null key are not counted. Example: entries
                    // with keys A, A and B give a count of 2.
                    Set<String> stringSet = new HashSet<>();
                    SelectedOfferInfo selectedOfferInfo;
                    selectedOfferInfo = InternalConfig.INSTANCE.getSelectedOfferInfo();
                    if (selectedOfferInfo != null) {
                        HashMap<String, OfferInfo> offerMap = selectedOfferInfo.getOfferMap();
                        if (offerMap != null) {
                            Iterable<OfferInfo> iterable = offerMap.values();
                            if (iterable != null) {
                                for (OfferInfo offerObject : iterable) {
                                    String str = offerObject.getOfferKey();
                                    if (str != null) {
                                        stringSet.add(str);
                                    }
                                }
                            }
                        }
                    }

                    int offerCount = stringSet.size();
                    // With two or more distinct keys, the title becomes the formatted
                    // applied-offers string with the count as text (for example "2"). The
                    // description view is hidden because no single description applies.
                    if (offerCount > 1) {
                        TextView offerTitle1 = (TextView) holder.c;
                        if (offerTitle1 != null) {
                            offerTitle1.setText(context.getString(StringResources.payu_offer_applied_text, String.valueOf(offerCount)));
                        }
                        TextView offerDesc1 = (TextView) holder.e;
                        if (offerDesc1 != null) {
                            offerDesc1.setVisibility(View.GONE);
                        }
                    } else if (offerCount == 1) {
                        String offerKey = null;
                        SelectedOfferInfo selectedOfferInfo1 = InternalConfig.INSTANCE.getSelectedOfferInfo();
                        if (selectedOfferInfo1 != null) {
                            HashMap<String, OfferInfo> offerMap1 = selectedOfferInfo1.getOfferMap();
                            if (offerMap1 != null) {
                                Set<String> keySet1 = offerMap1.keySet();
                                if (keySet1 != null) {
                                    offerKey = (String) kotlin.collections.CollectionsKt.first(keySet1);
                                }
                            }
                        }
                        TextView offerTitle2 = (TextView) holder.c;
                        if (offerTitle2 != null) {
                            String offerTitle3 = null;
                            SelectedOfferInfo selectedOfferInfo2 = InternalConfig.INSTANCE.getSelectedOfferInfo();
                            if (selectedOfferInfo2 != null) {
                                Map offerMap2 = selectedOfferInfo2.getOfferMap();
                                if (offerMap2 != null) {
                                    OfferInfo selectedOfferInfo3 = (OfferInfo) offerMap2.get(offerKey);
                                    if (selectedOfferInfo3 != null) {
                                        offerTitle3 = selectedOfferInfo3.getTitle();
                                    }
                                }
                            }
                            // If the entry is missing or has no title, null is set, which leaves
                            // the title empty.
                            offerTitle2.setText(offerTitle3);
                        }
                        TextView offerDesc2 = (TextView) holder.e;
                        if (offerDesc2 != null) {
                            offerDesc2.setVisibility(View.VISIBLE);
                        }
                        TextView offerDesc3 = (TextView) holder.e;
                        if (offerDesc3 != null) {
                            String offerDescription = null;
                            SelectedOfferInfo selectedOfferInfo4 = InternalConfig.INSTANCE.getSelectedOfferInfo();
                            if (selectedOfferInfo4 != null) {
                                Map offerMap3 = selectedOfferInfo4.getOfferMap();
                                if (offerMap3 != null) {
                                    OfferInfo selectedOfferInfo5 = (OfferInfo) offerMap3.get(offerKey);
                                    if (selectedOfferInfo5 != null) {
                                        offerDescription = selectedOfferInfo5.getDescription();
                                    }
                                }
                            }
                            offerDesc3.setText(offerDescription);
                        }
                    } else {
                        // No counted key means no selected offer, an empty map or only null offer
                        // keys. In that case the container is hidden again even though the flag
                        // was true.
                        View offerLayout3 = (ConstraintLayout) holder.b;
                        if (offerLayout3 != null) {
                            offerLayout3.setVisibility(View.GONE);
                        }
                    }

                    // The SKU check runs after every branch above, including the zero-key case
                    // where the container is already hidden.
                    selectedOfferInfo = InternalConfig.INSTANCE.getSelectedOfferInfo();
                    // A missing selected offer is treated like a non-SKU offer and hides the
                    // label.
                    if (selectedOfferInfo != null && selectedOfferInfo.isSkuOffer()) {
                        TextView skuLabel = (TextView) holder.d;
                        if (skuLabel != null) {
                            skuLabel.setVisibility(View.VISIBLE);
                        }
                    } else {
                        TextView skuLabel = (TextView) holder.d;
                        if (skuLabel != null) {
                            skuLabel.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (constraintLayout != null) {
                        constraintLayout.setVisibility(View.GONE);
                    }
                }
                break;
            default:
                PanInputHandler panInputHandler = (PanInputHandler) target;
                // The Integer is unboxed only in the unfocused branch. A null color is ignored
                // while the input has focus but throws otherwise.
                Integer strokeColor = (Integer) data;
                View panInput = panInputHandler.panInput;
                // updating the PAN field's stroke color
                if (panInput != null && panInput.hasFocus()) {
                    // While the input has focus, the incoming color is ignored. The stroke instead
                    // gets the config's primary color string, which is null when there is no API
                    // layer or config, together with the one_payu_colorPrimary resource. Focus is
                    // read from panInput, but the stroke is drawn on panContainer.
                    BaseApiLayer apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
                    BaseConfig config;
                    String primaryColor;
                    if (apiLayer != null && (config = apiLayer.getConfig()) != null) {
                        primaryColor = config.getPrimaryColor();
                    } else {
                        primaryColor = null;
                    }
                    ViewUtils.INSTANCE.updateStrokeColor(context, panInputHandler.panContainer, primaryColor, ColorResources.one_payu_colorPrimary);
                } else {
                    ViewUtils.INSTANCE.updateStrokeColor(context, panInputHandler.panContainer, strokeColor.intValue());
                }
                break;
        }
    }
}
