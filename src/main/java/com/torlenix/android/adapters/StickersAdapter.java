/*
 * Binds an array of drawable ids to gallery_item rows and keeps one selected position.
 * onBindViewHolder draws the mark from that position when showSelection is set, and a tap updates
 * it and rebinds only the old and the new row. The position is tracked even when showSelection is
 * off; the mark just never shows.
 */
package com.torlenix.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlenix.android.databinding.GalleryItemBinding;

/**
 * Shows drawable thumbnails in gallery_item rows. With showSelection the last tapped row shows
 * its galleryImageSelection mark; taps themselves are handled by the list's RecyclerTouchListener.
 */
public class StickersAdapter extends RecyclerView.Adapter<StickersAdapter.ViewHolder> {

    private final Context context;
    private final int[] images;
    private final boolean showSelection;
    /**
     * NO_POSITION means no row has been tapped yet, so no mark shows at first.
     */
    private int selected = RecyclerView.NO_POSITION;

    public StickersAdapter(Context context, int[] images, boolean showSelection) {
        this.context = context;
        this.images = images;
        this.showSelection = showSelection;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(GalleryItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.binding.galleryItem.setImageResource(images[position]);
        // INVISIBLE rather than GONE keeps the mark's space, so a row is the same size whether or
        // not it is marked.
        holder.binding.galleryImageSelection.setVisibility(
                showSelection && position == selected ? View.VISIBLE : View.INVISIBLE);
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read when the tap happens rather than the bound position, which may be stale;
                // NO_POSITION means the holder is being removed or awaits layout, so the tap is
                // dropped.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // The old row is rebound first to clear its mark; e.g. a tap on row 5 after row 2
                // rebinds row 2 and then row 5.
                if (selected != RecyclerView.NO_POSITION) {
                    notifyItemChanged(selected);
                }
                selected = position;
                notifyItemChanged(selected);
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final GalleryItemBinding binding;

        ViewHolder(GalleryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
