/*
 * Verifies DalbemexClient.buildUrl. The path, appid, nonce and version appear in the query as
 * given, and the timestamp is the current time in seconds. The signature is SHA-1 over token,
 * timestamp, nonce and body, which leaves appid outside the signed parts. A second client with
 * empty appid and token covers a request without a msgid.
 */
package com.dalbemex.tqapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RequestSigningTest {

    /** SHA-1, lowercase hex, of token, timestamp, nonce and body sorted and joined, as the server checks. */
    private static String expected(String... parts) throws Exception {
        // Sorting makes argument order irrelevant. For the first case, the timestamp (starting
        // with 1) comes first, then "7", then "Tok3n", then the body starting with "{", since '{'
        // sorts after uppercase letters.
        Arrays.sort(parts);
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(String.join("", parts).getBytes(StandardCharsets.UTF_8))) {
            // %02x keeps leading zeros, so each byte becomes two lowercase hex digits and the
            // result is 40 characters.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    @Test
    public void signsTheBodyWithTheTokenAndSendsAppidUnsigned() throws Exception {
        DalbemexClient client = new DalbemexClient("http://127.0.0.1:1", "10001", "Tok3n");
        client.setVersion("1.1");
        // The body includes a space, & and =, and it is compared exactly as written, so the
        // signature covers the raw body.
        String body = "{\"uid\":10001,\"text\":\"a b&c=d\"}";
        long now = System.currentTimeMillis() / 1000;
        Uri url = Uri.parse(client.buildUrl("/user/user_my_info", "7", body));
        assertEquals("/user/user_my_info", url.getPath());
        assertEquals("10001", url.getQueryParameter("appid"));
        assertEquals("7", url.getQueryParameter("nonce"));
        assertEquals("1.1", url.getQueryParameter("version"));
        String ts = url.getQueryParameter("timestamp");
        // Allows up to 2 seconds between reading the clock here and inside buildUrl, and shows the
        // timestamp if the check fails.
        assertTrue(ts, Math.abs(Long.parseLong(ts) - now) <= 2);
        assertEquals(expected("Tok3n", ts, "7", body), url.getQueryParameter("signature"));

        // before login: no token, and a request without msgid signs and sends an empty nonce
        DalbemexClient anonymous = new DalbemexClient("http://127.0.0.1:1", "", "");
        url = Uri.parse(anonymous.buildUrl("/auth/login", null, body));
        // A null msgid gives an empty nonce parameter, and the empty nonce and empty token still
        // take part in the sorted join.
        assertEquals("", url.getQueryParameter("nonce"));
        assertEquals(expected("", url.getQueryParameter("timestamp"), "", body), url.getQueryParameter("signature"));
    }
}
