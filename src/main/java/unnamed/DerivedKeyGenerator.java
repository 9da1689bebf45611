package unnamed;

/**
 * Derives keys and IVs from the password and salt with an iterated digest.
 */
public class DerivedKeyGenerator
        extends PbeParametersBase {
    public HashDigest digest;

    public DerivedKeyGenerator(HashDigest digest) {
        this.digest = digest;
    }

    /**
     * Hashes the password and the salt, then rehashes the result for each further iteration.
     */
    public final byte[] generateDerivedBytes() {
        int digestSize = this.digest.getDigestSize();
        // The output is always one digest long, which caps the combined key and IV size.
        byte[] dig = new byte[digestSize];
        this.digest.update(password, 0, this.password.length);
        this.digest.update(salt, 0, this.salt.length);
        this.digest.doFinal(dig, 0);
        // An iteration count of 1 or less gives a single hash. A count of 3 hashes password and
        // salt once, then rehashes twice more.
        for (int i = 1; i < this.iterationCount; i++) {
            this.digest.update(dig, 0, digestSize);
            this.digest.doFinal(dig, 0);
        }
        return dig;
    }

    /**
     * Same as {@link #generateIv(int)}.
     *
     * @param keySize the size of the key we want (in bits)
     * @exception IllegalArgumentException if the key length larger than the base
     * hash size.
     */
    @Override
    public CipherParams generateKey(int keySize) {
        return generateIv(keySize);
    }

    /**
     * Generate a key parameter together with an initialisation vector.
     *
     * @param keyBits the size of the key we want (in bits)
     * @param ivBits  the size of the iv we want (in bits)
     * @exception IllegalArgumentException if keySize+ivSize is larger than the
     * base hash size.
     */
    @Override
    public CipherParams generateKeyIv(int keyBits, int ivBits) {
        // Bits are divided by 8 with truncation. For example, 100 bits gives 12 bytes.
        int keySize = keyBits / 8;
        int ivSize = ivBits / 8;
        int capacity = keySize + ivSize;
        // A 128-bit key plus a 128-bit IV needs 32 bytes. That fits a 32-byte digest but not a
        // 20-byte one.
        if (capacity > digest.getDigestSize()) {
            throw new IllegalArgumentException(
                    StringConcat.concat("Can't generate a derived key ", capacity, " bytes long."));
        }
        byte[] buf = generateDerivedBytes();
        return new KeyAndIv(new we2(buf, 0, keySize), buf, keySize, ivSize);
    }

    /**
     * Generate a key parameter without an initialisation vector.
     *
     * @param keyBits the size of the key we want (in bits)
     * @exception IllegalArgumentException if keySize is larger than the base
     * hash size.
     */
    @Override
    public CipherParams generateIv(int keyBits) {
        int keySize = keyBits / 8;
        if (keySize > digest.getDigestSize()) {
            throw new IllegalArgumentException(
                    StringConcat.concat("Can't generate a derived key ", keySize, " bytes long."));
        }
        // Each call reruns the full derivation; nothing is cached between calls.
        byte[] buf = generateDerivedBytes();
        return new we2(buf, 0, keySize);
    }
}
