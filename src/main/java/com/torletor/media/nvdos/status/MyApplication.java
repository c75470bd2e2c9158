/*
 * Sets up app-wide services when the process starts and keeps them reachable from anywhere.
 * onCreate starts Crashlytics, EmojiCompat and Flurry, then stores the application context and
 * instance in static fields, which stay null until it has run. Network code enqueues Volley
 * requests through addToRequestQueue, and the queue behind it is created on first use. Tagged
 * requests can later be dropped with cancelPendingRequests, or all at once with
 * cancelAllPendingRequest. getProxy lazily builds one video caching proxy, which is then reused.
 */
package com.torletor.media.nvdos.status;

import android.app.Application;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.text.emoji.EmojiCompat;
import android.support.text.emoji.bundled.BundledEmojiCompatConfig;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.crashlytics.android.Crashlytics;
import com.danikula.videocache.HttpProxyCacheServer;
import com.flurry.android.FlurryAgent;
import com.torletor.media.nvdos.status.utils.CommonUtils;

import io.fabric.sdk.android.Fabric;

public class MyApplication extends Application {
    /**
     * Also used as the default tag for requests enqueued without one, so those can be cancelled
     * together by passing this same string object.
     */
    private static final String TAG = "MyApplication";
    /**
     * Filled in onCreate. getAppContext returns null if called before that.
     */
    private static Context context;
    private static MyApplication mInstance;
    private static final boolean USE_BUNDLED_EMOJI = true;
    private HttpProxyCacheServer proxy;
    /**
     * Stays null until the first enqueue, so both cancel methods do nothing before any request has
     * been added.
     */
    private RequestQueue mRequestQueue;

    private <T> void addRequest(Request<T> request) {
        request.setTag(TAG);
        // Volley's DefaultRetryPolicy here means a 30 s first timeout and one retry. The
        // multiplier of 1.0 doubles the timeout for that retry, from 30 s to 60 s.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        getRequestQueue().add(request);
    }

    public static Context getAppContext() {
        return context;
    }

    /**
     * Returns the instance stored at the end of onCreate, or null before then.
     */
    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    public static HttpProxyCacheServer getProxy(Context context) {
        // The cast works only while the manifest's application class is MyApplication. Otherwise
        // it throws ClassCastException.
        MyApplication app = (MyApplication) context.getApplicationContext();
        // The first call builds the proxy and stores it, and every later call returns that same
        // object.
        if (app.proxy != null) {
            return app.proxy;
        }
        app.proxy = app.newProxy();
        return app.proxy;
    }

    private RequestQueue getRequestQueue() {
        if (this.mRequestQueue == null) {
            this.mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return this.mRequestQueue;
    }

    private void initEmojiCompat() {
        EmojiCompat.Config config = new BundledEmojiCompatConfig(getApplicationContext());
        // With replace-all set, EmojiCompat renders every emoji it recognises, not only those the
        // system font lacks. The callback only logs whether loading succeeded.
        config.setReplaceAll(true).registerInitCallback(new EmojiCompat.InitCallback() {
            @Override
            public void onFailed(@Nullable Throwable throwable) {
                Log.e(TAG, "EmojiCompat initialization failed", throwable);
            }

            @Override
            public void onInitialized() {
                Log.i(TAG, "EmojiCompat initialized");
            }
        });
        EmojiCompat.init(config);
    }

    private HttpProxyCacheServer newProxy() {
        return new HttpProxyCacheServer.Builder(this).cacheDirectory(CommonUtils.getVideoCacheDir(this)).build();
    }

    public <T> void addToRequestQueue(Request<T> request) {
        request.setTag(TAG);
        // 10 s first timeout and one retry. With multiplier 1.0 the retry gets 20 s.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
        getRequestQueue().add(request);
    }

    public <T> void addToRequestQueue(Request<T> request, String tag) {
        request.setTag(tag);
        // Uses the caller's tag, so cancelPendingRequests with the same object removes these
        // requests. The timeout is 30 s, then 60 s on the one retry.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        getRequestQueue().add(request);
    }

    public void cancelAllPendingRequest() {
        if (this.mRequestQueue != null) {
            // Matches every request in the queue
            this.mRequestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    return true;
                }
            });
        }
    }

    /**
     * Volley compares tags by identity, so pass the same object that was used when adding.
     */
    public void cancelPendingRequests(Object tag) {
        if (this.mRequestQueue != null) {
            this.mRequestQueue.cancelAll(tag);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Crash reporting is started first, so failures in the rest of onCreate are reported.
        Fabric.with(this, new Crashlytics());
        context = getApplicationContext();
        initEmojiCompat();
        // Flurry logs, captures uncaught exceptions, and continues a session if the app comes back
        // within 10000 ms.
        new FlurryAgent.Builder().withLogEnabled(true).withCaptureUncaughtExceptions(true).withContinueSessionMillis(10000L).build(this, "YOUR_FLURRY_API_KEY");
        // Assigned last, so getInstance returns null until every step above has finished.
        mInstance = this;
    }
}
