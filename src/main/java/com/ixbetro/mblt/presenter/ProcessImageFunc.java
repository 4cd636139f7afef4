/*
 * A shared, stateless Func1 that casts its untyped input to a Bitmap and returns
 * ContactsPresenter.halveBitmap of it. Input that is not a Bitmap throws ClassCastException.
 */
package com.ixbetro.mblt.presenter;

import android.graphics.Bitmap;

import rx.functions.Func1;

final class ProcessImageFunc implements Func1 {

    private static final ProcessImageFunc INSTANCE = new ProcessImageFunc();

    private ProcessImageFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object bitmap) {
        return ContactsPresenter.halveBitmap((Bitmap) bitmap);
    }

}
