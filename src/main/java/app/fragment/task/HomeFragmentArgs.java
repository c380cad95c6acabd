/*
 * Rebuilds the "definition" argument on the receiving side of the start-to-home navigation,
 * reversing ActionStartFragmentToHomeFragment.getArguments(). fromBundle copies the Bundle entry
 * into the arguments map, and getDefinition(), equals, hashCode and toString read it from there.
 */
package app.fragment.task;

import android.os.Bundle;
import android.os.Parcelable;

import app.quiz.ResultData;

import java.io.Serializable;
import java.util.HashMap;

public class HomeFragmentArgs {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public static HomeFragmentArgs fromBundle(Bundle bundle) {
        HomeFragmentArgs __result = new HomeFragmentArgs();
        // The class loader must be set before bundle.get so the Bundle can resolve the ResultData
        // class when it unparcels the stored value.
        bundle.setClassLoader(HomeFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("definition")) {
            ResultData definition;
            if (Parcelable.class.isAssignableFrom(ResultData.class) || Serializable.class
                    .isAssignableFrom(ResultData.class)) {
                // A stored null passes through as null. The presence of the key, not its value, is
                // what makes the argument valid, and a missing key ends in the
                // IllegalArgumentException below.
                definition = (ResultData) bundle.get("definition");
            } else {
                throw new UnsupportedOperationException(ResultData.class
                                                                .getName()
                                                        + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.arguments.put("definition", definition);
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"definition\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public ResultData getDefinition() {
        return (ResultData) arguments.get("definition");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || HomeFragmentArgs.class != object.getClass()) {
            return false;
        }
        HomeFragmentArgs that = (HomeFragmentArgs) object;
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
        // Unlike the action class, no action id is added, so a null definition hashes to 31 * 1 +
        // 0 = 31.
        result = 31 * result + (getDefinition() != null
                ? getDefinition().hashCode()
                : 0);
        return result;
    }

    @Override
    public String toString() {
        return "HomeFragmentArgs{"
                + "definition=" + getDefinition()
                + "}";
    }
}
