/*
 * Home screen. onCreate builds the toolbar with the asset font, then sets up an interstitial ad,
 * the privacy button and three horizontal item lists, and shows a banner ad only if a network is
 * active. Tapping live weather shows the interstitial if it is loaded; otherwise it opens
 * Activity_Setting at once. Closing the interstitial also opens it, so both paths end on the
 * settings screen. The other buttons and the options menu open the developer page or the store
 * page, or share a text built from AppConstants. Back opens Exit_Activity and finishes this
 * screen.
 */
package com.lorvera.weatherforecasting.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.lorvera.weatherforecasting.Exit_Activity;
import com.lorvera.weatherforecasting.Item;
import com.lorvera.weatherforecasting.ItemAdapter;
import com.lorvera.weatherforecasting.ItemRepository;
import com.lorvera.weatherforecasting.R;

import java.util.List;

public class Start_Activity extends AppCompatActivity implements View.OnClickListener{

    private AdView adView;
    /**
     * Fixed to true in the static block, so the null check in onCreate always passes and its
     * trailing AssertionError is never reached.
     */
    private static final boolean assertionsDisabled;
    /**
     * Set to this activity in onCreate; the permission result toasts use it as their context.
     */
    private Context appContext;
    ImageView liveWeatherButton;
    ImageView moreAppButton;
    private InterstitialAd interstitialAd;

