/*
 * Builds a multipart/form-data POST body from a map of text parameters and a map of files. It
 * reuses StringMethodRequest for the progress dialog, the listener dispatch and the parameter map.
 * getBodyContentType announces the boundary and getBody writes the text parts first, then the file
 * parts, then the closing delimiter, all with that same boundary.
 */
package com.torletor.media.nvdos.status.network;

import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.torletor.media.nvdos.status.interfaces.Listeners;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * POST request whose body is multipart/form-data: the parameters as text parts and each file as
 * a file part under its key. Replies reach the listeners as with StringMethodRequest.
 */
public class MultipartRequest extends StringMethodRequest
{
    private static final String TAG = "MultipartRequest";
    /**
     * Set once from the clock when the class is initialized, so every multipart request in the
     * process shares it. The header and the body must use this same value or the server cannot
     * split the parts.
     */
    private static final String BOUNDARY = "nvdos-" + System.currentTimeMillis();
    /**
     * The key is the form field name and File.getName() is the file name sent. The files are only
     * read when getBody runs, so they must still exist then, and the map must not be null because
     * getBody iterates it without a check.
     */
    private final Map<String, File> files;

    public MultipartRequest(Context context, String url, Map<String, String> params, Map<String, File> files,
                            boolean showProgress, Response.ErrorListener errorListener,
                            Response.Listener<String> listener,
                            Listeners.POSTMethodListener postMethodListener, int what)
    {
        // The superclass stores an empty map in place of null params, so getParams in getBody
        // never yields null.
        super(context, Request.Method.POST, url, params, showProgress, errorListener, listener, postMethodListener, what);
        this.files = files;
    }

    @Override
    public String getBodyContentType()
    {
        return "multipart/form-data; boundary=" + BOUNDARY;
    }

    @Override
    public byte[] getBody() throws AuthFailureError
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try
        {
            for (Map.Entry<String, String> entry : getParams().entrySet())
            {
                // Each text part is a delimiter line, a Content-Disposition header, a blank line,
                // the value and CRLF. For example, userid=7 becomes "--nvdos-…", then
                // name="userid", then an empty line, then 7.
                out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                        + "\"\r\n\r\n" + entry.getValue() + "\r\n").getBytes("UTF-8"));
            }
            for (Map.Entry<String, File> entry : files.entrySet())
            {
                out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                        + "\"; filename=\"" + entry.getValue().getName()
                        + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
                // The file is streamed into the body in 8 KB chunks. try-with-resources closes the
                // stream even when a read throws.
                try (InputStream in = new FileInputStream(entry.getValue()))
                {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0)
                        out.write(buffer, 0, n);
                }
                // Ends the file content so the next delimiter starts on its own line.
                out.write("\r\n".getBytes("UTF-8"));
            }
            // The trailing "--" after the boundary marks the last part for the server.
            out.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
        }
        catch (IOException e)
        {
            Log.e(TAG, "Could not build the upload body", e);
        }
        return out.toByteArray();
    }
}
