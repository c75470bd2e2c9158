package com.torletor.media.nvdos.status.utils;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.torletor.media.nvdos.status.BaseActivity;
import com.torletor.media.nvdos.status.interfaces.PermissionResult;

import java.util.ArrayList;

/**
 * Base activity for screens that ask for runtime permissions: withPermissions names them,
 * setPermissionResult sets the listener and requestPermission asks only for those not yet held.
 */
public class ActivityManagePermission extends BaseActivity
{
    private static final int KEY_PERMISSION = 200;
    private String[] permissionsAsk;
    private PermissionResult permissionResult;

    public ActivityManagePermission withPermissions(String[] permissions)
    {
        this.permissionsAsk = permissions;
        return this;
    }

    public ActivityManagePermission setPermissionResult(PermissionResult permissionResult)
    {
        this.permissionResult = permissionResult;
        return this;
    }

    /**
     * When every permission is already held the listener hears permissionGranted at once;
     * otherwise the system asks for the missing ones and onRequestPermissionsResult reports.
     */
    public void requestPermission()
    {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissionsAsk)
        {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED)
                missing.add(permission);
        }
        if (missing.isEmpty())
        {
            if (permissionResult != null)
                permissionResult.permissionGranted();
            return;
        }
        ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), KEY_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != KEY_PERMISSION || permissionResult == null)
            return;
        // An empty result means the request was interrupted, which counts as not granted.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults)
        {
            if (result != PackageManager.PERMISSION_GRANTED)
                granted = false;
        }
        if (granted)
            permissionResult.permissionGranted();
        else
            permissionResult.permissionNotGranted();
    }
}
