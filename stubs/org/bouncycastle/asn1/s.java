// Stand-in for BouncyCastle's ASN1Primitive (R8 name org.bouncycastle.asn1.s): j writes the encoding, with its tag when asked.
package org.bouncycastle.asn1;

import java.io.IOException;

public abstract class s implements e {
    @Override
    public s b() {
        return this;
    }

    public abstract void j(com.google.android.material.internal.c out, boolean withTag) throws IOException;
}
