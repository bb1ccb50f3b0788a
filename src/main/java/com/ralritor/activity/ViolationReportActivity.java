/*
 * Runs the violation-report home screen: an info web page, the user's report counts, and entry
 * points to photo or video capture, the report records and the exposure table. onCreate sends a
 * count request (command 49). When a local base-data table is empty, updateBaseData resets that
 * table's stored version to "0" and sends requests 47 and 45 through the socket layer. Replies
 * arrive in onEventMainThread(SocketAppPacket), failures in onEventMainThread(MessageEvent), and
 * both switch on the same command ids. Table replacement runs on an io thread. The loading dialog
 * is dismissed on completion only when neither static pending flag in AppConstants.FeatureSwitches
 * is set. Counts are cached in ViolationTempPrefs and redrawn from there on resume and on
 * ReportStatsEvent.
 */
package com.ralritor.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.ralritor.R;
import com.ralritor.event.ViolationUploadStatusEvent;
import com.ralritor.base.AppConstants;
import com.ralritor.base.AppPrefs;
import com.ralritor.base.AppPrefs.LoginUserPrefs;
import com.ralritor.base.AppPrefs.ViolationTempPrefs;
import com.ralritor.base.BaseActivity;
import com.ralritor.util.DeviceUtils;
import com.ralritor.util.LoadingDialog;
import com.ralritor.util.LogUtil;
import com.ralritor.util.NetworkUtils;
import com.ralritor.model.SocketAppPacket;
import com.ralritor.model.db.HighwaySection;
import com.ralritor.model.db.HighwayStation;
import com.ralritor.model.db.ProvinceCode;
import com.ralritor.model.db.Shaft;
import com.ralritor.model.db.ViolationCommentType;
import com.ralritor.model.db.ViolationType;
import com.ralritor.socket.MessageEvent;
import com.google.protobuf.InvalidProtocolBufferException;
import com.lorrito.cqjw.request.GetHighSpeedSectionRequest;
import com.lorrito.cqjw.request.GetViolationReportBaseDataRequest;
import com.lorrito.cqjw.request.GetViolationReportSuccessCntRequest;
import com.lorrito.cqjw.response.GetHighSpeedSectionResponse;
import com.lorrito.cqjw.response.GetViolationReportBaseDataResponse;
import com.lorrito.cqjw.response.GetViolationReportSuccessCntResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.litepal.crud.DataSupport;

public class ViolationReportActivity extends BaseActivity {

