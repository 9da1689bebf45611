/*
 * Models an ASN.1 sequence of seven fields, two of them optional, kept in a fixed order. The
 * parsing constructor reads a d0 positionally, and toASN1Primitive writes the same order back,
 * adding the [0] and [1] tagged fields only when they are non-null.
 */
package unnamed;

import java.util.Enumeration;

/**
 * ASN.1 structure with a version, a serial number, two identifiers, an octet string
 * and two optional tagged fields ([0] and [1]).
 */
public class TbsStructure
        extends x {
    public v version;
    public ja2 serialNumber;
    public k8 signature;
    public f0 issuerUid;
    public k8 issuer;
    public z validity;
    public f0 subjectUid;

    /**
     * Returns the argument unchanged when it is already a TbsStructure and parses it when it is a
     * d0; anything else, null included, is rejected with IllegalArgumentException.
     */
    public static TbsStructure getInstance(
            Object obj) {
        if (obj instanceof TbsStructure) {
            return (TbsStructure) obj;
        } else if (obj instanceof d0) {
            return new TbsStructure((d0) obj);
        }
        throw new IllegalArgumentException(hd4.a(obj, "unknown object in factory: "));
    }

    /**
     * Reads elements strictly in order: version, serialNumber and signature, then one element that
     * is either the [0] field or the issuer, then validity, then an optional trailing element.
     */
    public TbsStructure(d0 seq) {

        Enumeration e = seq.p();
        version = (v) e.nextElement();
        serialNumber = ja2.f(e.nextElement());
        signature = k8.g(e.nextElement());

        Object obj = e.nextElement();

        // the [0] tagged field is optional
        if ((obj instanceof j0)) {
            issuerUid = f0.m((j0) obj, false);
            // Only when the [0] field was present does issuer come from the next element;
            // otherwise the element already read is the issuer.
            obj = e.nextElement();
        } else {
            issuerUid = null;
        }

        issuer = k8.g(obj);
        validity = z.m(e.nextElement());
        // Any element left after validity is read as the subjectUid tagged field.
        if (e.hasMoreElements()) {
            subjectUid = f0.m((j0) e.nextElement(), false);
        } else {
            subjectUid = null;
        }

    }

    public TbsStructure(v version, ja2 serialNumber, k8 signature, f0 issuerUid,
                        k8 issuer, z validity, f0 subjectUid) {
        this.version = version;
        this.serialNumber = serialNumber;
        this.signature = signature;
        this.issuerUid = issuerUid;
        this.issuer = issuer;
        this.validity = validity;
        this.subjectUid = subjectUid;
    }

    public f0 getIssuerUid() {
        return issuerUid;
    }

    public k8 getSignature() {
        return signature;
    }

    public k8 getIssuer() {
        return issuer;
    }

    public z getValidity() {
        return validity;
    }

    public ja2 getSerialNumber() {
        return serialNumber;
    }

    public f0 getSubjectUid() {
        return subjectUid;
    }

    public v getVersion() {
        return version;
    }

    @Override
    public c0 toASN1Primitive() {

        p vector = new p();
        vector.a(version);
        vector.a(serialNumber);
        vector.a(signature);
        if (issuerUid != null) {
            vector.a(new di0(false, 0, issuerUid));
        }
        vector.a(issuer);
        vector.a(validity);
        if (subjectUid != null) {
            vector.a(new di0(false, 1, subjectUid));
        }
        return new wh0(vector);
    }
}
