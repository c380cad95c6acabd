// Stand-in for the data binding runtime's ViewDataBinding (androidx.databinding:databinding-runtime
// is not served): keeps the layout's root and maps its views by id, under the names the bindings call.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    /** The layout's root view. */
    private final View root;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    /** Executes the pending bindings. */
    public abstract void a();

    /** Whether bindings are pending. */
    public abstract boolean c();

    /** Requests a rebind: runs the pending bindings at once. */
    public void d() {
        if (c()) {
            a();
        }
    }

    /**
     * Puts each view under root whose id idMap holds into bindings at the mapped index, and the
     * root itself at index 0 when isRoot.
     */
    public static void mapBindings(DataBindingComponent bindingComponent, View root, Object[] bindings,
            SparseIntArray idMap, boolean isRoot) {
        if (isRoot) {
            bindings[0] = root;
        }
        int index = idMap.get(root.getId(), 0);
        if (index > 0 && bindings[index] == null) {
            bindings[index] = root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(bindingComponent, group.getChildAt(i), bindings, idMap, false);
            }
        }
    }
}
