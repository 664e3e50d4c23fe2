/*
 * Shows one user's home card: name, description, age, city, number, gender, avatar, tweet count
 * and up to three top tweets. Each constructor inflates the layout into this view, looks up its
 * children, attaches click listeners to the avatar and the tweet row, and then clears every field.
 * Callers pass a home-info response to bindData, or pass a bare UserInfo, which is wrapped in a
 * new response first. When the width changes, the three tweet views are resized into equal
 * squares.
 */
package com.dalbemex.tqapp.ui.user;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.common.util.DensityUtils;
import com.dalbemex.common.util.NumberHelper;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.users.UserGetHomeInfoResponse;
import com.dalbemex.tqapp.modules.users.UserHomeTweetInfo;
import com.dalbemex.tqapp.modules.users.UserInfo;
import com.dalbemex.tqapp.modules.users.UserInfoHelper;
import com.dalbemex.tqapp.widget.UserAvatarView;
import com.dalbemex.tqapp.widget.UserInfoGenderView;

import java.util.ArrayList;

public class UserHomeView extends LinearLayout {

	private static final String LOG_TAG = "UserHomeView";
	/**
	 * The last bound response, or null. displayContent reads the tweet tops from this field rather
	 * than from its parameter, so bindData must store the response here before displaying it.
	 */
	UserGetHomeInfoResponse userHomeInfo;
	private UserAvatarView userAvatar;
	private TextView userName;
	private TextView userDesc;
	private LinearLayout userTweet;
	private UserInfoGenderView genderView;
	private TextView userAge;
	private TextView userCity;
	private TextView userNumber;
	private TextView userTweetCount;
	private LinearLayout tweetContainer;
	private UserHomeTweetView userTweet1;
	private UserHomeTweetView userTweet2;
	private UserHomeTweetView userTweet3;

	public UserHomeView(Context context) {
		super(context);
		init();
	}
	
	public UserHomeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public UserHomeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
	private void assignViews()
	{
		userAvatar = (UserAvatarView) findViewById(R.id.user_avatar);
		userName = (TextView) findViewById(R.id.user_name);
		userDesc = (TextView) findViewById(R.id.user_desc);
		userTweet = (LinearLayout) findViewById(R.id.user_tweet);
		userAge = (TextView) findViewById(R.id.user_age);
		userCity = (TextView) findViewById(R.id.user_city);
		userNumber = (TextView) findViewById(R.id.user_number);
		userTweetCount = (TextView) findViewById(R.id.user_tweet_count);
		genderView = (UserInfoGenderView) findViewById(R.id.user_gender);
		tweetContainer = (LinearLayout) findViewById(R.id.tweet_container);
		userTweet1 = (UserHomeTweetView) findViewById(R.id.user_tweet1);
		userTweet2 = (UserHomeTweetView) findViewById(R.id.user_tweet2);
		userTweet3 = (UserHomeTweetView) findViewById(R.id.user_tweet3);
	}
	
	private void clearContent() {
		ViewUtils.setTextString(userName, "");
		ViewUtils.setTextString(userDesc, "");
		ViewUtils.setTextString(userAge, "");
		ViewUtils.setTextString(userCity, "");
		ViewUtils.setTextString(userNumber, "");
		// An empty URL with id 0 puts the avatar view into its blank state.
		userAvatar.bindData("", 0);
		displayTweetTops(null, null);
	}

	/**
	 * Fills the three fixed slots by position and binds null to any slot with no tweet. For
	 * example, a list of two fills slots one and two and blanks slot three; entries after the
	 * third are ignored. A null list blanks all three slots.
	 */
	private void displayTweetTops(ArrayList<UserHomeTweetInfo> tweetTops, UserInfo user) {
		if(tweetTops != null) {
			if(tweetTops.size() >= 1) {
				userTweet1.bindData(tweetTops.get(0), user);
			} else {
				userTweet1.bindData(null, user);
			}
			if(tweetTops.size() >= 2) {
				userTweet2.bindData(tweetTops.get(1), user);
			} else {
				userTweet2.bindData(null, user);
			}
			if(tweetTops.size() >= 3) {
				userTweet3.bindData(tweetTops.get(2), user);
			} else {
				userTweet3.bindData(null, user);
			}
		} else {
			userTweet1.bindData(null, user);
			userTweet2.bindData(null, user);
			userTweet3.bindData(null, user);
		}
	}

	private void init() {
		// The layout is inflated into this view itself, so assignViews can only find the children
		// after this call.
		LayoutInflater.from(getContext()).inflate(R.layout.user_home_view, this);
		assignViews();
		ViewUtils.setOnClick(userAvatar, new UserHomeAvatarClickListener(this));
		ViewUtils.setOnClick(userTweet, new UserHomeTweetClickListener(this));
		// This runs last because it writes to the views that assignViews has just looked up.
		clearContent();
	}
	
	public void bindData(UserGetHomeInfoResponse userHomeInfo) {
		this.userHomeInfo = userHomeInfo;
		
		if (this.userHomeInfo != null) {
			displayContent(this.userHomeInfo);
		} else {
			clearContent();
		}
		
	}
	
	public void bindData(UserInfo user) {
		// The wrapper carries only the user, so the tweet count and tweet tops come from whatever
		// a fresh response holds.
		UserGetHomeInfoResponse resp = new UserGetHomeInfoResponse();
		resp.setUser(user);
		bindData(resp);
	}

	protected void displayContent(UserGetHomeInfoResponse homeInfo) {
		UserInfo user = homeInfo.getUser();
		// With a null user, the profile fields keep their earlier text, and only the tweet count
		// and the tweets are updated.
		if(user != null) {
			String name = UserInfoHelper.getDisplayName(homeInfo.getUser());
			// If the display name is empty, the user's cid is shown in its place, so the name line
			// is never blank when a cid exists.
			if(TextUtils.isEmpty(name)) {
				name = NumberHelper.objectToString(user.getCid());
			}
			ViewUtils.setTextString(userName, name);
			ViewUtils.setTextString(userDesc, user.getDescription());
			ViewUtils.setTextString(userAge, UserInfoHelper.getAgeText(user));
			ViewUtils.setTextString(userCity, user.getCity());
			ViewUtils.setTextString(userNumber, user.getCid());
			genderView.bindData(user.getGender(), user.getAge());
			userAvatar.bindData(UserInfoHelper.getAvatarUrl(user), user.getUid());
		}
		ViewUtils.setTextString(userTweetCount, NumberHelper.longToString(homeInfo.getTweet_count()));
		displayTweetTops(userHomeInfo.getTweet_tops(), userHomeInfo.getUser());
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Only a change in width matters, because the squares depend on the container width alone.
		if(w != oldw) {
			LogHelper.debugFormat(LOG_TAG, "onSizeChanged Tweet Container: width=%d, width2=%d", 
					tweetContainer.getWidth(), tweetContainer.getMeasuredWidth());
			int defaultSize = 48;
			int padding = 15;
			int width = tweetContainer.getMeasuredWidth();
			// Divides the container width, less 15dip of padding converted to pixels, by three.
			// For example, 300px wide at density 2 gives (300 - 30) / 3 = 90. A result of 48 or
			// less is raised to 48, which is used as it stands, with no dip conversion.
			int size = (width - DensityUtils.dipToPx(getContext(), padding)) / 3;
			if(size <= defaultSize) {
				size = defaultSize;
			}
			ViewUtils.setSize(userTweet1, size, size);
			ViewUtils.setSize(userTweet2, size, size);
			ViewUtils.setSize(userTweet3, size, size);
		}
	}
	
}
