/*
 * Lets the user pick a workday and a rest-day hour range with one pair of hour pickers, while two
 * radio buttons choose which range the pickers edit. Picker selections flow through updateTime
 * into one of four time fields. The radios and show() call refreshPickers to move the pickers onto
 * the stored values. Confirm formats the four fields into one string for the listener, then
 * dismisses the inner dialog that holds the layout.
 */
package com.ralritor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;

import com.ralritor.R;
import com.ralritor.widget.DatePickerView;

import java.util.ArrayList;

/**
 * 通迅时段选择对话框
 */

public class CommunicateTimeDialog extends Dialog implements View.OnClickListener {

  /**
   * The dialog that show() and both buttons act on, not the Dialog this class extends.
   */
  private Dialog dialog;

  private Context context;

  /**
   * Workday range; restStartTime and restEndTime hold the rest-day range. Values are hour labels
   * compared by equals against hours.
   */
  private String startTime;

  private String endTime;

  private String restStartTime;

  private String restEndTime;

  /**
   * Labels "1:00" to "24:00" shared by both pickers, so an index means the same hour in each.
   */
  private ArrayList<String> hours = new ArrayList<>();

  private OnTimeSelectedListener listener;

  private DatePickerView startPicker;

  private DatePickerView endPicker;

  private RadioButton startRadio;

  private RadioButton endRadio;

  private Button confirmButton;

  /**
   * Order matters: hours must be filled before bindViews hands it to the pickers, and the content
   * view must exist before bindViews looks views up.
   */
  public CommunicateTimeDialog(Context context, OnTimeSelectedListener listener) {
    super(context);
    this.context = context;
    this.listener = listener;
    initData();
    createDialog();
    bindViews();
  }

  /**
   * start picks the start or end field, and a checked workday radio picks the workday pair;
   * otherwise the rest-day pair is written. Example: endPicker reports "20:00" with time_rb2
   * checked, so restEndTime becomes "20:00".
   */
  private void updateTime(boolean start, String time) {
    if (start) {
      if (startRadio.isChecked()) {
        this.startTime = time;
      } else {
        this.restStartTime = time;
      }
    } else {
      if (startRadio.isChecked()) {
        this.endTime = time;
      } else {
        this.restEndTime = time;
      }
    }
  }

  private void bindViews() {

    startPicker = (DatePickerView) dialog.findViewById(R.id.picker_time1);
    endPicker = (DatePickerView) dialog.findViewById(R.id.picker_time2);

    startRadio = (RadioButton) dialog.findViewById(R.id.time_rb1);
    endRadio = ((RadioButton) this.dialog.findViewById(R.id.time_rb2));

    confirmButton = (Button) dialog.findViewById(R.id.picker_time_ok);
    Button cancelButton = (Button) dialog.findViewById(R.id.picker_time_cancel);

    startRadio.setOnClickListener(this);
    endRadio.setOnClickListener(this);
    confirmButton.setOnClickListener(this);
    cancelButton.setOnClickListener(this);

    startPicker.setData(hours);
    endPicker.setData(hours);

    startPicker.setOnSelectListener(new DatePickerView.OnSelectListener() {

      @Override
      public void onSelect(String text) {
        updateTime(true, text);
      }
    });
    endPicker.setOnSelectListener(new DatePickerView.OnSelectListener() {
      @Override
      public void onSelect(String text) {
        updateTime(false, text);
      }
    });
  }

  private void createDialog() {
    if (dialog == null) {
      dialog = new Dialog(context, R.style.time_dialog);
      // Back presses and outside touches cannot close it; only the two buttons dismiss it.
      dialog.setCancelable(false);
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      dialog.setContentView(R.layout.dialog_communicate_time);

      Window window = dialog.getWindow();
      window.setGravity(Gravity.BOTTOM);
      WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

      DisplayMetrics dm = new DisplayMetrics();
      m.getDefaultDisplay().getMetrics(dm);

      WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
      p.width = dm.widthPixels; //屏幕宽度
      window.setAttributes(p);
    }
  }

  /**
   * Moves each picker to the index whose label equals the stored time of the pair the checked
   * radio selects. A time not found in hours leaves that picker unchanged, and with neither radio
   * checked nothing moves.
   */
  private void refreshPickers() {
    for (int i = 0; i < hours.size(); i++) {
      if (startRadio.isChecked()) {
        if (hours.get(i).equals(startTime)) {
          startPicker.setSelected(i);
        } else if (hours.get(i).equals(endTime)) {
          endPicker.setSelected(i);
        }
      } else if (endRadio.isChecked()) {
        if (hours.get(i).equals(restStartTime)) {
          startPicker.setSelected(i);
        } else if (hours.get(i).equals(restEndTime)) {
          endPicker.setSelected(i);
        }
      }
    }
  }

  public void initData() {
    for (int i = 1; i < 25; i++) {
      hours.add(String.valueOf(i) + ":00");
    }
    this.startTime = "9:00";
    this.endTime = "18:00";
    this.restStartTime = "11:00";
    this.restEndTime = "15:00";
  }

  /**
   * Null or empty arguments keep the current value; the pickers show new values at the next show()
   * or radio click.
   */
  public void setTimes(String startTime, String restStartTime, String endTime, String restEndTime) {
    if (!TextUtils.isEmpty(startTime)) {
      this.startTime = startTime;
    }
    if (!TextUtils.isEmpty(endTime)) {
      this.endTime = endTime;
    }
    if (!TextUtils.isEmpty(restStartTime)) {
      this.restStartTime = restStartTime;
    }
    if (!TextUtils.isEmpty(restEndTime)) {
      this.restEndTime = restEndTime;
    }
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.time_rb1:
        refreshPickers();
        break;
      case R.id.time_rb2:
        refreshPickers();
        break;
      case R.id.picker_time_ok:
        // If either start value is null, the other one is written through updateTime into the
        // start field of the pair the checked radio selects.
        if (startTime == null || restStartTime == null) {
          updateTime(true, startTime != null ? startTime : restStartTime);
        }
        if (endTime == null || restEndTime == null) {
          updateTime(true, endTime != null ? endTime : restEndTime);
        }
        if (listener != null) {
          // Kept when both workday times are empty or equal. With the defaults the result is "工作日
          // 9:00-18:00   休息日11:00-15:00".
          String str = "工作日 9:00-18:00";
          if (!TextUtils.isEmpty(startTime) || !TextUtils.isEmpty(endTime)) {
            if (!startTime.equals(endTime)) {
              str = "工作日 ";
              str += TextUtils.isEmpty(startTime) ? "7:00" : startTime;
              str += "-";
              str += TextUtils.isEmpty(endTime) ? "7:00" : endTime;
            }
          }
          // && binds tighter than ||, so the default rest text is used when both rest times are
          // empty, or when they are equal.
          if (TextUtils.isEmpty(restStartTime) && TextUtils.isEmpty(restEndTime)
              || restStartTime.equals(restEndTime)) {
            str += "   休息日 11:00-15:00";
          } else {
            str += "   休息日";
            str += TextUtils.isEmpty(restStartTime) ? "7:00" : restStartTime;
            str += "-";
            str += TextUtils.isEmpty(restEndTime) ? "7:00" : restEndTime;
          }
          listener.onTimeSelected(str);
        }
        dialog.dismiss();
        break;
      case R.id.picker_time_cancel:
        dialog.dismiss();
        break;
      default:
        break;
    }
  }

  @Override
  public void show() {
    // Syncs the pickers first so that values passed to setTimes are shown.
    refreshPickers();
    dialog.show();
  }

  public interface OnTimeSelectedListener {
    void onTimeSelected(String time);
  }
}
