/*
 * Room DAO declaring inserts, deletes and reads on category_tbl as CategoryBean rows;
 * CategoryDAO_Impl supplies the SQL and transactions.
 */
package com.torletor.media.nvdos.status.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.torletor.media.nvdos.status.bean.CategoryBean;

import java.util.List;

@Dao
public interface CategoryDAO {

    /**
     * Default conflict strategy is ABORT, so one conflicting row fails the whole list.
     */
    @Insert
    void insertAll(List<CategoryBean> categoryBean);

    /**
     * IGNORE skips a conflicting row, and the returned row id is then -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insert(CategoryBean categoryBean);

    @Delete
    void delete(CategoryBean categoryBean);

    @Query("DELETE FROM category_tbl")
    void  deleteAll();

    @Query("select * from category_tbl")
    List<CategoryBean> getCategoryList();

    @Query("select * from category_tbl where categoryId  = :categoryId")
    List<CategoryBean> getCategoryListByID(int categoryId);
}
