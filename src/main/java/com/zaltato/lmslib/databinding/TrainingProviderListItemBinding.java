/*
 * Declares the list-row binding for a training provider: it exposes the course count TextView and
 * holds the TrainingProvider that the subclass renders. inflate forwards to inflateWithComponent
 * with the default component. That method inflates the row layout against the given parent and
 * attaches it only when attachToRoot is true.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.TrainingProvider;

public abstract class TrainingProviderListItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView courseCountLabel;
    /**
     * Written only by the subclass setter. getTrainingProvider returns whatever was last set,
     * including null.
     */
    @Bindable
    protected TrainingProvider mTrainingProvider;

    public TrainingProviderListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView courseCountLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.courseCountLabel = courseCountLabel;
    }

    @NonNull
    public static TrainingProviderListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TrainingProviderListItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is non-null, it supplies the row's layout params even if attachToRoot is
        // false.
        return ViewDataBinding.inflateInternal(inflater, R.layout._lms_list_item_training_provider, root, attachToRoot, component);
    }

    public abstract void setTrainingProvider(@Nullable TrainingProvider TrainingProvider);

    @Nullable
    public TrainingProvider getTrainingProvider() {
        return mTrainingProvider;
    }

}
