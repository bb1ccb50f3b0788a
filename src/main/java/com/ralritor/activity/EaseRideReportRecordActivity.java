/*
 * Shows the user's ease-ride report history from one of two sources picked in a spinner: records
 * in the local LitePal database, or pages fetched from the server over the app's socket packet
 * channel. Both sources fill the same reportList, which the adapter displays. Local loads are
 * direct database reads, while online loads send a paged request and fill the list later in the
 * SocketAppPacket handler. currentSource, currentPage and reachedEnd are shared by the spinner,
 * scroll and refresh listeners and the packet handler, and decide whether a reply or scroll acts
 * at all. EventBus upload-status events reload the list, and deletes go either to the database and
 * files or to the server.
 */
package com.ralritor.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralritor.R;
import com.ralritor.adapter.EaseRideReportRecordAdapter;
import com.ralritor.base.AppConstants;
import com.ralritor.base.AppPrefs;
import com.ralritor.base.BaseActivity;
import com.ralritor.dialog.CustomDialog;
import com.ralritor.event.UploadStatusEvent;
import com.ralritor.model.SocketAppPacket;
import com.ralritor.model.db.EaseRideReport;
import com.ralritor.model.db.EaseRideReportAudioFile;
import com.ralritor.model.db.EaseRideReportFile;
import com.ralritor.model.db.EaseRideReportRecord;
import com.ralritor.socket.MessageEvent;
import com.ralritor.util.DeviceUtils;
import com.ralritor.util.FileUtils;
import com.ralritor.util.LogUtil;
import com.ralritor.util.SnackbarUtils;
import com.ralritor.view.SpacingItemDecoration;
import com.google.protobuf.InvalidProtocolBufferException;
import com.lorrito.cqjw.request.DeleteViolationReportRequest;
import com.lorrito.cqjw.request.GetPagedEaseRideReportListRequest;
import com.lorrito.cqjw.response.DeleteViolationReportResponse;
import com.lorrito.cqjw.response.GetPagedEaseRideReportListResponse;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * The onEventMainThread methods are delivered by greenrobot EventBus on the main thread, as are
 * the listener and Handler callbacks here, so these fields are read and written on the UI thread.
 */
