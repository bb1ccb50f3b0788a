/*
 * Collects a reward contact's phone number, entered twice, plus a contact time, and returns them
 * as "RewardPhoneNumber" and "CommunicateTime" extras with RESULT_OK. The number can be prefilled
 * from the launching intent or picked through GroupPickContactsActivity. Picking first needs the
 * READ_CONTACTS permission, and both the direct path and the permission callback open the picker
 * the same way. Confirm finishes only when both fields match and the trimmed number passes
 * ValidationUtils.isPhoneNumber.
 */
package com.ralritor.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralritor.R;
import com.ralritor.base.BaseActivity;
import com.ralritor.dialog.CommunicateTimeDialog;
import com.ralritor.util.ValidationUtils;

public class ViolationInformerActivity extends BaseActivity {
    @BindView(R.id.avi_img_phone)
    ImageView imgPhone;
    @BindView(R.id.avi_et_phone)
    TextView etPhone;//第一次手机号
    @BindView(R.id.avi_et_phone_again)
    TextView etPhoneAgain;//第二次手机号
    @BindView(R.id.avi_btn_sure)
    Button btnSure;
    @BindView(R.id.avi_tv_time)
    TextView tvTime;
    @BindView(R.id.avi_lin_time)
    LinearLayout linTime;
    /**
     * Matched in onRequestPermissionsResult to tell which permission request has returned.
     */
    private final int requestContactsPermission = 10000;
    /**
     * Passed to the picker, but onActivityResult does not check it; any RESULT_OK result with data
     * is read as a picker result.
     */
    private final int requestPickContact = 101;

    /**
     * Fills both fields with the same number so they pass the match check at once. A missing extra
     * sets null, which a TextView shows as empty text.
     */
    private void fillPhoneFromIntent() {
        if (getIntent() != null) {
            String rewardPhoneNumber = getIntent().getStringExtra("RewardPhoneNumber");
            etPhone.setText(rewardPhoneNumber);
            etPhoneAgain.setText(rewardPhoneNumber);
            etPhoneAgain.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected boolean isPageStatsEnabled() {
        return false;
    }

    @OnClick({R.id.avi_img_phone, R.id.avi_img_del, R.id.avi_lin_time, R.id.avi_btn_sure})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.avi_img_phone://选择联系人
                // Without the permission, the picker opens later from onRequestPermissionsResult
                // if the user grants it.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    //进行权限请求
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.READ_CONTACTS},
                            requestContactsPermission);
                } else {
                    Intent pickIntent = new Intent(ViolationInformerActivity.this, GroupPickContactsActivity.class);
                    // The "fromWhere" extra tells the picker which screen launched it.
                    pickIntent.putExtra("fromWhere", "ViolationInformerActivity");
                    startActivityForResult(pickIntent, requestPickContact);
                }
                break;
            case R.id.avi_img_del://点击删除联系人
                etPhone.setText("");
                etPhoneAgain.setText("");
                break;
            case R.id.avi_lin_time://点击打开时间选择
                // The chosen time is written straight into tvTime, and confirm returns tvTime's
                // text as is.
                CommunicateTimeDialog communicateTimeDialog = new CommunicateTimeDialog(ViolationInformerActivity.this, new CommunicateTimeDialog.OnTimeSelectedListener() {
                    @Override
                    public void onTimeSelected(String time) {
                        tvTime.setText(time);
                    }
                });
                communicateTimeDialog.setTimes("", "", "", "");
                communicateTimeDialog.show();
                break;
            case R.id.avi_btn_sure://保存联系人信息
                // The match check compares the raw text, but validation trims it. So two fields
                // with the same trailing space pass, and the number is returned with the space.
                if (etPhone.getText().toString().equals(etPhoneAgain.getText().toString())) {//两次手机号码一致
                    if (!ValidationUtils.isPhoneNumber(etPhone.getText().toString().trim())) {//检验手机号码
                        showToast("非法手机号");
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("RewardPhoneNumber", etPhone.getText().toString());
                    intent.putExtra("CommunicateTime", tvTime.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    showToast("两次手机号码不一致");
                    // Shows the second field so the user can see and correct the mismatch.
                    etPhoneAgain.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_violation_informer);
        ButterKnife.bind(this);
        setTitleText("奖励联系人");
        fillPhoneFromIntent();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case requestContactsPermission:
                // An empty grantResults array, such as from a cancelled request, is treated as a
                // denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(ViolationInformerActivity.this, GroupPickContactsActivity.class);
                    intent.putExtra("fromWhere", "ViolationInformerActivity");
                    startActivityForResult(intent, requestPickContact);
                } else {
                    Toast.makeText(this, "您拒绝了获取联系人的权限,请手动设置", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // "newmembers" is read as a comma-separated list, and only its first entry is used: "a,b"
        // fills both fields with "a". An empty first entry leaves the fields unchanged.
        if (resultCode == RESULT_OK && data != null) {
            String selectedMembers = data.getStringExtra("newmembers");
            String phoneNumber[] = selectedMembers.split(",");
            if (phoneNumber.length > 0 && !TextUtils.isEmpty(phoneNumber[0])) {
                etPhone.setText(phoneNumber[0]);
                etPhoneAgain.setText(phoneNumber[0]);
            }
        }
    }
}
