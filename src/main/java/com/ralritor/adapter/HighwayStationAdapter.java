/*
 * Binds a list of stations to rows and puts a check on the row matching the station passed in. The
 * list reference is stored as given and never refilled here. To show another list, the caller sets
 * a new adapter, as the station screen does on each keystroke.
 */
package com.ralritor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralritor.R;
import com.ralritor.model.db.HighwayStation;

import java.util.List;

/**
 * 收费站列表: each row shows a station's name and its road section, with a check mark on the
 * station chosen before (if any).
 */
public class HighwayStationAdapter extends BaseAdapter {
    private final Context context;
    private final List<HighwayStation> stations;
    private final HighwayStation selectedStation;

    public HighwayStationAdapter(Context context, List<HighwayStation> stations, HighwayStation selectedStation) {
        this.context = context;
        this.stations = stations;
        this.selectedStation = selectedStation;
    }

    @Override
    public int getCount() {
        // A null list counts as no rows.
        return stations == null ? 0 : stations.size();
    }

    @Override
    public HighwayStation getItem(int position) {
        // The typed return lets callers skip the cast from Object.
        return stations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating against parent without attaching gives the row the ListView's layout
            // parameters.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_highway_station, parent, false);
        }
        HighwayStation station = stations.get(position);
        ((TextView) convertView.findViewById(R.id.name)).setText(station.getName());
        ((TextView) convertView.findViewById(R.id.remark)).setText(String.format("%s%s",
                station.getSectionCode(), station.getSectionName()));
        // A station is the chosen one when both its code and its name match.
        boolean chosen = selectedStation != null
                && TextUtils.equals(selectedStation.getCode(), station.getCode())
                && TextUtils.equals(selectedStation.getName(), station.getName());
        ((ImageView) convertView.findViewById(R.id.correct)).setVisibility(chosen ? View.VISIBLE : View.GONE);
        // The visibility was set in both cases above, so a recycled row never keeps a stale check.
        return convertView;
    }
}
