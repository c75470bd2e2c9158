/*
 * Plays a list of videos in a vertical pager, one VideoPlayerFragment per video, starting at the
 * position given by the launching intent. Selecting a page stops the media on the pages next to
 * it, starts the current player and records the video's id as viewed. Reaching the last loaded
 * video fetches the next page with a POST, and onPostCompleted appends the response to both the
 * videos and fragments lists. Interstitial ads follow a page-count rule kept in preferences. On
 * pause, the viewed and watched ids gathered so far are sent to the server and the lists are
 * cleared.
 */
package com.torletor.media.nvdos.status;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.torletor.media.nvdos.status.adapters.VideoPlayerAdapter;
import com.torletor.media.nvdos.status.bean.VideosBean;
import com.torletor.media.nvdos.status.databinding.ActivityVideoPlayerBinding;
import com.torletor.media.nvdos.status.fragments.VideoPlayerFragment;
import com.torletor.media.nvdos.status.interfaces.Listeners;
import com.torletor.media.nvdos.status.interfaces.VideoOptionUpdateListener;
import com.torletor.media.nvdos.status.network.StringMethodRequest;
import com.torletor.media.nvdos.status.utils.AppLog;
import com.torletor.media.nvdos.status.utils.CommonUtils;
import com.torletor.media.nvdos.status.utils.Constants;
import com.torletor.media.nvdos.status.utils.GetURL;
import com.torletor.media.nvdos.status.utils.JSONParser;
import com.torletor.media.nvdos.status.utils.PreferenceManager;
import com.torletor.media.nvdos.status.utils.URLs;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoPlayerActivity extends AppCompatActivity implements Response.ErrorListener,
		Response.Listener<String>, Listeners.POSTMethodListener {
	
	ActivityVideoPlayerBinding binding;
	VideoPlayerAdapter adapter;
	
	/**
	 * Parallel to videos: index i of each list holds the same video, and the pager position
	 * indexes both. Additions and removals are made to both together so the two stay the same
	 * length.
	 */
	ArrayList<VideoPlayerFragment> fragments = new ArrayList<>();
	/**
	 * Receives an id on every page selection, so a revisited page adds its id again. watchedIds is
	 * filled through addWatched, which skips ids already present. onPause drains both lists.
	 */
	ArrayList<String> viewedIds = new ArrayList<>();
	ArrayList<String> watchedIds = new ArrayList<>();
	ArrayList<VideosBean> videos = new ArrayList<>();
	
	int startPosition;
	
	private boolean userInteracting;
	
	public static VideoOptionUpdateListener videoOptionUpdateListener;
	private int totalPages;
	/**
	 * nxtpage is the paging token sent with the next fetch and is replaced from each successful
	 * response. filterId is the value for the filter key that getVideos chooses.
	 */
	private String nxtpage = "", filterId = "";
	/**
	 * Selects which loader fetches more pages: 2 uses getTrendingVideos, 3 uses getVideos, and any
	 * other value loads nothing more.
	 */
	private int isFrom;
	/**
	 * Sent with trending requests only when not null, and replaced from each trending response.
	 */
	private String excludeRec = "";
	private int filterType;
	private InterstitialAd mInterstitialAd;
	private int videoType = 2;
	private boolean statusChanged;
	private int sortBy;
	/**
	 * Set by onPause so that onResume restarts the current player only after a pause. On the first
	 * resume it is false, and the runnable posted in onCreate starts the player instead.
	 */
	boolean resumePending;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_video_player);
		viewedIds = new ArrayList<>();
		watchedIds = new ArrayList<>();
		MobileAds.initialize(this, getResources().getString(R.string.google_ad_id));
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(PreferenceManager.getInstance(this).getStringValue("ads_interstitial_id_android"));
		mInterstitialAd.loadAd(new AdRequest.Builder().build());
		// The launching intent must carry extras holding this list. pos must be a valid index into
		// it, because the posted runnable below reads fragments and videos at startPosition.
		videos = (ArrayList<VideosBean>) getIntent().getExtras().getSerializable("list");
		startPosition = getIntent().getExtras().getInt("pos", 0);
		nxtpage = getIntent().getStringExtra("nxtPage");
		totalPages = getIntent().getIntExtra("totalPages", 0);
		excludeRec = getIntent().getStringExtra("excludeRec");
		isFrom = getIntent().getIntExtra("isFrom", 0);
		filterId = getIntent().getStringExtra("param1");
		filterType = getIntent().getIntExtra("param2", 0);
		videoType = getIntent().getIntExtra("videoType", 1);
		sortBy = getIntent().getIntExtra("sortBy", 5);
		fragments = new ArrayList<>();
		for (VideosBean videosBean : videos) {
			fragments.add(VideoPlayerFragment.newInstance(videosBean, videoType, isFrom));
		}
		if (getIntent().hasExtra("showAd") && getIntent().getBooleanExtra("showAd", false)) {
			CommonUtils.showInterstitialAd(this);
		}
		adapter = new VideoPlayerAdapter(getSupportFragmentManager(), this, fragments);
		binding.verticalviewpager.setAdapter(adapter);
		binding.verticalviewpager.setCurrentItem(startPosition);
		// The listener is attached after setCurrentItem, so the starting page gets no
		// onPageSelected call. The runnable posted below does that page's work instead.
		binding.verticalviewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}
			
			@Override
			public void onPageSelected(int position) {
				// Schedules an ad 2 seconds after every third page: positions 2, 5, 8 and so on.
				// For example, position 5 gives (5 + 1) % 3 == 0.
				if (position != 0 && (position + 1) % 3 == 0) {
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							CommonUtils.showInterstitialAd(VideoPlayerActivity.this);
						}
					}, 2000);
				}
				// Stops the neighbours the user may have swiped from. The upper bound check uses
				// videos.size() and relies on it matching fragments.size().
				if (position != 0)
					fragments.get(position - 1).stopMedia();
				
				if (position + 1 != videos.size())
					fragments.get(position + 1).stopMedia();
				
				fragments.get(position).startPlayer();
				viewedIds.add(videos.get(position).getStatusdbId());
				// Load the next page once the last loaded video is reached
				if (position + 1 < totalPages) {
					// Only the last loaded video triggers a fetch. With 10 videos loaded,
					// selecting position 9 gives 10 == videos.size().
					if (position + 1 == videos.size()) {
						if (isFrom == 2) {
							getTrendingVideos(true);
						} else if (isFrom == 3) {
							getVideos(false);
						}
					}
				}
				// While interstitials are enabled and CommonUtils allows them, each page selection
				// adds to the stored click count. Once the count reaches show_interstitial_row it
				// is reset, which starts the cycle again. If the ad is not loaded yet,
				// setAdListener shows it as soon as it loads.
				if (PreferenceManager.getInstance(VideoPlayerActivity.this).getIntValue("is_show_interstitial_ads") == 1 &&
						CommonUtils.isDisplayADs(VideoPlayerActivity.this)) {
					PreferenceManager.getInstance(VideoPlayerActivity.this).
							updatePageClickCount("interstitial_page_click_count");
					AppLog.i("Full page ad", "" +
							PreferenceManager.getInstance(VideoPlayerActivity.this).
									getIntValue("interstitial_page_click_count"));
					if (PreferenceManager.getInstance(VideoPlayerActivity.this).
							getIntValue("interstitial_page_click_count") >=
							PreferenceManager.getInstance(VideoPlayerActivity.this).
									getIntValue("show_interstitial_row")) {
						AppLog.i("Full page ad", "Condition statisfied");
						PreferenceManager.getInstance(VideoPlayerActivity.this).
								resetPageClickCount("interstitial_page_click_count");
						if (mInterstitialAd.isLoaded()) {
							mInterstitialAd.show();
						}
						setAdListener();
					}
				}
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		
		// Posted so it runs after onCreate returns. It starts the starting page's player, records
		// that page's id as viewed and counts the page toward the interstitial count. It skips the
		// display check and never shows an ad here.
		binding.verticalviewpager.post(new Runnable() {
			@Override
			public void run() {
				fragments.get(startPosition).startPlayer();
				viewedIds.add(videos.get(startPosition).getStatusdbId());
				if (PreferenceManager.getInstance(VideoPlayerActivity.this).
						getIntValue("is_show_interstitial_ads") == 1) {
					PreferenceManager.getInstance(VideoPlayerActivity.this).
							updatePageClickCount("interstitial_page_click_count");
				}
			}
		});
		
	}
	
	@Override
	public void onResponse(String response) {
		
	}
	
	/**
	 * Requests the next page of trending videos, answered in onPostCompleted with request code 1.
	 * userid is sent only when a user id is stored, and languagecode only when languages are set.
	 */
	public void getTrendingVideos(boolean showProgress) {
		Map<String, String> postparams = new HashMap<>();
		postparams.put("statusType", String.valueOf(1));
		postparams.put("nxtpage", nxtpage);
		if (!PreferenceManager.getInstance(VideoPlayerActivity.this)
				.getUserId().equals(""))
			postparams.put("userid", PreferenceManager.getInstance(VideoPlayerActivity.this)
					.getUserId());
		if (excludeRec != null)
			postparams.put("excludeRec", excludeRec);
		postparams.put("refappid", String.valueOf(1));
		if (!PreferenceManager.getInstance(VideoPlayerActivity.this).getLanguages().isEmpty()) {
			postparams.put("languagecode", PreferenceManager.getInstance(VideoPlayerActivity.this)
					.getLanguages());
		}
		postparams.put("contentType", String.valueOf(PreferenceManager.getInstance(this).getVideoType()));
		StringMethodRequest methodRequest = new StringMethodRequest(this, Request.Method.POST,
				GetURL.getInstance().getURL(URLs.GET_TRENDING_STATUSES),
				postparams, showProgress, this,
				this, this, 1);
		MyApplication.getInstance().addToRequestQueue(methodRequest, "video_trends");
	}
	
	/**
	 * Requests the next page of the filtered content list, answered in onPostCompleted with
	 * request code 2. sortBy and the filter come from the launching intent.
	 */
	public void getVideos(boolean showProgress) {
		Map<String, String> postparams = new HashMap<>();
		postparams.put("statusType", String.valueOf(1));
		postparams.put("nxtpage", nxtpage);
		postparams.put("contentType", String.valueOf(PreferenceManager.getInstance(this).getVideoType()));
		// filterType picks the filter key: 1 means hashtagid, 2 means contentid, anything else
		// means categoryId. filterId supplies the value.
		postparams.put(filterType == 1 ? "hashtagid" : (filterType == 2 ? "contentid" : "categoryId"), filterId + "");
		if (!PreferenceManager.getInstance(this).getUserId().equals("")) {
			postparams.put("loggeduserid", PreferenceManager.getInstance(this).getUserId());
		}
		postparams.put("sortby", String.valueOf(sortBy));
		postparams.put("refappid", String.valueOf(1));
		if (!PreferenceManager.getInstance(VideoPlayerActivity.this).getLanguages().isEmpty()) {
			postparams.put("languagecode", PreferenceManager.getInstance(VideoPlayerActivity.this).getLanguages());
		}
		StringMethodRequest methodRequest = new StringMethodRequest(this, Request.Method.POST,
				GetURL.getInstance().getURL(URLs.GET_STATUS_CONTENT_LIST),
				postparams, showProgress, this,
				this, this, 2);
		MyApplication.getInstance().addToRequestQueue(methodRequest);
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		
	}
	
	@Override
	public void onPause() {
		super.onPause();
		resumePending = true;
		fragments.get(binding.verticalviewpager.getCurrentItem()).stopMedia();
		// The id lists are cleared once sent, so each pause sends only the ids collected since the
		// last one.
		updateStatuses();
		viewedIds.clear();
		watchedIds.clear();
	}
	
	@Override
	public void onPostCompleted(JSONObject jsonObject, int requestCode) throws JSONException {
		// Both branches act only when result is "1". Any other result, or request code 99 from the
		// status updates, changes nothing here.
		if (requestCode == 1) {
			if (jsonObject.getString("result").equalsIgnoreCase("1")) {
				// Trending responses nest the list under listDetails.Video, while content-list
				// responses put it directly in listDetails.
				JSONArray jsonArray = jsonObject.getJSONObject("listDetails").getJSONArray("Video");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject object = jsonArray.getJSONObject(i);
					// Each object is appended to videos and, through a second parse, wrapped in a
					// new fragment, so both lists grow by one per item.
					videos.add(JSONParser.parseVideoObject(object));
					fragments.add(VideoPlayerFragment.newInstance(JSONParser.parseVideoObject(object), videoType, isFrom));
				}
				totalPages = jsonObject.getInt("totalPages");
				nxtpage = jsonObject.getString("nxtpage");
				excludeRec = jsonObject.getString("excludeRec");
				if (fragments.size() >= 0)
					adapter.updateVideoList(VideoPlayerActivity.this, fragments);
			}
		} else if (requestCode == 2) {
			if (jsonObject.getString("result").equalsIgnoreCase("1")) {
				JSONArray jsonArray = jsonObject.getJSONArray("listDetails");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject object = jsonArray.getJSONObject(i);
					videos.add(JSONParser.parseVideoObject(object));
					fragments.add(VideoPlayerFragment.newInstance(JSONParser.parseVideoObject(object), videoType, isFrom));
				}
				totalPages = jsonObject.getInt("totalPages");
				nxtpage = jsonObject.getString("nxtpage");
				if (fragments.size() >= 0) {
					// When statusChanged is set, the adapter is rebuilt; otherwise it is updated
					// in place. In both cases the current item is set again and its player is
					// restarted.
					if (statusChanged) {
						statusChanged = false;
						adapter = new VideoPlayerAdapter(getSupportFragmentManager(), this, fragments);
						binding.verticalviewpager.setAdapter(adapter);
					} else
						adapter.updateVideoList(VideoPlayerActivity.this, fragments);
					binding.verticalviewpager.setCurrentItem(binding.verticalviewpager.getCurrentItem());
					fragments.get(binding.verticalviewpager.getCurrentItem()).startPlayer();
				}
			}
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if (resumePending) {
			fragments.get(binding.verticalviewpager.getCurrentItem()).startPlayer();
			resumePending = false;
		}
	}
	
	@Override
	public void onUserInteraction() {
		super.onUserInteraction();
		userInteracting = true;
	}
	
	/**
	 * Records a watched id once per pause cycle: duplicates are ignored until onPause clears the
	 * list.
	 */
	public void addWatched(String id) {
		if (!watchedIds.contains(id)) {
			watchedIds.add(id);
		}
	}
	
	/**
	 * Installs a one-shot listener. onAdLoaded shows the ad when a pending load finishes.
	 * onAdClosed starts loading the next ad and removes the listener, so that load is not shown
	 * automatically. onAdClicked stores the click time in milliseconds.
	 */
	public void setAdListener() {
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLeftApplication() {
			}
			
			@Override
			public void onAdOpened() {
			}
			
			@Override
			public void onAdFailedToLoad(int i) {
				Log.e("Ad Error", "" + i);
			}
			
			@Override
			public void onAdLoaded() {
				mInterstitialAd.show();
			}
			
			@Override
			public void onAdClicked() {
				super.onAdClicked();
				PreferenceManager.getInstance(VideoPlayerActivity.this).setKeyAdClickedOn(Calendar.getInstance().getTimeInMillis());
			}
			
			@Override
			public void onAdClosed() {
				mInterstitialAd.loadAd(new AdRequest.Builder().build());
				mInterstitialAd.setAdListener(null);
			}
		});
	}
	
	/**
	 * Marks every video by userid as followed, both in the beans held by the fragments and in the
	 * videos list. Fragments with a match also refresh their follow view. Null beans and null user
	 * ids are skipped.
	 */
	public void updateFollow(String userid) {
		for (VideoPlayerFragment fragment : fragments) {
			if (fragment.getVideosBean() != null && fragment.getVideosBean().getUserid() != null
					&& fragment.getVideosBean().getUserid().equals(userid)) {
				fragment.getVideosBean().setFollowing(true);
				fragment.updateFollow();
			}
		}
		for (VideosBean videosBean : videos) {
			if (videosBean.getUserid() != null && videosBean.getUserid().equals(userid))
				videosBean.setFollowing(true);
		}
	}
	
	public void hideVideoFromList() {
		if (binding.verticalviewpager.getCurrentItem() >= 0) {
			// The id is added to the shared hidden set and sent with status code 6; updateStatuses
			// sends viewed ids with 1 and watched ids with 2. The request uses code 99, which
			// onPostCompleted ignores.
			Constants.mHiddenVideoIds.add(fragments.get(binding.verticalviewpager.getCurrentItem())
					.getVideosBean().getStatusdbId());
			CommonUtils.updateVideoStatus(this,
					fragments.get(binding.verticalviewpager.getCurrentItem())
							.getVideosBean().getStatusdbId(), 6,
					this, this, this, 99);
			// Read before setAdapter, which resets the current item to 0.
			int current = binding.verticalviewpager.getCurrentItem();
			fragments.remove(current);
			videos.remove(current);
			adapter = new VideoPlayerAdapter(getSupportFragmentManager(), this, fragments);
			binding.verticalviewpager.setAdapter(adapter);
			// With hidden item c and n remaining fragments, this selects c (the video that followed
			// the hidden one) when c < n, otherwise n - 1. Page 0 is selected already, so its player
			// is started here.
			binding.verticalviewpager.setCurrentItem(current < fragments.size() ? current : fragments.size() - 1);
			if (!fragments.isEmpty())
				fragments.get(binding.verticalviewpager.getCurrentItem()).startPlayer();
		}
	}
	
	/**
	 * Joins each list with a leading comma, then drops that comma with substring(1). For example,
	 * ids a and b give ",a,b" and then "a,b". An empty list leaves the string empty, so no request
	 * is sent.
	 */
	public void updateStatuses() {
		String viewed_id = "";
		String watched_id = "";
		for (String id : viewedIds) {
			viewed_id += "," + id;
		}
		for (String id : watchedIds) {
			watched_id += "," + id;
		}
		if (!viewed_id.equals("")) {
			CommonUtils.updateVideoStatus(this, viewed_id.substring(1), 1,
					this, this, this, 99);
		}
		if (!watched_id.equals("")) {
			CommonUtils.updateVideoStatus(this, watched_id.substring(1), 2,
					this, this, this, 99);
		}
	}
}
