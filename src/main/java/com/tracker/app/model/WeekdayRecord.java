/*
 * Immutable value that RecordStore.insertWeekdayRecord appends as a new weekday_record row on
 * every call, so one weekday can have several rows.
 */
package com.tracker.app.model;

/**
 * A day's total by weekday, 2 (Monday) to 8 (Sunday): water in ml, percentage of the goal and
 * number of drinks.
 */
public class WeekdayRecord {
    public final int weekday;
    public final int water;
    public final int percent;
    public final int count;

    public WeekdayRecord(int weekday, int water, int percent, int count) {
        this.weekday = weekday;
        this.water = water;
        this.percent = percent;
        this.count = count;
    }
}
