/*
 * Static fields, so each holds the last bitmap stored until it is replaced or the process ends.
 */
package welsanor.photobackground.cutout.utils;

import android.graphics.Bitmap;

/**
 * Hands bitmaps between screens: the picked photo to the erase screen, and the erased one to the
 * editor.
 */
public class Utils {
    public static Bitmap mainBitmap;
    public static Bitmap erasedBitmap;
}
