/*
 * Lets the user pick one of five fixed vehicle types in a titled list dialog. The constructor
 * builds the types with ids 1 to 5 in array order and shows a check mark on the row whose name
 * matches the item passed in. Tapping a row stores it, calls the listener from
 * setOnVehicleTypeSelectListener and dismisses. The passed item must be non-null. A listener must
 * be set before the first tap, since the click handler uses it unchecked.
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

import java.util.ArrayList;
import java.util.List;

public class VehicleTypeDialog extends Dialog {

    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.name_view)
    TextView mNameView;

    private List<VehicleType> types = new ArrayList<>();
    private VehicleType selectedType;
    private OnVehicleTypeSelectListener typeListener;

    public VehicleTypeDialog(Context context, VehicleType item) {
        super(context);
        // This must run before setContentView, because requesting a window feature after content
        // is added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        View v = LayoutInflater.from(context).inflate(R.layout.dialog_vehicle_type, null, false);
        ButterKnife.bind(this, v);
        setContentView(v);

        mNameView.setText("请选择车辆类型");
        selectedType = item;
        // Ids are the array index plus one: the first name gets id 1 and the fifth gets id 5.
        String[] itemNames = new String[]{"客车费率","货车费率","区域满载","全国满载","集装箱优惠"};
        for(int i = 0; i < itemNames.length; i++) {
            types.add(new VehicleType(i + 1, itemNames[i]));
        }
        mListView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return types.size();
            }

            @Override
            public Object getItem(int position) {
                return types.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                VehicleTypeViewHolder holder = null;
                // A new row is inflated only when there is no recycled view. Otherwise the holder
                // stored in the tag is reused.
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vehicle_type, parent, false);
                    holder = new VehicleTypeViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (VehicleTypeViewHolder) convertView.getTag();
                }

                VehicleType item = (VehicleType) getItem(position);
                holder.textView.setText(item.getTypeName());
                // Matching is by type name, so a VehicleType built elsewhere with the same name is
                // still checked.
                if (selectedType.getTypeName().equals(item.getTypeName())) {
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
                // The new choice replaces the stored one before the listener is told, so
                // selectedType and the callback argument are the same object.
                selectedType = (VehicleType) parent.getItemAtPosition(position);
                typeListener.onVehicleTypeSelected(selectedType);
                dismiss();
            }
        });
    }

    public void setOnVehicleTypeSelectListener(OnVehicleTypeSelectListener listener) {
        this.typeListener = listener;
    }

    /**
     * Holds one row's text view and check image so recycled rows avoid repeated findViewById
     * calls.
     */
    private static class VehicleTypeViewHolder {
        TextView textView;
        ImageView checkView;

        public VehicleTypeViewHolder(View view) {
            textView = (TextView) view.findViewById(R.id.textView);
            checkView = (ImageView) view.findViewById(R.id.right_view);
        }
    }

    public interface OnVehicleTypeSelectListener {
        void onVehicleTypeSelected(VehicleType item);
    }

    /**
     * Immutable id and name pair that the dialog builds and hands to the listener.
     */
    public static class VehicleType {
        private int typeId;
        private String typeName;

        public VehicleType(int typeId, String typeName) {
            this.typeId = typeId;
            this.typeName = typeName;
        }

        public int getTypeId() {
            return typeId;
        }

        public String getTypeName() {
            return typeName;
        }
    }
}
