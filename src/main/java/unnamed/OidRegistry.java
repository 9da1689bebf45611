/*
 * Collects Bouncy Castle ASN.1 object identifier constants that all share the 1.3.6.1.4.1.11591
 * prefix. Fields of an interface are implicitly public, static and final, so each identifier is
 * built once when the interface is initialized and shared by every user. The constants form a
 * tree: direct children of the prefix numbered 1, 2, 3, 12, 13 and 14, with deeper arcs nested
 * under some of them.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface OidRegistry {

    /**
     * baseOid is child 1 of the prefix, a sibling of the branch constants rather than their
     * parent.
     */
    public static final ASN1ObjectIdentifier baseOid = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.1");

    public static final ASN1ObjectIdentifier branch2 = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.2");
    public static final ASN1ObjectIdentifier branch2Sub = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.2.1");

    public static final ASN1ObjectIdentifier branch2SubSub = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.2.1.1");

    public static final ASN1ObjectIdentifier branch3 = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.3");

    public static final ASN1ObjectIdentifier branch12 = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.12");
    public static final ASN1ObjectIdentifier branch12Sub = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.12.2");

    public static final ASN1ObjectIdentifier branch13 = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13");
    public static final ASN1ObjectIdentifier branch13Sub = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2");

    /**
     * Children of branch13Sub are numbered in groups: 1 to 4, 21 to 24 and 41 to 44.
     */
    public static final ASN1ObjectIdentifier branch13Sub1 = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.1");

    public static final ASN1ObjectIdentifier branch13Sub2 = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.2");
    public static final ASN1ObjectIdentifier branch13Sub3 = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.3");
    public static final ASN1ObjectIdentifier branch13Sub4 = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.4");

    public static final ASN1ObjectIdentifier branch13Sub21 = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.21");
    public static final ASN1ObjectIdentifier branch13Sub22 = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.22");
    public static final ASN1ObjectIdentifier branch13Sub23 = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.23");
    public static final ASN1ObjectIdentifier branch13Sub24 = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.24");

    public static final ASN1ObjectIdentifier branch13Sub41 = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.41");

    public static final ASN1ObjectIdentifier branch13Sub42 = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.42");
    public static final ASN1ObjectIdentifier branch13Sub43 = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.43");
    public static final ASN1ObjectIdentifier branch13Sub44 = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.44");

    /**
     * branch14Sub1 extends branch14 by one arc, following the same pattern as branch2Sub under
     * branch2.
     */
    public static final ASN1ObjectIdentifier branch14 = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.14");
    public static final ASN1ObjectIdentifier branch14Sub1 = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.14.1");

}
