/*
 * Declares the Room database holding the category and language tables and hands out their DAOs. It
 * keeps one process-wide instance, which getDatabase builds on the first call.
 */
package com.torletor.media.nvdos.status.database;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import com.torletor.media.nvdos.status.bean.CategoryBean;
import com.torletor.media.nvdos.status.bean.LanguageBean;
import com.torletor.media.nvdos.status.dao.CategoryDAO;
import com.torletor.media.nvdos.status.dao.LanguageDAO;

@Database(entities = {CategoryBean.class, LanguageBean.class }, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public abstract CategoryDAO categoryModel();

    public abstract LanguageDAO languageModel();


    private static AppDatabase INSTANCE;

    // Uses the application context so the instance does not hold on to an activity. Main-thread
    // queries are allowed, and a version change without a migration drops and recreates the
    // tables, losing their rows.
    public static AppDatabase getDatabase(Context context) {
        if (INSTANCE == null) {
            INSTANCE = Room
                    .databaseBuilder(context.getApplicationContext(), AppDatabase.class, "nVDOS")
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return INSTANCE;
    }

    // This only drops the reference and does not close the open database. The next
    // getDatabase call builds a new instance.
    public static void destroyInstance() {
        INSTANCE = null;
    }
}
