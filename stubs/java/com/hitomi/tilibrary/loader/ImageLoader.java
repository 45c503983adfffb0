// Stand-in for Transferee's ImageLoader (outside library, not served): loads one source image into the viewer's ImageView.
package com.hitomi.tilibrary.loader;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public interface ImageLoader {
    /** placeholder: the thumbnail shown until the image arrives (may be null). */
    void showImage(String imageUrl, ImageView imageView, Drawable placeholder);
}
