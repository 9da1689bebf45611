/*
 * Declares an abstract segment that records its length. It can be derived from a ByteData, joined
 * with another segment, tested for emptiness and turned into bytes.
 */
package unnamed;

public abstract class EncodedSegment {

    public int length;

    public final int getLength() {
        return this.length;
    }

    public abstract EncodedSegment withKey(ByteData k);

    public abstract boolean isEmpty();

    public abstract EncodedSegment concat(EncodedSegment encodedSegment);

    @Override
    public abstract boolean equals(Object object);

    public abstract byte[] toBytes();

    @Override
    public abstract String toString();

    @Override
    public abstract int hashCode();
}
