// Stand-in for the app's own server (part of StubServer): one handler per JSON method, all state in
// memory. Each call is checked against its URL signature and answered in the {ret, msg, ...} envelope.
package com.dalbemex.stubs.server;

import com.dalbemex.stubs.server.StubModel.Audio;
import com.dalbemex.stubs.server.StubModel.Comment;
import com.dalbemex.stubs.server.StubModel.FindToken;
import com.dalbemex.stubs.server.StubModel.Pics;
import com.dalbemex.stubs.server.StubModel.Rel;
import com.dalbemex.stubs.server.StubModel.Room;
import com.dalbemex.stubs.server.StubModel.Session;
import com.dalbemex.stubs.server.StubModel.TalkCall;
import com.dalbemex.stubs.server.StubModel.Tweet;
import com.dalbemex.stubs.server.StubModel.User;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.ToLongFunction;
import java.util.stream.Collectors;

final class StubApi {
    static final int EXPIRES_IN = 7 * 24 * 3600;

    interface Handler {
        void handle(JsonObject req, Map<String, Object> reply);
    }

    /** Ends a call with this ret and msg. */
    static final class Fail extends RuntimeException {
        final int ret;

        Fail(int ret, String msg) {
            super(msg);
            this.ret = ret;
        }
    }

    private final StubServer server;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Handler> handlers = new HashMap<>();
    private long seq;
    private long nextUid = 10000;
    private Session session; // the caller, during a call

    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>(); // phone -> code not yet used
    final Map<String, String> lastSms = new HashMap<>();  // phone -> last code sent
    final Map<String, FindToken> findTokens = new HashMap<>();
    final List<Rel> follows = new ArrayList<>();
    final List<Rel> blacks = new ArrayList<>();
    final List<Tweet> tweets = new ArrayList<>();          // newest first
    final List<Comment> comments = new ArrayList<>();      // newest first
    final Map<String, Room> rooms = new LinkedHashMap<>();
    final Map<String, TalkCall> calls = new HashMap<>();
    final List<JsonObject> feedbacks = new ArrayList<>();
    final List<JsonObject> reports = new ArrayList<>();
    final Set<String> ossKeys = ConcurrentHashMap.newKeySet();

    StubApi(StubServer server) {
        this.server = server;
        accounts();
        users();
        friends();
        tweets();
        talks();
        handlers.put("/help/feedback/", (q, r) -> feedbacks.add(q));
        handlers.put("/help/jubao/", (q, r) -> reports.add(q));
        handlers.put("/aliyun/aliyun_oss_token", (q, r) -> {
            me();
            // The key id, secret and security token are random strings made here rather than
            // credentials issued by Aliyun STS; only the key id is remembered, in ossKeys.
            String keyId = "STS." + code(16, true);
            ossKeys.add(keyId);
            SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            utc.setTimeZone(TimeZone.getTimeZone("UTC"));
            r.put("access_key_id", keyId);
            r.put("access_key_secret", code(30, true));
            r.put("security_token", code(64, true));
            r.put("expiration", utc.format(new Date(System.currentTimeMillis() + 3600 * 1000L)));
            r.put("bucket_name", StubServer.BUCKET);
            r.put("object_directory", i(q, "action") == 0 ? "avatar/" : "tweet/");
        });
    }

    boolean handles(String path) {
        return handlers.containsKey(path);
    }

