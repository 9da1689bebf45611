/*
 * Six BouncyCastle ASN1ObjectIdentifier constants under one shared arc, created once when the
 * interface is initialized; each field name repeats the last four arcs of its identifier.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface ObjectIdentifiers {
    ASN1ObjectIdentifier OID_1_1_1_2 = new ASN1ObjectIdentifier("1.2.392.200011.61.1.1.1.2");
    ASN1ObjectIdentifier OID_1_1_1_3 = new ASN1ObjectIdentifier("1.2.392.200011.61.1.1.1.3");
    ASN1ObjectIdentifier OID_1_1_1_4 = new ASN1ObjectIdentifier("1.2.392.200011.61.1.1.1.4");
    ASN1ObjectIdentifier OID_1_1_3_2 = new ASN1ObjectIdentifier("1.2.392.200011.61.1.1.3.2");
    ASN1ObjectIdentifier OID_1_1_3_3 = new ASN1ObjectIdentifier("1.2.392.200011.61.1.1.3.3");
    ASN1ObjectIdentifier OID_1_1_3_4 = new ASN1ObjectIdentifier("1.2.392.200011.61.1.1.3.4");

}
