/*
 * Checks whether a stream's content is DER, DL or BER encoded; each check may throw IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface StreamFormatDetector {
    boolean isDerEncoded(InputStream inputStream) throws IOException;
    boolean isDlEncoded(InputStream inputStream) throws IOException;
    boolean isBerEncoded(InputStream inputStream) throws IOException;
}
