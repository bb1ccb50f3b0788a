/*
 * Screen for loading and saving the vehicle bound to the logged-in account. On creation it wires
 * the views and sends a command-80 request with query type "1" to fetch the current binding. The
 * save button sends the same request with type "2" once the plate validates. Replies arrive in
 * onEventMainThread, which fills the color radios, province, number and push box, and reads the
 * queryType field shared with bindVehicle to choose its toast. Plate characters are entered
 * through a custom KeyboardDialog in place of the system keyboard, and the province prefix is
 * picked from a dialog of stored ProvinceCode rows.
 */
package com.ralritor.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralritor.R;
import com.ralritor.base.AppPrefs;
import com.ralritor.base.BaseActivity;
import com.ralritor.dialog.CarnoDialog;
import com.ralritor.dialog.KeyboardDialog;
import com.ralritor.model.SocketAppPacket;
import com.ralritor.model.db.ProvinceCode;
import com.ralritor.util.ValidationUtils;
import com.google.protobuf.InvalidProtocolBufferException;
import com.lorrito.cqjw.request.VehicleBindingRequest;
import com.lorrito.cqjw.response.VehicleBindingResponse;

import java.lang.reflect.Method;
import java.util.List;

import org.litepal.crud.DataSupport;

public class BoundCarInfoActivity extends BaseActivity {

    private EditText carNoView;
    CarnoDialog carnoDialog;
    private TextView provinceView;

    private RadioButton blueRadio;                  //界面上显示的vehcolor值
    private RadioButton yellowRadio;
    private RadioButton blackRadio;
    private RadioButton whiteRadio;

