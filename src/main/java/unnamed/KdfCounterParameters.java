package unnamed;

import org.bouncycastle.crypto.DerivationParameters;
import org.bouncycastle.util.Arrays;

/**
 * Parameters for counter-mode key derivation: seed, fixed input data, and counter length in bits.
 */
public final class KdfCounterParameters implements DerivationParameters
{
    /**
     * Used by createWithoutCounter: the counter is off, but r must still pass the length check.
     */
    public static final int DEFAULT_COUNTER_LENGTH = 32;

    public final byte[] fixedInputData;
    public final byte[] ki;
    public final int r;
    public final boolean useCounter;

    /**
     * Base constructor.
     *
     * @param ki          the key derivation key (seed), required.
     * @param fixedInputData the fixed input data, or null for none.
     * @param r           the length of the counter in bits: 8, 16, 24 or 32.
     * @param useCounter  true if the counter is to be used, false otherwise.
     */
    public KdfCounterParameters(byte[] ki, byte[] fixedInputData, int r, boolean useCounter)
    {
        // The seed is mandatory, while fixed input data is optional.
        if (ki == null)
        {
            throw new IllegalArgumentException("A KDF requires Ki (a seed) as input");
        }

        this.ki = Arrays.clone(ki);

        if (fixedInputData == null)
        {
            // A null fixed input becomes an empty array, so the field is never null.
            this.fixedInputData = new byte[0];
        }
        else
        {
            this.fixedInputData = Arrays.clone(fixedInputData);
        }

        // Length is checked even when useCounter is false; only 8, 16, 24 and 32 are accepted.
        if (r != 8 && r != 16 && r != 24 && r != 32)
        {
            throw new IllegalArgumentException("Length of counter should be 8, 16, 24 or 32");
        }

        this.r = r;
        this.useCounter = useCounter;
    }

    /**
     * Creates parameters that use a counter of the given length in bits.
     *
     * @param ki          the key derivation key.
     * @param fixedInputData the fixed input data.
     * @param r           the length of the counter in bits.
     */
    public static KdfCounterParameters createWithCounter(byte[] ki, byte[] fixedInputData, int r)
    {
        return new KdfCounterParameters(ki, fixedInputData, r, true);
    }

    /**
     * Creates parameters without a counter; the counter length is set to 32 bits.
     *
     * @param ki          the key derivation key.
     * @param fixedInputData the fixed input data.
     */
    public static KdfCounterParameters createWithoutCounter(byte[] ki, byte[] fixedInputData)
    {
        return new KdfCounterParameters(ki, fixedInputData, DEFAULT_COUNTER_LENGTH, false);
    }

    public byte[] getFixedInfo()
    {
        return Arrays.clone(fixedInputData);
    }

    public byte[] getSeed()
    {
        return ki;
    }

    public int getCounterLength() {
        return r;
    }

    public boolean isUseCounter()
    {
        return useCounter;
    }
}
