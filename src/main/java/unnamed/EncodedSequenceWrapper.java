/*
 * Wraps a container's elements as an encoded sequence under the default content type.
 */
package unnamed;

public class EncodedSequenceWrapper extends ContentWrapper {
	public EncodedSequenceWrapper(ElementContainer sequence) {
		super(ContentTypes.DEFAULT_TYPE, new EncodedContent(new EncodableSequence(sequence.getElements())));
	}
}
