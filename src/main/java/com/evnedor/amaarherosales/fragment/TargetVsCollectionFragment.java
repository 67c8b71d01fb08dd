/*
 * Shows target against collection figures in three charts, each driven by its own spinner. Picking
 * a spinner item stores the choice, resets that chart's entry lists and posts a request through
 * that chart's own Volley queue. The JSON array in the reply is read row by row into target and
 * collection entries plus an axis-label array, and then a matching Create method rebuilds the
 * chart. The first zone spinner feeds a line chart over months, the month spinner feeds a grouped
 * bar chart over zones, and the second zone spinner feeds a grouped bar chart over months.
 * onCreateView must look up every view before initspinnerZone wires the spinners, because the
 * listeners and request code dereference those fields.
 */
package com.evnedor.amaarherosales.fragment;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.evnedor.amaarherosales.MainActivity;
import com.evnedor.amaarherosales.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the value-selection and gesture listener for all three charts. It also implements the
 * seek bar callbacks, which are left empty.
 */
public class TargetVsCollectionFragment extends Fragment implements OnChartGestureListener, SeekBar.OnSeekBarChangeListener, OnChartValueSelectedListener {

    private static final String TAG = MainActivity.class.getName();
    /**
     * Each chart is rebuilt from scratch by its Create method every time a response arrives.
     */
    private LineChart chartLineMonthTargetZonely;
    private BarChart chartBarZoneTargetMonthly, chartBarMonthTargetZonely;


    /**
     * Each spinner controls exactly one chart: spinnerZone1 the line chart, spinnerMonth the zone
     * bar chart and spinnerZone2 the month bar chart.
     */
    Spinner spinnerZone1, spinnerZone2, spinnerMonth;
    private TextView txtMonthTargetZonely1, txtZoneTargetMonthly, txtMonthTargetZonely2;
    /**
     * These are read inside getParams when Volley builds the request body, so they hold the value
     * set in onItemSelected just before the request was queued.
     */
    private String selectedZone1, selectedZone2, selectedMonth;

    /**
     * The line chart and the month bar chart both post to this endpoint, each with its own zone
     * value under the ZONE key.
     */
    private String myUrlMonthTarget = "http://www.dashboard.example/DashBoardApps/AndroidData.asmx/GetMonthTargetZonely";
    private String myUrlZoneTarget = "http://www.dashboard.example/DashBoardApps/AndroidData.asmx/GetZoneTargetMonthly";
    /**
     * There is one queue per chart. All requests share the fragment as their tag, so separate
     * queues keep cancelAll for one chart from cancelling another chart's pending request.
     */
    private RequestQueue mRequestQueue1, mRequestQueue2, mRequestQueue3;

    /**
     * Each pair holds target and collection entries for one chart. They are replaced with empty
     * lists on each selection and filled by appending in onResponse.
     */
    ArrayList<BarEntry> valuesBar11 = new ArrayList<>(); ArrayList<BarEntry> valuesBar12 = new ArrayList<>();
    ArrayList<BarEntry> valuesBar21 = new ArrayList<>(); ArrayList<BarEntry> valuesBar22 = new ArrayList<>();
    ArrayList<Entry>      valuesLine1 = new ArrayList<>(); ArrayList<Entry>      valuesLine2 = new ArrayList<>();

