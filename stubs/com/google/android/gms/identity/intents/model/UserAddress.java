// Stand-in for com.google.android.gms.identity.intents.model.UserAddress (play-services-identity AAR): name, address lines,
// area, locality, country, postal code, sorting code, phone, PO box flag, company, email.
package com.google.android.gms.identity.intents.model;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class UserAddress extends AbstractSafeParcelable {
    public String a_3;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
    public String i;
    public String j;
    public String k;
    public String l;
    public boolean m;
    public String n;
    public String o;
}
