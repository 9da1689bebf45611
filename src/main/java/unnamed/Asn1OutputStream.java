package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class Asn1OutputStream
{
    public OutputStream out;

    public Asn1OutputStream(
        OutputStream out)
    {
        this.out = out;
    }

    /**
     * Closes the underlying stream.
     *
     * @exception IOException propagated from inner stream
     */
    public void close() throws IOException
    {
        out.close();
    }

    /**
     * Flushes the underlying stream.
     *
     * @exception IOException propagated from inner stream
     */
    public void flush()
        throws IOException
    {
        out.flush();
    }

    /**
     * Both views wrap the same underlying stream, not a copy.
     */
    public Asn1OutputStream toDerStream()
    {
        return new DerOutputStream(out);
    }

    public Asn1OutputStream toBerStream()
    {
        return new ObjectWriter(out);
    }

    /**
     * write a single  byte to the underlying outputstream.
     *
     * @param b the value
     */
    public void writeByte(int b) throws IOException
    {
        out.write(b);
    }

    /**
     * write a whole array of bytes to the output stream.
     *
     * @param bytes the array
     */
    public void writeBytes(byte[] bytes) throws IOException
    {
        out.write(bytes);
    }

    /**
     * write a another byte array to the stream.
     *
     * @param bytes the array
     * @param offset index to start reading from
     * @param length amount of bytes to write out.
     * @exception IOException
     */
    public void writeBytesRange(byte[] bytes, int offset, int length) throws IOException
    {
        out.write(bytes, offset, length);
    }

    /**
     * Writes the tag, then the length, then the content. The length is that of the whole array.
     */
    public void writeEncoded(int flags, int tagValue, byte[] bytes) throws IOException
    {
        writeTag(flags, tagValue);
        writeLength(bytes.length);
        writeBytes(bytes);
    }

    /**
     * The tag goes out as one byte, so it must already be a complete one-byte tag.
     */
    public void writeTagged(int tag, byte[] bytes) throws IOException
    {
        writeByte(tag);
        writeLength(bytes.length);
        writeBytes(bytes);
    }

    /**
     * write an object's encoding without its first byte
     *
     * @param obj the object to be written
     */
    public void writeEncodable(ASN1Primitive obj) throws IOException
    {
        // The nested stream drops only the first byte passed through writeByte. writeBytes and
        // writeBytesRange bypass it.
        if (obj != null)
        {
            obj.encode(new SkipFirstByteStream(out));
        }
        else
        {
            throw new IOException("null object detected");
        }
    }


    /**
     * write the length octets
     *
     * @param length to write.
     * @exception IOException
     */
    public void writeLength(int length)
        throws IOException
    {
        // Lengths 0 to 127 use the short form. Larger lengths get a count byte with bit 8 set,
        // then the length big-endian, so 300 becomes 0x82 0x01 0x2C.
        if (length > 127)
        {
            int size = 1;
            int val = length;

            while ((val >>>= 8) != 0)
            {
                size++;
            }

            writeByte((byte)(size | 0x80));

            for (int i = (size - 1) * 8; i >= 0; i -= 8)
            {
                writeByte((byte)(length >> i));
            }
        }
        else
        {
            writeByte((byte)length);
        }
    }

    /**
     * Writes out ASN1 fragments within a constructed object without
     * the first byte.
     */
    public class SkipFirstByteStream
        extends Asn1OutputStream
    {
        public boolean skip = true;

        public SkipFirstByteStream(OutputStream os)
        {
            super(os);
        }

        @Override
        public void writeByte(int b)
            throws IOException
        {
            if (skip)
            {
                skip = false;
            }
            else
            {
               super.writeByte(b);
            }
        }
    }

    /**
     * write a NULL element
     */
    public void writeNull()
        throws IOException
    {
        // Writes straight to the underlying stream, so a skipping stream does not drop the 5.
        out.write(5);
        out.write(0x00);
    }

    /**
     * write an object, we call ASN1Object's toASN1Primitive() to do this - the ASN1Primitive will have to take care
     * of reducing the object to it's encoding.
     *
     * @param obj the object to be written
     */
    public void writeObject(ASN1Encodable obj) throws IOException
    {
        if (obj != null)
        {
            // Encoding into this stream rather than the raw one lets a subclass change how the
            // bytes go out.
            obj.toASN1Primitive().encode(this);
        }
        else
        {
            throw new IOException("null object detected");
        }
    }

    /**
     * write out a tag given a class and tag number
     *
     * @param flags  the class, constructed/primitive indicator and the first part of the tag number.
     * @param tagValue the tag number
     * @exception IOException
     */
    public void writeTag(int flags, int tagValue)
        throws IOException
    {
        int tag = flags;

        // Tag numbers below 31 fit in the low five bits. 31 in those bits marks the long form.
        if (tagValue < 31)
        {
            writeByte(tag | tagValue);
        }
        else
        {
            writeByte(tag | 0x1f);

            if (tagValue < 128)
            {
                writeByte(tagValue);
            }
            else
            {
                // The number is written base-128, most significant group first, with bit 8 set on
                // all but the last byte, so 200 becomes 0x81 0x48. Five bytes hold 35 bits, enough
                // for any non-negative int.
                byte[] stack = new byte[5];
                int pos = 4;

                stack[pos] = (byte)(tagValue & 0x7F);

                do
                {
                    tagValue >>= 7;
                    stack[--pos] = (byte)(tagValue & 0x7F | 0x80);
                }
                while (tagValue > 127);

                writeBytesRange(stack, pos, 5 - pos);
            }
        }
    }
}
