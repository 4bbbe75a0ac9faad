// Stand-in for libpag (the PAG animation renderer, not served here): draws nothing; play() reports start and end.
package org.libpag;

import android.graphics.Bitmap;

public class PAGImage {
    private final Bitmap bitmap;

    private PAGImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static PAGImage FromBitmap(Bitmap bitmap) {
        return new PAGImage(bitmap);
    }
}
