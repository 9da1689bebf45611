/*
 * Holds key bytes with an algorithm parameter, an int count and optional auxiliary bytes, and the
 * three-argument constructor leaves auxiliary null. The arrays are stored and returned by
 * reference, so a caller's later changes to them show through the getters.
 */
package unnamed;

public class SecretKeyData
    implements KeyMaterial
{
    public byte[] data;
    public KeyParameter algorithm;

    public int count;

    public byte[] auxiliary;

    public SecretKeyData(KeyParameter algorithm, int count, byte[] data)
    {
        this(algorithm, count, data, null);
    }

    public SecretKeyData(KeyParameter algorithm, int count, byte[] data, byte[] auxiliary)
    {
        this.algorithm = algorithm;
        this.data = data;
        this.count = count;
        this.auxiliary = auxiliary;
    }

    public byte[] getAuxiliary()
    {
        return auxiliary;
    }

    public KeyParameter getAlgorithm()
    {
        return algorithm;
    }

    public int getCount()
    {
        return count;
    }

    public byte[] getData()
    {
        return data;
    }
}
