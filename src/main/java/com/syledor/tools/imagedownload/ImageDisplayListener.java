package com.syledor.tools.imagedownload;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

<<<<<<< HEAD
/**
 * How the image loader shows a loaded post or message image: the bitmap is put into its view as
 * it is.
 */
=======
/** Shows a loaded image in its view as it is (the displayer of the forum screens' image options). */
>>>>>>> main
public class ImageDisplayListener implements BitmapDisplayer {

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        imageAware.setImageBitmap(bitmap);
    }
}
