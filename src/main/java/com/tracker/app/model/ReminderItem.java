/*
 * Created on each Drink press; the delete dialog subtracts its water from the day's saved total.
 */
package com.tracker.app.model;

/**
 * One drink in today's history: the time it was taken ("HH:mm") and its amount in ml.
 */
public class ReminderItem {
    public String time;
    public Integer water;

    public ReminderItem(String time, Integer water) {
        this.time = time;
        this.water = water;
    }
}
