package br.mineno.com;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.CalculatingQuestionBinding;
import app.ui.binding.RegistrationBinding;

/**
 * The binding class each of the app's bound layouts gets, as data binding would generate it; null
 * for a layout without one.
 */
public final class DataBinderMapperImpl {
    private DataBinderMapperImpl() {
    }

    public static ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View root, int layoutId) {
        if (layoutId == R.layout.fragment_start) {
            return new RegistrationBinding(bindingComponent, root);
        }
        if (layoutId == R.layout.fragment_home) {
            return new CalculatingQuestionBinding(bindingComponent, root);
        }
        return null;
    }
}
