/*
 * Lists one category's videos with remote thumbnails loaded by Picasso, and rewrites http:
 * thumbnail links to https:. A tap first reloads the thumbnail in checkVideo. If the load
 * succeeds, playVideo records the video in MainActivity's static fields, hides the playlist panel,
 * widens the main layout, and cues and plays the video in CustomUIYouTubePlayerFragment's static
 * player. If it fails, setAlart offers to delete the video. A long tap opens a popup whose delete
 * item removes the video without asking. Highlighting depends on MainActivity.position and the
 * one-shot isSelect flag that CategoryListAdapter sets.
 */
package com.valrelor.kidsSafeTube.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.valrelor.kidsSafeTube.R;
import com.valrelor.kidsSafeTube.activities.MainActivity;
import com.valrelor.kidsSafeTube.contentProviders.DatabaseHandler;
import com.valrelor.kidsSafeTube.fragments.CustomUIYouTubePlayerFragment;
import com.valrelor.kidsSafeTube.listeners.ItemClickListener;
import com.valrelor.kidsSafeTube.model.Videos;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

@SuppressWarnings({"SpellCheckingInspection", "FieldCanBeLocal"})
public class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.ViewHolder> {

    private Context context;
    private ArrayList<Videos> alItem;
    // Used in this adapter only to delete videos by id.
    private DatabaseHandler db;

    public ItemListAdapter(Context context, ArrayList<Videos> alItem) {

        this.context = context;
        this.alItem = alItem;
        db = new DatabaseHandler(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout, parent, false);
        return new ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        final int id = alItem.get(position).getId();
        final String name = alItem.get(position).getTitle();
        final String link = alItem.get(position).getLink();
        String img = alItem.get(position).getThumbnail();
        holder.textView.setText(name);

        // Load thumbnails over https only
        final String finalImg = img != null && img.contains("http:") ? img.replace("http:", "https:") : img;

        // Both callbacks hide the spinner, so it disappears whether the thumbnail or the christmas
        // error drawable is shown. fit() sizes the request to the measured image view.
        Picasso.get().load(finalImg)
                .error(R.drawable.christmas)
                .centerCrop().fit()
                .into(holder.imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        holder.load.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Exception e) {
                        holder.load.setVisibility(View.GONE);
                    }
                });

        // The playing row is painted dark only while isSelect is true. The flag is cleared at
        // once, so the highlight is applied on a single bind, and with the flag false that row's
        // colors are left unchanged. Every other row is reset to white and grey.
        if (MainActivity.position == position) {
            if (MainActivity.isSelect) {
                MainActivity.isSelect = false;

                holder.videoBackground.setBackgroundResource(R.color.colorPrimaryDark);
                holder.textView.setTextColor(Color.WHITE);
            }
        } else {
            holder.videoBackground.setBackgroundResource(R.color.colorWhite);
            holder.textView.setTextColor(Color.GRAY);
        }

        // A new listener is attached on each bind so that it captures this item's link, https
        // thumbnail, id and name.
        holder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view, int pos, boolean isLongClick) {

                if (!isLongClick) {

                    checkVideo(holder, link, finalImg, pos, id, name);

                } else {
                    openOptions(holder.textView, id, pos);
                }
            }

            @Override
            public void onListener() {

            }
        });
    }

    private void playVideo(int pos, String name, String link) {

        ((MainActivity) context).videoTitle.setText(name);
        MainActivity.VIDEO_ID = link;
        MainActivity.position = pos;
        MainActivity.selectPosition = MainActivity.categoryPosition;

        notifyDataSetChanged();

        ((MainActivity) context).playlistLayout.setVisibility(View.GONE);

        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.MATCH_PARENT,
                0.75f);
        ((MainActivity) context).mainLayout.setLayoutParams(param);
        ((MainActivity) context).video_bar.setVisibility(View.VISIBLE);
        ((MainActivity) context).copyright.setVisibility(View.VISIBLE);

        ((MainActivity) context).background_layout.setBackgroundResource(R.drawable.shape);
        try {
            CustomUIYouTubePlayerFragment.youtubePlayer.cueVideo(MainActivity.VIDEO_ID);
        } catch (NumberFormatException e) {

        }
        ((MainActivity) context).videoTitle.setText(MainActivity.videos.get(MainActivity.position).getTitle());

        // Any failure from play() is printed and ignored, so addShowListener still runs after it.
        try {
            CustomUIYouTubePlayerFragment.youtubePlayer.play();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ((MainActivity) context).addShowListener.onListener();


    }

    // Holds the row's views, including the thumbnail, title, background layout and the spinner
    // shown while a thumbnail loads. Taps and long taps go to the listener set by
    // onBindViewHolder.
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        ImageView imageView, img_itemv2;
        TextView textView;
        private ItemClickListener clickListener;
        LinearLayout videoBackground, mainLL;
        ProgressBar load;

        public ViewHolder(View itemView) {
            super(itemView);
            img_itemv2 = itemView.findViewById(R.id.img_itemv2);
            imageView = itemView.findViewById(R.id.img_item);
            textView = itemView.findViewById(R.id.tv_title);
            videoBackground = itemView.findViewById(R.id.video_layout_background);

            mainLL = itemView.findViewById(R.id.mainLL);
            load = itemView.findViewById(R.id.load);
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
            // Consuming the long press stops it from also firing a normal click.
            clickListener.onClick(view, getPosition(), true);
            return true;
        }
    }

    // Reloads the thumbnail to check the video still exists before playing it
    private void checkVideo(final ViewHolder holder, String link, String img, final int pos, final int id, final String name) {

        // The spinner stays visible until one of the two callbacks below hides it.
        holder.load.setVisibility(View.VISIBLE);

        // The thumbnail is reloaded into the same image view, and the result decides the path. On
        // success the video plays; on error the delete dialog opens, even though the error
        // drawable is still displayed.
        Picasso.get().load(img)
                .error(R.drawable.christmas)
                .centerCrop().fit()
                .into(holder.imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        holder.load.setVisibility(View.GONE);
                        playVideo(pos, name, link);
                    }

                    @Override
                    public void onError(Exception e) {
                        holder.load.setVisibility(View.GONE);
                        setAlart(pos, id);
                    }
                });

    }

    // Opens a cancelable dialog. Yes deletes the video by id from the database, removes index pos
    // from the list and refreshes every row. The cancel button does nothing beyond the dialog's
    // own dismissal.
    private void setAlart(final int pos, final int id) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        builder.setMessage("This video is no longer available.\nDo you want to delete?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                db.deleteVideo(id);
                alItem.remove(pos);
                notifyDataSetChanged();
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });


        builder.create().show();

    }

    // Anchors the item_option menu to the title. Unlike setAlart, action_delete deletes the video
    // at once with no confirmation. Other menu items are ignored.
    private void openOptions(TextView textView, final int id, final int pos) {
        PopupMenu menu = new PopupMenu(context, textView);
        menu.inflate(R.menu.item_option);
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                switch (item.getItemId()) {
                    case R.id.action_delete:
                        db.deleteVideo(id);
                        alItem.remove(pos);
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
        // There is one row per video and no footer.
        return alItem.size();
    }
}
