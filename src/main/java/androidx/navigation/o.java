/*
 * Acts as one Parcelable.Creator for many parcelable types: the int given to the constructor
 * selects which type both newArray and createFromParcel produce. Types 0, 4 and 5 hand the parcel
 * to the target's constructor. Types 1 to 3 read plain ints, flags and int arrays in a fixed
 * order. Type 6 through 28 and the default walk a run of headed fields, dispatch on each header's
 * low 16 bits and send ids they do not match to l.I. The static method a writes a
 * common.internal.e with the same field ids the type 19 reader matches, so the two must change
 * together.
 */
package androidx.navigation;

import android.accounts.Account;
import android.app.PendingIntent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.i0;
import androidx.recyclerview.widget.j0;
import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.identity.intents.model.UserAddress;
import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;

import okhttp3.internal.platform.l;
import org.chromium.support_lib_boundary.util.a;

/**
 * One instance serves a single type for its whole life, since a_3 is final and both overridden
 * methods switch on it.
 */
public final class o implements Parcelable.Creator {
    /**
     * Type number fixed at construction. Values 0 to 28 each have their own case in both methods,
     * and every other value, including 29 and any negative number, reaches the default branch of
     * each.
     */
    private final int a_3;

    /**
     * No range check is made: any int is accepted, and an unknown one selects the default type
     * pair instead of failing.
     */
    public o(int type) {
        this.a_3 = type;
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int size) {
        // Must stay in step with createFromParcel: for each type number the element type here
        // matches the class that method returns for the same number, so a new type needs a case in
        // both switches. A negative size throws NegativeArraySizeException, as Java array creation
        // always does.
        switch (this.a_3) {
            case 0:
                return new p[size];
            case 1:
                return new androidx.recyclerview.widget.u[size];
            case 2:
                return new i0[size];
            case 3:
                return new j0[size];
            case 4:
                return new androidx.swiperefreshlayout.widget.k[size];
            case 5:
                return new ParcelImpl[size];
            case 6:
                return new com.google.android.gms.auth.api.identity.a[size];
            case 7:
                return new com.google.android.gms.auth.api.signin.internal.a[size];
            case 8:
                return new SignInConfiguration[size];
            case 9:
                return new Scope[size];
            case 10:
                return new Status[size];
            case 11:
                return new com.google.android.gms.common.internal.c[size];
            case 12:
                return new com.google.android.gms.common.internal.k[size];
            case 13:
                return new com.google.android.gms.common.internal.h[size];
            case 14:
                return new com.google.android.gms.common.internal.o[size];
            case 15:
                return new com.google.android.gms.common.internal.p[size];
            case 16:
                return new com.google.android.gms.common.internal.j[size];
            case 17:
                return new com.google.android.gms.common.internal.z[size];
            case 18:
                return new com.google.android.gms.common.internal.d[size];
            case 19:
                return new com.google.android.gms.common.internal.e[size];
            case 20:
                return new com.google.android.gms.common.a[size];
            case 21:
                return new com.google.android.gms.common.c[size];
            case 22:
                return new UserAddress[size];
            case 23:
                return new com.google.android.gms.internal.location.j[size];
            case 24:
                return new com.google.android.gms.internal.location.k[size];
            case 25:
                return new com.google.android.gms.internal.location.l[size];
            case 26:
                return new com.google.android.gms.internal.location.i[size];
            case 27:
                return new com.google.android.gms.internal.location.t[size];
            case 28:
                return new com.google.android.gms.internal.wallet.b[size];
            // Reached for 29 and any out-of-range number, pairing with the default branch of
            // createFromParcel, which builds wallet.c.
            default:
                return new com.google.android.gms.internal.wallet.c[size];
        }
    }

    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel parcel) {
        // Each case reads only from the current parcel position onward and returns a new object;
        // the switch value never changes between calls.
        switch (this.a_3) {
            // Types 0, 4 and 5 leave all reading to the target's own Parcel constructor, so their
            // field order is defined there rather than in this class.
            case 0:
                return new p(parcel);
            case 1: {
                androidx.recyclerview.widget.u state = new androidx.recyclerview.widget.u();
                // No field ids here: three ints are read in a fixed order, so the writer must
                // produce a, b, then the flag. Only exactly 1 becomes true; 0, 2 or -1 all read as
                // false.
                state.a = parcel.readInt();
                state.b = parcel.readInt();
                state.c = parcel.readInt() == 1;
                return state;
            }
            case 2: {
                i0 item = new i0();
                item.a = parcel.readInt();
                item.b = parcel.readInt();
                item.d = parcel.readInt() == 1;
                // The count is a separate int ahead of the array. When it is 0 or negative, no
                // array is allocated or read and c keeps whatever the new object already held. For
                // a count of 3, a three-element array is filled by readIntArray, which in the
                // Android Parcel API reads its own length prefix and throws if that length differs
                // from the array's.
                int count = parcel.readInt();
                if (count > 0) {
                    int[] values = new int[count];
                    item.c = values;
                    parcel.readIntArray(values);
                }
                return item;
            }
            case 3: {
                j0 state = new j0();
                // Same pattern as type 2 but with two arrays, three flags and a list, all read in
                // one fixed sequence that mirrors the writer and cannot be reordered on one side
                // alone.
                state.a = parcel.readInt();
                state.b = parcel.readInt();
                // Unlike type 2, each count is also stored, in c and e, even when it is 0 or
                // negative and the matching array d or f is left unset.
                int firstCount = parcel.readInt();
                state.c = firstCount;
                if (firstCount > 0) {
                    int[] firstValues = new int[firstCount];
                    state.d = firstValues;
                    parcel.readIntArray(firstValues);
                }
                int secondCount = parcel.readInt();
                state.e = secondCount;
                if (secondCount > 0) {
                    int[] secondValues = new int[secondCount];
                    state.f = secondValues;
                    parcel.readIntArray(secondValues);
                }
                // Each of the three flags is true only for exactly 1.
                state.h = parcel.readInt() == 1;
                state.i = parcel.readInt() == 1;
                state.j = parcel.readInt() == 1;
                // The list comes last and is read with i0's class loader, so elements of i0, the
                // class type 2 builds, can be resolved while the list is recreated.
                state.g = parcel.readArrayList(i0.class.getClassLoader());
                return state;
            }
            case 4:
                return new androidx.swiperefreshlayout.widget.k(parcel);
            case 5:
                return new ParcelImpl(parcel);
            case 6: {
                // Headed layout from here on: the loop runs while the parcel position is below
                // end, the value l.S returned, and each pass reads one header int whose low 16
                // bits (mask 65535) are the field id. Fields missing from the parcel keep the
                // defaults set before the loop, here 0.
                int end = l.S(parcel);
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only id 1 is kept; every other id goes to l.I together with its header. Each
                    // branch must move the position forward, or the loop would never reach end.
                    if ((65535 & header) != 1) {
                        l.I(parcel, header);
                    } else {
                        value = l.E(parcel, header);
                    }
                }
                // Called once with the same end after the loop and before the object is built;
                // every headed case below closes the same way.
                l.u(parcel, end);
                return new com.google.android.gms.auth.api.identity.a(value);
            }
            case 7: {
                int end = l.S(parcel);
                int firstInt = 0;
                int secondInt = 0;
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The continue in cases 1 and 2 and the break in the others act alike, because
                    // nothing follows the switch inside the loop; both go on to the next header.
                    switch (65535 & header) {
                        case 1:
                            firstInt = l.E(parcel, header);
                            continue;
                        case 2:
                            secondInt = l.E(parcel, header);
                            continue;
                        case 3:
                            bundle = l.g(parcel, header);
                            break;
                        default:
                            l.I(parcel, header);
                            break;
                    }
                }
                l.u(parcel, end);
                // Arguments follow field ids 1, 2, 3; the bundle stays null when field 3 is
                // absent, and the ints stay 0.
                return new com.google.android.gms.auth.api.signin.internal.a(firstInt, secondInt, bundle);
            }
            case 8: {
                int end = l.S(parcel);
                String name = null;
                GoogleSignInOptions googleSignInOptions = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = 65535 & header;
                    // Only ids 2 and 5 are read; ids 1, 3, 4 and any above 5 go to l.I, so the
                    // name and options are null when their fields are missing.
                    if (fieldId != 2) {
                        if (fieldId != 5) {
                            l.I(parcel, header);
                        } else {
                            googleSignInOptions = (GoogleSignInOptions) l.l(parcel, header, GoogleSignInOptions.CREATOR);
                        }
                    } else {
                        name = l.m(parcel, header);
                    }
                }
                l.u(parcel, end);
                return new SignInConfiguration(name, googleSignInOptions);
            }
            case 9: {
                int end = l.S(parcel);
                String scopeUri = null;
                int version = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = 65535 & header;
                    // Field 1 is the version and field 2 the scope string, and the constructor
                    // takes the version first, the reverse of the locals' declaration order.
                    if (fieldId == 1) {
                        version = l.E(parcel, header);
                    } else if (fieldId != 2) {
                        l.I(parcel, header);
                    } else {
                        scopeUri = l.m(parcel, header);
                    }
                }
                l.u(parcel, end);
                return new Scope(version, scopeUri);
            }
            case 10: {
                int end = l.S(parcel);
                int statusCode = 0;
                String statusMessage = null;
                PendingIntent pendingIntent = null;
                com.google.android.gms.common.a result = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = 65535 & header;
                    // Status fields 1 to 4 map to code, message, pending intent and result in the
                    // constructor's order; a missing code reads as 0 and missing objects as null.
                    if (fieldId == 1) {
                        statusCode = l.E(parcel, header);
                    } else if (fieldId == 2) {
                        statusMessage = l.m(parcel, header);
                    } else if (fieldId == 3) {
                        pendingIntent = (PendingIntent) l.l(parcel, header, PendingIntent.CREATOR);
                    } else if (fieldId != 4) {
                        l.I(parcel, header);
                    } else {
                        // Field 4 is a common.a, the same class type 20 builds, read through that
                        // class's CREATOR.
                        result = (com.google.android.gms.common.a) l.l(parcel, header, com.google.android.gms.common.a.CREATOR);
                    }
                }
                l.u(parcel, end);
                return new Status(statusCode, statusMessage, pendingIntent, result);
            }
            case 11: {
                int end = l.S(parcel);
                String text = null;
                int code = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = 65535 & header;
                    // Field 1 is the code and field 2 the text; the constructor takes the code
                    // first although the text local is declared first.
                    if (fieldId == 1) {
                        code = l.E(parcel, header);
                    } else if (fieldId != 2) {
                        l.I(parcel, header);
                    } else {
                        text = l.m(parcel, header);
                    }
                }
                l.u(parcel, end);
                return new com.google.android.gms.common.internal.c(code, text);
            }
            case 12: {
                int end = l.S(parcel);
                ArrayList list = null;
                int code = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = 65535 & header;
                    if (fieldId == 1) {
                        code = l.E(parcel, header);
                    } else if (fieldId != 2) {
                        l.I(parcel, header);
                    } else {
                        // Field 2 is a list whose elements are read with the CREATOR of
                        // common.internal.h, the class type 13 builds.
                        list = l.p(parcel, header, com.google.android.gms.common.internal.h.CREATOR);
                    }
                }
                l.u(parcel, end);
                return new com.google.android.gms.common.internal.k(code, list);
            }
            case 13: {
                int end = l.S(parcel);
                String secondString = null;
                int firstInt = 0;
                long firstLong = 0;
                long secondLong = 0;
                String firstString = null;
                int secondInt = 0;
                int thirdInt = 0;
                int fourthInt = 0;
                // Field 9 defaults to -1 instead of 0, so a parcel without it yields -1 in the
                // last constructor argument; every other missing field here is 0 or null.
                int lastInt = -1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (65535 & header) {
                        case 1:
                            firstInt = l.E(parcel, header);
                            break;
                        case 2:
                            secondInt = l.E(parcel, header);
                            break;
                        case 3:
                            thirdInt = l.E(parcel, header);
                            break;
                        case 4:
                            firstLong = l.F(parcel, header);
                            break;
                        case 5:
                            secondLong = l.F(parcel, header);
                            break;
                        case 6:
                            firstString = l.m(parcel, header);
                            break;
                        case 7:
                            secondString = l.m(parcel, header);
                            break;
                        case 8:
                            fourthInt = l.E(parcel, header);
                            break;
                        case 9:
                            lastInt = l.E(parcel, header);
                            break;
                        default:
                            l.I(parcel, header);
                            break;
                    }
                }
                l.u(parcel, end);
                // The nine values are passed in field-id order 1 through 9: fourthInt holds field
                // 8 and therefore follows the two strings from fields 6 and 7.
                return new com.google.android.gms.common.internal.h(firstInt, secondInt, thirdInt, firstLong, secondLong, firstString, secondString, fourthInt, lastInt);
            }
            case 14: {
                int end = l.S(parcel);
                Account account = null;
                GoogleSignInAccount googleSignInAccount = null;
                int code = 0;
                int otherCode = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = 65535 & header;
                    // Ids 1 to 4 alternate int, Account, int and GoogleSignInAccount, and the
                    // constructor takes them in that id order.
                    if (fieldId == 1) {
                        code = l.E(parcel, header);
                    } else if (fieldId == 2) {
                        account = (Account) l.l(parcel, header, Account.CREATOR);
                    } else if (fieldId == 3) {
                        otherCode = l.E(parcel, header);
                    } else if (fieldId != 4) {
                        l.I(parcel, header);
                    } else {
                        googleSignInAccount = (GoogleSignInAccount) l.l(parcel, header, GoogleSignInAccount.CREATOR);
                    }
                }
                l.u(parcel, end);
                return new com.google.android.gms.common.internal.o(code, account, otherCode, googleSignInAccount);
            }
            case 15: {
                int end = l.S(parcel);
                boolean flag = false;
                boolean otherFlag = false;
                int code = 0;
                IBinder binder = null;
                com.google.android.gms.common.a result = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = 65535 & header;
                    // Field 2 comes back from l.D as an IBinder, field 3 is a common.a, and ids 4
                    // and 5 are booleans from l.C; the constructor takes all five in id order.
                    if (fieldId == 1) {
                        code = l.E(parcel, header);
                    } else if (fieldId == 2) {
                        binder = l.D(parcel, header);
                    } else if (fieldId == 3) {
                        result = (com.google.android.gms.common.a) l.l(parcel, header, com.google.android.gms.common.a.CREATOR);
                    } else if (fieldId == 4) {
                        flag = l.C(parcel, header);
                    } else if (fieldId != 5) {
                        l.I(parcel, header);
                    } else {
                        otherFlag = l.C(parcel, header);
                    }
                }
                l.u(parcel, end);
                return new com.google.android.gms.common.internal.p(code, binder, result, flag, otherFlag);
            }
            case 16: {
                int end = l.S(parcel);
                int firstInt = 0;
                int secondInt = 0;
                int thirdInt = 0;
                boolean flag = false;
                boolean otherFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = 65535 & header;
                    // The constructor order differs from id order: it takes the ints from fields
                    // 1, 4 and 5 first, then the booleans from fields 2 and 3.
                    if (fieldId == 1) {
                        firstInt = l.E(parcel, header);
                    } else if (fieldId == 2) {
                        flag = l.C(parcel, header);
                    } else if (fieldId == 3) {
                        otherFlag = l.C(parcel, header);
                    } else if (fieldId == 4) {
                        secondInt = l.E(parcel, header);
                    } else if (fieldId != 5) {
                        l.I(parcel, header);
                    } else {
                        thirdInt = l.E(parcel, header);
                    }
                }
                l.u(parcel, end);
                return new com.google.android.gms.common.internal.j(firstInt, secondInt, thirdInt, flag, otherFlag);
            }
            case 17: {
                int end = l.S(parcel);
                Bundle bundle = null;
                com.google.android.gms.common.internal.d configuration = null;
                int count = 0;
                com.google.android.gms.common.c[] features = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = 65535 & header;
                    if (fieldId == 1) {
                        bundle = l.g(parcel, header);
                    } else if (fieldId == 2) {
                        // Field 2 is an array of common.c, the class type 21 builds, read by l.o
                        // with that class's CREATOR and cast to common.c[].
                        features = (com.google.android.gms.common.c[]) l.o(parcel, header, com.google.android.gms.common.c.CREATOR);
                    } else if (fieldId == 3) {
                        count = l.E(parcel, header);
                    } else if (fieldId != 4) {
                        l.I(parcel, header);
                    } else {
                        // Field 4 is a common.internal.d, the class type 18 builds, so each z can
                        // carry one d nested inside it.
                        configuration = (com.google.android.gms.common.internal.d) l.l(parcel, header, com.google.android.gms.common.internal.d.CREATOR);
                    }
                }
                l.u(parcel, end);
                // Unlike most cases, the result is filled through its fields after the loop
                // instead of through a constructor: a_3, b, c and d receive ids 1, 2, 3 and 4 in
                // turn.
                com.google.android.gms.common.internal.z info = new com.google.android.gms.common.internal.z();
                info.a_3 = bundle;
                info.b = features;
                info.c = count;
                info.d = configuration;
                return info;
            }
            case 18: {
                int end = l.S(parcel);
                com.google.android.gms.common.internal.j configuration = null;
                int[] ints = null;
                int[] otherInts = null;
                boolean flag = false;
                boolean otherFlag = false;
                int count = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Field 1 nests a common.internal.j, the class type 16 builds; fields 4 and 6
                    // are int arrays from l.j, and the constructor places the int from field 5
                    // between them.
                    switch (65535 & header) {
                        case 1:
                            configuration = (com.google.android.gms.common.internal.j) l.l(parcel, header, com.google.android.gms.common.internal.j.CREATOR);
                            break;
                        case 2:
                            flag = l.C(parcel, header);
                            break;
                        case 3:
                            otherFlag = l.C(parcel, header);
                            break;
                        case 4:
                            ints = l.j(parcel, header);
                            break;
                        case 5:
                            count = l.E(parcel, header);
                            break;
                        case 6:
                            otherInts = l.j(parcel, header);
                            break;
                        default:
                            l.I(parcel, header);
                            break;
                    }
                }
                l.u(parcel, end);
                return new com.google.android.gms.common.internal.d(configuration, flag, otherFlag, ints, count, otherInts);
            }
            case 19: {
                int end = l.S(parcel);
                // Defaults here are not all null: the bundle starts empty, and scopes and features
                // start from the static fields o_2 and p of common.internal.e, so a parcel lacking
                // fields 6, 7, 10 or 11 still yields those starting values.
                Bundle bundle = new Bundle();
                Scope[] scopes = com.google.android.gms.common.internal.e.o_2;
                com.google.android.gms.common.c[] features = com.google.android.gms.common.internal.e.p;
                // field 11 starts from the same default array as field 10
                com.google.android.gms.common.c[] otherFeatures = features;
                IBinder binder = null;
                Account account = null;
                String firstString = null;
                String secondString = null;
                int firstInt = 0;
                int secondInt = 0;
                int thirdInt = 0;
                int fourthInt = 0;
                boolean flag = false;
                boolean otherFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids 1 to 15 except 9 are matched, the same set the static method a writes;
                    // id 9 and any unknown id go to l.I.
                    switch (65535 & header) {
                        case 1:
                            firstInt = l.E(parcel, header);
                            break;
                        case 2:
                            secondInt = l.E(parcel, header);
                            break;
                        case 3:
                            thirdInt = l.E(parcel, header);
                            break;
                        case 4:
                            firstString = l.m(parcel, header);
                            break;
                        case 5:
                            binder = l.D(parcel, header);
                            break;
                        case 6:
                            scopes = (Scope[]) l.o(parcel, header, Scope.CREATOR);
                            break;
                        case 7:
                            bundle = l.g(parcel, header);
                            break;
                        case 8:
                            account = (Account) l.l(parcel, header, Account.CREATOR);
                            break;
                        case 10:
                            features = (com.google.android.gms.common.c[]) l.o(parcel, header, com.google.android.gms.common.c.CREATOR);
                            break;
                        case 11:
                            otherFeatures = (com.google.android.gms.common.c[]) l.o(parcel, header, com.google.android.gms.common.c.CREATOR);
                            break;
                        case 12:
                            flag = l.C(parcel, header);
                            break;
                        case 13:
                            fourthInt = l.E(parcel, header);
                            break;
                        case 14:
                            otherFlag = l.C(parcel, header);
                            break;
                        case 15:
                            secondString = l.m(parcel, header);
                            break;
                        default:
                            l.I(parcel, header);
                            break;
                    }
                }
                l.u(parcel, end);
                // Values are passed in id order, which puts fourthInt (field 13) between the
                // booleans from fields 12 and 14, and the string from field 15 last.
                return new com.google.android.gms.common.internal.e(firstInt, secondInt, thirdInt, firstString, binder, scopes, bundle, account, features, otherFeatures, flag, fourthInt, otherFlag, secondString);
            }
            case 20: {
                int end = l.S(parcel);
                int code = 0;
                String message = null;
                PendingIntent pendingIntent = null;
                int otherCode = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = 65535 & header;
                    // Field 2 is an int and field 4 the message string; the constructor takes
                    // code, the field 2 int, the pending intent and then the message, which is id
                    // order 1 to 4.
                    if (fieldId == 1) {
                        code = l.E(parcel, header);
                    } else if (fieldId == 2) {
                        otherCode = l.E(parcel, header);
                    } else if (fieldId == 3) {
                        pendingIntent = (PendingIntent) l.l(parcel, header, PendingIntent.CREATOR);
                    } else if (fieldId != 4) {
                        l.I(parcel, header);
                    } else {
                        message = l.m(parcel, header);
                    }
                }
                l.u(parcel, end);
                return new com.google.android.gms.common.a(code, otherCode, pendingIntent, message);
            }
            case 21: {
                int end = l.S(parcel);
                // The long from field 3 defaults to -1 when absent, while the int from field 2
                // defaults to 0; the constructor takes name, int and long in id order.
                long version = -1;
                int code = 0;
                String name = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = 65535 & header;
                    if (fieldId == 1) {
                        name = l.m(parcel, header);
                    } else if (fieldId == 2) {
                        code = l.E(parcel, header);
                    } else if (fieldId != 3) {
                        l.I(parcel, header);
                    } else {
                        version = l.F(parcel, header);
                    }
                }
                l.u(parcel, end);
                return new com.google.android.gms.common.c(name, code, version);
            }
            case 22: {
                int end = l.S(parcel);
                String field2 = null;
                String field4 = null;
                String field5 = null;
                String field6 = null;
                String field7 = null;
                String field8 = null;
                String field9 = null;
                String field10 = null;
                String field11 = null;
                String field12 = null;
                String field13 = null;
                String field16 = null;
                String field15 = null;
                boolean field14 = false;
                String field3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids 2 to 16 are all strings except 14, a boolean read by l.C; id 1 and
                    // anything above 16 go to l.I.
                    switch (65535 & header) {
                        case 2:
                            field2 = l.m(parcel, header);
                            break;
                        case 3:
                            field3 = l.m(parcel, header);
                            break;
                        case 4:
                            field4 = l.m(parcel, header);
                            break;
                        case 5:
                            field5 = l.m(parcel, header);
                            break;
                        case 6:
                            field6 = l.m(parcel, header);
                            break;
                        case 7:
                            field7 = l.m(parcel, header);
                            break;
                        case 8:
                            field8 = l.m(parcel, header);
                            break;
                        case 9:
                            field9 = l.m(parcel, header);
                            break;
                        case 10:
                            field10 = l.m(parcel, header);
                            break;
                        case 11:
                            field11 = l.m(parcel, header);
                            break;
                        case 12:
                            field12 = l.m(parcel, header);
                            break;
                        case 13:
                            field13 = l.m(parcel, header);
                            break;
                        case 14:
                            field14 = l.C(parcel, header);
                            break;
                        case 15:
                            field15 = l.m(parcel, header);
                            break;
                        case 16:
                            field16 = l.m(parcel, header);
                            break;
                        default:
                            l.I(parcel, header);
                            break;
                    }
                }
                l.u(parcel, end);
                // UserAddress is filled field by field rather than through a constructor: a_3
                // through o take ids 2 through 16 in order, whatever order the locals were
                // declared in (field16 is declared before field15).
                UserAddress userAddress = new UserAddress();
                userAddress.a_3 = field2;
                userAddress.b = field3;
                userAddress.c = field4;
                userAddress.d = field5;
                userAddress.e = field6;
                userAddress.f = field7;
                userAddress.g = field8;
                userAddress.h = field9;
                userAddress.i = field10;
                userAddress.j = field11;
                userAddress.k = field12;
                userAddress.l = field13;
                userAddress.m = field14;
                userAddress.n = field15;
                userAddress.o = field16;
                return userAddress;
            }
            case 23: {
                int end = l.S(parcel);
                int code = 0;
                IBinder binder = null;
                IBinder otherBinder = null;
                PendingIntent pendingIntent = null;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (65535 & header) {
                        case 1:
                            code = l.E(parcel, header);
                            break;
                        case 2:
                            binder = l.D(parcel, header);
                            break;
                        case 3:
                            otherBinder = l.D(parcel, header);
                            break;
                        case 4:
                            pendingIntent = (PendingIntent) l.l(parcel, header, PendingIntent.CREATOR);
                            break;
                        // Id 5 shares the default branch, so a field 5 in the parcel is handed to
                        // l.I and never reaches the result; the constructor takes ids 1, 2, 3, 4
                        // and 6 in order.
                        case 5:
                        default:
                            l.I(parcel, header);
                            break;
                        case 6:
                            text = l.m(parcel, header);
                            break;
                    }
                }
                l.u(parcel, end);
                return new com.google.android.gms.internal.location.j(code, binder, otherBinder, pendingIntent, text);
            }
            case 24: {
                int end = l.S(parcel);
                LocationRequest locationRequest = null;
                ArrayList list = null;
                // When field 14 is absent the long stays Long.MAX_VALUE, while the four flags
                // default to false.
                long limit = Long.MAX_VALUE;
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                boolean fourthFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (65535 & header) {
                        case 1:
                            locationRequest = (LocationRequest) l.l(parcel, header, LocationRequest.CREATOR);
                            break;
                        // Ids 2, 3, 4, 6, 7 and 10 are listed only to share the default branch, so
                        // they are treated exactly like unknown ids.
                        case 2:
                        case 3:
                        case 4:
                        case 6:
                        case 7:
                        case 10:
                        default:
                            l.I(parcel, header);
                            break;
                        case 5:
                            list = l.p(parcel, header, com.google.android.gms.common.internal.c.CREATOR);
                            break;
                        case 8:
                            firstFlag = l.C(parcel, header);
                            break;
                        case 9:
                            secondFlag = l.C(parcel, header);
                            break;
                        case 11:
                            thirdFlag = l.C(parcel, header);
                            break;
                        case 12:
                            fourthFlag = l.C(parcel, header);
                            break;
                        case 13:
                            // read to advance past the field; the value is not used
                            l.m(parcel, header);
                            break;
                        case 14:
                            limit = l.F(parcel, header);
                            break;
                    }
                }
                l.u(parcel, end);
                // Constructor order is the request (id 1), the list (5), the flags from 8, 9, 11
                // and 12, then the long from 14.
                return new com.google.android.gms.internal.location.k(locationRequest, list, firstFlag, secondFlag, thirdFlag, fourthFlag, limit);
            }
            case 25: {
                int end = l.S(parcel);
                // The int from field 1 defaults to 1 here, not 0 as in the other cases.
                int code = 1;
                com.google.android.gms.internal.location.k request = null;
                IBinder binder = null;
                IBinder otherBinder = null;
                PendingIntent pendingIntent = null;
                IBinder thirdBinder = null;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // As in type 7, continue acts as break would, since the switch is the loop's
                    // last statement; id 7 joins the default branch and its value is not kept.
                    switch (65535 & header) {
                        case 1:
                            code = l.E(parcel, header);
                            continue;
                        case 2:
                            request = (com.google.android.gms.internal.location.k) l.l(parcel, header, com.google.android.gms.internal.location.k.CREATOR);
                            continue;
                        case 3:
                            binder = l.D(parcel, header);
                            continue;
                        case 4:
                            pendingIntent = (PendingIntent) l.l(parcel, header, PendingIntent.CREATOR);
                            continue;
                        case 5:
                            otherBinder = l.D(parcel, header);
                            continue;
                        case 6:
                            thirdBinder = l.D(parcel, header);
                            continue;
                        case 7:
                        default:
                            l.I(parcel, header);
                            continue;
                        case 8:
                            text = l.m(parcel, header);
                            continue;
                    }
                }
                l.u(parcel, end);
                // Constructor order is code, request, the binder from field 3, the binder from
                // field 5, the pending intent from field 4, the binder from field 6, then the text
                // from field 8, so ids 4 and 5 trade places.
                return new com.google.android.gms.internal.location.l(code, request, binder, otherBinder, pendingIntent, thirdBinder, text);
            }
            case 26: {
                int end = l.S(parcel);
                com.google.android.gms.internal.location.i nested = null;
                ArrayList features = null;
                String firstString = null;
                String secondString = null;
                String thirdString = null;
                int code = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = 65535 & header;
                    if (fieldId == 1) {
                        code = l.E(parcel, header);
                    } else if (fieldId == 3) {
                        firstString = l.m(parcel, header);
                    } else if (fieldId == 4) {
                        secondString = l.m(parcel, header);
                    } else if (fieldId == 6) {
                        thirdString = l.m(parcel, header);
                    } else if (fieldId == 7) {
                        // Field 7 holds another object of the very class being built, read through
                        // its own CREATOR, so one value can nest inside another; ids 2 and 5 go to
                        // l.I.
                        nested = (com.google.android.gms.internal.location.i) l.l(parcel, header, com.google.android.gms.internal.location.i.CREATOR);
                    } else if (fieldId != 8) {
                        l.I(parcel, header);
                    } else {
                        features = l.p(parcel, header, com.google.android.gms.common.c.CREATOR);
                    }
                }
                l.u(parcel, end);
                // Constructor order is code, the strings from ids 3, 4 and 6, the list from id 8,
                // then the nested value from id 7.
                return new com.google.android.gms.internal.location.i(code, firstString, secondString, thirdString, features, nested);
            }
            case 27: {
                int end = l.S(parcel);
                Status status = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((65535 & header) != 1) {
                        l.I(parcel, header);
                    } else {
                        // The only kept field is a Status, the class type 10 builds; without field
                        // 1 the result wraps null.
                        status = (Status) l.l(parcel, header, Status.CREATOR);
                    }
                }
                l.u(parcel, end);
                return new com.google.android.gms.internal.location.t(status);
            }
            case 28: {
                int end = l.S(parcel);
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only id 2 is kept, as the byte array l.h returns; with no field 2 the array
                    // passed on is null.
                    if ((65535 & header) != 2) {
                        l.I(parcel, header);
                    } else {
                        bytes = l.h(parcel, header);
                    }
                }
                l.u(parcel, end);
                return new com.google.android.gms.internal.wallet.b(bytes);
            }
            // Reads the same layout as type 28, with field 2 as a byte array, and differs only in
            // building wallet.c; it also serves every type number outside 0 to 28.
            default: {
                int end = l.S(parcel);
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((65535 & header) != 2) {
                        l.I(parcel, header);
                    } else {
                        bytes = l.h(parcel, header);
                    }
                }
                l.u(parcel, end);
                return new com.google.android.gms.internal.wallet.c(bytes);
            }
        }
    }

    /**
     * Writes the same field ids the type 19 reader matches, so a change on either side must be
     * mirrored on the other; id 9 is neither written here nor matched there.
     */
    public static void a(com.google.android.gms.common.internal.e request, Parcel parcel, int flags) {
        // The value a.S returns is kept in start and handed to a.T after the last field, so every
        // field write has to happen between those two calls.
        int start = a.S(parcel, 20293);
        // Each plain int field is written as an a.U call carrying its field id, followed by a raw
        // writeInt; this holds for ids 1, 2, 3, 12, 13 and 14.
        a.U(parcel, 1, 4);
        parcel.writeInt(request.a_3);
        a.U(parcel, 2, 4);
        parcel.writeInt(request.b);
        a.U(parcel, 3, 4);
        parcel.writeInt(request.c);
        // The string, binder, array, bundle and account fields each go through one helper call
        // with their id; only the array and account helpers also receive flags.
        a.O(parcel, 4, request.d);
        a.K(parcel, 5, request.e);
        a.Q(parcel, 6, request.f, flags);
        a.I(parcel, 7, request.g);
        a.N(parcel, 8, request.h, flags);
        // Ids 10 and 11 use a.Q, the same helper as the scopes at id 6, and are read back as the
        // two common.c arrays of type 19.
        a.Q(parcel, 10, request.i, flags);
        a.Q(parcel, 11, request.j, flags);
        a.U(parcel, 12, 4);
        // Booleans go out as 1 or 0 through writeInt, at ids 12 and 14, and are read back in type
        // 19 by l.C.
        parcel.writeInt(request.k ? 1 : 0);
        a.U(parcel, 13, 4);
        parcel.writeInt(request.l);
        a.U(parcel, 14, 4);
        parcel.writeInt(request.m ? 1 : 0);
        // The last field is the string at id 15, read back as secondString in type 19.
        a.O(parcel, 15, request.n);
        a.T(parcel, start);
    }
}
