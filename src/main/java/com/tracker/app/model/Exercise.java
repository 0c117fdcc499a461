/*
 * Holds the float read by RecordStore's percent queries, 0 when none matched.
 */
package com.tracker.app.model;

/**
 * A chart value: the percentage of the daily goal reached.
 */
public class Exercise {
    public Float value;

    public Exercise(Float value) {
        this.value = value;
    }
}
