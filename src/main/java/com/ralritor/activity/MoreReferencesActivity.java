/*
 * Lets the user choose a start and a destination from city-limited place suggestions, then shows
 * the estimated driving distance, time and taxi fare between them. The caller's location arrives
 * through a static field set by startWithLocation, and onCreate uses it to prefill the start
 * field. Typing in either field starts an asynchronous suggestion query. Its answer in
 * onGetInputtips fills one shared popup under the focused field. A chosen Tip comes back through
 * onEventMainThread and is stored for that field. isCurrentLocationFocused and suppressTextWatch,
 * updated by focus changes and by text the code sets itself, link these steps.
 */
package com.ralritor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.ralritor.R;
import com.ralritor.base.AppConstants;
import com.ralritor.base.BaseActivity;
import com.ralritor.references.MoreReferencesPopup;
import com.ralritor.util.LogUtil;
import com.ralritor.util.TimeFormatUtils;
import com.ralritor.util.map.MapUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import java.util.List;

public class MoreReferencesActivity extends BaseActivity implements Inputtips.InputtipsListener {

    /**
     * Handed over by startWithLocation rather than as an Intent extra. onCreate throws while it is
     * null, and onDestroy clears it once the activity finishes.
     */
    private static AMapLocation currentLocation;

    @BindView(R.id.error_tip_textView)
    TextView mErrorTipTextView;

    @BindView(R.id.current_location_AutoCompleteTextView)
    AutoCompleteTextView mCurrentLocationAutoCompleteTextView;

    @BindView(R.id.destination_location_AutoCompleteTextView)
    AutoCompleteTextView mDestinationLocationAutoCompleteTextView;

    @BindView(R.id.result_line_info)
    TextView mResultLineInfo;

    @BindView(R.id.result_distance)
    TextView mResultDistance;

    @BindView(R.id.result_time)
    TextView mResultTime;

    @BindView(R.id.result_price)
    TextView mResultPrice;

    @BindView(R.id.show_map_textView)
    TextView mShowMapTextView;

    @BindView(R.id.result_container)
    LinearLayout mResultContainer;

    /**
     * Set just before the code writes text into a field, so the watcher skips the suggestion query
     * for that one change and closes the popup instead. Gaining focus clears it.
     */
    private boolean suppressTextWatch;
    /**
     * True when the start field was the last to gain focus. It decides which field receives a
     * chosen tip, whose text onGetInputtips reads, and where the popup is anchored.
     */
    private boolean isCurrentLocationFocused;
    private MoreReferencesPopup tipsPopup;
    /**
     * Trimmed text from the latest change in either field; onGetInputtips compares it with the
     * focused field's text.
     */
    private String lastQuery;
    /**
     * Tips chosen for the start and the destination; the fare query runs only when both are set.
     */
    private Tip currentTip;
    private Tip destinationTip;

