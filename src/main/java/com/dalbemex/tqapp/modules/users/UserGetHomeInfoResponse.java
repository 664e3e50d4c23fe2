/*
 * Response for a user's home page. It holds the UserInfo, an im_id, a tweet count, a relation
 * byte, a black flag and a list of top tweets, and it exposes the relation through the
 * RelationInfo interface.
 */
package com.dalbemex.tqapp.modules.users;

import com.dalbemex.tqapi.DalbemexResponse;
import com.dalbemex.tqapp.modules.friends.RelationInfo;

import java.util.ArrayList;

public class UserGetHomeInfoResponse extends DalbemexResponse implements RelationInfo {

	private UserInfo user;
	
	private String im_id;
	private int tweet_count=0;
	/**
	 * Stays 0 until set, so a response without this field reports 0 through getRelation.
	 */
	private byte relation=0;
	private boolean black=false;
	/**
	 * Stays null unless set, so an absent list is not the same as an empty one.
	 */
	private ArrayList<UserHomeTweetInfo> tweet_tops;
	
	public UserGetHomeInfoResponse() {}
	
	/**
	 * Builds a response locally around an existing user; every other field keeps its default.
	 */
	public UserGetHomeInfoResponse(UserInfo user) {
		this.user = user;
	}
	

	public boolean getBlack() {
		return black;
	}

	public String getIm_id() {
		return im_id;
	}

	@Override
	public byte getRelation() {
		return relation;
	}

	public int getTweet_count() {
		return tweet_count;
	}

	public ArrayList<UserHomeTweetInfo> getTweet_tops() {
		return tweet_tops;
	}

	public UserInfo getUser() {
		return user;
	}

	public void setBlack(boolean black) {
		this.black = black;
	}

	public void setIm_id(String im_id) {
		this.im_id = im_id;
	}

	public void setRelation(byte relation) {
		this.relation = relation;
	}

	public void setTweet_count(int tweet_count) {
		this.tweet_count = tweet_count;
	}

	public void setTweet_tops(ArrayList<UserHomeTweetInfo> tweet_tops) {
		this.tweet_tops = tweet_tops;
	}

	public void setUser(UserInfo user) {
		this.user = user;
	}

}
