/*
 * Parcels a standing-instruction plan: cycle count, name, plan id, amount, description, start
 * date, three enums, a note, and the one-time and recurring flags.
 */
package com.payu.paymentparamhelper.siparams;

import android.os.Parcel;
import android.os.Parcelable;
import com.payu.india.Model.ModelParcelCreator;

/**
 * The plan of a standing instruction. CREATOR (ModelParcelCreator 27) reads the fields in writeToParcel's order.
 */
public class SiPlan implements Parcelable {

    public static final Parcelable.Creator<SiPlan> CREATOR = new ModelParcelCreator(27);

    public int cycles;
    public String name;
    public String planId;
    public String amount;
    public String description;
    public String startDate;
    public com.payu.paymentparamhelper.siparams.enums.SiCurrency currency;
    public com.payu.paymentparamhelper.siparams.enums.SiStatus status;
    public com.payu.paymentparamhelper.siparams.enums.SiFrequency frequency;
    public String note;
    public boolean onetime;
    public boolean recurring;

    /**
     * Set only by the constructor and not written to the Parcel by writeToParcel.
     */
    public final int mode;

    public SiPlan(int mode) {
        this.mode = mode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cycles);
        dest.writeString(name);
        dest.writeString(planId);
        dest.writeString(amount);
        dest.writeString(description);
        dest.writeString(startDate);
        // Enums travel as their names, null when unset, so the reader takes strings here, not
        // ordinals.
        dest.writeString(currency == null ? null : currency.name());
        dest.writeString(status == null ? null : status.name());
        dest.writeString(frequency == null ? null : frequency.name());
        dest.writeString(note);
        // Booleans go as ints, 1 or 0, not as bytes as in BankParams, so the reader must take an
        // int for each.
        dest.writeInt(onetime ? 1 : 0);
        dest.writeInt(recurring ? 1 : 0);
    }
}
