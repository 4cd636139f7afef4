package com.ixbetro.mblt.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Hands every touch on a RecyclerView to a GestureDetector; the gesture listener decides what a tap
 * or long press does. Touches are never intercepted, so the rows still get them.
 */
public class ItemTouchListenerImpl implements RecyclerView.OnItemTouchListener {

    @NonNull
    private final GestureDetector mGestureDetector;

    public ItemTouchListenerImpl(@NonNull Context context, @NonNull GestureDetector.OnGestureListener listener) {
        mGestureDetector = new GestureDetector(context, listener);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
