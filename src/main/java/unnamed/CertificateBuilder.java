/*
 * Holds the parts of a certificate body in public fields, filled by the constructor or setters,
 * and build() puts them into an AsnVector in a fixed order. It wraps that vector in an
 * EncodableSequence and passes it to CertificateStructure.getInstance. The four required parts
 * always go in; each optional part goes in only when its field is non-null.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Integer;

public class CertificateBuilder {

    /**
     * A version equal to this value is left out of the encoding entirely.
     */
    public static final int DEFAULT_VERSION = 1;

    /**
     * Tag numbers that build() gives to the optional tagged parts.
     */
    public static final int TAG_ONE = 1;
    public static final int TAG_TWO = 2;
    public static final int TAG_THREE = 3;
    public static final int TAG_ZERO = 0;

    public int version = DEFAULT_VERSION;
    public AlgorithmIdentifier algorithmId;
    public IssuerUniqueIdField issuerUniqueId; // Optional
    public SubjectName subject;
    public OptionalExtra optionalExtra;
    public SubjectUniqueIdField subjectUniqueId; // Optional
    public ExtensionsTag2 extensionsTag; // Optional
    public ValidityPeriod validity;
    public PublicKeyInfo publicKeyInfo;
    public ExtensionsTag3 extensions; // Optional

    public CertificateBuilder(SubjectName subjectNam, AlgorithmIdentifier algorithmIdentifier, ValidityPeriod validityPeriod,
                              PublicKeyInfo publicKeyInf) {
        this.subject = subjectNam;
        this.algorithmId = algorithmIdentifier;
        this.validity = validityPeriod;
        this.publicKeyInfo = publicKeyInf;
    }

    public CertificateStructure build() {
        AsnVector tbsVector = new AsnVector();

        // Version 1 adds nothing, so the subject becomes the first element. After setVersion(3),
        // an ASN1Integer 3 is added first.
        if (this.version != DEFAULT_VERSION) {
            tbsVector.add(new ASN1Integer(this.version));
        }
        // Required parts are added as given, without null checks, and their order fixes the
        // sequence layout.
        tbsVector.add(this.subject);
        tbsVector.add(this.algorithmId);
        tbsVector.add(this.validity);
        tbsVector.add(this.publicKeyInfo);

        // Optional parts follow in a fixed order: issuer id with tag 0, subject id with tag 1,
        // extensionsTag with tag 2, and extensions with tag 3.
        if (this.issuerUniqueId != null) {
            tbsVector.add(new DERTaggedObject(false, TAG_ZERO, this.issuerUniqueId));
        }
        if (this.subjectUniqueId != null) {
            tbsVector.add(new DERTaggedObject(false, TAG_ONE, this.subjectUniqueId));
        }
        if (this.extensionsTag != null) {
            tbsVector.add(new DERTaggedObject(false, TAG_TWO, this.extensionsTag));
        }
        if (this.extensions != null) {
            tbsVector.add(new DERTaggedObject(false, TAG_THREE, this.extensions));
        }
        // optionalExtra is added last and is not tagged.
        if (this.optionalExtra != null) {
            tbsVector.add(this.optionalExtra);
        }

        return CertificateStructure.getInstance(new EncodableSequence(tbsVector));
    }

    /**
     * The whole array becomes one sequence, so build() tags the whole sequence with 3 rather than
     * each extension.
     */
    public void setExtensions(Extension[] extensionsAux) {
        this.extensions = new EncodableSequence(extensionsAux);
    }

    public void setSubject(SubjectName subjectName) {
        this.subject = subjectName;
    }

    public void setIssuerUniqueId(IssuerUniqueIdField issuerUniId) {
        this.issuerUniqueId = issuerUniId;
    }

    public void setOptionalExtra(OptionalExtra optionalEx) {
        this.optionalExtra = optionalEx;
    }

    public void setAlgorithmId(AlgorithmIdentifier algoId) {
        this.algorithmId = algoId;
    }

    public void setSubjectUniqueId(SubjectUniqueIdField subjectUniId) {
        this.subjectUniqueId = subjectUniId;
    }

    public void setExtensionsTag(ExtensionsTag2 extensionsT) {
        this.extensionsTag = extensionsT;
    }

    public void setPublicKeyInfo(PublicKeyInfo publicKeyInf) {
        this.publicKeyInfo = publicKeyInf;
    }

    public void setValidity(ValidityPeriod validityPer) {
        this.validity = validityPer;
    }

    public void setVersion(int versionAux) {
        this.version = versionAux;
    }

}
