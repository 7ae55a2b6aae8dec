/*
 * Encrypts text into a single string. encrypt derives the key, pads and encrypts the UTF-8 bytes
 * under a fresh IV, and returns the IV as hex followed by the Base64 cipher text inside a Result.
 * Because 16 bytes give 32 hex digits, the first 32 characters of the output are the IV.
 */
package com.app.adharmoney.Classes;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-256-CBC as Addmoney uses it: the key is the SHA-256 of the password; a random 16-byte IV
 * is written as hex (with the hex digits handed in) before the Base64 cipher text.
 */
public class AesCipher {
    private final char[] hexArray;

    /**
     * toHex indexes hexArray with values 0 to 15, so it needs at least 16 entries.
     */
    public AesCipher(char[] hexArray) {
        this.hexArray = hexArray;
    }

    public Result encrypt(String key, String text) {
        try {
            byte[] iv = new byte[16];
            // A new IV on each call makes the same text encrypt differently each time.
            new SecureRandom().nextBytes(iv);
            byte[] keyBytes = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the cipher text on one line, with no breaks after the IV.
            return new Result(toHex(iv) + Base64.encodeToString(encrypted, Base64.NO_WRAP));
        } catch (Exception e) {
            // Any failure, including a null key or text, gives a Result whose getData() is null,
            // which callers must check.
            return new Result(null);
        }
    }

    private String toHex(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // High nibble first: the byte 0x3A gives hexArray[3] and then hexArray[10].
            out[i * 2] = hexArray[(bytes[i] & 0xFF) >>> 4];
            out[i * 2 + 1] = hexArray[bytes[i] & 0x0F];
        }
        return new String(out);
    }

    public static class Result {
        private final String data;

        Result(String data) {
            this.data = data;
        }

        public String getData() {
            return data;
        }
    }
}
