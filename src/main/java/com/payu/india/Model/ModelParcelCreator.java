/*
 * Rebuilds payment model objects from a Parcel and makes their typed arrays, with one switch
 * branch per kind number. Each model class keeps a static CREATOR built with its own kind, for
 * example PaymentRequestData with 0, TransactionDetails with 6 and UserDetails with 7, and the
 * platform calls createFromParcel or newArray on that instance. A Parcel holds no field names, so
 * each branch must read fields in exactly the order and with the same read calls that the matching
 * writer used; one read out of step shifts every field after it. createFromParcel and newArray
 * must map each kind to the same type.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.Olw.CardInfo;
import com.payu.india.Model.adsinformation.AdsInfo;
import com.payu.india.Model.binBaseDetails.BinDetails;
import com.payu.india.Model.fetchConvenienceFee.FeeData;
import com.payu.india.Model.fetchConvenienceFee.FeeRange;
import com.payu.india.Model.fetchConvenienceFee.FeeResponse;
import com.payu.india.Model.validateOffer.OfferList;
import com.payu.india.Model.validateOffer.OfferSummary;
import com.payu.paymentparamhelper.BankParams;
import com.payu.paymentparamhelper.ContactInfo;
import com.payu.paymentparamhelper.GeoPoint;
import com.payu.paymentparamhelper.ParamGroup;
import com.payu.paymentparamhelper.ParamList;
import com.payu.paymentparamhelper.ParamPair;
import com.payu.paymentparamhelper.ParamSet;
import com.payu.paymentparamhelper.ParamTag;
import com.payu.paymentparamhelper.PaymentParamItem;
import com.payu.paymentparamhelper.siparams.SiCardInfo;
import com.payu.paymentparamhelper.siparams.SiParams;
import com.payu.paymentparamhelper.siparams.SiPlan;
import com.payu.paymentparamhelper.siparams.enums.SiCurrency;
import com.payu.paymentparamhelper.siparams.enums.SiFrequency;
import com.payu.paymentparamhelper.siparams.enums.SiRequestType;
import com.payu.paymentparamhelper.siparams.enums.SiStatus;
import com.payu.paymentparamhelper.threeDS2Params.ThreeDS2Info;
import com.payu.paymentparamhelper.threeDS2Params.ThreeDS2Sdk;

import java.util.HashMap;

/**
 * Parcelable creator shared by several model classes; {@code kind} selects the type that is built.
 */
