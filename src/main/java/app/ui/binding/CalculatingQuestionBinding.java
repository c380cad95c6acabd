/*
 * Binds the question screen layout. A static table gives each view id a slot number, mapBindings
 * fills an array with the views it finds, and the constructor passes those slots to
 * QuestionBinding's fields while keeping slot 0 as the root ConstraintLayout. A long of dirty
 * flags, guarded by the instance lock, starts at -1; invalidateAll sets it to 1, a() clears it to
 * 0, and c() reports whether it is non-zero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.mineno.com.R;

public class CalculatingQuestionBinding extends QuestionBinding {

  public static final SparseIntArray viewIdMap = new SparseIntArray();
  // Non-zero while the binding has pending changes
  public long mDirtyFlags = -1L;
  static {
    viewIdMap.put(R.id.tvPergunta, 1);
    viewIdMap.put(R.id.btYes, 2);
    viewIdMap.put(R.id.btNo, 3);
    viewIdMap.put(R.id.progressBarFinish, 4);
    viewIdMap.put(R.id.tvCalculating, 5);
    viewIdMap.put(R.id.btRestart, 6);
    viewIdMap.put(R.id.adView, 7);
  }

  // views
  public final ConstraintLayout rootLayout;

  public CalculatingQuestionBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root));
  }

  // Collects the layout's views into an array indexed as in viewIdMap
  private static Object[] mapBindings(DataBindingComponent bindingComponent, View root) {
    // Eight slots hold the root at index 0 and the mapped views at 1 through 7, so adding a view
    // needs a larger array and a new viewIdMap entry.
    Object[] bindings = new Object[8];
    ViewDataBinding.mapBindings(bindingComponent, root, bindings, viewIdMap, true);
    return bindings;
  }

  private CalculatingQuestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in QuestionBinding's parameter order. Slot 3 (btNo) goes in as ivLeft and
    // slot 2 (btYes) as ivRight, and QuestionBinding stores them back into btNo and btYes.
    super(bindingComponent, root, 0
        , (com.google.android.gms.ads.AdView) bindings[7]
        , (android.widget.ImageView) bindings[3]
        , (com.google.android.material.button.MaterialButton) bindings[6]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ProgressBar) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Tagging the root view with this binding lets the binding be found again from that view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void a() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  @Override
  public boolean c() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    d();
  }
}
