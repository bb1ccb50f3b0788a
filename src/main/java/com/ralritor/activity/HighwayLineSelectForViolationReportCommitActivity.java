/*
 * Lists every road section from the local database and narrows the list as the user types.
 * Matching uses the trimmed, lowercased text against a section's code, name, short pinyin or full
 * pinyin. The watcher rebuilds the filtered list in place and the adapter reads that same list, so
 * each rebuild must end with a notify call. A tap returns that section to the caller with
 * RESULT_OK and closes the screen. The section passed in puts a check on its own row.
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
import android.widget.ListView;
import android.widget.TextView;

import com.ralritor.R;
import com.ralritor.base.BaseActivity;
import com.ralritor.model.db.HighwaySection;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 选择违法路段: the road sections, filtered by what is typed (code, name or pinyin). Unlike
 * HighwayLineSelectActivity it does not go on to the stations: the section picked is returned
 * as "selected_section".
 */
public class HighwayLineSelectForViolationReportCommitActivity extends BaseActivity {

    /**
     * Every section, read once in onCreate; filtering never changes it.
     */
    private List<HighwaySection> sections = new ArrayList<>();
    /**
     * The adapter reads this exact list object, so it is cleared and refilled rather than
     * replaced.
     */
    private List<HighwaySection> shown = new ArrayList<>();
    private HighwaySection selectedSection;
    private SectionAdapter sectionAdapter;

    @Override
    protected boolean isPageStatsEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_highway_station_select);
        setTitleText("选择违法路段");
        // Null when the caller passes no section; then no row gets a check.
        selectedSection = getIntent().getParcelableExtra("selected_section");
        sections = database.findAll(HighwaySection.class);
        // Before anything is typed, every section is listed.
        shown.addAll(sections);
        ListView mListView = (ListView) findViewById(R.id.listView);
        EditText mTxtSearch = (EditText) findViewById(R.id.txt_search);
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
                // Locale.ROOT matches the lowercasing in contains, so typing "g75" finds a code
                // "G75". An empty key is contained in every string, so it lists each section with
                // at least one non-null field.
                String key = s.toString().trim().toLowerCase(Locale.ROOT);
                shown.clear();
                for (HighwaySection section : sections) {
                    if (contains(section.getCode(), key) || contains(section.getName(), key)
                            || contains(section.getShortPinyin(), key) || contains(section.getFullPinyin(), key)) {
                        shown.add(section);
                    }
                }
                // Without this the ListView keeps its old row count and rows after the refill.
                sectionAdapter.notifyDataSetChanged();
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition goes through the adapter's getItem, so position indexes the
                // filtered list, not sections.
                HighwaySection section = (HighwaySection) parent.getItemAtPosition(position);
                Intent data = new Intent();
                data.putExtra("selected_section", section);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    /**
     * A null field never matches; key must already be lowercase.
     */
    private static boolean contains(String text, String key) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(key);
    }

    private class SectionAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return shown.size();
        }

        @Override
        public Object getItem(int position) {
            return shown.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_highway_section, parent, false);
            }
            // Code and name are joined with no separator, so code "G75" and name "X" show as
            // "G75X".
            HighwaySection section = shown.get(position);
            ((TextView) convertView.findViewById(R.id.name)).setText(String.format("%s%s", section.getCode(), section.getName()));
            ((TextView) convertView.findViewById(R.id.remark)).setText(section.getRemark());
            // The section chosen before is the one whose code and name both match.
            boolean chosen = selectedSection != null
                    && TextUtils.equals(selectedSection.getCode(), section.getCode())
                    && TextUtils.equals(selectedSection.getName(), section.getName());
            // Both branches set visibility because convertView may be a recycled row that showed
            // the check before.
            convertView.findViewById(R.id.correct).setVisibility(chosen ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }
}
