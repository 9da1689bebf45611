package unnamed;

import org.bouncycastle.crypto.KeyGenerationParameters;

import java.security.SecureRandom;

/**
 * Builds random bytes.
 */
public class RandomBytesGenerator {
    public int byteLength;
    public SecureRandom random;

    /**
     * Generates random byte array.
     *
     * @return random bytes
     */
    public byte[] generateBytes() {
        // configure must run first, or random is null and byteLength is 0.
        byte[] bytes = new byte[byteLength];
        random.nextBytes(bytes);
        return bytes;
    }

    /**
     * Configures the generator based on given spec.
     *
     * @param randomSpec specification for random bytes
     */
    public void configure(KeyGenerationParameters randomSpec) {
        random = randomSpec.getRandom();
        // Rounds bits up to whole bytes, e.g. 128 gives 16, 129 gives 17.
        byteLength = (randomSpec.getStrength() + Byte.SIZE - 1) / Byte.SIZE;
    }
}
