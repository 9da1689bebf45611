/*
 * Writes PEM-encoded objects to a buffered character stream. The output is a BEGIN line with the
 * type, optional "name: value" header lines followed by a blank line, the Base64 content wrapped
 * at 64 characters per line, and an END line. estimateSize predicts the length of that same layout
 * using the line separator length measured in the constructor.
 */
package unnamed;

import org.spongycastle.util.encoders.Base64;
import org.spongycastle.util.io.pem.PemHeader;
import org.spongycastle.util.io.pem.PemObject;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.List;

public class PemWriter
    extends BufferedWriter
{
    public static final int LINE_LENGTH = 64;
    public final int lineSeparatorLength;

    /**
     * Holds one Base64 line, and is reused for every line written.
     */
    public char[] buf = new char[LINE_LENGTH];

    /**
     * Base constructor.
     *
     * @param out output stream to use.
     */
    public PemWriter(Writer out)
    {
        super(out);

        // Only the separator's length is kept, for estimateSize; newLine writes the system
        // separator itself, and 2 is assumed when the property is absent.
        String nl = System.getProperty("line.separator");
        if (nl != null)
        {
            lineSeparatorLength = nl.length();
        }
        else
        {
            lineSeparatorLength = 2;
        }
    }

    /**
     * Return the number of bytes or characters required to contain the
     * passed in object if it is PEM encoded.
     *
     * @param obj pem object to be output
     * @return an estimate of the number of bytes
     */
    public int estimateSize(PemObject obj)
    {
        int size = 0;

        // BEGIN and END boundaries.
        String type = obj.getType();
        // Counts both boundary lines exactly: "-----BEGIN -----" has 16 fixed characters and
        // "-----END -----" has 14, totalling 30 = 2*10+6+4. E.g. type CERTIFICATE (11) with a
        // one-character separator gives 2*(11+10+1)+10 = 54.
        size += (2 * (type.length() + 10 + lineSeparatorLength)) + 6 + 4;

        if (!obj.getHeaders().isEmpty())
        {
            for (PemHeader header : (List<PemHeader>) obj.getHeaders())
            {
                // Each header line is the name, ": " (2 characters), the value and a separator;
                // the extra separator after the loop counts the blank line.
                size += header.getName().length() + 2 + header.getValue().length() + lineSeparatorLength;
            }

            size += lineSeparatorLength;
        }

        // base64 encoding
        byte[] data = obj.getContent();
        // Base64 yields 4 characters for each started 3 bytes; e.g. 100 bytes give 34*4 = 136
        // characters on (136+63)/64 = 3 lines, so 3 separators are added.
        int dataLen = ((data.length + 2) / 3) * 4;

        size += dataLen + (((dataLen + LINE_LENGTH - 1) / LINE_LENGTH) * lineSeparatorLength);

        return size;
    }

    public void writeObject(PemObjectGenerator objGen)
        throws IOException
    {
        PemObject obj = objGen.generate();

        writeHeader(obj.getType());

        if (!obj.getHeaders().isEmpty())
        {
            for (PemHeader header : (List<PemHeader>) obj.getHeaders())
            {
                write(header.getName());
                write(": ");
                write(header.getValue());
                newLine();
            }
            newLine();
        }

        writeBase64(obj.getContent());
        writeFooter(obj.getType());
    }


    public final void writeBase64(byte[] bytes)
        throws IOException
    {
        byte[] encodedData = Base64.encode(bytes);

        // Each pass copies up to 64 encoded bytes into buf and writes them as one line; the last
        // line may be shorter, and empty content writes no lines.
        for (int i = 0; i < encodedData.length; i += buf.length)
        {
            int index = 0;

            while (index != buf.length)
            {
                if ((i + index) >= encodedData.length)
                {
                    break;
                }
                // Base64 output is ASCII, so each byte maps directly to one char.
                buf[index] = (char)encodedData[i + index];
                index++;
            }
            write(buf, 0, index);
            newLine();
        }
    }

    public final void writeHeader(String type)
        throws IOException
    {
        write("-----BEGIN " + type + "-----");
        newLine();
    }

    public final void writeFooter(String type)
        throws IOException
    {
        write("-----END " + type + "-----");
        newLine();
    }
}
