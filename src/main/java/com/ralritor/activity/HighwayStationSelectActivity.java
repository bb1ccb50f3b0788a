package com.ralritor.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.ralritor.R;
import com.ralritor.adapter.HighwayStationAdapter;
import com.ralritor.base.BaseActivity;
import com.ralritor.event.StationSection;
import com.ralritor.model.db.HighwaySection;
import com.ralritor.model.db.HighwayStation;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 选择收费站: the toll stations of one road section, filtered by what is typed (name or pinyin).
 * The station picked goes out as a StationSection event, and the screen closes.
 */
public class HighwayStationSelectActivity extends BaseActivity {

    private ListView mListView;
    private HighwaySection section;
    private HighwayStation selectedStation;
    /**
     * The section's stations, read once when the screen opens.
     */
    private List<HighwayStation> stations = new ArrayList<>();

    @Override
    protected boolean isPageStatsEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_highway_station_select);
        setTitleText("选择收费站");
        section = getIntent().getParcelableExtra("selected_section");
        selectedStation = getIntent().getParcelableExtra("selected_station");
        mListView = (ListView) findViewById(R.id.listView);
        EditText mTxtSearch = (EditText) findViewById(R.id.txt_search);

        // A station belongs to the section whose code and name it carries.
        for (HighwayStation station : database.findAll(HighwayStation.class)) {
            if (section != null && TextUtils.equals(station.getSectionCode(), section.getCode())
                    && TextUtils.equals(station.getSectionName(), section.getName())) {
                stations.add(station);
            }
        }
        showStations("");
        mTxtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                showStations(s.toString().trim());
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HighwayStation station = (HighwayStation) parent.getItemAtPosition(position);
                EventBus.getDefault().post(new StationSection(station, section));
                finish();
            }
        });
    }

    /**
     * Shows the stations whose name, short pinyin or full pinyin contains keyword (pinyin in any
     * case); an empty keyword shows them all.
     */
    private void showStations(String keyword) {
        List<HighwayStation> shown = new ArrayList<>();
        String key = keyword.toLowerCase(Locale.ROOT);
        for (HighwayStation station : stations) {
            if (contains(station.getName(), key) || contains(station.getShortPinyin(), key)
                    || contains(station.getFullPinyin(), key)) {
                shown.add(station);
            }
        }
        mListView.setAdapter(new HighwayStationAdapter(this, shown, selectedStation));
    }

    private static boolean contains(String text, String key) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(key);
    }
}
