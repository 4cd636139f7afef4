/*
 * Shared stateless Func1 that casts its input to Section and returns its getEvents() result
 * unchanged, so a stream can map sections to their events.
 */
package com.ixbetro.mblt.presenter;

import com.ixbetro.mblt.model.Section;

import rx.functions.Func1;

final class SectionEventsExtractor implements Func1 {
    private static final SectionEventsExtractor instance = new SectionEventsExtractor();

    private SectionEventsExtractor() {

    }

    public static Func1 get() {
        return instance;
    }

    @Override
    public final Object call(Object section) {
        return ((Section) section).getEvents();
    }
}
