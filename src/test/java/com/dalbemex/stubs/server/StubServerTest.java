package com.dalbemex.stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dalbemex.tqapi.DalbemexClient;
import com.dalbemex.tqapi.DalbemexResponse;
import com.dalbemex.tqapi.aes.AesKeyUtil;
import com.dalbemex.tqapp.modules.accounts.RegistForPhoneCreateRequest;
import com.dalbemex.tqapp.modules.accounts.RegistForPhoneCreateResponse;
import com.dalbemex.tqapp.modules.auths.LoginRequest;
import com.dalbemex.tqapp.modules.auths.LoginResponse;
import com.dalbemex.tqapp.modules.common.SmsVerifyCodeRequest;
import com.dalbemex.tqapp.modules.common.SmsVerifyCodeResponse;
import com.dalbemex.tqapp.modules.tweets.TweetCreateRequest;
import com.dalbemex.tqapp.modules.tweets.TweetCreateResponse;
import com.dalbemex.tqapp.modules.tweets.TweetGetListRequest;
import com.dalbemex.tqapp.modules.tweets.TweetGetListResponse;
import com.dalbemex.tqapp.modules.tweets.TweetUserLikeRequest;
import com.dalbemex.tqapp.modules.users.ChangePasswordRequest;
import com.dalbemex.tqapp.modules.users.UserGetMyInfoRequest;
import com.dalbemex.tqapp.modules.users.UserGetMyInfoResponse;
import com.dalbemex.tqapp.modules.users.UserSetAvatarRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Scanner;

