/*
 * Base for Robolectric tests that start MainActivity through a controller. startApp waits for
 * MainActivity.ready, which the launcher sets once the question bank is loaded. The wait polls
 * while draining the main looper, so work posted back from other threads runs. The helpers that
 * read the current fragment or open a repository use the controller that startApp stores, so they
 * need startApp first. Kotlin suspend calls are run from Java with blocking.
 */
package br.mineno.com;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.data.QuestionRepository;
import br.mineno.com.fragment.HomeFragment;
import br.mineno.com.fragment.StartFragment;
import br.mineno.com.repository.AppDatabase;
import br.mineno.com.ui.MainActivity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Starts the app as its launcher does and waits for its background work, as a user would. */
public abstract class AppTestBase {
    /**
     * Set by startApp. currentFragment, repository and openQuiz read it.
     */
    protected ActivityController<MainActivity> controller;

    /** A suspend call, made from Java. */
    protected interface Suspending<T> {
        /**
         * Receives the continuation that runBlocking supplies, to pass as a Kotlin suspend
         * function's last argument. Returns that call's result or its suspension marker.
         */
        Object call(Continuation<T> continuation);
    }

    @Before
    public void notReadyYet() {
        // ready is static and outlives each activity. Without this reset, startApp could return
        // before this test's bank load has finished.
        MainActivity.ready = false;
    }

    /** Each test gets a new app and file system, so the process-wide database goes with it. */
    @After
    public void closeDatabase() throws Exception {
        // The field is private, so reflection reaches it. Clearing it makes the next getInstance
        // build a fresh database on the next test's file system.
        Field field = AppDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        AppDatabase database = (AppDatabase) field.get(null);
        if (database != null) {
            database.close();
            field.set(null, null);
        }
    }

    @SuppressWarnings("unchecked")
    protected static <T> T blocking(Suspending<T> call) throws InterruptedException {
        // runBlocking blocks the test thread until the suspend call completes. The unchecked cast
        // narrows the continuation it hands in to the type the call expects.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> call.call((Continuation<T>) continuation));
    }

    protected static void await(String what, BooleanSupplier condition) throws InterruptedException {
        // Gives the condition 20 000 ms. Each loop fails once past the deadline, runs what is
        // queued on the main looper, then sleeps 10 ms so work on other threads can progress.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Runs anything posted by the step that made the condition true, before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected MainActivity startApp() throws InterruptedException {
        // setup takes the activity through create, start and resume. That launches the bank load
        // which the next line waits for.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        await("the question bank", () -> MainActivity.ready);
        return controller.get();
    }

    protected Fragment currentFragment() {
        NavHostFragment host = (NavHostFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.navHostFragment);
        // Returns the navigation host's primary navigation fragment, which the tests treat as the
        // screen now shown.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    protected StartFragment startFragment() {
        return (StartFragment) currentFragment();
    }

    protected QuestionRepository repository() {
        // Each call builds a new repository, but AppDatabase.getInstance hands back the same
        // process-wide database.
        return new QuestionRepository(controller.get());
    }

    protected static int imageOf(ImageView view) {
        // The resource id the drawable was created from, so the tests can compare it with
        // R.drawable ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Fills the start screen and presses start. */
    protected HomeFragment openQuiz(int countryId, int genderId) throws InterruptedException {
        MainActivity activity = controller.get();
        // Fills the fields in the order in which the start screen names them when one is missing:
        // country, nickname, gender, then age.
        activity.findViewById(countryId).performClick();
        ((android.widget.EditText) activity.findViewById(R.id.etApelido)).setText("Ana");
        activity.findViewById(genderId).performClick();
        activity.findViewById(R.id.iv22to25).performClick();
        activity.findViewById(R.id.btComecar).performClick();
        // The quiz screen appears only after navigation, and its question only after a database
        // read. Hence the two waits.
        await("the quiz screen", () -> currentFragment() instanceof HomeFragment);
        HomeFragment home = (HomeFragment) currentFragment();
        await("the first question", () -> home.getView() != null
                && ((android.widget.TextView) home.requireView().findViewById(R.id.tvPergunta)).length() > 0);
        return home;
    }
}
