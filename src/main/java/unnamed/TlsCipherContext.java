/*
 * Encrypts and decrypts TLS records with a pair of AEAD ciphers, one for each direction, keyed
 * from the session's key block. The constructor splits that block into client and server keys and
 * two 4-byte fixed IVs, then assigns them by role, so a server writes with the server half and
 * reads with the client half. Each record's 12-byte nonce joins the fixed IV with an 8-byte
 * explicit part. encodePlaintext builds that part from the sequence number and sends it ahead of
 * the ciphertext, and decodeCiphertext reads it back from the record's first 8 bytes. Both
 * directions authenticate 13 bytes of additional data.
 */
package unnamed;

import java.io.IOException;

import org.spongycastle.crypto.tls.TlsFatalAlert;

public class TlsCipherContext implements RecordLayerCipher {
    public TlsContext context;
    public int macSize;

    public byte[] writeIv;
    public byte[] readIv;

    public int explicitNonceLength;
    public AeadCipher writeCipher;
    public AeadCipher readCipher;

    /**
     * keysize is the byte length of each write key and macSize the tag length in bytes. An
     * unsupported context fails with alert 80 (internal_error) before any key material is derived.
     */
    public TlsCipherContext(TlsContext context, AeadCipher clientWriteCipher, AeadCipher serverWriteCipher, int keysize, int macSize) throws IOException {
        if (!TlsUtils.isSupportedContext(context)) {
            throw new TlsFatalAlert((short) 80);
        }

        this.context = context;
        this.macSize = macSize;
        this.explicitNonceLength = 8;

        // Key block: two keys followed by two 4-byte nonces
        int fixed_iv_length = 8;
        // Example: with keysize 16 the block is 16 + 16 + 8 = 40 bytes, holding the client key at
        // 0, the server key at 16, the client IV at 32 and the server IV at 36.
        int key_block_size = (2 * keysize) + fixed_iv_length;
        byte[] key_block = TlsUtils.generateKeyBlock(context, key_block_size);

        int offset = 0;
        KeyParameter client_write_key = new KeyParameter(key_block, offset, keysize);
        offset += keysize;

        KeyParameter server_write_key = new KeyParameter(key_block, offset, keysize);
        offset += keysize;

        byte[] write_nonce = ArrayUtils.copyOfRange(key_block, offset, offset + 4);
        offset += 4;

        byte[] read_nonce = ArrayUtils.copyOfRange(key_block, offset, offset + 4);
        offset += 4;

        if (offset != key_block_size) {
            throw new TlsFatalAlert((short) 80);
        }

        KeyParameter writeKey;
        KeyParameter readKey;
        // write_nonce is the client's IV and read_nonce the server's, so the server swaps them
        // along with the keys and ciphers. Both ends then use the same IV for a given direction.
        if (context.isServer()) {
            writeIv = read_nonce;
            readIv = write_nonce;

            writeKey = server_write_key;
            readKey = client_write_key;

            this.writeCipher = serverWriteCipher;
            this.readCipher = clientWriteCipher;
        } else {
            writeIv = write_nonce;
            readIv = read_nonce;

            writeKey = client_write_key;
            readKey = server_write_key;

            this.writeCipher = clientWriteCipher;
            this.readCipher = serverWriteCipher;
        }

        // Each cipher is bound to its key once here with a zeroed 12-byte nonce; later init calls
        // pass a null key with the real nonce. macSize * 8 gives the tag length in bits.
        byte[] dummyNonce = new byte[this.explicitNonceLength + 4];
        this.writeCipher.init(true, new SecretKeyData(writeKey, macSize * 8, dummyNonce, null));
        this.readCipher.init(false, new SecretKeyData(readKey, macSize * 8, dummyNonce, null));
    }

