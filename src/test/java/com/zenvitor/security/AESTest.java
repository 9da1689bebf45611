package com.zenvitor.security;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.SecretKey;

import org.junit.Test;

public class AESTest {

    private static final byte[] PLAIN = "the parent's password".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = new byte[16];

    @Test
    public void cbcRoundTripGivesBackThePlainText() {
        SecretKey key = AES.generateKey(AES.KEY_SIZE_BITS);
        byte[] encrypted = AES.encrypt(AES.EncType.CBC, AES.PaddingType.PKCS5, key, IV, PLAIN);

        assertFalse(Arrays.equals(PLAIN, encrypted));
        assertArrayEquals(PLAIN, AES.decrypt(AES.EncType.CBC, AES.PaddingType.PKCS5, key, IV, encrypted));
    }

    @Test
    public void ecbNeedsNoIvAndCtrNeedsOne() {
        SecretKey key = AES.generateKey(256);
        byte[] ecb = AES.encrypt(AES.EncType.ECB, AES.PaddingType.PKCS5, key, null, PLAIN);
        assertArrayEquals(PLAIN, AES.decrypt(AES.EncType.ECB, AES.PaddingType.PKCS5, key, null, ecb));

        // Without an IV the CBC and CTR ciphers are never made, so nothing is encrypted.
        assertNull(AES.encrypt(AES.EncType.CTR, AES.PaddingType.NOPADDING, key, null, PLAIN));
        assertNull(AES.encrypt(AES.EncType.CBC, AES.PaddingType.PKCS5, key, null, PLAIN));
    }

    @Test
    public void unpaddedBlockModeRejectsAPartialBlock() {
        SecretKey key = AES.generateKey(AES.KEY_SIZE_BITS);
        assertNull(AES.encrypt(AES.EncType.ECB, AES.PaddingType.NOPADDING, key, null, PLAIN));
    }
}
