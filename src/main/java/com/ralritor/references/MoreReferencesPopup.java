/*
 * Shows a drop-down list of AMap Tip suggestions at a given width and posts the tapped Tip on the
 * default EventBus. The list content is swapped through setTips, which refreshes the inner
 * adapter, and each row shows only the Tip's name.
 */
package com.ralritor.references;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.ralritor.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MoreReferencesPopup extends PopupWindow {

    private List<Tip> tips = new ArrayList<>();
    private ListView listView;
    private BaseAdapter adapter;

    public MoreReferencesPopup(Context context, int width) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        listView = (ListView) inflater.inflate(R.layout.view_more_references_popup_window, null, false);
        setWidth(width);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(listView);
        // INPUT_METHOD_NEEDED lets the popup work alongside the soft keyboard.
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                // A null list passed to setTips counts as empty, so nothing is drawn instead of
                // the adapter failing.
                return tips == null ? 0 : tips.size();
            }

            @Override
            public Object getItem(int position) {
                return tips.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Each call inflates a new row from adapter_more_references and sets its text from
                // the Tip at that position.
                View view = inflater.inflate(R.layout.adapter_more_references, parent, false);
                TextView textView = (TextView) view.findViewById(R.id.textView);
                textView.setText(tips.get(position).getName());
                return view;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The event carries the Tip object itself, looked up by the clicked position in
                // the current list.
                EventBus.getDefault().post(tips.get(position));
            }
        });
    }

    public void setTips(List<Tip> tips) {
        this.tips = tips;
        adapter.notifyDataSetChanged();
    }
}
