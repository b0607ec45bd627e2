/*
 * Lists the articles parsed from the raw CSV resource aarti_data and opens AartiActivity for a
 * tapped item, passing it as the "extra_aarti" extra. The shared aartiList is created once and
 * filled in place, so each adapter built by setupRecycler reads the same list. Toolbar buttons
 * open two dialogs. One stores the language index under "aa_language", sets the locale and
 * recreates the activity. The other stores the text size index under "aa_text_size", rescales the
 * shown text from the old factor to the new one and attaches a new adapter.
 */
package com.lorretra.aarticollection.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorretra.aarticollection.R;
import com.lorretra.aarticollection.model.Article;
import com.lorretra.aarticollection.ui.list.AartiAdapter;
import com.lorretra.aarticollection.util.LocaleHelper;
import com.lorretra.aarticollection.util.PrefsManager;
import com.lorretra.aarticollection.csv.CsvParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class AartiListActivity extends BaseActivity implements View.OnClickListener {

    private final String tag = AartiListActivity.class.getSimpleName();
    private Context context = this;
    /**
     * Filled by loadAartiData with clear and addAll rather than being reassigned, so every adapter
     * keeps pointing at the live list.
     */
    private List<Article> aartiList = new ArrayList<>();
    private AartiAdapter adapter;

    private void setupRecycler(RecyclerView recyclerView) {
        adapter = new AartiAdapter(context, aartiList);
        recyclerView.setAdapter(adapter);

        // Configure the click listener for the list items
        adapter.setOnItemClickListener(new AartiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Article item = adapter.getItem(position);

                // Launch the detail view passing the item as an extra
                Intent intent = new Intent(context, AartiActivity.class);
                // The article travels as a parcelable, and AartiActivity reads it back under the
                // same key.
                intent.putExtra("extra_aarti", item);
                startActivity(intent);
            }
        });
    }

    private void showLanguageDialog(View anchor) {
        // The default 0 preselects the first language when nothing has been stored yet.
        int selected =
                PrefsManager.getInstance(context).getInt("aa_language", 0);
        String[] languages = getResources().getStringArray(R.array.supported_languages);
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(R.string.dialog_title_choose_language);
        builder.setSingleChoiceItems(languages, selected, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
                PrefsManager.getInstance(getApplicationContext())
                        .putInt("aa_language", i);
                // Index 0 maps to Hindi "hi" and 1 to English "en"; any other index is stored but
                // leaves the locale unchanged.
                switch (i) {
                    case 0:
                        LocaleHelper.setLocale(context, "hi");
                        break;
                    case 1:
                        LocaleHelper.setLocale(context, "en");
                        break;
                }
                // recreate rebuilds the activity, so attachBaseContext runs again and the views
                // are rebuilt after the locale change.
                recreate();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void showTextSizeDialog(View anchor) {
        int selected =
                PrefsManager.getInstance(context).getInt("aa_text_size", 1);
        String[] sizes = getResources().getStringArray(R.array.text_sizes_array);
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(R.string.dialog_title_choose_text_size);
        builder.setSingleChoiceItems(sizes, selected, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
                // Read before the new value is written, so scaling starts from the factor the
                // views show now; picking index 2 after 1 scales from factor[1] to factor[2].
                int previous =
                        PrefsManager.getInstance(context).getInt("aa_text_size", 1);
                PrefsManager.getInstance(getApplicationContext())
                        .putInt("aa_text_size", i);
                applyTextSizes(previous, i);
                // Attaches a new adapter over the same list, so the list items are bound again
                // after the rescale.
                setupRecycler(findViewById(R.id.recyclerView_aarti));
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void initViews() {
        setupToolbar();
        RecyclerView recyclerView = findViewById(R.id.recyclerView_aarti);
        recyclerView.setHasFixedSize(true);
        // use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));

        setupRecycler(recyclerView);
        // Runs after setupRecycler because it calls adapter.refresh, which needs the adapter to
        // exist.
        loadAartiData();
        // Applied after the data load; the scaling itself runs 50 ms later from BaseActivity.
        applyStoredTextSize();
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.findViewById(R.id.header_menu_left).setOnClickListener(this);
        ImageView ivMenuRightPrimary = toolbar.findViewById(R.id.header_menu_right_primary);
        ImageView ivMenuRightSecondary = toolbar.findViewById(R.id.header_menu_right_secondary);
        ivMenuRightPrimary.setImageResource(R.drawable.ic_language);
        ivMenuRightSecondary.setImageResource(R.drawable.ic_text_size);
        ivMenuRightPrimary.setVisibility(View.VISIBLE);   // Make visible
        ivMenuRightSecondary.setVisibility(View.VISIBLE);   // Make visible
        ivMenuRightPrimary.setOnClickListener(this);
        ivMenuRightSecondary.setOnClickListener(this);
        TextView txtTitle = toolbar.findViewById(R.id.header_title);
        txtTitle.setText(getString(R.string.title_activity_aarti_list));
    }

    private void loadAartiData() {
        InputStream in = null;
        try {
            in = getResources().openRawResource(R.raw.aarti_data);
            CsvParser<Article> parser = new CsvParser<>();
            // The separator is a regular expression, so each $ is escaped; "a$$b" splits into "a"
            // and "b". The first row supplies the header names matched against Article's annotated
            // fields.
            List<Article> articles = parser.parse(in, Article.class, "\\$\\$");
            // An empty result leaves the list and the adapter untouched.
            if (articles != null && articles.size() > 0) {
                aartiList.clear();
                aartiList.addAll(articles);
                adapter.refresh();
            }
        } catch (IOException e) {
            // On any failure the stack trace is printed and the list keeps its contents, so the
            // first load then shows no rows.
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } finally {
            // Closed in finally so the raw resource stream is released whether parsing succeeded
            // or threw.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_menu_left:
                onBackPressed();
                break;
            case R.id.header_menu_right_primary:
                showLanguageDialog(v);
                break;
            case R.id.header_menu_right_secondary:
                showTextSizeDialog(v);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aarti_list);
        initViews();
        loadBannerAd();
    }
}
