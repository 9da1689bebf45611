/*
 * Declares an authenticated-encryption cipher contract over a Spongy Castle BlockCipher. init
 * picks the direction and key parameters, associated data goes through processAADByte(s), payload
 * goes through processByte(s), and doFinal completes the operation.
 */
package unnamed;

import org.spongycastle.crypto.BlockCipher;
import org.spongycastle.crypto.CipherParameters;

import org.spongycastle.crypto.DataLengthException;
import org.spongycastle.crypto.InvalidCipherTextException;

public interface AeadCipher {
    void init(boolean forEncryption, CipherParameters params) throws IllegalArgumentException;

    String getAlgorithmName();

    int processByte(byte in, byte[] out, int outOff) throws DataLengthException;

    int processBytes(byte[] in, int inOff, int len, byte[] out, int outOff) throws DataLengthException;

    /**
     * Declares InvalidCipherTextException for ciphertext that fails checking at the end.
     */
    int doFinal(byte[] out, int outOff) throws IllegalStateException, InvalidCipherTextException;

    byte[] getMac();

    int getUpdateOutputSize(int len);

    int getOutputSize(int len);

    void processAADByte(byte in);

    void processAADBytes(byte[] in, int inOff, int len);

    void reset();

    BlockCipher getUnderlyingCipher();
}
