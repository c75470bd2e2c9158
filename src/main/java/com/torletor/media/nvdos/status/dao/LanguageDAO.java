/*
 * Room DAO for languages_tbl mapped to LanguageBean, with the same shape as CategoryDAO plus an
 * update method.
 */
package com.torletor.media.nvdos.status.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.torletor.media.nvdos.status.bean.LanguageBean;

import java.util.List;

@Dao
public interface LanguageDAO
{
    /**
     * Unlike CategoryDAO.insertAll, conflicts here are ignored row by row, so duplicates are
     * skipped and the rest of the list is still inserted.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertAll(List<LanguageBean> languageBean);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insert(LanguageBean languageBean);

    @Delete
    void delete(LanguageBean languageBean);

    @Query("DELETE FROM languages_tbl")
    void  deleteAll();

    @Query("select * from languages_tbl")
    List<LanguageBean> getLangList();

    @Query("select * from languages_tbl where lang_id = :lang_id")
    List<LanguageBean> getLangListByID(int lang_id);

    /**
     * Room matches the row to update by LanguageBean's primary key; when no row matches, nothing
     * changes.
     */
    @Update
    void update(LanguageBean languageBean);
}
