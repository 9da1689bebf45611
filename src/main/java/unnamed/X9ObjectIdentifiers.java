/*
 * Declares ASN.1 object identifiers as interface constants, which are implicitly public static
 * final. Five are built from full dotted strings, and the rest call branch on an earlier constant,
 * which appends the given dotted arcs to the parent's value. A constant can only branch from one
 * declared above it, so the declaration order carries the tree. A malformed string makes the
 * constructor or branch throw, and initialising the interface then fails.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface X9ObjectIdentifiers
{
    ASN1ObjectIdentifier ansi_X9_62 = new ASN1ObjectIdentifier("1.2.840.10045");

    /**
     * Value 1.2.840.10045.1.
     */
    ASN1ObjectIdentifier id_fieldType  = ansi_X9_62.branch("1");
    /**
     * Full value: 1.2.840.10045.2.1.
     */
    ASN1ObjectIdentifier id_ecPublicKey = ansi_X9_62.branch("2.1");

    /**
     * Value 1.2.840.10045.1.2.
     */
    ASN1ObjectIdentifier characteristic_two_field = id_fieldType.branch("2");

    /**
     * A branch with several arcs appends them all: c2pnb163v1 is 1.2.840.10045.3.0.1.
     */
    ASN1ObjectIdentifier c2pnb163v1 = ansi_X9_62.branch("3.0.1");
    ASN1ObjectIdentifier c2pnb163v2 = ansi_X9_62.branch("3.0.2");
    ASN1ObjectIdentifier c2pnb163v3 = ansi_X9_62.branch("3.0.3");

    /**
     * Value 1.2.840.10045.4; the SHA-named constants below hang off it.
     */
    ASN1ObjectIdentifier ecdsa_with_SHA2 = ansi_X9_62.branch("4");

    /**
     * Value 1.2.840.10045.4.3.1.
     */
    ASN1ObjectIdentifier ecdsa_with_SHA224 = ecdsa_with_SHA2.branch("3.1");

    ASN1ObjectIdentifier ansi_X9_62_2 = ansi_X9_62.branch("2");
    /**
     * Value 1.2.840.10045.2.1, the same arcs as id_ecPublicKey.
     */
    ASN1ObjectIdentifier ansi_X9_62_2_1 = ansi_X9_62_2.branch("1");

    /**
     * Value 1.2.840.10045.4.3, the parent of the four constants below.
     */
    ASN1ObjectIdentifier ecdsa_with_SHA384 = ecdsa_with_SHA2.branch("3");

    /**
     * Value 1.2.840.10045.4.3.1, the same arcs as ecdsa_with_SHA224; the next three end in .2, .3
     * and .4.
     */
    ASN1ObjectIdentifier ecdsa_with_SHA384_1 = ecdsa_with_SHA384.branch("1");
    ASN1ObjectIdentifier ecdsa_with_SHA384_2 = ecdsa_with_SHA384.branch("2");
    ASN1ObjectIdentifier ecdsa_with_SHA384_3 = ecdsa_with_SHA384.branch("3");
    ASN1ObjectIdentifier ecdsa_with_SHA384_4 = ecdsa_with_SHA384.branch("4");

    ASN1ObjectIdentifier ansi_X9_62_3 = ansi_X9_62.branch("3");
    /**
     * Value 1.2.840.10045.3.0, the parent of the twenty constants below.
     */
    ASN1ObjectIdentifier ansi_X9_62_3_0 = ansi_X9_62_3.branch("0");

    /**
     * ansi_X9_62_3_0_1 to _3 repeat the values of c2pnb163v1 to v3; the series continues up to
     * 1.2.840.10045.3.0.20.
     */
    ASN1ObjectIdentifier ansi_X9_62_3_0_1 = ansi_X9_62_3_0.branch("1");
    ASN1ObjectIdentifier ansi_X9_62_3_0_2 = ansi_X9_62_3_0.branch("2");
    ASN1ObjectIdentifier ansi_X9_62_3_0_3 = ansi_X9_62_3_0.branch("3");
    ASN1ObjectIdentifier ansi_X9_62_3_0_4 = ansi_X9_62_3_0.branch("4");
    ASN1ObjectIdentifier ansi_X9_62_3_0_5 = ansi_X9_62_3_0.branch("5");
    ASN1ObjectIdentifier ansi_X9_62_3_0_6 = ansi_X9_62_3_0.branch("6");
    ASN1ObjectIdentifier ansi_X9_62_3_0_7 = ansi_X9_62_3_0.branch("7");
    ASN1ObjectIdentifier ansi_X9_62_3_0_8 = ansi_X9_62_3_0.branch("8");
    ASN1ObjectIdentifier ansi_X9_62_3_0_9 = ansi_X9_62_3_0.branch("9");
    ASN1ObjectIdentifier ansi_X9_62_3_0_10 = ansi_X9_62_3_0.branch("10");
    ASN1ObjectIdentifier ansi_X9_62_3_0_11 = ansi_X9_62_3_0.branch("11");
    ASN1ObjectIdentifier ansi_X9_62_3_0_12 = ansi_X9_62_3_0.branch("12");
    ASN1ObjectIdentifier ansi_X9_62_3_0_13 = ansi_X9_62_3_0.branch("13");
    ASN1ObjectIdentifier ansi_X9_62_3_0_14 = ansi_X9_62_3_0.branch("14");
    ASN1ObjectIdentifier ansi_X9_62_3_0_15 = ansi_X9_62_3_0.branch("15");
    ASN1ObjectIdentifier ansi_X9_62_3_0_16 = ansi_X9_62_3_0.branch("16");
    ASN1ObjectIdentifier ansi_X9_62_3_0_17 = ansi_X9_62_3_0.branch("17");
    ASN1ObjectIdentifier ansi_X9_62_3_0_18 = ansi_X9_62_3_0.branch("18");
    ASN1ObjectIdentifier ansi_X9_62_3_0_19 = ansi_X9_62_3_0.branch("19");
    ASN1ObjectIdentifier ansi_X9_62_3_0_20 = ansi_X9_62_3_0.branch("20");

    ASN1ObjectIdentifier ansi_X9_62_3_1 = ansi_X9_62_3.branch("1");

    /**
     * Values 1.2.840.10045.3.1.1 through 3.1.7.
     */
    ASN1ObjectIdentifier ansi_X9_62_3_1_1 = ansi_X9_62_3_1.branch("1");
    ASN1ObjectIdentifier ansi_X9_62_3_1_2 = ansi_X9_62_3_1.branch("2");
    ASN1ObjectIdentifier ansi_X9_62_3_1_3 = ansi_X9_62_3_1.branch("3");
    ASN1ObjectIdentifier ansi_X9_62_3_1_4 = ansi_X9_62_3_1.branch("4");
    ASN1ObjectIdentifier ansi_X9_62_3_1_5 = ansi_X9_62_3_1.branch("5");
    ASN1ObjectIdentifier ansi_X9_62_3_1_6 = ansi_X9_62_3_1.branch("6");
    ASN1ObjectIdentifier ansi_X9_62_3_1_7 = ansi_X9_62_3_1.branch("7");

    /**
     * Built from a full string, so it does not depend on ansi_X9_62.
     */
    ASN1ObjectIdentifier dsa = new ASN1ObjectIdentifier("1.2.840.10040.4.1");

    ASN1ObjectIdentifier dsa_with_sha1 = new ASN1ObjectIdentifier("1.2.840.10040.4.3");

    ASN1ObjectIdentifier x9_63_scheme = new ASN1ObjectIdentifier("1.3.133.16.840.63.0");

    /**
     * Values 1.3.133.16.840.63.0.2, .3 and .16 for this constant and the next two.
     */
    ASN1ObjectIdentifier dhSinglePass_stdDH_sha1kdf_scheme = x9_63_scheme.branch("2");
    ASN1ObjectIdentifier dhSinglePass_cofactorDH_sha1kdf_scheme = x9_63_scheme.branch("3");
    ASN1ObjectIdentifier mqvSinglePass_sha1kdf_scheme = x9_63_scheme.branch("16");

    ASN1ObjectIdentifier oid10046 = new ASN1ObjectIdentifier("1.2.840.10046");

    /**
     * Value 1.2.840.10046.2.1.
     */
    ASN1ObjectIdentifier dhPublicNumber = oid10046.branch("2.1");

    ASN1ObjectIdentifier oid10046_3 = oid10046.branch("3");

    /**
     * Values 1.2.840.10046.3.1 through 3.8 for this constant and the seven below.
     */
    ASN1ObjectIdentifier oid10046_3_1 = oid10046_3.branch("1");
    ASN1ObjectIdentifier oid10046_3_2 = oid10046_3.branch("2");
    ASN1ObjectIdentifier oid10046_3_3 = oid10046_3.branch("3");
    ASN1ObjectIdentifier oid10046_3_4 = oid10046_3.branch("4");
    ASN1ObjectIdentifier oid10046_3_5 = oid10046_3.branch("5");
    ASN1ObjectIdentifier oid10046_3_6 = oid10046_3.branch("6");
    ASN1ObjectIdentifier oid10046_3_7 = oid10046_3.branch("7");
    ASN1ObjectIdentifier oid10046_3_8 = oid10046_3.branch("8");
}
