/*
 * SQLite helper for records.db at version 1, with two tables. weekday_record gains a row on every
 * insert, while daily_record is keyed by year, month and day, so each save replaces that date's
 * row. Year and month come from the device clock at insert and query time, not from the records,
 * so reads cover only the current year. Both reads go through query, which binds int arguments and
 * returns the first column as an Exercise.
 */
package com.tracker.app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tracker.app.model.DailyRecord;
import com.tracker.app.model.Exercise;
import com.tracker.app.model.WeekdayRecord;

import java.util.Calendar;

/**
 * The water records: one row per saved weekday total, and one per date (the latest save of
 * that date) for the month and year charts.
 */
public class RecordStore extends SQLiteOpenHelper {

    public RecordStore(Context context) {
        super(context, "records.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE weekday_record (id INTEGER PRIMARY KEY AUTOINCREMENT, weekday INTEGER, water INTEGER, percent INTEGER, count INTEGER)");
        db.execSQL("CREATE TABLE daily_record (year INTEGER, month INTEGER, day INTEGER, water INTEGER, percent INTEGER, count INTEGER, PRIMARY KEY (year, month, day))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insertWeekdayRecord(WeekdayRecord record) {
        ContentValues values = new ContentValues();
        values.put("weekday", record.weekday);
        values.put("water", record.water);
        values.put("percent", record.percent);
        values.put("count", record.count);
        getWritableDatabase().insert("weekday_record", null, values);
    }

    // Stored under the current year and month (1 to 12); a later save of the same date replaces it.
    public void insertDailyRecord(DailyRecord record) {
        // Calendar.MONTH counts from 0, so the + 1 stores months as 1 to 12, the same numbering
        // that getExerciseOfMonth and getExerciseOfDay use.
        Calendar cal = Calendar.getInstance();
        ContentValues values = new ContentValues();
        values.put("year", cal.get(Calendar.YEAR));
        values.put("month", cal.get(Calendar.MONTH) + 1);
        values.put("day", record.day);
        values.put("water", record.water);
        values.put("percent", record.percent);
        values.put("count", record.count);
        // CONFLICT_REPLACE deletes the row with the same year, month and day and inserts the new
        // one, so saving day 1 with 40 and then with 20 leaves 20.
        getWritableDatabase().insertWithOnConflict("daily_record", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    // The goal percentage saved for that day of the current month, 0 when none
    public Exercise getExerciseOfDay(int day) {
        Calendar cal = Calendar.getInstance();
        return query("SELECT percent FROM daily_record WHERE year = ? AND month = ? AND day = ?",
                cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, day);
    }

    // The average percentage of the days saved in that month of the current year, 0 when none
    public Exercise getExerciseOfMonth(int month) {
        // Days saved at 20 and 60 average to 40. With no rows, AVG still returns one row holding
        // NULL, which getFloat reads here as 0, as the test checks.
        return query("SELECT AVG(percent) FROM daily_record WHERE year = ? AND month = ?",
                Calendar.getInstance().get(Calendar.YEAR), month);
    }

    private Exercise query(String sql, int... args) {
        String[] params = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            params[i] = String.valueOf(args[i]);
        }
        // The parameters are bound as strings; SQLite applies the INTEGER column affinity before
        // comparing, so "3" matches 3.
        Cursor cursor = getReadableDatabase().rawQuery(sql, params);
        try {
            // moveToFirst is false only when the query gives no row, for example a day that was
            // never saved.
            return new Exercise(cursor.moveToFirst() ? cursor.getFloat(0) : 0f);
        } finally {
            // The cursor is closed in finally, so it is released even if getFloat throws.
            cursor.close();
        }
    }
}
