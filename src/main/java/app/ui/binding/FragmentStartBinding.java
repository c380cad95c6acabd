/*
 * Declares the start screen's bound views as final fields. A subclass constructor fills each one
 * once, after handing the binding component, root view and local field count to ViewDataBinding.
 * Nothing here reads or changes the views themselves.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds the start screen's views. RegistrationBinding passes them in this constructor's order:
 * ivBrazil is the layout's ivBrasil, ivSpain its ivEspanha, ivMale its ivMasculino and ivFemale
 * its ivFeminino.
 */
public abstract class FragmentStartBinding extends ViewDataBinding {
    /**
     * The start screen's banner view.
     */
    public final AdView adView;
    /**
     * The button the tests press to leave the start screen for the quiz.
     */
    public final MaterialButton btComecar;
    public final TextInputEditText etApelido;
    /**
     * The four age-band pictures. The tests pair them, in this order, with the fragment's age
     * indexes 0 to 3.
     */
    public final ImageView iv18to21, iv22to25, iv26to30, iv31mais;
    public final ImageView ivBrazil, ivSpain, ivFemale, ivMale, ivUsa;
    public final TextView tvTitle, tvTitleAge, tvTitleGender, tvTitleNickName;

    public FragmentStartBinding(Object bindingComponent, View root, int localFieldCount, AdView adView,
            MaterialButton btComecar, TextInputEditText etApelido, ImageView iv18to21, ImageView iv22to25,
            ImageView iv26to30, ImageView iv31mais, ImageView ivBrazil, ImageView ivSpain, ImageView ivFemale,
            ImageView ivMale, ImageView ivUsa, TextView tvTitle, TextView tvTitleAge, TextView tvTitleGender,
            TextView tvTitleNickName) {
        // Java requires the superclass constructor to run before any field is assigned.
        super(bindingComponent, root, localFieldCount);
        // Every field is final, so each must be assigned here exactly once. A parameter passed out
        // of order puts the wrong view in the field without any error.
        this.adView = adView;
        this.btComecar = btComecar;
        this.etApelido = etApelido;
        this.iv18to21 = iv18to21;
        this.iv22to25 = iv22to25;
        this.iv26to30 = iv26to30;
        this.iv31mais = iv31mais;
        this.ivBrazil = ivBrazil;
        this.ivSpain = ivSpain;
        this.ivFemale = ivFemale;
        this.ivMale = ivMale;
        this.ivUsa = ivUsa;
        this.tvTitle = tvTitle;
        this.tvTitleAge = tvTitleAge;
        this.tvTitleGender = tvTitleGender;
        this.tvTitleNickName = tvTitleNickName;
    }
}
