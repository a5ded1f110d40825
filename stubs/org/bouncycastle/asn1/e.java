// Stand-in for BouncyCastle's ASN1Encodable (R8 name org.bouncycastle.asn1.e): b() is toASN1Primitive.
package org.bouncycastle.asn1;

public interface e {
    s b();
}
