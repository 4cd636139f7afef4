package com.ixbetro.mblt.repo.schedule;

import com.ixbetro.mblt.model.Event;
import com.ixbetro.mblt.model.Section;

import java.util.List;

import rx.functions.Func2;

/**
 * Joins a section with the favorites. Mutates the section's events in place through
 * attachFavorites and returns the same section object.
 */
final class SectionFavoriteMerger implements Func2<Section, List<Event>, Section> {
    private static final SectionFavoriteMerger instance = new SectionFavoriteMerger();

    private SectionFavoriteMerger() {
        // keep default private constructor
    }

    public static Func2<Section, List<Event>, Section> getInstance() {
        return instance;
    }

    @Override
    public Section call(Section section, List<Event> events) {
        return ScheduleRepo.attachFavorites(section, events);
    }
}
