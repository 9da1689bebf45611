/*
 * Reads and writes two length-prefixed blocks in a fixed order: concatenated certificate
 * encodings, then an optional extension encoding. parse reads the outer length and pulls elements
 * from that block until it is used up. encode works the other way round: it DER-encodes every
 * certificate into a buffer first, so the total can be checked and written before the bytes. A
 * zero length gives an empty list or a null extension on reading, and writing emits 0 for those
 * cases, so both round-trip.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

/**
 * A list of certificates with an optional extension, read from and written to streams.
 */
public class CertificateList {
    /**
     * parse always sets a non-null Vector, while encode also accepts null and writes it as an
     * empty list.
     */
    public Vector certificates;
    public OptionalExtra extension;

    public CertificateList(Vector certificates, OptionalExtra extension) {
        this.certificates = certificates;
        this.extension = extension;
    }

    public Vector getCertificates() {
        return certificates;
    }

    public OptionalExtra getExtension() {
        return extension;
    }

    public static CertificateList parse(InputStream input) throws IOException {
        Vector certificates = new Vector();
        int len = TlsUtils.readLength(input);

        if (len > 0) {
            byte[] contents = TlsUtils.readBytes(len, input);
            ByteArrayInputStream buffer = new ByteArrayInputStream(contents);

            // The do-while reads at least one element whenever len > 0, and stops once the block's
            // bytes are exhausted.
            do {
                byte[] certEncoding = TlsUtils.readElementBytes(buffer);
                Certificate tmpCert = Certificate.getInstance(TlsUtils.parseObject(certEncoding));
                certificates.addElement(tmpCert);
            } while (buffer.available() > 0);
        }

        // The extension length is read only after the whole certificate block has been consumed,
        // because the two blocks sit back to back in the stream.
        int extensionLength = TlsUtils.readLength(input);
        OptionalExtra extension = null;

        if (extensionLength > 0) {
            byte[] extensionContent = TlsUtils.readBytes(extensionLength, input);
            extension = OptionalExtra.getInstance(TlsUtils.parseObject(extensionContent));
        }
        return new CertificateList(certificates, extension);
    }

    public void encode(OutputStream output) throws IOException {
        if (certificates == null || certificates.isEmpty()) {
            TlsUtils.writeLength(0, output);
        } else {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            for (int i = 0; i < certificates.size(); i++) {
                byte[] tmpCert = ((Certificate) certificates.elementAt(i)).getEncoded("DER");
                TlsUtils.writeDer(tmpCert, buffer);
            }
            // The buffer must be filled before the prefix can be written, since the length is not
            // known until every certificate has been encoded.
            TlsUtils.checkLength(buffer.size());
            TlsUtils.writeLength(buffer.size(), output);
            buffer.writeTo(output);
        }
        if (extension == null) {
            TlsUtils.writeLength(0, output);
        } else {
            byte[] extEncoded = extension.getEncoded("DER");
            TlsUtils.checkLength(extEncoded.length);
            TlsUtils.writeLength(extEncoded.length, output);
            output.write(extEncoded);
        }
    }
}
