/*
 * Holds the views of the question screen as public final fields, which are set once by a subclass
 * that locates the views and passes them to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;

public abstract class QuestionBinding extends ViewDataBinding {
    public final AdView adView;
    public final MaterialButton btRestart;
    public final ImageView btNo, btYes;
    public final ProgressBar progressBarFinish;
    public final TextView tvCalculating, tvPergunta;

    /**
     * Parameters are stored under different field names: ivLeft becomes btNo, ivRight becomes
     * btYes and tvQuestion becomes tvPergunta. The other views keep their names.
     */
    public QuestionBinding(
            Object binding,
            View root,
            int localFieldCount,
            AdView adView,
            ImageView ivLeft,
            MaterialButton btRestart,
            ImageView ivRight,
            ProgressBar progressBarFinish,
            TextView tvCalculating,
            TextView tvQuestion
    ) {
        // The superclass call must come first, before any field can be assigned.
        super(binding, root, localFieldCount);
        this.adView = adView;
        this.btNo = ivLeft;
        this.btRestart = btRestart;
        this.btYes = ivRight;
        this.progressBarFinish = progressBarFinish;
        this.tvCalculating = tvCalculating;
        this.tvPergunta = tvQuestion;
    }
}
