package br.mineno.com.repository;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.QuestionDao;
import app.data.QuestionDaoImpl;
import app.data.QuestionDatabaseCallback;

/**
 * AppDatabase as Room builds it: opens the database through QuestionDatabaseCallback, which creates
 * and checks the Question table, and hands out the DAO.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /** The schema's identity, as QuestionDatabaseCallback writes it into room_master_table. */
    private static final String IDENTITY_HASH = "b9d3083f83948a5a1abffbcb357fc486";

    private volatile QuestionDao questionDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomOpenHelper callback = new RoomOpenHelper(config, new QuestionDatabaseCallback(this, 1), IDENTITY_HASH,
                IDENTITY_HASH);
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "Question");
    }

    @Override
    public void clearAllTables() {
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `Question`");
    }

    /** Called by QuestionDatabaseCallback once the database is open. */
    public void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    @Override
    public QuestionDao questionDao() {
        if (questionDao == null) {
            synchronized (this) {
                if (questionDao == null) {
                    questionDao = new QuestionDaoImpl(this);
                }
            }
        }
        return questionDao;
    }
}
