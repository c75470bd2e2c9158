/*
 * Implements CategoryDAO on a RoomDatabase with prebuilt statements: two insertion adapters that
 * differ only in their conflict clause, a deletion adapter keyed by categoryId and a reusable
 * DELETE statement. Each write runs between beginTransaction and endTransaction and is committed
 * only if setTransactionSuccessful is reached, so an exception rolls the whole call back. Both
 * reads acquire a pooled RoomSQLiteQuery, walk the cursor into new CategoryBean objects, and close
 * the cursor and release the query in finally.
 */
package com.torletor.media.nvdos.status.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.torletor.media.nvdos.status.bean.CategoryBean;

import java.util.ArrayList;
import java.util.List;

public class CategoryDAO_Impl implements CategoryDAO {
  /**
   * Database shared by every adapter and method below; it owns the connection and the transaction
   * state.
   */
  private final RoomDatabase __db;

  /**
   * OR ABORT adapter, used by insertAll.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCategoryBean;

  /**
   * OR IGNORE adapter, used by insert; its binding must stay identical to the one above.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCategoryBean_1;

  /**
   * Deletes by categoryId alone; the other bean fields play no part in which rows go.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCategoryBean;

  /**
   * Reusable statement for deleteAll, borrowed with acquire and handed back with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CategoryDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoryBean = new EntityInsertionAdapter<CategoryBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `category_tbl`(`categoryId`,`categoryRefId`,`categoryTitle`,`isAvailable`,`categoryThumbUploadType`,`catgoryThumbURL`,`is_selected`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryBean value) {
        // Bind positions 1 to 7 follow the column order in the INSERT text, so adding a column
        // means changing both the column list and these indexes.
        stmt.bindLong(1, value.getCategoryId());
        // Null strings need an explicit bindNull, so each nullable column branches here.
        if (value.getCategoryRefId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryRefId());
        }
        if (value.getCategoryTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategoryTitle());
        }
        // isAvailable and the upload type are ints, stored through bindLong.
        stmt.bindLong(4, value.getIsAvailable());
        stmt.bindLong(5, value.getCategoryThumbUploadType());
        if (value.getCatgoryThumbURL() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCatgoryThumbURL());
        }
        final int _tmp;
        // SQLite has no boolean type, so is_selected is stored as 1 for true and 0 for false; the
        // reads turn it back with != 0.
        _tmp = value.isIs_selected() ? 1 : 0;
        stmt.bindLong(7, _tmp);
      }
    };
    this.__insertionAdapterOfCategoryBean_1 = new EntityInsertionAdapter<CategoryBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `category_tbl`(`categoryId`,`categoryRefId`,`categoryTitle`,`isAvailable`,`categoryThumbUploadType`,`catgoryThumbURL`,`is_selected`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryBean value) {
        stmt.bindLong(1, value.getCategoryId());
        if (value.getCategoryRefId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryRefId());
        }
        if (value.getCategoryTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategoryTitle());
        }
        stmt.bindLong(4, value.getIsAvailable());
        stmt.bindLong(5, value.getCategoryThumbUploadType());
        if (value.getCatgoryThumbURL() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCatgoryThumbURL());
        }
        final int _tmp;
        _tmp = value.isIs_selected() ? 1 : 0;
        stmt.bindLong(7, _tmp);
      }
    };
    this.__deletionAdapterOfCategoryBean = new EntityDeletionOrUpdateAdapter<CategoryBean>(__db) {
      @Override
      public String createQuery() {
        // Removes every row with the bean's categoryId; an id that matches nothing deletes nothing
        // and raises no error.
        return "DELETE FROM `category_tbl` WHERE `categoryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryBean value) {
        stmt.bindLong(1, value.getCategoryId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM category_tbl";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<CategoryBean> categoryBean) {
    // If any row conflicts, OR ABORT throws, setTransactionSuccessful is skipped and
    // endTransaction rolls back, so with five beans and a clash on the third, none are kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategoryBean.insert(categoryBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(CategoryBean categoryBean) {
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the new rowid, or -1 when OR IGNORE skipped the row because of a
      // conflict.
      long _result = __insertionAdapterOfCategoryBean_1.insertAndReturnId(categoryBean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(CategoryBean categoryBean) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfCategoryBean.handle(categoryBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement goes back to its pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<CategoryBean> getCategoryList() {
    final String _sql = "select * from category_tbl";
    // Zero bind arguments; the pooled query must be released once the cursor is finished, which
    // the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Looking columns up by name makes the mapping independent of column order in select *, but
      // throws IllegalArgumentException if a column is missing.
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfCategoryRefId = _cursor.getColumnIndexOrThrow("categoryRefId");
      final int _cursorIndexOfCategoryTitle = _cursor.getColumnIndexOrThrow("categoryTitle");
      final int _cursorIndexOfIsAvailable = _cursor.getColumnIndexOrThrow("isAvailable");
      final int _cursorIndexOfCategoryThumbUploadType = _cursor.getColumnIndexOrThrow("categoryThumbUploadType");
      final int _cursorIndexOfCatgoryThumbURL = _cursor.getColumnIndexOrThrow("catgoryThumbURL");
      final int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("is_selected");
      // Presized from the row count; an empty table yields an empty list, never null.
      final List<CategoryBean> _result = new ArrayList<CategoryBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CategoryBean _item;
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final String _tmpCategoryRefId;
        _tmpCategoryRefId = _cursor.getString(_cursorIndexOfCategoryRefId);
        final String _tmpCategoryTitle;
        _tmpCategoryTitle = _cursor.getString(_cursorIndexOfCategoryTitle);
        final int _tmpIsAvailable;
        _tmpIsAvailable = _cursor.getInt(_cursorIndexOfIsAvailable);
        final int _tmpCategoryThumbUploadType;
        _tmpCategoryThumbUploadType = _cursor.getInt(_cursorIndexOfCategoryThumbUploadType);
        final String _tmpCatgoryThumbURL;
        _tmpCatgoryThumbURL = _cursor.getString(_cursorIndexOfCatgoryThumbURL);
        final boolean _tmpIs_selected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        // Any non-zero stored value reads as true, so 1 and 2 both give true.
        _tmpIs_selected = _tmp != 0;
        // Argument order must match the CategoryBean constructor, which takes the values in table
        // column order.
        _item = new CategoryBean(_tmpCategoryId,_tmpCategoryRefId,_tmpCategoryTitle,_tmpIsAvailable,_tmpCategoryThumbUploadType,_tmpCatgoryThumbURL,_tmpIs_selected);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor is always closed and the pooled query
      // returned.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CategoryBean> getCategoryListByID(int categoryId) {
    final String _sql = "select * from category_tbl where categoryId  = ?";
    // One argument slot; SQLite bind indexes start at 1, hence _argIndex = 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfCategoryRefId = _cursor.getColumnIndexOrThrow("categoryRefId");
      final int _cursorIndexOfCategoryTitle = _cursor.getColumnIndexOrThrow("categoryTitle");
      final int _cursorIndexOfIsAvailable = _cursor.getColumnIndexOrThrow("isAvailable");
      final int _cursorIndexOfCategoryThumbUploadType = _cursor.getColumnIndexOrThrow("categoryThumbUploadType");
      final int _cursorIndexOfCatgoryThumbURL = _cursor.getColumnIndexOrThrow("catgoryThumbURL");
      final int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("is_selected");
      final List<CategoryBean> _result = new ArrayList<CategoryBean>(_cursor.getCount());
      // Collects every row with that id, possibly none; the method does not assume the id is
      // unique.
      while(_cursor.moveToNext()) {
        final CategoryBean _item;
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final String _tmpCategoryRefId;
        _tmpCategoryRefId = _cursor.getString(_cursorIndexOfCategoryRefId);
        final String _tmpCategoryTitle;
        _tmpCategoryTitle = _cursor.getString(_cursorIndexOfCategoryTitle);
        final int _tmpIsAvailable;
        _tmpIsAvailable = _cursor.getInt(_cursorIndexOfIsAvailable);
        final int _tmpCategoryThumbUploadType;
        _tmpCategoryThumbUploadType = _cursor.getInt(_cursorIndexOfCategoryThumbUploadType);
        final String _tmpCatgoryThumbURL;
        _tmpCatgoryThumbURL = _cursor.getString(_cursorIndexOfCatgoryThumbURL);
        final boolean _tmpIs_selected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIs_selected = _tmp != 0;
        _item = new CategoryBean(_tmpCategoryId,_tmpCategoryRefId,_tmpCategoryTitle,_tmpIsAvailable,_tmpCategoryThumbUploadType,_tmpCatgoryThumbURL,_tmpIs_selected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
