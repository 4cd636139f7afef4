/*
 * Draws a five-dot loading animation: after each interval of more than 500 ms one more dot
 * switches to the enabled color, then the dots switch back to the disabled color one by one, and
 * the cycle repeats. onMeasure writes the dot centers into the shared mPoints list, and onDraw
 * reads them, advances the step state and calls invalidate, so redrawing continues for as long as
 * the view is drawn.
 */
package com.ixbetro.mblt.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.ixbetro.mblt.R;

import java.util.ArrayList;
import java.util.List;

public class SplashLoadingView extends View {

    public static final int DOT_COUNT = 5;
    /**
     * Number of leading dots drawn with the step paint, from 0 to DOT_COUNT; mIsReverse swaps
     * which paint that is.
     */
    private int mCurrent;
    private float mDotRadius;
    private float mPadding;
    private boolean mIsReverse;
    private Paint mEnabledPaint;
    private Paint mDisabledPaint;
    private List<Point> mPoints = new ArrayList<>();
    /**
     * Time of the last step; because it starts at 0, the first frame advances at once.
     */
    private long mStart;
    private float mDotDiameter;

    public SplashLoadingView(Context context) {
        super(context);
        init(context);
        initAttributes(context, null);
    }

    public SplashLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        initAttributes(context, attrs);
    }

    private int getHorizontalPadding() {
        return getPaddingLeft() + getPaddingRight();
    }

    private int getVerticalPadding() {
        return getPaddingBottom() + getPaddingTop();
    }

    private void init(Context context) {
        final int enableColor = ContextCompat.getColor(context, R.color.green_5FD6B1);
        final int disabledColor = ContextCompat.getColor(context, R.color.gray_a9a9a9);
        mPadding = context.getResources().getDimensionPixelSize(R.dimen.padding_small);
        mDotRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                context.getResources().getDisplayMetrics());
        mDotDiameter = mDotRadius * 2;
        mEnabledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDisabledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mEnabledPaint.setColor(enableColor);
        mDisabledPaint.setColor(disabledColor);

        // Points are created once here and only their coordinates are rewritten in onMeasure, so
        // onDraw reuses them; until the first measure they all sit at 0,0.
        for (int i = 0; i < DOT_COUNT; i++) {
            Point point = new Point();
            mPoints.add(point);
        }
    }

    private void initAttributes(Context context, AttributeSet attrs) {

    }

    @Override
    protected void onDraw(Canvas canvas) {
        final long delta = System.currentTimeMillis() - mStart;
        for (int i = 0; i < mPoints.size(); i++) {
            final Point point = mPoints.get(i);
            if (i >= mCurrent) {
                canvas.drawCircle(point.x, point.y, mDotRadius,
                        mIsReverse ? mEnabledPaint : mDisabledPaint);
            } else {
                canvas.drawCircle(point.x, point.y, mDotRadius,
                        mIsReverse ? mDisabledPaint : mEnabledPaint);
            }
        }
        // At the wrap, mCurrent 5 unreversed draws all dots enabled, and the reset to 0 with
        // mIsReverse flipped also draws all five enabled, so the flip is invisible; mStart is not
        // reset, so the next frame moves straight on to step 1.
        if (delta > 500) {
            if (mCurrent < mPoints.size()) {
                mCurrent++;
                mStart = System.currentTimeMillis();
            } else {
                mCurrent = 0;
                mIsReverse = !mIsReverse;
            }
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec);

        int calculatedWidth = parentWidth;
        int calculatedHeight = parentHeight;

        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // AT_MOST (wrap_content) shrinks the view to its content: one dot diameter high, and five
        // dots wide with mPadding on both sides of each, plus the view padding.
        if (heightMode == MeasureSpec.AT_MOST) {
            calculatedHeight = Math.round(getVerticalPadding() + mDotRadius * 2);
        }
        if (widthMode == MeasureSpec.AT_MOST) {
            calculatedWidth = Math.round(getHorizontalPadding() + mPadding * 2 * DOT_COUNT +
                    mDotDiameter * DOT_COUNT);
        }

        // dots are centered around the middle one
        float startX = calculatedWidth / 2 - mDotDiameter * 2 - mPadding * 4;
        float startY = calculatedHeight / 2;
        // Each center lies one step (diameter + 2 * mPadding) right of the last, so the third dot
        // lands on calculatedWidth / 2; e.g. width 200, diameter 8 and mPadding 6 give centers 60,
        // 80, 100, 120 and 140. The factors 2 and 4 in startX fit five dots only.
        for (Point point : mPoints) {
            point.x = Math.round(startX);
            point.y = Math.round(startY);
            startX += mDotDiameter + mPadding * 2;
        }

        setMeasuredDimension(calculatedWidth, calculatedHeight);
    }
}
