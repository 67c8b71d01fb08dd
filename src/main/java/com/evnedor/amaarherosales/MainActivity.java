/*
 * Swaps the four dashboard fragments in one container as options-menu items are chosen, starting
 * on model sales. A connectivity receiver is registered for the activity's whole life: it is added
 * in onCreate and removed in onDestroy.
 */
package com.evnedor.amaarherosales;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.evnedor.amaarherosales.fragment.ModelSalesFragment;
import com.evnedor.amaarherosales.fragment.ParticularsFragment;
import com.evnedor.amaarherosales.fragment.SummaryConversionFragment;
import com.evnedor.amaarherosales.fragment.TargetVsCollectionFragment;
import com.evnedor.amaarherosales.network.MyReceiver;

/**
 * The launcher activity: shows one of the four dashboard screens at a time, chosen from the
 * options menu, and tells the user when the connection is lost while it lives.
 */
public class MainActivity extends FragmentActivity {

    /**
     * One instance per activity, because unregisterReceiver must be given the same object that was
     * registered.
     */
    private final MyReceiver receiver = new MyReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // On recreation the fragment manager restores whatever was in the container, so showing
        // model sales again would throw away the screen the user chose.
        if (savedInstanceState == null) {
            show(new ModelSalesFragment());
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate; leaving it out would leak the receiver with
        // this activity.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each case builds a new fragment, so choosing the screen already shown reloads it from
        // scratch; unknown ids go to the default case.
        switch (item.getItemId()) {
            case R.id.menu_model_sales:
                show(new ModelSalesFragment());
                return true;
            case R.id.menu_particulars:
                show(new ParticularsFragment());
                return true;
            case R.id.menu_summary_conversion:
                show(new SummaryConversionFragment());
                return true;
            case R.id.menu_target_vs_collection:
                show(new TargetVsCollectionFragment());
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void show(Fragment fragment) {
        // The transaction is never added to the back stack, so Back leaves the activity instead of
        // returning to the previous screen.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
