/*
 * Wraps another entity and hands back its stream through GZIPInputStream in e(), reporting length
 * -1 and a null encoding because the data it yields is already decompressed and its size is not
 * known beforehand.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

public class GzipHttpEntity extends cn0 {
    public GzipHttpEntity(wv1 httpEntity) {
        super(httpEntity);
    }

    @Override
    public long getContentLength() {
        return -1;
    }

    @Override
    public ks1 getContentEncoding() {
        return null;
    }

    @Override
    public InputStream e(InputStream inputStream) throws IOException {
        return new GZIPInputStream(inputStream);
    }
}
