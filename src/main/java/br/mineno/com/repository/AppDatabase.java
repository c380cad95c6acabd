package br.mineno.com.repository;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.data.QuestionDao;

/**
 * The app's Room database, one for the whole process. Room.databaseBuilder finds its
 * implementation, AppDatabase_Impl, beside this class.
 */
public abstract class AppDatabase extends RoomDatabase {
    private static volatile AppDatabase instance;

    public abstract QuestionDao questionDao();

    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "questions.db")
                            .build();
                }
            }
        }
        return instance;
    }
}
