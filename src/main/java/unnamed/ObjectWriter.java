package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class ObjectWriter
    extends Asn1OutputStream
{
    public ObjectWriter(OutputStream out)
    {
        super(out);
    }

    @Override
    public void writeObject(ASN1Encodable obj)
        throws IOException
    {
        if (obj == null)
        {
            throw new IOException("null object detected");
        }
        obj.toASN1Primitive().toDERObject().encode(this);
    }
}
