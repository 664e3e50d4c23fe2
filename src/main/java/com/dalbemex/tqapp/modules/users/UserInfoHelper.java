/*
 * Static helpers that turn user beans into display values: an age from a birthday string or the
 * stored age, a display name, avatar URIs with fallbacks, and date parsing and formatting. Most
 * methods accept null and return a neutral value (0, "" or the empty-icon drawable URI) instead of
 * throwing. Avatar lookups fall back from stored URLs to a cid-based asset chosen by
 * getDefaultAvatar. Birthdays are parsed with the dash pattern first and the slash pattern second.
 */
package com.dalbemex.tqapp.modules.users;

import android.text.TextUtils;

import com.dalbemex.common.util.NumberHelper;
import com.dalbemex.common.util.StringUtils;
import com.dalbemex.tqapp.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class UserInfoHelper {
	
	/**
	 * Shared pattern instances used by getAgeFromBirthday and parseDate: the dash form is tried
	 * first and the slash form second.
	 */
	private static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
	private static SimpleDateFormat SLASH_DATE_FORMAT = new SimpleDateFormat("yyyy/MM/dd");
	
	/**
	 * A non-empty birthday wins over the stored age, and if that birthday cannot be parsed in
	 * either pattern the result is 0, not the stored age.
	 */
	public static int getAge(UserMyInfo userInfo) {
		int age = 0;
		if( userInfo != null ) {
		    if( !TextUtils.isEmpty(userInfo.getBirthday()) ) {
		    	age = getAgeFromBirthday(userInfo.getBirthday());
		    }
		    else {
		    	age = userInfo.getAge();
		    }
		}
		
		return age;
	}
	
	/**
	 * Both parse attempts swallow their exceptions, so null or a string matching neither pattern
	 * ends at 0. One Calendar can serve both attempts because each success returns at once.
	 */
	public static int getAgeFromBirthday(String birthday) {
		Calendar c = Calendar.getInstance();
		try
		{
			Date d = DATE_FORMAT.parse(birthday);
			c.setTime(d);
			return calculateAge(c);
		}
		catch (Exception e){
		}
		
		try
		{
			Date d = SLASH_DATE_FORMAT.parse(birthday);
			c.setTime(d);
			return calculateAge(c);
		}
		catch (Exception e){
		}
		
		return 0;
	}
	
	/**
	 * Counts only the year difference and ignores month and day, so a birth year 30 below the
	 * current one gives 30 even before the birthday. A birth year equal to or after the current
	 * year gives 1, never 0 or a negative number.
	 */
	public static int calculateAge(Calendar birthday)
	{
		int year = birthday.get(Calendar.YEAR);
		Calendar now = Calendar.getInstance();
		int nowYear = now.get(Calendar.YEAR);
		if( nowYear > year ) {
			return nowYear - year;
		}
		else {
			return 1;
		}
	}
	
	public static long getUserId(BaseUserInfo userInfo){
		return userInfo != null ? userInfo.getUid() : 0;
	}
	
	/**
	 * Positive values become decimal text, so 25 gives "25"; 0 or negative values give "".
	 */
	public static String formatAge(int age) {
		if( age > 0 ) {
			return NumberHelper.intToString(age);
		}
		else {
			return "";
		}
	}
	
	/**
	 * Prefers the alias, then the name. Null and empty strings both fall through, ending at ""
	 * when neither is set or the user is null.
	 */
	public static String getDisplayName(SimpleUserInfo userInfo)
	{
		if( userInfo != null )
		{
			if( !TextUtils.isEmpty(userInfo.getName_alias()) )
				return userInfo.getName_alias();
			else if( !TextUtils.isEmpty(userInfo.getName()) )
				return userInfo.getName();
		}

		return "";
	}
	
	/**
	 * Fallback order is avatar_url, then avater_large, then the default avatar for the user's cid.
	 * A null user gets the empty-icon drawable URI, built from the resource id.
	 */
	public static String getAvatarUrl(UserInfo userInfo) {
		if(userInfo != null) {
			if( !TextUtils.isEmpty(userInfo.getAvatar_url())) {
				return userInfo.getAvatar_url();
			}
			else if(!TextUtils.isEmpty(userInfo.getAvater_large())) {
			    return userInfo.getAvater_large();
			}
			else {
				return getDefaultAvatar(userInfo.getCid(), userInfo.getGender());
			}
		}
		else {
			return "drawable://" + R.mipmap.user_icon_empty;
		}		
	}
	
	// The gender is currently not used to pick the default avatar.
	public static String getDefaultAvatar(String cid, byte gender) {
		if( TextUtils.isEmpty(cid)) {
			return "drawable://" + R.mipmap.user_icon_empty;
		}
		String testCid = StringUtils.cut(cid.trim(), 1);
		if( testCid.compareTo("0") >= 0 && testCid.compareTo("9") <= 0) {
			return "assets://user_icon_default/"+testCid+".png";
		}
		else {
			return "drawable://" + R.mipmap.user_icon_empty;
		}
	}
	
	/**
	 * Copies only the seven fields listed below, leaving description, city and avater_large unset.
	 * A null argument still yields a new, empty UserInfo, not null.
	 */
	public static UserInfo toUserInfo(SimpleUserInfo simpleUserInfo){
		UserInfo userInfo = new UserInfo();
		if(simpleUserInfo != null){
			userInfo.setName_alias(simpleUserInfo.getName_alias());
			userInfo.setUid(simpleUserInfo.getUid());
			userInfo.setName(simpleUserInfo.getName());
			userInfo.setAvatar_url(simpleUserInfo.getAvatar_url());
			userInfo.setCid(simpleUserInfo.getCid());
			userInfo.setAge(simpleUserInfo.getAge());
			userInfo.setGender(simpleUserInfo.getGender());
		}
		
		return userInfo;
	}
	
	/**
	 * Returns "" both for a null user and for a null or empty cid.
	 */
	public static String getCid(BaseUserInfo userInfo){
		if(userInfo != null && !TextUtils.isEmpty(userInfo.getCid())){
			return userInfo.getCid();
		}
		
		return "";
	}
	
	/**
	 * Reverses getAvatarUrl's preference by trying avater_large before avatar_url. When both are
	 * empty or the user is null, it delegates to getAvatarUrl, which then supplies the default or
	 * empty-icon URI.
	 */
	public static String getAvatarLarge(UserInfo userInfo) {
		if(userInfo != null) {
			if( !TextUtils.isEmpty(userInfo.getAvater_large()))
				return userInfo.getAvater_large();
			else if( !TextUtils.isEmpty(userInfo.getAvatar_url()))
				return userInfo.getAvatar_url();
		}
		
		return getAvatarUrl(userInfo);
	}
	
	/**
	 * Only null is replaced by ""; an empty birthday string is returned as it is.
	 */
	public static String getBirthday(UserMyInfo user){
		if(user != null && user.getBirthday() != null){
			return user.getBirthday();
		}
		return "";
	}
	
	/**
	 * Builds a new formatter on each call, in the dash pattern that getAgeFromBirthday and
	 * parseDate try first.
	 */
	public static String formatDate(Calendar cal) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		return format.format(cal.getTime());
	}
	
	/**
	 * Never returns null. It tries the dash pattern, then the slash pattern, and if both fail it
	 * sets the fixed value in the inner catch; set(year, month, day) keeps the time of day taken
	 * from the current moment.
	 */
	public static Calendar parseDate(String dateStr){
		Calendar c = Calendar.getInstance();
		try
		{
			Date d = DATE_FORMAT.parse(dateStr);
			c.setTime(d);
		}
		catch (Exception e){
			try
			{
				Date d = SLASH_DATE_FORMAT.parse(dateStr);
				c.setTime(d);
			}
			catch(Exception ignored){
				c.set(1900, 1, 1);
			}
		}
		return c;
	}
	
	/**
	 * Unlike getAvatarUrl, this skips avater_large and goes straight from avatar_url to the
	 * cid-based default.
	 */
	public static String getAvatarOrDefault(BaseUserInfo userInfo){
		if(userInfo != null){
			return !TextUtils.isEmpty(userInfo.getAvatar_url()) ? userInfo.getAvatar_url() : getDefaultAvatar(userInfo.getCid(), userInfo.getGender());
		}
		
		return "drawable://" + R.mipmap.user_icon_empty;
	}
	
	/**
	 * An age of 0 or below gives "" through formatAge.
	 */
	public static String getAgeText(UserInfo userInfo){
		if(userInfo != null)
			return formatAge(userInfo.getAge());
		
		return "";
	}
	
	
	public static int getAgeValue(BaseUserInfo info) {
		return info != null ? info.getAge() : 0;
	}
	
	public static byte getGender(BaseUserInfo user){
		return user != null ? user.getGender(): 0;
	}
}