public class EaseRideReportRecordActivity extends BaseActivity {
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.report_info)
    TextView reportInfo;
    @BindView(R.id.spinner)
    Spinner spinner;

    /**
     * Last page index in use; the page reply overwrites it with the server's pageIndex, and
     * load-more asks for currentPage + 1.
     */
    private int currentPage;
    /**
     * Set to 10 in loadData before the first request; an online reply with fewer rows than this
     * marks the end of the data.
     */
    private int pageSize;
    /**
     * Refreshed on every scroll; load-more fires only when this is the adapter's last position.
     */
    private int lastVisiblePosition;
    /**
     * Shared list handed to the adapter at construction and again through setData; both sources
     * clear and refill it in place.
     */
    private List<EaseRideReportRecord> reportList = new ArrayList<>();
    /**
     * Created on the main looper when the activity is constructed; used to defer the first local
     * load.
     */
    private Handler handler = new Handler();
    private EaseRideReportRecordAdapter reportAdapter;
    private HandlerThread checkThread;
    /**
     * True blocks load-more. It starts true and only an online page reply clears it, so scrolling
     * in local mode never requests more.
     */
    private boolean reachedEnd = true;
    /**
     * The two labels are both the spinner items and the values compared with currentSource, so the
     * spinner text and the source checks change together.
     */
    private final String localLabel = "本地数据";
    private final String onlineLabel = "线上数据";
    /**
     * Holds the selected spinner label; every source check compares against it with equals.
     */
    private String currentSource = localLabel;
    String[] spinnerItems;
    /**
     * Extras from the launching intent, or from a later intent via onNewIntent; loadData reads
     * "showType" from it, where 1 selects local and 2 selects online.
     */
    private Bundle extras = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ease_ride_report_record);
        // Views must be bound before initSpinner and initRecyclerView use them, and
        // initRecyclerView must create reportAdapter before loadData calls requestReportPage and
        // setData.
        ButterKnife.bind(this);
        extras = getIntent().getExtras();
        showAppBar();
        setTitleText("历史记录");
        initSpinner();
        initRecyclerView();
        loadData();
    }

    @Override
    protected boolean isPageStatsEnabled() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 101 with RESULT_OK switches to the online item and reloads. loadData then reads
        // this selection, unless the stored extras still carry a showType, which overrides it.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            spinner.setSelection(1);
            loadData();
        }
    }

    /**
     * Fills two counts into grey text with orange bold numbers for Html.fromHtml; with 5 and 3 the
     * visible text reads 举报5起，成功举报3起.
     */
    private String buildSummaryHtml(Object reportCnt, Object successReportCnt) {
        return String.format("<font color=\"#606060\">举报</font><font color=\"#ff5b01\"><b>%s</b></font><font color=\"#606060\">起，成功举报</font><font color=\"#ff5b01\"><b>%s</b></font><font color=\"#606060\">起</font>", reportCnt, successReportCnt);
    }

    /**
     * Reloads the list on upload status changes. 9030 reloads the current source after 50 ms and
     * shows a success snackbar. 9041 and unlisted statuses reload only local data after 500 ms,
     * with timeout or failure messages. 9021 reloads local data on the next loop pass, and 9020
     * does nothing. Each reload is posted to a new main-looper Handler, so it runs after this
     * event dispatch returns.
     */
    public void onEventMainThread(UploadStatusEvent event) {

        switch (event.getStatus()) {
            case "9030":
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (localLabel.equals(currentSource)) {
                            loadLocalReports();
                            reportAdapter.setData(reportList);
                        } else {
                            // Online case: the request is asynchronous, so the setData after it
                            // redisplays the current list, and the page reply replaces the rows
                            // later.
                            requestReportPage(1);
                            reportAdapter.setData(reportList);
                        }
                    }
                },50);
                SnackbarUtils.makeSnackbar(recyclerView, "上传成功！", 1).show();
                break;
            case "9041":
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (localLabel.equals(currentSource)) {
                            loadLocalReports();
                            reportAdapter.setData(reportList);
                        }
                    }
                }, 500);
                SnackbarUtils.makeSnackbar(recyclerView, "上传超时！", 1).show();
                break;
            case "9021":
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (localLabel.equals(currentSource)) {
                            loadLocalReports();
                            reportAdapter.setData(reportList);
                        }
                    }
                });
                break;
            case "9020":
                break;
            default:
               new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (localLabel.equals(currentSource)) {
                            loadLocalReports();
                           reportAdapter.setData(reportList);
                        }
                    }
                },500);
                SnackbarUtils.makeSnackbar(recyclerView, "上传失败！", 1).show();
                break;

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Turns the refresh indicator on and sets the adapter's refresh mode to 100, which is the
     * value used for online loads; loadLocalReports uses 101. Builds the paged request from the
     * stored session, user id and phone, the device number, pageSize and the given index. It
     * returns nothing, because the reply is handled by case 67 of the SocketAppPacket handler.
     */
    private void  requestReportPage(int pageIndex){
        swiperefreshlayout.setRefreshing(true);
        reportAdapter.setRefreshMode(100);
        GetPagedEaseRideReportListRequest.GetPagedEaseRideReportListRequestMessage report =
                GetPagedEaseRideReportListRequest.GetPagedEaseRideReportListRequestMessage.newBuilder()
                .setSession(AppPrefs.LoginUserPrefs.getSessionNo(context))
                .setReportUserId(AppPrefs.LoginUserPrefs.getUserId(context))
                .setReportUserPhone(AppPrefs.LoginUserPrefs.getPhone(context))

                .setDeviceNo(DeviceUtils.getDeviceNo(context))
                .setPageSize(pageSize)
                .setPageIndex(pageIndex)
                .setVersion("1.0")
                .build();
        // Sent as command 67, the id that the packet handler matches to parse a
        // GetPagedEaseRideReportListResponseMessage.
        sendPacketWithTip(67,
                report.toByteArray(), false, report.toString());
        reportAdapter.setRefreshMode(100);
    }
    /**
     * Applies showType from extras to the spinner, resets paging to page 1 with 10 rows and
     * requests page 1. It then takes currentSource from the spinner and clears the list. Online
     * mode shows the empty list until the reply arrives, and local mode reads the database after a
     * 10 ms delay.
     */
    private void loadData(){
        if (extras != null) {
            int showType = extras.getInt("showType");
            if (showType == 1) {
                spinner.setSelection(0);
            } else if (showType == 2) {
                spinner.setSelection(1);
            }
        }
        currentPage = 1;
        pageSize = 10;
        requestReportPage(currentPage);
        // Read after setSelection so it reflects the showType choice. When the spinner listener
        // later fires for that same item, it finds currentSource already equal and does nothing.
        currentSource = spinner.getSelectedItem().toString();
        reportList.clear();
        // The 24 dp end offset is converted to pixels with the screen density.
        swiperefreshlayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        swiperefreshlayout.setRefreshing(true);
        if (onlineLabel.equals(currentSource)){
            reportAdapter.setData(reportList);
        }else{
           handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadLocalReports();
                    reportAdapter.setData(reportList);
                }
            }, 10);
        }

    }

    /**
     * Item order fixes the positions: 0 is local and 1 is online, matching the setSelection calls
     * in loadData and onActivityResult.
     */
    private void initSpinner() {

        spinnerItems = new String[] {localLabel, onlineLabel};//这里为控件赋值，把内容写入数组中
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, spinnerItems);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                getResources().getStringArray(R.array.violation_state);
                // Only a real change of source acts. Selecting the item that already matches
                // currentSource, including programmatic selections, is ignored.
                if(!spinnerItems[position].equals(currentSource)) {
                    if(localLabel.equals(spinnerItems[position])) {
                        // Both branches clear the highlighted row (-1) and the list and reset to
                        // page 1. Local then reads the database at once, while online shows the
                        // empty list first and fills it when the page 1 reply arrives.
                        reportAdapter.setSelectedPosition(-1);
                        reportList.clear();
                        currentSource = spinnerItems[position];
                        currentPage = 1;
                        loadLocalReports();
                        reportAdapter.setData(reportList);
                    }else if (onlineLabel.equals(spinnerItems[position])){
                        reportAdapter.setSelectedPosition(-1);
                        reportList.clear();
                        currentSource = spinnerItems[position];
                        currentPage = 1;
                        reportAdapter.setData(reportList);
                        requestReportPage(currentPage);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(reportAdapter = new EaseRideReportRecordAdapter(context, reportList));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new SpacingItemDecoration(context, 0, 0, 0, 8, SpacingItemDecoration.SpacingUnit.dp));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load-more needs three things: more data allowed, scrolling stopped, and the last
                // row visible. With 10 rows, lastVisiblePosition 9 gives 9 + 1 == 10.
                if (!reachedEnd && newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == reportAdapter.getItemCount()) {
                    System.err.println(TAG + "上拉加载。recyclerView/onScrollStateChanged");
                    // 12: no more data to load
                    if (reportAdapter.getLoadMoreState() == 12) {
                        // No message on page 1, because the page 1 reply already showed its own
                        // snackbar.
                        if(currentPage != 1){
                            SnackbarUtils.makeSnackbar(recyclerView, "没有更多数据！", 1).show();
                        }
                        return;
                    }

                    // Local data is loaded whole, so the local branch only redisplays the list.
                    // The online branch asks for the next page, and the reply updates currentPage.
                    reportAdapter.setLoadMoreState(14);
                    if (localLabel.equals(currentSource)){
                            reportAdapter.setData(reportList);
                    }else if(onlineLabel.equals(currentSource)){
                            requestReportPage(currentPage + 1);
                    }


                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast holds because the layout manager set above is a LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });

        // Only local rows react. Records with status 9030 or 9040 cannot be reopened. Others open
        // EaseRideSelfFillActivity with the stored EaseRideReport looked up by tempId and the
        // from-record flag, and this activity finishes. Clicks on online rows do nothing.
        reportAdapter.setOnItemClickListener((view, position) -> {
            if (localLabel.equals(currentSource)) {
                final EaseRideReportRecord report = (EaseRideReportRecord) view.getTag();
                boolean isCanUploaded = ("9030".equals(report.getStatus())
                        || "9040".equals(report.getStatus())) ? false : true;
                if (isCanUploaded) {
                    Intent intent = new Intent(context, EaseRideSelfFillActivity.class);
                    intent.putExtra(EaseRideSelfFillActivity.reportExtraKey, (Parcelable) DataSupport.where("tempId = ?",report.getTempId()).findFirst(EaseRideReport.class));
                    intent.putExtra(EaseRideSelfFillActivity.fromRecordExtraKey, true);
                    startActivity(intent);
                    finish();
                }
            } else if(onlineLabel.equals(currentSource)){
            }
        });

        // The adapter reports whether the row is a local record. Local deletes check upload status
        // and ask for confirmation, while remote deletes confirm and then ask the server.
        reportAdapter.setOnItemDeleteListener((view, position, isLocalFile) -> {
            Object tag = view.getTag();
            LogUtil.logVerbose("devlog","setOnDelClickListener"+isLocalFile);
            if (isLocalFile) {
                confirmDeleteRecord((EaseRideReportRecord) tag, position);
            } else {
                deleteRemoteRecord((EaseRideReportRecord) tag, position);
            }
        });

        swiperefreshlayout.setColorSchemeColors(Color.RED, Color.BLUE);
        // Hides the indicator, then clears the list and display and reloads from the current
        // source. Local data refills synchronously, and online data arrives with the page 1 reply,
        // since requestReportPage turns the indicator back on.
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (swiperefreshlayout != null) {
                    swiperefreshlayout.setRefreshing(false);
                }
                System.err.println(TAG+"onScrollStateChanged");
                reportList.clear();
                reportAdapter.setData(reportList);
                System.err.println(TAG+"下拉刷新。swiperefreshlayout/onRefreshListener");
                 if (localLabel.equals(currentSource)){
                    loadLocalReports();
                    reportAdapter.setData(reportList);
                }else if(onlineLabel.equals(currentSource)) {
                    requestReportPage(1);
                }
            }
        });
    }

    /**
     * The status is read from reportList at position. Statuses 9020 and 9021 are refused with a
     * toast saying the report is uploading, and any other status gets a yes/no dialog whose yes
     * button deletes.
     */
    private void confirmDeleteRecord(EaseRideReportRecord item, int position) {
        String status = reportList.get(position).getStatus();

        if (!"9020".equals(status) && !"9021".equals(status)){
            new CustomDialog(context).setTitleText("提示")
                    .setMessageText("是否删除该条记录，将删除本地的记录和文件?")
                    .setButton2("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteLocalRecord(item, position);
                            dialog.dismiss();
                        }
                    }).setButton3("否", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();

        }else{
            showToast("举报记录正在上传，不能进行删除操作！");
        }

    }

    private void deleteLocalRecord(EaseRideReportRecord item, int position) {

        LogUtil.logMessage(item.getTempId() );
        checkThread = new HandlerThread("check-message-coming");
        checkThread.start();
        checkThread.quit();
        // The stored report is found by the record's tempId, the same key used for its audio rows
        // below.
        EaseRideReport reportDel = DataSupport.where("tempId = ?",item.getTempId()).findFirst(EaseRideReport.class);

        // Everything below runs only when the report has a file list. For each file, both
        // thumbnail paths are deleted from disk before the database row goes.
        if (reportDel.getReportFile() != null){
            for(EaseRideReportFile ease: reportDel.getReportFile()){
                FileUtils.deleteFileOrDirectory(new File(ease.getThumbnailUrl()));
                FileUtils.deleteFileOrDirectory(new File(ease.getPlayThumbnailUrl()));
            }
            showToast("删除成功！");
            reportDel.delete();
            // Audio rows are linked by tempId rather than by the report row, so they are removed
            // separately; the returned count is logged.
            int dels = DataSupport.deleteAll(EaseRideReportAudioFile.class, "tempId =?", reportDel.getTempId());
            LogUtil.logMessage("删除数量+" + dels);

            // Removes the row from the adapter, which shares reportList, so the list and the
            // display stay in step.
            reportAdapter.removeItem(position);
        }

    }

    /**
     * On yes, removes the row at once, then sends the record id as command 55 tagged with TAG. The
     * packet handler uses that tag to pick out its own reply and report the outcome.
     */
    private void deleteRemoteRecord(EaseRideReportRecord item, int position) {

        new CustomDialog(context).setTitleText("提示")
                .setMessageText("您是否要删除该条记录?")
                .setButton2("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        reportAdapter.removeItem(position);
                        DeleteViolationReportRequest.DeleteViolationReportRequestMessage request =
                                DeleteViolationReportRequest.DeleteViolationReportRequestMessage.newBuilder()
                                        .setVersion("1.0")
                                        .setUserid(AppPrefs.LoginUserPrefs.getUserId(context))
                                        .setPlatform(AppConstants.platformName)
                                        .setSession(AppPrefs.LoginUserPrefs.getSessionNo(context))
                                        .setId(item.getId())
                                        .build();
                        sendPacketWithTipAndTag(55, request.toByteArray(),
                                true, "请求退办或退办删除：" + request.toString(), TAG);
                        dialog.dismiss();
                    }
                }).setButton3("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }
    /**
     * Socket-level failures: 51 stops the refresh indicator and shows the query error, and 55
     * closes the loading dialog and shows the delete error.
     */
    @Override
    public void onEventMainThread(MessageEvent messageEvent) {
        switch(messageEvent.getCommandId()) {
            case 51:
                swiperefreshlayout.setRefreshing(false);
                showToast("查询失败！"  + messageEvent.getErrorMessage());
                break;

            case 55:
                loadingDialog.dismiss();
                showToast("删除失败！"  + messageEvent.getErrorMessage());
                break;

            default:
                break;
        }
    }

    @Override
    public void onEventMainThread(SocketAppPacket packet) {
        // The base handler runs first, then the command id selects the reply type.
        super.onEventMainThread(packet);
        switch (packet.getCommandId()) {
            case 55:
                // Only command 55 packets tagged with TAG, as sent by deleteRemoteRecord, are
                // handled here.
                if (TAG.equals(packet.getTag())) {
                    loadingDialog.dismiss();
                    try {
                        DeleteViolationReportResponse.DeleteViolationReportResponseMessage response =
                                DeleteViolationReportResponse.DeleteViolationReportResponseMessage.parseFrom(packet.getCommandData());
                        LogUtil.logCode(48, "响应退办删除" + response.toString());
                        LogUtil.logWarning(TAG, "onEventMainThread: " + response.getErrorMsg().getErrorMsg());
                        // Failure here means an error message with a nonzero code, so a reply with
                        // no error message counts as success. This differs from case 67, which
                        // needs an error message with code 0.
                        if (response.hasErrorMsg() && response.getErrorMsg().getErrorCode() != 0) {
                            showToast("删除失败！" + response.getErrorMsg().getErrorMsg());
                            return;
                        }

                        new android.support.v7.app.AlertDialog.Builder(context)
                                .setMessage("删除成功！").setCancelable(false).setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                    } catch (InvalidProtocolBufferException e) {
                        e.printStackTrace();
                    }
                }
                break;

            case 67:
                loadingDialog.dismiss();
                swiperefreshlayout.setRefreshing(false);
                try {
                    GetPagedEaseRideReportListResponse.GetPagedEaseRideReportListResponseMessage response = GetPagedEaseRideReportListResponse.GetPagedEaseRideReportListResponseMessage.parseFrom(packet.getCommandData());
                    LogUtil.logCode(51, response.toString());
                    // A page reply with no error message at all takes the failure branch.
                    if (response.hasErrorMsg() && response.getErrorMsg().getErrorCode() == 0) {

                        int totalCount = response.getCount();
                        int reportCnt = response.getReportCnt();
                        int successReportCnt = response.getSuccessReportCnt();
                        int pageIndex = response.getPageIndex();
                        response.getPageSize();
                        // Paging follows the server's pageIndex, not the index that was requested.
                        currentPage = pageIndex;

                        // Page 1 clears the list (online source only) and refreshes the stored and displayed totals,
                        // while later pages append to reportList. The totals are updated even
                        // while the local source is showing, because loadData always requests page
                        // 1.
                        if (pageIndex == 1) {
                            currentPage = 1;
                            if (!currentSource.equals(localLabel)) {
                                reportList.clear();
                            }

                            // Totals are stored as strings in the preferences as well as shown in
                            // reportInfo.
                            AppPrefs.ViolationTempPrefs.setViolationReportCount(reportCnt + "");
                            AppPrefs.ViolationTempPrefs.setViolationReportSuccessCount(successReportCnt + "");
                            reportInfo.setText(Html.fromHtml(buildSummaryHtml(reportCnt, successReportCnt)));
                            EventBus.getDefault().post(new UploadStatusEvent.UploadStatusMessage("Hello everyone!"));
                        }

                        // For the local source the reply only refreshes the totals above, and its
                        // rows are ignored.
                        if(!currentSource.equals(localLabel)) {//是本地数据，不进入下面的数据处理
                            // Cleared for each online reply and set again below when the data has
                            // run out.
                            reachedEnd = false;//上拉不加载标志，防止重复上拉刷新

                            List<GetPagedEaseRideReportListResponse.EaseRideReport> easeRideReportRecorders = response.getEaseRideReportList();
                            // An empty page sets state 12. On page 1 reachedEnd also becomes true.
                            // On later pages reachedEnd stays false, but state 12 makes the scroll
                            // listener return early.
                            if (easeRideReportRecorders.size() == 0) {
                                reportAdapter.setLoadMoreState(12);
                                if (currentPage == 1) {
                                    reachedEnd = true;
                                    SnackbarUtils.makeSnackbar(recyclerView, "未获取到数据,下拉刷新重试！", 3).show();
                                } else {

                                    SnackbarUtils.makeSnackbar(recyclerView, "没有更多数据！", 3).show();

                                }
                            } else {
                                for (int i = 0; i < easeRideReportRecorders.size(); i++) {
                                    GetPagedEaseRideReportListResponse.EaseRideReport report = easeRideReportRecorders.get(i);
                                    // Each server row is converted to a record marked with upload
                                    // status 9030 and appended, so later pages extend the list.
                                    EaseRideReportRecord reportadapter = new EaseRideReportRecord().bindData(report);
                                    reportadapter.setUploadStatus("9030");
                                    reportList.add(reportadapter);
                                }
                                reportAdapter.setData(reportList);
                                if (currentPage == 1) {

                                    SnackbarUtils.makeSnackbar(recyclerView, "数据已刷新完成！", 1).show();
                                } else {
                                    SnackbarUtils.makeSnackbar(recyclerView, "数据已加载完成！", 1).show();
                                }

                                // With pageSize 10, a page of 10 rows sets state 11 and allows
                                // another load. A page of 4 rows sets reachedEnd and state 12.
                                if (easeRideReportRecorders.size() < pageSize) {
                                    reachedEnd = true;
                                    reportAdapter.setLoadMoreState(12);
                                } else {
                                    reportAdapter.setLoadMoreState(11);
                                }
                            }
                            swiperefreshlayout.setRefreshing(false);
                        }

                    } else {
                        swiperefreshlayout.setRefreshing(false);
                        // A failure shows a snackbar only when the server's message is not empty.
                        if (response.getErrorMsg().getErrorMsg().length() > 0) {
                            SnackbarUtils.makeSnackbar(recyclerView, response.getErrorMsg().getErrorMsg(), 1).show();
                        }

                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Rebuilds reportList from every stored EaseRideReport, newest occurrenceTime first, and sets
     * refresh mode 101. It does not call setData, so each caller pushes the list to the adapter
     * itself. An empty table leaves the list empty.
     */
    private void loadLocalReports() {
        reportList.clear();
        reportAdapter.setRefreshMode(101);
        swiperefreshlayout.setRefreshing(true);

        List<EaseRideReport> reports = null;
        reports = DataSupport.order("occurrenceTime desc").find(EaseRideReport.class);
        if (reports.size() != 0) {
            for (int i = 0; i < reports.size(); i++) {
                EaseRideReport report = reports.get(i);
                LogUtil.logMessage(report.toString());
                EaseRideReportRecord reportadapter = new EaseRideReportRecord().bindData(report);
                reportList.add(reportadapter);
            }
        }

        swiperefreshlayout.setRefreshing(false);
    }

    /**
     * Takes the new intent's extras and reloads, so its showType picks the source.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        System.err.println(TAG+"-----onNewIntent");

        extras = intent.getExtras();
        loadData();
    }
}
