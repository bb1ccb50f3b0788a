/*
 * Lets the user choose one Shaft from a supplied list in a titled list dialog. The shaft passed as
 * selectedShaft is shown with a check mark. Tapping a row stores it as the new selection, calls
 * the listener given to setOnShaftSelectListener and dismisses. selectedShaft must be non-null,
 * because every row compares against it. The listener must be set before any tap, because the
 * click handler calls it without a check.
 */
package com.ralritor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralritor.R;
import com.ralritor.model.db.Shaft;

import java.util.ArrayList;
import java.util.List;

public class ShaftDialog extends Dialog {

    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.name_view)
    TextView mNameView;

    private List<Shaft> shafts = new ArrayList<>();
    private Shaft selectedShaft;
    private OnShaftSelectListener shaftListener;

    public ShaftDialog(Context context, List<Shaft> shaftList, Shaft selectedShaft) {
        super(context);
        // requestWindowFeature has to come before setContentView, because Android throws once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        View v = LayoutInflater.from(context).inflate(R.layout.dialog_vehicle_type, null, false);
        ButterKnife.bind(this, v);
        setContentView(v);

        mNameView.setText("请选择车辆轴型");
        // The caller's list is stored as given, not copied, so later changes to it appear the next
        // time rows are bound.
        shafts = shaftList;
        this.selectedShaft = selectedShaft;
        mListView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return shafts.size();
            }

            @Override
            public Object getItem(int position) {
                return shafts.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled rows keep their holder as a tag, so findViewById runs only when a row
                // view is first inflated.
                ShaftViewHolder holder = null;
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vehicle_type, parent, false);
                    holder = new ShaftViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ShaftViewHolder) convertView.getTag();
                }

                Shaft shaft = (Shaft)getItem(position);
                holder.textView.setText(shaft.getShaft());
                // Rows match by the getShaft string using equals, not by object identity, so an
                // equal Shaft from another list still gets the check mark.
                if (ShaftDialog.this.selectedShaft.getShaft().equals(shaft.getShaft())) {
                    holder.checkView.setVisibility(View.VISIBLE);
                } else {
                    holder.checkView.setVisibility(View.GONE);
                }
                return convertView;
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped item becomes the stored selection before the listener sees it.
                ShaftDialog.this.selectedShaft = (Shaft) parent.getItemAtPosition(position);
                shaftListener.onShaftSelected(ShaftDialog.this.selectedShaft);
                dismiss();
            }
        });
    }

    public void setOnShaftSelectListener(OnShaftSelectListener listener) {
        this.shaftListener = listener;
    }

    /**
     * Caches the text and check-mark views of one row so recycled rows skip the lookups.
     */
    private static class ShaftViewHolder {
        TextView textView;
        ImageView checkView;

        public ShaftViewHolder(View view) {
            textView = (TextView) view.findViewById(R.id.textView);
            checkView = (ImageView) view.findViewById(R.id.right_view);
        }
    }

    public interface OnShaftSelectListener {
        void onShaftSelected(Shaft shaft);
    }
}
