/*
 * Builds a line chart of exercise values for each day number of a month. When the view is created,
 * onCreateView inflates the month layout and opens a new RecordStore on the fragment's context. It
 * reads one value for each day number from 1 to 31 and gives the 31 points to the chart, together
 * with axis and touch settings and the nested x-axis formatter. The chart and store fields are set
 * only in onCreateView, so they stay null until its first call.
 */
package app.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.malikparmit.dailyexercise.R;

import java.util.ArrayList;

import com.tracker.app.db.RecordStore;

public final class MonthChartFragment extends Fragment {
	/**
	 * Replaced by a fresh RecordStore every time onCreateView runs, so each new view gets its own
	 * store instance.
	 */
	public RecordStore database;
	public LineChart lineChart;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_chart_month, container, false);

		View chartView = view.findViewById(R.id.lineCharMonth);

		// The cast throws ClassCastException if the view under this id in the layout is not a
		// LineChart.
		this.lineChart = (LineChart) chartView;
		Context context = getContext();
		// getContext() is null when the fragment is not attached, and the method then throws
		// NullPointerException before any chart setup, so it can only complete while the fragment
		// is attached.
		RecordStore recordStore = context != null ? new RecordStore(context) : null;
		if (recordStore == null) {
			throw new NullPointerException();
		}
		this.database = recordStore;

		// The chart pans by dragging but cannot zoom, because both pinch and scale are off. It has
		// no description text, and the right axis is hidden so values are read from the left axis
		// only.
		Description description = this.lineChart.getDescription();
		description.setEnabled(false);
		this.lineChart.setPinchZoom(false);
		this.lineChart.setDrawGridBackground(false);
		this.lineChart.setDragEnabled(true);
		this.lineChart.setScaleEnabled(false);
		this.lineChart.getAxisRight().setEnabled(false);

		// One entry per day of the month, x starting at 0
		ArrayList<Entry> entries = new ArrayList<>();
		// Each value comes from getExerciseOfDay with the 1-based day number. A null value aborts
		// view creation with NullPointerException, so the store must return a non-null value for
		// every day from 1 to 31, even for days a shorter month lacks.
		Float day1 = this.database.getExerciseOfDay(1).value;
		if (day1 == null) {
			throw new NullPointerException();
		}
		// x is the day number minus one, so day 1 sits at x 0 and consecutive days are one unit
		// apart.
		entries.add(new Entry(0.0f, day1.floatValue()));
		Float day2 = this.database.getExerciseOfDay(2).value;
		if (day2 == null) {
			throw new NullPointerException();
		}
		entries.add(new Entry(1.0f, day2.floatValue()));
		Float day3 = this.database.getExerciseOfDay(3).value;
		if (day3 == null) {
			throw new NullPointerException();
		}
		entries.add(new Entry(2.0f, day3.floatValue()));
		Float day4 = this.database.getExerciseOfDay(4).value;
		if (day4 == null) {
			throw new NullPointerException();
		}
		entries.add(new Entry(3.0f, day4.floatValue()));
		Float day5 = this.database.getExerciseOfDay(5).value;
		if (day5 == null) {
			throw new NullPointerException();
		}
		entries.add(new Entry(4.0f, day5.floatValue()));
		Float day6 = this.database.getExerciseOfDay(6).value;
		if (day6 == null) {
			throw new NullPointerException();
		}
		entries.add(new Entry(5.0f, day6.floatValue()));
		Float day7 = this.database.getExerciseOfDay(7).value;
		if (day7 == null) {
			throw new NullPointerException();
		}
		entries.add(new Entry(6.0f, day7.floatValue()));
		Float day8 = this.database.getExerciseOfDay(8).value;
		if (day8 == null) {
			throw new NullPointerException();
		}
		entries.add(new Entry(7.0f, day8.floatValue()));
		Float day9 = this.database.getExerciseOfDay(9).value;
		if (day9 == null) {
			throw new NullPointerException();
		}
		entries.add(new Entry(8.0f, day9.floatValue()));
		Float day10 = this.database.getExerciseOfDay(10).value;
		if (day10 == null) {
			throw new NullPointerException();
		}
		entries.add(new Entry(9.0f, day10.floatValue()));
		Float day11 = this.database.getExerciseOfDay(11).value;
		if (day11 == null) {
			throw new NullPointerException();
		}
		entries.add(new Entry(10.0f, day11.floatValue()));
		Float day12 = this.database.getExerciseOfDay(12).value;
		if (day12 == null) {
			throw new NullPointerException();
		}
		entries.add(new Entry(11.0f, day12.floatValue()));
		Float day13 = this.database.getExerciseOfDay(13).value;
		if (day13 == null) {
			throw new NullPointerException();
		}
		entries.add(new Entry(12.0f, day13.floatValue()));
		Float day14 = this.database.getExerciseOfDay(14).value;
		if (day14 == null) {
			throw new NullPointerException();
		}
		entries.add(new Entry(13.0f, day14.floatValue()));
		Float day15 = this.database.getExerciseOfDay(15).value;
		if (day15 == null) {
			throw new NullPointerException();
		}
		// Day 15 follows the same pattern and lands at x 14.
		entries.add(new Entry(14.0f, day15.floatValue()));
		Float day16 = this.database.getExerciseOfDay(16).value;
		if (day16 == null) {
			throw new NullPointerException();
		}
		entries.add(new Entry(15.0f, day16.floatValue()));
		Float day17 = this.database.getExerciseOfDay(17).value;
		if (day17 == null) {
			throw new NullPointerException();
		}
		entries.add(new Entry(16.0f, day17.floatValue()));
		Float day18 = this.database.getExerciseOfDay(18).value;
		if (day18 == null) {
			throw new NullPointerException();
		}
		entries.add(new Entry(17.0f, day18.floatValue()));
		Float day19 = this.database.getExerciseOfDay(19).value;
		if (day19 == null) {
			throw new NullPointerException();
		}
		entries.add(new Entry(18.0f, day19.floatValue()));
		Float day20 = this.database.getExerciseOfDay(20).value;
		if (day20 == null) {
			throw new NullPointerException();
		}
		entries.add(new Entry(19.0f, day20.floatValue()));
		Float day21 = this.database.getExerciseOfDay(21).value;
		if (day21 == null) {
			throw new NullPointerException();
		}
		entries.add(new Entry(20.0f, day21.floatValue()));
		Float day22 = this.database.getExerciseOfDay(22).value;
		if (day22 == null) {
			throw new NullPointerException();
		}
		entries.add(new Entry(21.0f, day22.floatValue()));
		Float day23 = this.database.getExerciseOfDay(23).value;
		if (day23 == null) {
			throw new NullPointerException();
		}
		entries.add(new Entry(22.0f, day23.floatValue()));
		Float day24 = this.database.getExerciseOfDay(24).value;
		if (day24 == null) {
			throw new NullPointerException();
		}
		entries.add(new Entry(23.0f, day24.floatValue()));
		Float day25 = this.database.getExerciseOfDay(25).value;
		if (day25 == null) {
			throw new NullPointerException();
		}
		entries.add(new Entry(24.0f, day25.floatValue()));
		Float day26 = this.database.getExerciseOfDay(26).value;
		if (day26 == null) {
			throw new NullPointerException();
		}
		entries.add(new Entry(25.0f, day26.floatValue()));
		Float day27 = this.database.getExerciseOfDay(27).value;
		if (day27 == null) {
			throw new NullPointerException();
		}
		entries.add(new Entry(26.0f, day27.floatValue()));
		Float day28 = this.database.getExerciseOfDay(28).value;
		if (day28 == null) {
			throw new NullPointerException();
		}
		entries.add(new Entry(27.0f, day28.floatValue()));
		Float day29 = this.database.getExerciseOfDay(29).value;
		if (day29 == null) {
			throw new NullPointerException();
		}
		entries.add(new Entry(28.0f, day29.floatValue()));
		Float day30 = this.database.getExerciseOfDay(30).value;
		if (day30 == null) {
			throw new NullPointerException();
		}
		entries.add(new Entry(29.0f, day30.floatValue()));
		Float day31 = this.database.getExerciseOfDay(31).value;
		if (day31 == null) {
			throw new NullPointerException();
		}
		// Day 31 at x 30 is the last point, so the chart always gets exactly 31 entries whatever
		// the length of the current month.
		entries.add(new Entry(30.0f, day31.floatValue()));

		// With highlighting off, touching the line marks no point.
		LineDataSet dataSet = new LineDataSet(entries, "Month");
		dataSet.setHighlightEnabled(false);
		// The array holds 31 strings, one for each x index from 0 to 30. Only indices 0, 7, 14, 21
		// and 28 are non-empty, holding days 1, 8, 15, 22 and 29.
		String[] labels = {"1", "", "", "", "", "", "", "8", "", "", "", "", "", "", "15", "", "", "", "", "", "", "22", "", "", "", "", "", "", "29", "", ""};
		// Alpha uses the 0 to 255 scale, so 110 is a little under half opacity.
		dataSet.setFillAlpha(110);
		ArrayList<ILineDataSet> dataSets = new ArrayList<>();
		dataSets.add(dataSet);
		LineData lineData = new LineData(dataSets);
		this.lineChart.setData(lineData);
		this.lineChart.getXAxis().setDrawGridLines(false);
		this.lineChart.getAxisLeft().setDrawGridLines(true);
		this.lineChart.getAxisRight().setDrawGridLines(true);
		// Data must be set before this call, because getData returns that same LineData and the
		// next line turns off the value text drawn beside each point.
		LineData data = this.lineChart.getData();
		data.setDrawValues(false);
		XAxis xAxis = this.lineChart.getXAxis();
		// The formatter is built with this fragment and the label array. The x axis sits below the
		// plot and requests 31 labels, the same as the number of entries.
		xAxis.setValueFormatter(new MonthAxisFormatter(this, labels));
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setLabelCount(31);
		return view;
	}
	
	/**
	 * Only delegates to the Fragment implementation.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
	
	// Takes the label array but keeps the base formatter's behaviour
	public final class MonthAxisFormatter extends ValueFormatter {
		public MonthAxisFormatter(MonthChartFragment fragment, String[] values) {
		}
	}
}
