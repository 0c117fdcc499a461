/*
 * A history row's More button opens a dialog whose Close button dismisses it and whose Delete
 * button drops that row's drink. Delete removes the entry at the position captured when the row
 * was bound, takes its amount and one drink off the totals kept in preferences, then rebinds all
 * rows and has the adapter save the day's records again.
 */
package app.history;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.malikparmit.dailyexercise.R;
import com.tracker.app.model.ReminderItem;

import kotlin.jvm.internal.Ref;

/**
 * A row's More button: a dialog to delete that drink or close.
 */
public final class ShowMoreClickListener implements View.OnClickListener {
    public final HistoryAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final int position;
    /**
     * Ref box holding the row's item; it is read only when Delete is clicked, so it gives whatever
     * element holds at that moment.
     */
    public final Ref.ObjectRef<ReminderItem> item;

    public ShowMoreClickListener(HistoryAdapter adapter, RecyclerView.ViewHolder holder, int position, Ref.ObjectRef<ReminderItem> item) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        View dialogView = LayoutInflater.from(adapter.context).inflate(R.layout.dialog_more, null);
        final AlertDialog dialog = new AlertDialog.Builder(adapter.context).setView(dialogView).show();
        dialogView.findViewById(R.id.btn_close_history).setOnClickListener(new MoreClickListener(dialog));
        dialogView.findViewById(R.id.btn_delete_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the drink off today's total, rebinds every row (positions are captured
                // at bind) and saves today's records again
                adapter.notifications.remove(position);
                SharedPreferences prefs = adapter.context.getSharedPreferences("PREF_NAME", 0);
                // Worked example: drinks of 100 and 400 ml leave waterLevel 500 and count 2, and
                // deleting the 400 ml row leaves 100 and 1. apply updates the in-memory values at
                // once, so they are already reduced when saveDailyRecord runs.
                prefs.edit()
                        .putInt("waterLevel", prefs.getInt("waterLevel", 0) - item.element.water)
                        .putInt("count", prefs.getInt("count", 0) - 1)
                        .apply();
                adapter.notifyDataSetChanged();
                adapter.saveDailyRecord();
                dialog.dismiss();
            }
        });
    }
}
