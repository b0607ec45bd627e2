/*
 * Checks the circle crop with native graphics, where pixels are actually drawn and can be read
 * back.
 */
package com.lorretra.aarticollection.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CircleTransformationTest {

    @Test
    public void cropsToACircleOfTheShorterSide() {
        // A 60 x 40 red source gives a 40 x 40 result. The corners lie outside the radius-20
        // circle and stay transparent, while the centre pixel is red.
        Bitmap source = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        Bitmap circle = new CircleTransformation().transform(source);
        assertEquals(40, circle.getWidth());
        assertEquals(40, circle.getHeight());
        assertEquals(Color.TRANSPARENT, circle.getPixel(0, 0));
        assertEquals(Color.TRANSPARENT, circle.getPixel(39, 39));
        assertEquals(Color.RED, circle.getPixel(20, 20));
    }
}
