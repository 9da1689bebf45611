/*
 * commit makes SignatureData from bytes, and verify checks bytes against that data.
 */
package unnamed;

public interface SignatureHandler {
    public boolean verify(SignatureData data, byte[] bytes);

    public SignatureData commit(byte[] bytes);
}
