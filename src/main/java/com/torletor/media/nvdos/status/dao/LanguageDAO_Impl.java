/*
 * Maps LanguageBean objects to rows of languages_tbl and back. The constructor builds reusable
 * insert, delete-by-id and update adapters, plus a shared delete-all statement, all on the given
 * RoomDatabase. Each write method wraps one of them in its own transaction, so a thrown error
 * rolls the change back. The two read methods run a plain select, find columns by name and turn
 * each row into a LanguageBean. The is_selected flag is stored as 0 or 1 in the table and held as
 * a boolean in the bean.
 */
package com.torletor.media.nvdos.status.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.torletor.media.nvdos.status.bean.LanguageBean;

import java.util.ArrayList;
import java.util.List;

public class LanguageDAO_Impl implements LanguageDAO {
    /**
     * Database that every adapter and query runs against; it also supplies the transaction calls
     * used by each write method.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfLanguageBean;

    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfLanguageBean;

    private final EntityDeletionOrUpdateAdapter __updateAdapterOfLanguageBean;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public LanguageDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        // With OR IGNORE, a row whose lang_id already exists is skipped and the stored row stays
        // as it was, instead of the insert failing.
        this.__insertionAdapterOfLanguageBean = new EntityInsertionAdapter<LanguageBean>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `languages_tbl`(`lang_id`,`lang_text`,`languagecode`,`langStatus`,`is_selected`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LanguageBean value) {
                stmt.bindLong(1, value.getLang_id());
                // Nullable text columns get bindNull, because bindString does not take null;
                // lang_id and langStatus are primitives and are always bound.
                if (value.getLang_text() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getLang_text());
                }
                if (value.getLanguagecode() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getLanguagecode());
                }
                stmt.bindLong(4, value.getLangStatus());
                final int _tmp;
                // The boolean is stored as 1 for true and 0 for false, matching the INTEGER NOT
                // NULL column that the read methods map back with != 0.
                _tmp = value.isIs_selected() ? 1 : 0;
                stmt.bindLong(5, _tmp);
            }
        };
        // Only lang_id is bound, so the other fields of the bean passed to delete play no part; an
        // id that is not in the table deletes nothing.
        this.__deletionAdapterOfLanguageBean = new EntityDeletionOrUpdateAdapter<LanguageBean>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `languages_tbl` WHERE `lang_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LanguageBean value) {
                stmt.bindLong(1, value.getLang_id());
            }
        };
        // Rewrites every column of the row whose lang_id matches. Placeholder 6 is the WHERE key,
        // so with lang_id 3 both slot 1 and slot 6 get 3 and the id stays the same; a missing row
        // is simply left unchanged.
        this.__updateAdapterOfLanguageBean = new EntityDeletionOrUpdateAdapter<LanguageBean>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `languages_tbl` SET `lang_id` = ?,`lang_text` = ?,`languagecode` = ?,`langStatus` = ?,`is_selected` = ? WHERE `lang_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LanguageBean value) {
                stmt.bindLong(1, value.getLang_id());
                if (value.getLang_text() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getLang_text());
                }
                if (value.getLanguagecode() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getLanguagecode());
                }
                stmt.bindLong(4, value.getLangStatus());
                final int _tmp;
                _tmp = value.isIs_selected() ? 1 : 0;
                stmt.bindLong(5, _tmp);
                stmt.bindLong(6, value.getLang_id());
            }
        };
        // One prepared DELETE reused across calls; deleteAll must release what it acquires so the
        // next call can use it again.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM languages_tbl";
                return _query;
            }
        };
    }

    @Override
    public long insert(LanguageBean languageBean) {
        __db.beginTransaction();
        try {
            // Because lang_id is the table's INTEGER primary key, the row id returned for a newly
            // inserted row is that bean's lang_id.
            long _result = __insertionAdapterOfLanguageBean.insertAndReturnId(languageBean);
            // Marking success here is what makes endTransaction commit; if the insert throws, this
            // line is skipped and the insert is rolled back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(List<LanguageBean> users) {
        __db.beginTransaction();
        try {
            // All beans go in within one transaction. Duplicates are skipped one by one by OR
            // IGNORE, but any other failure rolls back the whole list, and an empty list commits
            // nothing.
            __insertionAdapterOfLanguageBean.insert(users);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(LanguageBean languageBean) {
        __db.beginTransaction();
        try {
            __deletionAdapterOfLanguageBean.handle(languageBean);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(LanguageBean languageBean) {
        __db.beginTransaction();
        try {
            __updateAdapterOfLanguageBean.handle(languageBean);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The statement is acquired before the transaction and handed back after endTransaction in
        // the finally block, so it is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // Removes every row in the table; the count of deleted rows is discarded.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<LanguageBean> getLangList() {
        // Columns are looked up by name below, so the column order that select * yields does not
        // matter; a missing column makes getColumnIndexOrThrow throw.
        final String _sql = "select * from languages_tbl";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfLangId = _cursor.getColumnIndexOrThrow("lang_id");
            final int _cursorIndexOfLangText = _cursor.getColumnIndexOrThrow("lang_text");
            final int _cursorIndexOfLanguagecode = _cursor.getColumnIndexOrThrow("languagecode");
            final int _cursorIndexOfLangStatus = _cursor.getColumnIndexOrThrow("langStatus");
            final int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("is_selected");
            // The list is sized from the row count, and an empty table yields an empty list rather
            // than null.
            final List<LanguageBean> _result = new ArrayList<LanguageBean>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final LanguageBean _item;
                final int _tmpLang_id;
                _tmpLang_id = _cursor.getInt(_cursorIndexOfLangId);
                final String _tmpLang_text;
                // A NULL lang_text or languagecode comes back from getString as null and is passed
                // into the bean as is.
                _tmpLang_text = _cursor.getString(_cursorIndexOfLangText);
                final String _tmpLanguagecode;
                _tmpLanguagecode = _cursor.getString(_cursorIndexOfLanguagecode);
                final int _tmpLangStatus;
                _tmpLangStatus = _cursor.getInt(_cursorIndexOfLangStatus);
                final boolean _tmpIs_selected;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
                _tmpIs_selected = _tmp != 0;
                // The constructor takes id, text, selected flag, code and status, an order that
                // differs from the columns, so the arguments must stay in this order.
                _item = new LanguageBean(_tmpLang_id,_tmpLang_text,_tmpIs_selected,_tmpLanguagecode,_tmpLangStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query object released in finally, so both are freed
            // even if reading a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<LanguageBean> getLangListByID(int langID) {
        // Since lang_id is the primary key, the list holds at most one bean and is empty for an
        // unknown id.
        final String _sql = "select * from languages_tbl where lang_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Argument indexes start at 1, matching the single placeholder in the query.
        _statement.bindLong(_argIndex, langID);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfLangId = _cursor.getColumnIndexOrThrow("lang_id");
            final int _cursorIndexOfLangText = _cursor.getColumnIndexOrThrow("lang_text");
            final int _cursorIndexOfLanguagecode = _cursor.getColumnIndexOrThrow("languagecode");
            final int _cursorIndexOfLangStatus = _cursor.getColumnIndexOrThrow("langStatus");
            final int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("is_selected");
            final List<LanguageBean> _result = new ArrayList<LanguageBean>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final LanguageBean _item;
                final int _tmpLang_id;
                _tmpLang_id = _cursor.getInt(_cursorIndexOfLangId);
                final String _tmpLang_text;
                _tmpLang_text = _cursor.getString(_cursorIndexOfLangText);
                final String _tmpLanguagecode;
                _tmpLanguagecode = _cursor.getString(_cursorIndexOfLanguagecode);
                final int _tmpLangStatus;
                _tmpLangStatus = _cursor.getInt(_cursorIndexOfLangStatus);
                final boolean _tmpIs_selected;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
                _tmpIs_selected = _tmp != 0;
                _item = new LanguageBean(_tmpLang_id,_tmpLang_text,_tmpIs_selected,_tmpLanguagecode,_tmpLangStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
