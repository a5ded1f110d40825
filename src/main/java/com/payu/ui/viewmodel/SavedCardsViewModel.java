package com.payu.ui.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.payu.base.listeners.DeleteSavedOptionListener;
import com.payu.base.models.ErrorResponse;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.PaymentType;
import com.payu.base.models.SavedCardOption;
import com.payu.ui.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * The saved-cards list: all cards of "PayUSavedCards" (only the Sodexo ones when "initiated_from"
 * is "Sodexo"), the first LIMIT of them while collapsed, the view more/less label, the measured
 * list height, and PayU's answer to deleting the selected card.
 */
public class SavedCardsViewModel extends AndroidViewModel implements DeleteSavedOptionListener {

    /** Cards shown while the list is collapsed. */
    static final int LIMIT = 2;

    public final Context context;
    public final ArrayList<PaymentOption> allCards = new ArrayList<>();
    public final ArrayList<PaymentOption> limitedCards = new ArrayList<>();
    public SavedCardOption selectedCard;
    public int position = -1;
    private Integer cardHeight;
    private final String initiatedFrom;

    public final MutableLiveData<Boolean> heightChanged = new MutableLiveData<>();
    public final MutableLiveData<String> viewMoreLabel = new MutableLiveData<>();
    public final MutableLiveData<String> titleLiveData = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<PaymentOption>> sodexoCards = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showSavedOptionsGroup = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showTitle = new MutableLiveData<>();
    public final MutableLiveData<Boolean> hideSubtitle = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showMoreFlag = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<PaymentOption>> visibleCards = new MutableLiveData<>();
    public final MutableLiveData<Boolean> hideOtherCards = new MutableLiveData<>();
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public final MutableLiveData<Boolean> dismissSheet = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showLoader = new MutableLiveData<>();
    public final MutableLiveData<Boolean> heightMeasured = new MutableLiveData<>();
    public final MutableLiveData<Boolean> hideFooter = new MutableLiveData<>();
    public final MutableLiveData<ErrorResponse> error = new MutableLiveData<>();
    public final MutableLiveData<Boolean> measureHeight = new MutableLiveData<>();
    public final MutableLiveData<String> customNoteLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> inProgress = new MutableLiveData<>();

    @SuppressWarnings("unchecked")
    public SavedCardsViewModel(Application application, Map<String, ?> params) {
        super(application);
        context = application;
        // A missing key gives null, which counts as not Sodexo. A value that is not a String fails
        // this cast.
        initiatedFrom = (String) params.get("initiated_from");
        // The cast is unchecked, so a list holding other types fails only in the loop below.
        ArrayList<PaymentOption> cards = (ArrayList<PaymentOption>) params.get("PayUSavedCards");
        boolean sodexo = "Sodexo".equals(initiatedFrom);
        if (cards != null) {
            for (PaymentOption card : cards) {
                // A Sodexo screen keeps only SODEXO cards, and any other screen keeps all but
                // those. Order is kept.
                if (sodexo == (card.getPaymentType() == PaymentType.SODEXO)) {
                    allCards.add(card);
                }
            }
        }
        // This must follow the filter so the collapsed list is drawn from the filtered cards.
        resetLimitedCards();
        if (sodexo) {
            // This publishes the allCards instance itself, so later removals show through it.
            sodexoCards.setValue(allCards);
        }
        showMoreFlag.setValue(false);
        // This publishes the limitedCards instance, which resetLimitedCards refills in place.
        visibleCards.setValue(limitedCards);
        updateViewMoreLabel();
        measureHeight.setValue(true);
    }

    private void resetLimitedCards() {
        limitedCards.clear();
        // With fewer than LIMIT cards, none included, all are copied with no index error. Example:
        // 5 cards give the first 2.
        limitedCards.addAll(allCards.subList(0, Math.min(LIMIT, allCards.size())));
    }

    /** The label shows only when there are more cards than the collapsed list holds. */
    private void updateViewMoreLabel() {
        boolean expanded = Boolean.TRUE.equals(showMoreFlag.getValue());
        // With LIMIT or fewer cards there is nothing to expand, so the label is null, not a
        // string.
        if (allCards.size() <= LIMIT) {
            viewMoreLabel.setValue(null);
        } else {
            viewMoreLabel.setValue(context.getString(expanded ? R.string.payu_view_less_cards : R.string.payu_view_more_cards));
        }
    }

    public Integer getCardHeight() {
        return cardHeight;
    }

    /** The list reported its laid-out height: the screen may now size itself to it. */
    public void setCardHeight(Integer height) {
        cardHeight = height;
        // A null or non-positive height is stored but signals nothing; only a real height does.
        if (height != null && height > 0) {
            heightMeasured.setValue(true);
        }
    }

    /**
     * Keeps the list's height for the screen; with no height known yet the list is asked to
     * measure itself. The footer hides when the list is empty and the screen is not for Sodexo.
     */
    public void updateSavedCardHeight(Integer height, String from) {
        // The stored height stays as it was, and the list is asked to measure again.
        if (height == null || height <= 0) {
            measureHeight.setValue(true);
            return;
        }
        cardHeight = height;
        hideFooter.setValue(allCards.isEmpty() && !"Sodexo".equals(from));
    }

    /** PayU removed the card: it leaves both lists and the sheet closes. */
    @Override
    public void onSavedOptionDeleted(PaymentOption paymentOption) {
        showLoader.setValue(false);
        // The selected card wins over the reported one and is removed by equality. If it matches
        // nothing, no card leaves.
        PaymentOption removed = selectedCard != null ? selectedCard : paymentOption;
        allCards.remove(removed);
        // The list is rebuilt so a card past LIMIT moves up into the collapsed list.
        resetLimitedCards();
        selectedCard = null;
        position = -1;
        if ("Sodexo".equals(initiatedFrom)) {
            sodexoCards.setValue(allCards);
        }
        // The expanded or collapsed state is kept across the delete.
        visibleCards.setValue(Boolean.TRUE.equals(showMoreFlag.getValue()) ? allCards : limitedCards);
        // Dropping to LIMIT cards clears the label.
        updateViewMoreLabel();
        dismissSheet.setValue(true);
        heightChanged.setValue(false);
    }

    @Override
    public void onError(ErrorResponse errorResponse) {
        // On error the lists, selection and position stay as they were.
        showLoader.setValue(false);
        dismissSheet.setValue(true);
        error.setValue(errorResponse);
    }
}
