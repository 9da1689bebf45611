/*
 * ASN.1 value of two or three object identifiers, encoded as a DER SEQUENCE in field order.
 * getInstance returns an existing instance unchanged, builds one from anything
 * ASN1Sequence.getInstance accepts, and returns null for null; getInstanceFromTagged unwraps a
 * tagged object, explicitly or implicitly as flagged, before that.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;

public class ElementSequence extends ASN1Object {
	public ASN1ObjectIdentifier first;
	public ASN1ObjectIdentifier second;
	public ASN1ObjectIdentifier third;

	public static ElementSequence getInstanceFromTagged(ASN1TaggedObject taggedObject, boolean declaredExplicit) {
		return getInstance(ASN1Sequence.getInstance(taggedObject, declaredExplicit));
	}

	public static ElementSequence getInstance(Object obj) {
		if (obj instanceof ElementSequence) {
			return (ElementSequence)obj;
		} else if (obj != null) {
			return new ElementSequence(ASN1Sequence.getInstance(obj));
		}
		return null;	
	}
	
	public ElementSequence(ASN1ObjectIdentifier first, ASN1ObjectIdentifier second) {
		this.first = first;
        this.second=second;
        // A null third marks the two-identifier form, and toASN1Primitive then writes only two
        // elements, so encoding and decoding round-trip.
        this.third=null;
	}
	
	public ElementSequence(ASN1ObjectIdentifier first, ASN1ObjectIdentifier second, ASN1ObjectIdentifier third) {
		this.first = first;
        this.second=second;
        this.third = third;
	}
	
	public ASN1ObjectIdentifier getSecond() {
		return this.second;
	}
	
	public ASN1ObjectIdentifier getThird() {
		return this.third;
	}
	
	public ASN1ObjectIdentifier getFirst() {
		return this.first;
	}
	
	public ElementSequence(ASN1Sequence seq)
    {
		// Expects at least two elements, each an ASN1ObjectIdentifier; elements past the third are
		// ignored.
		this.first = (ASN1ObjectIdentifier)seq.getObjectAt(0);
        // An element that is not an OID makes these casts throw ClassCastException, and a sequence
        // with fewer than two elements makes getObjectAt throw.
        this.second = (ASN1ObjectIdentifier)seq.getObjectAt(1);
        // With exactly two elements, third keeps its default null, the same state the two-argument
        // constructor sets.
        if (seq.size() > 2) {
        	this.third = (ASN1ObjectIdentifier)seq.getObjectAt(2);	
        }        
    }

	@Override
	public ASN1Primitive toASN1Primitive() {
		ASN1EncodableVector v = new ASN1EncodableVector();
		v.add(this.first);
		v.add(this.second);
		if (this.third != null) {
			v.add(this.third);
		}
		return new DERSequence(v);
	}

}
