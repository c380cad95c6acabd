/*
 * Drives the quiz screen through its views after startApp and openQuiz. answer taps yes or no,
 * waiting each time for the progress count and a new question. awaitResult checks the calculating
 * views, then the result bottom sheet, then the restart button. Stored answers are read back
 * through the repository.
 */
package br.mineno.com;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.data.Question;
import app.model.QuestionDto;
import br.mineno.com.fragment.HomeFragment;
import br.mineno.com.ui.MainActivity;
import kotlin.coroutines.Continuation;

/** The quiz screen: questions, answers, the result, restart and its banner, used through its views. */
@RunWith(RobolectricTestRunner.class)
public class QuizScreenTest extends AppTestBase {

    @Test
    public void showsAnUnansweredQuestionOfTheChosenCountryAndGender() throws Exception {
        startApp();
        HomeFragment home = openQuiz(R.id.ivEspanha, R.id.ivFeminino);
        List<String> expected = new ArrayList<>();
        // The same filter the screen uses, read straight from the DAO before any answer is given.
        for (Question question : blocking((Continuation<List<Question>> c) ->
                repository().getQuestionDao().getUnansweredQuestions("Spain", "Female", c))) {
            expected.add(question.question);
        }
        assertEquals(39, expected.size());
        // The test does not depend on which of the 39 questions comes first, only that it is one
        // of them.
        assertTrue(expected.contains(shownQuestion(home).getText().toString()));
    }

    @Test
    public void answeringStoresItOnTheShownQuestionAndShowsTheNext() throws Exception {
        startApp();
        HomeFragment home = openQuiz(R.id.ivBrasil, R.id.ivMasculino);
        // Taken before answering, because answering replaces the question on screen.
        QuestionDto shown = home.getDto();
        // Zero "yes" and one "no".
        answer(home, 0, 1);
        List<Question> answered = blocking(repository()::getAnsweredQuestions);
        assertEquals(1, answered.size());
        // The stored answer lands on the row that was shown, and the row keeps its country.
        assertEquals(shown.id, answered.get(0).id);
        assertEquals("no", answered.get(0).answer);
        assertEquals("Brazil", answered.get(0).idiom);
        assertEquals(1, home.getProgress());
        assertNotEquals(shown.question, shownQuestion(home).getText().toString());
    }

    @Test
    public void mostlyNoShowsSantificadoWithTheShareOfNo() throws Exception {
        startApp();
        HomeFragment home = openQuiz(R.id.ivUsa, R.id.ivFeminino);
        // 19 "yes" and 20 "no" answer all 39 questions for the USA and Female.
        answer(home, 19, 20);
        Dialog dialog = awaitResult(home);
        assertEquals(home.getString(R.string.santificado), ((TextView) dialog.findViewById(R.id.tvTitle)).getText());
        // 20 of the 39 answers are "no", about 51.3%, and the screen shows 52%.
        assertEquals(home.getString(R.string.result_test, "52%"),
                ((TextView) dialog.findViewById(R.id.tvResult)).getText().toString());
    }

    @Test
    public void mostlyYesShowsDepravadoAndRestartStartsOver() throws Exception {
        MainActivity activity = startApp();
        HomeFragment home = openQuiz(R.id.ivBrasil, R.id.ivFeminino);
        // 20 "yes" and 19 "no". The "no" answers are 19 of 39, about 48.7%, shown as 49%.
        answer(home, 20, 19);
        Dialog dialog = awaitResult(home);
        assertEquals(home.getString(R.string.depravado), ((TextView) dialog.findViewById(R.id.tvTitle)).getText());
        assertEquals(home.getString(R.string.result_test, "49%"),
                ((TextView) dialog.findViewById(R.id.tvResult)).getText().toString());

        dialog.dismiss();
        // Restart starts a new MainActivity and finishes this one, which the next lines read from
        // the shadow.
        home.requireView().findViewById(R.id.btRestart).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bothScreensLoadTheirBanner() throws Exception {
        MainActivity activity = startApp();
        // isLoading is true once the banner has asked for an ad and no answer has come. The first
        // check is the start screen's banner, the second the quiz screen's.
        assertTrue(((AdView) activity.findViewById(R.id.adView)).isLoading());
        HomeFragment home = openQuiz(R.id.ivUsa, R.id.ivMasculino);
        assertTrue(((AdView) home.requireView().findViewById(R.id.adView)).isLoading());
    }

    private static TextView shownQuestion(HomeFragment home) {
        return home.requireView().findViewById(R.id.tvPergunta);
    }

    /** Taps yes, then no, waiting each time for the next question. */
    private static void answer(HomeFragment home, int yes, int no) throws InterruptedException {
        // The first yes taps are "yes" and the rest "no". With yes 1 and no 2: yes, no, no.
        for (int i = 0; i < yes + no; i++) {
            String shown = shownQuestion(home).getText().toString();
            home.requireView().findViewById(i < yes ? R.id.btYes : R.id.btNo).performClick();
            // A fresh copy for each loop, because the lambda can only capture an effectively final
            // value.
            int count = i + 1;
            // After the 39th answer no next question comes, so only the progress count is awaited.
            await("answer " + count, () -> home.getProgress() == count
                    && (count == 39 || !shown.equals(shownQuestion(home).getText().toString())));
        }
    }

    /** After the last answer: the spinner and text, then the result dialog and the restart button. */
    private static Dialog awaitResult(HomeFragment home) throws InterruptedException {
        View view = home.requireView();
        // The calculating spinner shows first, with its text, while yes and restart are hidden.
        await("the calculating screen", () -> view.findViewById(R.id.progressBarFinish).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, view.findViewById(R.id.tvCalculating).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.btYes).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.btRestart).getVisibility());
        // The result dialog appears after the calculating step. Once it shows, the spinner and its
        // text are hidden and restart is visible.
        await("the result", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof BottomSheetDialog);
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, view.findViewById(R.id.btRestart).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.progressBarFinish).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.tvCalculating).getVisibility());
        return dialog;
    }
}
