/*
 * Shows a list of AppItem entries as RecyclerView rows, each with the app name and an icon loaded
 * from its URL. onCreateViewHolder inflates row_firstscreen_crosspromo and finds its two child
 * views once per holder. onBindViewHolder then fills them for a position, and getItemCount bounds
 * the positions the RecyclerView asks for. The list is stored as given, not copied.
 */
package com.torlenix.android.adapters;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlenix.android.R;

import java.util.List;

import com.torlenix.android.api.AppItem;

public class FirstScreenCrossPromoAdapter extends RecyclerView.Adapter<FirstScreenCrossPromoAdapter.FirstScreenCrossPromoHolder> {
    private Context context;
    private List<AppItem> data;


    public FirstScreenCrossPromoAdapter(Context context, List<AppItem> data) {
        this.context = context;
        this.data = data;


    }

    @Override
    public void onBindViewHolder(@NonNull FirstScreenCrossPromoHolder holder, int position) {

        holder.tvCrossPromoFirst.setText(data.get(position).getAppName());
        // Glide decodes the icon at 280 by 280 pixels into the holder's ImageView. Binding a
        // recycled holder starts a new request that replaces the earlier one for that view.
        Glide.with(context).load(data.get(position).getIconUrl()).override(280, 280).into(holder.imageCrossPromoFirst);

    }


    @NonNull
    @Override
    public FirstScreenCrossPromoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_firstscreen_crosspromo, parent, false);
        return new FirstScreenCrossPromoHolder(view);
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    public class FirstScreenCrossPromoHolder extends RecyclerView.ViewHolder {


        ImageView imageCrossPromoFirst;
        TextView tvCrossPromoFirst;

        public FirstScreenCrossPromoHolder(View itemView) {
            super(itemView);
            imageCrossPromoFirst = itemView.findViewById(R.id.imageCrossPromoFirst);
            tvCrossPromoFirst = itemView.findViewById(R.id.tvCrossPromoFirst);


        }
    }
}
