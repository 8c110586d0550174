/*
 * Main screen after sign-in. A drawer of buttons swaps fragments in the content container, and an
 * action-bar button shows the user code and reloads the balance. Back and the back key are
 * redirected so the parcel list sends the task to the background. onCreate must set the layout and
 * bind views before it wires listeners and the drawer, and it starts a balance load on every
 * create. That load's DataLoadCallback writes the result into the shared session route and calls
 * updateBalances, which fills the balance and debt views. Fragment detail callbacks push onto the
 * back stack.
 */
package com.galroza.barami.logistix.ui.activities;

import android.app.ActionBar;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.galroza.barami.logistix.BaramiApplication;
import com.galroza.barami.logistix.R;
import com.galroza.barami.logistix.data.api.model.Details;
import com.galroza.barami.logistix.data.api.model.Quote;
import com.galroza.barami.logistix.data.api.model.Route;
import com.galroza.barami.logistix.data.api.request.ClientTokenParams;
import com.galroza.barami.logistix.adapters.Utils;
import com.galroza.barami.logistix.responses.BaramiApi;
import com.galroza.barami.logistix.responses.BaramiApiImpl;
import com.galroza.barami.logistix.ui.callbacks.DashboardCallbacks;
import com.galroza.barami.logistix.ui.screens.AddressDetailFragment;
import com.galroza.barami.logistix.ui.screens.AddressPagerFragment;
import com.galroza.barami.logistix.ui.screens.ParcelDetailFragment;
import com.galroza.barami.logistix.ui.screens.ParcelListFragment;
import com.galroza.barami.logistix.ui.screens.PagerFragment;
import com.galroza.barami.logistix.ui.screens.ShipmentPagerFragment;
import com.galroza.barami.logistix.ui.activities.base.FragmentableActivity;

/**
 * Main (dashboard) screen.
 */
