/*
 * chain wraps the collected elements in a DERSequence, appends that sequence to target, and
 * returns a new empty vector for gathering the next group.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.DERSequence;

public final class SequenceHelper {
   public static ASN1EncodableVector chain(ASN1EncodableVector elements, ASN1EncodableVector target) {
      DERSequence sequence = new DERSequence(elements);
      target.add(sequence);
      return new ASN1EncodableVector();
   }

}
