/*
 * Names of three ASN.1 encodings, DER, DL and BER, as strings.
 */
package unnamed;

// ASN.1 encoding names.
public interface EncodingConstants {
    String derEncoding = "DER";

    String dlEncoding = "DL";

    String berEncoding = "BER";
}
