package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamWriter extends StreamWrapper
{
    public boolean useTag;
    public boolean constructed;
    public int     tagFlags;

    public StreamWriter(OutputStream stream)
    {
        super(stream);

        useTag = false;
    }

    public StreamWriter(OutputStream stream, int tagFlags, boolean constructed)
    {
        super(stream);

        useTag = true;
        this.constructed = constructed;
        this.tagFlags = tagFlags;
    }

    @Override
    public OutputStream getStream()
    {
        return this.stream;
    }

    public void copyFrom(InputStream src)
        throws IOException
    {
        int val;

        while ((val = src.read()) >= 0)
        {
            this.stream.write(val);
        }
    }

    public void writeEndOfContents()
        throws IOException
    {
        this.stream.write(0);
        this.stream.write(0);

        if (useTag && constructed)
        {
            this.stream.write(0);
            this.stream.write(0);
        }
    }

    public void writeTag(int tag)
        throws IOException
    {
        if (useTag)
        {
            int taggedHeader = tagFlags | 0x80;
            if (constructed)
            {
                // Explicit tagging: the outer tag header is followed by the inner one.
                writeHeader(taggedHeader | 0x20);
                writeHeader(tag);
            }
            else if ((tag & 0x20) != 0)
            {
                writeHeader(taggedHeader | 0x20);
            }
            else
            {
                writeHeader(taggedHeader);
            }
        }
        else
        {
            writeHeader(tag);
        }
    }

    public final void writeHeader(int header)
        throws IOException
    {
        this.stream.write(header);
        this.stream.write(0x80);
    }
}
