/*
 * Immutable value passed to RecordStore.insertDailyRecord, which stores day under the current year
 * and month; day is not range-checked here.
 */
package com.tracker.app.model;

/**
 * A day's total by day of month: water in ml, percentage of the goal and number of drinks.
 */
public class DailyRecord {
    public final int day;
    public final int water;
    public final int percent;
    public final int count;

    public DailyRecord(int day, int water, int percent, int count) {
        this.day = day;
        this.water = water;
        this.percent = percent;
        this.count = count;
    }
}
