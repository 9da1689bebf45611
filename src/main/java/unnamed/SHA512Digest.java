/*
 * Produces 64-byte SHA-512 digests on top of GeneralDigest, which holds the eight 64-bit chaining
 * words h0 to h7. doFinal completes the last block through finish, writes the eight words in order
 * into out starting at outOff, then resets. As a result, the same object can start hashing a new
 * message right away.
 */
package unnamed;

public class SHA512Digest extends GeneralDigest {

    public static final int DIGEST_LENGTH = 64;

    public SHA512Digest() {
    }

    public SHA512Digest(SHA512Digest t) {
        super(t);
    }

    @Override
    public void reset(Digest st) {
        // Copies the state of another SHA512Digest into this one; passing any other Digest type
        // throws ClassCastException.
        this.copyIn((SHA512Digest) st);
    }

    @Override
    public Digest copy() {
        return new SHA512Digest(this);
    }

    @Override
    public int doFinal(byte[] out, int outOff) {
        this.finish();

        ByteUtils.writeLong(h0, out, outOff);
        ByteUtils.writeLong(h1, out, outOff + 8);
        ByteUtils.writeLong(h2, out, outOff + 16);
        ByteUtils.writeLong(h3, out, outOff + 24);
        ByteUtils.writeLong(h4, out, outOff + 32);
        ByteUtils.writeLong(h5, out, outOff + 40);
        ByteUtils.writeLong(h6, out, outOff + 48);
        ByteUtils.writeLong(h7, out, outOff + 56);

        // Restores the initial state so this object can begin a new message without an explicit
        // reset call.
        reset();

        return DIGEST_LENGTH;
    }

    @Override
    public String getAlgorithmName() {
        return "SHA-512";
    }

    @Override
    public int getDigestSize() {
        return DIGEST_LENGTH;
    }

    @Override
    public void reset() {
        super.reset();

        // Reloads the SHA-512 initial hash values after super.reset() restores the parent's state.
        h0 = 0x6a09e667f3bcc908L;

        h1 = 0xbb67ae8584caa73bL;

        h2 = 0x3c6ef372fe94f82bL;

        h3 = 0xa54ff53a5f1d36f1L;

        h4 = 0x510e527fade682d1L;

        h5 = 0x9b05688c2b3e6c1fL;

        h6 = 0x1f83d9abfb41bd6bL;

        h7 = 0x5be0cd19137e2179L;
    }

}
