/*
 * Shows one article received as the parcelable "extra_aarti" extra, in the language whose index is
 * stored under "aa_language" (default 0). onCreate reads both values, then initViews picks the
 * language, fills the toolbar title and the HTML text, and applies the stored text size. The image
 * is loaded later by a one-shot layout listener, once the image view has a size to resize to. Ads
 * load last, and the interstitial's close listener sends control back into onBackPressed.
 */
package com.lorretra.aarticollection.ui;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.lorretra.aarticollection.R;
import com.lorretra.aarticollection.model.Article;
import com.lorretra.aarticollection.util.PrefsManager;
import com.lorretra.aarticollection.util.UiUtils;
import com.squareup.picasso.Picasso;

public class AartiActivity extends BaseActivity implements View.OnClickListener {

    private final String tag = AartiActivity.class.getSimpleName();
    /**
     * Held so the anonymous listeners below can reach the activity context instead of their own
     * this.
     */
    private Context context = this;

    private Article aarti;
    private int languageIndex;
    // Views
    private TextView aartiText;
    private ImageView imageView;

    private void initViews() {
        // Called before the title and text fields are read, so they are read only after the
        // language has been chosen.
        aarti.selectLanguage(languageIndex);
        setupToolbar();
        imageView = findViewById(R.id.imageView);
        aartiText = findViewById(R.id.textView_aarti);
        // Without an image name no listener is registered and the image view stays empty.
        if (!UiUtils.isEmpty(aarti.getFullImage())) {
            // Load aarti image
            imageView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
        aartiText.setText(Html.fromHtml(aarti.text));
        applyStoredTextSize();
    }

    @Override
    protected void loadInterstitialAd() {
        super.loadInterstitialAd();
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Re-entering onBackPressed after the ad closes lets the back navigation that
                // triggered the ad go on.
                AartiActivity.this.onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // If the ad has not loaded yet, back acts normally and no ad is shown.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            Log.e(tag, "The interstitial wasn't loaded yet.");
            super.onBackPressed();
        }
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.findViewById(R.id.header_menu_left).setOnClickListener(this);
        TextView txtTitle = toolbar.findViewById(R.id.header_title);
        txtTitle.setText(aarti.title);
    }

    // Loads the image once the view has been laid out and its size is known
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @SuppressWarnings("deprecation")
        @Override
        public void onGlobalLayout() {

            // To prevent being called again and again in the ViewTreeObserver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            else
                imageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);

            // Strips every dot-plus-word run, so "ganesh.jpg" becomes "ganesh", the bare raw
            // resource name the lookup needs.
            String image = aarti.getFullImage().replaceAll("\\.\\w+", "");   // Remove extension
            int resId = getResources().getIdentifier(image, "raw",
                    context.getPackageName());

            // getIdentifier returns 0 when no raw resource has that name, and in that case nothing
            // is loaded.
            if (resId > 0) {
                Picasso.with(context)
                        .load(resId)
                        .resize(imageView.getWidth(), imageView.getHeight())
                        .centerCrop()
                        .into(imageView);
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_menu_left:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aarti);
        aarti = getIntent().getParcelableExtra("extra_aarti");
        languageIndex =
                PrefsManager.getInstance(context).getInt("aa_language", 0);
        initViews();
        loadBannerAd();
        loadInterstitialAd();
    }
}
