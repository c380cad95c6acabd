/*
 * Runs every click on the start screen through one listener class, with the integer given at
 * construction choosing what the click does. Indices 1 to 9 pass a fixed country, gender or
 * age-range string to the matching static helper on StartFragment, which updates the highlighted
 * image and the stored choice. Index 0 checks that all four choices are present, reports the first
 * missing one, and otherwise packs them into a ResultData and navigates to the home destination.
 * The owner object is always cast to StartFragment, so every instance must be built with that
 * fragment.
 */
package br.mineno.com.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.binding.FragmentStartBinding;
import app.fragment.task.ActionStartFragmentToHomeFragment;
import app.quiz.ResultData;

import br.mineno.com.R;

import g.c.a.i_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * One instance is created per view in StartFragment.onViewCreated, so each listener carries its
 * own index and shares the same fragment as owner.
 */
public final class ClickHandler implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 is the start button, 1 to 3 the countries, 4 and 5 the
     * genders, 6 to 9 the age ranges; any other value reaches the default branch and throws.
     */
    public final int index;
    /**
     * Held as Object but cast to StartFragment in every branch, so passing anything else fails
     * with ClassCastException on the first click.
     */
    public final Object owner;

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                StartFragment fragment = (StartFragment)this.owner;
                FragmentStartBinding b = fragment.binding;
                // The binding is only assigned in onCreateView, so a click arriving before then,
                // or on a fragment whose view was never created, throws here instead of reading a
                // null field.
                if (b == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AppCompatEditText etApelido = b.etApelido;
                Intrinsics.checkNotNullExpressionValue(etApelido, "binding.etApelido");
                // The nickname is read from the text field only at click time, so typing alone
                // never updates fragment.nickname; String.valueOf turns a null Editable into the
                // text "null", which is not empty.
                fragment.nickname = String.valueOf(etApelido.getText());

                // Stays false unless all four checks pass, which keeps the navigation block below
                // from running after a message has been shown.
                boolean result = false;

                // Checks run in a fixed order (country, nickname, gender, age) and stop at the
                // first empty value, so with country and gender both unset only the select_idiom
                // message is passed to i_2.a_5.a.
                if (TextUtils.isEmpty(fragment.country)) {
                    FragmentActivity activity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    String message = fragment.getString(R.string.select_idiom);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.select_idiom)");
                    i_2.a_5.a(activity, message);
                } else if (TextUtils.isEmpty(fragment.nickname)) {
                    FragmentActivity activity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    String message = fragment.getString(R.string.type_nickname);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.type_nickname)");
                    i_2.a_5.a(activity, message);
                } else if (TextUtils.isEmpty(fragment.gender)) {
                    FragmentActivity activity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    String message = fragment.getString(R.string.select_gender);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.select_gender)");
                    i_2.a_5.a(activity, message);
                } else if (TextUtils.isEmpty(fragment.ageRange)) {
                    FragmentActivity activity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    String message = fragment.getString(R.string.select_age);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.select_age)");
                    i_2.a_5.a(activity, message);
                } else {
                    result = true;
                }

                if (result) {
                    // The three indexes come first in the constructor call and the four strings
                    // after them, in the order nickname, country, ageRange, gender.
                    ResultData definition = new ResultData(fragment.countryIndex, fragment.genderIndex, fragment.ageIndex,
                                     fragment.nickname, fragment.country, fragment.ageRange, fragment.gender);

                    // The second constructor argument is passed as null; the check below fails if
                    // the constructor ever yields null.
                    NavDirections direction = new ActionStartFragmentToHomeFragment(definition, null);
                    Intrinsics.checkNotNullExpressionValue(direction, "StartFragmentDirections.\u2026oHomeFragment(definition)");

                    NavController controller = NavHostFragment.findNavController(fragment);
                    Intrinsics.checkNotNullExpressionValue(controller, "NavHostFragment.findNavController(this)");

                    int actionId = direction.getActionId();
                    Bundle args = direction.getArguments();
                    NavOptions navOptions = null;
                    Bundle navOptionsArgs = null;
                    // Starts as the action id so that, when the current destination has no action
                    // with that id, the id itself is used as the destination with no options.
                    int resId = actionId;

                    // Navigation needs a current destination to look the action up on; when there
                    // is none the block is skipped and an IllegalStateException is thrown at the
                    // end.
                    NavDestination currentNode = controller.getCurrentDestination();

                    if (currentNode != null) {
                        NavAction action = currentNode.getAction(actionId);
                        if (action != null) {
                            // An action found on the current destination supplies both the real
                            // destination id and its NavOptions, replacing the initial guess
                            // above.
                            navOptions = action.getNavOptions();
                            resId = action.getDestinationId();
                            Bundle actionArgs = action.getDefaultArguments();
                            if (actionArgs != null) {
                                // The action's default arguments are copied into a new Bundle
                                // rather than used directly, so adding the direction's arguments
                                // below leaves the action's own Bundle unchanged.
                                navOptionsArgs = new Bundle();
                                navOptionsArgs.putAll(actionArgs);
                            }
                        }
                        // Direction arguments are added after the defaults, so a key present in
                        // both keeps the direction's value; for example defaults {a=1} with
                        // arguments {a=2} give {a=2}.
                        if (args != null) {
                            if (navOptionsArgs == null) {
                                navOptionsArgs = new Bundle();
                            }
                            navOptionsArgs.putAll(args);
                        }
                        // A destination id of 0 is allowed only as a pop: if the options name a
                        // popUpTo destination (not -1), the back stack is popped to it,
                        // inclusively when the options say so, and no navigation happens.
                        if (resId == 0 && navOptions != null) {
                            int popUpTo = navOptions.getPopUpTo();
                            if (popUpTo != -1) {
                                controller.popBackStack(popUpTo, navOptions.isPopUpToInclusive());
                                return;
                            }
                        }
                        if (resId == 0) {
                            throw new IllegalArgumentException("Destination id == 0 can only be used in conjunction with a valid navOptions.popUpTo");
                        }
                        // The id is looked up in the controller's graph before navigating so that
                        // an unknown destination produces the descriptive exception built below.
                        NavDestination destination = controller.getGraph().findNode(resId);
                        if (destination != null) {
                            controller.navigate(resId, navOptionsArgs, navOptions);
                            return;
                        }
                        // Resource names are used in the message to identify the destination and,
                        // when an action was found, the action that pointed to it.
                        String displayName = fragment.getResources().getResourceName(resId);
                        StringBuilder message = new StringBuilder();
                        message.append("navigation destination ");
                        message.append(displayName);
                        if (action != null) {
                            message.append(" referenced from action ");
                            message.append(fragment.getResources().getResourceName(actionId));
                        }
                        message.append(" is unknown to this NavController");
                        throw new IllegalArgumentException(message.toString());
                    }
                    // Reached only when the controller reports no current destination.
                    throw new IllegalStateException("no current navigation node");
                }
                return;
            }

            // The strings passed here must match the ones StartFragment.setCountry compares
            // against; any other text is treated there as Spain.
            case 1: {
                StartFragment fragment = (StartFragment)this.owner;
                StartFragment.onCountryClick(fragment, "Brazil");
                return;
            }

            case 2: {
                StartFragment fragment = (StartFragment)this.owner;
                StartFragment.onCountryClick(fragment, "USA");
                return;
            }

            case 3: {
                StartFragment fragment = (StartFragment)this.owner;
                StartFragment.onCountryClick(fragment, "Spain");
                return;
            }

            // setGender only checks for "Male"; any other string, including "Female", highlights
            // the female image.
            case 4: {
                StartFragment fragment = (StartFragment)this.owner;
                StartFragment.onGenderClick(fragment, "Male");
                return;
            }

            case 5: {
                StartFragment fragment = (StartFragment)this.owner;
                StartFragment.onGenderClick(fragment, "Female");
                return;
            }

            // These strings are the keys setAgeRange compares against; anything other than the
            // first three highlights the 31-plus image.
            case 6: {
                StartFragment fragment = (StartFragment)this.owner;
                StartFragment.onAgeClick(fragment, "iv18to21");
                return;
            }

            case 7: {
                StartFragment fragment = (StartFragment)this.owner;
                StartFragment.onAgeClick(fragment, "iv22to25");
                return;
            }

            case 8: {
                StartFragment fragment = (StartFragment)this.owner;
                StartFragment.onAgeClick(fragment, "iv26to30");
                return;
            }

            case 9: {
                StartFragment fragment = (StartFragment)this.owner;
                StartFragment.onAgeClick(fragment, "iv31mais");
                return;
            }

            // Any index outside 0 to 9 ends with a NullPointerException from throwing null.
            default: {
                throw null;
            }
        }
    }

    /**
     * Stores the branch index and the owner; nothing is checked here, so a bad index or owner only
     * fails when the view is clicked.
     */
    public ClickHandler(final int index, final Object obj) {
        this.index = index;
        this.owner = obj;
    }
}
