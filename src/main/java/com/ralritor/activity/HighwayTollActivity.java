/*
 * Shows a toll query result that arrives entirely in the intent: the start station, the end
 * station and the fee rows. Nothing is fetched or computed here. The extras
 * "selected_start_station", "selected_end_station" and "query_toll_result" are read once in
 * onCreate, and the adapter then only reads the list.
 */
package com.ralritor.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ralritor.R;
import com.ralritor.base.BaseActivity;
import com.ralritor.model.HighwayTollModel;
import com.ralritor.model.db.HighwayStation;

import java.util.ArrayList;

/**
 * 路费查询结果: the two stations asked about and, per row of the answer, the route, its length,
 * the vehicle model and the fee with and without the annual pass.
 */
public class HighwayTollActivity extends BaseActivity {

    /**
     * Never null after onCreate, which getCount relies on.
     */
    private ArrayList<HighwayTollModel.HighwayToll> tolls;

    @Override
    protected boolean isPageStatsEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_highway_toll);
        setTitle(R.string.HighwayFeesQuery);
        HighwayStation startStation = getIntent().getParcelableExtra("selected_start_station");
        HighwayStation endStation = getIntent().getParcelableExtra("selected_end_station");
        tolls = getIntent().getParcelableArrayListExtra("query_toll_result");
        // A missing extra would make getCount fail. An empty list instead leaves the adapter's
        // count at zero, so toll_empty is shown.
        if (tolls == null) {
            tolls = new ArrayList<>();
        }
        ((TextView) findViewById(R.id.toll_start_station)).setText(stationText(startStation));
        ((TextView) findViewById(R.id.toll_end_station)).setText(stationText(endStation));
        ListView listView = (ListView) findViewById(R.id.toll_list);
        // The ListView shows this view whenever the adapter reports zero rows.
        listView.setEmptyView(findViewById(R.id.toll_empty));
        listView.setAdapter(new TollAdapter());
    }

    /**
     * Section code, section name and station name joined, as the query screen shows them.
     */
    private static String stationText(HighwayStation station) {
        // A missing station shows as blank text instead of failing on null.
        if (station == null) {
            return "";
        }
        // The parts have no separators, and String.format writes a null part as "null".
        return String.format("%s%s%s", station.getSectionCode(), station.getSectionName(), station.getName());
    }

    private class TollAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return tolls.size();
        }

        @Override
        public Object getItem(int position) {
            return tolls.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // A recycled row is reused as is. The five setText calls below overwrite every
                // field, so no value from an earlier row stays.
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_highway_toll, parent, false);
            }
            HighwayTollModel.HighwayToll toll = tolls.get(position);
            ((TextView) convertView.findViewById(R.id.toll_route)).setText(toll.getRoutedtail());
            ((TextView) convertView.findViewById(R.id.toll_length)).setText(String.format("里程：%s", toll.getRouteLength()));
            ((TextView) convertView.findViewById(R.id.toll_models)).setText(String.format("车型：%s", toll.getModels()));
            ((TextView) convertView.findViewById(R.id.toll_annuity)).setText(String.format("年租：%s", toll.getAnnuity()));
            ((TextView) convertView.findViewById(R.id.toll_non_annuity)).setText(String.format("非年租：%s", toll.getNonAnnuity()));
            return convertView;
        }
    }
}
