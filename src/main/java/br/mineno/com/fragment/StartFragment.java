/*
 * Lets the user pick a country, gender and age range by tapping images, and keeps each choice both
 * as a string and as an integer index. Each setter first resets its whole group of images to the
 * plain drawable, then swaps the chosen one for its selected drawable, stores the value and index,
 * and asks updateNextButton whether the start button can be enabled. onViewCreated gives every
 * tappable view a ClickHandler whose index routes back to these setters, and gives the start
 * button index 0. onResume starts a ClearAnswersTask on the main-thread scope and re-applies any
 * stored choices to the current views.
 */
package br.mineno.com.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.ui.binding.FragmentStartBinding;
import app.data.QuestionRepository;
import app.fragment.task.ClearAnswersTask;
import app.util.ViewUtils;

import br.mineno.com.R;
import br.mineno.com.ui.MainActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The choice fields are public because ClickHandler reads them directly when the start button is
 * pressed.
 */
public final class StartFragment extends Fragment {
    /**
     * Coroutines launched on this scope run on the main dispatcher, so the task started in
     * onResume may touch views.
     */
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
    /**
     * Assigned in onCreateView; every method that uses it checks for null first and throws an
     * uninitialized-property error if it is still unset.
     */
    public FragmentStartBinding binding;
    /**
     * Built in onViewCreated from the fragment's context.
     */
    public QuestionRepository repository;

    /**
     * Written by ClickHandler from the text field when the start button is pressed, not as the
     * user types.
     */
    public String nickname;

    /**
     * One of "iv18to21", "iv22to25", "iv26to30" or "iv31mais" once chosen; null until the first
     * age tap.
     */
    public String ageRange;

    /**
     * One of "Brazil", "USA" or "Spain" once chosen; null until the first country tap.
     */
    public String country;

    /**
     * "Male" or "Female" once chosen; null until the first gender tap.
     */
    public String gender;

    /**
     * Derived in the setters from the matching string: country 0 to 2, age 0 to 3 and gender 0 or
     * 1, with the last index used for any string not matched earlier.
     */
    public int countryIndex;
    public int ageIndex;
    public int genderIndex;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The task is given the coroutine scope and this fragment and is started again on every
        // resume, not just the first.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (taskScope, continuation) -> new ClearAnswersTask(taskScope, this).invoke(continuation));

