/*
 * Checks the two password forms AesKeyUtil produces. One is a Base64 SHA-256 digest, compared with
 * fixed values; the other is an AES encryption of a new password, which the test's own decrypt
 * must read back. decrypt rebuilds the key from the token, undoes CBC, checks the padding, and
 * splits the plaintext into a skipped prefix, length, message and appid.
 */
package com.dalbemex.tqapi.aes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PasswordSchemesTest {

    @Test
    public void hashesPasswordsAsSha256InBase64() {
        // The second case uses non-ASCII input, so the byte encoding used before hashing is part
        // of what these values pin.
        assertEquals("unqTe93Cu+fGVDVoSs8bG4UBXgOMY4mlpDW/QfQCFu6=", AesKeyUtil.encodeSha256Base64("abc"));
        assertEquals("qAB/tzams4yPO2crlsWUkQFb6HnP1i1xSHzuHjO+Tqk=", AesKeyUtil.encodeSha256Base64("杭州"));
    }

    /** As the server reads it: key padded with '0' to 43 Base64 chars, IV = first 16 key bytes. */
    private static String decrypt(String cipherText, String key, String appId) throws Exception {
        StringBuilder k = new StringBuilder(key);
        // Pads the key to 43 Base64 characters. With "=" appended that is 44 characters, which
        // decode to 32 bytes, an AES-256 key. "10001" gets 38 '0's.
        while (k.length() < 43) {
            k.append('0');
        }
        byte[] aesKey = Base64.getDecoder().decode(k + "=");
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        // NoPadding leaves the padding check and removal to the loop below.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(aesKey, 0, 16));
        byte[] plain = cipher.doFinal(Base64.getDecoder().decode(cipherText));
        // The last byte gives the pad length, and each of that many trailing bytes must equal it.
        int pad = plain[plain.length - 1];
        for (int i = 1; i <= pad; i++) {
            assertEquals(pad, plain[plain.length - i]);
        }
        // Bytes 0 to 15 are skipped, and bytes 16 to 19 hold the message length as a big-endian
        // int, the ByteBuffer default. For "86", len is 2, the message is at 20 and 21, and the
        // appid runs from 22 up to the padding.
        int len = ByteBuffer.wrap(plain, 16, 4).getInt();
        // The appid is whatever lies between the message and the padding, so a wrong length field
        // or appid fails here.
        assertEquals(appId, new String(plain, 20 + len, plain.length - pad - 20 - len, StandardCharsets.UTF_8));
        return new String(plain, 20, len, StandardCharsets.UTF_8);
    }

    @Test
    public void encryptsNewPasswordsSoTheServerCanReadThem() throws Exception {
        // 16 random + 4 length + 2 + 10 appid = 32 bytes: a whole block of padding follows
        for (String message : new String[]{"86", "864209", "新密码864209"}) {
            String cipherText = AesKeyUtil.encrypt(message, "10001", "abcdefghij");
            assertEquals(message, decrypt(cipherText, "10001", "abcdefghij"));
        }
        // Encrypting the same inputs twice must give different ciphertexts, so the output can only
        // be checked by decrypting it.
        assertNotEquals(AesKeyUtil.encrypt("864209", "10001", "a"), AesKeyUtil.encrypt("864209", "10001", "a"));
        // A 43-character key is the longest accepted, and decrypt adds no '0' to it.
        String key43 = "Abcdefghijklmnopqrstuvwxyz0123456789ABCDEFG";
        assertEquals("864209", decrypt(AesKeyUtil.encrypt("864209", key43, "a"), key43, "a"));
        // Refused keys: one containing '-', one of 44 characters, and the empty one. Any exception
        // counts as a refusal.
        for (String bad : new String[]{"tok-en", key43 + "H", ""}) {
            try {
                AesKeyUtil.encrypt("864209", bad, "a");
                fail(bad);
            } catch (Exception expected) {
                // a key outside [A-Za-z0-9]{1,43} is refused
            }
        }
    }
}
