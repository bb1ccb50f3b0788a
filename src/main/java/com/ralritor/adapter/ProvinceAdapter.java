/*
 * Shows ProvinceCode entries by short name as single-choice rows in a RecyclerView, reusing the
 * plate-number row layout. Each bind compares the row's short name with the selected province to
 * pick the highlighted or plain look. A tap stores that province, redraws every row and then
 * passes it to the listener.
 */
package com.ralritor.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralritor.R;
import com.ralritor.model.db.ProvinceCode;

import java.util.List;

public class ProvinceAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference as passed in. A null list counts as zero items.
     */
    private List<ProvinceCode> items;

    public ProvinceAdapter(List<ProvinceCode> items) {
        this.items = items;
    }

    public ProvinceSelectListener listener;
    /**
     * Must be set before the first bind, because binding calls getShortName on it for every row.
     */
    public ProvinceCode selected;

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_carno, parent, false);
        com.zhy.autolayout.utils.AutoUtils.autoSize(view);
        return new ProvinceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        ProvinceViewHolder h = (ProvinceViewHolder) holder;

        final ProvinceCode provinceCode = items.get(pos);
        h.label.setText(provinceCode.getShortName());

        // Every row is first reset to the plain look, because a recycled holder may still carry
        // the highlight from an earlier position.
        h.label.setTextColor(Color.parseColor("#5F9BDF"));
        h.itemView.setSelected(false);

        // Matching is by short name rather than object identity, so any province sharing the
        // selected short name is highlighted.
        if (provinceCode.getShortName().equals(selected.getShortName())) {
            h.itemView.setSelected(true);
            h.label.setTextColor(Color.WHITE);
        }

        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected = provinceCode;
                // The full refresh rebinds every row, which clears the previous highlight before
                // the listener is told.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onSelect(selected);
                }
            }
        });
    }

    public void setListener(ProvinceSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Does not notify the adapter, so the change appears only on the next bind or refresh.
     */
    public void setSelected(ProvinceCode provinceCode) {
        this.selected = provinceCode;
    }

    public static class ProvinceViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public ProvinceViewHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.text_content);
        }
    }

    public interface ProvinceSelectListener {
        void onSelect(ProvinceCode provinceCode);
    }
}
