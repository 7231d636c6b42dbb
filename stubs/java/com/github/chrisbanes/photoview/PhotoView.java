/*
 * Stand-in for PhotoView (com.github.chrisbanes:PhotoView, not served): the image-unit screen's
 * layout declares it and its binding holds it as an ImageView that the imageUrl adapter fills; no
 * PhotoView member is called, so it is the ImageView the layout inflates.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
