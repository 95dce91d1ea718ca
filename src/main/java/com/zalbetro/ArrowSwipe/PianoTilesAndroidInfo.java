/*
 * Reports display density, size bucket, physical diagonal and pixel dimensions, and renders a view
 * into a bitmap. Every display query reads a static context that only the constructor sets, so an
 * instance must be created first (PianoTiles.onCreate does this), or those methods fail on a null
 * context.
 */
package com.zalbetro.ArrowSwipe;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

public class PianoTilesAndroidInfo {

    private static Context mContext;

    public PianoTilesAndroidInfo(Context context) {
        mContext = context;
    }

    /**
     * Holds the density from the last calculateDPIValue call; each call reads it again rather than
     * reusing it.
     */
    private static int dpiValue;


    public static int calculateDPIValue() {


        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        dpiValue = metrics.densityDpi;

        return dpiValue;
    }

    /**
     * Maps the size bits of screenLayout to 0 small, 1 normal, 2 large and 3 xlarge; an undefined
     * size also returns 0, the same as small.
     */
    public static int calculateScreenLayout() {
        int screenSize = 0;

        if ((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_SMALL) {
            screenSize = 0;
        } else if ((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            screenSize = 1;
        } else if ((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            screenSize = 2;
        } else if ((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            screenSize = 3;
        }

        return screenSize;
    }


    /**
     * Divides each pixel dimension by that axis's physical dpi and returns the diagonal rounded to
     * whole inches. Example: 1080x1920 at 480 dpi gives 2.25 and 4 inches, sqrt(5.0625+16) ≈ 4.59,
     * returned as 5.0.
     */
    public static double calculateScreenSizeInInches() {


        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;

        double x = Math.pow(widthPixels / metrics.xdpi, 2);
        double y = Math.pow(heightPixels / metrics.ydpi, 2);
        double screenInches = Math.sqrt(x + y); // Screen size

        return (Math.round(screenInches));
    }

    public static double getScreenHeight() {


        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();


        return metrics.heightPixels;
    }

    public static double getScreenWidth() {


        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();


        return metrics.widthPixels;
    }


    /**
     * Draws the view into a new RGB_565 bitmap with no alpha channel. It returns null when the
     * view is null or creation throws, such as for a view with zero width.
     */
    public static Bitmap captureScreen(View v) {

        Bitmap bitmap = null;
        if (v != null) {
            try {
                int width = v.getWidth();
                int height = v.getHeight();


                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);

                Canvas c = new Canvas(bitmap);
                v.draw(c);

                Log.d("captureScreen", "Success");

            } catch (Exception e) {
                Log.d("captureScreen", "Failed");
            }
        }


        return bitmap;
    }
}
