// Stand-in for Banner's ImageLoader (outside library, not served): fills each page's ImageView from one entry of the images list.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
