package com.torletor.media.nvdos.status.interfaces;

/**
 * Outcome of a runtime permission request made through ActivityManagePermission.
 */
public interface PermissionResult
{
    /** Every asked permission is held, either already or after the user allowed it. */
    void permissionGranted();

    /** At least one asked permission was refused. */
    void permissionNotGranted();
}
