/*
 * Display contract that shows a list of Schedule entries and toggles a loading indicator.
 */
package com.ixbetro.mblt.view;

import com.ixbetro.mblt.model.Schedule;

import java.util.List;

public interface ScheduleView {
    void showLoadingIndicator();

    void showSchedule(List<Schedule> scheduleList);

    void hideLoadingIndicator();
}