    /**
     * Log tag used by the completion warnings in the base-data subscribers.
     */
    private String tag = getClass().getSimpleName();
    /**
     * Gates the updateBaseData call in onCreate; set to true inside the command 47 io-thread
     * function once both violation categories have been processed.
     */
    private boolean baseDataLoaded = false;

    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.report_info)
    TextView reportInfo;
    @BindView(R.id.web_view)
    WebView webView;

    @BindView(R.id.error)
    TextView error;

    /**
     * Set by onReceivedError or by a page title containing "error"; read in onPageFinished to
     * choose between showing the web view and the error text.
     */
    private boolean webError = false;

    /**
     * Puts the two values into fixed coloured HTML through %s, so ints and the "--" placeholder
     * both work; for example (12, 3) renders the total on the first line and 3 successful reports
     * after the <br/>.
     */
    private String buildReportHtml(Object reported, Object success){
        return String.format("<font color=\"#606060\">举报</font><font color=\"#ff5b01\"><b>%s</b></font><font color=\"#606060\">起<br/>成功举报</font><font color=\"#ff5b01\"><b>%s</b></font><font color=\"#606060\">起</font>", reported, success);
    }

    @BindView(R.id.reported_records)
    TextView reportedRecords;
    @BindView(R.id.exposure_platform)
    TextView exposurePlatform;

    /**
     * A second dialog, made so that touching outside does not close it; the network flow below
     * shows and dismisses the inherited loadingDialog instead.
     */
    private LoadingDialog loadingDialog2;

    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;

    /**
     * Dispatches on the clicked view id; the photo and video entries open CustomCameraActivity
     * with mode 1 or 2, and the two list entries just start their screens.
     */
    @OnClick({R.id.reported_records, R.id.exposure_platform, R.id.ll_photo, R.id.ll_video})
    public void OnClickView(View view) {
        switch (view.getId()){
            case R.id.reported_records:
                startActivity(new Intent(context, ViolationReportRecordActivity.class));
                break;
            case R.id.exposure_platform:
                ViolationReportExposureTableActivity.openExposureTable(context);
                break;
            case R.id.ll_photo:
                // The camera is opened only with a network connection, because the capture flow is
                // blocked offline and a toast explains why.
                if(NetworkUtils.isNetworkAvailable(this)){
                    CustomCameraActivity.start(context, 1);
                }
                else{
                    showToast(getString(R.string.tip_violation_no_net_work));
                }
                break;
            case R.id.ll_video:
                if(NetworkUtils.isNetworkAvailable(this)){
                    CustomCameraActivity.start(context, 2);
                }
                else{
                    showToast(getString(R.string.tip_violation_no_net_work));
                }
                break;
        }
    }

    /**
     * Shows the loading dialog, marks empty local tables for a full download, then sends one
     * request per pending group. The flags are static and are only set here, never cleared, so a
     * request also goes out when a flag is still set from an earlier sync. If neither request is
     * sent, the dialog is still dismissed by the count reply (case 49) or by a failure event.
     */
    private void updateBaseData() {
        loadingDialog.show("正在更新数据");

        // An empty table gets version "0" so the server sends the full list; for example, an empty
        // ViolationType table makes request 47 carry violation type version "0".
        if( database.findAll(ViolationType.class).size()==0 ){
            AppPrefs.ApiVersionPrefs.setViolationTypeVersion("0");
            AppConstants.FeatureSwitches.violationDataPending = true;
        }

        if( database.findAll(ViolationCommentType.class).size()==0 ){
            AppPrefs.ApiVersionPrefs.setCommentTypeVersion("0");
            AppConstants.FeatureSwitches.violationDataPending = true;
        }

        // Shaft, section and station tables share the highway flag: any one empty resets only its
        // own version but triggers the combined request 45.
        if( database.findAll(Shaft.class).size()==0){
            AppPrefs.ApiVersionPrefs.setAxialityVersion("0");
            AppConstants.FeatureSwitches.highwayDataPending = true;
        }

        if( database.findAll(HighwaySection.class).size()==0){
            AppPrefs.ApiVersionPrefs.setSectionVersion("0");
            AppConstants.FeatureSwitches.highwayDataPending = true;
        }

        if( database.findAll(HighwayStation.class).size()==0){
            AppPrefs.ApiVersionPrefs.setStationVersion("0");
            AppConstants.FeatureSwitches.highwayDataPending = true;
        }

        //一类基数据请求
        if(AppConstants.FeatureSwitches.violationDataPending) {
            // The versions sent here are the ones the command 47 handler later compares the
            // server's versions against.
            GetViolationReportBaseDataRequest.GetViolationReportBaseDataRequestMessage
                    getBaseDataRequestMessage = GetViolationReportBaseDataRequest.GetViolationReportBaseDataRequestMessage.newBuilder()
                    .setSession(LoginUserPrefs.getSessionNo(context))
                    .setViolationTypeVersion(AppPrefs.ApiVersionPrefs.getViolationTypeVersion())
                    .setCommentTypeVersion(AppPrefs.ApiVersionPrefs.getCommentTypeVersion())
                    .setVersion("1.0")
                    .build();
            // Sent as command 47; the reply is parsed in case 47 of
            // onEventMainThread(SocketAppPacket), and a failure is reported through case 47 of the
            // MessageEvent handler.
            sendPacketWithTip(47, getBaseDataRequestMessage.toByteArray(), false, getBaseDataRequestMessage.toString());
        }

        if(AppConstants.FeatureSwitches.highwayDataPending){
            GetHighSpeedSectionRequest.GetHighSpeedSectionRequestMessage message = GetHighSpeedSectionRequest.GetHighSpeedSectionRequestMessage.newBuilder()
                    .setPlatform(AppConstants.platformName)
                    .setSectionVersion(AppPrefs.ApiVersionPrefs.getSectionVersion())
                    .setStationVersion(AppPrefs.ApiVersionPrefs.getStationVersion())
                    .setAxialityVersion(AppPrefs.ApiVersionPrefs.getAxialityVersion())
                    .build();
            // Sent as command 45; handled by case 45 in both event handlers.
            sendPacketWithTip(45, message.toByteArray(), false, "高速路费基础数据："+message.toString());
        }
    }

    /**
     * Opts this screen out of the base class's page statistics hook.
     */
    @Override
    protected boolean isPageStatsEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here: the layout must be set and bound before any bound field such as
        // tvInfo or webView is touched, otherwise they are still null.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_violation_report);
        ButterKnife.bind(this);

        loadingDialog2 = LoadingDialog.create( this, -861274108);
        // Touching outside this dialog does not close it.
        loadingDialog2.setCanceledOnTouchOutside( false );

        setTitleText(String.format("%s", getString(R.string.func_wgjb)));

        // Lets tvInfo scroll its own text without a surrounding ScrollView.
        tvInfo.setMovementMethod( ScrollingMovementMethod.getInstance() );

        //显示滚动条
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.setVerticalScrollBarEnabled( true );
        webView.setScrollBarStyle( View.SCROLLBARS_OUTSIDE_OVERLAY );

        //解析js
        WebSettings webSettings = webView.getSettings();
        // The page needs JavaScript; local file access stays off and LOAD_NO_CACHE makes every
        // load fetch the page fresh.
        webSettings.setJavaScriptEnabled( true );
        webSettings.setAllowFileAccess( false);
        //取消缓存
        webSettings.setCacheMode( WebSettings.LOAD_NO_CACHE );

        //webView添加监听器
        webView.setWebViewClient( new WebViewClient(){
            // The visibility decision is made only at the end of the load, so an error reported at
            // any earlier point of the load hides the web view and shows the error text.
            @Override
            public void onPageFinished(WebView view, String url) {
                if(!webError){
                    webView.setVisibility( View.VISIBLE );
                    error.setVisibility( View.GONE );
                }
                else {
                    webView.setVisibility( View.GONE );
                    error.setVisibility( View.VISIBLE );
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted( view, url, favicon );
            }

            // Loads every followed link in this same WebView and returns true, so navigation stays
            // inside the screen instead of opening an external browser.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Only records the failure; the visible switch happens later in onPageFinished.
                super.onReceivedError( view, errorCode, description, failingUrl );
                webError = true;
            }
        } );

        // A non-empty title containing "error" in any case, such as "404 Error" lowered to "404
        // error", is treated as a failed page and hides the web view at once, without waiting for
        // onPageFinished.
        webView.setWebChromeClient( new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (!TextUtils.isEmpty( title )){
                    if(title.toLowerCase().contains( "error" )){
                        webError = true;
                        webView.setVisibility( View.GONE );
                        error.setVisibility( View.VISIBLE );
                    }
                }
            }
        } );

        //加载web
        webView.loadUrl("http://203.0.113.52:8070/appcms/pages/illInfo.jsp");

        //举报数，信息
        Spanned spanned = Html.fromHtml( buildReportHtml( "--", "--" ) );
        // Placeholders until the count reply arrives; onResume runs right after onCreate and
        // replaces them with the cached values from the previous reply.
        reportInfo.setText( spanned );

        // Count request built from session, user id, phone and device number; the reply is handled
        // in case 49.
        GetViolationReportSuccessCntRequest.GetViolationReportSuccessCntRequestMessage getViolationReportSuccessCntRequestMessage =
                GetViolationReportSuccessCntRequest.GetViolationReportSuccessCntRequestMessage.newBuilder()
                        .setSession(LoginUserPrefs.getSessionNo( context ))
                        .setReportUserId(LoginUserPrefs.getUserId( context ))
                        .setReportUserPhone(LoginUserPrefs.getPhone( context ))
                        .setDeviceNo(DeviceUtils.getDeviceNo( context ))
                        .setVersion("1.0")
                        .build();

        //发送请求
        sendPacketWithTip( 49, getViolationReportSuccessCntRequestMessage.toByteArray(), false, "举报数请求："+getViolationReportSuccessCntRequestMessage.toString() );

        //加载一类基数
        if(!baseDataLoaded){
           // The field starts false on every new instance, so this runs on each creation of the
           // screen; the empty-table checks and pending flags decide what is actually requested.
           updateBaseData();
        }

        //导入省市车牌信息
        initProvinceCodes();
    }

    /**
     * Seeds ProvinceCode rows from AppConstants.plateProvinces in array order, but only when the
     * table is empty; once seeded, later changes to the array are not written.
     */
    private void initProvinceCodes() {
        String[] provinces = AppConstants.plateProvinces;
        List<ProvinceCode> provinceCodes = DataSupport.findAll(ProvinceCode.class);
        if (provinceCodes.size() == 0){
            for (int i = 0; i < provinces.length; i++) {
                ProvinceCode provinceCode = new ProvinceCode(provinces[i]);
                provinceCodes.add(provinceCode);
            }
            // Stores the whole seeded list in one batch.
            DataSupport.saveAll(provinceCodes);
        }
    }

    /**
     * Ignores the event's content and redraws from the cached preference values, which other
     * screens can update before posting this event.
     */
    public void onEventMainThread(ViolationUploadStatusEvent.ReportStatsEvent reportStatsEvent) {
        Spanned spanned = Html.fromHtml( buildReportHtml( ViolationTempPrefs.getViolationReportCount(), ViolationTempPrefs.getViolationReportSuccessCount() ) );
        reportInfo.setText( spanned );
    }

    /**
     * Failure path for a sent request: the shared dialog is always dismissed first, then a toast
     * is chosen by command id; any other id only dismisses.
     */
    @Override
    public void onEventMainThread(MessageEvent messageEvent) {
        loadingDialog.dismiss();

        switch (messageEvent.getCommandId()){
            case 45:
                showToast( String.format("举报基础数据更新失败。%s", messageEvent.getMessage()) );
                break;

            case 47:
                showToast(String.format("举报基础数据更新失败。%s", messageEvent.getMessage()));
                break;

            case 49:
                showToast( String.format("查询举报成功数量失败。%s", messageEvent.getMessage()) );
                break;
        }
    }

    @Override
    public void onEventMainThread(SocketAppPacket packet) {
        // The base handling runs before the command switch.
        super.onEventMainThread(packet);

        switch (packet.getCommandId()){
            case 45:
                try {
                    GetHighSpeedSectionResponse.GetHighSpeedSectionResponseMessage response =
                            GetHighSpeedSectionResponse.GetHighSpeedSectionResponseMessage.parseFrom(packet.getCommandData());
                    /**
                     * 第一个参数1表示命令ID,第二个参数log表示需要打印的内容
                     */
                    LogUtil.logCode(45, response.toString());
                    // Error code 0 means success; any other code only shows the server's message
                    // and leaves local data and versions unchanged.
                    if (response.getErrorMsg().getErrorCode() == 0) {
                        // just("") with subscribeOn(io) runs the flatMap body on an io thread so
                        // the database writes stay off the main thread; observeOn switches the
                        // callbacks back to it.
                        Observable.just("")
                                .subscribeOn(Schedulers.io())
                                .flatMap(new Function<String, ObservableSource<?>>() {
                                    @Override
                                    public ObservableSource<?> apply(String s) throws Exception {
                                        // Each category is replaced only when the reply carries
                                        // rows: delete all, save each, then store the new version.
                                        // Example: 0 sections and 5 stations replaces only
                                        // stations and updates only the station version, so an
                                        // empty list keeps the existing rows and stored version.
                                        if (response.getHighSpeedSectionCount() > 0) {
                                            database.deleteAll(HighwaySection.class);
                                            for (GetHighSpeedSectionResponse.HighSpeedSection section : response.getHighSpeedSectionList()) {
                                                HighwaySection highwaySection = new HighwaySection(
                                                        section.getId(),
                                                        section.getName(),
                                                        section.getCode(),
                                                        section.getRemark(),
                                                        section.getFullPinyin(),
                                                        section.getShortPinyin()
                                                );
                                                database.save(highwaySection);
                                            }

                                            // The version is stored only after every row is saved,
                                            // so an exception partway through leaves the old
                                            // version and the next request asks for the full set
                                            // again.
                                            AppPrefs.ApiVersionPrefs.setSectionVersion(response.getSectionVersion());
                                        }
                                        if (response.getHighSpeedStationCount() > 0) {
                                            database.deleteAll(HighwayStation.class);

                                            for (GetHighSpeedSectionResponse.HighSpeedStation station : response.getHighSpeedStationList()) {
                                                HighwayStation highwayStation = new HighwayStation(
                                                        station.getId(),
                                                        station.getName(),
                                                        station.getCode(),
                                                        station.getSectionCode(),
                                                        station.getSectionName(),
                                                        station.getBelongSectionCode(),
                                                        station.getBelongSectionName(),
                                                        station.getFullPinyin(),
                                                        station.getShortPinyin()
                                                );
                                                database.save(highwayStation);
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

                                        // Cleared whichever categories were present, so a
                                        // successful reply with no rows still ends the highway
                                        // sync.
                                        AppConstants.FeatureSwitches.highwayDataPending = false;
                                        return Observable.just("");
                                    }
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<Object>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(Object o) {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // A failure in the database work goes to the analytics
                                        // error report; the dialog is not dismissed on this path.
                                        MobclickAgent.reportError(context, e);
                                    }

                                    @Override
                                    public void onComplete() {
                                        LogUtil.logWarning(tag, "高速路费基数数据同步完成！！");
                                        // With both requests outstanding, the first completion
                                        // keeps the dialog open and only a completion with both
                                        // flags unset closes it.
                                        if (!(AppConstants.FeatureSwitches.highwayDataPending || AppConstants.FeatureSwitches.violationDataPending)) {
                                            loadingDialog.dismiss();
                                        }
                                    }
                                });

                    } else {
                        showToast("访问网络错误" + response.getErrorMsg().getErrorMsg());
                    }
                } catch (InvalidProtocolBufferException ex) {
                    ex.printStackTrace();
                }

                break;

            case 47:
                try {
                    // A parse failure only prints the stack trace and leaves the dialog and tables
                    // as they are.
                    GetViolationReportBaseDataResponse.GetViolationReportBaseDataResponseMessage response = GetViolationReportBaseDataResponse.GetViolationReportBaseDataResponseMessage.parseFrom(packet.getCommandData());
                    LogUtil.logCode(47, response.toString());
                    if(response.getErrorMsg().getErrorCode()==0){

                        Observable.just("")
                                .subscribeOn(Schedulers.io())
                                .flatMap(new Function<String, ObservableSource<?>>() {
                                    @Override
                                    public ObservableSource<?> apply(String s) throws Exception {
                                        LogUtil.logWarning(tag, Thread.currentThread()+"00000000000");
                                        // Versions are compared as strings ignoring case, and a
                                        // category is rewritten only when the new version sorts
                                        // after the stored one and its list is non-empty. Example:
                                        // stored "0" after an empty-table reset, reply "5" with 3
                                        // types gives "5".compareToIgnoreCase("0") > 0, so the
                                        // table is replaced and "5" stored.
                                        String newCommentTypeVersion = response.getCommentTypeVersion();
                                        String newViolationTypeVersion = response.getViolationTypeVersion();
                                        List<GetViolationReportBaseDataResponse.CommentType> commentTypeList = response.getCommentTypeList();
                                        List<GetViolationReportBaseDataResponse.ViolationType> violationTypeList = response.getViolationTypeList();

                                        //评语类型
                                        if(newCommentTypeVersion.compareToIgnoreCase( AppPrefs.ApiVersionPrefs.getCommentTypeVersion()) > 0 && commentTypeList.size()>0){
                                            database.deleteAll( ViolationCommentType.class );
                                            ViolationCommentType commentType;
                                            for ( int i=0;i<commentTypeList.size();i++ ) {
                                                commentType = new ViolationCommentType();
                                                commentType.setId( commentTypeList.get( i ).getId() );
                                                commentType.setName( commentTypeList.get( i ).getName() );
                                                commentType.setCode( commentTypeList.get( i ).getCode() );

                                                database.save( commentType );
                                            }

                                            AppPrefs.ApiVersionPrefs.setCommentTypeVersion( newCommentTypeVersion );
                                        }
                                        //违章类型
                                        if(newViolationTypeVersion.compareToIgnoreCase( AppPrefs.ApiVersionPrefs.getViolationTypeVersion()) > 0 && violationTypeList.size()>0){
                                            database.deleteAll( ViolationType.class );
                                            ViolationType violationType;
                                            for ( int i=0;i<violationTypeList.size();i++ ) {
                                                violationType = new ViolationType();
                                                violationType.setId( violationTypeList.get( i ).getId() );
                                                violationType.setName( violationTypeList.get( i ).getName() );
                                                violationType.setCode( violationTypeList.get( i ).getCode() );

                                                database.save( violationType );
                                            }

                                            // Saved after the rows, for the same reason as the
                                            // highway versions: an interrupted write keeps the old
                                            // version.
                                            AppPrefs.ApiVersionPrefs.setViolationTypeVersion( newViolationTypeVersion );
                                        }

                                        // Written from the io thread after both categories,
                                        // whether or not either was replaced.
                                        baseDataLoaded = true;
                                        return Observable.just("");
                                    }
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<Object>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(Object o) {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        MobclickAgent.reportError(context, e);
                                    }

                                    @Override
                                    public void onComplete() {
                                        LogUtil.logWarning(tag, "违章基数数据同步完成！！");
                                        if(!(AppConstants.FeatureSwitches.highwayDataPending || AppConstants.FeatureSwitches.violationDataPending)){
                                            loadingDialog.dismiss();
                                        }
                                    }
                                });

                    }
                    else {
                        showToast("访问网络错误"+response.getErrorMsg().getErrorMsg());
                    }
                } catch ( InvalidProtocolBufferException ex ) {
                    ex.printStackTrace();
                }

                break;

            case 49:
                // The count reply dismisses the shared dialog before parsing, even while a
                // base-data sync started by updateBaseData is still running.
                loadingDialog.dismiss();

                try {
                    GetViolationReportSuccessCntResponse.GetViolationReportSuccessCntResponseMessage message = GetViolationReportSuccessCntResponse.GetViolationReportSuccessCntResponseMessage.parseFrom( packet.getCommandData() );
                    LogUtil.logCode(49, "举报数响应："+message.toString());

                    // Success needs the errorMsg field to be present and its code to be 0;
                    // anything else falls to the placeholder branch.
                    if(message.hasErrorMsg() && message.getErrorMsg().getErrorCode()==0){
                        int reportCnt = message.getReportCnt();
                        int successReportCnt = message.getSuccessReportCnt();

                        //设置显示
                        Spanned spanned = Html.fromHtml( buildReportHtml( reportCnt, successReportCnt ) );
                        reportInfo.setText( spanned );

                        //保存数据
                        AppPrefs.ViolationTempPrefs.setViolationReportCount(""+reportCnt);
                        AppPrefs.ViolationTempPrefs.setViolationReportSuccessCount(""+successReportCnt);
                    }
                    else{
                        // Caching "--" makes later redraws show placeholders too, instead of stale
                        // counts.
                        AppPrefs.ViolationTempPrefs.setViolationReportCount("--");
                        AppPrefs.ViolationTempPrefs.setViolationReportSuccessCount("--");

                        Spanned spanned = Html.fromHtml( buildReportHtml( "--", "--" ) );
                        reportInfo.setText( spanned );

                        // A toast appears only when the server sent a non-empty message.
                        if(message.getErrorMsg().getErrorMsg().length()>0){
                            showToast( message.getErrorMsg().getErrorMsg() );
                        }
                    }
                } catch ( InvalidProtocolBufferException ex ) {
                    ex.printStackTrace();
                }

                break;

            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        // Redraws from the cache so counts changed while another screen was on top show on return;
        // on first start this replaces the "--" set in onCreate.
        super.onResume();

        Spanned spanned = Html.fromHtml( buildReportHtml( ViolationTempPrefs.getViolationReportCount(), ViolationTempPrefs.getViolationReportSuccessCount() ) );
        reportInfo.setText( spanned );
    }

    /**
     * Treats each image source as a decimal drawable resource id; a non-numeric source makes
     * parseInt throw NumberFormatException. Bounds are set to the drawable's intrinsic size so it
     * is drawn at natural size.
     */
    final Html.ImageGetter imageGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            // use source to find your drawable
            int id = Integer.parseInt(source);
            Drawable d = getResources().getDrawable(id);
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            return d;
        }
    };
}
