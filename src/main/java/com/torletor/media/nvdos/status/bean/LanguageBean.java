package com.torletor.media.nvdos.status.bean;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * One content language, as the server lists it and as languages_tbl stores it. Note the
 * constructor takes is_selected third, before languagecode, unlike the column order.
 */
@Entity(tableName = "languages_tbl")
public class LanguageBean
{
    @PrimaryKey
    private int lang_id;
    private String lang_text;
    private String languagecode;
    private int langStatus;
    private boolean is_selected;

    public LanguageBean(int lang_id, String lang_text, boolean is_selected, String languagecode, int langStatus)
    {
        this.lang_id = lang_id;
        this.lang_text = lang_text;
        this.is_selected = is_selected;
        this.languagecode = languagecode;
        this.langStatus = langStatus;
    }

    public int getLang_id() {
        return lang_id;
    }

    public String getLang_text() {
        return lang_text;
    }

    public String getLanguagecode() {
        return languagecode;
    }

    public int getLangStatus() {
        return langStatus;
    }

    public boolean isIs_selected() {
        return is_selected;
    }

    public void setIs_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }
}
