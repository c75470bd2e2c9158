package com.torletor.media.nvdos.status.utils;

/**
 * Builds endpoint addresses from the one base URL setting. The base comes from the system property
 * "nvdos.base_url" and defaults to the backend on this machine's loopback.
 */
public class GetURL
{
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";
    private static GetURL instance;
    private String baseURL;

    private GetURL()
    {
        baseURL = System.getProperty("nvdos.base_url", DEFAULT_BASE_URL);
    }

    public static synchronized GetURL getInstance()
    {
        if (instance == null)
            instance = new GetURL();
        return instance;
    }

    public void setBaseURL(String baseURL)
    {
        this.baseURL = baseURL.endsWith("/") ? baseURL : baseURL + "/";
    }

    public String getURL(String path)
    {
        return baseURL + path;
    }
}
