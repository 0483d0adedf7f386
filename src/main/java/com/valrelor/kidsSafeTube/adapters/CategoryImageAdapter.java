/*
 * Shows one picture per file name from assets/images in a RecyclerView, and shows a grey rectangle
 * when a file cannot be opened. A tap calls the listener with the holder's current adapter
 * position and isLongClick false, so the caller can look that index up in its own imageName list.
 */
package com.valrelor.kidsSafeTube.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valrelor.kidsSafeTube.R;
import com.valrelor.kidsSafeTube.listeners.ItemClickListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * The pictures in assets/images to choose a channel's picture from; a tap reports its position.
 */
public class CategoryImageAdapter extends RecyclerView.Adapter<CategoryImageAdapter.ViewHolder> {

    Context context;
    /**
     * File names relative to assets/images. The constructor keeps the caller's list itself, so
     * after the caller changes it, the adapter must be told through its notify methods.
     */
    ArrayList<String> imageName;
    ItemClickListener itemClickListener;

    public CategoryImageAdapter(Context context, ArrayList<String> imageName, ItemClickListener itemClickListener) {
        this.context = context;
        this.imageName = imageName;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_image_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // try-with-resources closes the asset stream once it is decoded. An IOException, such as
        // for a missing file, falls through to the grey rectangle.
        try (InputStream stream = context.getAssets().open("images/" + imageName.get(position))) {
            holder.imageView.setImageDrawable(Drawable.createFromStream(stream, null));
        } catch (IOException e) {
            holder.imageView.setImageResource(R.drawable.rectangle_grey);
        }
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is read at click time rather than taken from the bound
                // position, so the index stays right after items move. During a layout change it
                // can be RecyclerView.NO_POSITION (-1).
                itemClickListener.onClick(view, holder.getAdapterPosition(), false);
            }
        });
    }

    @Override
    public int getItemCount() {
        return imageName.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
        }
    }
}