public final class ModelParcelCreator implements Parcelable.Creator {
    /**
     * Selects the branch in both createFromParcel and newArray. It is fixed at construction, so
     * one instance always builds the same type. Values 0 to 28 have their own branch, and every
     * other value, whether negative or above 28, falls to the ThreeDS2Info default.
     */
    public final int kind;
    public ModelParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Reads one object starting at the parcel's current position and leaves the position after its
     * last field. This matters when the object sits inside a list or a parent parcelable that
     * keeps reading afterwards. Nested parcelables are read with the class loader of their
     * declared type, which the platform uses to load the concrete class named in the parcel.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each branch creates the object with a no-argument constructor or one whose int argument
        // is ignored, then assigns fields one at a time. Kinds 2, 16, 18 and 19 instead hand the
        // whole read to the type's own code.
        switch (this.kind) {
            // Reads merchantParams, offerItems and then geoLocation, which is the order
            // PaymentRequestData.writeToParcel uses. offerItems is a typed list with no class
            // names in the stream, so OfferItem.CREATOR builds every element.
            case 0: {
                PaymentRequestData data = new PaymentRequestData();
                data.merchantParams = parcel.readParcelable(BankParams.class.getClassLoader());
                data.offerItems = parcel.createTypedArrayList(OfferItem.CREATOR);
                data.geoLocation = parcel.readParcelable(GeoPoint.class.getClassLoader());
                return data;
            }
            // Reads four strings and then a nested CardInfo, so whatever writes a CardData must
            // produce that exact sequence.
            case 1: {
                CardData data = new CardData();
                data.number = parcel.readString();
                data.holder = parcel.readString();
                data.expiry = parcel.readString();
                data.cvv = parcel.readString();
                data.cardInfo = parcel.readParcelable(CardInfo.class.getClassLoader());
                return data;
            }
            case 2: {
                // PaymentDetails has none of the fields this case used to read; its own creator
                // reads what its writeToParcel wrote.
                return PaymentDetails.CREATOR.createFromParcel(parcel);
            }
            // Reads twelve strings in a row. Because every field is a string, a writer that swaps
            // two of them raises no error; it just places the values in the wrong fields.
            case 3: {
                UpiDetails data = new UpiDetails(0);
                data.vpa = parcel.readString();
                data.name = parcel.readString();
                data.mobile = parcel.readString();
                data.email = parcel.readString();
                data.expiry = parcel.readString();
                data.bank = parcel.readString();
                data.bankCode = parcel.readString();
                data.token = parcel.readString();
                data.status = parcel.readString();
                data.remark = parcel.readString();
                data.reference = parcel.readString();
                data.note = parcel.readString();
                return data;
            }
            // Reads eight strings and then two nested parcelables, ConfigParams before ExtraInfo.
            case 4: {
                WalletDetails data = new WalletDetails();
                data.walletId = parcel.readString();
                data.name = parcel.readString();
                data.mobile = parcel.readString();
                data.email = parcel.readString();
                data.token = parcel.readString();
                data.status = parcel.readString();
                data.message = parcel.readString();
                data.reference = parcel.readString();
                data.config = parcel.readParcelable(ConfigParams.class.getClassLoader());
                data.extraInfo = parcel.readParcelable(ExtraInfo.class.getClassLoader());
                return data;
            }
            // Reads forty-eight strings into value1 through value48 in numeric order. Adding or
            // removing one field shifts every later value unless the writer changes in the same
            // way.
            case 5: {
                NetbankingDetails data = new NetbankingDetails(0);
                data.value1 = parcel.readString();
                data.value2 = parcel.readString();
                data.value3 = parcel.readString();
                data.value4 = parcel.readString();
                data.value5 = parcel.readString();
                data.value6 = parcel.readString();
                data.value7 = parcel.readString();
                data.value8 = parcel.readString();
                data.value9 = parcel.readString();
                data.value10 = parcel.readString();
                data.value11 = parcel.readString();
                data.value12 = parcel.readString();
                data.value13 = parcel.readString();
                data.value14 = parcel.readString();
                data.value15 = parcel.readString();
                data.value16 = parcel.readString();
                data.value17 = parcel.readString();
                data.value18 = parcel.readString();
                data.value19 = parcel.readString();
                data.value20 = parcel.readString();
                data.value21 = parcel.readString();
                data.value22 = parcel.readString();
                data.value23 = parcel.readString();
                data.value24 = parcel.readString();
                data.value25 = parcel.readString();
                data.value26 = parcel.readString();
                data.value27 = parcel.readString();
                data.value28 = parcel.readString();
                data.value29 = parcel.readString();
                data.value30 = parcel.readString();
                data.value31 = parcel.readString();
                data.value32 = parcel.readString();
                data.value33 = parcel.readString();
                data.value34 = parcel.readString();
                data.value35 = parcel.readString();
                data.value36 = parcel.readString();
                data.value37 = parcel.readString();
                data.value38 = parcel.readString();
                data.value39 = parcel.readString();
                data.value40 = parcel.readString();
                data.value41 = parcel.readString();
                data.value42 = parcel.readString();
                data.value43 = parcel.readString();
                data.value44 = parcel.readString();
                data.value45 = parcel.readString();
                data.value46 = parcel.readString();
                data.value47 = parcel.readString();
                data.value48 = parcel.readString();
                return data;
            }
            // Matches TransactionDetails.writeToParcel. label is inherited rather than declared in
            // TransactionDetails, and it is read second, between code and issuer. enabled comes
            // from one byte, and any nonzero value reads as true.
            case 6: {
                TransactionDetails details = new TransactionDetails(0);
                details.code = parcel.readString();
                details.label = parcel.readString();
                details.issuer = parcel.readString();
                details.type = parcel.readString();
                details.logoUrl = parcel.readString();
                details.enabled = parcel.readByte() != 0;
                details.options = parcel.createTypedArrayList(ItemDetail.CREATOR);
                return details;
            }
            case 7: {
                UserDetails details = new UserDetails(0);
                details.line1 = parcel.readString();
                details.city = parcel.readString();
                details.country = parcel.readString();
                details.postalCode = parcel.readString();
                return details;
            }
            // price is read as a double. The four flags are read as bytes, inStock and available
            // together, then taxable and giftable after two strings, and any nonzero byte gives
            // true. attributes is loaded with PaymentOptions' class loader.
            case 8: {
                SkuDetail detail = new SkuDetail();
                detail.skuId = parcel.readString();
                detail.skuName = parcel.readString();
                detail.category = parcel.readString();
                detail.price = parcel.readDouble();
                detail.currency = parcel.readString();
                detail.inStock = parcel.readByte() != 0;
                detail.available = parcel.readByte() != 0;
                detail.imageUrl = parcel.readString();
                detail.description = parcel.readString();
                detail.taxable = parcel.readByte() != 0;
                detail.giftable = parcel.readByte() != 0;
                detail.attributes = parcel.readParcelable(PaymentOptions.class.getClassLoader());
                return detail;
            }
            // Reads three strings in the order id, name, url.
            case 9: {
                AdsInfo info = new AdsInfo();
                info.id = parcel.readString();
                info.name = parcel.readString();
                info.url = parcel.readString();
                return info;
            }
            // Reads two nested parcelables and then two maps, feeResponses first. Each map is an
            // int count followed by that many key-string and FeeResponse pairs. For example,
            // counts 2 and 0 make the reader take int 2, string, parcelable, string, parcelable,
            // then int 0, which gives an empty secondary map. A repeated key keeps the later
            // value. A negative count makes the HashMap constructor throw
            // IllegalArgumentException.
            case 10: {
                BinDetails details = new BinDetails();
                details.bankData = parcel.readParcelable(BankData.class.getClassLoader());
                details.offers = parcel.readParcelable(OfferSummary.class.getClassLoader());
                int size = parcel.readInt();
                HashMap map = new HashMap(size);
                for (int i = 0; i < size; i++) {
                    String key = parcel.readString();
                    FeeResponse value = parcel.readParcelable(FeeResponse.class.getClassLoader());
                    map.put(key, value);
                }

                details.feeResponses = map;

                size = parcel.readInt();
                map = new HashMap(size);
                for (int i = 0; i < size; i++) {
                    String key = parcel.readString();
                    FeeResponse value = parcel.readParcelable(FeeResponse.class.getClassLoader());
                    map.put(key, value);
                }

                details.secondaryFeeResponses = map;
                return details;
            }
            // Reads name and code, then minimum and maximum as doubles, then description. Nothing
            // here checks that minimum is not above maximum.
            case 11: {
                FeeRange range = new FeeRange();
                range.name = parcel.readString();
                range.code = parcel.readString();
                range.minimum = parcel.readDouble();
                range.maximum = parcel.readDouble();
                range.description = parcel.readString();
                return range;
            }
            // Reads three strings, then the ranges list, whose elements FeeRange.CREATOR builds.
            case 12: {
                FeeResponse response = new FeeResponse();
                response.status = parcel.readString();
                response.code = parcel.readString();
                response.message = parcel.readString();
                response.ranges = parcel.createTypedArrayList(FeeRange.CREATOR);
                return response;
            }
            // Both maps come back by Java serialization. A null that was written stays null, and
            // any serialized object that is not a HashMap fails the cast with ClassCastException.
            case 13: {
                FeeData data = new FeeData();
                data.summary = parcel.readParcelable(OfferSummary.class.getClassLoader());
                data.feeMap = (HashMap) parcel.readSerializable();
                data.feeOverrides = (HashMap) parcel.readSerializable();
                data.currency = parcel.readString();
                data.reference = parcel.readString();
                return data;
            }
            // Reads items as a typed SkuDetail list, then one byte for valid, then the bank and
            // location parcelables.
            case 14: {
                OfferList list = new OfferList();
                list.items = parcel.createTypedArrayList(SkuDetail.CREATOR);
                list.valid = parcel.readByte() != 0;
                list.bankParams = parcel.readParcelable(BankParams.class.getClassLoader());
                list.geoParams = parcel.readParcelable(GeoPoint.class.getClassLoader());
                return list;
            }
            // count is read as its own int and is not derived from the size of skus, so nothing
            // here keeps the two in agreement. The three amounts are doubles, read in the order
            // amount, discount, total.
            case 15: {
                OfferSummary summary = new OfferSummary();
                summary.count = parcel.readInt();
                summary.skus = parcel.createTypedArrayList(SkuDetail.CREATOR);
                summary.amount = parcel.readDouble();
                summary.discount = parcel.readDouble();
                summary.total = parcel.readDouble();
                summary.offers = parcel.createTypedArrayList(OfferList.CREATOR);
                summary.currency = parcel.readString();
                summary.applied = parcel.readByte() != 0;
                summary.valid = parcel.readByte() != 0;
                return summary;
            }
            case 16: {
                // PaymentParamItem, ParamTag and ParamGroup read their own fields through their
                // parcel constructors, so their layout is defined in those classes.
                return new PaymentParamItem(parcel);
            }
            // Reads four strings in the order paramKey, paramValue, label, hint.
            case 17: {
                ParamPair pair = new ParamPair();
                pair.paramKey = parcel.readString();
                pair.paramValue = parcel.readString();
                pair.label = parcel.readString();
                pair.hint = parcel.readString();
                return pair;
            }
            case 18: {
                return new ParamTag(parcel);
            }
            case 19: {
                return new ParamGroup(parcel);
            }
            // Reads twelve strings, name first and note last. Because all of them are strings, a
            // writer out of order goes undetected.
            case 20: {
                ParamSet set = new ParamSet();
                set.name = parcel.readString();
                set.id = parcel.readString();
                set.type = parcel.readString();
                set.value = parcel.readString();
                set.code = parcel.readString();
                set.label = parcel.readString();
                set.hint = parcel.readString();
                set.format = parcel.readString();
                set.source = parcel.readString();
                set.group = parcel.readString();
                set.tag = parcel.readString();
                set.note = parcel.readString();
                return set;
            }
            // Reads name, a list whose elements PaymentParamItem.CREATOR builds, then separator
            // and suffix.
            case 21: {
                ParamList list = new ParamList();
                list.name = parcel.readString();
                list.items = parcel.createTypedArrayList(PaymentParamItem.CREATOR);
                list.separator = parcel.readString();
                list.suffix = parcel.readString();
                return list;
            }
            // priority is an int and enabled is one byte between the strings, so the writer must
            // use writeInt and writeByte at those two positions.
            case 22: {
                BankParams params = new BankParams();
                params.bankCode = parcel.readString();
                params.bankName = parcel.readString();
                params.priority = parcel.readInt();
                params.enabled = parcel.readByte() != 0;
                params.logoUrl = parcel.readString();
                return params;
            }
            // Reads three doubles in the order latitude, longitude, accuracy.
            case 23: {
                GeoPoint point = new GeoPoint();
                point.latitude = parcel.readDouble();
                point.longitude = parcel.readDouble();
                point.accuracy = parcel.readDouble();
                return point;
            }
            // Reads four strings in the order name, email, phone, address.
            case 24: {
                ContactInfo info = new ContactInfo();
                info.name = parcel.readString();
                info.email = parcel.readString();
                info.phone = parcel.readString();
                info.address = parcel.readString();
                return info;
            }
            // requestType is stored by constant name. valueOf throws IllegalArgumentException for
            // a name that is not a SiRequestType constant, and NullPointerException for a null
            // string.
            case 25: {
                SiCardInfo info = new SiCardInfo();
                info.number = parcel.readString();
                info.holder = parcel.readString();
                info.expiry = parcel.readString();
                info.requestType = SiRequestType.valueOf(parcel.readString());
                info.token = parcel.readString();
                return info;
            }
            // Reads two strings and a flag byte, then the nested SiPlan and SiCardInfo, then the
            // start and end dates.
            case 26: {
                SiParams params = new SiParams(0);
                params.orderId = null;
                params.apiVersion = "1";
                params.orderId = parcel.readString();
                params.apiVersion = parcel.readString();
                params.si = parcel.readByte() != 0;
                params.plan = parcel.readParcelable(SiPlan.class.getClassLoader());
                params.cardInfo = parcel.readParcelable(SiCardInfo.class.getClassLoader());
                params.startDate = parcel.readString();
                params.endDate = parcel.readString();
                return params;
            }
            // cycles is the first field, read as an int. The three enums come back through valueOf
            // and throw on an unknown or null name. onetime and recurring are ints where only
            // exactly 1 gives true, unlike the byte flags elsewhere, where any nonzero value
            // counts.
            case 27: {
                SiPlan plan = new SiPlan(0);
                plan.planId = "INR";
                plan.cycles = parcel.readInt();
                plan.name = parcel.readString();
                plan.planId = parcel.readString();
                plan.amount = parcel.readString();
                plan.description = parcel.readString();
                plan.startDate = parcel.readString();
                plan.currency = SiCurrency.valueOf(parcel.readString());
                plan.status = SiStatus.valueOf(parcel.readString());
                plan.frequency = SiFrequency.valueOf(parcel.readString());
                plan.note = parcel.readString();
                plan.onetime = parcel.readInt() == 1;
                plan.recurring = parcel.readInt() == 1;
                return plan;
            }
            // Reads label, then a list of strings.
            case 28: {
                ThreeDS2Sdk sdk = new ThreeDS2Sdk();
                sdk.label = parcel.readString();
                sdk.tokens = parcel.createStringArrayList();
                return sdk;
            }
            // Reached for kind 29 and for any other value without a case. It reads four strings
            // into a ThreeDS2Info.
            default: {
                ThreeDS2Info info = new ThreeDS2Info();
                info.version = parcel.readString();
                info.name = parcel.readString();
                info.platform = parcel.readString();
                info.device = parcel.readString();
                return info;
            }
        }
    }

    /**
     * Returns an array of the kind's type with size slots, all null, for callers that read arrays
     * of these objects. It must stay aligned with createFromParcel; for example, kind 12 gives
     * FeeResponse[] here and builds a FeeResponse there.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new PaymentRequestData[size];
            case 1:
                return new CardData[size];
            case 2:
                return new PaymentDetails[size];
            case 3:
                return new UpiDetails[size];
            case 4:
                return new WalletDetails[size];
            case 5:
                return new NetbankingDetails[size];
            case 6:
                return new TransactionDetails[size];
            case 7:
                return new UserDetails[size];
            case 8:
                return new SkuDetail[size];
            case 9:
                return new AdsInfo[size];
            case 10:
                return new BinDetails[size];
            case 11:
                return new FeeRange[size];
            case 12:
                return new FeeResponse[size];
            case 13:
                return new FeeData[size];
            case 14:
                return new OfferList[size];
            case 15:
                return new OfferSummary[size];
            case 16:
                return new PaymentParamItem[size];
            case 17:
                return new ParamPair[size];
            case 18:
                return new ParamTag[size];
            case 19:
                return new ParamGroup[size];
            case 20:
                return new ParamSet[size];
            case 21:
                return new ParamList[size];
            case 22:
                return new BankParams[size];
            case 23:
                return new GeoPoint[size];
            case 24:
                return new ContactInfo[size];
            case 25:
                return new SiCardInfo[size];
            case 26:
                return new SiParams[size];
            case 27:
                return new SiPlan[size];
            case 28:
                return new ThreeDS2Sdk[size];
            default:
                return new ThreeDS2Info[size];
        }
    }
}
