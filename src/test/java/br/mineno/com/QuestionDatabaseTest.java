/*
 * Exercises the Question table through the real process-wide database. It checks creation, runs
 * the schema check on a fresh table, and sets a differently shaped file on disk beforehand to see
 * the error it reports. It then drives QuestionRepository as the screens do: load the bank,
 * filter, answer, reload and delete, checking counts after each step. The after-hook in
 * AppTestBase closes the database between tests.
 */
package br.mineno.com;

import static org.junit.Assert.*;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.data.DeleteQuestionsCallable;
import app.data.Question;
import app.data.QuestionDao;
import app.data.QuestionDaoImpl;
import app.data.QuestionDatabaseCallback;
import app.data.QuestionRepository;
import app.model.QuestionDto;
import app.db.coroutine.DbCallRunnerKt;
import app.quiz.ResultData;
import br.mineno.com.repository.AppDatabase;
import br.mineno.com.repository.AppDatabase_Impl;
import kotlin.coroutines.Continuation;

/** The Question table: its creation and schema check, and the repository the screens use. */
@RunWith(RobolectricTestRunner.class)
public class QuestionDatabaseTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void freshDatabaseGetsTheQuestionTableAndPassesTheSchemaCheck() {
        // Opening a writable database makes Room create the file and its tables.
        AppDatabase database = AppDatabase.getInstance(app);
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        try (Cursor tables = db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name = 'Question'")) {
            assertEquals(1, tables.getCount());
        }
        // Runs the check again on the open database. A table Room just created must match, with no
        // expected/found message.
        RoomOpenHelper.ValidationResult result =
                new QuestionDatabaseCallback((AppDatabase_Impl) database, 1).onValidateSchema(db);
        assertTrue(result.isValid);
        assertNull(result.expectedFoundMsg);
    }

    @Test
    public void anotherSchemaOnDiskIsReportedWithExpectedAndFound() {
        // Creates the questions.db file before Room opens it. The file holds a Question table
        // without an answer column, plus an index, and is already at version 1.
        try (SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("questions.db"), null)) {
            old.execSQL("CREATE TABLE Question (id INTEGER PRIMARY KEY, question TEXT NOT NULL)");
            old.execSQL("CREATE INDEX byQuestion ON Question (question)");
            old.setVersion(1);
        }
        try {
            // Room opens the existing file, finds this table, and the test expects it to throw
            // IllegalStateException.
            AppDatabase.getInstance(app).getOpenHelper().getWritableDatabase();
            fail("the schema check passed");
        } catch (IllegalStateException e) {
            String message = e.getMessage();
            // The message lists the expected table before the found one. The expected part names
            // answer, and the found part lacks it but shows the on-disk question column and the
            // byQuestion index.
            int expected = message.indexOf("Expected:");
            int found = message.indexOf("Found:");
            assertTrue(message, expected >= 0 && found > expected);
            assertTrue(message, message.substring(expected, found).contains("name='answer'"));
            assertFalse(message, message.substring(found).contains("name='answer'"));
            assertTrue(message, message.substring(found).contains("name='question', type='TEXT', notNull=true"));
            assertTrue(message, message.substring(found).contains("byQuestion"));
        }
    }

    @Test
    public void repositoryCallsAsTheScreensMakeThem() throws Exception {
        QuestionRepository repository = new QuestionRepository(app);
        QuestionDao dao = repository.getQuestionDao();
        // The table starts empty, so this inserts the whole bank.
        blocking(c -> repository.loadQuestionBank(app.getResources().openRawResource(R.raw.questions), c));
        // Only title (country) and extra (gender) filter the questions.
        ResultData definition = new ResultData(0, 1, 0, "Rui", "Brazil", "iv18to21", "Male");
        List<QuestionDto> unanswered = blocking(c -> repository.getAllQuestionsFromDefinitions(definition, c));
        // The bank holds 39 questions for Brazil and Male, all still unanswered.
        assertEquals(39, unanswered.size());
        for (QuestionDto question : unanswered) {
            assertEquals("Brazil", question.country);
            assertEquals("Male", question.gender);
            assertNull(question.answer);
        }

        QuestionDto first = unanswered.get(0), second = unanswered.get(1);
        // update matches rows by id. The gender and country passed in keep the row in its filter,
        // so answering only moves it out of the unanswered set.
        blocking(c -> repository.updateQuestion(new Question(first.id, first.question, "yes", "Male", "Brazil", null), c));
        blocking(c -> repository.updateQuestion(new Question(second.id, second.question, "no", "Male", "Brazil", null), c));
        assertEquals(2, blocking(repository::getAnsweredQuestions).size());
        // Only the first answer was "yes".
        assertEquals(1, (int) blocking(dao::countYesAnswers));
        // 39 minus the two answered questions leaves 37.
        assertEquals(37, blocking((Continuation<List<QuestionDto>> c) ->
                repository.getAllQuestionsFromDefinitions(definition, c)).size());

        // A question without id matches no row; loading the bank again adds nothing.
        assertEquals(0, (int) blocking((Continuation<Integer> c) ->
                dao.update(new Question[] {new Question(null, "?", "yes", "Male", "Brazil", null)}, c)));
        // countQuestions is already above 0, so loadQuestionBank returns before reading the
        // stream.
        blocking(c -> repository.loadQuestionBank(app.getResources().openRawResource(R.raw.questions), c));
        // 234 rows, the same count as after the first load.
        assertEquals(234, (int) blocking(dao::countQuestions));

        // Deleting removes the row; its unanswered fellows are one fewer.
        Question[] gone = {new Question(second.id, second.question, "no", "Male", "Brazil", null)};
        // Runs the delete callable on the database, as QuestionDaoImpl runs its own calls. One row
        // matches the given id.
        assertEquals(1, (int) blocking((Continuation<Integer> c) -> DbCallRunnerKt.execute(
                AppDatabase.getInstance(app), true, new DeleteQuestionsCallable((QuestionDaoImpl) dao, gone), c)));
        // 234 minus the deleted row is 233.
        assertEquals(233, (int) blocking(dao::countQuestions));
        // The deleted row had the "no" answer, so only the "yes" one is left answered.
        assertEquals(1, blocking(repository::getAnsweredQuestions).size());
    }
}
