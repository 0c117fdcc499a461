/*
 * Builds a line chart of exercise values for each month number of a year, with the same setup as
 * the month chart. onCreateView inflates the year layout and opens a new RecordStore on the
 * fragment's context. It reads one value for each month number from 1 to 12 and gives the 12
 * points to the chart, along with axis and touch settings and the nested x-axis formatter. Both
 * public fields are assigned only in onCreateView.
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

public final class YearChartFragment extends Fragment {
	public LineChart lineChart;
	
	/**
	 * A new RecordStore is created every time the view is created.
	 */
	public RecordStore database;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_chart_year, container, false);

		View chartView = view.findViewById(R.id.lineCharYear);

		this.lineChart = (LineChart) chartView;
		Context context = getContext();
		// Without an attached context, getContext() is null and the method throws
		// NullPointerException before the chart is touched.
		RecordStore recordStore = context != null ? new RecordStore(context) : null;
		if (recordStore == null) {
			throw new NullPointerException();
		}
		this.database = recordStore;

		// Dragging stays on, while pinch and scale zoom are off. Unlike the month chart, the right
		// axis is hidden only after the data is set.
		Description description = this.lineChart.getDescription();
		description.setEnabled(false);
		this.lineChart.setPinchZoom(false);
		this.lineChart.setDrawGridBackground(false);
		this.lineChart.setDragEnabled(true);
		this.lineChart.setScaleEnabled(false);

		// One entry per month of the year, x starting at 0
		ArrayList<Entry> entries = new ArrayList<>();
		// Each value comes from getExerciseOfMonth with the 1-based month number. A null value
		// throws NullPointerException, so all 12 months need non-null values for the view to be
		// built.
		Float month1 = this.database.getExerciseOfMonth(1).value;
		if (month1 == null) {
			throw new NullPointerException();
		}
		// x is the month number minus one, so month 1 sits at x 0 and month 12 at x 11.
		entries.add(new Entry(0.0f, month1.floatValue()));
		Float month2 = this.database.getExerciseOfMonth(2).value;
		if (month2 == null) {
			throw new NullPointerException();
		}
		entries.add(new Entry(1.0f, month2.floatValue()));
		Float month3 = this.database.getExerciseOfMonth(3).value;
		if (month3 == null) {
			throw new NullPointerException();
		}
		entries.add(new Entry(2.0f, month3.floatValue()));
		Float month4 = this.database.getExerciseOfMonth(4).value;
		if (month4 == null) {
			throw new NullPointerException();
		}
		entries.add(new Entry(3.0f, month4.floatValue()));
		Float month5 = this.database.getExerciseOfMonth(5).value;
		if (month5 == null) {
			throw new NullPointerException();
		}
		entries.add(new Entry(4.0f, month5.floatValue()));
		Float month6 = this.database.getExerciseOfMonth(6).value;
		if (month6 == null) {
			throw new NullPointerException();
		}
		entries.add(new Entry(5.0f, month6.floatValue()));
		Float month7 = this.database.getExerciseOfMonth(7).value;
		if (month7 == null) {
			throw new NullPointerException();
		}
		entries.add(new Entry(6.0f, month7.floatValue()));
		Float month8 = this.database.getExerciseOfMonth(8).value;
		if (month8 == null) {
			throw new NullPointerException();
		}
		entries.add(new Entry(7.0f, month8.floatValue()));
		Float month9 = this.database.getExerciseOfMonth(9).value;
		if (month9 == null) {
			throw new NullPointerException();
		}
		entries.add(new Entry(8.0f, month9.floatValue()));
		Float month10 = this.database.getExerciseOfMonth(10).value;
		if (month10 == null) {
			throw new NullPointerException();
		}
		entries.add(new Entry(9.0f, month10.floatValue()));
		Float month11 = this.database.getExerciseOfMonth(11).value;
		if (month11 == null) {
			throw new NullPointerException();
		}
		entries.add(new Entry(10.0f, month11.floatValue()));
		Float month12 = this.database.getExerciseOfMonth(12).value;
		if (month12 == null) {
			throw new NullPointerException();
		}
		entries.add(new Entry(11.0f, month12.floatValue()));

		LineDataSet dataSet = new LineDataSet(entries, "Year");
		dataSet.setHighlightEnabled(false);
		// There is one label for each x index from 0 to 11, each holding the month number as text.
		// For example, index 0 holds "1" and index 11 holds "12".
		String[] labels = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};
		dataSet.setFillAlpha(110);
		ArrayList<ILineDataSet> dataSets = new ArrayList<>();
		dataSets.add(dataSet);
		LineData lineData = new LineData(dataSets);
		this.lineChart.setData(lineData);
		this.lineChart.getXAxis().setDrawGridLines(false);
		this.lineChart.getAxisLeft().setDrawGridLines(true);
		this.lineChart.getAxisRight().setDrawGridLines(true);
		// Hiding the right axis after the data is loaded still leaves a chart read from the left
		// axis only, as in the month view.
		this.lineChart.getAxisRight().setEnabled(false);
		LineData data = this.lineChart.getData();
		data.setDrawValues(false);
		XAxis xAxis = this.lineChart.getXAxis();
		// The x axis sits below the plot with a requested label count of 11, while there are 12
		// entries.
		xAxis.setValueFormatter(new YearAxisFormatter(this, labels));
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setLabelCount(11);
		return view;
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
	
	// Takes the label array but keeps the base formatter's behaviour
	public final class YearAxisFormatter extends ValueFormatter {
		public YearAxisFormatter(YearChartFragment fragment, String[] values) {
		}
	}
}
