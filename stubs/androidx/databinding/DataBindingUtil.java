// Stand-in for the data binding runtime's DataBindingUtil (not served): inflates a layout and hands
// its root to the app's own mapper for the layout's binding class.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import br.mineno.com.DataBinderMapperImpl;

public final class DataBindingUtil {
    private DataBindingUtil() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        return (T) DataBinderMapperImpl.getDataBinder(null, inflater.inflate(layoutId, parent, attachToParent), layoutId);
    }
}
