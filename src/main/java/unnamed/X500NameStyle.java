package unnamed;

/**
 * A style for converting, comparing and hashing names.
 */
public interface X500NameStyle {
  /**
   * Parses a name string into its relative distinguished names.
   *
   * @param dirName the string representation of a name.
   * @return the parsed entries.
   */
  RelativeDistinguishedName[] fromString(String dirName);

  /**
   * Compare two names for equality.
   *
   * @param name1 the first name.
   * @param name2 the second name.
   * @return true if name1 is equal to name2, false otherwise.
   */
  boolean areEqual(AlgorithmIdentifier name1, AlgorithmIdentifier name2);

  /**
   * Calculate a hashcode for the passed in name.
   *
   * @param name the name of interest.
   * @return a suitable hash code.
   */
  int calculateHash(AlgorithmIdentifier name);

    /**
     * Returns the display names for an OID.
     *
     * @param oid the oid of interest.
     * @return the display names of the oid.
     */
    String[] oidToDisplayNames(ObjectIdentifier oid);

  /**
   * Generate an entry for the given attribute OID and string value.
   *
   * @param attrName the attribute OID.
   * @param attrValue the string to encode.
   * @return the encoded entry.
   */
  ASN1Encodable createRdn(ObjectIdentifier attrName, String attrValue);

     /**
     * Returns the display name for an OID.
     *
     * @param oid the oid of interest.
     * @return the display name of the oid.
     */
    String oidToDisplayName(ObjectIdentifier oid);

    /**
     * Look up the OID for an attribute name.
     *
     * @param attrName the attribute name.
     * @return the OID for the passed in attrName.
     */
    ObjectIdentifier attrNameToOID(String attrName);

    /**
   * Convert a name into a string representation.
   *
   * @param name the name to be converted.
   * @return a string representation of name.
   */
  String rdnToString(AlgorithmIdentifier name);
}
