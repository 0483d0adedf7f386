/*
 * Shows each category as a row with an image from the app's assets, its title and a video count,
 * and highlights the row whose index equals MainActivity.categoryPosition. A short tap loads that
 * category's videos into MainActivity's static videos list and records its id and position. It
 * then narrows the main layout, shows the playlist panel with a new ItemListAdapter, and rebinds
 * all rows so the highlight moves. A long tap opens a popup menu whose delete item removes the
 * category from the database and from the list. The ViewHolder forwards taps and long taps, with
 * its position, to the ItemClickListener that onBindViewHolder sets on it. State is shared with
 * MainActivity through static fields, and the click path casts the context to MainActivity.
 */
package com.valrelor.kidsSafeTube.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valrelor.kidsSafeTube.R;
import com.valrelor.kidsSafeTube.activities.MainActivity;
import com.valrelor.kidsSafeTube.contentProviders.DatabaseHandler;
import com.valrelor.kidsSafeTube.listeners.ItemClickListener;
import com.valrelor.kidsSafeTube.model.Category;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.ViewHolder> {

    /**
     * Opened from the adapter's context in the constructor and used for video counts, video
     * lookups and category deletes.
     */
    private DatabaseHandler db;
    Context context;
    ArrayList<Category> alCategory;

    /**
     * The list is kept by reference, so the removal in openOptions also changes the caller's list.
     */
    public CategoryListAdapter(Context context, ArrayList<Category> alCategory) {
        this.context = context;
        this.alCategory = alCategory;
        db = new DatabaseHandler(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        final String name = alCategory.get(position).getTitle();
        final String img = alCategory.get(position).getThumbnail();
        final int id = alCategory.get(position).getId();

        final TextView textView = holder.textView;
        RoundedImageView imageView = holder.imageView;
        textView.setText(name);
        Drawable drawable = null;
        // Thumbnail names are looked up under the assets "images/" folder, so "cats.png" opens
        // images/cats.png. Try-with-resources closes the stream even when decoding fails.
        try (InputStream stream = context.getAssets().open("images/" + img)) {
            drawable = Drawable.createFromStream(stream, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A missing asset throws IOException and leaves drawable null, and createFromStream can
        // also return null. Both cases fall back to the grey rectangle.
        if (drawable != null) {
            imageView.setImageDrawable(drawable);
        } else {
            imageView.setImageResource(R.drawable.rectangle_grey);
        }

        // A count of 12 from the database shows as "12 videos".
        holder.tvVideoCount.setText(db.getVideoCount(id) + " videos");
        // Holders are recycled, so every non-selected row is reset to white and grey. Otherwise a
        // row could keep the highlight left by an earlier bind.
        if (MainActivity.categoryPosition == position) {
            holder.layoutBackground.setBackgroundResource(R.color.colorPrimaryDark);
            textView.setTextColor(Color.WHITE);
        } else {
            holder.layoutBackground.setBackgroundResource(R.color.colorWhite);
            textView.setTextColor(Color.GRAY);
        }

        // A new listener is attached on every bind so that the captured id and name match the item
        // this holder now shows.
        holder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view, int pos, boolean isLongClick) {

                if (!isLongClick) {
                    // selectPosition is the category index that ItemListAdapter.playVideo saved.
                    // Reopening that category sets isSelect, so the playing video is highlighted
                    // once on its next bind.
                    if (MainActivity.selectPosition == pos) {
                        MainActivity.isSelect = true;
                    }
                    // videos and categoryID must be set before onListener runs and before the new
                    // ItemListAdapter is built, because both read MainActivity.videos.
                    MainActivity.videos = db.getVideoDetails(id);
                    MainActivity.categoryID = id;
                    db.close();
                    ((MainActivity) context).itemClickListener.onListener();

                    // A weight of 0.35 narrows the main layout to make room for the playlist
                    // panel. ItemListAdapter.playVideo sets it back to 0.75.
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                            0, ViewGroup.LayoutParams.MATCH_PARENT,
                            0.35f);
                    ((MainActivity) context).video_bar.setVisibility(View.GONE);
                    ((MainActivity) context).copyright.setVisibility(View.GONE);
                    ((MainActivity) context).background_layout.setBackgroundResource(R.drawable.rectangle_black);
                    ((MainActivity) context).mainLayout.setLayoutParams(param);
                    ((MainActivity) context).playlistLayout.setVisibility(View.VISIBLE);
                    ((MainActivity) context).playlistTitle.setText(name);

                    ((MainActivity) context).itemListAdapter = new ItemListAdapter(context, MainActivity.videos);
                    ((MainActivity) context).itemRecycleView.setAdapter(((MainActivity) context).itemListAdapter);

                    // Storing pos before notifyDataSetChanged makes the rebind move the highlight
                    // from the old category to this one.
                    MainActivity.categoryPosition = pos;
                    notifyDataSetChanged();

                } else {
                    // A long tap offers the options menu instead of opening the category.
                    openOptions(textView, id, pos);
                }
            }

            @Override
            public void onListener() {

            }
        });
    }

    /**
     * Registers itself as the row's click and long-click handler and passes both to the listener
     * set by setClickListener. The boolean marks a long tap.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        RoundedImageView imageView;
        TextView textView, tvVideoCount;
        private ItemClickListener clickListener;
        LinearLayout layoutBackground;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img_category);
            textView = itemView.findViewById(R.id.tvCategoryName);
            tvVideoCount = itemView.findViewById(R.id.tv_video_count);
            layoutBackground = itemView.findViewById(R.id.category_layout_background);

            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        public void setClickListener(ItemClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public void onClick(View v) {
            clickListener.onClick(v, getPosition(), false);
        }

        @Override
        public boolean onLongClick(View view) {
            clickListener.onClick(view, getPosition(), true);
            // Returning true consumes the long press, so a normal click is not also delivered for
            // it.
            return true;
        }
    }

    /**
     * Anchors the item_option menu to the title. Only action_delete is handled: it deletes the
     * category with this id from the database, removes index pos from the list and refreshes every
     * row. Returning false leaves the menu event unconsumed.
     */
    private void openOptions(TextView textView, final int id, final int pos) {
        PopupMenu menu = new PopupMenu(context, textView);
        menu.inflate(R.menu.item_option);
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                switch (item.getItemId()) {
                    case R.id.action_delete:
                        db.deleteVideoCategory(id);
                        alCategory.remove(pos);
                        notifyDataSetChanged();
                        break;
                }
                return false;
            }
        });
        menu.show();
    }

    @Override
    public int getItemCount() {
        // There is exactly one row per category, with no header or footer.
        return alCategory.size();
    }
}
