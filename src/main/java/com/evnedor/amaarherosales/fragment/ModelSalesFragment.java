/*
 * Shows monthly unit sales per model as a pie chart, filtered by a region spinner and a month
 * spinner. Picking an item in either spinner stores it in a field, then posts both fields to a web
 * service through one shared Volley queue. The JSON array that comes back becomes one pie entry
 * per model, and setDataMp restyles the chart and hands it those entries. The entries field is how
 * the reply handler passes data to setDataMp, and Volley delivers replies on the main thread,
 * where the chart can be touched. Tapping a slice shows its label in a tinted toast.
 */
package com.evnedor.amaarherosales.fragment;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.evnedor.amaarherosales.MainActivity;
import com.evnedor.amaarherosales.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class ModelSalesFragment extends Fragment implements OnChartValueSelectedListener {

    private static final String TAG = MainActivity.class.getName();
    private PieChart chart;
    private RequestQueue mRequestQueue;
    /**
     * Endpoint that both request builders post to; the reply is read as a JSON array of objects
     * with string fields Qty and ModelName.
     */
    private String myUrlModelSales = "http://www.sales-dashboard.example/DashBoardApps/AndroidData.asmx/GetModelSalesMonthly";

    /**
     * The last value picked in each spinner, for example "All". Each stays null until its spinner
     * first reports a selection, and getParams reads both when the request body is built.
     */
    private String selectedRegion;
    private String selectedMonth;

    Spinner spinnerRegion;
    Spinner spinnerMonth;
    /**
     * Pie entries from the latest parsed reply. setDataMp reads this field rather than taking a
     * parameter, so it draws whatever list onResponse last left here.
     */
    ArrayList<PieEntry> entries = new ArrayList<>();


    private int flag1 = 0;
    private int flag2 = 0;

    public ModelSalesFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_model_sales, container, false);
        // The fragment registers itself as the slice listener, so taps on a slice reach
        // onValueSelected.
        chart = view.findViewById(R.id.chart1);
        chart.setOnChartValueSelectedListener(this);
        chart.setTouchEnabled(true);
        spinnerRegion = view.findViewById(R.id.spinnerZone);
        spinnerMonth = view.findViewById(R.id.spinnerMonth);

        // Emptied whenever the view is built again, since the fragment instance and this field can
        // outlive an earlier view.
        entries.clear();
         // These literal strings are the exact values posted as Region and MonthName. The first
         // item, "All", is what each spinner selects at start.
         String[] regions = {"All", "Bogura", "Dhaka-1", "Dhaka-2", "Jashore", "Sylhet"};
         String[] months = {"All", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

        // Creating adapter for spinnerMonth
        ArrayAdapter<String> dataAdapterMonth = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, months);

        // attaching data adapter to spinnerMonth
        spinnerMonth.setAdapter(dataAdapterMonth);

        // Creating adapter for spinnerRegion
        ArrayAdapter<String> dataAdapterRegion = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, regions);

        // attaching data adapter to spinnerRegion
        spinnerRegion.setAdapter(dataAdapterRegion);

        // Listeners are attached after the adapters are set. A Spinner reports its first selection
        // once it is laid out, so each spinner sends one request at start-up with "All".
        initspinnerZone();

        return view;
    }


    private void initspinnerZone() {
        spinnerMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the chosen month and tints the spinner's shown item blue; that item,
                // child 0, is the TextView from simple_spinner_item. A new request follows every
                // pick and uses both fields as they stand.
                Log.v("Month:", (String) parent.getItemAtPosition(position));
                 selectedMonth = (String) parent.getItemAtPosition(position);
                ((TextView) parent.getChildAt(0)).setTextColor(Color.BLUE);

                sendAndRequestResponse();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinnerRegion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.v("item", (String) parent.getItemAtPosition(position));
                // Same as the month listener: it stores the region text, tints the shown item,
                // then requests with both filters.
                selectedRegion = (String) parent.getItemAtPosition(position);
                ((TextView) parent.getChildAt(0)).setTextColor(Color.BLUE);
                sendAndRequestResponse();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Posts the current month and region filters and rebuilds the pie from the reply. Every call
     * uses the one queue, and replies are not matched to calls, so whichever reply arrives last
     * is drawn.
     */
    private void sendAndRequestResponse() {

        // A new list, so the pie on screen keeps its own until a reply replaces it.
        entries = new ArrayList<>();

        //RequestQueue initialized once, and reused by every later request
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getActivity());
        }

        //String Request initialized
        StringRequest mStringRequest = new StringRequest(Request.Method.POST, myUrlModelSales, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Response", response);
                String qty;
                String modelName;

                // A fresh list for each reply, so entries from an earlier reply are never mixed
                // into this one.
                entries = new ArrayList<>();
                try {
                    // The body must be a bare JSON array. Anything else throws JSONException,
                    // which skips setDataMp and leaves the chart as it was.
                    JSONArray jarray = new JSONArray(response);
                    int i;
                    for (i = 0; i < jarray.length(); i++) {
                        JSONObject object = jarray.getJSONObject(i);
                        // getString throws JSONException when a key is missing, which abandons the
                        // whole reply rather than only this object.
                        qty = object.getString("Qty");
                        modelName = object.getString("ModelName");
                        try {
                            // For example {"Qty":"12","ModelName":"X"} becomes a slice of value 12
                            // labelled "X-12", and the trailing 0 is stored as the entry's data
                            // object. A Qty that is not an integer fails parseInt, and only that
                            // model is dropped.
                            entries.add(new PieEntry(
                                    Integer.parseInt(qty),
                                    modelName + "-" + qty,
                                    0));
                        } catch (Exception e) {

                            Log.e("pieError: ", e.toString());
                        }

                    }
                    // Runs once every object is read. An empty array still reaches this point and
                    // leaves a pie with no slices.
                    setDataMp();
                } catch (JSONException e) {
                    e.printStackTrace();

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP failures are only logged, so the previous pie stays on screen.
                Log.d("Error.Response", error.toString());
            }
        }
        ) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls getParams when it builds the form body, so the month and region
                // sent are the ones held at send time, not when this request object was made.
                Map<String, String> params = new HashMap<String, String>();
                // the POST parameters:
                params.put("MonthName", selectedMonth);
                params.put("Region", selectedRegion);
                return params;
            }
        };

        // Queuing returns at once; the reply arrives later through the listeners above.
        mRequestQueue.add(mStringRequest);
    }

    /**
     * Restyles the chart and swaps in a data set built from the entries field. It runs on every
     * reply, so all settings are applied again each time and the grow-in animation replays.
     */
    private void setDataMp() {

        int[] pieColorArray = {
                R.color.md_blue_100,
                R.color.md_amber_200,
                R.color.md_blue_100,
                R.color.md_amber_200,
                R.color.md_blue_100,
                R.color.md_amber_200,
                R.color.md_blue_100,
                R.color.md_amber_200
        };
        // Percent values are turned on, but slice text and values are both switched off below. The
        // slices are therefore named only by the legend, which lists each entry's label, such as
        // "X-12".
        chart.setUsePercentValues(true);
        chart.setDrawSliceText(false);
        chart.getDescription().setEnabled(false);

        chart.setExtraOffsets(5, 10, 5, 5);

        // Friction for the spin after a fling. At 0.95 the pie keeps turning for a while before it
        // stops.
        chart.setDragDecelerationFrictionCoef(0.95f);

        chart.setCenterText(generateCenterSpannableText());

        chart.setHoleColor(Color.WHITE);

        chart.setTransparentCircleColor(Color.WHITE);
        chart.setTransparentCircleAlpha(110);

        // Both radii are percentages of the pie radius, so the translucent ring shows as a band
        // from 48 to 50.
        chart.setHoleRadius(48f);
        chart.setTransparentCircleRadius(50f);

        chart.setDrawCenterText(true);

        // Start angle, in degrees, of the first slice; touch rotation can change it later.
        chart.setRotationAngle(45);
        // enable rotation of the chart by touch
        chart.setRotationEnabled(true);
        chart.setHighlightPerTapEnabled(true);

        chart.setOnChartValueSelectedListener(this);

        // Slices grow in over 1400 ms on a quadratic ease-in-out curve.
        chart.animateY(1400, Easing.EaseInOutQuad);

        // The legend sits below the pie, runs left to right and wraps, so many model labels spread
        // over several lines.
        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setXEntrySpace(25f);
        l.setYEntrySpace(10f);
        l.setYOffset(0f);
        l.setWordWrapEnabled(true);

        // entry label styling
        chart.setEntryLabelColor(Color.DKGRAY);
        chart.setEntryLabelTextSize(15f);

        int[] pieColorArray5 = {
                Color.rgb(237, 203, 140),
                Color.rgb(240, 139, 51),
                Color.rgb(189, 62, 133),
                Color.rgb(16, 140, 138),
                Color.rgb(99, 132, 68),
                Color.rgb(50, 141, 170),
                Color.rgb(215, 47, 2),
                Color.rgb(215, 91, 102),
                Color.rgb(244, 236, 112),
                Color.rgb(139, 134, 4),
                Color.rgb(57, 49, 64),
                Color.rgb(16, 140, 138)
        };

        // Twelve fixed colours plus the library's holo blue give thirteen. The data set picks
        // colours by slice index, wrapping round, so a fourteenth model reuses the first colour.
        final List<Integer> colorList = new ArrayList<Integer>();
        for (int c : pieColorArray5) {
            colorList.add(c);
        }
        colorList.add(ColorTemplate.getHoloBlue());

        // Wraps the entries list in a data set labelled "Models".
        PieDataSet dataSet = new PieDataSet(entries, "Models");
        dataSet.setDrawIcons(false);

        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(13f);

        // add a lot of colors
        dataSet.setColors(colorList);
        PieData data = new PieData(dataSet);
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        data.setDrawValues(false);
        chart.notifyDataSetChanged();
        chart.setData(data);
        chart.notifyDataSetChanged();
        chart.getContentRect().set(0, 0, chart.getWidth(), chart.getHeight());
        chart.invalidate();

        // undo all highlights
        chart.highlightValues(null);

        chart.invalidate();
    }


    /**
     * Builds the fixed two-line centre text, 28 characters long: a 10-character first line, the
     * newline at index 10, then 17 characters from index 11. The first line is enlarged 1.7 times.
     * Indices 10 to 16 get normal style and blue. Indices 11 to 27 are enlarged 1.4 times, bold
     * italic and green, so the word at 12 to 16 carries both colour spans.
     */
    private SpannableString generateCenterSpannableText() {

        SpannableString s = new SpannableString("Acme Motor\n Total Sales : 99");
        s.setSpan(new RelativeSizeSpan(1.7f), 0, 10, 0);
        s.setSpan(new StyleSpan(Typeface.NORMAL), 10, s.length() - 11, 0);
        s.setSpan(new ForegroundColorSpan(Color.BLUE), 10, s.length() - 11, 0);
        s.setSpan(new RelativeSizeSpan(1.4f), s.length() - 17, s.length(), 0);
        s.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), s.length() - 17, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(Color.rgb(8, 120, 16)), s.length() - 17, s.length(), 0);
        return s;
    }


    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // The cast holds because this listener is registered only on the pie chart, whose entries
        // are all PieEntry objects.
        PieEntry pe = (PieEntry) e;
        Log.e("LABEL", pe.getLabel());

        //show toast message
        Toast toast = Toast.makeText(getContext(), String.valueOf(pe.getLabel()), Toast.LENGTH_SHORT);
        // Recolours the default toast view. Its background is tinted with SRC_IN, which keeps the
        // shape and replaces the colour, and the message TextView, android.R.id.message, is turned
        // white.
        View view = toast.getView();
        view.getBackground().setColorFilter(Color.rgb(0, 100, 200), PorterDuff.Mode.SRC_IN);
        TextView text = view.findViewById(android.R.id.message);
        text.setTextColor(Color.WHITE);
        toast.show();
        if (e == null)
            return;
        // Logs the slice value and its index within the data set.
        Log.e("VAL SELECTED",
                "Value: " + e.getY() + ", index: " + h.getX()
                        + ", DataSet index: " + h.getDataSetIndex());

    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Same request and reply handling as sendAndRequestResponse, but both filters are posted as
     * "All" whatever the spinners hold.
     */
    private void initialRequest() {
        // A new list, so the pie on screen keeps its own until a reply replaces it.
        entries = new ArrayList<>();

        //RequestQueue initialized once, and reused by every later request
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getActivity());
        }

        //String Request initialized
        StringRequest mStringRequest = new StringRequest(Request.Method.POST, myUrlModelSales, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Response", response);
                String qty;
                String modelName;

                entries = new ArrayList<>();
                try {
                    JSONArray jarray = new JSONArray(response);
                    int i;
                    for (i = 0; i < jarray.length(); i++) {
                        JSONObject object = jarray.getJSONObject(i);
                        qty = object.getString("Qty");
                        modelName = object.getString("ModelName");
                        try {
                            entries.add(new PieEntry(
                                    Integer.parseInt(qty),
                                    modelName + "-" + qty,
                                    0));
                        } catch (Exception e) {

                            Log.e("pieError: ", e.toString());
                        }

                    }
                    setDataMp();
                } catch (JSONException e) {
                    e.printStackTrace();

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("Error.Response", error.toString());
            }
        }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // the POST parameters:
                params.put("MonthName", "All");
                params.put("Region", "All");
                return params;
            }
        };

        mRequestQueue.add(mStringRequest);
    }
}