        // Update UI
        if (this.country != null) {
            // The fields outlive a recreated view, so the highlights are redrawn from them; only
            // non-null values are applied because each setter throws on null.
            this.setCountry(this.country);
        }
        if (this.gender != null) {
            this.setGender(this.gender);
        }
        if (this.ageRange != null) {
            this.setAgeRange(this.ageRange);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // checkNotNullParameter throws for a null inflater; the throw null after it only makes the
        // path end for Java.
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            throw null;
        }
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        ViewDataBinding v = DataBindingUtil.inflate(inflater, R.layout.fragment_start, container, false);
        Intrinsics.checkNotNullExpressionValue(v, "DataBindingUtil.inflate(\u2026_start, container, false)");
        this.binding = (FragmentStartBinding) v;
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }

        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // A fresh repository is created each time the view is created, replacing any earlier one.
        this.repository = new QuestionRepository(context);

        FragmentStartBinding b = this.binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Indices 1 to 9 map to the country, gender and age views in the same order ClickHandler's
        // switch expects.
        b.ivBrazil.setOnClickListener(new ClickHandler(1, this));

        FragmentStartBinding b2 = this.binding;
        if (b2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        b2.ivUsa.setOnClickListener(new ClickHandler(2, this));

        FragmentStartBinding b3 = this.binding;
        if (b3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        b3.ivSpain.setOnClickListener(new ClickHandler(3, this));

        FragmentStartBinding b4 = this.binding;
        if (b4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        b4.ivMale.setOnClickListener(new ClickHandler(4, this));

        FragmentStartBinding b5 = this.binding;
        if (b5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        b5.ivFemale.setOnClickListener(new ClickHandler(5, this));

        FragmentStartBinding b6 = this.binding;
        if (b6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        b6.iv18to21.setOnClickListener(new ClickHandler(6, this));

        FragmentStartBinding b7 = this.binding;
        if (b7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        b7.iv22to25.setOnClickListener(new ClickHandler(7, this));

        FragmentStartBinding b8 = this.binding;
        if (b8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        b8.iv26to30.setOnClickListener(new ClickHandler(8, this));

        FragmentStartBinding b9 = this.binding;
        if (b9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        b9.iv31mais.setOnClickListener(new ClickHandler(9, this));

        FragmentStartBinding b10 = this.binding;
        if (b10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Index 0 runs the validation and navigation path in ClickHandler.
        b10.btComecar.setOnClickListener(new ClickHandler(0, this));

        // Fails fast if the fragment is no longer attached
        this.requireContext();
        FragmentStartBinding b11 = this.binding;
        if (b11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The ad view comes from the binding, so this must run after onCreateView has set it.
        ViewUtils.loadAd(b11.adView);
    }

    /**
     * Called from ClickHandler on a tap and from onResume to restore a choice; a null argument
     * highlights Spain and then throws before anything is stored.
     */
    public final void setCountry(final String country) {
        FragmentStartBinding b = this.binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // All three flags are reset first so that only one is ever shown as selected.
        b.ivBrazil.setImageResource(R.drawable.brasil);
        FragmentStartBinding b2 = this.binding;
        if (b2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        b2.ivUsa.setImageResource(R.drawable.usa);
        FragmentStartBinding b3 = this.binding;
        if (b3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        b3.ivSpain.setImageResource(R.drawable.espanha);

        ImageView countryView;
        int countryRes;

        // The labeled block lets a matched case jump past the fallback; each case label is
        // compared against the string's hash and then confirmed with equals, so a hash match on
        // another string still falls through.
        select:
        {
            if (country != null) {
                switch (country.hashCode()) {
                    case 84323:
                        if (country.equals("USA")) {
                            FragmentStartBinding selected = this.binding;
                            if (selected == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            countryView = selected.ivUsa;
                            countryRes = R.drawable.usa_selecionado;
                            break select;
                        }
                        break;
                    case 1997815692:
                        if (country.equals("Brazil")) {
                            FragmentStartBinding selected = this.binding;
                            if (selected == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            countryView = selected.ivBrazil;
                            countryRes = R.drawable.brasil_selecionado;
                            break select;
                        }
                        break;
                }
            }
            // Reached for "Spain", for any unrecognised string and for null, so all of these
            // highlight the Spain image.
            FragmentStartBinding b4 = this.binding;
            if (b4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            countryView = b4.ivSpain;
            countryRes = R.drawable.espanha_selecionado;
        }

        countryView.setImageResource(countryRes);

        // The value is stored before the null check, so a null argument leaves country null and
        // then throws.
        this.country = country;
        if (country == null) {
            Intrinsics.throwJavaNpe();
            throw null;
        }
        // Brazil gives 0, USA gives 1, and anything else, including "Spain", gives 2; for example
        // "USA" hits its case, equals succeeds and countryIndex becomes 1.
        switch (country.hashCode()) {
            case 84323:
                if (!country.equals("USA")) {
                    this.countryIndex = 2;
                    break;
                } else {
                    this.countryIndex = 1;
                    break;
                }
            case 1997815692:
                if (!country.equals("Brazil")) {
                    this.countryIndex = 2;
                    break;
                } else {
                    this.countryIndex = 0;
                    break;
                }
            default:
                this.countryIndex = 2;
                break;
        }

        // Runs after the index is stored so the button check sees the new choice.
        this.updateNextButton();
    }

    public final void setGender(final String gender) {
        FragmentStartBinding b = this.binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        b.ivMale.setImageResource(R.drawable.masculino);
        FragmentStartBinding b2 = this.binding;
        if (b2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        b2.ivFemale.setImageResource(R.drawable.feminino);

        ImageView view;
        int res;

        // Only "Male" highlights the male image; every other value, including null, highlights the
        // female image.
        if (gender != null && gender.hashCode() == 2390573 && gender.equals("Male")) {
            FragmentStartBinding b4 = this.binding;
            if (b4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            view = b4.ivMale;
            res = R.drawable.masculino_selecionado;
        } else {
            FragmentStartBinding b4 = this.binding;
            if (b4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            view = b4.ivFemale;
            res = R.drawable.feminino_selecionado;
        }

        view.setImageResource(res);

        // As with country, the value is stored before the null check, so a null gender is stored
        // and then throws.
        this.gender = gender;
        if (gender == null) {
            Intrinsics.throwJavaNpe();
            throw null;
        }
        // "Female" gives 0 and every other string gives 1, so "Male" maps to 1.
        this.genderIndex = gender.hashCode() == 2100660076 && gender.equals("Female") ? 0 : 1;

        this.updateNextButton();
    }

    /**
     * Same pattern as setCountry: reset all four age images, highlight one, then store the value
     * and derive its index.
     */
    public final void setAgeRange(final String ageRange) {
        FragmentStartBinding b = this.binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        b.iv18to21.setImageResource(R.drawable.bt18to21);
        FragmentStartBinding b2 = this.binding;
        if (b2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        b2.iv22to25.setImageResource(R.drawable.bt22to25);
        FragmentStartBinding b3 = this.binding;
        if (b3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        b3.iv26to30.setImageResource(R.drawable.bt26to30);
        FragmentStartBinding b4 = this.binding;
        if (b4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        b4.iv31mais.setImageResource(R.drawable.bt31mais);

        ImageView view;
        int res;

        select:
        {
            // The first three ranges are matched explicitly; the fourth has no case and is handled
            // by the fallback.
            if (ageRange != null) {
                switch (ageRange.hashCode()) {
                    case 1415820302:
                        if (ageRange.equals("iv18to21")) {
                            FragmentStartBinding selected = this.binding;
                            if (selected == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            view = selected.iv18to21;
                            res = R.drawable.bt18to21_selecionado;
                            break select;
                        }
                        break;
                    case 1438908331:
                        if (ageRange.equals("iv22to25")) {
                            FragmentStartBinding selected = this.binding;
                            if (selected == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            view = selected.iv22to25;
                            res = R.drawable.bt22to25_selecionado;
                            break select;
                        }
                        break;
                    case 1442602441:
                        if (ageRange.equals("iv26to30")) {
                            FragmentStartBinding selected = this.binding;
                            if (selected == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            view = selected.iv26to30;
                            res = R.drawable.bt26to30_selecionado;
                            break select;
                        }
                        break;
                }
            }
            // Reached for "iv31mais", for any unrecognised string and for null, so all of these
            // highlight the 31-plus image.
            FragmentStartBinding b5 = this.binding;
            if (b5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            view = b5.iv31mais;
            res = R.drawable.bt31mais_selecionado;
        }

        view.setImageResource(res);

        this.ageRange = ageRange;
        if (ageRange == null) {
            Intrinsics.throwJavaNpe();
            throw null;
        }
        // "iv18to21" gives 0, "iv22to25" gives 1, "iv26to30" gives 2 and anything else gives 3;
        // for example "iv31mais" goes to the default branch and becomes 3.
        switch (ageRange.hashCode()) {
            case 1415820302:
                if (!ageRange.equals("iv18to21")) {
                    this.ageIndex = 3;
                    break;
                } else {
                    this.ageIndex = 0;
                    break;
                }
            case 1438908331:
                if (!ageRange.equals("iv22to25")) {
                    this.ageIndex = 3;
                    break;
                } else {
                    this.ageIndex = 1;
                    break;
                }
            case 1442602441:
                if (!ageRange.equals("iv26to30")) {
                    this.ageIndex = 3;
                    break;
                } else {
                    this.ageIndex = 2;
                    break;
                }
            default:
                this.ageIndex = 3;
                break;
        }

        this.updateNextButton();
    }

    /**
     * Enables the start button only when MainActivity.ready is true and all three choices are set;
     * it never disables the button, and the nickname is not checked here but later in
     * ClickHandler.
     */
    public final void updateNextButton() {
        if (MainActivity.ready &&
                this.ageRange != null &&
                this.country != null &&
                this.gender != null) {

            FragmentStartBinding b5 = this.binding;
            if (b5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Button button = b5.btComecar;
            Intrinsics.checkNotNullExpressionValue(button, "binding.btComecar");
            button.setEnabled(true);
        }
    }

    /**
     * Static entry points called by ClickHandler; each just forwards to the instance setter.
     */
    public static final void onAgeClick(StartFragment fragment, String ageRange) {
        fragment.setAgeRange(ageRange);
    }

    public static final void onCountryClick(StartFragment fragment, String country) {
        fragment.setCountry(country);
    }

    public static final void onGenderClick(StartFragment fragment, String gender) {
        fragment.setGender(gender);
    }
}
