package unnamed;

/**
 * Two or three object identifiers; third is null when absent.
 */
public class ElementSequence extends ASN1Object {
	public ObjectIdentifier first;
	public ObjectIdentifier second;
	public ObjectIdentifier third;

	public static ElementSequence getInstanceFromTagged(ASN1TaggedObject taggedObject, boolean declaredExplicit) {
		return getInstance(ASN1Sequence.getInstance(taggedObject, declaredExplicit));
	}

	public static ElementSequence getInstance(Object obj) {
		if (obj instanceof ElementSequence) {
			return (ElementSequence)obj;
		} else if (obj != null) {
			return new ElementSequence(ASN1Sequence.getInstance(obj));
		}
		// A null input gives null.
		return null;	
	}
	
	public ElementSequence(ObjectIdentifier first, ObjectIdentifier second) {
		this.first = first;
        this.second=second;
        this.third=null;
	}
	
	public ElementSequence(ObjectIdentifier first, ObjectIdentifier second, ObjectIdentifier third) {
		this.first = first;
        this.second=second;
        this.third = third;
	}
	
	public ObjectIdentifier getSecond() {
		return this.second;
	}
	
	public ObjectIdentifier getThird() {
		return this.third;
	}
	
	public ObjectIdentifier getFirst() {
		return this.first;
	}
	
	public ElementSequence(ASN1Sequence seq)
    {
		// Expects at least two elements, each an ObjectIdentifier; elements past the third are
		// ignored.
		this.first = (ObjectIdentifier)seq.getObjectAt(0);
        this.second = (ObjectIdentifier)seq.getObjectAt(1);
        if (seq.size() > 2) {
        	this.third = (ObjectIdentifier)seq.getObjectAt(2);	
        }        
    }

	@Override
	public ASN1Primitive toASN1Primitive() {
		ASN1EncodableVector v = new ASN1EncodableVector();
		v.add(this.first);
		v.add(this.second);
		// An absent third is left out, so the sequence constructor reads the encoding back the
		// same.
		if (this.third != null) {
			v.add(this.third);
		}
		return new EncodableSequence(v);
	}

}
