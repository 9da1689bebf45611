package unnamed;

public final class SequenceHelper {
   /**
    * Wraps elements as one sequence in target and returns a new empty vector for the next group.
    */
   public static ASN1EncodableVector chain(ASN1EncodableVector elements, ASN1EncodableVector target) {
      EncodableSequence sequence = new EncodableSequence(elements);
      target.add(sequence);
      return new ASN1EncodableVector();
   }

}
