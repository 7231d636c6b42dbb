/*
 * Abstract binding for the attachment list item layout, exposing its title text and download image
 * as public final views. Both inflate methods go through ViewDataBinding.inflateInternal with the
 * item layout id, and the plain variant supplies DataBindingUtil's default component. The concrete
 * subclass fills the two fields from its mapped views.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;

public abstract class AttachmentListItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView completionCertificateDownloadButton;
    @NonNull
    public final TextView titleLabel;

    /**
     * The image view comes before the text view, so a subclass must pass its mapped views in that
     * order; localFieldCount goes straight to ViewDataBinding.
     */
    public AttachmentListItemBinding(Object obj, View view, int localFieldCount, ImageView imageView, TextView textView) {
        super(obj, view, localFieldCount);
        this.completionCertificateDownloadButton = imageView;
        this.titleLabel = textView;
    }

    /**
     * The runtime picks the concrete binding class from the layout, and this cast assumes that
     * layout maps to this type.
     */
    public static AttachmentListItemBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (AttachmentListItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout._lms_list_item_attachment, viewGroup, attachToParent, obj);
    }

    public static AttachmentListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflateWithComponent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
