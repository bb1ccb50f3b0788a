/*
 * Shows a list of plate-number strings as single-choice rows in a RecyclerView. Each bind compares
 * the row's string with the selected field to pick the highlighted or plain look. A tap stores
 * that string as selected, redraws every row and then passes the string to the listener.
 */
package com.ralritor.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralritor.R;

import java.util.List;

public class CarNoAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference as passed in. A null list counts as zero items, but binding then has
     * nothing to read.
     */
    private List<String> items;

    public CarNoAdapter(List<String> items) {
        this.items = items;
    }

    public CarNoSelectListener listener;
    /**
     * Compared with equals against each row's text, so equal strings in the list are all
     * highlighted together. A null value highlights no row.
     */
    public String selected;

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_carno, parent, false);
        com.zhy.autolayout.utils.AutoUtils.autoSize(view);
        return new CarNoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        CarNoViewHolder h = (CarNoViewHolder) holder;

        final String text = items.get(pos);
        h.label.setText(text);

        // Every row is first reset to the plain look, because a recycled holder may still carry
        // the highlight from an earlier position.
        h.label.setTextColor(Color.parseColor("#5F9BDF"));
        h.itemView.setSelected(false);

        if (text.equals(selected)) {
            h.itemView.setSelected(true);
            h.label.setTextColor(Color.WHITE);
        }

        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected = text;
                // The full refresh rebinds every row, which clears the highlight on the row that
                // was selected before.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onSelect(selected);
                }
            }
        });
    }

    public void setListener(CarNoSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Does not notify the adapter, so the new highlight appears only on the next bind or refresh.
     */
    public void setSelected(String selected) {
        this.selected = selected;
    }

    public static class CarNoViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public CarNoViewHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.text_content);
        }
    }

    public interface CarNoSelectListener {
        void onSelect(String carNo);
    }
}
