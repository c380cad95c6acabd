/*
 * Implements the question DAO on a Room database. The constructor builds three statement adapters
 * once; each holds its SQL text and binds a Question's fields to that SQL's placeholders. Every
 * operation wraps its work in a callable and hands it to DbCallRunnerKt.execute, passing true for
 * the two writes and false for the four reads. The result comes back through the continuation.
 * Reads acquire a RoomSQLiteQuery, bind its arguments, and pass ownership to the callable, which
 * releases it.
 */
package app.data;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.db.coroutine.DbCallRunnerKt;

import kotlin.coroutines.Continuation;

import java.util.List;

public final class QuestionDaoImpl implements QuestionDao {
    /**
     * The callables read the database and the adapters straight from these public fields.
     */
    public final RoomDatabase database;
    public final e.u.e_2<Question> insertAdapter;
    public final e.u.d_2<Question> deleteAdapter;
    public final e.u.d_2<Question> updateAdapter;

    public QuestionDaoImpl(RoomDatabase database) {
        this.database = database;
        // The six placeholders follow the column order. The binding below must fill positions 1 to
        // 6 in that same order.
        insertAdapter = new e.u.e_2<Question>(database) {

            @Override
            public String c() {
                return "INSERT OR REPLACE INTO `Question` (`id`,`question`,`answer`,`gender`,`idiom`,`type`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void a(e.w.a.f.f_2 statement, Question entity) {
                // A null id binds NULL, which lets SQLite assign a new key. With OR REPLACE, a
                // present id overwrites the row holding that key.
                if (entity.id == null) {
                    statement.e.bindNull(1);
                } else {
                    statement.e.bindLong(1, entity.id.intValue());
                }
                if (entity.question == null) {
                    statement.e.bindNull(2);
                } else {
                    statement.e.bindString(2, entity.question);
                }

                if (entity.answer == null) {
                    statement.e.bindNull(3);
                } else {
                    statement.e.bindString(3, entity.answer);
                }

                if (entity.gender == null) {
                    statement.e.bindNull(4);
                } else {
                    statement.e.bindString(4, entity.gender);
                }

                if (entity.idiom == null) {
                    statement.e.bindNull(5);
                } else {
                    statement.e.bindString(5, entity.idiom);
                }

                if (entity.type == null) {
                    statement.e.bindNull(6);
                } else {
                    statement.e.bindString(6, entity.type);
                }
            }
        };
        // Binds only the id. A null id deletes nothing, because `id` = NULL is never true in SQL.
        deleteAdapter = new e.u.d_2<Question>(database) {

            @Override
            public String c() {
                return "DELETE FROM `Question` WHERE `id` = ?";
            }

            @Override
            public void a(e.w.a.f.f_2 statement, Question question) {
                if (question.id == null) {
                    statement.e.bindNull(1);
                } else {
                    statement.e.bindLong(1, question.id.intValue());
                }

            }
        };
        // Seven placeholders: the six SET values, then the id again for the WHERE clause. The row
        // is matched by its own id and rewritten in place, and OR ABORT stops the statement on a
        // constraint failure.
        updateAdapter = new e.u.d_2<Question>(database) {


            @Override
            public String c() {
                return "UPDATE OR ABORT `Question` SET `id` = ?,`question` = ?,`answer` = ?,`gender` = ?,`idiom` = ?,`type` = ? WHERE `id` = ?";
            }

            @Override
            public void a(e.w.a.f.f_2 statement, Question entity) {
                if (entity.id == null) {
                    statement.e.bindNull(1);
                } else {
                    statement.e.bindLong(1, entity.id.intValue());
                }
                if (entity.question == null) {
                    statement.e.bindNull(2);
                } else {
                    statement.e.bindString(2, entity.question);
                }

                if (entity.answer == null) {
                    statement.e.bindNull(3);
                } else {
                    statement.e.bindString(3, entity.answer);
                }

                if (entity.gender == null) {
                    statement.e.bindNull(4);
                } else {
                    statement.e.bindString(4, entity.gender);
                }

                if (entity.idiom == null) {
                    statement.e.bindNull(5);
                } else {
                    statement.e.bindString(5, entity.idiom);
                }

                if (entity.type == null) {
                    statement.e.bindNull(6);
                } else {
                    statement.e.bindString(6, entity.type);
                }

                // Position 7 is the WHERE id. A null id matches no row, so nothing is updated.
                if (entity.id == null) {
                    statement.e.bindNull(7);
                } else {
                    statement.e.bindLong(7, entity.id.intValue());
                }
            }
        };
    }

    @Override
    public Object insert(Question question, Continuation<? super Long> continuation) {
        return DbCallRunnerKt.execute(database, true, new InsertQuestionCallable(this, question), continuation);
    }

    @Override
    public Object update(Question[] questions, Continuation<? super Integer> continuation) {
        return DbCallRunnerKt.execute(database, true, new UpdateQuestionsCallable(this, questions), continuation);
    }

    @Override
    public Object getUnansweredQuestions(String idiom, String gender, Continuation<? super List<Question>> continuation) {
        // The second argument, 2, is the number of bind arguments. It must equal the count of ? in
        // the SQL.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT * FROM `Question` WHERE `answer` IS NULL AND `idiom` = ? AND `gender` = ?", 2);
        // `idiom` = NULL is never true, so a null idiom or gender yields an empty list.
        if (idiom == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, idiom);
        }
        if (gender == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, gender);
        }
        return DbCallRunnerKt.execute(database, false, new QueryAllQuestionsCallable(this, query), continuation);
    }

    @Override
    public Object getAnsweredQuestions(Continuation<? super List<Question>> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `Question` WHERE `answer` IS NOT NULL", 0);
        return DbCallRunnerKt.execute(database, false, new QueryAllQuestionsCallable(this, query), continuation);
    }

    @Override
    public Object countYesAnswers(Continuation<? super Integer> continuation) {
        // Only the exact string "yes" is counted. Answers of yes, no, yes and NULL give 2.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM `Question` WHERE `answer` = ?", 1);
        query.bindString(1, "yes");
        return DbCallRunnerKt.execute(database, false, new QueryFirstIdCallable(this, query), continuation);
    }

    @Override
    public Object countQuestions(Continuation<? super Integer> continuation) {
        // COUNT(*) always returns a single row, so the callable returns the total number of rows.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM `Question`", 0);
        return DbCallRunnerKt.execute(database, false, new QueryFirstIdCallable(this, query), continuation);
    }
}
