package unnamed;

import org.bouncycastle.crypto.DerivationParameters;
import org.bouncycastle.util.Arrays;

/**
 * Parameters for a counter mode KDF: a required label, an optional seed, and a counter width of 8,
 * 16, 24 or 32 bits.
 */
public final class CounterKdf implements DerivationParameters {

    public final byte[] label;
    public final byte[] seed;
    public final int counterLength;

    /**
     * Creates the parameters of a counter mode Key Derivation Function.
     *
     * @param label (required) The label to be used for key derivation
     * @param seed  (optional) The data to use in the derivation.
     * @param counterLength (required) The length of the counter in bits (8, 16, 24 or 32)
     */
    public CounterKdf(byte[] label, byte[] seed, int counterLength) {
        if (label == null) {
            throw new IllegalArgumentException("A KDF requires Ki (a seed) as input");
        }
        // The label and seed are copied, so later changes to the caller's arrays do not reach this
        // object.
        this.label = Arrays.clone(label);
        if (seed == null) {
            // A null seed becomes an empty array, so getSeed never returns null.
            this.seed = new byte[0];
        } else {
            this.seed = Arrays.clone(seed);
        }
        // Any other width, such as 12 or 64, throws.
        switch (counterLength) {
            case 8:
            case 16:
            case 24:
            case 32:
                this.counterLength = counterLength;
                break;
            default:
                throw new IllegalArgumentException("Length of counter should be 8, 16, 24 or 32");
        }
    }

    public byte[] getSeed() {
        return Arrays.clone(seed);
    }

    public byte[] getLabel() {
        return label;
    }

    public int getCounterLength() {
        return counterLength;
    }

}
