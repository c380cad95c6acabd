/*
 * Drives the start screen through its views after startApp. It covers the flag, gender and age
 * picks with their selected and plain drawables, and the indexes and names the fragment keeps. It
 * also checks when start is enabled, the toast naming the first missing field, the definition
 * handed to the quiz screen, and the state after coming back. Picks are compared through the
 * drawable each image view was created from.
 */
package br.mineno.com;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.ImageView;

import androidx.navigation.fragment.NavHostFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.data.Question;
import app.fragment.task.HomeFragmentArgs;
import app.quiz.ResultData;
import br.mineno.com.fragment.HomeFragment;
import br.mineno.com.fragment.StartFragment;
import br.mineno.com.ui.MainActivity;

/** The start screen: the picks, the start button and its messages, used through its views. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest extends AppTestBase {

    @Test
    public void startShowsTheStartScreenWithTheBankLoaded() throws Exception {
        MainActivity activity = startApp();
        assertTrue(currentFragment() instanceof StartFragment);
        for (int id : new int[] {R.id.ivBrasil, R.id.ivUsa, R.id.ivEspanha, R.id.etApelido, R.id.ivMasculino,
                R.id.ivFeminino, R.id.iv18to21, R.id.iv22to25, R.id.iv26to30, R.id.iv31mais, R.id.btComecar}) {
            // Every country, gender and age pick, the nickname field and the start button are
            // visible.
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        // No flag is picked at first, so Brazil shows its plain drawable.
        assertEquals(R.drawable.brasil, imageOf(activity.findViewById(R.id.ivBrasil)));
        // Nothing is picked yet, so start is off.
        assertFalse(activity.findViewById(R.id.btComecar).isEnabled());
        // startApp waited for the load, so all 234 bank rows are present.
        assertEquals(234, (int) blocking(repository().getQuestionDao()::countQuestions));
    }

    @Test
    public void pickingACountryHighlightsOnlyThatFlag() throws Exception {
        MainActivity activity = startApp();
        ImageView brazil = activity.findViewById(R.id.ivBrasil);
        ImageView usa = activity.findViewById(R.id.ivUsa);
        ImageView spain = activity.findViewById(R.id.ivEspanha);

        // The flag picked shows its selected drawable and the other two their plain ones. Indexes
        // run Brazil 0, USA 1, Spain 2.
        usa.performClick();
        assertEquals(R.drawable.usa_selecionado, imageOf(usa));
        assertEquals(R.drawable.brasil, imageOf(brazil));
        assertEquals(R.drawable.espanha, imageOf(spain));
        assertEquals("USA", startFragment().country);
        assertEquals(1, startFragment().countryIndex);

        // Picking another flag puts the previous one back to its plain drawable.
        spain.performClick();
        assertEquals(R.drawable.espanha_selecionado, imageOf(spain));
        assertEquals(R.drawable.usa, imageOf(usa));
        assertEquals("Spain", startFragment().country);
        assertEquals(2, startFragment().countryIndex);

        brazil.performClick();
        assertEquals(R.drawable.brasil_selecionado, imageOf(brazil));
        assertEquals(R.drawable.espanha, imageOf(spain));
        assertEquals(0, startFragment().countryIndex);
    }

    @Test
    public void pickingAGenderAndAnAgeHighlightsOnlyThatButton() throws Exception {
        MainActivity activity = startApp();
        ImageView male = activity.findViewById(R.id.ivMasculino);
        ImageView female = activity.findViewById(R.id.ivFeminino);
        // Female is gender index 0 and male 1. The gender string is "Male" or "Female".
        female.performClick();
        assertEquals(R.drawable.feminino_selecionado, imageOf(female));
        assertEquals(R.drawable.masculino, imageOf(male));
        assertEquals(0, startFragment().genderIndex);
        male.performClick();
        assertEquals(R.drawable.masculino_selecionado, imageOf(male));
        assertEquals(R.drawable.feminino, imageOf(female));
        assertEquals("Male", startFragment().gender);
        assertEquals(1, startFragment().genderIndex);

        // Three parallel arrays, one entry per age band in index order.
        int[] ids = {R.id.iv18to21, R.id.iv22to25, R.id.iv26to30, R.id.iv31mais};
        int[] plain = {R.drawable.bt18to21, R.drawable.bt22to25, R.drawable.bt26to30, R.drawable.bt31mais};
        int[] picked = {R.drawable.bt18to21_selecionado, R.drawable.bt22to25_selecionado,
                R.drawable.bt26to30_selecionado, R.drawable.bt31mais_selecionado};
        for (int band = 0; band < 4; band++) {
            activity.findViewById(ids[band]).performClick();
            for (int other = 0; other < 4; other++) {
                // Only the band just clicked shows its selected drawable. With band 2 clicked,
                // iv26to30 is selected and the other three plain.
                int expected = other == band ? picked[other] : plain[other];
                assertEquals(expected, imageOf(activity.findViewById(ids[other])));
            }
            assertEquals(band, startFragment().ageIndex);
        }
        // ageRange holds the id name of the band picked last.
        assertEquals("iv31mais", startFragment().ageRange);
    }

    @Test
    public void startIsEnabledOnceCountryGenderAndAgeArePicked() throws Exception {
        MainActivity activity = startApp();
        View start = activity.findViewById(R.id.btComecar);
        activity.findViewById(R.id.ivUsa).performClick();
        activity.findViewById(R.id.ivFeminino).performClick();
        // Country and gender alone leave start off.
        assertFalse(start.isEnabled());
        activity.findViewById(R.id.iv18to21).performClick();
        // Start turns on with country, gender and age picked, though no nickname has been typed.
        assertTrue(start.isEnabled());
    }

    @Test
    public void startWithSomethingMissingNamesTheFirstMissing() throws Exception {
        MainActivity activity = startApp();
        View start = activity.findViewById(R.id.btComecar);
        // Each press with something missing toasts the first missing field. The order is country,
        // nickname, gender, then age.
        start.performClick();
        assertEquals(activity.getString(R.string.select_idiom), ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.ivBrasil).performClick();
        start.performClick();
        assertEquals(activity.getString(R.string.type_nickname), ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) activity.findViewById(R.id.etApelido)).setText("Leo");
        start.performClick();
        assertEquals(activity.getString(R.string.select_gender), ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.ivMasculino).performClick();
        start.performClick();
        assertEquals(activity.getString(R.string.select_age), ShadowToast.getTextOfLatestToast());
        // A press with something missing never leaves the start screen.
        assertTrue(currentFragment() instanceof StartFragment);
    }

    @Test
    public void startWithAllFilledOpensTheQuizWithTheDefinition() throws Exception {
        startApp();
        // Spain, Female, the 22 to 25 band and the nickname Ana.
        HomeFragment home = openQuiz(R.id.ivEspanha, R.id.ivFeminino);
        assertEquals(R.id.homeFragment,
                NavHostFragment.findNavController(home).getCurrentDestination().getId());
        ResultData definition = HomeFragmentArgs.fromBundle(home.requireArguments()).getDefinition();
        // code is Spain's country index 2, subCode Female's gender index 0, and total the 22 to 25
        // band's age index 1.
        assertEquals(Integer.valueOf(2), definition.code);
        assertEquals(Integer.valueOf(0), definition.subCode);
        assertEquals(Integer.valueOf(1), definition.total);
        // message carries the nickname, title the country, text the band's id name and extra the
        // gender.
        assertEquals("Ana", definition.message);
        assertEquals("Spain", definition.title);
        assertEquals("iv22to25", definition.text);
        assertEquals("Female", definition.extra);
    }

    @Test
    public void comingBackClearsTheAnswersAndPaintsThePicksAgain() throws Exception {
        MainActivity activity = startApp();
        HomeFragment home = openQuiz(R.id.ivUsa, R.id.ivMasculino);
        // One "yes" answer, awaited until the database holds it.
        home.requireView().findViewById(R.id.btYes).performClick();
        await("a stored answer", () -> answered().size() == 1);

        // Back from the quiz returns to the start screen. The stored answers are then cleared.
        activity.getOnBackPressedDispatcher().onBackPressed();
        await("the start screen", () -> currentFragment() instanceof StartFragment);
        await("the answers cleared", () -> answered().isEmpty());
        // The earlier picks show their selected drawables again, and start is enabled without new
        // picks.
        assertEquals(R.drawable.usa_selecionado, imageOf(activity.findViewById(R.id.ivUsa)));
        assertEquals(R.drawable.masculino_selecionado, imageOf(activity.findViewById(R.id.ivMasculino)));
        assertEquals(R.drawable.bt22to25_selecionado, imageOf(activity.findViewById(R.id.iv22to25)));
        assertTrue(activity.findViewById(R.id.btComecar).isEnabled());
    }

    /**
     * BooleanSupplier cannot throw a checked exception, so an interruption is turned into an
     * AssertionError.
     */
    private List<Question> answered() {
        try {
            return blocking(repository()::getAnsweredQuestions);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
