/*
 * Swaps in a given Typeface for a run of text while keeping any bold or italic look the paint
 * already had. Styles the new typeface lacks are faked, and drawing and measuring use the same
 * helper so that measured widths match the drawn glyphs.
 */
package com.prinovik.boyshairstyle;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypefaceSpan extends TypefaceSpan {
    /**
     * Applied on every draw and measure pass; the two overrides below never use the family string
     * passed to super.
     */
    private final Typeface typeface;

    public CustomTypefaceSpan(String family, Typeface type) {
        super(family);
        typeface = type;
    }

    // Fakes bold/italic styles the old typeface had but the new one lacks
    private static void applyTypeface(Paint paint, Typeface tf) {
        int oldStyle;
        Typeface old = paint.getTypeface();
        if (old == null) {
            oldStyle = Typeface.NORMAL;
        } else {
            oldStyle = old.getStyle();
        }

        // Keeps only the style bits the old typeface had and tf lacks. Example: old BOLD_ITALIC
        // (3) with a NORMAL tf (0) gives 3 & ~0 = 3, so bold is faked and the glyphs are skewed;
        // old BOLD with a BOLD tf gives 0, so nothing is faked.
        int fake = oldStyle & ~tf.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(tf);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyTypeface(ds, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint, typeface);
    }
}
