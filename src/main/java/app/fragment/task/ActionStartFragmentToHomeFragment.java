/*
 * Carries a ResultData value across the navigation action
 * R.id.action_startFragment_to_homeFragment. The constructor stores the value in the arguments map
 * under "definition", and getArguments() turns that map into a Bundle for the navigation library.
 * equals, hashCode and toString read the value back through getDefinition().
 * HomeFragmentArgs.fromBundle reads the same key on the receiving side, so the key string must
 * match in both classes.
 */
package app.fragment.task;

import android.os.Bundle;
import android.os.Parcelable;

import br.mineno.com.R;

import app.quiz.ResultData;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public class ActionStartFragmentToHomeFragment implements NavDirections {
    /**
     * Raw map keyed by argument name; the constructor puts only the "definition" entry, which
     * getDefinition() casts back to ResultData.
     */
    public final HashMap arguments = new HashMap();

    public ActionStartFragmentToHomeFragment(ResultData definition, StartFragmentDirections directions) {
        // The definition is stored even when null, so getArguments() always writes the key.
        this.arguments.put("definition", definition);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("definition")) {
            ResultData definition = (ResultData) arguments.get("definition");
            // The branch is chosen from the declared ResultData type, not from the runtime object.
            // A null value always takes the Parcelable branch, because a null can be stored
            // without knowing its type.
            if (Parcelable.class.isAssignableFrom(ResultData.class) || definition == null) {
                __result.putParcelable("definition", Parcelable.class.cast(definition));
            } else if (Serializable.class.isAssignableFrom(ResultData.class)) {
                __result.putSerializable("definition", Serializable.class.cast(definition));
            } else {
                throw new UnsupportedOperationException(ResultData.class
                                                                .getName()
                                                        + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_startFragment_to_homeFragment;
    }

    @SuppressWarnings("unchecked")
    public ResultData getDefinition() {
        return (ResultData) arguments.get("definition");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ActionStartFragmentToHomeFragment.class != object.getClass()) {
            return false;
        }
        ActionStartFragmentToHomeFragment that = (ActionStartFragmentToHomeFragment) object;
        // Key presence is compared first, so an instance with no "definition" entry differs from
        // one holding null, even though getDefinition() returns null for both.
        if (arguments.containsKey("definition") != that.arguments.containsKey("definition")) {
            return false;
        }
        if (getDefinition() != null
                ? !getDefinition().equals(that.getDefinition())
                : that.getDefinition() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getDefinition() != null
                ? getDefinition().hashCode()
                : 0);
        // Adding the action id makes this hash differ from HomeFragmentArgs for the same value.
        // With a null definition the result is 31 * 31 + actionId, that is 961 plus the id.
        result = 31 * result + R.id.action_startFragment_to_homeFragment;
        return result;
    }

    @Override
    public String toString() {
        return "ActionStartFragmentToHomeFragment(actionId=" + R.id.action_startFragment_to_homeFragment + "){"
                + "definition=" + getDefinition()
                + "}";
    }
}
