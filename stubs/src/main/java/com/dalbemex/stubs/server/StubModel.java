// Stand-in for the app's own server (part of StubServer): the records it keeps in memory. Field
// names are the JSON keys the app reads; transient fields stay on the server.
package com.dalbemex.stubs.server;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class StubModel {

    /** BaseUserInfo, SimpleUserInfo, UserInfo and UserMyInfo in one. */
    static class User {
        long uid;
        String name;
        String avatar_url = "";
        String cid;
        int age;
        byte gender;
        String name_alias = "";
        String description = "";
        String city = "";
        String avater_large = "";
        String birthday = "";
        transient String account;
        transient String phone = "";
        transient String password; // sha256/base64, as the app sends it at login
        transient String question;
        transient String answer;   // sha256/base64
        transient String imSecret;
    }

    static class Session {
        String appid;
        String token;
        long uid;
        long expires; // ms
    }

    /** A follow or black record; seq is its paging key. */
    static class Rel {
        long seq;
        long from;
        long to;
    }

    static class Audio {
        String url;
        int second;
        String title = "";
    }

    static class Pics {
        int count;
        List<String> original_url = new ArrayList<>();
        List<String> small_url = new ArrayList<>();
    }

    /** TweetInfo; liked is filled for the caller just before each reply. */
    static class Tweet {
        long id;
        String text;
        String source = "";
        byte state;
        long createtime; // s
        byte attachment_type;
        Audio audios;
        Pics pics;
        long comment_count;
        long like_count;
        boolean liked;
        JsonElement geo;
        User user;
        transient Set<Long> likers = new HashSet<>();
    }

    /** CommentInfo; a reply_comment carries no reply of its own. */
    static class Comment {
        long id;
        String text;
        User user;
        long createtime; // s
        String source = "";
        Comment reply_comment;
        transient long tweetId;
    }

    static class Room {
        String room_id;
        String name;
        String description = "";
        String icon_url;
        int member_count;
        User owner;
        long sequence_id;
        transient String password = "";
        transient Set<Long> members = new HashSet<>();
    }

    static class TalkCall {
        String callId;
        long uid;
        long friendId;
        Room room;
    }

    static class FindToken {
        String phone;
        Set<String> answered = new HashSet<>();
    }
}