    static {
        assertionsDisabled = true;
    }

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private void loadInterstitialAd() {
        // A call while a request is in flight or an ad is already waiting changes nothing, so an
        // ad that is ready is not replaced.
        if(!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }

    private void showInterstitialOrOpenSettings() {
        // If no ad is ready, the user goes straight to settings without waiting. When one is
        // shown, the onAdClosed listener set in onCreate opens settings after the user dismisses
        // it.
        if (interstitialAd != null && interstitialAd.isLoaded())
        {
            interstitialAd.show();
            return;
        }
        openSettingsActivity();
    }

    private void openSettingsActivity() {
        try {
            Intent intent = new Intent(this, Activity_Setting.class);
            // If Activity_Setting is already in the task, CLEAR_TOP closes the activities above it
            // instead of stacking another copy on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void initViews() {
        liveWeatherButton =  findViewById(R.id.livewather);
        liveWeatherButton.setOnClickListener(this);


        moreAppButton = findViewById(R.id.moreapp);
        moreAppButton.setOnClickListener(this);
        findViewById(R.id.shareapp).setOnClickListener(this);
        findViewById(R.id.rateapp).setOnClickListener(this);


        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setDuration(3000);
        rotate.setRepeatCount(Animation.INFINITE);
    }
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connection that is still being set up counts as available; with no active network this
        // returns false.
        return (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting());
    }
    private ImageView privacyButton;

    @Override
    public void onBackPressed() {
        try {
            Intent exitIntent = new Intent(getApplicationContext(), Exit_Activity.class);
            exitIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(exitIntent);
            // Finishing this screen means leaving Exit_Activity does not return here.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    @Override
    public void onClick(View view) {
        // Every case returns, so each tap runs a single action; ids not listed here do nothing.
        switch (view.getId()) {
            case R.id.livewather:
            showInterstitialOrOpenSettings();
                return;
            case R.id.moreapp:
                Uri uriDeveloper = Uri.parse(AppConstants.developerPageUrl);
                Intent developer = new Intent(Intent.ACTION_VIEW, uriDeveloper);
                // If no app can open the address, startActivity throws ActivityNotFoundException
                // and a toast is shown instead.
                try {
                    startActivity(developer);
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
                    return;
                }

            case R.id.shareapp:
                // The store address is joined straight after the message text with no separator
                // between them.
                String share = AppConstants.shareMessage + AppConstants.appStoreUrl;
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, share);
                startActivity(sharingIntent);
                return;
            case R.id.rateapp:
                Uri uriRateApp = Uri.parse(AppConstants.appStoreUrl);
                Intent rateApp = new Intent(Intent.ACTION_VIEW, uriRateApp);
                try {
                    startActivity(rateApp);
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
                    return;
                }
            default:
                return;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = this;
        setContentView(R.layout.start_activity);
        initViews();
        // Stored in the static AppConstants.appFont for use elsewhere; the toolbar title below
        // creates its own typeface from the same asset file.
        AppConstants.appFont = Typeface.createFromAsset(getApplicationContext()
                .getAssets(), AppConstants.fontFileName);
        Toolbar mToolbar = findViewById(R.id.toolbar);
        mToolbar.setTitle(R.string.app_name);
        TextView tv= mToolbar.findViewById(R.id.toolbar_title);
        tv.setTypeface(Typeface.createFromAsset(getAssets(),AppConstants.fontFileName));
        setSupportActionBar(mToolbar);
        // Clearing the action bar title leaves the custom toolbar_title view as the only visible
        // title.
        getSupportActionBar().setTitle(null);
        ActionBar actionBar = getSupportActionBar();
        if (assertionsDisabled || actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                actionBar.setElevation(25.0f);
            }
            this.interstitialAd = new InterstitialAd(this);
            this.interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
            // Showing the ad does not open settings by itself; settings open only once the user
            // closes it.
            this.interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                Start_Activity.this.openSettingsActivity();
                            }
                        });
                    // Loading starts at creation, so an ad may be ready by the time live weather
                    // is tapped; until then the tap goes straight to settings.
                    loadInterstitialAd();
            privacyButton=findViewById(R.id.privay);
            privacyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Uri uriPrivacy = Uri.parse("https://privacy.example/notes/privacy-policy");

                    Intent intentPrivacy = new Intent(Intent.ACTION_VIEW, uriPrivacy);
                    try {
                        // If no app can view the address, the exception is caught and a toast is
                        // shown instead.
                        startActivity(intentPrivacy);

                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();

                    }

                }
            });

            List<Item> photoItems = ItemRepository.getPhotoItems();

            RecyclerView photoRecyclerView = findViewById(R.id.EditPhotorecycler_view);
            // Lets RecyclerView skip measuring itself again when its adapter contents change.
            photoRecyclerView.setHasFixedSize(true);
            // Horizontal with reverseLayout set to true, so on a left-to-right screen each list
            // starts at the right edge with its first item rightmost. The video and entertainment
            // lists below use the same setup.
            photoRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));
            photoRecyclerView.setAdapter(new ItemAdapter(this, photoItems));

            List<Item> videoItems = ItemRepository.getVideoItems();

            RecyclerView videoRecyclerView = findViewById(R.id.Videorecycler_view);
            videoRecyclerView.setHasFixedSize(true);
            videoRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));
            videoRecyclerView.setAdapter(new ItemAdapter(this, videoItems));

            List<Item> entertainmentItems = ItemRepository.getEntertainmentItems();

            RecyclerView entertainmentRecyclerView = findViewById(R.id.Enterainmentrecycler_view);
            entertainmentRecyclerView.setHasFixedSize(true);
            entertainmentRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));
            entertainmentRecyclerView.setAdapter(new ItemAdapter(this, entertainmentItems));

            adView=findViewById(R.id.ad_view);
            // The network is checked only here. With no connection at creation the banner stays
            // hidden and no ad is requested.
            if (isNetworkAvailable()) {
                adView.setVisibility(View.VISIBLE);
                    loadBannerAd();
            } else {
                adView.setVisibility(View.GONE);
            }

            return;
        }
        throw new AssertionError();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        // The home button goes through onBackPressed, so it also leads to Exit_Activity.
        if (item.getItemId() == android.R.id.home) {
            try {
                onBackPressed();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }
        } else if (item.getItemId() == R.id.share_app) {
            String share = AppConstants.shareMessage + AppConstants.appStoreUrl;
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, share);
            startActivity(sharingIntent);
        } else if (item.getItemId() == R.id.moreapp) {
            Uri uriDeveloper = Uri.parse(AppConstants.developerPageUrl);
            Intent developer = new Intent(Intent.ACTION_VIEW, uriDeveloper);
            try {
                startActivity(developer);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
            }
        } else if (item.getItemId() == R.id.rate_us) {
            Uri uriRateApp = Uri.parse(AppConstants.appStoreUrl);
            Intent rateApp = new Intent(Intent.ACTION_VIEW, uriRateApp);
            try {
                startActivity(rateApp);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
            }
        }
        // The share, more-apps and rate items also reach the superclass, whose result is returned;
        // the home branch returns true directly.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Only request code 1 is handled; any other code shows no toast.
            case 1:
                // Reads the first three results. Any value other than PERMISSION_GRANTED, or an
                // empty array, counts as denied.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[1] != PackageManager.PERMISSION_GRANTED || grantResults[2] != PackageManager.PERMISSION_GRANTED) {
                    try {
                        Toast.makeText(this.appContext, "Permission Denied.", Toast.LENGTH_SHORT).show();
                        // The break in both the try and the catch leaves the switch, so after a
                        // denial the "Permission Granted." toast is skipped.
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                }
                try {
                    Toast.makeText(this.appContext, "Permission Granted.", Toast.LENGTH_SHORT).show();
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
        }
    }
}
