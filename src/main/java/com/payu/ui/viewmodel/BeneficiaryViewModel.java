package com.payu.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.payu.base.models.ImageDetails;
import com.payu.base.models.PayUBeneficiaryVerificationMode;
import com.payu.ui.R;

/**
 * State of the beneficiary (TPV) verification screen. Choosing a mode highlights its row (a String
 * value asks for the configured primary colour, an Int is a colour resource; Aadhaar has no
 * stroked row, so choosing it clears both), enables pay and closes the mode sheet when the choice
 * came from the payer.
 */
public class BeneficiaryViewModel extends ViewModel {

    public final MutableLiveData<ImageDetails> bankImage = new MutableLiveData<>();
    public final MutableLiveData<String> title = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showKeyboard = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showModes = new MutableLiveData<>();
    public final MutableLiveData<Event<Boolean>> showTitleEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showOffer = new MutableLiveData<>();
    /**
     * The stroke streams are Object because each carries either the PRIMARY String or an Int
     * colour resource.
     */
    public final MutableLiveData<Object> cardStroke = new MutableLiveData<>();
    public final MutableLiveData<Integer> verificationModeSheet = new MutableLiveData<>();
    public final MutableLiveData<Integer> accountTypeSheet = new MutableLiveData<>();
    public final MutableLiveData<Boolean> payEnabled = new MutableLiveData<>();
    public final MutableLiveData<Boolean> dismissSheet = new MutableLiveData<>();
    public final MutableLiveData<Object> upiStroke = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showLoader = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showOverlay = new MutableLiveData<>();
    public final MutableLiveData<Object> netBankingStroke = new MutableLiveData<>();
    public final MutableLiveData<Object> walletStroke = new MutableLiveData<>();
    public final MutableLiveData<Object> emiStroke = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showProgress = new MutableLiveData<>();
    public final MutableLiveData<Event<Boolean>> showBanner = new MutableLiveData<>();
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public final MutableLiveData<String> infoMessage = new MutableLiveData<>();
    public final MutableLiveData<String> header = new MutableLiveData<>();
    public final MutableLiveData<String> message = new MutableLiveData<>();
    public final MutableLiveData<Boolean> closeRequest = new MutableLiveData<>();

    /** The mode the payer chose, null until one is chosen. */
    public PayUBeneficiaryVerificationMode selectedMode;

    private static final String PRIMARY = "primary";

    /**
     * mode replaces selectedMode even when null. A null mode leaves both rows plain and still
     * enables pay.
     */
    public void verifyBeneficiary(PayUBeneficiaryVerificationMode mode, boolean chosenByPayer) {
        selectedMode = mode;
        int plain = R.color.payu_color_338f9dbd;
        // Only the chosen row gets PRIMARY. For example, DEBIT_CARD gives cardStroke PRIMARY and
        // netBankingStroke the plain colour.
        netBankingStroke.setValue(mode == PayUBeneficiaryVerificationMode.NET_BANKING ? PRIMARY : plain);
        cardStroke.setValue(mode == PayUBeneficiaryVerificationMode.DEBIT_CARD ? PRIMARY : plain);
        // A new choice clears any earlier error message.
        errorMessage.setValue(null);
        payEnabled.setValue(true);
        // A choice not made by the payer leaves the mode sheet as it is.
        if (chosenByPayer) {
            dismissSheet.setValue(true);
        }
    }
}
