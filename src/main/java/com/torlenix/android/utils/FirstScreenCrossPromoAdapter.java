/*
 * Binds each promoted app to a grid row showing its name and icon, and opens that app's store page
 * through LaunchActivity when the row is tapped. The holder looks up the row's views once, and
 * onBindViewHolder fills them by position from the list passed to the constructor. Because the
 * context is cast to LaunchActivity on click, the adapter works only inside that activity.
 */
package com.torlenix.android.utils;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlenix.android.LaunchActivity;
import com.torlenix.android.R;

import java.util.List;

import com.torlenix.android.api.AppItem;

public class FirstScreenCrossPromoAdapter extends RecyclerView.Adapter<FirstScreenCrossPromoAdapter.FirstScreenCrossPromoHolder> {


    Context context;
    /**
     * Stored as given, so later changes to the caller's list show up here.
     */
    List<AppItem> data;

    public FirstScreenCrossPromoAdapter(Context context, List<AppItem> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public FirstScreenCrossPromoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, as RecyclerView adds the row itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.row_firstscreen_crosspromo,parent,false);

        return new FirstScreenCrossPromoHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull FirstScreenCrossPromoAdapter.FirstScreenCrossPromoHolder holder, int position) {
        holder.tvCrossPromoFirst.setText(data.get(position).getAppName());


        // The icon is loaded at 280 by 280 pixels, whatever size the image has at its source.
        Glide.with(context)
                .load(data.get(position).getIconUrl())
                .override(280, 280)
                .into(holder.imageCrossPromoFirst);

        holder.urlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured at bind time, so the package is read from the entry
                // that was bound to this row.
                String packagename = data.get(position).getPackageName();
                ((LaunchActivity)context).actionView(    "https://play.google.com/store/apps/details?id=" + packagename);
            }
        });
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    public class FirstScreenCrossPromoHolder extends RecyclerView.ViewHolder{
        ImageView imageCrossPromoFirst;
        RelativeLayout urlLayout;
        TextView tvCrossPromoFirst;

        public FirstScreenCrossPromoHolder(@NonNull View itemView) {
            super(itemView);

            imageCrossPromoFirst  = itemView.findViewById(R.id.imageCrossPromoFirst);
            tvCrossPromoFirst     = itemView.findViewById(R.id.tvCrossPromoFirst);
            urlLayout             = itemView.findViewById(R.id.urlLayout);
        }
    }
}