    /** Checks the signature, runs the handler and returns the reply JSON. */
    synchronized String call(String path, Map<String, String> query, String body) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("ret", 0);
        reply.put("msg", "");
        try {
            session = authenticate(path, query, body);
            JsonElement json = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body);
            if (!json.isJsonObject()) {
                throw new Fail(10001, "参数错误");
            }
            handlers.get(path).handle(json.getAsJsonObject(), reply);
        } catch (Fail f) {
            reply.clear();
            reply.put("ret", f.ret);
            reply.put("msg", f.getMessage());
        } catch (RuntimeException e) {
            StubServer.log(path + ": " + e);
            reply.clear();
            reply.put("ret", 10001);
            reply.put("msg", "参数错误");
        } finally {
            session = null;
        }
        String text = gson.toJson(reply);
        StubServer.log(path + " -> " + reply.get("ret"));
        return text;
    }

    /**
     * The caller's session, or null before login (appid "" signs with token ""). A stale appid
     * may still log in or register; anything else with it gets 2002.
     */
    private Session authenticate(String path, Map<String, String> query, String body) {
        String appid = query.getOrDefault("appid", "");
        Session s = sessions.get(appid);
        if (s != null && s.expires < System.currentTimeMillis()) {
            sessions.remove(appid);
            s = null;
        }
        if (!appid.isEmpty() && s == null) {
            if (path.equals("/auth/login") || path.startsWith("/account/")) {
                return null;
            }
            throw new Fail(2002, "登录已失效，请重新登录");
        }
        String expected;
        try {
            expected = StubServer.sign(s == null ? "" : s.token, query.getOrDefault("timestamp", ""),
                    query.getOrDefault("nonce", ""), body);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        if (!expected.equals(query.get("signature"))) {
            throw new Fail(2001, "签名错误");
        }
        return s;
    }

    private User me() {
        if (session == null) {
            throw new Fail(2002, "请先登录");
        }
        return users.get(session.uid);
    }

    private long viewer() {
        return session == null ? -1 : session.uid;
    }

    // ---- accounts ----

    private void accounts() {
        handlers.put("/auth/login", (q, r) -> {
            String name = s(q, "appid");
            User u = userByAccount(name);
            if (u == null) {
                u = users.values().stream().filter(x -> x.phone.equals(name)).findFirst().orElse(null);
            }
            if (u == null || !u.password.equals(s(q, "password"))) {
                throw new Fail(13001, "账号或密码错误");
            }
            Session s = new Session();
            s.appid = u.account;
            s.token = code(32, true);
            s.uid = u.uid;
            s.expires = System.currentTimeMillis() + EXPIRES_IN * 1000L;
            sessions.put(s.appid, s);
            r.put("access_token", s.token);
            r.put("appid", s.appid);
            r.put("expires_in", EXPIRES_IN);
            r.put("uid", u.uid);
            r.put("role_type", 0);
            r.put("version", 1);
            r.put("user", u);
            Map<String, String> im = new LinkedHashMap<>();
            im.put("im_id", "tq-" + u.uid);
            im.put("im_secret", u.imSecret);
            r.put("im", im);
            r.put("config", config(u));
        });
        handlers.put("/auth/logout", (q, r) -> sessions.remove(session == null ? "" : session.appid));
        handlers.put("/account/regist_phone_send_verify", (q, r) -> sendSms(s(q, "phoneno"), r));
        handlers.put("/account/regist_phone_verify_code", (q, r) -> checkSms(s(q, "phoneno"), s(q, "verify_code"), false, 13102));
        handlers.put("/account/regist_phone_create", (q, r) -> {
            checkSms(s(q, "phoneno"), s(q, "verify_code"), true, 13102);
            r.put("user_name", createUser(s(q, "phoneno"), s(q, "password"), s(q, "nickname")).account);
        });
        handlers.put("/account/password_find_start", (q, r) -> {
            sendSms(s(q, "user_name"), r);
            r.put("phoneno", s(q, "user_name"));
        });
        handlers.put("/account/password_find_verify_code", (q, r) -> {
            String phone = s(q, "user_name");
            checkSms(phone, s(q, "verify_code"), true, 13102);
            List<Map<String, Object>> accounts = new ArrayList<>();
            for (User u : users.values()) {
                if (u.phone.equals(phone)) {
                    Map<String, Object> a = new LinkedHashMap<>();
                    a.put("account", u.account);
                    a.put("name", u.name);
                    a.put("is_question", u.question != null);
                    a.put("password_question", u.question == null ? "" : u.question);
                    accounts.add(a);
                }
            }
            String token = code(24, true);
            FindToken t = new FindToken();
            t.phone = phone;
            findTokens.put(token, t);
            r.put("next_step", Math.min(accounts.size(), 2));
            r.put("verify_token", token);
            r.put("accounts", accounts);
        });
        handlers.put("/account/password_find_verify_answer", (q, r) -> {
            User u = findAccount(s(q, "account"), s(q, "verify_token"));
            if (u.question == null || !u.answer.equals(s(q, "password_answer"))) {
                throw new Fail(13003, "密保答案错误");
            }
            findTokens.get(s(q, "verify_token")).answered.add(u.account);
            r.put("account", u.account);
            r.put("verify_token", s(q, "verify_token"));
        });
        handlers.put("/account/password_find_reset_pwd", (q, r) -> {
            String token = s(q, "verify_token");
            User u = findAccount(s(q, "account"), token);
            if (u.question != null && !findTokens.get(token).answered.contains(u.account)) {
                throw new Fail(2201, "请先回答密保问题");
            }
            // The app encrypts with the account as key and the verify token as appid.
            u.password = StubServer.sha256b64(decrypt(s(q, "new_pwd"), u.account, token));
            findTokens.remove(token);
            r.put("user_name", u.account);
        });
        handlers.put("/user/bind_phone_send_verify", (q, r) -> {
            me();
            sendSms(s(q, "phoneno"), r);
        });
        handlers.put("/user/bind_phone_change", (q, r) -> {
            User u = me();
            checkSms(s(q, "phoneno"), s(q, "verify_code"), true, 15003);
            u.phone = s(q, "phoneno");
            r.put("config", config(u));
        });
        handlers.put("/user/change_pwd", (q, r) -> {
            User u = me();
            if (!u.password.equals(s(q, "pasword"))) {
                throw new Fail(13004, "原密码错误");
            }
            // ApiClient.encrypt: the access token as key, the login appid as appid.
            u.password = StubServer.sha256b64(decrypt(s(q, "new_pwd"), session.token, session.appid));
        });
    }

    User createUser(String phone, String password, String nickname) {
        User u = new User();
        u.uid = ++nextUid;
        u.cid = Long.toString(u.uid);
        u.account = u.cid;
        u.name = nickname == null || nickname.isEmpty() ? "用户" + u.cid : nickname;
        u.phone = phone == null ? "" : phone;
        u.password = StubServer.sha256b64(password);
        u.imSecret = code(16, true);
        users.put(u.uid, u);
        StubServer.log("new account " + u.account + " for phone " + u.phone);
        return u;
    }

    User userByAccount(String account) {
        return users.values().stream().filter(u -> u.account.equals(account)).findFirst().orElse(null);
    }

    private User user(long uid) {
        User u = users.get(uid);
        if (u == null) {
            throw new Fail(13002, "用户不存在");
        }
        return u;
    }

    private void sendSms(String phone, Map<String, Object> r) {
        if (!phone.matches("1\\d{10}")) {
            throw new Fail(13101, "手机号码格式不正确");
        }
        String code = code(6, false);
        smsCodes.put(phone, code);
        lastSms.put(phone, code);
        // No message is sent to the phone in this stub: the code goes only to the server log and
        // to smsCodes and lastSms, where a test can read it.
        StubServer.log("SMS to " + phone + ": verify code " + code);
        r.put("rand_code", code(8, true));
    }

    private void checkSms(String phone, String code, boolean use, int failRet) {
        if (code.isEmpty() || !code.equals(smsCodes.get(phone))) {
            throw new Fail(failRet, "验证码错误");
        }
        if (use) {
            smsCodes.remove(phone);
        }
    }

    private User findAccount(String account, String token) {
        FindToken t = findTokens.get(token);
        User u = userByAccount(account);
        if (t == null || u == null || !u.phone.equals(t.phone)) {
            throw new Fail(2201, "找回密码已失效，请重新开始");
        }
        return u;
    }

    private String decrypt(String cipherText, String key, String appId) {
        String plain = StubServer.decrypt(cipherText, key, appId);
        if (plain == null) {
            throw new Fail(10002, "解密失败");
        }
        return plain;
    }

    private static Map<String, String> config(User u) {
        Map<String, String> config = new LinkedHashMap<>();
        config.put("phoneno", u.phone);
        return config;
    }

    // ---- users ----

    private void users() {
        handlers.put("/user/user_info_get", (q, r) -> r.put("user", users.values().stream()
                .filter(u -> u.cid.equals(s(q, "user_cid"))).findFirst()
                .orElseThrow(() -> new Fail(13002, "用户不存在"))));
        handlers.put("/user/user_my_info", (q, r) -> r.put("user", me()));
        handlers.put("/user/user_home_info", (q, r) -> {
            User u = user(l(q, "user_id"));
            long me = viewer();
            boolean out = related(follows, me, u.uid);
            boolean in = related(follows, u.uid, me);
            List<Tweet> own = tweets.stream().filter(t -> t.user == u).collect(Collectors.toList());
            List<Map<String, Object>> tops = new ArrayList<>();
            for (Tweet t : own.subList(0, Math.min(3, own.size()))) {
                Map<String, Object> top = new LinkedHashMap<>();
                top.put("text", t.text);
                top.put("image", t.pics == null ? "" : t.pics.small_url.get(0));
                top.put("attachment_type", t.attachment_type);
                top.put("createtime", t.createtime);
                tops.add(top);
            }
            r.put("user", u);
            r.put("im_id", "tq-" + u.uid);
            r.put("tweet_count", own.size());
            r.put("relation", out && in ? 1 : out ? 2 : in ? 3 : 0);
            r.put("black", related(blacks, me, u.uid));
            r.put("tweet_tops", tops);
        });
        handlers.put("/user/user_info_update_item", (q, r) -> {
            User u = me();
            String value = s(q, "item_value");
            switch (i(q, "item_type")) {
                case 1:
                    if (value.trim().isEmpty()) {
                        throw new Fail(10001, "昵称不能为空");
                    }
                    u.name = value;
                    break;
                case 2:
                    u.description = value;
                    break;
                case 3:
                    try {
                        u.age = Period.between(LocalDate.parse(value.replace('/', '-')), LocalDate.now()).getYears();
                    } catch (RuntimeException e) {
                        throw new Fail(10001, "日期格式错误");
                    }
                    u.birthday = value;
                    break;
                case 4:
                    u.city = value;
                    break;
                case 5:
                    u.gender = Byte.parseByte(value);
                    break;
                default:
                    throw new Fail(10001, "参数错误");
            }
            r.put("user", u);
        });
        // Reached through the OSS callback after the avatar object is stored.
        handlers.put("/user/set_avatar_oss", (q, r) -> {
            User u = me();
            if (!server.hasObject(s(q, "filename"))) {
                throw new Fail(10001, "文件不存在");
            }
            u.avatar_url = server.objectUrl(s(q, "filename"));
            u.avater_large = u.avatar_url;
            r.put("avatar_url", u.avatar_url);
            r.put("avatar_large", u.avater_large);
        });
    }

    // ---- friends ----

    private void friends() {
        handlers.put("/friend/following_add", (q, r) -> {
            User u = me();
            User f = user(l(q, "friend_id"));
            if (related(blacks, f.uid, u.uid)) {
                throw new Fail(13301, "对方已将你加入黑名单");
            }
            r.put("value", addRel(follows, u.uid, f.uid) ? 1 : 0);
        });
        handlers.put("/friend/following_remove", (q, r) -> r.put("value", removeRel(follows, me().uid, l(q, "friend_id"))));
        handlers.put("/friend/black_add", (q, r) -> {
            User u = me();
            User f = user(l(q, "friend_id"));
            follows.removeIf(x -> x.from == u.uid && x.to == f.uid || x.from == f.uid && x.to == u.uid);
            r.put("value", addRel(blacks, u.uid, f.uid) ? 1 : 0);
        });
        handlers.put("/friend/black_remove", (q, r) -> r.put("value", removeRel(blacks, me().uid, l(q, "friend_id"))));
        handlers.put("/friend/following_list", (q, r) -> userList(q, r, follows, false));
        handlers.put("/friend/follower_list", (q, r) -> userList(q, r, follows, true));
        handlers.put("/friend/black_list", (q, r) -> userList(q, r, blacks, false));
        handlers.put("/friend/friend_list", (q, r) -> {
            long uid = listOwner(q);
            List<Rel> mutual = follows.stream().filter(x -> x.from == uid && related(follows, x.to, uid)).collect(Collectors.toList());
            r.put("users", page(mutual, x -> x.seq, q, r).stream().map(x -> users.get(x.to)).collect(Collectors.toList()));
        });
    }

    private long listOwner(JsonObject q) {
        return l(q, "uid") > 0 ? l(q, "uid") : me().uid;
    }

    private void userList(JsonObject q, Map<String, Object> r, List<Rel> rels, boolean incoming) {
        long uid = listOwner(q);
        List<Rel> mine = rels.stream().filter(x -> (incoming ? x.to : x.from) == uid).collect(Collectors.toList());
        r.put("users", page(mine, x -> x.seq, q, r).stream().map(x -> users.get(incoming ? x.from : x.to)).collect(Collectors.toList()));
    }

    private static boolean related(List<Rel> rels, long from, long to) {
        return rels.stream().anyMatch(x -> x.from == from && x.to == to);
    }

    /** Newest first, so the lists page by descending seq. False when it was already there. */
    private boolean addRel(List<Rel> rels, long from, long to) {
        if (from == to) {
            throw new Fail(10001, "不能对自己操作");
        }
        if (related(rels, from, to)) {
            return false;
        }
        Rel rel = new Rel();
        rel.seq = ++seq;
        rel.from = from;
        rel.to = to;
        rels.add(0, rel);
        return true;
    }

    private static int removeRel(List<Rel> rels, long from, long to) {
        return rels.removeIf(x -> x.from == from && x.to == to) ? 1 : 0;
    }

    // ---- tweets and comments ----

    private void tweets() {
        handlers.put("/tweet/public_timeline", (q, r) -> r.put("tweets", seen(page(tweets, t -> t.id, q, r))));
        handlers.put("/tweet/user_timeline", (q, r) -> {
            List<Tweet> own = tweets.stream().filter(t -> t.user.uid == l(q, "user_id")).collect(Collectors.toList());
            r.put("tweets", seen(page(own, t -> t.id, q, r)));
        });
        handlers.put("/tweet/tweet_create", (q, r) -> r.put("id", createTweet(q).id));
        handlers.put("/tweet/tweet_create_oss", (q, r) -> r.put("id", createTweet(q).id));
        handlers.put("/tweet/tweet_create_audio", (q, r) -> {
            Tweet t = createTweet(q);
            t.attachment_type = 2;
            t.audios = new Audio();
            t.audios.url = server.fileUrl(s(q, "audio_id")); // filled by /files/file_upload
            t.audios.second = i(q, "audio_second");
            r.put("id", t.id);
        });
        handlers.put("/tweet/tweet_delete", (q, r) -> {
            long me = me().uid;
            List<Long> done = new ArrayList<>();
            List<Long> failed = new ArrayList<>();
            for (JsonElement e : q.has("ids") ? q.getAsJsonArray("ids") : new JsonArray()) {
                long id = e.getAsLong();
                boolean ok = tweets.removeIf(t -> t.id == id && t.user.uid == me);
                if (ok) {
                    comments.removeIf(c -> c.tweetId == id);
                }
                (ok ? done : failed).add(id);
            }
            r.put("success_ids", done);
            r.put("fail_ids", failed);
        });
        handlers.put("/tweet/tweet_like", (q, r) -> {
            long me = me().uid;
            Tweet t = tweet(l(q, "tweetid"));
            if (i(q, "action") == 1) {
                t.likers.add(me);
            } else {
                t.likers.remove(me);
            }
            t.like_count = t.likers.size();
            r.put("tweetid", t.id);
            r.put("uid", me);
            r.put("action", i(q, "action"));
        });
        handlers.put("/tweet/comment_list", (q, r) -> {
            long id = tweet(Long.parseLong(s(q, "objectid"))).id;
            r.put("comments", page(comments.stream().filter(c -> c.tweetId == id).collect(Collectors.toList()), c -> c.id, q, r));
        });
        handlers.put("/tweet/comment_create", (q, r) -> r.put("id", createComment(q).id));
        handlers.put("/tweet/comment_reply", (q, r) -> {
            Comment reply = comments.stream().filter(c -> c.id == l(q, "reply_comment_id")).findFirst()
                    .orElseThrow(() -> new Fail(16002, "评论不存在"));
            Comment c = createComment(q);
            c.reply_comment = new Comment();
            c.reply_comment.id = reply.id;
            c.reply_comment.text = reply.text;
            c.reply_comment.user = reply.user;
            c.reply_comment.createtime = reply.createtime;
            r.put("id", c.id);
        });
        handlers.put("/tweet/comment_delete", (q, r) -> {
            long me = me().uid;
            Comment c = comments.stream().filter(x -> x.id == l(q, "comment_id")).findFirst()
                    .orElseThrow(() -> new Fail(16002, "评论不存在"));
            Tweet t = tweet(c.tweetId);
            if (c.user.uid != me && t.user.uid != me) {
                throw new Fail(16003, "无权删除该评论");
            }
            comments.remove(c);
            t.comment_count--;
        });
    }

    private Tweet createTweet(JsonObject q) {
        Tweet t = new Tweet();
        t.id = ++seq;
        t.user = me();
        t.text = s(q, "text");
        t.createtime = System.currentTimeMillis() / 1000;
        t.geo = q.has("geo") ? q.get("geo") : new JsonObject();
        // Pictures are OSS object keys; ids that name no stored object are left out.
        Pics pics = new Pics();
        for (JsonElement e : q.has("pics") ? q.getAsJsonArray("pics") : new JsonArray()) {
            String key = s(e.getAsJsonObject(), "id");
            if (server.hasObject(key)) {
                pics.original_url.add(server.objectUrl(key));
                pics.small_url.add(server.objectUrl(key));
            }
        }
        pics.count = pics.original_url.size();
        if (pics.count > 0) {
            t.pics = pics;
            t.attachment_type = 1;
        }
        tweets.add(0, t);
        return t;
    }

    private Tweet tweet(long id) {
        return tweets.stream().filter(t -> t.id == id).findFirst().orElseThrow(() -> new Fail(16001, "状态不存在"));
    }

    /** Sets liked for the caller; the reply is serialized before the lock is released. */
    private List<Tweet> seen(List<Tweet> list) {
        for (Tweet t : list) {
            t.liked = t.likers.contains(viewer());
        }
        return list;
    }

    private Comment createComment(JsonObject q) {
        Comment c = new Comment();
        c.user = me();
        Tweet t = tweet(l(q, "id"));
        c.id = ++seq;
        c.tweetId = t.id;
        c.text = s(q, "text");
        c.createtime = System.currentTimeMillis() / 1000;
        comments.add(0, c);
        t.comment_count++;
        return c;
    }

    // ---- rooms and talk ----

    private void talks() {
        handlers.put("/room/room_list", (q, r) -> {
            List<Room> newest = new ArrayList<>(rooms.values());
            Collections.reverse(newest);
            r.put("rooms", page(newest, x -> x.sequence_id, q, r));
        });
        handlers.put("/talk/create_room", (q, r) -> {
            User u = me();
            Room room = rooms.values().stream().filter(x -> x.owner == u).findFirst().orElse(null);
            if (room == null) {
                room = new Room();
                room.sequence_id = ++seq;
                room.room_id = "r" + room.sequence_id;
                room.name = u.name + "的聊天室";
                room.icon_url = u.avatar_url;
                room.owner = u;
                rooms.put(room.room_id, room);
            }
            callOut(r, u, 0, room);
        });
        handlers.put("/talk/call_room", (q, r) -> {
            User u = me();
            Room room = rooms.get(s(q, "room_id"));
            if (room == null) {
                throw new Fail(14001, "聊天室不存在");
            }
            if (!room.password.isEmpty() && room.owner != u) {
                if (s(q, "tag").isEmpty()) {
                    throw new Fail(14101, "请输入聊天室密码");
                }
                if (!room.password.equals(s(q, "tag"))) {
                    throw new Fail(14104, "聊天室密码错误");
                }
            }
            callOut(r, u, 0, room);
        });
        handlers.put("/talk/call_friend", (q, r) -> {
            User u = me();
            User f = user(l(q, "friend_id"));
            if (!related(follows, u.uid, f.uid) || !related(follows, f.uid, u.uid)) {
                throw new Fail(14003, "只能呼叫互相关注的好友");
            }
            callOut(r, u, f.uid, null);
        });
        handlers.put("/talk/call_cancel", (q, r) -> {
            TalkCall c = calls.get(s(q, "call_id"));
            if (c == null || c.uid != me().uid) {
                throw new Fail(14004, "呼叫不存在或已结束");
            }
            calls.remove(c.callId);
            if (c.room != null) {
                c.room.members.remove(c.uid);
                c.room.member_count = c.room.members.size();
            }
        });
    }

    /** call_type 0: the call is placed and the app shows its wait screen. */
    private void callOut(Map<String, Object> r, User u, long friendId, Room room) {
        TalkCall c = new TalkCall();
        c.callId = "c" + (++seq);
        c.uid = u.uid;
        c.friendId = friendId;
        c.room = room;
        calls.put(c.callId, c);
        if (room != null) {
            room.members.add(u.uid);
            room.member_count = room.members.size();
        }
        r.put("call_id", c.callId);
        r.put("call_type", 0);
        r.put("description", room != null ? "正在进入" + room.name : "正在呼叫" + users.get(friendId).name);
    }

    // ---- helpers ----

    /**
     * ListRequest paging over a newest-first list: action 0 the top, 1 the items at or below
     * cursor, 2 those at or above it. next_cursor is 0 on the last page.
     */
    private <T> List<T> page(List<T> list, ToLongFunction<T> key, JsonObject q, Map<String, Object> r) {
        int count = i(q, "count") > 0 ? i(q, "count") : 50;
        int action = i(q, "action");
        long cursor = l(q, "cursor");
        int from = 0;
        if (cursor > 0 && action == 1) {
            while (from < list.size() && key.applyAsLong(list.get(from)) > cursor) {
                from++;
            }
        } else if (cursor > 0 && action == 2) {
            int above = 0;
            while (above < list.size() && key.applyAsLong(list.get(above)) >= cursor) {
                above++;
            }
            from = Math.max(0, above - count);
        }
        int to = Math.min(list.size(), from + count);
        List<T> result = new ArrayList<>(list.subList(from, to));
        r.put("total_number", list.size());
        r.put("next_cursor", to < list.size() && to > from ? key.applyAsLong(list.get(to - 1)) - 1 : 0);
        r.put("previous_cursor", to > from ? key.applyAsLong(list.get(from)) + 1 : 0);
        return result;
    }

    private String code(int length, boolean letters) {
        String chars = letters ? "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789" : "0123456789";
        StringBuilder sb = new StringBuilder();
        for (int n = 0; n < length; n++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    private static String s(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static long l(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsLong() : 0;
    }

    private static int i(JsonObject o, String key) {
        return (int) l(o, key);
    }
}
