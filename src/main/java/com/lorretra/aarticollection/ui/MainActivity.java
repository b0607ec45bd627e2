/*
 * Entry screen shown full screen. Tapping the aarti text opens AartiListActivity, and tapping the
 * mantra text shows a dialog listing the mantras array. This screen loads no ads.
 */
package com.lorretra.aarticollection.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lorretra.aarticollection.R;
import com.lorretra.aarticollection.util.UiUtils;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    private final String tag = MainActivity.class.getSimpleName();
    private Context context = this;

    private void initViews() {
        // Both views send their clicks to onClick, which picks the action by view id.
        findViewById(R.id.textView_aarti).setOnClickListener(this);
        findViewById(R.id.textView_mantra).setOnClickListener(this);
    }

    private void showMantras() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(R.string.dialog_title_mantras);
        // Passing null attaches no action to the listed items.
        builder.setItems(R.array.mantras, null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void openAartiList() {
        Intent intent = new Intent(context, AartiListActivity.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView_aarti:
                openAartiList();
                break;
            case R.id.textView_mantra:
                showMantras();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hide the title bar and show the screen fullscreen
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);
        // Applied after the content is set, to hide the status bar for this screen.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        UiUtils.logScreenInfo(this);
        initViews();
    }
}
