/*
 * Lets the user choose a start and end highway station, a vehicle type and, for any type other
 * than id 1, an axle pattern and a weight. It then queries the toll over an HTTP API and opens a
 * result screen with the returned list. Reference data (sections, stations and axle patterns)
 * lives in a local FinalDb database. On view creation the fragment reads that data, then checks
 * whether any table is empty or an update is pending, and if so sends command 45 with the stored
 * version strings. The reply arrives in onEventMainThread(SocketAppPacket), which rewrites the
 * tables on an IO thread and reloads local state on the main thread. Station choices come back
 * through onEventMainThread(StationSection), and selectingMode decides whether they become the
 * start or the end.
 */
package com.ralritor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralritor.R;
import com.ralritor.activity.HighwayLineSelectActivity;
import com.ralritor.activity.HighwayTollActivity;
import com.ralritor.activity.WebViewActivity;
import com.ralritor.base.AppConstants;
import com.ralritor.base.BaseFragment;
import com.ralritor.base.AppPrefs;
import com.ralritor.dialog.ShaftDialog;
import com.ralritor.dialog.VehicleTypeDialog;
import com.ralritor.event.StationSection;
import com.ralritor.model.HighwayTollModel;
import com.ralritor.model.SocketAppPacket;
import com.ralritor.model.db.HighwaySection;
import com.ralritor.model.db.HighwayStation;
import com.ralritor.model.db.Shaft;
import com.ralritor.network.ApiClient;
import com.ralritor.util.LoadingDialog;
import com.ralritor.util.LogUtil;
import com.google.protobuf.InvalidProtocolBufferException;
import com.lorrito.cqjw.request.GetHighSpeedSectionRequest;
import com.lorrito.cqjw.response.GetHighSpeedSectionResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalDb;

public class HighwayFeesFragment extends BaseFragment {
    /**
     * The four fields below are null until a station is chosen in HighwayLineSelectActivity. Each
     * station moves together with its section, both when chosen and when swapped.
     */
    private HighwayStation startStation;
    private HighwayStation endStation;
    private HighwaySection startSection;
    private HighwaySection endSection;
    @BindView(R.id.start_view)
    TextView mStartView;
    @BindView(R.id.end_view)
    TextView mEndView;
    @BindView(R.id.type_view)
    TextView mTypeView;
    @BindView(R.id.axial_pattern_view)
    TextView mAxialPatternView;
    @BindView(R.id.weight_view)
    EditText mWeightView;

    @BindView(R.id.axial_pattern_container)
    LinearLayout mAxialPatternContainer;
    @BindView(R.id.weight_container)
    LinearLayout mWeightContainer;
    /**
     * Starts at type id 1, the only id for which queryFees skips the axle pattern and weight
     * checks and the picker hides their inputs.
     */
    private VehicleTypeDialog.VehicleType vehicleType = new VehicleTypeDialog.VehicleType(1, "客车费率");
    private VehicleTypeDialog vehicleTypeDialog;

