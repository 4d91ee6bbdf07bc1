// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk.api): an image shared to Weibo.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject extends BaseMediaObject {
    Bitmap image;

    public void setImageObject(Bitmap bitmap) {
        image = bitmap;
    }
}
