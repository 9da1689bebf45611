/*
 * ASN.1 object identifiers derived from two fixed roots. Each branch call appends one arc to its
 * parent, so ROOT_FIRST_ONE is 1.3.36.8.1.1 and ROOT_THIRD_ONE is 1.3.36.8.3.1.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface OidConstants {

    public static final ASN1ObjectIdentifier ROOT = new ASN1ObjectIdentifier("1.3.36.8");
    public static final ASN1ObjectIdentifier ROOT_FIRST = ROOT.branch("1");
    public static final ASN1ObjectIdentifier ROOT_FIRST_ONE = ROOT_FIRST.branch("1");
    public static final ASN1ObjectIdentifier ROOT_THIRD = ROOT.branch("3");
    public static final ASN1ObjectIdentifier ROOT_THIRD_ONE = ROOT_THIRD.branch("1");

    /**
     * ARC_5 through ARC_18 are consecutive arcs 2 to 15 under ROOT_THIRD, so ARC_5 is 1.3.36.8.3.2
     * and ARC_18 is 1.3.36.8.3.15; each ARC number is its arc plus 3.
     */
    public static final ASN1ObjectIdentifier ARC_5 = ROOT_THIRD.branch("2");
    public static final ASN1ObjectIdentifier ARC_6 = ROOT_THIRD.branch("3");
    public static final ASN1ObjectIdentifier ARC_7 = ROOT_THIRD.branch("4");
    public static final ASN1ObjectIdentifier ARC_8 = ROOT_THIRD.branch("5");
    public static final ASN1ObjectIdentifier ARC_9 = ROOT_THIRD.branch("6");
    public static final ASN1ObjectIdentifier ARC_10 = ROOT_THIRD.branch("7");
    public static final ASN1ObjectIdentifier ARC_11 = ROOT_THIRD.branch("8");
    public static final ASN1ObjectIdentifier ARC_12 = ROOT_THIRD.branch("9");
    public static final ASN1ObjectIdentifier ARC_13 = ROOT_THIRD.branch("10");
    public static final ASN1ObjectIdentifier ARC_14 = ROOT_THIRD.branch("11");
    public static final ASN1ObjectIdentifier ARC_15 = ROOT_THIRD.branch("12");
    public static final ASN1ObjectIdentifier ARC_16 = ROOT_THIRD.branch("13");
    public static final ASN1ObjectIdentifier ARC_17 = ROOT_THIRD.branch("14");
    public static final ASN1ObjectIdentifier ARC_18 = ROOT_THIRD.branch("15");

    /**
     * ROOT_2 stands alone and is not branched from ROOT; no constant here derives from it.
     */
    public static final ASN1ObjectIdentifier ROOT_2 = new ASN1ObjectIdentifier("0.2.262.1.10.12.0");
}
