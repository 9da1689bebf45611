/*
 * Defines object identifier constants by branching from one root arc. The hash, AES and signature
 * groups sit under arcs 2, 1 and 3 of 2.16.840.1.101.3.4, and each constant adds one more arc to
 * its group. As interface fields the constants are implicitly public, static and final, and they
 * are built once when the interface is initialized.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface NistObjectIdentifiers
{
    //
    // NIST
    //      iso/itu(2) joint-assign(16) us(840) usgov(1) gov(101) csor(3) nistAlgorithm(4)
    //

    static final ASN1ObjectIdentifier nistAlgorithms = new ASN1ObjectIdentifier("2.16.840.1.101.3.4");

    /**
     * This gives 2.16.840.1.101.3.4.2, and each hash constant below adds its own arc, so sha256 is
     * 2.16.840.1.101.3.4.2.1 and sha512_256 ends in .2.6.
     */
    static final ASN1ObjectIdentifier hashAlgorithms = nistAlgorithms.branch("2");

    static final ASN1ObjectIdentifier sha256 = hashAlgorithms.branch("1");
    static final ASN1ObjectIdentifier sha384 = hashAlgorithms.branch("2");
    static final ASN1ObjectIdentifier sha512 = hashAlgorithms.branch("3");
    static final ASN1ObjectIdentifier sha224 = hashAlgorithms.branch("4");
    static final ASN1ObjectIdentifier sha512_224 = hashAlgorithms.branch("5");
    static final ASN1ObjectIdentifier sha512_256 = hashAlgorithms.branch("6");

    /**
     * AES arcs are grouped by key size: 1 to 8 for 128-bit, 21 to 28 for 192-bit and 41 to 48 for
     * 256-bit.
     */
    static final ASN1ObjectIdentifier aesAlgorithms = nistAlgorithms.branch("1");

    /**
     * Declaration order is not arc order here: aes128WrapPad ends in .8 and aes128Gcm in .6, and
     * arc 7 is not defined in this interface.
     */
    static final ASN1ObjectIdentifier aes128Ecb = aesAlgorithms.branch("1");
    static final ASN1ObjectIdentifier aes128Cbc = aesAlgorithms.branch("2");
    static final ASN1ObjectIdentifier aes128Ofb = aesAlgorithms.branch("3");
    static final ASN1ObjectIdentifier aes128Cfb = aesAlgorithms.branch("4");
    static final ASN1ObjectIdentifier aes128Wrap = aesAlgorithms.branch("5");
    static final ASN1ObjectIdentifier aes128WrapPad = aesAlgorithms.branch("8");
    static final ASN1ObjectIdentifier aes128Gcm = aesAlgorithms.branch("6");

    /**
     * Every group lists the modes in the same order, so aes192Gcm is 2.16.840.1.101.3.4.1.26.
     */
    static final ASN1ObjectIdentifier aes192Ecb = aesAlgorithms.branch("21");
    static final ASN1ObjectIdentifier aes192Cbc = aesAlgorithms.branch("22");
    static final ASN1ObjectIdentifier aes192Ofb = aesAlgorithms.branch("23");
    static final ASN1ObjectIdentifier aes192Cfb = aesAlgorithms.branch("24");
    static final ASN1ObjectIdentifier aes192Wrap = aesAlgorithms.branch("25");
    static final ASN1ObjectIdentifier aes192WrapPad = aesAlgorithms.branch("28");
    static final ASN1ObjectIdentifier aes192Gcm = aesAlgorithms.branch("26");

    /**
     * The 256-bit group repeats the same mode offsets from 40, so aes256Gcm is aesAlgorithms plus
     * arc 46, giving 2.16.840.1.101.3.4.1.46.
     */
    static final ASN1ObjectIdentifier aes256Ecb = aesAlgorithms.branch("41");
    static final ASN1ObjectIdentifier aes256Cbc = aesAlgorithms.branch("42");
    static final ASN1ObjectIdentifier aes256Ofb = aesAlgorithms.branch("43");
    static final ASN1ObjectIdentifier aes256Cfb = aesAlgorithms.branch("44");
    static final ASN1ObjectIdentifier aes256Wrap = aesAlgorithms.branch("45");
    static final ASN1ObjectIdentifier aes256WrapPad = aesAlgorithms.branch("48");
    static final ASN1ObjectIdentifier aes256Gcm = aesAlgorithms.branch("46");

    /**
     * This gives 2.16.840.1.101.3.4.3, and dsaWithSha2 through hashSigAlgorithms add arcs 1 to 4
     * in declaration order.
     */
    static final ASN1ObjectIdentifier sigAlgorithms = nistAlgorithms.branch("3");

    static final ASN1ObjectIdentifier dsaWithSha2 = sigAlgorithms.branch("1");
    static final ASN1ObjectIdentifier dsaWithSha3 = sigAlgorithms.branch("2");
    static final ASN1ObjectIdentifier ecdsaWithSha3 = sigAlgorithms.branch("3");
    static final ASN1ObjectIdentifier hashSigAlgorithms = sigAlgorithms.branch("4");
}