    /**
     * Stores the location in the static field before starting, so the activity must be opened
     * through this method.
     */
    public static void startWithLocation(Context context, AMapLocation location) {
        MoreReferencesActivity.currentLocation = location;
        Intent starter = new Intent(context, MoreReferencesActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected boolean isPageStatsEnabled() {
        return false;
    }

    @OnClick({R.id.query_price_textView, R.id.show_map_textView})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.query_price_textView:
                // A missing start is reported before a missing destination, and the error text is
                // hidden once both are present.
                if (currentTip == null) {
                    mErrorTipTextView.setVisibility(View.VISIBLE);
                    mErrorTipTextView.setText("请输入起点");
                    break;
                }
                if (destinationTip == null) {
                    mErrorTipTextView.setVisibility(View.VISIBLE);
                    mErrorTipTextView.setText("请输入目的地");
                    break;
                }
                mErrorTipTextView.setVisibility(View.GONE);
                loadingDialog.show();
                // The route search is a blocking call. It runs on the io scheduler inside flatMap,
                // and its result is delivered on the main thread.
                Observable.just("")
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .flatMap(new io.reactivex.functions.Function<String, ObservableSource<DriveRouteResult>>() {
                            @Override
                            public ObservableSource<DriveRouteResult> apply(String s) throws Exception {
                                RouteSearch search = new RouteSearch(context);
                                RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(currentTip.getPoint(), destinationTip.getPoint());
                                RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, null);
                                DriveRouteResult result = search.calculateDriveRoute(query);
                                return Observable.just(result);
                            }
                        })
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Observer<DriveRouteResult>() {
                            @Override
                            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

                            }

                            @Override
                            public void onNext(DriveRouteResult result) {
                                // Uses the first path. Its distance is cast to int before
                                // formatting, its duration is multiplied by 1000 (600 becomes
                                // 600000) for formatDuration, and the taxi cost is rounded (23.6
                                // becomes 24).
                                String distance = "约" + MapUtils.formatDistance((int) result.getPaths().get(0).getDistance());
                                String time = "约" + TimeFormatUtils.formatDuration(result.getPaths().get(0).getDuration() * 1000L);
                                String price = "约" + Math.round(result.getTaxiCost()) + "元";

                                // The result area and the show-map button become visible only
                                // after a route arrives.
                                mResultContainer.setVisibility(View.VISIBLE);
                                mResultLineInfo.setText(String.format("从 \"%s\" 到 \"%s\"", currentTip.getName(), destinationTip.getName()));
                                mResultDistance.setText(String.format("距离：%s", distance));
                                mResultTime.setText(String.format("时间：%s", time));
                                mResultPrice.setText(String.format("价格：%s", price));
                                mShowMapTextView.setVisibility(View.VISIBLE);
                            }

                            // The loading dialog closes on error as well as on completion. The
                            // error is only printed, and the result area keeps its previous
                            // content.
                            @Override
                            public void onError(Throwable e) {
                                loadingDialog.dismiss();
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                                loadingDialog.dismiss();
                            }
                        });
                break;
            case R.id.show_map_textView:
                // Builds the route page from both tip points. This button is visible only after a
                // successful query.
                WebViewActivity.startWithUrl(this, AppConstants.UrlBuilder.routeUrl(currentTip.getPoint(), destinationTip.getPoint()), "路径规划");
                break;
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // lastQuery is updated before the suppression check, so text set by the code also
            // becomes lastQuery.
            lastQuery = s.toString().trim();
            if (suppressTextWatch) {
                suppressTextWatch = false;
                if (tipsPopup != null && tipsPopup.isShowing()) {
                    tipsPopup.dismiss();
                }
                return;
            }
            // Empty or whitespace-only input sends no query.
            if (!TextUtils.isEmpty(lastQuery)) {
                //提示
                InputtipsQuery query = new InputtipsQuery(lastQuery, "重庆");
                query.setCityLimit(true);
                Inputtips inputtips = new Inputtips(MoreReferencesActivity.this, query);
                inputtips.setInputtipsListener(MoreReferencesActivity.this);
                inputtips.requestInputtipsAsyn();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_references);
        ButterKnife.bind(this);
        if (getIntent() == null || currentLocation == null) {
            throw new IllegalArgumentException("必须传入位置信息");
        }

        // The start field is prefilled only when the location has a POI name. The suppression flag
        // stops the prefill from querying suggestions, and the cursor goes to the end. A Tip built
        // from the location lets the fare query run without the user choosing a start.
        if (!TextUtils.isEmpty(currentLocation.getPoiName())) {
            suppressTextWatch = true;
            mCurrentLocationAutoCompleteTextView.setText(currentLocation.getPoiName());
            mCurrentLocationAutoCompleteTextView.setSelection(currentLocation.getPoiName().length());
            currentTip = new Tip();
            currentTip.setName(currentLocation.getPoiName());
            currentTip.setAdcode(currentLocation.getAdCode());
            currentTip.setAddress(currentLocation.getAddress());
            currentTip.setDistrict(currentLocation.getDistrict());
            currentTip.setID(currentLocation.getBuildingId());
            currentTip.setPostion(MapUtils.toLatLonPoint(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude())));
        }

        setTitle(R.string.more_references);
        // Both fields share one watcher, which knows the active field only through
        // isCurrentLocationFocused.
        mCurrentLocationAutoCompleteTextView.addTextChangedListener(textWatcher);
        mDestinationLocationAutoCompleteTextView.addTextChangedListener(textWatcher);
        mCurrentLocationAutoCompleteTextView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    isCurrentLocationFocused = true;
                    suppressTextWatch = false;
                }
            }
        });
        mDestinationLocationAutoCompleteTextView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    isCurrentLocationFocused = false;
                    suppressTextWatch = false;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static location is cleared only when finishing, so a recreated activity still finds
        // it in onCreate.
        if (isFinishing()) {
            currentLocation = null;
        }
        if (tipsPopup != null) {
            tipsPopup.dismiss();
        }
    }

    public void onEventMainThread(Tip tip) {
        // The flag is set before setText, so the resulting text change closes the popup instead of
        // querying again. The tip goes to whichever field last gained focus.
        suppressTextWatch = true;
        if (isCurrentLocationFocused) {
            currentTip = tip;
            mCurrentLocationAutoCompleteTextView.setText(tip.getName());
            mCurrentLocationAutoCompleteTextView.setSelection(tip.getName().length());
        } else {
            destinationTip = tip;
            mDestinationLocationAutoCompleteTextView.setText(tip.getName());
            mDestinationLocationAutoCompleteTextView.setSelection(tip.getName().length());
        }
    }

    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        String text;
        if (isCurrentLocationFocused) {
            text = mCurrentLocationAutoCompleteTextView.getText().toString();
        } else {
            text = mDestinationLocationAutoCompleteTextView.getText().toString();
        }
        // An empty focused field closes the popup and drops the answer.
        if (TextUtils.isEmpty(text)) {
            if (tipsPopup != null && tipsPopup.isShowing()) {
                tipsPopup.dismiss();
            }
            return;
        }
        // lastQuery is trimmed and text is not, so a field holding "ab " also fails this test and
        // its answer is dropped.
        if (!lastQuery.equals(text)) {
            // 输入已变化，忽略过期的提示结果
            return;
        }
        // 1000 is treated as success. The popup is created once with the start field's width and
        // then reused. On its first show it is anchored 20 px below the focused field; while it is
        // already showing, only its tips change.
        if (rCode == 1000) {
            if (tipsPopup == null) {
                tipsPopup = new MoreReferencesPopup(this, mCurrentLocationAutoCompleteTextView.getWidth());
            }
            tipsPopup.setTips(list);
            if (!tipsPopup.isShowing()) {
                tipsPopup.showAsDropDown(isCurrentLocationFocused ?
                        mCurrentLocationAutoCompleteTextView : mDestinationLocationAutoCompleteTextView, 0, 20);
            }
        } else {
            // Any other code is logged and closes the popup, and 1804 also shows the network
            // alert.
            LogUtil.logError("获取输入提示", "错误码：" + rCode);
            if (rCode == 1804) {
                showAlert("您当前网络不好，请确认是否打开了网络");
            }
            if (tipsPopup != null && tipsPopup.isShowing()) {
                tipsPopup.dismiss();
            }
        }
    }
}