    /**
     * zoneName and monthName are filled from index 0, while monthName2 is filled from index 1 so
     * its slots match the line chart's x values.
     */
    String[] zoneName = new String[1000];
    String[] monthName = new String[1000];
    String[] monthName2 = new String[1000];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_targetvscollection, container, false);
        chartLineMonthTargetZonely = rootView.findViewById(R.id.chartLineMonthTargetZonely);
        chartBarZoneTargetMonthly = rootView.findViewById(R.id.chartBarZoneTargetMonthly);
        chartBarMonthTargetZonely = rootView.findViewById(R.id.chartBarMonthTargetZonely);

        spinnerZone1 = rootView.findViewById(R.id.spinnerZone1);
        spinnerMonth = rootView.findViewById(R.id.spinnerMonth);
        spinnerZone2 = rootView.findViewById(R.id.spinnerZone2);

        txtMonthTargetZonely1 = rootView.findViewById(R.id.txtMonthTargetZonely1);
        txtZoneTargetMonthly= rootView.findViewById(R.id.txtZoneTargetMonthly);
        txtMonthTargetZonely2 = rootView.findViewById(R.id.txtMonthTargetZonely2);



        // The same fragment instance handles taps and gestures for all three charts, so
        // onValueSelected cannot tell which chart was touched.
        chartLineMonthTargetZonely.setOnChartValueSelectedListener(this);
        chartLineMonthTargetZonely.setTouchEnabled(true);
        chartLineMonthTargetZonely.setOnChartGestureListener(this);

        chartBarZoneTargetMonthly.setOnChartValueSelectedListener(this);
        chartBarZoneTargetMonthly.setTouchEnabled(true);
        chartBarZoneTargetMonthly.setOnChartGestureListener(this);

        chartBarMonthTargetZonely.setOnChartValueSelectedListener(this);
        chartBarMonthTargetZonely.setTouchEnabled(true);
        chartBarMonthTargetZonely.setOnChartGestureListener(this);

        // This must run after the spinners are found above, since it sets their adapters and
        // listeners.
        initspinnerZone();
        return rootView;
    }

    private void initspinnerZone() {
        // The selected label string is sent unchanged as the request parameter, so these texts
        // must match what the server expects.
        String zoneItem[] = {"All","Corporate","Dhaka-1", "Dhaka-2","Barishal", "Bogura","Chattogram","Jashore", "Rangpur", "Sylhet"};
        String monthItem[] = {"All","Jan","Feb","Mar","Apr","May","Jun","Jul","Aug", "Sep","Oct", "Nov", "Dec"};


        ArrayAdapter<String> adapter1 = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, zoneItem);
        spinnerZone1.setAdapter(adapter1);
        spinnerZone1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
            {
                // Android also reports the initial selection after the adapter is set, so each
                // chart loads for the first item without any user action.
                Log.v("item", (String) adapterView.getItemAtPosition(i));
                selectedZone1 = (String) adapterView.getItemAtPosition(i);
                ((TextView) adapterView.getChildAt(0)).setTextColor(Color.BLUE);
                // Fresh lists are needed because onResponse only appends, and reusing the old
                // lists would stack the new rows after the previous zone's rows.
                valuesLine1 = new ArrayList<Entry>();
                valuesLine2 = new ArrayList<Entry>();
                SendRequestforGetMonthTargetZonelyLine();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView)
            {
            }
        });

        ArrayAdapter<String> adapter2 = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, monthItem);
        spinnerMonth.setAdapter(adapter2);
        spinnerMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
            {
                Log.v("Month:", (String) adapterView.getItemAtPosition(i));
                selectedMonth = (String) adapterView.getItemAtPosition(i);
                ((TextView) adapterView.getChildAt(0)).setTextColor(Color.BLUE);
                // The lists are reset for the same reason as in the first zone spinner, before the
                // month request appends to them.
                valuesBar11 = new ArrayList<BarEntry>();
                valuesBar12 = new ArrayList<BarEntry>();
                SendRequestforGetZoneTargetMonthlyBar();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView)
            {
            }
        });

        ArrayAdapter<String> adapter3 = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, zoneItem);
        spinnerZone2.setAdapter(adapter3);
        spinnerZone2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
            {
                Log.v("item", (String) adapterView.getItemAtPosition(i));
                selectedZone2 = (String) adapterView.getItemAtPosition(i);
                ((TextView) adapterView.getChildAt(0)).setTextColor(Color.BLUE);
                // The lists are reset before the request, so a reply for this zone starts from
                // empty lists.
                valuesBar21 = new ArrayList<BarEntry>();
                valuesBar22 = new ArrayList<BarEntry>();
                SendRequestforGetMonthTargetZonelyBar();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView)
            {
            }
        });
    }

    private void SendRequestforGetMonthTargetZonelyLine()
    {
        // The queue is created once on first use and reused for later selections.
        if (mRequestQueue1 == null) {
            mRequestQueue1 = Volley.newRequestQueue(getActivity());
        }

        StringRequest stringRequest = new StringRequest(Request.Method.POST, myUrlMonthTarget,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Volley delivers this callback on the main thread, so the lists and chart
                        // are touched on the same thread as the spinner listeners.
                        Log.d("Response", response);

                        try {
                            JSONArray jsonArray = new JSONArray(response);

                            // For example, a first row with Month "Jan", Target "500" and
                            // Collection "450" gives Entry(1, 500) and Entry(1, 450), and
                            // monthName2[1] = "Jan".
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                // A missing key makes getString throw a JSONException, which the
                                // outer catch handles. That ends the loop, and the chart is not
                                // rebuilt.
                                String monthName = jsonObject.getString("Month");
                                String target = jsonObject.getString("Target");
                                String collection = jsonObject.getString("Collection");

                                // A value that is not a plain integer, such as "12.5", makes
                                // parseInt throw. The error is logged and the loop moves on to the
                                // next row.
                                try{
                                    valuesLine1.add(new Entry(i+1, Integer.parseInt(target) ));
                                    valuesLine2.add(new Entry(i+1, Integer.parseInt(collection) ));

                                    monthName2[i+1] = monthName;
                                } catch (Exception e) {
                                    Log.e("BarError: ",e.toString());
                                }
                            }
                            // The chart is rebuilt once, after all rows have been appended.
                            CreateChartLineMonthTargetZonely();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network or server error the chart is not redrawn, so it keeps
                        // whatever data it last had.
                        Log.d("Error.Response", error.toString());
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("ZONE", selectedZone1);
                return params;
            }
        };
        // Cancelling before the new request is tagged and queued drops any earlier line-chart
        // request still pending. Only the newest selection's reply then reaches the lists.
        mRequestQueue1.cancelAll(this);
        stringRequest.setTag(this);
        mRequestQueue1.add(stringRequest);
    }

    /**
     * Wraps the current valuesLine1 and valuesLine2 in two styled data sets and replaces the line
     * chart's data with them.
     */
    private void CreateChartLineMonthTargetZonely()
    {
        ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();

        LineDataSet lineDataSet1 = new LineDataSet(valuesLine1,"Target");
        lineDataSet1.setColor(Color.rgb(0,153,204));
        lineDataSet1.setLineWidth(6.5f);
        lineDataSet1.setCircleRadius(9.0f);
        lineDataSet1.setCircleColor(Color.LTGRAY);
        LineDataSet lineDataSet2 = new LineDataSet(valuesLine2,"Collection");
        lineDataSet2.setColor(Color.rgb(8,120,16));
        lineDataSet2.setLineWidth(6.5f);
        lineDataSet2.setCircleRadius(9.0f);
        lineDataSet2.setCircleColor(Color.GREEN);

        lineDataSets.add(lineDataSet1);
        lineDataSets.add(lineDataSet2);

        LineData lineData = new LineData(lineDataSets);
        final XAxis xAxis = chartLineMonthTargetZonely.getXAxis();

        xAxis.setLabelRotationAngle(-45f);

        // IndexAxisValueFormatter looks up the label by x value, so the point at x = 1 shows
        // monthName2[1]. That is why the response loop stores names at i+1.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(monthName2));
        xAxis.setTextColor(Color.DKGRAY);
        chartLineMonthTargetZonely.setDragEnabled(true);
        // Limits the view to six x units at a time, so longer series are reached by dragging.
        chartLineMonthTargetZonely.setVisibleXRangeMaximum(6);

        chartLineMonthTargetZonely.getDescription().setEnabled(false);
        chartLineMonthTargetZonely.animateX(2000);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 keeps labels on whole x values, matching one array slot per label.
        xAxis.setGranularity(1f);
        xAxis.setCenterAxisLabels(false);
        xAxis.setGranularityEnabled(true);
        chartLineMonthTargetZonely.notifyDataSetChanged();
        // Replaces any previous LineData, so old series do not remain after a new selection.
        chartLineMonthTargetZonely.setData(lineData);
        chartLineMonthTargetZonely.invalidate();
    }

    private void SendRequestforGetZoneTargetMonthlyBar()
    {
        if (mRequestQueue3 == null) {
            mRequestQueue3 = Volley.newRequestQueue(getActivity());
        }

        StringRequest stringRequest = new StringRequest(Request.Method.POST, myUrlZoneTarget,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Response", response);

                        try {
                            JSONArray jsonArray = new JSONArray(response);

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                String zoneName = jsonObject.getString("Zone");
                                String target = jsonObject.getString("Target");
                                String collection = jsonObject.getString("Collection");

                                try{
                                    valuesBar11.add(new BarEntry(i+1, Integer.parseInt(target) ));
                                    valuesBar12.add(new BarEntry(i+1, Integer.parseInt(collection) ));
                                    TargetVsCollectionFragment.this.zoneName[i] = zoneName;
                                } catch (Exception e) {
                                    Log.e("BarError: ",e.toString());
                                }
                            }
                            CreateChartBarZoneTargetMonthly();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("Error.Response", error.toString());
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Month", selectedMonth);
                return params;
            }
        };
        mRequestQueue3.cancelAll(this);
        stringRequest.setTag(this);
        mRequestQueue3.add(stringRequest);
    }

    /**
     * Builds a grouped bar chart with target and collection bars side by side for each zone row of
     * the month reply.
     */
    private void CreateChartBarZoneTargetMonthly( ){
        BarDataSet barDataSet1 = new BarDataSet(valuesBar11, "Target");
        barDataSet1.setColor(Color.rgb(0,153,204));
        BarDataSet barDataSet2 = new BarDataSet(valuesBar12, "Collection");
        barDataSet2.setColor(Color.rgb(204,255,204));

        final BarData theData = new BarData(barDataSet1, barDataSet2);
        // Data must be set first, because getBarData below and groupBars at the end both read it.
        chartBarZoneTargetMonthly.setData(theData);

        final XAxis xAxis = chartBarZoneTargetMonthly.getXAxis();
        xAxis.setLabelRotationAngle(-45f);

        // groupBars moves the entries of row i into the group starting at x = i, overwriting the
        // i+1 given when they were made. Labels stored from index 0 therefore line up with the
        // groups.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(zoneName));
        xAxis.setTextColor(Color.BLUE);
        chartBarZoneTargetMonthly.setDragEnabled(true);
        chartBarZoneTargetMonthly.getAxisLeft().setAxisMinimum(0f);
        chartBarZoneTargetMonthly.setVisibleXRangeMaximum(7);
        chartBarZoneTargetMonthly.getXAxis().setAxisMaximum(0f);


        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setCenterAxisLabels(true);
        xAxis.setGranularityEnabled(true);

        // The bar width must be set before getGroupWidth, which reads it.
        theData.setBarWidth(0.45f);
        // The group width comes out as 0.06 + 2 × (0.45 + 0.02) = 1.0, so each group fills exactly
        // one x unit.
        final float groupSpace = 0.06f;
        final float barSpace = 0.02f; // x2 dataset


        chartBarZoneTargetMonthly.getXAxis().setAxisMinimum(0f);
        // With a group width of 1.0, the axis runs from 0 to 1.0 × 9 = 9.0.
        chartBarZoneTargetMonthly.getXAxis().setAxisMaximum(0 + chartBarZoneTargetMonthly.getBarData().getGroupWidth(groupSpace, barSpace) * 9);

        chartBarZoneTargetMonthly.getDescription().setEnabled(false);

        // With the two data sets just set, this refreshes the data's cached bounds and then the
        // chart's.
        if (chartBarZoneTargetMonthly.getData() == null || chartBarZoneTargetMonthly.getData().getDataSetCount() <= 0) {

        } else {
            chartBarZoneTargetMonthly.getData().notifyDataChanged();
            chartBarZoneTargetMonthly.notifyDataSetChanged();

        }

        chartBarZoneTargetMonthly.animateY(3000);
        chartBarZoneTargetMonthly.notifyDataSetChanged();
        // Groups start at x = 0, matching the axis minimum set above, so the first group begins at
        // the left edge.
        chartBarZoneTargetMonthly.groupBars(0,groupSpace,barSpace);
        chartBarZoneTargetMonthly.invalidate();
    }

    /**
     * Uses the same endpoint as the line chart, but keeps its own queue, lists and labels, so both
     * zone charts can load independently.
     */
    private void SendRequestforGetMonthTargetZonelyBar()
    {
        if (mRequestQueue2 == null) {
            mRequestQueue2 = Volley.newRequestQueue(getActivity());
        }

        StringRequest stringRequest = new StringRequest(Request.Method.POST, myUrlMonthTarget,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Response", response);

                        try {
                            JSONArray jsonArray = new JSONArray(response);

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                String monthName = jsonObject.getString("Month");
                                String target = jsonObject.getString("Target");
                                String collection = jsonObject.getString("Collection");

                                try{
                                    // x values start at 1 here, but groupBars later reassigns them
                                    // by row position.
                                    valuesBar21.add(new BarEntry(i+1, Integer.parseInt(target) ));
                                    valuesBar22.add(new BarEntry(i+1, Integer.parseInt(collection) ));
                                    // Labels are stored from index 0 to match the group positions
                                    // after groupBars.
                                    TargetVsCollectionFragment.this.monthName[i] = monthName;
                                } catch (Exception e) {
                                    Log.e("BarError: ",e.toString());
                                }
                            }
                            // The chart is redrawn once, after every row has been read.
                            CreateChartBarMonthTargetZonely();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("Error.Response", error.toString());
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("ZONE", selectedZone2);
                return params;
            }
        };
        // Drops any earlier month-bar request still pending on this queue before queueing the new
        // one.
        mRequestQueue2.cancelAll(this);
        stringRequest.setTag(this);
        mRequestQueue2.add(stringRequest);
    }

    /**
     * Builds the grouped bar chart of target against collection per month for the zone in
     * spinnerZone2.
     */
    private void CreateChartBarMonthTargetZonely()
    {

        BarDataSet barDataSet1 = new BarDataSet(valuesBar21, "Target");
        barDataSet1.setColor(Color.rgb(0, 100, 140));
        barDataSet1.setValueTextColor(Color.rgb(255,0,83));
        BarDataSet barDataSet2 = new BarDataSet(valuesBar22, "Collection");
        barDataSet2.setColor(Color.rgb(104, 241, 175));

        // Only the length of this array is used, to size the x axis.
        final String[] months = new String[]{"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

        final BarData theData = new BarData(barDataSet1, barDataSet2);
        // Setting the data must happen before getBarData and groupBars below, which both depend on
        // it.
        chartBarMonthTargetZonely.setData(theData);

        final XAxis xAxis = chartBarMonthTargetZonely.getXAxis();
        xAxis.setLabelRotationAngle(-45f);

        // The label for the group starting at x = i comes from monthName[i].
        xAxis.setValueFormatter(new IndexAxisValueFormatter(monthName));
        xAxis.setTextColor(Color.BLUE);
        chartBarMonthTargetZonely.setDragEnabled(true);
        chartBarMonthTargetZonely.getAxisLeft().setAxisMinimum(0f);
        chartBarMonthTargetZonely.setVisibleXRangeMaximum(6);
        chartBarMonthTargetZonely.getXAxis().setAxisMaximum(0f);


        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setCenterAxisLabels(true);
        xAxis.setGranularityEnabled(true);

        theData.setBarWidth(0.45f);
        final float groupSpace = 0.06f;
        final float barSpace = 0.02f; // x2 dataset


        chartBarMonthTargetZonely.getXAxis().setAxisMinimum(0f);
        // The group width is again 1.0, so the axis spans 0 to 1.0 × 12 = 12.0.
        chartBarMonthTargetZonely.getXAxis().setAxisMaximum(0 + chartBarMonthTargetZonely.getBarData().getGroupWidth(groupSpace, barSpace) * months.length);

        chartBarMonthTargetZonely.getDescription().setEnabled(false);

        if (chartBarMonthTargetZonely.getData() == null || chartBarMonthTargetZonely.getData().getDataSetCount() <= 0) {

        } else {
            chartBarMonthTargetZonely.getData().notifyDataChanged();
            chartBarMonthTargetZonely.notifyDataSetChanged();

        }

        chartBarMonthTargetZonely.animateY(3000);
        chartBarMonthTargetZonely.notifyDataSetChanged();
        // Bars are grouped from x = 0 using the same spacing that sized the axis above.
        chartBarMonthTargetZonely.groupBars(0,groupSpace,barSpace);
        chartBarMonthTargetZonely.invalidate();
    }

    /**
     * Shows a short toast on a long press on any of the three charts.
     */
    @Override
    public void onChartLongPressed(MotionEvent me) {
        Toast.makeText(getContext(), "Chart long pressed.", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {
        Toast.makeText(getContext(), "\"Chart Double Tapped.\"", Toast.LENGTH_SHORT).show();
    }

    /**
     * The seek bar callbacks come from SeekBar.OnSeekBarChangeListener. Nothing in this class
     * registers the fragment with a seek bar, so they do nothing.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Shows the tapped entry's y value in a blue toast. The cast to int truncates, so 1234.9 is
     * shown as "1234".
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        String value = String.valueOf((int)e.getY());
        Toast t = Toast.makeText(getContext(), value, Toast.LENGTH_SHORT);
        View view = t.getView();
        // SRC_IN keeps the toast background's shape but fills it with the given blue.
        view.getBackground().setColorFilter(Color.rgb(0,100,200), PorterDuff.Mode.SRC_IN);
        // android.R.id.message is the platform toast's text view, which is turned white to
        // contrast with the blue.
        TextView text = view.findViewById(android.R.id.message);
        text.setTextColor(Color.WHITE);
        t.show();
    }

    /**
     * The remaining gesture callbacks are required by OnChartGestureListener and are left empty,
     * so dragging and scaling use the chart's default handling.
     */
    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {

    }

    /**
     * Called when a highlight is cleared. Nothing needs undoing, because a selection only shows a
     * toast.
     */
    @Override
    public void onNothingSelected() {
    }

}
