/*
 * TextView that loads its typeface from a bundled font asset chosen by the typefaceStyle XML
 * attribute: "bold" selects the bold face, and anything else, including a missing attribute,
 * selects the light one. Only the XML constructor applies a font; the code-only constructor keeps
 * the default typeface.
 */
package com.ixbetro.mblt.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ixbetro.mblt.R;

public class RobotoMonoTextView extends TextView {

    public static final String PATH_TO_LIGHT = "fonts/RobotoMono-Light.ttf";
    public static final String PATH_TO_BOLD = "fonts/RobotoMono-Bold.ttf";

    public RobotoMonoTextView(Context context) {
        super(context);
    }

    public RobotoMonoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RobotoMonoTextView);
        if (ta != null) {
            try {
                String style = ta.getString(R.styleable.RobotoMonoTextView_typefaceStyle);
                dispatchStyle(style);
            } finally {
                // Recycled in finally so the styled-attribute array is released even when loading
                // the font throws.
                ta.recycle();
            }
        }
    }

    private void dispatchStyle(String style) {
        String resultStyle = PATH_TO_LIGHT;
        // TextUtils.equals accepts null, so an absent attribute falls through to the light face.
        if (TextUtils.equals(style, "bold")) {
            resultStyle = PATH_TO_BOLD;
        }
        final Typeface typeface = Typeface.createFromAsset(
                getResources().getAssets(), resultStyle);
        setTypeface(typeface);
    }
}
