/*
 * Encodable, in-memory-loadable source whose raw bytes are read through getOctetStream.
 */
package unnamed;

import java.io.InputStream;

public interface OctetStreamSource extends Encodable, InMemoryLoadable {
    public InputStream getOctetStream();
}
