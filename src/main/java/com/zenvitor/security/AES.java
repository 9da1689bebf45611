/*
 * Wraps the JCE Cipher and KeyGenerator classes for AES. encrypt and decrypt each build a cipher
 * through createCipher for the chosen mode and padding, then run doFinal over the whole input in
 * one call. No state is kept between calls. Every method catches any exception, prints its stack
 * trace and returns null instead of throwing, so callers must check each result for null.
 */
package com.zenvitor.security;

import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public class AES {


    /**
     * A key length accepted by generateKey; 128 bits yields a 16-byte key.
     */
    public static final int KEY_SIZE_BITS = 128;
    /**
     * Block-cipher mode chosen in createCipher; every value except ECB needs a non-null iv there.
     */
    public enum EncType {CTR, CBC, ECB, OFB}
    public enum PaddingType {PKCS5, NOPADDING}

    /**
     * @param iv must be 16 bytes
     * @param key should be 16, 24 or 32 bytes
     */
    public static byte[] decrypt(EncType encType, PaddingType paddingType, SecretKey key, byte[] iv, byte []plain){

        Cipher cipher;
        // Stays null if cipher creation or doFinal throws, so null is what callers receive on any
        // failure.
        byte[] decripted = null;
        try {
            // createCipher returns null instead of throwing for cases such as CBC with a null iv;
            // the NullPointerException this causes on the next line is caught below as well.
            cipher = createCipher(Cipher.DECRYPT_MODE, encType, paddingType, key, iv);
            // doFinal needs the complete ciphertext, here passed in as plain. With NOPADDING in
            // CBC or ECB its length must be a multiple of 16 bytes, or doFinal throws and null is
            // returned.
            decripted = cipher.doFinal(plain);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return decripted;
    }

    /**
     * @param iv must be 16 bytes
     * @param key should be 16, 24 or 32 bytes
     */
    public static byte[] encrypt(EncType encType, PaddingType paddingType, SecretKey key, byte[] iv, byte []plain){

        Cipher cipher;
        byte[] encrypted = null;
        try {
            cipher = createCipher(Cipher.ENCRYPT_MODE, encType, paddingType, key, iv);
            // With PKCS5 in CBC or ECB the output is padded up to the next 16-byte boundary; for
            // example, 20 input bytes give 32 output bytes.
            encrypted = cipher.doFinal(plain);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encrypted;
    }

    /**
     * @param keySizeBits  can be 128, 192, and 256
     */
    public static SecretKey generateKey(int keySizeBits){
        SecretKey encryptionKey = null;
        try {

            // An unsupported size such as 100 makes init throw, and the method then returns null
            // instead of a key.
            KeyGenerator keyGen = KeyGenerator.getInstance("AES");
            keyGen.init(keySizeBits);
            encryptionKey = keyGen.generateKey();

        }catch (Exception e){
            e.printStackTrace();
        }

        return encryptionKey;
    }

    public static Cipher createCipher(int opmode, EncType encType, PaddingType paddingType, SecretKey key, byte[] iv){
        Cipher cipher = null;
        try {
            // Left null for ECB, which is initialised without parameters.
            AlgorithmParameterSpec parameterSpec = null;

            switch (encType) {

            case CBC:
                // Without an iv, the CBC, CTR and OFB branches skip cipher creation entirely and
                // the method returns null.
                if(iv!=null) {
                    parameterSpec = new IvParameterSpec(iv);
                    switch (paddingType) {
                        case PKCS5:
                            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                            break;
                        case NOPADDING:
                            cipher = Cipher.getInstance("AES/CBC/NoPadding");
                            break;
                    }
                    // The IvParameterSpec must be 16 bytes long, the AES block size, or init
                    // throws and null is returned.
                    cipher.init(opmode, key, parameterSpec);
                }
                break;

            case ECB:
                switch (paddingType) {
                    case PKCS5:
                        cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                        break;
                    case NOPADDING:
                        cipher = Cipher.getInstance("AES/ECB/NoPadding");
                        break;
                }
                // ECB takes no parameters here, so any iv passed in is ignored.
                cipher.init(opmode, key);
                break;

            case CTR:
                if(iv!=null) {
                    parameterSpec = new IvParameterSpec(iv);
                    switch (paddingType) {
                        case PKCS5:
                            cipher = Cipher.getInstance("AES/CTR/PKCS5Padding");
                            break;
                        case NOPADDING:
                            cipher = Cipher.getInstance("AES/CTR/NoPadding");
                            break;
                    }
                    cipher.init(opmode, key, parameterSpec);
                }
                break;

            case OFB:
                if(iv!=null) {
                    parameterSpec = new IvParameterSpec(iv);
                    switch (paddingType) {
                        case PKCS5:
                            cipher = Cipher.getInstance("AES/OFB/PKCS5Padding");
                            break;
                        case NOPADDING:
                            cipher = Cipher.getInstance("AES/OFB/NoPadding");
                            break;
                    }
                    cipher.init(opmode, key, parameterSpec);
                }
                break;
        }

        }catch (Exception e){
            e.printStackTrace();
        }
        // Null whenever a branch was skipped or any step threw.
        return cipher;
    }

}
