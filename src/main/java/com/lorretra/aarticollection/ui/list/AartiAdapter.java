/*
 * Shows a list of articles as RecyclerView rows, each with a round thumbnail, a title and a
 * description. The language and the text-size factor are read from preferences once, when the
 * adapter is built. Each bind first switches the article to that language, then loads the
 * thumbnail from a raw resource through Picasso and scales both text views by the factor. Row
 * clicks reach the registered listener with the row's current adapter position.
 */
package com.lorretra.aarticollection.ui.list;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorretra.aarticollection.R;
import com.lorretra.aarticollection.model.Article;
import com.lorretra.aarticollection.util.CircleTransformation;
import com.lorretra.aarticollection.util.PrefsManager;
import com.lorretra.aarticollection.util.UiUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AartiAdapter extends RecyclerView.Adapter {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context context;
    private final List<Article> items;
    private final LayoutInflater inflater;
    private final int thumbSize;
    private OnItemClickListener listener;
    private int language;
    private final Resources resources;
    private final float textSizeFactor;

    // Scaled text sizes, computed once from the first bound row
    private float titleSize = 0f;
    private float descSize = 0f;

    public AartiAdapter(Context context, List<Article> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(this.context);
        thumbSize = this.context.getResources().getDimensionPixelSize(R.dimen.aarti_thumb_size);
        resources = context.getResources();
        // Read only here, so refresh() rebinds rows with this same language even if the preference
        // has since changed.
        language = PrefsManager.getInstance(context)
                .getInt("aa_language", 0);
        // The stored preference is an index into a string array of factors, with 1 as the default.
        // For example, index 1 picking "1.2" gives a factor of 1.2f.
        textSizeFactor = Float.parseFloat(this.context.getResources().getStringArray(R.array.text_size_factors)[
                PrefsManager.getInstance(context).getInt("aa_text_size", 1)]);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void bindItem(ViewHolder holder, int position) {
        Article item = items.get(position);
        // Must run before title and description are read below, since it decides which language's
        // text they hold.
        item.selectLanguage(language);

        if (!UiUtils.isEmpty(item.getThumbImage())) {
            // Strip the file extension to get the raw resource name
            String file = item.getThumbImage().replaceAll("\\.\\w+", "");
            // getIdentifier returns 0 when no raw resource has that name, so the check below skips
            // loading in that case.
            int resId = resources.getIdentifier(file, "raw", context.getPackageName());
            if (resId > 0) {
                Picasso.with(context)
                        .load(resId)
                        .resize(thumbSize, thumbSize)
                        .transform(new CircleTransformation())
                        .centerCrop()
                        .into(holder.thumbnail);
            }
        }

        holder.title.setText(item.title);
        holder.description.setText(item.description);

        // Recycled rows already carry the scaled size set below, so reading it again would
        // multiply by the factor a second time. Caching the first result keeps every row at one
        // size, for example 40px * 1.2 = 48px.
        if(titleSize == 0)
            titleSize = holder.title.getTextSize()*textSizeFactor;
        if(descSize == 0)
            descSize = holder.description.getTextSize()*textSizeFactor;

        // getTextSize returns pixels, so the size is set back in pixel units to avoid a second
        // conversion.
        holder.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        holder.description.setTextSize(TypedValue.COMPLEX_UNIT_PX, descSize);
    }

    public Article getItem(int position) {
        return items.get(position);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.row_aarti, parent, false));
    }

    /**
     * Rebinds every visible row from the current list contents.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView thumbnail;
        public TextView title, description;

        public ViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.imageView);
            title = itemView.findViewById(R.id.textView_title);
            description = itemView.findViewById(R.id.textView_desc);
            itemView.setOnClickListener(this);
            thumbnail.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Only clicks from the view with the row_aarti id are passed on to the listener.
            switch (v.getId()) {
                case R.id.row_aarti:
                    // getAdapterPosition gives the row's position at click time, which stays
                    // current after items move.
                    if (listener != null) listener.onItemClick(v, getAdapterPosition());
                    break;
            }
        }
    }

}
