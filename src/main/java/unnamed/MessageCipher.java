/*
 * Byte-array message cipher: init takes a direction flag and parameters, and both message methods
 * may throw any Exception.
 */
package unnamed;

import org.bouncycastle.crypto.CipherParameters;

public interface MessageCipher
{
    byte[] messageEncrypt(byte[] msg) throws Exception;

    byte[] messageDecrypt(byte[] msg) throws Exception;

    void init(boolean forEncryption, CipherParameters param);
}
