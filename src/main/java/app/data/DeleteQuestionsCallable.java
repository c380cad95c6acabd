/*
 * Deletes an array of questions inside one transaction and returns the total number of rows
 * removed. The protected adapter() hook supplies the statement adapter, so a subclass can run the
 * same loop with a different statement. By default it uses the DAO's delete adapter, which binds
 * only the question's id.
 */
package app.data;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public class DeleteQuestionsCallable implements Callable<Integer> {
    public final QuestionDaoImpl daoImpl;
    public final Question[] questions;

        /**
         * Every question is bound to one statement and run in turn. The affected-row counts are
         * summed, so three questions whose ids match two existing rows give 2.
         */
        @Override
        public Integer call() throws Exception {
            RoomDatabase database = this.daoImpl.database;
            // The transaction makes all deletes commit together or roll back together.
            database.beginTransaction();
            try {
                e.u.d_2<Question> adapter = adapter();
                Question[] questions = this.questions;
                final e.w.a.f.f_2 stmt = adapter.a();
                int result;
                try {
                    result = 0;
                    for (int i = 0; i < questions.length; i++) {
                        adapter.a(stmt, questions[i]);
                        result += stmt.f.executeUpdateDelete();
                    }
                } finally {
                    // Runs even when binding or executing throws, and always before the
                    // transaction is ended.
                    adapter.a(stmt);
                }
                // Skipped if anything above throws, so endTransaction then rolls back every delete
                // in the batch.
                database.setTransactionSuccessful();
                return result;
            } finally {
                database.endTransaction();
            }
        }

    /** The statement run for each question: the DAO's delete adapter. */
    protected e.u.d_2<Question> adapter() {
        return this.daoImpl.deleteAdapter;
    }

    public DeleteQuestionsCallable(QuestionDaoImpl daoImpl, Question[] questions) {
        this.daoImpl = daoImpl;
        this.questions = questions;
    }

}