    /**
     * Is 0 until a container is tapped, 1 while choosing the start and 2 while choosing the end. A
     * StationSection event received in mode 0 changes no station but still refreshes the labels.
     */
    private int selectingMode;
    private FinalDb database;
    private LoadingDialog loadingDialog3;
    /**
     * Replaced by loadLocalData with whatever findAll returns for the Shaft table.
     */
    private List<Shaft> shafts = new ArrayList<>();
    private ShaftDialog shaftDialog;
    private Shaft selectedShaft;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_highway_fees, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This dialog is used only for toll queries. The reference-data update shows the inherited
        // loadingDialog instead.
        loadingDialog3 = LoadingDialog.create(getActivity(), 0xccaa0004);
        loadingDialog3.setCanceledOnTouchOutside(false);
        // The database must be opened before loadLocalData and checkDataUpdate, because both query
        // it straight away.
        database = FinalDb.create(activity, "cqjt.db", true);
        // Cached data is loaded first, so the labels and the axle picker work while an update is
        // still in flight.
        loadLocalData();
        checkDataUpdate();
    }

    /**
     * Indicate fragment need to refresh view or data.
     */

    public void refreshData() {
        // The pending flag is cleared only after a successful reply has been stored, so each call
        // after a failed update sends the request again.
        if (AppConstants.FeatureSwitches.highwayDataPending) {
            checkDataUpdate();
        }
    }

    /**
     * 检查数据的更新情况
     */

    private void checkDataUpdate() {
        // An empty table has its version reset to "0" and marks an update as pending. For example,
        // an empty Shaft table with filled section and station tables sends axiality version "0"
        // together with the two stored versions.
        if (database.findAll(Shaft.class).size() == 0) {
            AppPrefs.ApiVersionPrefs.setAxialityVersion("0");
            AppConstants.FeatureSwitches.highwayDataPending = true;
        }
        if (database.findAll(HighwaySection.class).size() == 0) {
            AppPrefs.ApiVersionPrefs.setSectionVersion("0");
            AppConstants.FeatureSwitches.highwayDataPending = true;
        }
        if (database.findAll(HighwayStation.class).size() == 0) {
            AppPrefs.ApiVersionPrefs.setStationVersion("0");
            AppConstants.FeatureSwitches.highwayDataPending = true;
        }
        // The flag may already be true from an earlier attempt that never completed, even when no
        // table is empty.
        if (AppConstants.FeatureSwitches.highwayDataPending) {
            loadingDialog.setMessage("正在更新数据");
            loadingDialog.show();
            requestHighwayData();
        }
    }

    /**
     * 提交高速公路数据列表更新请求
     */

    private void requestHighwayData() {
        // Carries the platform name and the three stored version strings the server compares
        // against.
        GetHighSpeedSectionRequest.GetHighSpeedSectionRequestMessage message = GetHighSpeedSectionRequest.GetHighSpeedSectionRequestMessage.newBuilder()
                .setPlatform(AppConstants.platformName)
                .setSectionVersion(AppPrefs.ApiVersionPrefs.getSectionVersion())
                .setStationVersion(AppPrefs.ApiVersionPrefs.getStationVersion())
                .setAxialityVersion(AppPrefs.ApiVersionPrefs.getAxialityVersion())
                .build();
        // Command id 45 is also the id that onEventMainThread(SocketAppPacket) switches on to
        // handle the reply. The last argument is a log label that includes the message text.
        sendRequest(45, message.toByteArray(),
                false, "高速路费基础数据：" + message.toString());
    }

    /**
     * Rereads the axle patterns and drops the cached ShaftDialog so it is rebuilt from the new
     * list. It resets the selection to the first row, so an earlier choice is replaced after each
     * reload; if the table is empty, selectedShaft keeps its old value.
     */
    private void loadLocalData() {
        shafts = database.findAll(Shaft.class);
        shaftDialog = null;
        if (shafts != null && shafts.size() > 0) {
            selectedShaft = shafts.get(0);
        }
        updateSummaryViews();
    }

    /**
     * Each station label joins section code, section name and station name with no separator. Any
     * null selection leaves its label empty.
     */
    private void updateSummaryViews() {
        if (startStation != null) {
            mStartView.setText(String.format("%s%s%s",
                    startStation.getSectionCode(), startStation.getSectionName(), startStation.getName()));
        } else {
            mStartView.setText("");
        }
        if (endStation != null) {
            mEndView.setText(String.format("%s%s%s",
                    endStation.getSectionCode(), endStation.getSectionName(), endStation.getName()));
        } else {
            mEndView.setText("");
        }
        if (selectedShaft != null) {
            mAxialPatternView.setText(selectedShaft.getShaft());
        } else {
            mAxialPatternView.setText("");
        }
        if (vehicleType != null) {
            mTypeView.setText(vehicleType.getTypeName());
        } else {
            mTypeView.setText("");
        }
    }

    /**
     * A single handler serves all seven bound views and dispatches on the view id.
     */
    @OnClick({R.id.start_container, R.id.end_container, R.id.type_click, R.id.axial_pattern_click,
            R.id.swap_view, R.id.query, R.id.mapquery})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.query:
                queryFees();
                break;
            case R.id.swap_view: {
                // Station and section are swapped as pairs, so reopening either selector still
                // preselects a matching section and station.
                HighwayStation temp = endStation;
                endStation = startStation;
                startStation = temp;
                HighwaySection tempSection = endSection;
                endSection = startSection;
                startSection = tempSection;
                updateSummaryViews();
                break;
            }
            case R.id.start_container: {
                // The mode is set before the selector starts so that the returning StationSection
                // event fills the start fields. The current section and station, which may be
                // null, are passed for preselection.
                selectingMode = 1;
                Intent intent = new Intent(activity, HighwayLineSelectActivity.class);
                intent.putExtra("selected_section", startSection);
                intent.putExtra("selected_station", startStation);
                startActivity(intent);
                break;
            }
            case R.id.end_container: {
                // Same as the start case, but mode 2 routes the returned event to the end fields.
                selectingMode = 2;
                Intent intent = new Intent(activity, HighwayLineSelectActivity.class);
                intent.putExtra("selected_section", endSection);
                intent.putExtra("selected_station", endStation);
                startActivity(intent);
                break;
            }
            case R.id.type_click:
                showVehicleTypePicker();
                break;
            case R.id.axial_pattern_click:
                showShaftPicker();
                break;
            case R.id.mapquery:
                openWebFeeSearch();
                break;
            default:
                break;
        }
    }


    /**
     * Opens a fixed web fee-search page in WebViewActivity, passing a title and a code extra, and
     * starts it from the host activity.
     */
    private void openWebFeeSearch() {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", "http://203.0.113.52:8070/appcms/pages/searchfee/searchfee.html");
        intent.putExtra("title", "高速路费");
        intent.putExtra("code", "MAPQUERY");
        activity.startActivity(intent);

    }

    /**
     * Checks the inputs in order and stops at the first missing one with a toast. Only types other
     * than id 1 require an axle pattern and a non-blank weight.
     */
    private void queryFees() {

        if (startStation == null) {
            showShortToast("请选择起点站");
            return;
        }
        if (endStation == null) {
            showShortToast("请选择终点站");
            return;
        }
        if (vehicleType == null) {
            showShortToast("请选择车辆类型");
            return;
        }
        if (vehicleType.getTypeId() != 1) {
            if (selectedShaft == null) {
                showShortToast("请选择轴型");
                return;
            }
            if (TextUtils.isEmpty(mWeightView.getText().toString().trim())) {
                showShortToast("请填写重量");
                return;
            }
        }
        // The dialog is dismissed in handleTollResult or in onError.
        loadingDialog3.setMessage("正在查询数据");
        loadingDialog3.show();
        // Each station code is sent both whole and as its first two characters; for example, a
        // code "AB123" also sends "AB". The weight is sent untrimmed and is empty for type 1
        // because the picker clears it. The axle pattern is sent as "" only when none exists. The
        // call runs on the IO scheduler, and results are delivered on the main thread.
        ApiClient.getApiService().queryHighwayToll(startStation.getCode(), startStation.getCode().substring(0, 2),
                endStation.getCode(), endStation.getCode().substring(0, 2), "" + vehicleType.getTypeId(),
                mWeightView.getText().toString(),
                selectedShaft != null ? selectedShaft.getShaft() : "")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<HighwayTollModel>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(HighwayTollModel value) {
                        // Runs on the main thread because of observeOn, so handleTollResult can
                        // touch views and start activities.
                        handleTollResult(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only dismisses the dialog and shows a toast; no retry
                        // is made.
                        loadingDialog3.dismiss();
                        e.printStackTrace();
                        showShortToast("查询错误，请尝试重新查询");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * A result that arrives after the fragment is detached only dismisses the loading dialog. A
     * status of 0 means success.
     */
    private void handleTollResult(HighwayTollModel model) {
        // The dialog is dismissed before the isAdded check, so it closes even when no screen is
        // opened.
        loadingDialog3.dismiss();
        if (isAdded()) {
            if (model.getStatus() == 0) {
                // The cast to ArrayList lets the list go into the Intent as a Serializable extra.
                ArrayList<HighwayTollModel.HighwayToll> tolls = (ArrayList<HighwayTollModel.HighwayToll>) model.getData();
                Intent intent = new Intent(activity, HighwayTollActivity.class);
                intent.putExtra("selected_end_station", endStation);
                intent.putExtra("selected_start_station", startStation);
                intent.putExtra("query_toll_result", tolls);
                startActivity(intent);
            } else {
                // A non-zero status shows a toast only when the model carries an error message;
                // otherwise nothing is shown.
                if (model.getErrorMsg() != null) {
                    showShortToast("查询错误，请尝试重新查询");
                }
            }
        }
    }

    private void showShaftPicker() {
        // The dialog is created with the list and selection current at first use. A later
        // loadLocalData drops it so the next use builds it from the new shafts list.
        if (shaftDialog == null) {
            shaftDialog = new ShaftDialog(activity, shafts, selectedShaft);
        }
        shaftDialog.show();
        // The listener is set again on each opening. A choice updates both the field used by
        // queryFees and the label.
        shaftDialog.setOnShaftSelectListener(new ShaftDialog.OnShaftSelectListener() {
            @Override
            public void onShaftSelected(Shaft shaft) {
                selectedShaft = shaft;
                mAxialPatternView.setText(selectedShaft.getShaft());
            }
        });
    }

    /**
     * The dialog is built once with the type current at first use and is kept for the fragment's
     * lifetime.
     */
    private void showVehicleTypePicker() {

        if (vehicleTypeDialog == null) {
            vehicleTypeDialog = new VehicleTypeDialog(activity, vehicleType);
        }
        vehicleTypeDialog.show();
        vehicleTypeDialog.setOnVehicleTypeSelectListener(new VehicleTypeDialog.OnVehicleTypeSelectListener() {
            @Override
            public void onVehicleTypeSelected(VehicleTypeDialog.VehicleType vehicleType) {
                HighwayFeesFragment.this.vehicleType = vehicleType;
                mTypeView.setText(HighwayFeesFragment.this.vehicleType.getTypeName());
                // Types other than id 1 show the axle and weight inputs. Switching back to type 1
                // clears the weight, so an earlier value is not sent with the query.
                if (HighwayFeesFragment.this.vehicleType.getTypeId() != 1) {
                    mAxialPatternContainer.setVisibility(View.VISIBLE);
                    mWeightContainer.setVisibility(View.VISIBLE);
                } else {
                    mWeightView.getText().clear();
                    mAxialPatternContainer.setVisibility(View.GONE);
                    mWeightContainer.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Receives the section and station chosen in the selector and stores them on the side given by
     * selectingMode.
     */
    public void onEventMainThread(StationSection ev) {
        if (selectingMode == 1) {
            startSection = ev.getSection();
            startStation = ev.getStation();
        } else if (selectingMode == 2) {
            endSection = ev.getSection();
            endStation = ev.getStation();
        }
        updateSummaryViews();
    }

    @Override
    public void onEventMainThread(SocketAppPacket ev) {
        // Only command 45 is handled here; any other command id is ignored.
        switch (ev.getCommandId()) {
            case 45:  //获取高速公路列表
                try {
                    // parseFrom throws InvalidProtocolBufferException for malformed bytes, which
                    // the catch below handles.
                    final GetHighSpeedSectionResponse.GetHighSpeedSectionResponseMessage response = GetHighSpeedSectionResponse.GetHighSpeedSectionResponseMessage.parseFrom(ev.getCommandData());
                    LogUtil.logCode(45, response.toString());
                    // An error code of 0 means the reply carries data. Any other code dismisses
                    // the dialog and shows the server's message.
                    if (response.getErrorMsg().getErrorCode() == 0) {
                        // A single dummy item moves the database writes onto the IO thread;
                        // because just emits once, apply runs once.
                        Observable.just("").subscribeOn(io.reactivex.schedulers.Schedulers.io()).flatMap(new io.reactivex.functions.Function<String, ObservableSource<?>>() {
                            @Override
                            public ObservableSource<?> apply(String string) throws Exception {
                                // A table is replaced only when the reply carries rows for it, and
                                // its version is saved after those rows. A count of 0 leaves both
                                // the table and its version unchanged. If a save throws, the
                                // version does not advance and onError runs.
                                if (response.getHighSpeedSectionCount() > 0) {
                                    database.deleteAll(HighwaySection.class);
                                    for (GetHighSpeedSectionResponse.HighSpeedSection section : response.getHighSpeedSectionList()) {
                                        HighwaySection s = new HighwaySection(section.getId(),
                                                section.getName(),
                                                section.getCode(),
                                                section.getRemark(),
                                                section.getFullPinyin(),
                                                section.getShortPinyin());
                                        database.save(s);
                                    }
                                    AppPrefs.ApiVersionPrefs.setSectionVersion(response.getSectionVersion());
                                }
                                if (response.getHighSpeedStationCount() > 0) {
                                    database.deleteAll(HighwayStation.class);
                                    for (GetHighSpeedSectionResponse.HighSpeedStation station : response.getHighSpeedStationList()) {
                                        HighwayStation s = new HighwayStation(station.getId(),
                                                station.getName(),
                                                station.getCode(),
                                                station.getSectionCode(),
                                                station.getSectionName(),
                                                station.getBelongSectionCode(),
                                                station.getBelongSectionName(),
                                                station.getFullPinyin(),
                                                station.getShortPinyin());
                                        database.save(s);
                                    }
                                    AppPrefs.ApiVersionPrefs.setStationVersion(response.getStationVersion());
                                }
                                if (response.getAxialityCount() > 0) {
                                    database.deleteAll(Shaft.class);
                                    for (GetHighSpeedSectionResponse.Axiality axiality : response.getAxialityList()) {
                                        Shaft shaft = new Shaft(axiality.getValue());
                                        database.save(shaft);
                                    }
                                    AppPrefs.ApiVersionPrefs.setAxialityVersion(response.getAxialityVersion());
                                }
                                // Reached only after all three blocks have finished without
                                // throwing, so the pending flag stays set after any failure.
                                AppConstants.FeatureSwitches.highwayDataPending = false;
                                return Observable.just("");
                            }
                        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(io.reactivex.disposables.Disposable d) {

                            }

                            @Override
                            public void onNext(Object value) {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Dismisses the update dialog and reports the error. Because the
                                // pending flag is still true, refreshData will retry.
                                if (loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                }
                                com.umeng.analytics.MobclickAgent.reportError(activity, e);
                            }

                            @Override
                            public void onComplete() {
                                // Runs on the main thread after the writes; loadLocalData then
                                // picks up the new axle patterns and rebuilds the picker.
                                if (loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                }
                                loadLocalData();
                            }
                        });
                    } else {
                        // On a server error or a parse failure below, the "正在更新数据" dialog shown by
                        // checkDataUpdate is dismissed here.
                        loadingDialog.dismiss();
                        showShortToast("访问网络错误" + response.getErrorMsg().getErrorMsg());
                    }
                } catch (InvalidProtocolBufferException ex) {
                    // A malformed reply is handled like a server error, except that no server
                    // message is available to show.
                    ex.printStackTrace();
                    loadingDialog.dismiss();
                    showShortToast("访问网络错误");
                }
                break;
            default:
                break;
        }
    }
}
