/*
 * Inserts one question in its own transaction and returns the row id reported by executeInsert. It
 * uses the DAO's INSERT OR REPLACE adapter, so a question whose id already exists replaces that
 * row.
 */
package app.data;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public class InsertQuestionCallable implements Callable<Long> {
    public final QuestionDaoImpl daoImpl;
    public final Question question;

        @Override
        public Long call() throws Exception {
            RoomDatabase database = daoImpl.database;
            database.beginTransaction();
            try {
                e.u.e_2<Question> adapter = daoImpl.insertAdapter;
                final e.w.a.f.f_2 stmt = adapter.a();
                long result;
                try {
                    adapter.a(stmt, this.question);
                    result = stmt.f.executeInsert();
                } catch (Throwable throwable) {
                    adapter.a(stmt);
                    throw throwable;
                }
                // hand the cached statement back for reuse
                if (stmt == adapter.c) {
                    adapter.a.set(false);
                }
                // Reached only when the insert returned normally, so endTransaction commits it. On
                // any throw it rolls back.
                database.setTransactionSuccessful();
                return result;
            } finally {
                database.endTransaction();
            }
        }

    public InsertQuestionCallable(QuestionDaoImpl daoImpl, Question question) {
        this.daoImpl = daoImpl;
        this.question = question;
    }
}
