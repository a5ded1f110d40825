/*
 * Gathers all that is known about a checkout's payment choices in one Parcelable: card, bank,
 * wallet, UPI and offer lists, nested detail objects, maps and a raw JSON object, all held in
 * public fields that other code fills. The has… methods answer presence questions. Most test a
 * list for null or emptiness, a few scan option lists for given codes, and two only test a field
 * for null. writeToParcel flattens every field in one fixed order, which the reader behind CREATOR
 * must mirror.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import com.payu.india.Model.adsinformation.AdsInfo;
import com.payu.india.Model.binBaseDetails.BinDetails;
import com.payu.india.Model.validateOffer.OfferSummary;

public final class PaymentDetails implements Parcelable {

  public static final Creator<PaymentDetails> CREATOR = new ModelCreator(26);

  public ArrayList savedCards;
  public ArrayList storedCards;
  public ArrayList creditCards;
  public ArrayList debitCards;
  public ArrayList emiCards;
  public ArrayList netBanking;
  public ArrayList wallets;
  public ArrayList upiApps;
  public ArrayList cashCards;
  public ArrayList offers;
  public ArrayList paymentModes;
  public ArrayList sodexoOptions;
  public PayloadType payloadType;
  public BankData bankData;
  public CardInfo cardInfo;
  public ParcelableLists parcelableLists;
  public UpiInfo upiInfo;
  public ItemDetail itemDetail;
  public ArrayList selectedItems;
  public ArrayList typedList;
  public PageResult pageResult;
  public HashMap extraMap;
  public ArrayList emiOptions;
  public ArrayList paymentOptions;
  public ArrayList cashbackOffers;
  public ArrayList stringList;
  public ArrayList offerItems;
  public DeviceInfo deviceInfo;
  public EmiInfo emiInfo;
  public PaymentResponse2 paymentResponse;
  public ArrayList stringKeys;
  public ArrayList stringValues;
  public CashbackInfo cashbackInfo;
  public OfferSummary offerSummary;
  public AdsInfo adsInfo;
  public ArrayList bins;
  public ArrayList banks;
  public ArrayList emiBanks;
  public ArrayList cashbackList;
  public BinDetails binDetails;
  public boolean offersFlag;
  public boolean cardsFlag;
  public HashMap cashbackMap;
  public HashMap offerMap;
  public HashMap settingsMap;
  public TransactionDetails creditCardDetails;
  public TransactionDetails debitCardDetails;
  public TransactionDetails netBankingDetails;
  public TransactionDetails walletDetails;
  public ArrayList bankList;
  public ArrayList intentApps;
  public JSONObject jsonData;
  public ArrayList upiOptions;

  public PaymentDetails() {}

  public final ArrayList getDebitCards() {
    return this.debitCards;
  }

  public final ArrayList getEmiCards() {
    return this.emiCards;
  }

  /**
   * Returns a boxed Boolean: FALSE when bins is null or has no element, TRUE otherwise. size() is
   * never negative, so the <= 0 test only catches an empty list. The other list checks below
   * follow the same pattern.
   */
  public final Boolean hasBins() {
    ArrayList list = this.bins;
    return list == null || list.size() <= 0 ? Boolean.FALSE : Boolean.TRUE;
  }

  public final Boolean hasIntentApps() {
    ArrayList list = this.intentApps;
    return list == null || list.size() <= 0 ? Boolean.FALSE : Boolean.TRUE;
  }

  public final Boolean hasBankList() {
    ArrayList list = this.bankList;
    return list == null || list.size() <= 0 ? Boolean.FALSE : Boolean.TRUE;
  }

  public final Boolean hasWallets() {
    ArrayList list = this.wallets;
    return list == null || list.size() <= 0 ? Boolean.FALSE : Boolean.TRUE;
  }

  public final Boolean hasDebitCards() {
    ArrayList list = this.debitCards;
    return list == null || list.size() <= 0 ? Boolean.FALSE : Boolean.TRUE;
  }

  /**
   * Scans paymentOptions in order for a code equal to CCSI, ignoring case, so ccsi also matches,
   * and returns at the first hit. Each element must be a PaymentOption2 with a non-null code, or
   * the cast or the equalsIgnoreCase call throws. A null list gives FALSE.
   */
  public final Boolean hasCcsi() {
    if (this.paymentOptions != null) {
      ArrayList items = this.paymentOptions;
      int count = items.size();
      for (int index = 0; index < count; ++index) {
        PaymentOption2 option = (PaymentOption2) items.get(index);
        if (option.getCode().equalsIgnoreCase("CCSI")) {
          return Boolean.TRUE;
        }
      }
    }

    return Boolean.FALSE;
  }

  public final Boolean hasUpiOptions() {
    ArrayList list = this.upiOptions;
    return list == null || list.size() <= 0 ? Boolean.FALSE : Boolean.TRUE;
  }

  public final Boolean hasEmiCards() {
    ArrayList list = this.emiCards;
    return list == null || list.size() <= 0 ? Boolean.FALSE : Boolean.TRUE;
  }

  /**
   * Same scan as hasCcsi, but two codes count. For example, a list whose only option has code
   * hdfcdcsi gives TRUE through the second test.
   */
  public final Boolean hasDcsi() {
    if (this.paymentOptions != null) {
      ArrayList items = this.paymentOptions;
      int count = items.size();
      for (int index = 0; index < count; ++index) {
        PaymentOption2 option = (PaymentOption2) items.get(index);
        if (option.getCode().equalsIgnoreCase("DCSI") || option.getCode().equalsIgnoreCase("HDFCDCSI")) {
          return Boolean.TRUE;
        }
      }
    }

    return Boolean.FALSE;
  }

  /**
   * Only tests the reference, so an empty TransactionDetails still gives TRUE.
   */
  public final Boolean hasWalletDetails() {
    return this.walletDetails != null;
  }

  public final Boolean hasCashbacks() {
    ArrayList list = this.cashbackOffers;
    return list == null || list.size() <= 0 ? Boolean.FALSE : Boolean.TRUE;
  }

  /**
   * Unlike the other code checks, this one scans sodexoOptions rather than paymentOptions, and it
   * returns FALSE at once for an empty list.
   */
  public final Boolean hasSodexo() {
    if (this.sodexoOptions != null && !this.sodexoOptions.isEmpty()) {
      ArrayList items = this.sodexoOptions;
      int count = items.size();
      for (int index = 0; index < count; ++index) {
        PaymentOption2 option = (PaymentOption2) items.get(index);
        if (option.getCode().equalsIgnoreCase("SODEXO")) {
          return Boolean.TRUE;
        }
      }
    }

    return Boolean.FALSE;
  }

  /**
   * Scans paymentOptions for code UPISI, ignoring case; the elements must meet the same conditions
   * as in hasCcsi.
   */
  public final Boolean hasUpiSi() {
    if (this.paymentOptions != null) {
      ArrayList items = this.paymentOptions;
      int count = items.size();
      for (int index = 0; index < count; ++index) {
        PaymentOption2 option = (PaymentOption2) items.get(index);
        if (option.getCode().equalsIgnoreCase("UPISI")) {
          return Boolean.TRUE;
        }
      }
    }

    return Boolean.FALSE;
  }

  public final Boolean hasIntentSi() {
    if (this.paymentOptions != null) {
      ArrayList items = this.paymentOptions;
      int count = items.size();
      for (int index = 0; index < count; ++index) {
        PaymentOption2 option = (PaymentOption2) items.get(index);
        if (option.getCode().equalsIgnoreCase("INTENTSI")) {
          return Boolean.TRUE;
        }
      }
    }

    return Boolean.FALSE;
  }

  public final Boolean hasCreditCardDetails() {
    return this.creditCardDetails != null;
  }

  /**
   * Both flag setters only ever set true, and no method in this class resets either flag.
   */
  public final void setCardsFlag() {
    this.cardsFlag = true;
  }

  public final void setOffersFlag() {
    this.offersFlag = true;
  }

  /**
   * Keeps the caller's list itself rather than a copy, so later changes to that list show here.
   */
  public final void setSelectedItems(ArrayList items) {
    this.selectedItems = items;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // writeTypedList writes -1 for a null list; otherwise it writes the size and then each
    // element, so every element must be Parcelable.
    dest.writeTypedList(this.savedCards);
    dest.writeTypedList(this.storedCards);
    dest.writeTypedList(this.creditCards);
    dest.writeTypedList(this.debitCards);
    dest.writeTypedList(this.emiCards);
    dest.writeTypedList(this.netBanking);
    dest.writeTypedList(this.wallets);
    dest.writeTypedList(this.upiApps);
    dest.writeTypedList(this.cashCards);
    dest.writeTypedList(this.offers);
    dest.writeTypedList(this.paymentModes);
    dest.writeTypedList(this.sodexoOptions);
    // Nested objects go through writeParcelable, which records the class name ahead of the
    // object's own data, or writes a null marker instead.
    dest.writeParcelable(this.payloadType, flags);
    dest.writeParcelable(this.bankData, flags);
    dest.writeParcelable(this.cardInfo, flags);
    dest.writeParcelable(this.parcelableLists, flags);
    dest.writeParcelable(this.upiInfo, flags);
    dest.writeParcelable(this.itemDetail, flags);
    dest.writeTypedList(this.selectedItems);
    dest.writeTypedList(this.typedList);
    dest.writeParcelable(this.pageResult, flags);
    // writeMap writes each key and value with a type tag, so they must be types that Parcel can
    // write.
    dest.writeMap(this.extraMap);
    dest.writeTypedList(this.emiOptions);
    dest.writeTypedList(this.paymentOptions);
    dest.writeTypedList(this.cashbackOffers);
    dest.writeStringList(this.stringList);
    dest.writeTypedList(this.offerItems);
    dest.writeParcelable(this.deviceInfo, flags);
    dest.writeParcelable(this.emiInfo, flags);
    dest.writeParcelable(this.paymentResponse, flags);
    dest.writeStringList(this.stringKeys);
    dest.writeStringList(this.stringValues);
    dest.writeParcelable(this.cashbackInfo, flags);
    dest.writeParcelable(this.offerSummary, flags);
    dest.writeParcelable(this.adsInfo, flags);
    dest.writeTypedList(this.bins);
    dest.writeTypedList(this.banks);
    dest.writeTypedList(this.emiBanks);
    dest.writeTypedList(this.cashbackList);
    dest.writeParcelable(this.binDetails, flags);
    // Each boolean becomes one byte: 1 for true, 0 for false.
    dest.writeByte(this.offersFlag ? (byte) 1 : (byte) 0);
    dest.writeByte(this.cardsFlag ? (byte) 1 : (byte) 0);
    // These three HashMaps go through Java serialization, unlike extraMap above, so their keys and
    // values must be Serializable.
    dest.writeSerializable(this.cashbackMap);
    dest.writeSerializable(this.offerMap);
    dest.writeSerializable(this.settingsMap);
    dest.writeParcelable(this.creditCardDetails, flags);
    dest.writeParcelable(this.debitCardDetails, flags);
    dest.writeParcelable(this.netBankingDetails, flags);
    dest.writeParcelable(this.walletDetails, flags);
    // writeList tags each element with its type, so these lists may mix any types Parcel accepts,
    // unlike the typed lists above.
    dest.writeList(this.bankList);
    dest.writeList(this.intentApps);
    // JSONObject is not Parcelable, so it travels as its JSON text, and null is kept as null. The
    // reader has to parse the text back.
    dest.writeString(this.jsonData != null ? this.jsonData.toString() : null);
    dest.writeList(this.upiOptions);
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  public PaymentDetails(int i) {}
}
