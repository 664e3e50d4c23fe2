/*
 * Wraps the tweet server calls behind one shared instance: synchronous create calls, plus
 * asynchronous timeline, like and delete calls, all sent through ApiClient by path. Creating a
 * tweet takes two steps. The server first returns the new id, then the attachments follow. Audio
 * goes to /files/file_upload with that id as its object id, while pictures are pushed to OSS
 * storage under a fetched token and then announced with /tweet/tweet_create_oss. Failures are
 * reported to CrashHandler and turned into return codes or false instead of being thrown, except
 * in getPublicTimeline, which lets the exception through.
 */
package com.dalbemex.tqapp.modules.tweets;

import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.util.NumberHelper;
import com.dalbemex.common.util.StringUtils;
import com.dalbemex.common.util.UuidHelper;
import com.dalbemex.tqapi.ApiUtils;
import com.dalbemex.tqapp.AppContext;
import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.modules.aliyun.oss.AliyunOssTokenResponse;
import com.dalbemex.tqapp.modules.aliyun.oss.OssClientHolder;
import com.dalbemex.tqapp.modules.api.ApiBase;
import com.dalbemex.tqapp.modules.api.ApiClient;
import com.dalbemex.tqapp.modules.files.FileUploadClient;
import com.dalbemex.tqapp.modules.files.FileUploadRequest;

import java.io.File;
import java.util.ArrayList;

public class TweetsClient extends ApiBase {
	
	/**
	 * Created eagerly when the class loads; getInstance hands out this one object.
	 */
	private static final TweetsClient INSTANCE = new TweetsClient();
	
	public static TweetsClient getInstance() {
		return INSTANCE;
	}
	
	/**
	 * Plain concatenation with no separator added, so path must begin with a slash, as every
	 * caller's path here does: "/files/file_upload" is appended straight to the server URL.
	 */
	public static String buildUrl(String path) {
    	String urlRoot = ApiClient.getInstance().getServerUrl();
    	return urlRoot+path;
    }
	
	// Returns the tweet id; 0 when the server rejects the request, -1 on a request error,
	// -2 when the audio upload fails, -3 when the server returns no valid id.
	public long tweetCreateAudio(TweetCreateAudioRequest request) {
		TweetCreateResponse response = null;
		long tweetId = 0;
		try {
			response = ApiClient.getInstance().send("/tweet/tweet_create_audio", request, TweetCreateResponse.class);
		} catch (Exception e) {
			CrashHandler.reportError("TweetsClient.tweetCreateAudio()", e);
			return -1;
		}
		
		// A rejected response yields 0, which is kept apart from the negative codes; the error log
		// takes ret and msg from the response itself.
		if(!ApiUtils.isSuccess(response)) {
			CrashHandler.logError("TweetsClient.tweetCreateAudio()", response.getRet(), response.getMsg());
			tweetId = 0;
		}
		else {
			tweetId = response.getId();
			LogHelper.debugFormat("TweetsClient", "tweetCreateAudio: response.TweetId=%s", tweetId);
			// The upload below keys the file to the tweet, so a non-positive id leaves nothing to
			// attach it to and -3 is returned instead.
			if( tweetId <= 0 ) {
				tweetId = -3;
			}
			else {
				File audioFile = new File(request.getAudio_file_name());
				
				FileUploadRequest uploadRequest = new FileUploadRequest();
				uploadRequest.setFileid(request.getAudio_id());
				// objectid carries the new tweet id as text, which is why this upload can only run
				// after the create call has succeeded.
				uploadRequest.setObjectid(NumberHelper.longToString(tweetId));
				uploadRequest.setFiletype(20002);
				uploadRequest.setFilename(request.getAudio_file_name());
				
				FileUploadClient uploadClient = FileUploadClient.getInstance();
				// When the upload fails, the tweet already exists on the server but the caller
				// gets -2 in place of its id.
				boolean ok = uploadClient.uploadFileWithRequest(buildUrl("/files/file_upload"), audioFile, uploadRequest);
				if( !ok ) {
					tweetId = -2;
				}
			}
		}
		return tweetId;
	}
	
	/**
	 * Returns the id from /tweet/tweet_create, 0 on a rejected response and -1 when sending
	 * throws; any pictures are then handed to uploadPictures, and its return value does not change
	 * what this method returns.
	 */
	public long tweetCreate(TweetCreateRequest createRequest) {
		TweetCreateResponse response = null;
		long tweetId = 0;
		try {
			response = ApiClient.getInstance().send("/tweet/tweet_create", createRequest, TweetCreateResponse.class);
		} catch (Exception e) {
			CrashHandler.reportError("TweetsClient.tweetCreate()", e);
			return -1;
		}
		
		if(!ApiUtils.isSuccess(response)) {
			CrashHandler.logError("TweetsClient.tweetCreate()", response.getRet(), response.getMsg());
			tweetId = 0;
		}
		else {
			tweetId = response.getId();
			LogHelper.debugFormat("TweetsClient", "tweetCreate: response.TweetId=%s", tweetId);
			ArrayList<TweetCreatePicture> pictures = createRequest.getPics();
			
			// A null list and an empty list both skip the OSS step.
			if( pictures != null && pictures.size() > 0 ) {
				uploadPictures(createRequest);
				
				LogHelper.debugFormat("TweetsClient", "tweetCreate: upload picture %s ok", pictures.size());
			}
		}
		
		return tweetId;
	}
	
