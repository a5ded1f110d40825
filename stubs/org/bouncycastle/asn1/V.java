// Stand-in for BouncyCastle's DEROutputStream (R8 name org.bouncycastle.asn1.V): an ASN.1 writer in DER mode.
// BouncyCastle's jar is signed, so its R8-named classes are stand-ins here.
package org.bouncycastle.asn1;

import java.io.ByteArrayOutputStream;

public class V extends com.google.android.material.internal.c {
    public V(ByteArrayOutputStream out, int mode) {
        super(out, mode);
    }
}