    private CheckBox pushCheckBox;
    private RadioGroup plateColorGroup;
    private KeyboardDialog keyboardDialog;
    private Button saveButton;
    /**
     * Written by each bindVehicle call and read by onEventMainThread when a reply arrives; it
     * holds the type of the most recent request, and onCreate replaces the initial "0" before any
     * reply.
     */
    private String queryType = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bound_car_info);
        // Must run before bindVehicle, which reads the radio group, check box and text views
        // looked up here; otherwise those fields would still be null.
        bindClickListeners();

        // Query type "1" fetches the existing binding so that the reply can fill in the form.
        bindVehicle("1");

        setTitleText("绑定车辆信息");
        // Created before any touch can reach the listener installed by initCarNoKeyboard.
        keyboardDialog = new KeyboardDialog(this, null);
        initCarNoKeyboard();
    }

    /**
     * Builds a VehicleBindingRequestMessage from the form and sends it as command 80. The color
     * comes from the checked radio id, and with none checked or an unmatched id it stays empty.
     * The plate is the trimmed province text followed by the trimmed number, so prefix "X" and
     * number " 123 " give "X123". The push flag is "1" when checked and "0" otherwise.
     */
    private void bindVehicle(String queryType) {
        this.queryType = queryType;
        String vehcolor = "";
        int vchColorId = plateColorGroup.getCheckedRadioButtonId();    //蓝色,黄色,黑色,白色
        switch (vchColorId) {
            case R.id.abci_btn_blue_view:
                vehcolor = "蓝色";
                break;
            case R.id.abci_btn_yellow_view:
                vehcolor = "黄色";
                break;
            case R.id.abci_btn_black_view:
                vehcolor = "黑色";
                break;
            case R.id.abci_btn_white_view:
                vehcolor = "白色";
                break;
            default:
                break;
        }
        String isPush = pushCheckBox.isChecked() ? "1" : "0";
        VehicleBindingRequest.VehicleBindingRequestMessage requestMessage =
                VehicleBindingRequest.VehicleBindingRequestMessage.newBuilder()
                .setIsPush(isPush)
                .setVehcolor(vehcolor)
                .setUserAccount(AppPrefs.LoginUserPrefs.getAccount())
                .setVehplate(provinceView.getText().toString().trim() + carNoView.getText().toString().trim())
                .setQueryType(queryType)
                .build();
        // Command id 80 is the same id onEventMainThread matches for the reply; the message's text
        // form is passed along with its bytes.
        sendPacketWithTip(80, requestMessage.toByteArray(), true, requestMessage.toString());
    }
    private void initCarNoKeyboard() {
        // Replaces the system keyboard for the plate field. Every touch is consumed, and on finger
        // lift the shared KeyboardDialog is pointed at this field and, unless it is already open,
        // shown with the field's trimmed text.
        carNoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        keyboardDialog.setInput(carNoView);
                        if (keyboardDialog.isShowing() == false) {
                            keyboardDialog.setText(carNoView.getText().toString().trim());
                            keyboardDialog.show();
                        }
                        // On API level 10 and below the input type is cleared so that no soft
                        // keyboard opens. Later levels call setShowSoftInputOnFocus(false) through
                        // reflection, and any failure there is only printed.
                        if (Build.VERSION.SDK_INT <= 10) {
                            carNoView.setInputType(InputType.TYPE_NULL);
                        } else {
                            try {
                                Method e = EditText.class.getMethod("setShowSoftInputOnFocus", new Class[]{Boolean.TYPE});
                                e.setAccessible(true);
                                e.invoke(carNoView, new Object[]{Boolean.valueOf(false)});
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Because the touch is consumed, the field does not place the cursor
                        // itself, so it is set to the end here.
                        carNoView.setSelection(carNoView.length());
                        break;
                }
                return true;
            }
        });
    }
    /**
     * 功能：根据view绑定点击事件
     */
    private void bindClickListeners() {
        provinceView = (TextView) findViewById(R.id.abci_province);

        carNoView = (EditText) findViewById(R.id.abci_et_carNo);

        blueRadio = (RadioButton) findViewById(R.id.abci_btn_blue_view);

        yellowRadio = (RadioButton) findViewById(R.id.abci_btn_yellow_view);

        blackRadio = (RadioButton) findViewById(R.id.abci_btn_black_view);

        whiteRadio = (RadioButton) findViewById(R.id.abci_btn_white_view);

        pushCheckBox = (CheckBox) findViewById(R.id.isPushInfor);         //是否推送

        plateColorGroup = (RadioGroup) findViewById(R.id.che_pai_color_view);            //车牌颜色组

        saveButton = (Button) findViewById(R.id.btnSave);

        ((RelativeLayout) findViewById(R.id.app_bar_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BoundCarInfoActivity.this.finish();
            }
        });

        provinceView.setOnClickListener(new ProvinceClickListener());
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a plate that ValidationUtils.isLicensePlate accepts after upper-casing
                // triggers a save with query type "2"; otherwise a toast asks for new input and
                // nothing is sent.
                String car_num = provinceView.getText().toString().trim() + carNoView.getText().toString();
                if (ValidationUtils.isLicensePlate(car_num.toUpperCase())) {
                    bindVehicle("2");
                } else {
                    showToast("车牌号码不合法，请重新输入！");
                }
            }
        });

        carNoView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including text set from a server reply. An empty number only
                // resets the hint, an upper-cased province-plus-number that fails validation puts
                // an error on the field, and a valid one clears the error.
                String car_num = provinceView.getText().toString().trim() + s.toString();
                car_num = car_num.toUpperCase();
                if (TextUtils.isEmpty(s.toString())){
                    carNoView.setHint("请输入车牌号码");
                }else if (!ValidationUtils.isLicensePlate(car_num)) {
                    carNoView.setError("车牌输入不合法");
                } else {
                    carNoView.setError(null);
                }
            }
        });
    }

    private class ProvinceClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            showProvinceDialog();
        }
    }

    private void showProvinceDialog() {
        // Finds the stored ProvinceCode whose shortName equals the current province text, so that
        // the dialog can preselect it.
        final ProvinceCode provinceCode = DataSupport
                .where("shortName = ?", provinceView.getText().toString().trim()).findFirst(ProvinceCode.class);
        // The dialog is built once with all stored ProvinceCode rows and then reused. Its callback
        // writes the chosen short name into the province view, which later feeds both validation
        // and the request plate.
        if (carnoDialog == null) {
            List<ProvinceCode> provinceCodes = DataSupport.findAll(ProvinceCode.class);
            carnoDialog = new CarnoDialog(this, provinceCodes,
                    new CarnoDialog.OnProvinceSelectListener() {
                        @Override
                        public void onProvinceSelected(ProvinceCode provinceCode) {
                            provinceView.setText(provinceCode.getShortName());
                        }
                    });
        }
        carnoDialog.selectProvince(provinceCode);
        carnoDialog.show();
    }

    @Override
    protected boolean isPageStatsEnabled() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back first closes the custom plate keyboard if it is showing; only when it is not does
        // the activity handle back normally.
        if (keyboardDialog != null && keyboardDialog.isShowing()) {
            keyboardDialog.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onEventMainThread(SocketAppPacket packet) {
        super.onEventMainThread(packet);
        VehicleBindingResponse.VehicleBindingResponseMessage vehicleBindingResponseMessage = null;
        // Only command 80, the binding reply, is handled here; other packets reach only the base
        // class. A reply that fails to parse is printed and then ignored.
        switch (packet.getCommandId()) {
            case 80:
                try {
                    vehicleBindingResponseMessage =
                            VehicleBindingResponse.VehicleBindingResponseMessage.parseFrom(packet.getCommandData());
                    final String vehcolor = vehicleBindingResponseMessage.getVehcolor();
                    String vehplate = vehicleBindingResponseMessage.getVehplate();
                    // Checks the radio that matches the trimmed color name; any other value leaves
                    // the current selection as it is.
                    switch (vehcolor.trim()) {
                        case "黄色":
                            yellowRadio.setChecked(true);
                            break;
                        case "蓝色":
                            blueRadio.setChecked(true);
                            break;
                        case "黑色":
                            blackRadio.setChecked(true);
                            break;
                        case "白色":
                            whiteRadio.setChecked(true);
                            break;
                    }
                    // A non-empty plate is split after its first character, which goes to the
                    // province view, while the rest goes to the number field; a seven-character
                    // plate gives a one-character prefix and a six-character number. Setting the
                    // number fires the TextWatcher validation. The push box is updated only in
                    // this branch and is checked when the flag is "1".
                    if (!TextUtils.isEmpty(vehicleBindingResponseMessage.getVehplate().toString()) &&
                            vehicleBindingResponseMessage.getVehplate().length() > 0) {
                        String protince = vehicleBindingResponseMessage.getVehplate().substring(0, 1);
                        String carNum = vehicleBindingResponseMessage.getVehplate().substring(1, vehicleBindingResponseMessage.getVehplate().length());
                        provinceView.setText(protince);
                        carNoView.setText(carNum);
                        this.pushCheckBox.setChecked(vehicleBindingResponseMessage.getIsPush().toString().equals("1") ? true : false);
                    }

                    // Only the exact message "success" counts as success. In that case a save
                    // (type "2") shows a confirmation and a load (type "1") stays silent. Any
                    // other message is shown as it is, for loads as well as saves.
                    if (vehicleBindingResponseMessage.getErrorMsg().getErrorMsg().equals("success")) {
                        switch (queryType) {
                            case "1":
                                break;
                            case "2":
                                showToast("绑定成功");
                                break;
                            default:
                                break;
                        }
                    } else {
                        showToast(vehicleBindingResponseMessage.getErrorMsg().getErrorMsg());
                    }

                } catch (InvalidProtocolBufferException exception) {
                    exception.printStackTrace();
                }
                break;

        }
    }
}
