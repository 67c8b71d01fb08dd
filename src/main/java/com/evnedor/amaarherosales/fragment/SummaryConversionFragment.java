/*
 * Shows a zone-filtered sales funnel of seven counts and four percentage ratios, all fetched from
 * a web service. onCreateView inflates the layout, binds the views and then builds the zone
 * spinner. Each spinner selection stores the zone and posts it through a Volley queue. The JSON
 * reply fills the quantity fields and count views by PID, and the ratios computed from those
 * fields then go to four progress bars and their labels.
 */
package com.evnedor.amaarherosales.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.evnedor.amaarherosales.MainActivity;
import com.evnedor.amaarherosales.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SummaryConversionFragment extends Fragment {

    private static final String TAG = MainActivity.class.getName();
    private RequestQueue mRequestQueue1;
    private RequestQueue mRequestQueue2;
    /**
     * Endpoint that receives a form POST with a single ZONE parameter and answers with a JSON
     * array of PID/Qty objects.
     */
    private String myUrl = "http://www.sales-dashboard.example/DashBoardApps/AndroidData.asmx/GetAllConversionSummary";
    Spinner spinner;
    TextView txtTitle, txtProgressNoOfEquiries, txtProgressApplicationSold, txtProgressNoOfAssessment,
            txtProgressLoanRejected, txtProgressLoanApproved, txtProgressBikeDispatched, txtProgressBikePending;

    /**
     * Last zone picked in the spinner; getParams reads it, so it must be set before
     * sendAndRequestResponse runs.
     */
    private String zone;
    /**
     * Latest count per PID, kept on the fragment: a PID missing from a reply keeps the value from
     * the previous zone and still feeds the ratios.
     */
    public double EquiriesQty;
    public double ApplicationQty;
    public double AssessmentQty;
    public double RejectedQty;
    public double ApprovedQty;
    public double DispatchedQty;
    public double PendingQty;

    ProgressBar progressBarConversionApplicationSold, progressBarConversionAssessment, progressBarLoanRejected,
            progressBarLoanApproved;
    /**
     * Rounded percentages: application and assessment are relative to enquiries, rejected and
     * approved relative to assessments.
     */
    public long ConversionApplication;
    public long ConversionAssessment;
    public long ConversionRejected;
    public long ConversionApproved;

    TextView txtProgressConversionApplicationSold, txtProgressConversionAssessment, txtProgressRatioLoanRejected,
            txtProgressRatioLoanApproved;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_summary_conversion, container, false);

        spinner = v.findViewById(R.id.spinnerZone);

        txtTitle = v.findViewById(R.id.txttitle);
        txtProgressNoOfEquiries = v.findViewById(R.id.txtProgressNoOfEquiries);
        txtProgressApplicationSold = v.findViewById(R.id.txtProgressApplicationSold);
        txtProgressNoOfAssessment = v.findViewById(R.id.txtProgressNoOfAssessment);
        txtProgressLoanRejected = v.findViewById(R.id.txtProgressLoanRejected);
        txtProgressLoanApproved = v.findViewById(R.id.txtProgressLoanApproved);
        txtProgressBikeDispatched = v.findViewById(R.id.txtProgressBikeDispatched);
        txtProgressBikePending = v.findViewById(R.id.txtProgressBikePending);

        progressBarConversionApplicationSold = v
                .findViewById(R.id.progressBarConversionApplicationSold);
        progressBarConversionAssessment = v
                .findViewById(R.id.progressBarConversionAssessment);
        progressBarLoanRejected = v
                .findViewById(R.id.progressBarLoanRejected);
        progressBarLoanApproved = v
                .findViewById(R.id.progressBarLoanApproved);
        txtProgressConversionApplicationSold = v.findViewById(R.id.txtProgressConversionApplicationSold);
        txtProgressConversionAssessment = v.findViewById(R.id.txtProgressConversionAssessment);
        txtProgressRatioLoanRejected = v.findViewById(R.id.txtProgressRatioLoanRejected);
        txtProgressRatioLoanApproved = v.findViewById(R.id.txtProgressRatioLoanApproved);



        // Must run after the spinner is bound above, since it installs the adapter and listener on
        // that view.
        initspinnerZone();

        return v;
    }

    private void initspinnerZone() {
        // The Spinner reports its initial selection to the listener, so the screen first loads for
        // "All" without any user action.
        String[] items = new String[]{"All", "Barishal", "Bogra", "Chattogram", "Dhaka-1", "Dhaka-2", "Jashore", "Sylhet"};
        ArrayAdapter<String> areaAdapter = new ArrayAdapter<String>
                (getActivity(), android.R.layout.simple_spinner_item, items);
        spinner.setAdapter(areaAdapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedItemView, int position, long id) {
                Log.v("item", (String) parent.getItemAtPosition(position));
                // Captured before the request is built, since getParams sends this exact text as
                // ZONE.
                zone = (String) parent.getItemAtPosition(position);
                ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
                // Each selection sends a fresh request, cancelling one still on its way, and the
                // reply overwrites what is on screen.
                sendAndRequestResponse();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void sendAndRequestResponse() {
        //RequestQueue initialized once, and reused by every later request
        if (mRequestQueue1 == null) {
            mRequestQueue1 = Volley.newRequestQueue(getActivity());
        }
        //String Request initialized
        StringRequest mStringRequest1 = new StringRequest(Request.Method.POST, myUrl, new Response.Listener<String>() {


            public void onResponse(String response) {
                Log.d("Response", response);

                try {
                    // The reply must be a top-level JSON array; anything else throws JSONException
                    // and nothing on screen changes.
                    JSONArray array = new JSONArray(response);
                    for(int i=0; i<array.length();i++){
                        JSONObject object = array.getJSONObject(i);
                        // getString also turns numeric JSON values into text, so Qty may arrive as
                        // a number or a string. A missing PID or Qty key throws, which stops the
                        // loop and leaves later entries unapplied.
                        String pid = object.getString("PID");
                        String Qty = object.getString("Qty");
                        Double val = Double.parseDouble("52.23");//create double
                        System.out.println(val);

                        // PIDs map one-to-one onto count views and fields: 1 enquiries, 2
                        // applications sold, 3 assessments, 4 rejected, 5 approved, 6 dispatched,
                        // 7 pending; any other PID is ignored.
                        if(pid.equals("1")) {
                            txtProgressNoOfEquiries.setText(Qty);
                            EquiriesQty = Double.parseDouble(Qty);

                        }

                        if(pid.equals("2")) {
                            txtProgressApplicationSold.setText(Qty);
                            ApplicationQty = Double.parseDouble(Qty);
                        }

                        if(pid.equals("3")) {
                            txtProgressNoOfAssessment.setText(Qty);
                            AssessmentQty = Double.parseDouble(Qty);
                        }

                        if(pid.equals("4")) {
                            txtProgressLoanRejected.setText(Qty);
                            RejectedQty = Double.parseDouble(Qty);
                        }

                        if(pid.equals("5")) {
                            txtProgressLoanApproved.setText(Qty);
                            ApprovedQty = Double.parseDouble(Qty);
                        }

                        if(pid.equals("6")) {
                            txtProgressBikeDispatched.setText(Qty);
                            DispatchedQty = Double.parseDouble(Qty);
                        }

                        if(pid.equals("7")) {
                            txtProgressBikePending.setText(Qty);
                            PendingQty = Double.parseDouble(Qty);
                        }

                    }

                    // Example: 200 enquiries and 50 applications give 50/200*100 = 25. With 40
                    // assessments, 10 rejected gives 25 and 30 approved gives 75. A zero divisor
                    // gives NaN for 0/0, which rounds to 0, or Infinity for a positive count,
                    // which rounds to Long.MAX_VALUE.
                    ConversionApplication = Math.round((ApplicationQty/EquiriesQty)*100);
                    ConversionAssessment = Math.round((AssessmentQty/EquiriesQty)*100);
                    ConversionRejected = Math.round((RejectedQty/AssessmentQty)*100);
                    ConversionApproved = Math.round((ApprovedQty/AssessmentQty)*100);

                    // The int casts narrow the rounded longs, and ProgressBar clamps to its range,
                    // so a ratio over the maximum shows a full bar. Long.MAX_VALUE becomes -1
                    // after the cast and shows as an empty bar.
                    progressBarConversionApplicationSold.setProgress((int) ConversionApplication);
                    progressBarConversionAssessment.setProgress((int) ConversionAssessment);
                    progressBarLoanRejected.setProgress((int) ConversionRejected);
                    progressBarLoanApproved.setProgress((int) ConversionApproved);

                    // The labels use the unclamped long, so they can read above 100% while the bar
                    // is full.
                    txtProgressConversionApplicationSold.setText(ConversionApplication + "%");
                    txtProgressConversionAssessment.setText(ConversionAssessment + "%");
                    txtProgressRatioLoanRejected.setText(ConversionRejected + "%");
                    txtProgressRatioLoanApproved.setText(ConversionApproved + "%");


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {

            // Network or server failures are only logged; the views keep whatever the previous
            // reply set.
            public void onErrorResponse(VolleyError error) {
                Log.d("Error.Response", error.toString());
            }

        }
        ) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();

                //Adding parameters
                params.put("ZONE", zone);


                //returning parameters
                return params;
            }
        }

                ;

        // Cancelling before tagging and adding the new request drops any earlier request still
        // pending under this fragment's tag without touching the new one; `this` here is the
        // fragment, not the request.
        mRequestQueue1.cancelAll(this);
        mStringRequest1.setTag(this);
        mRequestQueue1.add(mStringRequest1);

    }
}
