/*
 * Shared base for the app's screens: it wraps each base context with the saved locale, applies a
 * translucent status bar on create, and offers helpers for ads and text size. Ads are initialized
 * lazily, once per activity instance. The banner goes into an optional layout_ads container, and
 * the interstitial is kept in a protected field for subclasses to show. Text is rescaled between
 * entries of text_size_factors, and the stored size is applied relative to index 1.
 */
package com.lorretra.aarticollection.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.lorretra.aarticollection.R;
import com.lorretra.aarticollection.util.LocaleHelper;
import com.lorretra.aarticollection.util.PrefsManager;
import com.lorretra.aarticollection.util.UiUtils;

abstract public class BaseActivity extends AppCompatActivity {

    static {
        // Runs once when the class loads, before any subclass activity is created.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);  // For supporting VectorDrawables
    }

    private boolean resumed = false;
    private boolean adsInitialized = false;
    protected InterstitialAd interstitialAd;

    private void initAds() {
        // The flag is per instance, so each activity calls MobileAds.initialize at most once,
        // however many ad loaders it uses.
        if (!adsInitialized) {
            MobileAds.initialize(this, getString(R.string.ADMOB_APP_ID));
            adsInitialized = true;
        }
    }

    /**
     * Rescales the text sizes in the window's view hierarchy from one size factor to another.
     * @param currentIndex Index of the current size factor.
     * @param newIndex Index of the new size factor.
     */
    public void applyTextSizes(final int currentIndex, final int newIndex) {
        View root = getWindow().getDecorView().getRootView();
        String[] sizes = getResources().getStringArray(R.array.text_size_factors);
        // Both indices must lie inside the factor array and its entries must parse as floats, or
        // this throws.
        float originalFactor = Float.parseFloat(sizes[currentIndex]);
        float targetFactor = Float.parseFloat(sizes[newIndex]);
        UiUtils.scaleTextSizes(root, originalFactor, targetFactor);
    }

    protected void loadBannerAd() {
        initAds();
        final FrameLayout adContainer = findViewById(R.id.layout_ads);
        // Layouts without a layout_ads container get no banner.
        if (adContainer != null) {
            // Kept hidden until onAdLoaded, so a request that never loads leaves no empty gap.
            adContainer.setVisibility(View.GONE);
            final AdView adView = new AdView(this);
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdUnitId(getString(R.string.ADMOB_BANNER_ID));
            adView.loadAd(new AdRequest.Builder().build());
            adContainer.addView(adView);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adContainer.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    protected void loadInterstitialAd() {
        initAds();
        // Each call replaces the previous ad object, so listeners must be set after super returns,
        // as AartiActivity does.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ADMOB_INTERSTITIAL_ID));
        AdRequest request = new AdRequest.Builder().build();
        interstitialAd.loadAd(request);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrapWithSavedLocale(newBase));
    }

    /**
     * Adds a delay of 50ms and applies the stored text size factor from {@link PrefsManager}.
     */
    public void applyStoredTextSize() {
        // The Handler posts to the calling thread's looper, so the scaling runs after the current
        // lifecycle code has returned.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int selected =
                        PrefsManager.getInstance(getApplicationContext()).getInt("aa_text_size", 1);
                // Index 1 is taken as the size views start at; with the default stored value 1
                // this rescales to the same factor.
                applyTextSizes(1, selected);
            }
        }, 50);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiUtils.applyTranslucentStatusBar(this);
    }

    @Override
    protected void onPause() {
        resumed = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
    }
}
