/*
 * Shows a scrollable grid of fixed monthly sales-funnel figures, from enquiries through bikes
 * sold, with a frozen header row and a frozen first column. The adapter's constructor builds every
 * row once into a single unnamed PGroup. The TableFixHeaders view then asks the adapter for sizes
 * and cells, using row -1 for the header row and column -1 for the first column. getItemViewType
 * sorts each cell into one of five kinds, and getView hands it to the matching builder. Those
 * builders find their text through getRow, which turns a table row into an index in the group's
 * list.
 */
package com.evnedor.amaarherosales.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.inqbarna.tablefixheaders.TableFixHeaders;
import com.inqbarna.tablefixheaders.adapters.BaseTableAdapter;
import com.evnedor.amaarherosales.MainActivity;
import com.evnedor.amaarherosales.R;

import java.util.ArrayList;
import java.util.List;

public class ParticularsFragment extends Fragment {


    private static final String TAG = MainActivity.class.getName();
    private RequestQueue mRequestQueue;
    private String myUrl = "http://www.sales-dashboard.example/DashBoardApps/AndroidData.asmx/GetSalesSummaryData";


    public ParticularsFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.table, container, false);
        TableFixHeaders tableFixHeaders = view.findViewById(R.id.table);
        // The adapter uses its Context only to read the display density, which turns dp sizes into
        // pixels.
        tableFixHeaders.setAdapter(new ParticularsAdapter(getContext()));

        return view;
    }


    /**
     * One table line of ten cells. Index 0 is the frozen first-column text, 1 the type, and 2 to 9
     * the eight month figures, in the same order as headers.
     */
    private class PRows {
        private final String[] data;

        private PRows(String particulars, String type, String Jan, String Feb, String Mar, String Apr, String May,
                      String Jun, String Jul, String Aug) {
            this.data = new String[]{particulars, type, Jan, Feb, Mar, Apr, May, Jun, Jul, Aug};
        }
    }

    /**
     * A named run of rows. The grid shows one group row ahead of the group's own rows, which is
     * why the row arithmetic below adds 1 to each size.
     */
    private class PGroup {
        private final String name;

        private final List<PRows> list;

        PGroup(String name) {
            this.name = name;
            list = new ArrayList<PRows>();
        }

        public int size() {
            return list.size();
        }

        public PRows get(int index) {
            return list.get(index);
        }
    }

    public class ParticularsAdapter extends BaseTableAdapter {

        /**
         * headers[0] titles the frozen first column and headers[1] to headers[9] the nine
         * scrolling columns, so column c reads headers[c + 1].
         */
        private final String[] headers;
        /**
         * Widths in dp, also indexed by column + 1: 170 for the first column, 100 for Type and 70
         * for each month.
         */
        private final int[] widths;
        /**
         * Pixels per dp, taken once here and used by getWidth and getHeight.
         */
        private final float density;
        /**
         * Holds one group here; isFamily, getFamily and getRow all walk this array in order.
         */
        private final PGroup[] pgroups;

        public ParticularsAdapter(Context context) {
            headers = new String[]{"Particulars", "Type", "Jan'19", "Feb'19", "Mar'19", "Apr'19", "May'19", "Jun'19", "Jul'19", "Aug'19"};
            widths = new int[]{170, 100, 70, 70, 70, 70, 70, 70, 70, 70, 70, 70, 70, 70};

            this.density = context.getResources().getDisplayMetrics().density;
            // A single group with an empty name, so its group row shows no text and appears as a
            // thin 5 dp strip above the data.
            this.pgroups = new PGroup[]{
                    new PGroup(""),
            };
            // Every row below goes into this one group, and the table shows rows in the order they
            // are added.
            PGroup family = pgroups[0];

            // Each stage has a Dealer row, a Nodes row and a Total row holding their sum; for
            // example 554 + 143 = 697 enquiries in the first month.
            family.list.add(new PRows(
                    "No. of Enquiries(E0)",
                    "Dealer",
                    "554",
                    "567",
                    "132",
                    "1032",
                    "887",
                    "478",
                    "705",
                    "302"
            ));

            family.list.add(new PRows(
                    "No. of Enquiries(E0)",
                    "Nodes",
                    "143",
                    "101",
                    "42",
                    "441",
                    "460",
                    "339",
                    "533",
                    "206"
            ));
            family.list.add(new PRows(
                    "",
                    "Total",
                    "697",
                    "668",
                    "174",
                    "1473",
                    "1347",
                    "817",
                    "1238",
                    "508"
            ));


            // Applications follow the same three-row pattern: 364 + 70 = 434 in the first month.
            family.list.add(new PRows(
                    "No. of Applications(E1)",
                    "Dealer",
                    "364",
                    "397",
                    "98",
                    "816",
                    "660",
                    "342",
                    "483",
                    "216"
            ));

            family.list.add(new PRows(
                    "No. of Applications(E1)",
                    "Nodes",
                    "70",
                    "134",
                    "37",
                    "365",
                    "306",
                    "195",
                    "226",
                    "116"
            ));
            family.list.add(new PRows(
                    "",
                    "Total",
                    "434",
                    "531",
                    "135",
                    "1181",
                    "966",
                    "537",
                    "709",
                    "332"
            ));

            family.list.add(new PRows(
                    "No Of Assessments (E2)",
                    "Dealer",
                    "139",
                    "269",
                    "35",
                    "742",
                    "796",
                    "483",
                    "469",
                    "251"
            ));
            family.list.add(new PRows(
                    "No Of Assessments (E2)",
                    "Nodes",
                    "48",
                    "59",
                    "9",
                    "303",
                    "343",
                    "224",
                    "242",
                    "113"
            ));
            family.list.add(new PRows(
                    "",
                    "Total",
                    "187",
                    "328",
                    "44",
                    "1045",
                    "1139",
                    "707",
                    "711",
                    "364"
            ));

            family.list.add(new PRows(
                    "No Of Approvals (E3)",
                    "Dealer",
                    "80",
                    "113",
                    "40",
                    "312",
                    "323",
                    "175",
                    "218",
                    "130"
            ));
            family.list.add(new PRows(
                    "No Of Approvals (E3)",
                    "Nodes",
                    "27",
                    "34",
                    "11",
                    "164",
                    "225",
                    "120",
                    "122",
                    "86"
            ));
            family.list.add(new PRows(
                    "",
                    "Total",
                    "107",
                    "147",
                    "51",
                    "476",
                    "548",
                    "295",
                    "340",
                    "216"
            ));


            // The last stage sums the same way: 42 + 14 = 56 bikes in the first month.
            family.list.add(new PRows(
                    "Nos of Bikes Sold (E4)",
                    "Dealer",
                    "42",
                    "122",
                    "102",
                    "170",
                    "293",
                    "184",
                    "142",
                    "135"
            ));
            family.list.add(new PRows(
                    "Nos of Bikes Sold (E4)",
                    "Nodes",
                    "14",
                    "36",
                    "39",
                    "97",
                    "189",
                    "125",
                    "71",
                    "98"
            ));
            family.list.add(new PRows(
                    "",
                    "Total",
                    "56",
                    "158",
                    "141",
                    "267",
                    "482",
                    "309",
                    "213",
                    "233"
            ));

            // A heading row; only the first-column text is set and every other cell is empty.
            family.list.add(new PRows(
                    "Conversion Rates - Dealers",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    ""
            ));

            // Percent rows leave Type empty. The first dealer value matches applications over
            // enquiries: 364 / 554 ≈ 0.657, shown as 66%.
            family.list.add(new PRows(
                    "E0 to E1 %",
                    "",
                    "66%",
                    "70%",
                    "74%",
                    "79%",
                    "74%",
                    "72%",
                    "69%",
                    "72%"
            ));

            family.list.add(new PRows(
                    "E1 to E2 %",
                    "",
                    "100%",
                    "100%",
                    "99%",
                    "100%",
                    "100%",
                    "99%",
                    "86%",
                    "42%"
            ));

            family.list.add(new PRows(
                    "E2 to E3 %",
                    "",
                    "39%",
                    "38%",
                    "40%",
                    "44%",
                    "39%",
                    "48%",
                    "53%",
                    "67%"
            ));

            family.list.add(new PRows(
                    "E3 to E4 %",
                    "",
                    "84%",
                    "91%",
                    "87%",
                    "83%",
                    "102%",
                    "81%",
                    "74%",
                    "80%"
            ));


            // Second heading; the four rows after it repeat the dealer layout for Nodes.
            family.list.add(new PRows(
                    "Conversion Rates - Nodes",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    ""
            ));

            // Values here can pass 100%: 134 / 101 ≈ 1.33 gives 133% in the second month.
            family.list.add(new PRows(
                    "E0 to E1 %",
                    "",
                    "49%",
                    "133%",
                    "88%",
                    "83%",
                    "67%",
                    "58%",
                    "42%",
                    "56%"
            ));

            family.list.add(new PRows(
                    "E1 to E2 %",
                    "",
                    "100%",
                    "100%",
                    "100%",
                    "98%",
                    "99%",
                    "98%",
                    "80%",
                    "53%"
            ));

            family.list.add(new PRows(
                    "E2 to E3 %",
                    "",
                    "53%",
                    "51%",
                    "51%",
                    "52%",
                    "62%",
                    "60%",
                    "69%",
                    "84%"
            ));

            family.list.add(new PRows(
                    "E3 to E4 %",
                    "",
                    "86%",
                    "84%",
                    "84%",
                    "89%",
                    "91%",
                    "86%",
                    "76%",
                    "75%"
            ));

        }


        /**
         * This must equal the group row plus the list size: 1 + 15 count rows + 2 × 5 conversion
         * rows = 26. A larger value sends getRow past the pgroups array, and a smaller one
         * hides the last rows.
         */
        @Override
        public int getRowCount() {
            // one group row followed by 25 data rows
            return 26;
        }

        /**
         * Nine scrolling columns, 0 to 8. The frozen column -1 is not counted, which is why one is
         * taken off headers.length.
         */
        @Override
        public int getColumnCount() {
            return headers.length - 1;
        }

        /**
         * Column -1 maps to widths[0]. At a density of 2.0 the first column is 170 × 2 = 340 px
         * and each month column is 140 px.
         */
        @Override
        public int getWidth(final int column) {
            return Math.round(widths[column + 1] * density);
        }

        /**
         * The header row is 35 dp, group rows 5 dp and data rows 45 dp, each turned into pixels by
         * density and rounded.
         */
        @Override
        public int getHeight(final int row) {
            return (row == -1) ? Math.round(35 * density) : Math.round((isFamily(row) ? 5 : 45) * density);
        }

        /**
         * Kinds are 0 for the top-left corner, 1 for a header cell, 2 for a first-column cell, 3
         * for a body cell and 4 for any cell of a group row. The group test runs before the column
         * -1 test, so the first cell of a group row is also kind 4.
         */
        @Override
        public int getItemViewType(final int row, final int column) {
            if (row == -1 && column == -1) {
                return 0;
            } else if (row == -1) {
                return 1;
            } else if (isFamily(row)) {
                return 4;
            } else if (column == -1) {
                return 2;
            } else {
                return 3;
            }
        }

        /**
         * Must cover every kind returned above, 0 to 4, since the table keeps a pool of recycled
         * views for each kind.
         */
        @Override
        public int getViewTypeCount() {
            return 5;
        }

        @Override
        public View getView(final int row, final int column, View convertView, final ViewGroup parent) {
            // A non-null convertView is a recycled view of this same kind. Each builder inflates
            // only when it is null, then rewrites the text and background.
            final int itemType = getItemViewType(row, column);

            switch (itemType) {
                case 0:
                    convertView = getFirstHeader(row, column, convertView, parent);
                    break;
                case 1:
                    convertView = getHeader(row, column, convertView, parent);
                    break;
                case 2:
                    convertView = getFirstBody(row, column, convertView, parent);
                    break;
                case 3:
                    convertView = getBody(row, column, convertView, parent);
                    break;
                case 4:
                    convertView = getFamilyView(row, column, convertView, parent);
                    break;
                default:
                    // Not reached while getItemViewType returns only 0 to 4.
                    throw new RuntimeException("wtf?");
            }

            return convertView;
        }

        /**
         * The corner cell always shows the first-column title, headers[0].
         */
        private View getFirstHeader(final int row, final int column, final View convertView, final ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.item_table_header_first, parent, false);
            }

            ((TextView) view.findViewById(android.R.id.text1)).setText(headers[0]);

            return view;
        }

        /**
         * Column c shows headers[c + 1], so column 0 shows Type.
         */
        private View getHeader(final int row, final int column, final View convertView, final ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.item_table_header, parent, false);
            }

            ((TextView) view.findViewById(android.R.id.text1)).setText(headers[column + 1]);

            return view;
        }


        /**
         * Column is -1 here, so data[column + 1] is data[0], the particulars text. The background
         * is set on every call because the view may be a recycled one.
         */
        private View getFirstBody(final int row, final int column, final View convertView, final ViewGroup parent) {

            View view = convertView;
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.item_table_first, parent, false);
            }
            view.setBackgroundResource(R.drawable.bg_group_color1);
            ((TextView) view.findViewById(android.R.id.text1)).setText(
                    getRow(row).data[column + 1]);
            return view;
        }

        private View getBody(final int row, final int column, final View convertView, final ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.item_table, parent, false);
            }
            // The background alternates by table row number. Row 0 is the group row, so the first
            // data row, row 1, gets the second colour.
            final boolean even = row % 2 == 0;
            view.setBackgroundResource(even ? R.drawable.bg_table_color1 : R.drawable.bg_table_color2);
            ((TextView) view.findViewById(android.R.id.text1)).setText(
                    getRow(row).data[column + 1]);
            return view;
        }

        /**
         * Only the first cell of a group row shows the group name. The other cells are set to
         * empty text, which also clears any text left in a recycled view.
         */
        private View getFamilyView(final int row, final int column, View convertView, final ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.item_table_family, parent, false);
            }
            String family = "";
            if (column == -1) {
                family = getFamily(row).name;
            }
            ((TextView) view.findViewById(android.R.id.text1)).setText(family);
            return view;
        }

        /**
         * True when row falls exactly on a group row. It subtracts each group's span, its rows
         * plus one, while row stays positive. Here the span is 26: row 0 skips the loop and gives
         * true, while row 5 gives 5 - 26 = -21 and false.
         */
        private boolean isFamily(int row) {
            int index = 0;

            while (row > 0) {
                row -= (pgroups[index].size() + 1);
                ++index;
            }

            return row == 0;
        }

        /**
         * Finds the group that owns row. It subtracts spans while row is not negative, then steps
         * back one index; row 0 gives 0 - 26 = -26 and returns pgroups[0].
         */
        private PGroup getFamily(int row) {
            int index = 0;

            while (row >= 0) {
                row -= (pgroups[index].size() + 1);
                ++index;
            }

            return pgroups[--index];
        }

        /**
         * Maps a table row to a list entry. After the walk, row sits below zero by its distance
         * from the end of its group, so adding the group size gives the index. With 25 rows, row 5
         * gives 5 - 26 = -21 and -21 + 25 = 4; row 1 gives index 0 and row 25 gives index 24.
         */
        private PRows getRow(int row) {
            int index = 0;

            while (row >= 0) {
                row -= (pgroups[index].size() + 1);
                ++index;
            }

            final PGroup family = pgroups[--index];
            return family.get(row + family.size());

        }

    }


}
