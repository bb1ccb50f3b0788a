/*
 * Shows a titled, full-width list of CarInfo entries and lets the user pick one. ButterKnife binds
 * the list and title views from the inflated layout. An anonymous adapter reads the carInfos field
 * on each call and marks the row whose getCarStr text equals the current selection. A tap stores
 * the tapped entry, tells the listener and dismisses. setCarInfos replaces the contents and
 * redraws the list.
 */
package com.ralritor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralritor.R;
import com.ralritor.model.db.CarInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆信息选择对话框
 */

public class WfjbCarInfoDialog extends Dialog {

  /**
   * The constructor replaces this with the caller's list itself, so setCarInfos later edits that
   * same list.
   */
  private List<CarInfo> carInfos = new ArrayList<>();
  @BindView(R.id.dwt_lv_carinfo)
  ListView mListView;
  @BindView(R.id.dwt_positon)
  TextView mNameView;

  private String title;
  private CarInfo selectedCarInfo;

  private OnCarInfoSelectedListener listener;

  public void setListener(OnCarInfoSelectedListener listener) {
    this.listener = listener;
  }

  public WfjbCarInfoDialog(Context context, List<CarInfo> types, CarInfo selectedCar, String title) {
    super(context);
    requestWindowFeature(Window.FEATURE_NO_TITLE);

    LayoutInflater inflater = LayoutInflater.from(context);
    View layout = inflater.inflate(R.layout.dialog_wfjb_tj, null, false);
    // Must run before mNameView and mListView are used below; ButterKnife fills them through
    // WfjbCarInfoDialog_ViewBinding.
    ButterKnife.bind(this, layout);

    setContentView(layout);
    mNameView.setText(title);

    this.carInfos = types;
    this.title = title;
    this.selectedCarInfo = selectedCar;
    mListView.setAdapter(new BaseAdapter() {
      @Override
      public int getCount() {
        return carInfos.size();
      }

      @Override
      public Object getItem(int position) {
        return carInfos.get(position);
      }

      @Override
      public long getItemId(int position) {
        return position;
      }

      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
          convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vehicle_type, parent, false);
          holder = new ViewHolder(convertView);
          convertView.setTag(holder);
        } else {
          holder = (ViewHolder) convertView.getTag();
        }
        CarInfo carType = (CarInfo) getItem(position);
        holder.textView.setText(carType.getCarStr());
        // Rows match by getCarStr text, not by identity, so selectedCar must be non-null, and
        // entries with equal text all show the check.
        if (selectedCarInfo.getCarStr().equals(carType.getCarStr())) {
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
        // listener is called without a null check, so setListener must run before the first tap.
        selectedCarInfo = (CarInfo) parent.getItemAtPosition(position);
        listener.onCarInfoSelected(selectedCarInfo);
        dismiss();
      }
    });
  }

  /**
   * The list is changed in place, and the adapter is then told to redraw.
   */
  public void setCarInfos(List<CarInfo> carTypes) {
    if (carInfos != null) {
      // Copying first keeps the items when carTypes is the very list held in carInfos, because
      // clear() would empty it before addAll. Example: passing the same three-item list back still
      // leaves three items.
      List<CarInfo> copy = new ArrayList<>(carTypes);
      carInfos.clear();
      carInfos.addAll(copy);
    } else {
      // Reached only when the constructor got a null list; the adapter reads the field each time,
      // so it sees this new list.
      carInfos = new ArrayList<>();
      carInfos.addAll(carTypes);
    }
    ((BaseAdapter) mListView.getAdapter()).notifyDataSetChanged();
  }

  @Override
  public void show() {
    // Runs after super.show() on every show: width fills the parent, height wraps the list, and
    // the decor view gets 30 pixels of padding.
    super.show();
    WindowManager.LayoutParams lp = getWindow().getAttributes();
    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    getWindow().getDecorView().setPadding(30, 30, 30, 30);
    getWindow().setAttributes(lp);
  }

  /**
   * Kept in each row's tag so recycled rows skip findViewById.
   */
  private static class ViewHolder {
    TextView textView;
    ImageView checkView;

    public ViewHolder(View view) {
      textView = (TextView) view.findViewById(R.id.textView);
      checkView = (ImageView) view.findViewById(R.id.right_view);
    }
  }

  public interface OnCarInfoSelectedListener {
    void onCarInfoSelected(CarInfo info);
  }

}
