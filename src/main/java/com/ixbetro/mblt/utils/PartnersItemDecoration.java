/*
 * Draws section headers in a RecyclerView backed by PartnersAdapter: above the first item of each
 * partner kind it writes the kind name centred between two horizontal lines. getItemOffsets
 * reserves a band of height mHeight above each headed item, and onDrawOver draws into that band.
 * Both take the adapter from the RecyclerView and ask isDecorated, which records in mKinds the
 * first adapter position seen for each kind name. mKinds is never cleared, so that first position
 * stays fixed for the life of the decoration.
 */
package com.ixbetro.mblt.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import com.ixbetro.mblt.R;
import com.ixbetro.mblt.adapter.PartnersAdapter;
import com.ixbetro.mblt.model.PartnerKind;

import java.util.HashMap;
import java.util.Map;

public class PartnersItemDecoration extends RecyclerView.ItemDecoration {

    @NonNull
    private final Context mCtx;
    @NonNull
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    @NonNull
    private final Paint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    private PartnersAdapter mAdapter;

    /**
     * Maps each kind name to the first adapter position seen for it; later items of the same kind
     * get no header.
     */
    private Map<String, Integer> mKinds = new HashMap<>();
    /**
     * Header band height in pixels, computed on first use in getItemOffsets; 0 means not yet
     * measured.
     */
    private int mHeight = 0;
    /**
     * Half of mHeight: the distance above the item's top at which the lines are drawn.
     */
    private int mLinePadding = 0;

    public PartnersItemDecoration(@NonNull Context ctx) {
        mCtx = ctx;
        Resources res = ctx.getResources();
        int strokeWidth = res.getDimensionPixelSize(R.dimen.stroke_width);
        int textSize = res.getDimensionPixelSize(R.dimen.text_24);
        int color = ContextCompat.getColor(ctx, R.color.green_5FD6B1);

        mTextPaint.setTypeface(Typeface.createFromAsset(ctx.getAssets(), "fonts/PFDinTextCondPro-Regular.ttf"));
        mTextPaint.setTextSize(textSize);
        mTextPaint.setColor(color);
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        mLinePaint.setStrokeWidth(strokeWidth);
        mLinePaint.setColor(color);
    }

    /**
     * Example: view width 1000, text width 200 and padHorizontal 16 give centerX 500, a left line
     * from 16 to 384 and a right line from 616 to 984, with the text baseline padBelow above the
     * item's top.
     */
    private void drawRelative(@NonNull View v, @NonNull Canvas c, @NonNull String kind) {
        float padBelow = mCtx.getResources().getDimensionPixelSize(R.dimen.padding_large);
        float padHorizontal = mCtx.getResources().getDimensionPixelSize(R.dimen.padding_small);
        int centerX = v.getWidth() / 2;
        float textY = v.getTop() - padBelow;
        Rect textRect = new Rect();
        mTextPaint.getTextBounds(kind, 0, kind.length(), textRect);
        c.drawText(kind, centerX, textY, mTextPaint);

        float leftStartX = padHorizontal;
        float leftStopX = centerX - textRect.width() / 2 - padHorizontal;
        float lineY = v.getTop() - mLinePadding;
        c.drawLine(leftStartX, lineY, leftStopX, lineY, mLinePaint);

        float rightStartX = centerX + textRect.width() / 2 + padHorizontal;
        float rightStopX = v.getWidth() - padHorizontal;
        c.drawLine(rightStartX, lineY, rightStopX, lineY, mLinePaint);
    }

    private boolean isDecorated(int index) {
        PartnerKind kind = mAdapter.getItem(index).getKind();
        // Items with no kind or an empty name count as decorated, so they get the header gap, but
        // onDrawOver skips drawing text for them.
        if (!isValidKind(kind)) return true;

        if (!mKinds.containsKey(kind.getName())) {
            mKinds.put(kind.getName(), index);
        }
        Integer first = mKinds.get(kind.getName());

        return first != null && first == index;
    }

    private boolean isValidKind(@Nullable PartnerKind kind) {
        return kind != null && !TextUtils.isEmpty(kind.getName());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Layout can come before the first draw, so the adapter is taken here too.
        mAdapter = (PartnersAdapter) parent.getAdapter();

        int index = parent.getChildAdapterPosition(view);
        if (isDecorated(index)) {
            if (mHeight == 0) {
                Rect bounds = new Rect();
                // Only the first character of the sample is measured, which gives the glyph height
                // used for the band.
                mTextPaint.getTextBounds("Some test text", 0, 1, bounds);
                int padAbove = mCtx.getResources().getDimensionPixelSize(R.dimen.padding_medium);
                int padBelow = mCtx.getResources().getDimensionPixelSize(R.dimen.padding_large);
                // Example: padBelow 24, text height 20 and padAbove 16 give mHeight 60 and
                // mLinePadding 30.
                mHeight = padBelow + bounds.height() + padAbove;
                mLinePadding = mHeight / 2;
            }
            outRect.set(0, mHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        mAdapter = (PartnersAdapter) parent.getAdapter();

        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int index = parent.getChildAdapterPosition(view);

            if (isDecorated(index)) {
                PartnerKind kind = mAdapter.getItem(index).getKind();
                if (!isValidKind(kind)) continue;

                drawRelative(view, c, kind.getName());
            }
        }
    }
}