    public byte[] createAdditionalData(long seq, short contentType, int len) throws IOException {
        // sequence number (uint64) + content type (uint8) + version (uint16) + length (uint16)
        byte[] additional_data = new byte[13];
        TlsUtils.writeUint64(seq, additional_data, 0);
        additional_data[8] = (byte) contentType;
        // The version is the server version whichever side this is, so both ends build identical
        // bytes.
        TlsUtils.writeVersion(context.getServerVersion(), additional_data, 9);
        TlsUtils.writeUint16(len, additional_data, 11);

        return additional_data;
    }

    @Override
    public byte[] decodeCiphertext(long seq, short type, byte[] ciphertext, int offset, int len) throws IOException {
        // A record shorter than macSize plus the 8-byte explicit nonce cannot hold both and fails
        // with alert 50 (decode_error). Example: macSize 16 needs at least 24 bytes.
        if (getPlaintextLimit(len) < 0) {
            throw new TlsFatalAlert((short) 50);
        }

        // The nonce is the 4-byte read IV followed by the record's first 8 bytes, which the sender
        // placed there.
        byte[] nonce = new byte[readIv.length + explicitNonceLength];
        System.arraycopy(readIv, 0, nonce, 0, readIv.length);
        System.arraycopy(ciphertext, offset, nonce, readIv.length, explicitNonceLength);

        // From here, offset and len cover only the encrypted bytes and the tag.
        offset += explicitNonceLength;
        len -= explicitNonceLength;

        int plaintextLength = readCipher.getOutputSize(len);
        byte[] output = new byte[plaintextLength];

        // The additional data uses the plaintext length, the same value encodePlaintext passes, so
        // both sides authenticate matching bytes.
        byte[] additionalData = createAdditionalData(seq, type, plaintextLength);
        SecretKeyData parameters = new SecretKeyData(null, macSize * 8, nonce, additionalData);

        final int processLen;
        final int doFinalLen;
        try {
            readCipher.init(false, parameters);
            processLen = readCipher.processBytes(ciphertext, offset, len, output, 0);
            doFinalLen = readCipher.doFinal(output, processLen);
        } catch (Exception e) {
            throw new TlsFatalAlert((short) 20);
        }
        int finalLen = processLen + doFinalLen;
        if (finalLen != plaintextLength) {
            throw new TlsFatalAlert((short) 80);
        }
        return output;
    }

    @Override
    public byte[] encodePlaintext(long seq, short type, byte[] plaintext, int offset, int len) throws IOException {
        byte[] nonce = new byte[writeIv.length + explicitNonceLength];
        System.arraycopy(writeIv, 0, nonce, 0, writeIv.length);
        // Bytes 4 to 11 of the nonce hold the sequence number, so each record gets a different
        // nonce as long as sequence numbers differ.
        TlsUtils.writeUint64(seq, nonce, writeIv.length);

        // Output size is the cipher's output for len bytes plus 8 for the explicit nonce.
        int ciphertextLength = writeCipher.getOutputSize(len) + explicitNonceLength;
        byte[] output = new byte[ciphertextLength];

        // Those 8 sequence bytes also lead the output so the receiver can rebuild the nonce; the
        // ciphertext starts after them.
        System.arraycopy(nonce, writeIv.length, output, 0, explicitNonceLength);
        int ciphertextOffset = explicitNonceLength;

        byte[] additionalData = createAdditionalData(seq, type, len);
        SecretKeyData parameters = new SecretKeyData(null, macSize * 8, nonce, additionalData);

        final int processLen;
        final int doFinalLen;
        try {
            writeCipher.init(true, parameters);
            processLen = writeCipher.processBytes(plaintext, offset, len, output, ciphertextOffset);
            doFinalLen = writeCipher.doFinal(output, ciphertextOffset + processLen);
        }catch (Exception e){
            throw new TlsFatalAlert((short)80);
        }

        int finalLen = ciphertextOffset + processLen + doFinalLen;
        if (finalLen != ciphertextLength) {
            throw new TlsFatalAlert((short) 80);
        }
        return output;
    }

    @Override
    public int getPlaintextLimit(int ciphertextlimit) {
        return ciphertextlimit - macSize - explicitNonceLength;
    }
}
