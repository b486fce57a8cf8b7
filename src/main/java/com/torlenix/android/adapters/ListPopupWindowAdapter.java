/*
 * Gives a ListPopupWindow one row per Menuitems entry, filled with that entry's title text and
 * icon resource. getView reuses a recycled row by reading back the binding that was stored as its
 * tag when the row was first inflated.
 */
package com.torlenix.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torlenix.android.Menuitems;
import com.torlenix.android.databinding.TermsAndPolicyMenuBinding;

import java.util.List;

/**
 * Rows of the settings popup, each a terms_and_policy_menu row with its title and icon.
 */
public class ListPopupWindowAdapter extends BaseAdapter {

    private final Context context;
    private final List<Menuitems> items;

    /**
     * The list is kept as given, so getCount and getItem read it each time they are called.
     */
    public ListPopupWindowAdapter(Context context, List<Menuitems> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Menuitems getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as its id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TermsAndPolicyMenuBinding binding;
        // A fresh row stores its binding as its tag so that a recycled convertView can hand its
        // views back without looking them up again; this cast relies on every convertView having
        // been made by this method.
        if (convertView == null) {
            binding = TermsAndPolicyMenuBinding.inflate(LayoutInflater.from(context), parent, false);
            binding.getRoot().setTag(binding);
        } else {
            binding = (TermsAndPolicyMenuBinding) convertView.getTag();
        }
        Menuitems item = getItem(position);
        binding.itemNavTxt.setText(item.getTitle());
        binding.policyview.setImageResource(item.getIcon());
        return binding.getRoot();
    }
}
