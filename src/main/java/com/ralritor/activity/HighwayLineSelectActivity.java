/*
 * Lets the user pick a highway section or search for a toll station, using the local "cqjt.db"
 * database. With the search box empty, the list shows every section, and tapping one opens
 * HighwayStationSelectActivity with that section and marks it as selected. Typing swaps in a
 * station list filtered by name, short pinyin or full pinyin. Tapping a station looks up its
 * section, posts both as a StationSection event and closes the screen. The text in the search box
 * decides both which adapter is shown and how a tap is read, so the two must stay in step.
 */
package com.ralritor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralritor.R;
import com.ralritor.adapter.HighwayStationAdapter;
import com.ralritor.base.BaseActivity;
import com.ralritor.event.StationSection;
import com.ralritor.model.db.HighwaySection;
import com.ralritor.model.db.HighwayStation;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalDb;

public class HighwayLineSelectActivity extends BaseActivity {

    @BindView(R.id.listView) ListView mListView;
    @BindView(R.id.txt_search) EditText mTxtSearch;

    /**
     * Shared handle used for the initial section load, for every search query and for the section
     * lookup on a station tap.
     */
    private FinalDb database3;
    private List<HighwaySection> sections = new ArrayList<>();
    private List<HighwayStation> results = new ArrayList<>();
    /**
     * Starts from the "selected_section" extra and is replaced on each section tap; the row whose
     * code and name both match shows the check mark.
     */
    private HighwaySection selectedSection;
    private SectionAdapter sectionAdapter;
    private HighwayStationAdapter stationAdapter;
    /**
     * The activity's own launch intent is reused as the intent for the next screen, so any extras
     * it arrived with travel on to HighwayStationSelectActivity.
     */
    private Intent intent;

    @Override
    protected boolean isPageStatsEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_highway_station_select);
        ButterKnife.bind(this);
        setTitle(R.string.HighwayFeesQuery);
        intent = getIntent();
        selectedSection = intent.getParcelableExtra("selected_section");
        database3 = FinalDb.create(HighwayLineSelectActivity.this, "cqjt.db", true);
        sections = database3.findAll(HighwaySection.class);
        sectionAdapter = new SectionAdapter();
        mListView.setAdapter(sectionAdapter);
        mTxtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input counts as empty, so the full section list comes back.
                String str = s.toString().trim();
                if (TextUtils.isEmpty(str)) {
                    mListView.setAdapter(sectionAdapter);
                } else {
                    // 转义单引号，避免拼接SQL出错
                    String keyword = str.replace("'", "''");
                    results = database3.findAllByWhere(HighwayStation.class, "name like '%" + keyword + "%' or shortPinyin like '%" + keyword + "%' or fullPinyin like '%" + keyword + "%'");
                    // A new adapter is built on every keystroke from the fresh query result.
                    stationAdapter = new HighwayStationAdapter(HighwayLineSelectActivity.this, results, null);
                    mListView.setAdapter(stationAdapter);
                    stationAdapter.notifyDataSetChanged();
                }
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The same emptiness test as the text watcher decides whether the tapped item is a
                // section or a station, so the cast below matches the adapter currently set.
                if (TextUtils.isEmpty(mTxtSearch.getText().toString().trim()))
                {
                    HighwaySection section = (HighwaySection) parent.getItemAtPosition(position);
                    // Only the target class changes here; the "selected_section" extra is
                    // overwritten with the tapped section before the next screen starts.
                    intent.setClass(parent.getContext(), HighwayStationSelectActivity.class);
                    intent.putExtra("selected_section", section);
                    startActivity(intent);
                    selectedSection = section;
                    // Redraws the list so the check mark moves to the section just tapped.
                    sectionAdapter.notifyDataSetChanged();
                }
                else
                {
                    HighwayStation station = (HighwayStation) parent.getItemAtPosition(position);
                    // Takes the first section whose code and name match the station; if none
                    // matches, get(0) throws IndexOutOfBoundsException.
                    List<HighwaySection> highwaySections = database3.findAllByWhere(HighwaySection.class, "code = '" + escapeQuotes(station.getSectionCode()) + "' and name = '" + escapeQuotes(station.getSectionName()) +"'");
                    EventBus.getDefault().post(new StationSection(station,highwaySections.get(0)));
                    finish();
                }
            }
        });
    }

    /**
     * Methods named onEventMainThread are EventBus 2 subscribers called on the main thread, so a
     * posted StationSection closes this screen.
     */
    public void onEventMainThread(StationSection stationSection)
    {
        finish();
    }

    private static String escapeQuotes(String value) {
        // Null passes through unchanged, and string concatenation then puts the literal text null
        // inside the quotes.
        return value == null ? null : value.replace("'", "''");
    }

    private class SectionAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return sections.size();
        }

        @Override
        public Object getItem(int position) {
            return sections.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                convertView = inflater.inflate(R.layout.adapter_highway_section, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            HighwaySection section = sections.get(position);
            // Code and name are joined with no separator, so a code "G50" and a name "X" display
            // as "G50X".
            viewHolder.mName.setText(String.format("%s%s", section.getCode(), section.getName()));
            viewHolder.mRemark.setText(section.getRemark());
            // Until a section has been selected, the check mark keeps whatever visibility the
            // inflated layout or the recycled row already has.
            if (selectedSection != null)
            {
                if (selectedSection.getCode().equals(section.getCode()) && selectedSection.getName().equals(section.getName()))
                {
                    viewHolder.mCorrect.setVisibility(View.VISIBLE);
                }
                else
                {
                    viewHolder.mCorrect.setVisibility(View.GONE);
                }
            }
            return convertView;
        }

    }

    /**
     * Its fields are filled through HighwayLineSelectActivity$ViewHolder_ViewBinding when the
     * constructor binds the row view.
     */
    static class ViewHolder {
        @BindView(R.id.name) TextView mName;
        @BindView(R.id.remark) TextView mRemark;
        @BindView(R.id.correct) ImageView mCorrect;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