/** Drives the stand-in server through the app's own tqapi client and request/response beans. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StubServerTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private DalbemexClient client(String appid, String token) {
        DalbemexClient client = new DalbemexClient(server.getBaseUrl(), appid, token);
        client.setVersion("1.1");
        return client;
    }

    private LoginResponse login(String name, String password) throws Exception {
        LoginRequest request = new LoginRequest(name, AesKeyUtil.encodeSha256Base64(password));
        request.setMsgid("1");
        return client("", "").send("/auth/login", request, LoginResponse.class);
    }

    @Test
    public void registersLogsInAndChecksSignatures() throws Exception {
        DalbemexClient anonymous = client("", "");
        SmsVerifyCodeRequest sms = new SmsVerifyCodeRequest();
        sms.setPhoneno("13800138000");
        sms.setSession_id("");
        sms.setDevice_id("dev");
        assertEquals(0, anonymous.send("/account/regist_phone_send_verify", sms, SmsVerifyCodeResponse.class).getRet());
        String code = server.lastSmsCode("13800138000");
        assertNotNull(code);

        RegistForPhoneCreateRequest create = new RegistForPhoneCreateRequest();
        create.setPhoneno("13800138000");
        create.setVerify_code(code);
        create.setPassword("123456");
        create.setNickname("");
        RegistForPhoneCreateResponse created = anonymous.send("/account/regist_phone_create", create, RegistForPhoneCreateResponse.class);
        assertEquals(0, created.getRet());

        assertEquals(13001, login(created.getUser_name(), "654321").getRet());
        LoginResponse login = login(created.getUser_name(), "123456");
        assertEquals(0, login.getRet());
        assertEquals("13800138000", login.getConfig().getPhoneno());

        DalbemexClient me = client(login.getAppid(), login.getAccess_token());
        UserGetMyInfoResponse info = me.send("/user/user_my_info", new UserGetMyInfoRequest(), UserGetMyInfoResponse.class);
        assertEquals(login.getUid(), info.getUser().getUid());
        assertEquals(2001, client(login.getAppid(), "wrong").send("/user/user_my_info", new UserGetMyInfoRequest(), DalbemexResponse.class).getRet());

        ChangePasswordRequest change = new ChangePasswordRequest();
        change.setPasword(AesKeyUtil.encodeSha256Base64("123456"));
        change.setNew_pwd(me.encrypt("777777"));
        change.setVerify_code("");
        assertEquals(0, me.send("/user/change_pwd", change, DalbemexResponse.class).getRet());
        assertEquals(0, login("13800138000", "777777").getRet());
    }

    @Test
    public void tweetsCarryLikesAndPageByCursor() throws Exception {
        server.addUser("13800000001", "111111", "alice");
        LoginResponse login = login("13800000001", "111111");
        DalbemexClient me = client(login.getAppid(), login.getAccess_token());
        long last = 0;
        for (int n = 0; n < 3; n++) {
            TweetCreateRequest create = new TweetCreateRequest();
            create.setText("tweet " + n);
            create.setUid(login.getUid());
            last = me.send("/tweet/tweet_create", create, TweetCreateResponse.class).getId();
        }
        TweetUserLikeRequest like = new TweetUserLikeRequest();
        like.setTweetid(last);
        like.setAction((byte) 1);
        assertEquals(0, me.send("/tweet/tweet_like", like, DalbemexResponse.class).getRet());

        TweetGetListResponse page1 = me.send("/tweet/public_timeline", new TweetGetListRequest(2, (short) 0, 0), TweetGetListResponse.class);
        assertEquals(3, page1.getTotal_number());
        assertEquals(2, page1.getTweets().size());
        assertTrue(page1.getTweets().get(0).getLiked());
        assertEquals(1, page1.getTweets().get(0).getLike_count());
        TweetGetListResponse page2 = me.send("/tweet/public_timeline", new TweetGetListRequest(2, (short) 1, page1.getNext_cursor()), TweetGetListResponse.class);
        assertEquals("tweet 0", page2.getTweets().get(0).getText());
        assertEquals(0, page2.getNext_cursor());
        assertFalse(client("", "").send("/tweet/public_timeline", new TweetGetListRequest(2, (short) 0, 0), TweetGetListResponse.class).getTweets().get(0).getLiked());
    }

    @Test
    public void ossPutWithCallbackSetsTheAvatar() throws Exception {
        server.addUser("13800000002", "222222", "bob");
        LoginResponse login = login("13800000002", "222222");
        DalbemexClient me = client(login.getAppid(), login.getAccess_token());
        String keyId = com.google.gson.JsonParser.parseString(post(me.buildUrl("/aliyun/aliyun_oss_token", "", "{\"action\":0}"), "{\"action\":0}"))
                .getAsJsonObject().get("access_key_id").getAsString();

        // As UserAvatarEditor builds it: a signed callback URL and the request JSON as its body.
        UserSetAvatarRequest avatar = new UserSetAvatarRequest();
        avatar.setMsgid("9");
        avatar.setFilename("avatar/a.jpg");
        String body = me.serialize(avatar);
        com.google.gson.JsonObject callback = new com.google.gson.JsonObject();
        callback.addProperty("callbackUrl", me.buildUrl("/user/set_avatar_oss", "9", body));
        callback.addProperty("callbackBody", body);
        callback.addProperty("callbackBodyType", "application/json");
        HttpURLConnection put = (HttpURLConnection) new URL(server.getBaseUrl() + "/tqoss/avatar/a.jpg").openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.setRequestProperty("Authorization", "OSS " + keyId + ":signature");
        put.setRequestProperty("x-oss-callback", Base64.getEncoder().encodeToString(callback.toString().getBytes(StandardCharsets.UTF_8)));
        put.getOutputStream().write(new byte[]{1, 2, 3});
        assertEquals(200, put.getResponseCode());
        String reply = read(put.getInputStream());
        assertTrue(reply, reply.contains("\"ret\":0"));
        assertEquals(3, server.ossObject("avatar/a.jpg").length);

        UserGetMyInfoResponse info = me.send("/user/user_my_info", new UserGetMyInfoRequest(), UserGetMyInfoResponse.class);
        assertEquals(server.getBaseUrl() + "/tqoss/avatar/a.jpg", info.getUser().getAvatar_url());
        assertEquals(3, read(new URL(info.getUser().getAvatar_url()).openStream()).length());
    }

    private static String post(String url, String body) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        return read(conn.getInputStream());
    }

    private static String read(InputStream in) {
        try (Scanner scanner = new Scanner(in, "ISO-8859-1").useDelimiter("\\A")) {
            return scanner.hasNext() ? scanner.next() : "";
        }
    }
}
