/*
 * Draws a gray separator line under the visible RecyclerView children, starting 72dp from the left
 * and running to each child's width. The paint and the start offset are computed once in the
 * constructor and reused on every draw pass.
 */
package com.ixbetro.mblt.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.ixbetro.mblt.R;

public class SpeakersDividerDecoration extends RecyclerView.ItemDecoration {
    private Paint mPaint;
    private float mStartX;

    public SpeakersDividerDecoration(@NonNull Context context) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(ContextCompat.getColor(context, R.color.gray_a9a9a9));
        mStartX = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // The last attached child is skipped, so no line is drawn under the bottom view on
            // screen, and null children are passed over.
            if (child == null || i == childCount - 1) continue;
            c.drawLine(mStartX, child.getBottom(), child.getWidth(), child.getBottom(), mPaint);
        }
    }
}
