// Stand-in for BouncyCastle's DLOutputStream (R8 name org.bouncycastle.asn1.g0): an ASN.1 writer in DL mode.
package org.bouncycastle.asn1;

import java.io.ByteArrayOutputStream;

public class g0 extends com.google.android.material.internal.c {
    public g0(ByteArrayOutputStream out, int mode) {
        super(out, mode);
    }
}
