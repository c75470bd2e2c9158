/*
 * Lazily creates one video caching proxy server per process and keeps it on the Application
 * object, so every getProxy caller shares the same server and its cache directory from
 * CommonUtils.
 */
package com.torletor.media.nvdos.status;

import android.app.Application;
import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.torletor.media.nvdos.status.utils.CommonUtils;

/**
 * Class used to maintain shared http proxy server cache
 *
 */
public class App extends Application
{

    private HttpProxyCacheServer proxy;

    public static HttpProxyCacheServer getProxy(Context context)
    {
        // The cast only works when the manifest registers App as the application class.
        App app = (App) context.getApplicationContext();
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }

    private HttpProxyCacheServer newProxy()
    {
        return new HttpProxyCacheServer.Builder(this)
                .cacheDirectory(CommonUtils.getVideoCacheDir(this))
                .build();
    }
}
