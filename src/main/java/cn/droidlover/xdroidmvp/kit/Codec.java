package cn.droidlover.xdroidmvp.kit;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * Digest and cipher helpers.
 */
public class Codec {

    /**
     * MD5 digests.
     */
    public static class MD5 {

        /**
         * The MD5 of the bytes as 32 lower-case hex digits.
         */
        public static String getMessageDigest(byte[] buffer) {
            try {
                // MD5 is a required algorithm on every Java platform, so null is not expected in
                // practice.
                byte[] digest = MessageDigest.getInstance("MD5").digest(buffer);
                StringBuilder hex = new StringBuilder(digest.length * 2);
                for (byte b : digest) {
                    // The high nibble comes first; the mask drops the sign extension, so byte -1
                    // gives "ff".
                    hex.append(Character.forDigit((b >> 4) & 0xF, 16));
                    hex.append(Character.forDigit(b & 0xF, 16));
                }
                return hex.toString();
            } catch (NoSuchAlgorithmException e) {
                return null;
            }
        }
    }

    /**
     * DES as the server uses it: DES/ECB/PKCS5Padding, the key is the first 8 UTF-8 bytes of the
     * key text, cipher text travels as standard Base64, plain text is UTF-8.
     */
    public static class b_2 {

        /**
         * The 8 key bytes for a key text: its first 8 UTF-8 bytes, padded with zero bytes when the
         * text is shorter.
         */
        public static byte[] getKey(String keyRule) throws Exception {
            // Multi-byte characters count as several bytes, so a character can be cut at byte 8.
            byte[] keyBytes = keyRule.getBytes(StandardCharsets.UTF_8);
            byte[] key = new byte[8];
            // Text longer than 8 bytes is cut, e.g. a 12-byte key text keeps only its first 8
            // bytes.
            System.arraycopy(keyBytes, 0, key, 0, Math.min(keyBytes.length, key.length));
            return key;
        }

        public static String decryptDES(String decryptString, String decryptKey) throws Exception {
            DESKeySpec keySpec = new DESKeySpec(getKey(decryptKey));
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(keySpec));
            // Base64.DEFAULT accepts line breaks in the input; bad Base64 or a wrong key throws.
            byte[] plain = cipher.doFinal(Base64.decode(decryptString, Base64.DEFAULT));
            return new String(plain, StandardCharsets.UTF_8);
        }
    }
}
