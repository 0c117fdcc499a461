/*
 * Shows a list of reminder items in a RecyclerView, with each row giving the item's time and its
 * water amount as "+N ml". It also writes a summary of today's intake to the record store. Rows
 * are inflated from item_history and filled in onBindViewHolder, which wires each row's more
 * button to a ShowMoreClickListener. Binding also sets dbHelper to a new RecordStore, and
 * saveDailyRecord uses that field, so at least one bind must run before saveDailyRecord is called.
 * saveDailyRecord reads water level, goal and count from preferences, turns them into a goal
 * percentage and inserts one weekday record and one day-of-month record.
 */
package app.history;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.malikparmit.dailyexercise.R;

import com.shared.util.prefs.PreferenceUtils;
import com.tracker.app.model.DailyRecord;
import com.tracker.app.model.ReminderItem;
import com.tracker.app.model.WeekdayRecord;
import com.tracker.app.db.RecordStore;

import kotlin.jvm.internal.Ref;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor stores the caller's list without copying it, so changes made outside show up
     * on the next getItemCount or bind.
     */
    public ArrayList<ReminderItem> notifications;
    public Context context;
    /**
     * Stays null until the first onBindViewHolder, which replaces it with a fresh RecordStore on
     * every bind.
     */
    public RecordStore dbHelper;


    /**
     * Has no methods; the adapter only stores the instance it is given.
     */
    public interface Listener {

    }

    /**
     * Caches no child views, so onBindViewHolder calls findViewById on every bind.
     */
    public static final class HistoryViewHolder extends RecyclerView.ViewHolder {
        public HistoryViewHolder(View view) {
            super(view);
        }

    }

    public final Listener listener;

    public HistoryAdapter(Context context, ArrayList<ReminderItem> noti, Listener listener) {
        this.context = context;
        this.notifications = noti;
        this.listener = listener;

    }

    @Override
    public int getItemCount() {
        return this.notifications.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_history, viewGroup, false);
        return new HistoryViewHolder(inflate);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

        // Replaced on each bind; saveDailyRecord reads this field and has no other source for it.
        this.dbHelper = new RecordStore(context);

        // The item is wrapped in a Kotlin Ref.ObjectRef holder, which is the form in which
        // ShowMoreClickListener receives it.
        Ref.ObjectRef<ReminderItem> itemnoti = new Ref.ObjectRef<>();
        itemnoti.element = notifications.get(i);


        String time = itemnoti.element.time;
        Integer water = itemnoti.element.water;

        TextView timeText = holder.itemView.findViewById(R.id.tv_time_records_item);
        // String.valueOf turns a null time into the text "null" instead of throwing.
        timeText.setText(String.valueOf(time));

        TextView waterText = holder.itemView.findViewById(R.id.tv_water_record_item);
        // For example, water 250 gives "+250 ml". String concatenation does not unbox the Integer,
        // so a null amount prints as "+null ml".
        waterText.setText("+" + water + " ml");

        // The listener gets this adapter, the holder, the position i as it was at bind time, and
        // the wrapped item.
        holder.itemView.findViewById(R.id.more).setOnClickListener(new ShowMoreClickListener(this, holder, i, itemnoti));

    }

    // Stores today's water level and goal percentage, once by weekday (Sunday as 8) and once by day of month.
    public final void saveDailyRecord() {
        // Calendar.getInstance uses the default time zone, so both the weekday and the day of
        // month below are the device's local values.
        Calendar cal = Calendar.getInstance();
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        // Each of the seven branches repeats the same steps. They differ only in the log text and
        // in the weekday code given to WeekdayRecord: Calendar's own value for Monday to Saturday
        // (2 to 7), and 8 for Sunday instead of Calendar.SUNDAY's 1.
        if (dayOfWeek == Calendar.MONDAY) {
            Log.i("test26", "monday");

            // The same waterLevel key is read twice: once as an int to store, and once widened to
            // float so that the division below is not integer division.
            int waterLevel = PreferenceUtils.getInt(context, "context", "PREF_NAME", 0, "waterLevel", 0);
            float waterAmount = PreferenceUtils.getInt(context, "context", "PREF_NAME", 0, "waterLevel", 0);
            String goal = PreferenceUtils.getString(context, "context", "PREF_NAME", 0, "golddrink", "1900 ml");
            // All but digits is stripped before parsing, so a stored "1.900" and the unset
            // default "1900 ml" both become 1900.
            Pattern pattern = Pattern.compile("[^\\d]");
            Matcher matcher = pattern.matcher(goal);
            String goalDigits = matcher.replaceAll("");
            // Example: a waterLevel of 950 against the default goal gives 950 / 1900 = 0.5, and
            // times 100 that rounds to 50. Intake above the goal goes past 100; for example, 2850
            // gives 150.
            float sum = waterAmount / Float.parseFloat(goalDigits);
            int sum2 = (int) Math.round((double) (sum * 100.0F));

            // count comes straight from preferences and is stored unchanged in both records.
            int count = PreferenceUtils.getInt(context, "context", "PREF_NAME", 0, "count", 0);
            WeekdayRecord Record = new WeekdayRecord(2, waterLevel, sum2, count);
            dbHelper.insertWeekdayRecord(Record);

            // The two-digit day of month, such as "07", parses to 7. Daily records are therefore
            // keyed 1 to 31, and the same date in the next month gets the same key.
            SimpleDateFormat sdf = new SimpleDateFormat("dd");
            String currentDate = sdf.format(Calendar.getInstance().getTime());
            DailyRecord Record2 = new DailyRecord(Integer.parseInt(currentDate), waterLevel, sum2, count);
            dbHelper.insertDailyRecord(Record2);
        }
        // These are separate ifs rather than else-if, but dayOfWeek holds a single Calendar value
        // from 1 to 7, so exactly one branch runs per call.
        if (dayOfWeek == Calendar.TUESDAY) {
            Log.i("test26", "tue");
            int waterLevel = PreferenceUtils.getInt(context, "context", "PREF_NAME", 0, "waterLevel", 0);
            float waterAmount = PreferenceUtils.getInt(context, "context", "PREF_NAME", 0, "waterLevel", 0);
            String goal = PreferenceUtils.getString(context, "context", "PREF_NAME", 0, "golddrink", "1900 ml");
            Pattern pattern = Pattern.compile("[^\\d]");
            Matcher matcher = pattern.matcher(goal);
            String goalDigits = matcher.replaceAll("");
            float sum = waterAmount / Float.parseFloat(goalDigits);
            int sum2 = (int) Math.round((double) (sum * 100.0F));

            int count = PreferenceUtils.getInt(context, "context", "PREF_NAME", 0, "count", 0);
            // Tuesday is stored with weekday code 3.
            WeekdayRecord Record = new WeekdayRecord(3, waterLevel, sum2, count);
            dbHelper.insertWeekdayRecord(Record);

            SimpleDateFormat sdf = new SimpleDateFormat("dd");
            String currentDate = sdf.format(Calendar.getInstance().getTime());
            DailyRecord Record2 = new DailyRecord(Integer.parseInt(currentDate), waterLevel, sum2, count);
            dbHelper.insertDailyRecord(Record2);
        }

        if (dayOfWeek == Calendar.WEDNESDAY) {
            Log.i("test26", "wed");
            int waterLevel = PreferenceUtils.getInt(context, "context", "PREF_NAME", 0, "waterLevel", 0);
            float waterAmount = PreferenceUtils.getInt(context, "context", "PREF_NAME", 0, "waterLevel", 0);
            String goal = PreferenceUtils.getString(context, "context", "PREF_NAME", 0, "golddrink", "1900 ml");
            Pattern pattern = Pattern.compile("[^\\d]");
            Matcher matcher = pattern.matcher(goal);
            String goalDigits = matcher.replaceAll("");
            float sum = waterAmount / Float.parseFloat(goalDigits);
            int sum2 = (int) Math.round((double) (sum * 100.0F));

            int count = PreferenceUtils.getInt(context, "context", "PREF_NAME", 0, "count", 0);
            // Wednesday is stored with weekday code 4.
            WeekdayRecord Record = new WeekdayRecord(4, waterLevel, sum2, count);
            dbHelper.insertWeekdayRecord(Record);

            SimpleDateFormat sdf = new SimpleDateFormat("dd");
            String currentDate = sdf.format(Calendar.getInstance().getTime());
            DailyRecord Record2 = new DailyRecord(Integer.parseInt(currentDate), waterLevel, sum2, count);
            dbHelper.insertDailyRecord(Record2);

        }
        if (dayOfWeek == Calendar.THURSDAY) {
            Log.i("test26", "thur");
            int waterLevel = PreferenceUtils.getInt(context, "context", "PREF_NAME", 0, "waterLevel", 0);
            float waterAmount = PreferenceUtils.getInt(context, "context", "PREF_NAME", 0, "waterLevel", 0);
            String goal = PreferenceUtils.getString(context, "context", "PREF_NAME", 0, "golddrink", "1900 ml");
            Pattern pattern = Pattern.compile("[^\\d]");
            Matcher matcher = pattern.matcher(goal);
            String goalDigits = matcher.replaceAll("");
            float sum = waterAmount / Float.parseFloat(goalDigits);
            int sum2 = (int) Math.round((double) (sum * 100.0F));

            int count = PreferenceUtils.getInt(context, "context", "PREF_NAME", 0, "count", 0);
            // Thursday is stored with weekday code 5.
            WeekdayRecord Record = new WeekdayRecord(5, waterLevel, sum2, count);
            dbHelper.insertWeekdayRecord(Record);

            SimpleDateFormat sdf = new SimpleDateFormat("dd");
            String currentDate = sdf.format(Calendar.getInstance().getTime());
            DailyRecord Record2 = new DailyRecord(Integer.parseInt(currentDate), waterLevel, sum2, count);
            dbHelper.insertDailyRecord(Record2);

        }
        if (dayOfWeek == Calendar.FRIDAY) {
            Log.i("test26", "fri");
            int waterLevel = PreferenceUtils.getInt(context, "context", "PREF_NAME", 0, "waterLevel", 0);
            float waterAmount = PreferenceUtils.getInt(context, "context", "PREF_NAME", 0, "waterLevel", 0);
            String goal = PreferenceUtils.getString(context, "context", "PREF_NAME", 0, "golddrink", "1900 ml");
            Pattern pattern = Pattern.compile("[^\\d]");
            Matcher matcher = pattern.matcher(goal);
            String goalDigits = matcher.replaceAll("");
            float sum = waterAmount / Float.parseFloat(goalDigits);
            int sum2 = (int) Math.round((double) (sum * 100.0F));

            int count = PreferenceUtils.getInt(context, "context", "PREF_NAME", 0, "count", 0);
            // Friday is stored with weekday code 6.
            WeekdayRecord Record = new WeekdayRecord(6, waterLevel, sum2, count);
            dbHelper.insertWeekdayRecord(Record);

            SimpleDateFormat sdf = new SimpleDateFormat("dd");
            String currentDate = sdf.format(Calendar.getInstance().getTime());
            DailyRecord Record2 = new DailyRecord(Integer.parseInt(currentDate), waterLevel, sum2, count);
            dbHelper.insertDailyRecord(Record2);
        }
        if (dayOfWeek == Calendar.SATURDAY) {
            Log.i("test26", "sar");
            int waterLevel = PreferenceUtils.getInt(context, "context", "PREF_NAME", 0, "waterLevel", 0);
            float waterAmount = PreferenceUtils.getInt(context, "context", "PREF_NAME", 0, "waterLevel", 0);
            String goal = PreferenceUtils.getString(context, "context", "PREF_NAME", 0, "golddrink", "1900 ml");
            Pattern pattern = Pattern.compile("[^\\d]");
            Matcher matcher = pattern.matcher(goal);
            String goalDigits = matcher.replaceAll("");
            float sum = waterAmount / Float.parseFloat(goalDigits);
            int sum2 = (int) Math.round((double) (sum * 100.0F));

            int count = PreferenceUtils.getInt(context, "context", "PREF_NAME", 0, "count", 0);
            // Saturday is stored with weekday code 7, matching Calendar.SATURDAY.
            WeekdayRecord Record = new WeekdayRecord(7, waterLevel, sum2, count);
            dbHelper.insertWeekdayRecord(Record);

            SimpleDateFormat sdf = new SimpleDateFormat("dd");
            String currentDate = sdf.format(Calendar.getInstance().getTime());
            DailyRecord Record2 = new DailyRecord(Integer.parseInt(currentDate), waterLevel, sum2, count);
            dbHelper.insertDailyRecord(Record2);
        }
        if (dayOfWeek == Calendar.SUNDAY) {
            Log.i("test26", "sun");
            int waterLevel = PreferenceUtils.getInt(context, "context", "PREF_NAME", 0, "waterLevel", 0);
            float waterAmount = PreferenceUtils.getInt(context, "context", "PREF_NAME", 0, "waterLevel", 0);
            String goal = PreferenceUtils.getString(context, "context", "PREF_NAME", 0, "golddrink", "1900 ml");
            Pattern pattern = Pattern.compile("[^\\d]");
            Matcher matcher = pattern.matcher(goal);
            String goalDigits = matcher.replaceAll("");
            float sum = waterAmount / Float.parseFloat(goalDigits);
            int sum2 = (int) Math.round((double) (sum * 100.0F));

            int count = PreferenceUtils.getInt(context, "context", "PREF_NAME", 0, "count", 0);
            // Sunday is stored as 8, one past Saturday, so the stored codes run 2 to 8 in
            // Monday-first order instead of Calendar's Sunday-first 1 to 7.
            WeekdayRecord Record = new WeekdayRecord(8, waterLevel, sum2, count);
            dbHelper.insertWeekdayRecord(Record);

            SimpleDateFormat sdf = new SimpleDateFormat("dd");
            String currentDate = sdf.format(Calendar.getInstance().getTime());
            DailyRecord Record2 = new DailyRecord(Integer.parseInt(currentDate), waterLevel, sum2, count);
            dbHelper.insertDailyRecord(Record2);
        }
    }
}
