// Stands in for BouncyCastle's SHAKEDigest (R8 name org.bouncycastle.crypto.digests.e); the signed BC jar stays off
// the class path. Only the constructor is called (Kyber's symmetric primitives hold a SHAKE128 and a SHAKE256).
package org.bouncycastle.crypto.digests;

/**
 * Unlike SHAKEDigest, offers no hashing.
 */
public class e {

    public final int a;

    public e(int bitStrength) {
        if (bitStrength != 128 && bitStrength != 256) {
            throw new IllegalArgumentException("'bitStrength' " + bitStrength + " not supported for SHAKE");
        }
        this.a = bitStrength;
    }
}
