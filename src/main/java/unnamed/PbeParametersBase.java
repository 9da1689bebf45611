/*
 * Base for password-based parameters: the static helpers turn a char array into bytes, init stores
 * the password, salt and iteration count, and subclasses derive keys and IVs from them.
 */
package unnamed;

public abstract class PbeParametersBase {
    public int iterationCount;
    public byte[] password;
    public byte[] salt;

    public static byte[] toBmpBytes(char[] chars) {
        if (chars == null || chars.length <= 0) {
            return new byte[0];
        }
        // Two big-endian bytes per char, plus two trailing zero bytes that the loop never writes:
        // "ab" becomes 00 61 00 62 00 00.
        byte[] bytes = new byte[((chars.length + 1) * 2)];
        int i = 0;
        int index = 0;
        while (i != chars.length) {
            bytes[index] = (byte) (chars[i] >>> 8);
            bytes[index + 1] = (byte) chars[i];
            i++;
            index += 2;
        }
        return bytes;
    }

    public static byte[] toUtf8Bytes(char[] chars) {
        return (chars == null) ? new byte[0] : ml4.j(chars);
    }

    public static byte[] toBytes(char[] chars) {
        if (chars == null) {
            return new byte[0];
        }
        byte[] bytes = new byte[chars.length];
        for (int i = 0; i != bytes.length; i++) {
            bytes[i] = (byte) chars[i];
        }
        return bytes;
    }

    public PbeParametersBase() {
    }

    public void init(byte[] password, byte[] salt, int iterationCount) {
        // Stores the arrays as given, without copying, so later changes to the caller's arrays
        // show through the getters.
        this.password = password;
        this.salt = salt;
        this.iterationCount = iterationCount;
    }

    public byte[] getPassword() {
        return this.password;
    }

    public byte[] getSalt() {
        return this.salt;
    }

    public int getIterationCount() {
        return this.iterationCount;
    }

    public abstract s00 generateKey(int keySize);

    public abstract s00 generateIv(int size);

    public abstract s00 generateKeyIv(int keySize, int ivSize);
}