public class ActivityDashboard extends FragmentableActivity implements View.OnClickListener,
        DashboardCallbacks {
    /**
     * Package-private so DataLoadCallback can clear it. While it is non-null a balance request is
     * pending, and refreshData sends no other.
     */
    BaramiApi dataLoader;
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;

    /**
     * Bound once in bindViews; every method after onCreate assumes these are non-null.
     */
    private TextView balanceView;
    private TextView debitView;
    private Button btnSignOut;
    private Button btnEng;
    private Button btnGeo;
    private Button btnMyParcels;
    private Button btnNewOrder;
    private Button btnAddresses;
    private Button btnCalculators;

    private Button btnCallUs;
    private Button btnOurBranches;
    private Button btnFastSearch;
    private EditText addEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before bindViews, since findViewById only sees views of the layout already
        // set.
        setContentView(R.layout.activity_dashboard);

        bindViews();
        // Listeners and the drawer are wired after binding, as both dereference fields that
        // bindViews fills.
        setClickListeners();
        setupDrawer(savedInstanceState != null);

        // On recreation the fragment manager restores the parcel list itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            replaceFragment(new ParcelListFragment(), "FragmentDashboard");
        }

        // Runs on every create, rotation included, so each recreation asks for the balance again.
        refreshData();
    }

    private void bindViews() {
        balanceView = (TextView) findViewById(R.id.tv_balance);
        debitView = (TextView) findViewById(R.id.tv_debit);
        btnSignOut = (Button) findViewById(R.id.btn_signout);
        btnEng = (Button) findViewById(R.id.btn_eng);
        btnGeo = (Button) findViewById(R.id.btn_geo);
        btnMyParcels = (Button) findViewById(R.id.btn_myParcels);
        btnNewOrder = (Button) findViewById(R.id.btn_new_order);
        btnAddresses = (Button) findViewById(R.id.btn_addresses);
        btnCalculators = (Button) findViewById(R.id.btn_calculators);

        btnCallUs = (Button) findViewById(R.id.btn_call_us);
        btnOurBranches = (Button) findViewById(R.id.btn_our_branches);
        btnFastSearch = (Button) findViewById(R.id.btn_fast_search);
        addEditText = (EditText) findViewById(R.id.et_add);
    }

    private void setClickListeners() {
        btnSignOut.setOnClickListener(this);
        btnEng.setOnClickListener(this);
        btnGeo.setOnClickListener(this);
        btnMyParcels.setOnClickListener(this);
        btnNewOrder.setOnClickListener(this);
        btnAddresses.setOnClickListener(this);
        btnCalculators.setOnClickListener(this);

        btnCallUs.setOnClickListener(this);
        btnOurBranches.setOnClickListener(this);
        btnFastSearch.setOnClickListener(this);

    }

    private void setupDrawer(boolean isRecreated) {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        // The toggle, registered as the drawer listener, tracks opening and closing so the home
        // icon reflects the drawer state.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.drawable.ic_menu, 0, 0);
        drawerLayout.setDrawerListener(drawerToggle);

        final ActionBar actionBar = getActionBar();
        // Enabling the home button makes taps arrive in onOptionsItemSelected as
        // android.R.id.home.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Aligns the toggle icon with the drawer state, which is restored only after onCreate has
        // run.
        drawerToggle.syncState();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dashboard, menu);
        addUserButton(menu);
        // Returning true makes the inflated menu, with the user button, show.
        return true;
    }

    private void addUserButton(Menu menu) {
        // The user code is both the button label and the menu item title.
        final String user = BaramiApplication.session.getRoute().getUserCode();
        final Button refreshBtn = (Button) LayoutInflater.from(this).inflate(R.layout
                .layout_user_button, null);
        refreshBtn.setText(user);
        // An action view handles its own clicks, so taps reach RefreshClickListener rather than
        // onOptionsItemSelected.
        refreshBtn.setOnClickListener(new RefreshClickListener(this));
        menu.add(Menu.NONE, R.id.actionbar_user_code, 1, user).setActionView(refreshBtn)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A null item counts as not-home and is passed to the superclass.
        final boolean homePressed = item != null && item.getItemId() == android.R.id.home;
        // Home toggles the drawer only while the drawer indicator is on; otherwise it, like every
        // other item, goes to the superclass.
        if (homePressed && drawerToggle.isDrawerIndicatorEnabled()) {
            if (drawerLayout.isDrawerOpen(Gravity.START)) {
                drawerLayout.closeDrawer(Gravity.START);
            } else {
                drawerLayout.openDrawer(Gravity.START);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //==============================================================================================
    //  Callbacks
    //==============================================================================================

    @Override
    public void showParcelDetail(Quote quote) {
        // Pushed onto the back stack, so Back returns to the screen the detail was opened from.
        addFragment(new ParcelDetailFragment(quote), "FragmentParcelDetail");
    }

    @Override
    public void showAddressDetail(Details details) {
        // Built through newInstance, unlike the parcel detail, which takes its quote in a
        // constructor.
        addFragment(AddressDetailFragment.newInstance(details), "FragmentAddressDetail");
    }

    @Override
    public void onClick(View v) {
        // Drawer buttons that swap content also close the drawer; the call, language and sign-out
        // buttons leave it as it is.
        switch (v.getId()) {
            case R.id.btn_myParcels:
                // Reuses the FragmentDashboard tag that onBackPressed and onKeyDown look up to
                // decide whether Back leaves the app.
                addFragment(new ParcelListFragment(), "FragmentDashboard");
                drawerLayout.closeDrawer(Gravity.START);
                break;
            case R.id.btn_new_order:
                addFragment(new PagerFragment(), "FragmentPickUpHolder");
                drawerLayout.closeDrawer(Gravity.START);
                break;
            case R.id.btn_addresses:
                addFragment(new ShipmentPagerFragment(), "FragmentAddressHolder");
                drawerLayout.closeDrawer(Gravity.START);
                break;
            case R.id.btn_call_us:
                // Dials the number from the call_us_phone string through Utils; the drawer stays
                // open.
                Utils.dialNumber(getString(R.string.call_us_phone), this);
                break;
            case R.id.btn_our_branches:
                addFragment(new AddressPagerFragment(), "FragmentBranchesHolder");
                drawerLayout.closeDrawer(Gravity.START);
                break;
            case R.id.btn_geo:
                // Saves the value under the "locale" key, then hands off to
                // Utils.startAuthActivity, as the English button does with "en".
                Utils.savePreference(this, "locale", "ka");
                Utils.startAuthActivity(this);
                break;
            case R.id.btn_eng:
                Utils.savePreference(this, "locale", "en");
                Utils.startAuthActivity(this);
                break;
            case R.id.btn_signout:
                // Sign-out makes the same call as the language buttons but saves no preference.
                Utils.startAuthActivity(this);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the check passes the task is moved back, yet the key still goes to the superclass
        // in every branch. With the drawer open, Back only closes it (onBackPressed).
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(fragmentManager.findFragmentByTag("FragmentDashboard").isVisible()
                    && !drawerLayout.isDrawerVisible(Gravity.START)){
                // moveTaskToBack(true) sends the whole task to the background without finishing
                // this activity.
                moveTaskToBack(true);
            }
            else{
                return super.onKeyDown(keyCode, event);
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Closing the drawer consumes Back; the fragment check below runs only with it closed.
        if (drawerLayout.isDrawerVisible(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
            return;
        }
        // On the parcel list Back backgrounds the app; elsewhere the default handling pops the
        // last back-stack entry.
        if (fragmentManager.findFragmentByTag("FragmentDashboard").isVisible()) {
            moveTaskToBack(true);
        } else {
            super.onBackPressed();
        }
    }


    //==============================================================================================
    //  Refresh
    //==============================================================================================

    final void refreshData() {
        // Without a connection hasInternet shows a toast and no request is sent.
        if (hasInternet()) {
            if (dataLoader == null) {
                dataLoader = new BaramiApiImpl(this);
                // Loads the balance for the user's client token; DataLoadCallback
                // stores the result as the route's account summary.
                dataLoader.getBalance(new ClientTokenParams(BaramiApplication.session.getUser().getClientToken()),
                        new DataLoadCallback(this));
            }
        }
    }
    final void updateBalances() {
        // Reads the route held by the shared session, where DataLoadCallback stores each loaded
        // summary.
        Route route = BaramiApplication.session.getRoute();
        // The account summary stays null until the first load succeeds, so both views keep their layout
        // text until then.
        if (route.getAccountSummary() != null) {
            // %.2f uses the default locale: a balance of 12.5 shows as 12.50, or as 12,50 where
            // the comma is the decimal separator.
            balanceView.setText(String.format("%.2f",
                    route.getAccountSummary().getBalance()));
            debitView.setText(String.format("%.2f",
                    route.getAccountSummary().getCurrentDebt()));
        }
    }
}
