/*
 * Binds the registration screen layout in the same way as CalculatingQuestionBinding. viewIdMap
 * assigns sixteen view ids to slots 1 through 16, mapBindings collects the views it finds, and the
 * constructor passes them to FragmentStartBinding while keeping slot 0 as the root ScrollView. The
 * dirty-flag long, guarded by the instance lock, starts with all bits set at -1, is set to 1 by
 * invalidateAll and is cleared by a(); c() reports whether it is non-zero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.mineno.com.R;

public class RegistrationBinding extends FragmentStartBinding {

  public static final SparseIntArray viewIdMap = new SparseIntArray();
  // Non-zero while the binding has pending changes
  public long mDirtyFlags = -1L;
  static {
    viewIdMap.put(R.id.tvTitle, 1);
    viewIdMap.put(R.id.ivBrasil, 2);
    viewIdMap.put(R.id.ivUsa, 3);
    viewIdMap.put(R.id.ivEspanha, 4);
    viewIdMap.put(R.id.tvTitleNickName, 5);
    viewIdMap.put(R.id.etApelido, 6);
    viewIdMap.put(R.id.tvTitleGender, 7);
    viewIdMap.put(R.id.ivMasculino, 8);
    viewIdMap.put(R.id.ivFeminino, 9);
    viewIdMap.put(R.id.tvTitleAge, 10);
    viewIdMap.put(R.id.iv18to21, 11);
    viewIdMap.put(R.id.iv22to25, 12);
    viewIdMap.put(R.id.iv26to30, 13);
    viewIdMap.put(R.id.iv31mais, 14);
    viewIdMap.put(R.id.btComecar, 15);
    viewIdMap.put(R.id.adView, 16);
  }

  // views
  public final ScrollView rootScrollView;

  public RegistrationBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root));
  }

  // Collects the layout's views into an array indexed as in viewIdMap
  private static Object[] mapBindings(DataBindingComponent bindingComponent, View root) {
    // Seventeen slots cover the root at index 0 plus the sixteen mapped ids, so the size must grow
    // with any new viewIdMap entry.
    Object[] bindings = new Object[17];
    ViewDataBinding.mapBindings(bindingComponent, root, bindings, viewIdMap, true);
    return bindings;
  }

  private RegistrationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow FragmentStartBinding's parameter order, not slot order; the list starts
    // with slots 16 and 15. A slot holding a view of another type than its cast throws a
    // ClassCastException here, while an empty slot passes as null.
    super(bindingComponent, root, 0
        , (com.google.android.gms.ads.AdView) bindings[16]
        , (com.google.android.material.button.MaterialButton) bindings[15]
        , (com.google.android.material.textfield.TextInputEditText) bindings[6]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        );
    this.rootScrollView = (android.widget.ScrollView) bindings[0];
    // The root's plain tag is cleared, and the keyed dataBinding tag set on the next line links
    // the view back to this binding.
    this.rootScrollView.setTag(null);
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
  /**
   * Writing 1 keeps the flags non-zero, so c() reports pending changes until a() runs. The write
   * happens inside the lock and d() is called after the lock is released.
   */
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    d();
  }
}
