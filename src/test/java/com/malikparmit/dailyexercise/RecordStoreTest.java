/*
 * Checks RecordStore directly in a Robolectric application. A second insert for day 1 replaces the
 * first, the month average covers the rows that remain, and a day or month without rows reads 0.
 */
package com.malikparmit.dailyexercise;

import static org.junit.Assert.assertEquals;

import com.tracker.app.db.RecordStore;
import com.tracker.app.model.DailyRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class RecordStoreTest {

    @Test
    public void latestInsertPerDateMonthAverageAndZeroWhenNone() {
        RecordStore store = new RecordStore(RuntimeEnvironment.getApplication());
        store.insertDailyRecord(new DailyRecord(1, 400, 40, 2));
        store.insertDailyRecord(new DailyRecord(2, 600, 60, 3));
        store.insertDailyRecord(new DailyRecord(1, 200, 20, 1));
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;

        assertEquals(20f, store.getExerciseOfDay(1).value, 0f);
        // The rows left are day 1 at 20 and day 2 at 60, which average to 40.
        assertEquals(40f, store.getExerciseOfMonth(month).value, 0f);
        assertEquals(0f, store.getExerciseOfDay(3).value, 0f);
        // month % 12 + 1 is the next month, wrapping 12 to 1, and it has no rows in the current
        // year.
        assertEquals(0f, store.getExerciseOfMonth(month % 12 + 1).value, 0f);
    }
}
