package com.torletor.media.nvdos.status.bean;

import java.io.File;

/**
 * One file of the status directory, with the selection state of the saved-statuses grid.
 */
public class Status
{
    private File file;
    private String title, path;
    private boolean selected;

    public Status(File file, String title, String path) {
        this.file = file;
        this.title = title;
        this.path = path;
    }

    public File getFile() {
        return file;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** Videos are told apart from images by the .mp4 ending of the name. */
    public boolean isVideo() {
        return title.endsWith(".mp4");
    }
}
