package com.torlenix.android.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlenix.android.databinding.LanguageRowBinding;

import ads.NativeAdHelper;

/**
 * The language picker: one language_row per name with its flag. A tap checks that row's radio
 * button alone and keeps its position in selctedPos.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {

    /**
     * Position of the chosen language, -1 while none is chosen. Read by the picker's done button.
     */
    public static int selctedPos = -1;

    private final String[] names;
    private final TypedArray flags;
    private final Context context;
    private final LinearLayout nativeAdContainer;
    private final NativeAdHelper nativeAdHelper;

    public LanguageAdapter(String[] names, TypedArray flags, Context context, LinearLayout nativeAdContainer, NativeAdHelper nativeAdHelper) {
        this.names = names;
        this.flags = flags;
        this.context = context;
        this.nativeAdContainer = nativeAdContainer;
        this.nativeAdHelper = nativeAdHelper;
        // A new picker starts with nothing chosen.
        selctedPos = -1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LanguageRowBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.binding.languageName.setText(names[position]);
        holder.binding.imgFlag.setImageResource(flags.getResourceId(position, 0));
        holder.binding.radioButton.setChecked(position == selctedPos);
        View.OnClickListener select = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selctedPos = holder.getAdapterPosition();
                notifyDataSetChanged();
                // Keeps the picker's native ad in its container, loading one when none is ready.
                if (nativeAdHelper != null && nativeAdHelper.show()) {
                    nativeAdHelper.attachTo(nativeAdContainer);
                }
            }
        };
        holder.binding.getRoot().setOnClickListener(select);
        holder.binding.langrl.setOnClickListener(select);
        holder.binding.radioButton.setOnClickListener(select);
    }

    @Override
    public int getItemCount() {
        return names.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final LanguageRowBinding binding;

        ViewHolder(LanguageRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
