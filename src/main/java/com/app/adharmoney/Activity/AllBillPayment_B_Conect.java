/*
 * Shows a grid of bill-payment categories and sends each tap to the screen that handles that
 * category, passing a category label with it. onCreate inflates the layout, binds every tile in
 * initViews, and then attaches click handlers in setupListeners. It then loads the stored token
 * from "Mypreference" and shows a toast when there is no network connection. Most categories open
 * Operator_new, and the label in the extra is the only thing that tells those launches apart.
 */
package com.app.adharmoney.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.R;

public class AllBillPayment_B_Conect extends AppCompatActivity {

    private RelativeLayout back;
    /**
     * Each tile is assigned in initViews from the layout id of the same name; setupListeners calls
     * setOnClickListener on every one, so a tile left unbound would fail there.
     */
    private LinearLayout mobile, electricity, fastag,lpggas, landline, waterbill,
            broadband, cabletv, pipegas, googleplay, dth, municipaltax, ncmc,
            loan, creditcard, recurring_deposit, insurance, donation, rental, education,
            prepaidmeter, mservices, hospital, pathology, club, subscription, postpaid, housing,nps ;

    private SharedPreferences preference;
    /**
     * Read from "Mypreference" under "tokenNumber"; it stays null when no token has been stored.
     */
    private String accessToken;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_bill_payment_bconect);

        // initViews must run before setupListeners, because the listeners are attached to the
        // fields that initViews assigns.
        initViews();
        setupListeners();

        // Initialize SharedPreferences
        preference = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        accessToken = preference.getString("tokenNumber", null);

        // Check network
        if (!Utils.isNetworkConnectedAvail(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), "Please check your internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    private void initViews() {
        mobile = findViewById(R.id.mobile);
        electricity = findViewById(R.id.electricity);
        fastag = findViewById(R.id.fastag);
        lpggas = findViewById(R.id.lpggas);
        landline = findViewById(R.id.landline);
        waterbill = findViewById(R.id.waterbill);
        broadband = findViewById(R.id.broadband);
        cabletv = findViewById(R.id.cabletv);
        pipegas = findViewById(R.id.pipegas);
        municipaltax = findViewById(R.id.municipaltax);
        hospital = findViewById(R.id.hospital);
        loan = findViewById(R.id.loan);
        creditcard = findViewById(R.id.creditcard);
        recurring_deposit = findViewById(R.id.recurring_deposit);
        insurance = findViewById(R.id.insurance);
        housing = findViewById(R.id.housing);
        subscription = findViewById(R.id.subscription);
        googleplay = findViewById(R.id.googleplay);
        dth = findViewById(R.id.dth);
        back = findViewById(R.id.back);
        donation = findViewById(R.id.donation);
        education = findViewById(R.id.education);
        rental = findViewById(R.id.rental);
        prepaidmeter = findViewById(R.id.prepaidmeter);
        mservices = findViewById(R.id.mservices);
        pathology = findViewById(R.id.pathology);
        club = findViewById(R.id.club);
        postpaid = findViewById(R.id.postpaid);
        nps = findViewById(R.id.nps);
        ncmc = findViewById(R.id.ncmc);
    }

    private void setupListeners() {
        // The back tile calls onBackPressed, so it behaves the same as the system back action.
        back.setOnClickListener(view -> onBackPressed());

         // The third argument becomes the "serviceTypeName" extra. For example, tapping the
         // electricity tile starts Operator_new with serviceTypeName = "Electricity". Mobile, DTH
         // and Google Play open their own screens but still receive a label.
         setClickListenerWithExtra(mobile, Mobile_Recharge.class, "Prepaid");
        setClickListenerWithExtra(dth, Operator.class, "DTH");
         setClickListenerWithExtra(electricity, Operator_new.class, "Electricity");
        setClickListenerWithExtra(fastag, Operator_new.class, "Fastag");
        setClickListenerWithExtra(googleplay, Google_play.class, "GooglePlay");
        setClickListenerWithExtra(club, Operator_new.class, "Clubs and Associations");
        setClickListenerWithExtra(pathology, Operator_new.class, "Hospital and Pathology");
        setClickListenerWithExtra(mservices, Operator_new.class, "Municipal Services");
        setClickListenerWithExtra(prepaidmeter, Operator_new.class, "Prepaid Meter");
        setClickListenerWithExtra(rental, Operator_new.class, "Rental");
        setClickListenerWithExtra(hospital, Operator_new.class, "Hospital");
        setClickListenerWithExtra(subscription, Operator_new.class, "Subscription");
        setClickListenerWithExtra(housing, Operator_new.class, "Housing Society");
        setClickListenerWithExtra(education, Operator_new.class, "Education Fees");
        setClickListenerWithExtra(donation, Operator_new.class, "Donation");
        setClickListenerWithExtra(insurance, Operator_new.class, "Insurance");
        setClickListenerWithExtra(recurring_deposit, Operator_new.class, "Recurring Deposit");
         setClickListenerWithExtra(creditcard, Operator_new.class, "Credit Card");
        setClickListenerWithExtra(loan, Operator_new.class, "Loan Repayment");
        setClickListenerWithExtra(municipaltax, Operator_new.class, "Municipal Taxes");
        setClickListenerWithExtra(pipegas, Operator_new.class, "Gas");
        setClickListenerWithExtra(cabletv, Operator_new.class, "Cable Tv");
        setClickListenerWithExtra(broadband, Operator_new.class, "Broadband Postpaid");
        setClickListenerWithExtra(postpaid, Operator_new.class, "Mobile Postpaid");
        setClickListenerWithExtra(lpggas, Operator_new.class, "LPG Cylinder");
        setClickListenerWithExtra(waterbill, Operator_new.class, "Water");
        setClickListenerWithExtra(ncmc, Operator_new.class, "NCMC Recharge");
        setClickListenerWithExtra(landline, Operator_new.class, "Landline Postpaid");
    }

    /**
     * Starts the given activity with no extras, unlike setClickListenerWithExtra.
     */
    private void setClickListener(LinearLayout layout, Class<?> activity) {
        layout.setOnClickListener(view -> startActivity(new Intent(getApplicationContext(), activity)));
    }

    /**
     * The serviceTypeName argument is passed unchanged as the "serviceTypeName" extra.
     */
    private void setClickListenerWithExtra(LinearLayout layout, Class<?> activity, String serviceTypeName) {
        // Each tap builds a new Intent, so extras never carry over from one tap to the next. The
        // application context is used only to name the target component.
        layout.setOnClickListener(view -> {
            Intent intent = new Intent(getApplicationContext(), activity);
            intent.putExtra("serviceTypeName", serviceTypeName);
            // FLAG_ACTIVITY_NEW_TASK is added to every launch made through this helper.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
    }
}
