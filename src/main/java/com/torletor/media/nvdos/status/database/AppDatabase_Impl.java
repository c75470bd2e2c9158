/*
 * Concrete AppDatabase that tells Room how to create, drop and check the two tables, and that
 * creates the DAOs. createOpenHelper plugs a RoomOpenHelper delegate into the SQLite open helper
 * taken from the configuration. On open, the delegate records the database and starts the
 * invalidation tracker, which watches category_tbl and languages_tbl. DAOs are made lazily, one
 * per database object, and clearAllTables empties both tables in one transaction before compacting
 * the file.
 */
package com.torletor.media.nvdos.status.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.torletor.media.nvdos.status.dao.CategoryDAO;
import com.torletor.media.nvdos.status.dao.CategoryDAO_Impl;
import com.torletor.media.nvdos.status.dao.LanguageDAO;
import com.torletor.media.nvdos.status.dao.LanguageDAO_Impl;

import java.util.HashMap;
import java.util.HashSet;

public class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so that the unlocked null check in categoryModel sees a fully built DAO published
     * by another thread.
     */
    private volatile CategoryDAO _categoryDAO;

    private volatile LanguageDAO _languageDAO;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate version 1 must match the version in the @Database annotation. The first hash
        // string passed at the end is the one the open helper compares with the stored identity
        // row.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Column types and NOT NULL flags here must equal those checked in
                // validateMigration, or opening after a migration throws.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `category_tbl` (`categoryId` INTEGER NOT NULL, `categoryRefId` TEXT, `categoryTitle` TEXT, `isAvailable` INTEGER NOT NULL, `categoryThumbUploadType` INTEGER NOT NULL, `catgoryThumbURL` TEXT, `is_selected` INTEGER NOT NULL, PRIMARY KEY(`categoryId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `languages_tbl` (`lang_id` INTEGER NOT NULL, `lang_text` TEXT, `languagecode` TEXT, `langStatus` INTEGER NOT NULL, `is_selected` INTEGER NOT NULL, PRIMARY KEY(`lang_id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the schema identity hash in a single row with id 42, replaced on each
                // create; the same string is passed to RoomOpenHelper below.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"6672ca29446b1e7330d8dbcc04b24086\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Used when the tables are recreated, for example by the destructive fallback set
                // in AppDatabase; room_master_table is not dropped here.
                _db.execSQL("DROP TABLE IF EXISTS `category_tbl`");
                _db.execSQL("DROP TABLE IF EXISTS `languages_tbl`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // No callbacks may have been registered through the builder, so the list is
                // null-checked before each one is told the database was created.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The open database is recorded and the invalidation tracker is set up before any
                // user callback runs.
                AppDatabase_Impl.this.mDatabase = _db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // Builds the expected shape of each table and compares it with what TableInfo.read
                // finds in the file. Any difference in a column's name, type, NOT NULL flag or
                // primary-key position throws IllegalStateException, reporting both shapes. In
                // Column, true means NOT NULL, and the last argument is the position in the
                // primary key: 1 for the key column, 0 otherwise.
                final HashMap<String, TableInfo.Column> _columnsCategoryTbl = new HashMap<String, TableInfo.Column>(7);
                _columnsCategoryTbl.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 1));
                _columnsCategoryTbl.put("categoryRefId", new TableInfo.Column("categoryRefId", "TEXT", false, 0));
                _columnsCategoryTbl.put("categoryTitle", new TableInfo.Column("categoryTitle", "TEXT", false, 0));
                _columnsCategoryTbl.put("isAvailable", new TableInfo.Column("isAvailable", "INTEGER", true, 0));
                _columnsCategoryTbl.put("categoryThumbUploadType", new TableInfo.Column("categoryThumbUploadType", "INTEGER", true, 0));
                _columnsCategoryTbl.put("catgoryThumbURL", new TableInfo.Column("catgoryThumbURL", "TEXT", false, 0));
                _columnsCategoryTbl.put("is_selected", new TableInfo.Column("is_selected", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryTbl = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCategoryTbl = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCategoryTbl = new TableInfo("category_tbl", _columnsCategoryTbl, _foreignKeysCategoryTbl, _indicesCategoryTbl);
                final TableInfo _existingCategoryTbl = TableInfo.read(_db, "category_tbl");
                if (! _infoCategoryTbl.equals(_existingCategoryTbl)) {
                    throw new IllegalStateException("Migration didn't properly handle category_tbl(com.torletor.media.nvdos.status.bean.CategoryBean).\n"
                            + " Expected:\n" + _infoCategoryTbl + "\n"
                            + " Found:\n" + _existingCategoryTbl);
                }
                final HashMap<String, TableInfo.Column> _columnsLanguagesTbl = new HashMap<String, TableInfo.Column>(5);
                _columnsLanguagesTbl.put("lang_id", new TableInfo.Column("lang_id", "INTEGER", true, 1));
                _columnsLanguagesTbl.put("lang_text", new TableInfo.Column("lang_text", "TEXT", false, 0));
                _columnsLanguagesTbl.put("languagecode", new TableInfo.Column("languagecode", "TEXT", false, 0));
                _columnsLanguagesTbl.put("langStatus", new TableInfo.Column("langStatus", "INTEGER", true, 0));
                _columnsLanguagesTbl.put("is_selected", new TableInfo.Column("is_selected", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLanguagesTbl = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLanguagesTbl = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLanguagesTbl = new TableInfo("languages_tbl", _columnsLanguagesTbl, _foreignKeysLanguagesTbl, _indicesLanguagesTbl);
                final TableInfo _existingLanguagesTbl = TableInfo.read(_db, "languages_tbl");
                if (! _infoLanguagesTbl.equals(_existingLanguagesTbl)) {
                    throw new IllegalStateException("Migration didn't properly handle languages_tbl(com.torletor.media.nvdos.status.bean.LanguageBean).\n"
                            + " Expected:\n" + _infoLanguagesTbl + "\n"
                            + " Found:\n" + _existingLanguagesTbl);
                }
            }
        }, "6672ca29446b1e7330d8dbcc04b24086", "1603cd3187c1600d8467476e0bee3178");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Lists the tables whose writes the tracker reports to observers.
        return new InvalidationTracker(this, "category_tbl","languages_tbl");
    }

    @Override
    public void clearAllTables() {
        // Checks the calling thread before touching the database.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so the tables are emptied together or not at
            // all.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `category_tbl`");
            _db.execSQL("DELETE FROM `languages_tbl`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, the WAL is checkpointed. VACUUM, which SQLite rejects
            // inside a transaction, runs only when no outer transaction is still open. All of this
            // sits in finally, so it runs even if a delete threw.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public CategoryDAO categoryModel() {
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
        // check inside the lock stops two threads from each creating one.
        if (_categoryDAO != null) {
            return _categoryDAO;
        } else {
            synchronized(this) {
                if(_categoryDAO == null) {
                    _categoryDAO = new CategoryDAO_Impl(this);
                }
                return _categoryDAO;
            }
        }
    }

    @Override
    public LanguageDAO languageModel() {
        // Same lazy pattern for the language DAO, so languageModel returns a single
        // LanguageDAO_Impl per database object.
        if (_languageDAO != null) {
            return _languageDAO;
        } else {
            synchronized(this) {
                if(_languageDAO == null) {
                    _languageDAO = new LanguageDAO_Impl(this);
                }
                return _languageDAO;
            }
        }
    }
}
