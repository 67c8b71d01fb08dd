/*
 * Robolectric tests drive MainActivity through its options menu, spinners and touches, and check
 * its table, charts and texts against data from a local HTTP service. The service runs in its own
 * JVM, started once for the class. The app's HTTP requests reach it through the http.proxyHost and
 * http.proxyPort properties. Answers arrive on other threads, so each check repeatedly idles the
 * main looper until the expected value shows and every logged request has an answer or error. The
 * @After step drains answers so that one test's replies cannot land in the next. requestQueues
 * shows whether a spinner choice reused the screen's Volley queue.
 */
package com.evnedor.amaarherosales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.CacheDispatcher;
import com.evnedor.amaarherosales.fragment.ModelSalesFragment;
import com.evnedor.amaarherosales.fragment.ParticularsFragment;
import com.evnedor.amaarherosales.fragment.SummaryConversionFragment;
import com.evnedor.amaarherosales.fragment.TargetVsCollectionFragment;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.inqbarna.tablefixheaders.TableFixHeaders;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/**
 * The shadow gives the app's toasts a view, so code that reads or styles a toast's view finds one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TextToastShadow.class)
public class MainActivityTest {

    /**
     * Kept so that stopService can end the service's JVM after the last test.
     */
    private static Process service;

    /** Starts the dashboard service stand-in as the README does, and points the app at it. */
    @BeforeClass
    public static void startService() throws Exception {
        int port;
        // Binding port 0 lets the OS pick a free port. The socket closes before the service
        // starts, so the service can bind that port.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        // Runs the server's source file directly with the test JVM's own java launcher. inheritIO
        // puts the server's output in the test log.
        service = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/server/DashboardServer.java", String.valueOf(port)).inheritIO().start();
        // Plain-HTTP requests from the app now go to the service, whatever host their URLs name.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        // Polls for up to 60 seconds, every 100 ms. The first connect that succeeds means the
        // server is listening; on timeout the assert fails the whole class.
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            try (Socket probe = new Socket("127.0.0.1", port)) {
                return;
            } catch (IOException notYet) {
                assertTrue("the service did not start", System.currentTimeMillis() < end);
                Thread.sleep(100);
            }
        }
    }

    @AfterClass
    public static void stopService() {
        service.destroy();
    }

    /**
     * JUnit makes a new test object for each test, so each test gets a new resumed activity. Its
     * onCreate has already shown model sales and sent that screen's first request.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Every request sent has had its answer or error. The screens log each choice before they send
     * it, and each answer as it comes; replies are drawn in the order they come, so a test waits
     * for them all before its next choice.
     */
    private static boolean allAnswered() {
        // A choice is logged under "item" or "Month:", and its reply under "Response" or
        // "Error.Response". With 2 + 1 choices against 2 answers and 1 error, 3 == 3 gives true.
        return ShadowLog.getLogsForTag("item").size() + ShadowLog.getLogsForTag("Month:").size()
                == ShadowLog.getLogsForTag("Response").size() + ShadowLog.getLogsForTag("Error.Response").size();
    }

    /** Runs the main looper until the service's answer shows and no other is on its way. */
    private static <T> void waitFor(T expected, Supplier<T> shown) throws InterruptedException {
        // Both conditions must hold. A value left from an earlier answer could match while a later
        // request is still on its way, and that reply would then redraw the screen during the next
        // step. Idling the main looper delivers answers that Volley has posted to it.
        long end = System.currentTimeMillis() + 20000;
        while (!(expected.equals(shown.get()) && allAnswered()) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // After the 20-second limit these asserts report which condition failed.
        assertEquals(expected, shown.get());
        assertTrue("an answer is missing", allAnswered());
    }

    /** Lets no answer to this test's requests reach the next test. */
    @After
    public void drainAnswers() throws InterruptedException {
        // With true expected and allAnswered as the shown value, the wait reduces to allAnswered.
        waitFor(true, MainActivityTest::allAnswered);
    }

    /** One cache dispatcher thread runs for each Volley request queue that was started. */
    private static long requestQueues() {
        // Counts queues left by earlier tests too, so tests compare this count before and after
        // their choices, not against a fixed number.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof CacheDispatcher).count();
    }

    private static List<Entry> entries(Chart<?> chart, int dataSet) {
        List<Entry> entries = new ArrayList<>();
        // No data before the first answer gives an empty list, so waitFor can poll from the start
        // without failing.
        if (chart.getData() != null) {
            IDataSet<? extends Entry> set = chart.getData().getDataSetByIndex(dataSet);
            for (int i = 0; i < set.getEntryCount(); i++) {
                entries.add(set.getEntryForIndex(i));
            }
        }
        return entries;
    }

    /** The y values of the chart's target (0) and collection (1) data sets. */
    private static List<List<Integer>> targetsAndCollections(Chart<?> chart) {
        List<List<Integer>> values = new ArrayList<>();
        // With no data the loop adds nothing, and the empty list keeps waitFor waiting.
        for (int set = 0; set < 2 && chart.getData() != null; set++) {
            List<Integer> ys = new ArrayList<>();
            for (Entry entry : entries(chart, set)) {
                ys.add((int) entry.getY());
            }
            values.add(ys);
        }
        return values;
    }

    private static List<String> labels(PieChart pie) {
        List<String> labels = new ArrayList<>();
        for (Entry entry : entries(pie, 0)) {
            // The cast holds because the pie's only data set holds PieEntry objects.
            labels.add(((PieEntry) entry).getLabel());
        }
        return labels;
    }

    private static List<String> texts(View screen, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            texts.add(((TextView) screen.findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static void select(View screen, int spinnerId, int position) {
        ((Spinner) screen.findViewById(spinnerId)).setSelection(position);
    }

    /** A tap at a fraction of the chart's width, or a press held for a second. */
    private static void touch(View chart, float fraction, boolean held) {
        long down = SystemClock.uptimeMillis();
        // The y of 10 stays inside the chart. The stub Chart picks an entry from x alone.
        float x = chart.getWidth() * fraction;
        chart.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 10, 0));
        if (held) {
            // Idling one second lets the gesture detector's long-press timeout fire before the up
            // event.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        chart.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, 10, 0));
        // Runs whatever the touch posted, such as the toast, before the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment choose(int menuItemId) {
        // The path a menu choice takes on a device: the window's options panel, built by onCreateOptionsMenu.
        assertTrue(activity.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, menuItemId, 0));
        // commit is asynchronous; idling runs the transaction so the container holds the new
        // fragment.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // A view means the fragment's onCreateView ran.
        assertNotNull(shown.getView());
        return shown;
    }

    @Test
    public void startsOnModelSalesAndTheMenuOpensEachScreen() {
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ModelSalesFragment);
        assertTrue(choose(R.id.menu_particulars) instanceof ParticularsFragment);
        assertTrue(choose(R.id.menu_summary_conversion) instanceof SummaryConversionFragment);
        assertTrue(choose(R.id.menu_target_vs_collection) instanceof TargetVsCollectionFragment);
        assertTrue(choose(R.id.menu_model_sales) instanceof ModelSalesFragment);
    }

    @Test
    public void particularsTableLaysOutEveryCellAtTheAdapterSizes() {
        TableFixHeaders table = choose(R.id.menu_particulars).getView().findViewById(R.id.table);
        // 27 rows (header, group, 25 data rows) of 10 cells (pinned column and 9 more).
        assertEquals(270, table.getChildCount());
        String[] headers = {"Particulars", "Type", "Jan'19", "Feb'19", "Mar'19", "Apr'19", "May'19", "Jun'19", "Jul'19", "Aug'19"};
        for (int column = 0; column < 10; column++) {
            // Children 0 to 9 are the header row, in column order.
            assertEquals(headers[column], ((TextView) table.getChildAt(column)).getText().toString());
        }
        // Row 1 is the Dealer row of "No. of Enquiries(E0)", column 1 is Jan'19.
        assertEquals("No. of Enquiries(E0)", ((TextView) table.getChildAt(20)).getText().toString());
        // Child 22 is row 2 × 10 cells + 2, the Jan'19 column of the headers.
        TextView jan = (TextView) table.getChildAt(22);
        assertEquals("554", jan.getText().toString());
        // Each dp size is rounded to pixels on its own before the sizes are added. Left is the 170
        // dp first column plus the 100 dp second one; top is the 35 dp header row plus the 5 dp
        // group row. At density 1.5, left is 255 + 150 = 405.
        float density = activity.getResources().getDisplayMetrics().density;
        assertEquals(Math.round(170 * density) + Math.round(100 * density), jan.getLeft());
        assertEquals(Math.round(35 * density) + Math.round(5 * density), jan.getTop());
        assertEquals(Math.round(70 * density), jan.getWidth());
        assertEquals(Math.round(45 * density), jan.getHeight());
    }

    @Test
    public void connectivityChangeWithNoNetworkShowsTheOfflineNotice() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a connected Wifi network the broadcast must raise no toast.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ShadowToast.shownToastCount());

        // No active network is the case that raises the offline notice.
        shadowOf(manager).setActiveNetworkInfo(null);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void modelSalesPieShowsTheChosenRegionAndMonthAndATapToastsItsSlice() throws Exception {
        View screen = activity.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        PieChart pie = screen.findViewById(R.id.chart1);
        waitFor(Arrays.asList("Comet-50", "Falcon-25", "Meteor-17"), () -> labels(pie));
        // Counted after the first answer, so only a queue made by the selections below would
        // change it.
        long queues = requestQueues();
        select(screen, R.id.spinnerZone, 2);
        waitFor(Arrays.asList("Comet-37", "Falcon-14", "Meteor-6"), () -> labels(pie));
        select(screen, R.id.spinnerMonth, 2);
        waitFor(Arrays.asList("Comet-10", "Falcon-7", "Meteor-6"), () -> labels(pie));
        assertEquals(queues, requestQueues());

        // A request that fails leaves the pie as it was.
        String servicePort = System.getProperty("http.proxyPort");
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        int errors = ShadowLog.getLogsForTag("Error.Response").size();
        try {
            select(screen, R.id.spinnerMonth, 3);
            // The wait is on the error count, because the labels are not meant to change.
            waitFor(errors + 1, () -> ShadowLog.getLogsForTag("Error.Response").size());
            assertEquals(Arrays.asList("Comet-10", "Falcon-7", "Meteor-6"), labels(pie));
        } finally {
            // Restored even on failure, so the drain and later tests reach the service again.
            System.setProperty("http.proxyPort", servicePort);
        }

        // Three slices and a fraction of 0.5 give index (int)(1.5) = 1, the middle slice.
        touch(pie, 0.5f, false);
        assertEquals("Falcon-7", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void conversionSummaryShowsTheZoneCountsAndRatios() throws Exception {
        View screen = choose(R.id.menu_summary_conversion).getView();
        int[] counts = {R.id.txtProgressNoOfEquiries, R.id.txtProgressApplicationSold, R.id.txtProgressNoOfAssessment,
                R.id.txtProgressLoanRejected, R.id.txtProgressLoanApproved, R.id.txtProgressBikeDispatched,
                R.id.txtProgressBikePending};
        waitFor(Arrays.asList("260", "95", "80", "18", "53", "37", "16"), () -> texts(screen, counts));
        long queues = requestQueues();
        // Position 4 is the zone whose counts follow.
        select(screen, R.id.spinnerZone, 4);
        waitFor(Arrays.asList("120", "45", "40", "8", "28", "20", "8"), () -> texts(screen, counts));
        assertEquals(queues, requestQueues());

        // 45 and 40 of 120 enquiries; 8 and 28 of 40 assessments.
        assertEquals(Arrays.asList("38%", "33%", "20%", "70%"), texts(screen, R.id.txtProgressConversionApplicationSold,
                R.id.txtProgressConversionAssessment, R.id.txtProgressRatioLoanRejected, R.id.txtProgressRatioLoanApproved));
        int[] bars = {R.id.progressBarConversionApplicationSold, R.id.progressBarConversionAssessment,
                R.id.progressBarLoanRejected, R.id.progressBarLoanApproved};
        // 45 of 120 is 37.5 and shows as 38, so the screen rounds halves up rather than
        // truncating.
        int[] percents = {38, 33, 20, 70};
        for (int i = 0; i < bars.length; i++) {
            assertEquals(percents[i], ((ProgressBar) screen.findViewById(bars[i])).getProgress());
        }
    }

    @Test
    public void targetVsCollectionFillsEachChartFromItsSpinnerAndAnswersTouches() throws Exception {
        View screen = choose(R.id.menu_target_vs_collection).getView();
        LineChart monthsOfZone = screen.findViewById(R.id.chartLineMonthTargetZonely);
        BarChart zonesOfMonth = screen.findViewById(R.id.chartBarZoneTargetMonthly);
        BarChart monthsOfZone2 = screen.findViewById(R.id.chartBarMonthTargetZonely);
        // "All" at first: the twelve months over every zone; Dhaka-1, Sylhet, Corporate, Rangpur over every month.
        List<List<Integer>> allMonths = Arrays.asList(
                Arrays.asList(1680, 1030, 1440, 600, 600, 600, 600, 600, 600, 600, 600, 600),
                Arrays.asList(1530, 935, 1380, 550, 550, 550, 550, 550, 550, 550, 550, 550));
        // "All" gives both month charts the same twelve-month data.
        waitFor(allMonths, () -> targetsAndCollections(monthsOfZone));
        waitFor(allMonths, () -> targetsAndCollections(monthsOfZone2));
        waitFor(Arrays.asList(Arrays.asList(6960, 610, 1780, 200), Arrays.asList(6360, 555, 1730, 150)),
                () -> targetsAndCollections(zonesOfMonth));
        // The month axis holds all twelve groups, each 1 wide (two bars of 0.45 + 0.02, and 0.06).
        assertEquals(12f, monthsOfZone2.getXAxis().getAxisMaximum(), 0.001f);

        // Each spinner below changes only its own chart; the other charts keep their data.
        long queues = requestQueues();
        select(screen, R.id.spinnerZone1, 9);
        waitFor(Arrays.asList(Arrays.asList(300, 310), Arrays.asList(250, 305)), () -> targetsAndCollections(monthsOfZone));
        select(screen, R.id.spinnerMonth, 2);
        waitFor(Arrays.asList(Arrays.asList(520, 310, 200), Arrays.asList(480, 305, 150)),
                () -> targetsAndCollections(zonesOfMonth));
        select(screen, R.id.spinnerZone2, 1);
        waitFor(Arrays.asList(Arrays.asList(880, 900), Arrays.asList(860, 870)), () -> targetsAndCollections(monthsOfZone2));
        assertEquals(queues, requestQueues());

        // The month chart now has three bars, so 0.5 gives index (int)(1.5) = 1, whose target is
        // 310.
        touch(zonesOfMonth, 0.5f, false);
        assertEquals("310", ShadowToast.getTextOfLatestToast());
        // A held press is passed to the gesture listener, which shows its own toast, not a value.
        touch(monthsOfZone, 0.5f, true);
        assertEquals("Chart long pressed.", ShadowToast.getTextOfLatestToast());
    }
}
