package app.data;

import app.db.coroutine.j_2;

import java.util.concurrent.Callable;

/**
 * Runs the adapter statement for every question in one transaction. Returns the sum of the rows
 * each execution changed.
 */
public class DeleteQuestionsCallable implements Callable<Integer> {
    public final QuestionDaoImpl daoImpl;
    public final Question[] questions;

        @Override
        public Integer call() throws Exception {
            j_2 database = this.daoImpl.database;
            database.a();
            e.w.a.b writableDatabase = database.d.a();
            database.e_4.b(writableDatabase);
            ((e.w.a.f.a) writableDatabase).e.beginTransaction();
            try {
                e.u.d_2<Question> adapter = this.daoImpl.updateAdapter;
                Question[] questions = this.questions;
                final e.w.a.f.f_2 stmt = adapter.a();
                int result;
                try {
                    result = 0;
                    // An empty array runs nothing and returns 0. If any execution throws, the
                    // transaction is never marked successful.
                    for (int i = 0; i < questions.length; i++) {
                        adapter.a(stmt, questions[i]);
                        result += stmt.f.executeUpdateDelete();
                    }
                } finally {
                    // The statement is handed back whether or not the loop throws.
                    adapter.a(stmt);
                }
                ((e.w.a.f.a) this.daoImpl.database.d.a()).e.setTransactionSuccessful();
                return result;
            } finally {
                this.daoImpl.database.c();
            }
        }

    public DeleteQuestionsCallable(QuestionDaoImpl daoImpl, Question[] questions) {
        this.daoImpl = daoImpl;
        this.questions = questions;
    }

}
