/*
 * Shared ASN.1 object identifier constants, grouped under four base arcs; interface fields are
 * implicitly public static final.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface OidConstants2 {

    final ASN1ObjectIdentifier BASE_ARC = new ASN1ObjectIdentifier("2.16.840.1.113730.1");
    /**
     * branch appends arcs to the base, so ARC_ONE is 2.16.840.1.113730.1.1 and ARC_TWELVE is
     * 2.16.840.1.113730.1.12.
     */
    final ASN1ObjectIdentifier ARC_ONE = BASE_ARC.branch("1");
    final ASN1ObjectIdentifier ARC_TWO = BASE_ARC.branch("2");
    final ASN1ObjectIdentifier ARC_THREE = BASE_ARC.branch("3");
    final ASN1ObjectIdentifier ARC_FOUR = BASE_ARC.branch("4");
    final ASN1ObjectIdentifier ARC_SEVEN = BASE_ARC.branch("7");
    final ASN1ObjectIdentifier ARC_EIGHT = BASE_ARC.branch("8");
    final ASN1ObjectIdentifier ARC_TWELVE = BASE_ARC.branch("12");
    final ASN1ObjectIdentifier ARC_THIRTEEN = BASE_ARC.branch("13");

    final ASN1ObjectIdentifier BASE_ARC_EXT = new ASN1ObjectIdentifier("2.16.840.1.113733.1");
    /**
     * One branch call may add several arcs: "6.3" gives 2.16.840.1.113733.1.6.3.
     */
    final ASN1ObjectIdentifier ARC_EXT_SIX_THREE = BASE_ARC_EXT.branch("6.3");
    final ASN1ObjectIdentifier ARC_EXT_SIX_FIFTEEN = BASE_ARC_EXT.branch("6.15");

    final ASN1ObjectIdentifier BASE_ARC_PRODUCT = new ASN1ObjectIdentifier("2.16.840.1.113719");
    final ASN1ObjectIdentifier ARC_PRODUCT_ONE= BASE_ARC_PRODUCT.branch("1.9.4.1");

    final ASN1ObjectIdentifier BASE_ARC_LEGACY = new ASN1ObjectIdentifier("1.2.840.113533.7");
    /**
     * This gives 1.2.840.113533.7.65.0.
     */
    final ASN1ObjectIdentifier ARC_LEGACY_SIXTYFIVE = BASE_ARC_LEGACY.branch("65.0");
}