	/**
	 * Unlike the other calls here, an exception from send propagates to the caller.
	 */
	public TweetGetListResponse getPublicTimeline(TweetGetListRequest request) throws Exception {
		return ApiClient.getInstance().send("/tweet/public_timeline", request, TweetGetListResponse.class);
	}
	
	/**
	 * true means only that the request was handed to executeAsync without throwing; the outcome
	 * arrives later through handler.
	 */
	public boolean tweetDeleteAsync(TweetDeleteRequest request, TweetDeleteCallback handler) {
		try {
			ApiClient.getInstance().executeAsync("/tweet/tweet_delete", request, handler);
			return true;
		}
		catch ( Exception e) {
			CrashHandler.reportError("TweetsClient.deleteTweet",e);
		}
		return false;
	}
	
	/**
	 * Same contract as tweetDeleteAsync: true only means the call was queued, and results reach
	 * handler.
	 */
	public boolean getPublicTimelineAsync(TweetGetListRequest request, TweetGetListCallback handler) {
		try {
			ApiClient.getInstance().executeAsync("/tweet/public_timeline", request, handler);
			return true;
		}
		catch ( Exception e) {
			CrashHandler.reportError("TweetsClient.getPublicTimeline",e);
		}
		
		return false;
	}
	
	
	/**
	 * Same contract as tweetDeleteAsync; the outcome reaches callback.
	 */
	public boolean tweetLikeAsync(TweetUserLikeRequest request, TweetResponseCallback callback) {
		try{
			ApiClient.getInstance().executeAsync("/tweet/tweet_like", request, callback);
			return true;
		}
		catch ( Exception e) {
			CrashHandler.reportError("TweetsClient.tweetLike",e);
		}
		
		return false;
	}
	
	/**
	 * Logs the paging parameters first, then follows the tweetDeleteAsync contract through the ok
	 * flag.
	 */
	public boolean getUserTimelineAsync(UserTweetGetListRequest request, TweetGetListCallback callback) {
		boolean ok = true;
		
		LogHelper.debugFormat("TweetsClient", "getUserTimeline(count=%d, action=%d, cursor=%d, userid=%s)", 
				request.getCount(), request.getAction(), 
				request.getCursor(), request.getUser_id());
		
		try {
			ApiClient.getInstance().executeAsync("/tweet/user_timeline", request, callback);
		}
		catch (Exception e) {
			CrashHandler.reportError("TweetsClient.getUserTimeline", e);
			ok = false;
		}
		return ok;
	}
	
	/**
	 * Uploads each picture to OSS, writes its object key back into the picture's id, then sends
	 * the whole request to /tweet/tweet_create_oss. Returns the id from that response, or 0 when
	 * no token comes back, the object directory is empty, sending throws or the response is not a
	 * success.
	 */
	public long uploadPictures(TweetCreateRequest createRequest) {
		long tweetId = 0;
		
		AliyunOssTokenResponse tokenResponse = OssClientHolder.fetchToken(200);
		if( tokenResponse != null ) {
			String objectDirectory = tokenResponse.getObject_directory();
			
			if( !StringUtils.isEmpty(objectDirectory)) {
				OssClientHolder ossClientHolder = new OssClientHolder(AppContext.getInstance(), tokenResponse);
				
               ArrayList<TweetCreatePicture> pictures = createRequest.getPics();
               
               for(TweetCreatePicture picture : pictures)
               {
            	   String sourceName = picture.getFile_name();
            	   File sourceFile = new File(sourceName);
            	   String fileName = sourceFile.getName();
            	   int loc = fileName.lastIndexOf(".");
            	   // The extension is taken from the base name, so dots in directory names are
            	   // ignored. Only .jpg and .png survive, compared case-sensitively: "photo.png"
            	   // keeps ".png", while "photo.PNG", "photo.jpeg" and "photo" all become ".jpg".
            	   String suffix = loc >= 0 ? fileName.substring(loc) : ".jpg";
            	   if( !suffix.equals(".jpg") && !suffix.equals(".png")){
            		   suffix = ".jpg";
            	   }
            	   // Dashes are stripped from the random id, and the result becomes the object's
            	   // key inside the token's directory.
            	   String fileId = UuidHelper.randomId().replace("-", "");
            	   
            	   // The key is stored on the picture before the upload, so createRequest, which
            	   // holds these same picture objects, carries the key used as the OSS object name
            	   // when it is sent below.
            	   picture.setId(objectDirectory+fileId+suffix);
            	   ossClientHolder.uploadFile(tokenResponse.getBucket_name(), picture.getId(), sourceName);
               }
               
               try {
            	   TweetCreateResponse response = ApiClient.getInstance().send("/tweet/tweet_create_oss", createRequest, TweetCreateResponse.class);
            	   
	               if( ApiUtils.isSuccess(response) ) {
	            	   tweetId = response.getId();
	               }
			    } catch (Exception e) {
					CrashHandler.reportError("TweetsClient.tweetCreate()", e);
				}
			}
		}
		
		return tweetId;
	}
}
