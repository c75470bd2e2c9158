/*
 * Holds one category row as a Room entity keyed by categoryId. Every field except is_selected is
 * set once in the constructor and only read afterwards; is_selected is the one value that changes,
 * through its setter.
 */
package com.torletor.media.nvdos.status.bean;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * One interest category, as the server lists it and as category_tbl stores it. The selection flag
 * is kept on the bean itself, so the grid and the database share it.
 */
@Entity(tableName = "category_tbl")
public class CategoryBean
{
    /**
     * categoryId is the Room primary key, so a second bean with the same id clashes with the
     * stored row under the table's primary-key constraint.
     */
    @PrimaryKey
    private int categoryId;
    private String categoryRefId;
    private String categoryTitle;
    private int isAvailable;
    private int categoryThumbUploadType;
    private String catgoryThumbURL;
    /**
     * is_selected is the only field with a setter; all the others have getters only.
     */
    private boolean is_selected;

    /**
     * The parameter names match the field names one for one, which lets Room build rows through
     * this constructor even though the fields are private.
     */
    public CategoryBean(int categoryId, String categoryRefId, String categoryTitle, int isAvailable, int categoryThumbUploadType, String catgoryThumbURL, boolean is_selected)
    {
        this.categoryId = categoryId;
        this.categoryRefId = categoryRefId;
        this.categoryTitle = categoryTitle;
        this.isAvailable = isAvailable;
        this.categoryThumbUploadType = categoryThumbUploadType;
        this.catgoryThumbURL = catgoryThumbURL;
        this.is_selected = is_selected;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryRefId() {
        return categoryRefId;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public int getIsAvailable() {
        return isAvailable;
    }

    public int getCategoryThumbUploadType() {
        return categoryThumbUploadType;
    }

    public String getCatgoryThumbURL() {
        return catgoryThumbURL;
    }

    public boolean isIs_selected() {
        return is_selected;
    }

    /**
     * Changes this instance in place, so any list or adapter that holds the same object sees the
     * new value.
     */
    public void setIs_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }
}
