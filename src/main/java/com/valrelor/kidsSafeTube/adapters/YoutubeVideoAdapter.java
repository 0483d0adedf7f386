/*
 * Shows YouTube search results as selectable rows, followed by a footer row that asks the caller
 * for more results. Tapping a row flips its check flag and rebinds only that row, which shows or
 * hides its select mark. getItemCount adds the footer only when the list is non-empty. While fewer
 * than 120 results are listed, each bind of the footer shows its spinner and calls
 * itemClickListener.onListener so that the caller can append more.
 */
package com.valrelor.kidsSafeTube.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valrelor.kidsSafeTube.R;
import com.valrelor.kidsSafeTube.listeners.ItemClickListener;
import com.valrelor.kidsSafeTube.model.YoutubeVideo;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class YoutubeVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<YoutubeVideo> arrayList;
    private ItemClickListener itemClickListener;
    /**
     * These view types are returned by getItemViewType and used by onCreateViewHolder to choose
     * between the row and footer layouts.
     */
    private final int TYPE_ITEM = 1;
    private final int TYPE_FOOTER = 2;
    int searchIndex = 0;

    public YoutubeVideoAdapter(Context context, ArrayList<YoutubeVideo> videoArrayList, ItemClickListener itemClickListener, int searchIndex) {
        this.context = context;
        this.arrayList = videoArrayList;
        this.itemClickListener = itemClickListener;
        this.searchIndex = searchIndex;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.youtube_video_item, parent, false);
            return new ViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer, parent, false);
            return new FooterViewHolder(view);
        }
        // getItemViewType returns only the two types above, so this branch is not reached through
        // it.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The index is read from the holder and captured by the click listener below to pick which
        // video to toggle.
        int i = holder.getAbsoluteAdapterPosition();
        if (holder instanceof ViewHolder) {
            ViewHolder videoHolder = (ViewHolder) holder;
            // Both states are set explicitly because holders are recycled and could still show
            // another row's mark.
            if (arrayList.get(i).isCheck()) {
                videoHolder.select.setVisibility(View.VISIBLE);
            } else {
                videoHolder.select.setVisibility(View.GONE);
            }
            videoHolder.videoTitle.setText(arrayList.get(i).getVideoTitle());
            videoHolder.channelInfo.setText(arrayList.get(i).getChannelTitle());
            videoHolder.videoDescription.setText(arrayList.get(i).getVideoDescription());
            Picasso.get().load(arrayList.get(i).getThumbnail())
                    .placeholder(R.drawable.rectangle_grey)
                    .into(videoHolder.videoImage);
            videoHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Flipping the flag and refreshing only row i shows the mark on an unchecked
                    // row, or hides it on a checked one.
                    arrayList.get(i).setCheck(!arrayList.get(i).isCheck());
                    notifyItemChanged(i);
                }
            });

        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // An empty list yields no footer row at all, but the loader is still hidden here. With
            // 50 results the spinner shows and onListener fires; at 120 or more it is hidden.
            // Every rebind of the footer under the limit calls onListener again.
            if (arrayList.size() != 0) {
                // Keep loading more results until 120 videos are listed
                if (arrayList.size() < 120) {
                    footerViewHolder.loader.setVisibility(View.VISIBLE);
                    itemClickListener.onListener();
                } else {
                    footerViewHolder.loader.setVisibility(View.GONE);
                }
            } else {
                footerViewHolder.loader.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {
        // With 20 videos this returns 21, and index 20 is the footer.
        if (arrayList.size() == 0) {
            return 0;
        } else {
            return arrayList.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionFooter(position)) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * The footer sits at the index just past the last video.
     */
    private boolean isPositionFooter(int position) {
        return position == arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layout;
        ImageView videoImage, select;
        TextView videoTitle, channelInfo, videoDescription;

        public ViewHolder(@NonNull View view) {
            super(view);
            layout = view.findViewById(R.id.layout);
            videoImage = view.findViewById(R.id.video_image);
            select = view.findViewById(R.id.select);
            videoTitle = view.findViewById(R.id.video_title);
            channelInfo = view.findViewById(R.id.channel_info);
            videoDescription = view.findViewById(R.id.video_description);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        ProgressBar loader;
        TextView noMore;

        public FooterViewHolder(View itemView) {
            super(itemView);
            loader = itemView.findViewById(R.id.load);
            noMore = itemView.findViewById(R.id.no_more);

        }
    }
}
