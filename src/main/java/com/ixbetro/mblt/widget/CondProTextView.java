/*
 * TextView that loads its typeface from a bundled font asset chosen by the typefaceStyle XML
 * attribute: "medium" selects the medium face, and anything else, including a missing attribute,
 * selects the regular one. Only the XML constructor applies a font; the code-only constructor
 * keeps the default typeface.
 */
package com.ixbetro.mblt.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ixbetro.mblt.R;

public class CondProTextView extends TextView {

    public static final String PATH_TO_REGULAR = "fonts/PFDinTextCondPro-Regular.ttf";
    public static final String PATH_TO_MEDIUM = "fonts/PFDinTextCondPro-Medium.ttf";

    public CondProTextView(Context context) {
        super(context);
    }

    public CondProTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CondProTextView);
        if (ta != null) {
            try {
                String style = ta.getString(R.styleable.CondProTextView_typefaceStyle);
                dispatchStyle(style);
            } finally {
                // Recycled in finally so the styled-attribute array is released even when loading
                // the font throws.
                ta.recycle();
            }
        }
    }

    private void dispatchStyle(String style) {
        String resultStyle = PATH_TO_REGULAR;
        // TextUtils.equals accepts null, so an absent attribute falls through to the regular face.
        if (TextUtils.equals(style, "medium")) {
            resultStyle = PATH_TO_MEDIUM;
        }
        final Typeface typeface = Typeface.createFromAsset(
                getResources().getAssets(), resultStyle);
        setTypeface(typeface);
    }
}
