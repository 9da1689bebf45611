package unnamed;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.SecureRandom;

/**
 * Protocol over a pair of streams; all behaviour comes from StreamProtocolBase.
 */
public class EncryptedStreamProtocol
    extends StreamProtocolBase
{
   /**
     * @param inStream  the stream carrying the incoming data.
     * @param outStream the stream carrying the outgoing data.
     */
    public EncryptedStreamProtocol(InputStream inStream, OutputStream outStream)
    {
        super(inStream, outStream);
    }

    /**
     * @param inStream  the stream carrying the incoming data.
     * @param outStream the stream carrying the outgoing data.
     * @param sr        the source of cryptographic randomness.
     */
    public EncryptedStreamProtocol(InputStream inStream, OutputStream outStream, SecureRandom sr)
    {
        super(inStream, outStream, sr);
    }
}
