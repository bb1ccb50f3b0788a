/*
 * Lists the user's violation reports and lets a spinner switch between rows read from the local
 * database and pages fetched from the server over the socket with command 51. onCreate binds the
 * views, builds the spinner and the RecyclerView, then calls reloadData, which picks the source
 * from the "showType" extra and fills the shared records list. Pull-to-refresh, end-of-list
 * paging, item clicks and delete buttons all branch on currentSource. Server replies, request
 * failures and upload status events arrive through the onEventMainThread overloads, which refill
 * records, update the stats banner and set the paging flags. Local deletes run on a one-shot
 * HandlerThread, and remote deletes send command 55.
 */
package com.ralritor.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralritor.R;
import com.ralritor.adapter.ViolationReportRecordAdapter;
import com.ralritor.base.AppConstants;
import com.ralritor.base.AppPrefs.LoginUserPrefs;
import com.ralritor.base.AppPrefs.ViolationTempPrefs;
import com.ralritor.base.BaseActivity;
import com.ralritor.dialog.CustomDialog;
import com.ralritor.event.ViolationUploadStatusEvent;
import com.ralritor.model.SocketAppPacket;
import com.ralritor.model.db.ViolationReport;
import com.ralritor.model.db.ViolationReportRecord;
import com.ralritor.socket.MessageEvent;
import com.ralritor.util.DeviceUtils;
import com.ralritor.util.FileUtils;
import com.ralritor.util.LogUtil;
import com.ralritor.util.NetworkUtils;
import com.ralritor.util.SnackbarUtils;
import com.ralritor.view.SpacingItemDecoration;
import com.google.protobuf.InvalidProtocolBufferException;
import com.lorrito.cqjw.request.DeleteViolationReportRequest;
import com.lorrito.cqjw.request.GetPagedViolationReportListRequest;
import com.lorrito.cqjw.response.DeleteViolationReportResponse;
import com.lorrito.cqjw.response.GetPagedViolationReportListResponse;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shared state: records is the one list the adapter was built with and is refilled in place, while
 * currentSource, pageIndex and noMoreData decide which branch every listener and reply handler
 * takes.
 */
public class ViolationReportRecordActivity extends BaseActivity{

    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;

    /**
     * 线程开启
     */
    private HandlerThread checkThread;
    /**
     * Built again on each local delete and bound to that delete's checkThread looper; it handles a
     * single message and then quits its looper.
     */
    private Handler checkHandler;

	@BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
	private ViolationReportRecordAdapter adapter;

    /**
     * Kept current by onScrolled and compared with the adapter's item count to detect that the
     * list bottom is on screen.
     */
    private int lastVisiblePosition;

    /**
     * The adapter is constructed with this list and replaceItems is handed it again, so clearing
     * and refilling it is how every reload reaches the screen.
     */
    private List<ViolationReportRecord> records = new ArrayList<ViolationReportRecord>();


    private Handler mainHandler = new Handler();

    /**
     * Only a successful command-51 reply sets this to false, so end-of-list loading does nothing
     * until one arrives; it returns to true on an empty first page or a page shorter than
     * pageSize.
     */
    private boolean noMoreData = true;

    @BindView(R.id.report_info)
    TextView reportInfo;

    @BindView(R.id.spinner)
    Spinner spinner;

    /**
     * Both labels are the spinner's items and are also matched by string equality against
     * currentSource, so the two uses must stay identical.
     */
    private final String localLabel = "本地数据";
    private final String onlineLabel = "线上数据";

    /**
     * onItemSelected returns early when the picked item equals this value, which stops a second
     * load when reloadData has already handled that selection.
     */
    private String currentSource = localLabel;

    private Bundle extras = null;
    /**
     * Set to 1 on every reset and otherwise taken from the server's reply, so the next scroll asks
     * for one page past the page actually returned.
     */
    private int pageIndex;
    /**
     * Fixed at 10 in reloadData; it is sent with each request and compared with the reply size to
     * detect the last page.
     */
    private int pageSize;
    /**
     * The spinner's items in display order, indexed by the position onItemSelected receives.
     */
    String sourceItems[];

    /**
     * Builds an HTML fragment for Html.fromHtml with grey text and both counts in bold orange;
     * Object parameters let both the stored strings and the server ints go through %s, e.g. (12,
     * 5) gives 举报12起，成功举报5起.
     */
    private String formatReportStats(Object reportCount, Object successCount){
        return String.format(
                "<font color=\"#606060\">举报</font><font color=\"#ff5b01\"><b>%s</b></font><font color=\"#606060\">起，成功举报</font><font color=\"#ff5b01\"><b>%s</b></font><font color=\"#606060\">起</font>",
                reportCount,
                successCount);
    }

    /**
     * Turns on the refresh indicator, puts the adapter in mode 100 (loadLocalReports uses 101) and
     * sends a command-51 page request built from the login prefs and the device number. The
     * parameter shadows the field, which changes only when the reply arrives in
     * onEventMainThread(SocketAppPacket); failures come back in onEventMainThread(MessageEvent).
     */
    private void requestReportPage(int pageIndex) {
        swiperefreshlayout.setRefreshing(true);
        adapter.setMode(100);
        GetPagedViolationReportListRequest.GetPagedViolationReportListRequestMessage request = GetPagedViolationReportListRequest.GetPagedViolationReportListRequestMessage.newBuilder()
                .setSession(LoginUserPrefs.getSessionNo(context))
                .setReportUserId(LoginUserPrefs.getUserId(context))
                .setReportUserPhone(LoginUserPrefs.getPhone(context))
                .setDeviceNo(DeviceUtils.getDeviceNo(context))
                .setPageSize(pageSize)
                .setPageIndex(pageIndex)
                .setVersion("1.0").build();
        sendPacketWithTip(51,request.toByteArray(),false,request.toString());
        adapter.setMode(100);
    }

    /**
     * showType 1 makes reloadData select local data and 2 online data; any other value leaves the
     * spinner where it is.
     */
    public static void launch(Context context,int showType){
        Intent intent = new Intent(context,ViolationReportRecordActivity.class);
        intent.putExtra("showType",showType);
        context.startActivity(intent);
    }

    @OnClick({R.id.ll_photo, R.id.ll_video})
    void onClick(View view){
        switch (view.getId()){
            case R.id.ll_photo:
                if (NetworkUtils.isNetworkAvailable(this)) {
                    CustomCameraActivity.start(context,1);
                }else {
                    showToast(getString(R.string.tip_violation_no_net_work));
                }
                break;
            case R.id.ll_video:
                if (NetworkUtils.isNetworkAvailable(this)) {
                    CustomCameraActivity.start(context,2);
                }else {
                    showToast(getString(R.string.tip_violation_no_net_work));
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_violation_report_record);
        ButterKnife.bind(this);

        // Kept in a field so onActivityResult can rewrite showType and later reloads read the new
        // value.
        extras = getIntent().getExtras();
        showAppBar();
        setTitleText(String.format("%s记录", getString(R.string.func_wgjb)));

        initSpinner();
        initRecyclerView();
        reloadData();
    }

    @Override
    protected boolean isPageStatsEnabled() {
        return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        System.err.println(TAG + "-----onNewIntent");
        extras = intent.getExtras();
        reloadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK) {
            spinner.setSelection(1);
            // extras is null when the activity started without extras; reloadData then just keeps
            // the current spinner selection.
            if (extras != null) {
                extras.putInt("showType", 2);
            }
            reloadData();
        }
    }

    /**
     * Resets paging to page 1 with size 10, redraws the stats banner from prefs, records the
     * source and empties the list, then either requests page 1 online or loads local rows.
     */
    private void reloadData(){
        if(extras != null){
            // getInt gives 0 when the key is absent, which matches neither case and leaves the
            // spinner unchanged.
            int showType = extras.getInt("showType");
            switch (showType){
                case 1:
                    spinner.setSelection(0);
                    break;
                case 2:
                    spinner.setSelection(1);
                    break;
            }
        }
        pageIndex = 1;
        pageSize = 10;
        reportInfo.setText(Html.fromHtml(
                formatReportStats(ViolationTempPrefs.getViolationReportCount(),
                        ViolationTempPrefs.getViolationReportSuccessCount())));
        // Setting currentSource here, before the listener's callback for this selection runs,
        // makes that callback see an equal source and return without loading again.
        String source = currentSource =  spinner.getSelectedItem().toString();
        records.clear();
        // Moves the refresh indicator's end position 24dp down, converted to pixels for the
        // screen; at density 2 that is 48px.
        swiperefreshlayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                getResources().getDisplayMetrics()));
        swiperefreshlayout.setRefreshing(true);

        if (onlineLabel.equals(source)) {
            requestReportPage(pageIndex);
            // Shows the emptied list at once; the reply handler fills it when page 1 arrives.
            adapter.replaceItems(records);
            return;
        }
        // The local load is posted 10 ms later and still runs on the main thread.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadLocalReports();
                adapter.replaceItems(records);
            }
        }, 10L);
    }

    /**
     * Item order is local at 0 and online at 1, the positions that reloadData and onActivityResult
     * pass to setSelection.
     */
    private void initSpinner() {
        String[] items= {localLabel,onlineLabel};
        sourceItems  = items;
        ArrayAdapter<String> adp = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
        adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adp);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int selectedPosition, long id) {
                String[] workSts = getResources().getStringArray(R.array.violation_state);
                String source = sourceItems[selectedPosition];
                // Picking the source already shown does nothing, including the callback that
                // follows a programmatic setSelection.
                if (source.equals(currentSource)) {
                    return;
                }
                // Local rows are read synchronously and drawn at once; paging restarts at 1.
                if (localLabel.equals(source)) {
                    adapter.setSelectedPosition(-1);
                    records.clear();
                    currentSource = source;
                    pageIndex=1;
                    loadLocalReports();
                    adapter.replaceItems(records);
                    return;
                }
                // The online branch clears the display first, then requests page 1, whose reply
                // repopulates records.
                if (onlineLabel.equals(source)) {
                    adapter.setSelectedPosition(-1);
                    records.clear();
                    currentSource = source;
                    pageIndex=1;
                    adapter.replaceItems(records);
                    requestReportPage(pageIndex);
                    return;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * The adapter wraps the records list itself; the listeners added here give end-of-list paging,
     * click routing by source, delete routing and pull-to-refresh.
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter = new ViolationReportRecordAdapter<ViolationReportRecord>(context, records));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new SpacingItemDecoration(context, 0, 0, 0, 8, SpacingItemDecoration.SpacingUnit.dp));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads only when paging is allowed, scrolling has stopped and the last visible
                // row is the adapter's last item, e.g. with 10 items a last visible position of 9
                // triggers it because 9 + 1 == 10.
                if (!noMoreData && (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition+1 == adapter.getItemCount())) {
                    System.err.println(TAG + "上拉加载。recyclerView/onScrollStateChanged");
                    // Load state 12 is what the reply handler sets when the data ended; then only
                    // a snackbar is shown, and not while still on page 1.
                    if (adapter.getLoadState() == 12) {
                        if (pageIndex != 1) {
                            SnackbarUtils.makeSnackbar(recyclerView, "没有更多数据！", 1).show();
                        }
                        return;
                    }
                    adapter.setLoadState(14);
                    // Local data has no pages, so it is just redrawn; online asks for the page
                    // after the last one the server returned.
                    if (localLabel.equals(currentSource)) {
                        adapter.replaceItems(records);
                    } else if (onlineLabel.equals(currentSource)) {
                        requestReportPage(pageIndex + 1);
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
        adapter.setClickListener(new ViolationReportRecordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // For local rows, any status other than 9030 or 9040 opens the commit screen to
                // continue that report by tempId; those two statuses open the local detail screen
                // instead.
                if (localLabel.equals(currentSource)) {
                    ViolationReportRecord entry = (ViolationReportRecord) view.getTag();
                    if (!"9030".equals(entry.getUserReportStatus())
                       && !"9040".equals(entry.getUserReportStatus())) {
                        ViolationReportCommitActivity.startWithTempId(context, entry.getTempId());
                    } else {
                        ViolationReportLocalDetailActivity.start(context, entry.getTempId());
                    }
                } else if (onlineLabel.equals(currentSource)) {
                    // Online rows open the detail screen with the media type and the record;
                    // isRewrite is true only for status "04", and the result comes back to
                    // onActivityResult as request 101.
                    ViolationReportRecord entry = (ViolationReportRecord) view.getTag();
                    Intent intent = new Intent(context, ViolationReportDetailActivity.class);
                    intent.putExtra("media_type", entry.getMediaType());
                    intent.putExtra("data", entry);
                    intent.putExtra("isRewrite",false);
                    if ("04".equals(entry.getUserReportStatus())) {
                        intent.putExtra("isRewrite",true);
                    }
                    startActivityForResult(intent, 101);
                }
            }
        });
        adapter.setDeleteListener(new ViolationReportRecordAdapter.OnDeleteListener() {
            @Override
            public void onDelete(View view, int position, boolean deleteLocal) {
                // Only a ViolationReportRecord tag is handled; deleteLocal chooses between local
                // deletion with confirmation and a server delete request.
                Object tag = view.getTag();
                if (tag instanceof ViolationReportRecord) {
                    if (deleteLocal) {
                        confirmDelete((ViolationReportRecord) tag, position);
                    } else {
                        requestRemoteDelete((ViolationReportRecord) tag, position);
                    }
                }
            }
        });
        swiperefreshlayout.setColorSchemeColors(Color.RED,Color.BLUE);
        // The gesture's indicator is hidden at once; requestReportPage turns it on again for
        // online, and loadLocalReports turns it on and off itself. Either way the list restarts
        // from page 1.
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if(swiperefreshlayout!=null){
                    swiperefreshlayout.setRefreshing(false);
                }
                System.err.println(TAG + "onScrollStateChanged");
                records.clear();
                adapter.replaceItems(records);
                System.err.println(TAG + "下拉刷新。swiperefreshlayout/onRefreshListener");
                if (localLabel.equals(currentSource)) {
                    loadLocalReports();
                    adapter.replaceItems(records);
                } else if (onlineLabel.equals(currentSource)) {
                    requestReportPage(1);
                }
            }
        });
    }

    /**
     * Rebuilds records from every local row, uploaded ones too (afinal's status column is untyped,
     * so its text never equals the number 9030), newest violationTime first. It runs on the
     * calling thread, and callers must call replaceItems afterwards.
     */
    private void loadLocalReports() {
        records.clear();
        // Mode 101 marks the list as local for the adapter, as opposed to the 100 set by
        // requestReportPage.
        adapter.setMode(101);
        swiperefreshlayout.setRefreshing(true);
        List<ViolationReport> datas = database.findAllByWhere(ViolationReport.class,
                                    "uploadStatus!=9030","violationTime desc");

        if (datas.size() != 0) {
            for(int i=0;i<datas.size();i++) {
                ViolationReport item = datas.get(i);
                // Each database row becomes a list entry through bindData, which is also given the
                // database.
                ViolationReportRecord viewItem = new ViolationReportRecord().bindData(item, database);
                records.add(viewItem);
            }
        }
        swiperefreshlayout.setRefreshing(false);
    }

    /**
     * Deletion is refused with a toast while the entry at position has status 9020 or 9021;
     * otherwise a confirmation dialog runs deleteRecord on "是".
     */
    private void confirmDelete(final ViolationReportRecord record, final int position) {
        //正在上传的项不能删除
        if("9021".equals(records.get(position).getUserReportStatus())
                ||"9020".equals(records.get(position).getUserReportStatus())){
            showToast("举报记录正在上传，不能进行删除操作！");
        }else {
            new CustomDialog(context).setTitleText("提示")
                    .setMessageText("是否删除该条记录，将删除本地的记录和文件?")
                    .setButton2("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteRecord(record, position);
                            dialog.dismiss();
                        }
                    })
                    .setButton3("否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * Starts a new HandlerThread for this delete and sends it one empty message. The handler finds
     * the row by tempId, removes the folders holding the first report file and the first
     * thumbnail, deletes the row and reports the outcome by toast; the adapter row is removed
     * right away without waiting for that outcome.
     */
    private void deleteRecord(final ViolationReportRecord record, final int position) {
        checkThread = new HandlerThread("check-message-coming");
        checkThread.start();
        checkHandler = new Handler(checkThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                try {
                    String tempId = record.getTempId();
                    List<ViolationReport> reportTemps = database.findAllByWhere(ViolationReport.class, "tempId = '" + tempId + "'");
                    // get(0) throws when no row matches, which lands in the catch and shows the
                    // failure toast.
                    ViolationReport reportTemp=reportTemps.get(0);
                    //删除文件路径
                    String[] filePaths = new String[0];
                    // reportFile holds comma-separated paths, and null or empty means none; for
                    // "a/b/1.jpg,a/b/2.jpg" the whole a/b folder is deleted.
                    if(reportTemp.getReportFile()!=null){
                        if(reportTemp.getReportFile().length()>0){
                            filePaths=reportTemp.getReportFile().split(",");
                        }
                    }
                    if (filePaths.length > 0) {
                        File file = new File(filePaths[0]);
                        // Logs existence and permissions before and after the folder deletion, so
                        // the second line shows whether the file is still there.
                        LogUtil.logError(TAG, String.format("Exist:%b,filecandelete:%s,filepath:%s",
                                file.exists(),"" + file.canExecute()+file.canRead()+file.canWrite(),
                                file.getAbsoluteFile()));
                        FileUtils.deleteFileOrDirectory(file.getParentFile());
                        LogUtil.logError(TAG, String.format("Exist:%b,filecandelete:%s,file:%s",
                                file.exists(),"" + file.canExecute()+file.canRead()+file.canWrite(),file.getAbsoluteFile()));
                    }
                    String[] thumbPaths=new String[0];
                    if(reportTemp.getThumbnailFile()!=null){
                        if(reportTemp.getThumbnailFile().length()>0){
                            thumbPaths=reportTemp.getThumbnailFile().split(",");
                        }
                    }
                    if (thumbPaths.length > 0) {
                        FileUtils.deleteFileOrDirectory(new File(thumbPaths[0]).getParentFile());
                    }
                    // The row is deleted only after the files; if a file step throws, the row
                    // stays and the failure toast is shown.
                    database.deleteByWhere(ViolationReport.class, "tempId = '" + tempId + "'");
                    // Toasts go through mainHandler because this code runs on the worker thread.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            showToast("删除成功！");
                        }
                    });
                } catch (Exception ex) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            showToast("删除失败！");
                        }
                    });
                } finally {
                    // getLooper() here is checkThread's looper, so quitting it ends the thread
                    // after this single message whatever the outcome.
                    getLooper().quit();
                }
            }
        };
        checkHandler.sendEmptyMessage(0);
        adapter.deleteItem(position);
    }

    /**
     * On "是" the row is removed from the list at once and a command-55 request is sent with the
     * user id, platform, session and the record's server id. It is tagged with TAG so that case 55
     * of the packet handler can tell this screen's reply apart; failures arrive as MessageEvent
     * 55.
     */
    private void requestRemoteDelete(final ViolationReportRecord record, final int position) {
        new CustomDialog(context).setTitleText("提示")
                .setMessageText("您是否要删除删除该条记录?")
                .setButton2("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        adapter.deleteItem(position);
                        DeleteViolationReportRequest.DeleteViolationReportRequestMessage request = DeleteViolationReportRequest.DeleteViolationReportRequestMessage.newBuilder()
                                .setVersion("1.0")
                                .setUserid(LoginUserPrefs.getUserId(context))
                                .setPlatform(AppConstants.platformName)
                                .setSession(LoginUserPrefs.getSessionNo(context))
                                .setId(record.getId()).build();
                        sendPacketWithTipAndTag(55,request.toByteArray(),true,"请求退办或退办删除：" + request.toString(), TAG);
                        dialog.dismiss();
                    }
                })
                .setButton3("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }



    /**
     * socket 消息通知
     */
    @Override
    public void onEventMainThread(MessageEvent event) {
        // Both branches treat the event as a failed request: command 51 stops the refresh
        // indicator, command 55 closes the loading dialog, and each toasts the event's message.
        switch (event.getCommandId()) {
            case 51:
                swiperefreshlayout.setRefreshing(false);
                showToast("查询失败！" + event.getMessage());
                break;
            case 55:
                loadingDialog.dismiss();
                showToast("删除失败！" + event.getMessage());
                break;
        }
    }

    /**
     * 上传状态推送
     */
    public void onEventMainThread(ViolationUploadStatusEvent event) {
        // Status 9030 reloads the current source after 50 ms and adds one to the stored report
        // count; 9041 and any unlisted status reload local data after 500 ms with a snackbar; 9021
        // reloads local data on the next loop pass; 9020 is ignored.
        switch (event.getStatus()){
            //上传成功
            case "9030":
                // The Handler is created on the main thread, since this callback runs there, so
                // the delayed reload runs there as well.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (localLabel.equals(currentSource)) {
                            loadLocalReports();
                            adapter.replaceItems(records);
                        } else {
                            // Online data is re-requested from page 1; the redraw shows the
                            // current list until the reply replaces it.
                            requestReportPage(1);
                            adapter.replaceItems(records);
                        }
                    }
                }, 50L);
                SnackbarUtils.makeSnackbar(recyclerView, "上传成功！", 1).show();
                // The count is stored as a string, so it is parsed, incremented and stored back,
                // e.g. "7" becomes "8", before the banner is redrawn.
                ViolationTempPrefs.setViolationReportCount(
                        "" + (Integer.valueOf(ViolationTempPrefs.getViolationReportCount()) + 1));
                reportInfo.setText(Html.fromHtml(
                        formatReportStats(ViolationTempPrefs.getViolationReportCount(),
                                ViolationTempPrefs.getViolationReportSuccessCount())));
                break;
            //上传超时
            case "9041":
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (localLabel.equals(currentSource)) {
                            loadLocalReports();
                            adapter.replaceItems(records);
                        }
                    }
                },500);
                SnackbarUtils.makeSnackbar(recyclerView, "上传超时！", 1).show();
                break;
            //上传中
            case "9021":
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (localLabel.equals(currentSource)) {
                            loadLocalReports();
                            adapter.replaceItems(records);
                        }
                    }
                });
                break;
            case "9020":
                break;
            //上传失败
            default:
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (localLabel.equals(currentSource)) {
                            loadLocalReports();
                            adapter.replaceItems(records);
                        }
                    }
                },500);
                SnackbarUtils.makeSnackbar(recyclerView, "上传失败！", 1).show();
                break;

        }
    }

    @Override
    public void onEventMainThread(SocketAppPacket packet) {
        super.onEventMainThread(packet);
        switch (packet.getCommandId()){
            case 51:
                loadingDialog.dismiss();
                swiperefreshlayout.setRefreshing(false);
                try {
                    //查询以往违章审核记录
                    GetPagedViolationReportListResponse.GetPagedViolationReportListResponseMessage response = GetPagedViolationReportListResponse.GetPagedViolationReportListResponseMessage.parseFrom(packet.getCommandData());
                    LogUtil.logCode(51, response.toString());
                    // Success needs an error message present with code 0; anything else goes to
                    // the else branch, which shows the server's text only when it is non-empty.
                    if (response.hasErrorMsg() && response.getErrorMsg().getErrorCode() == 0) {
                        //总条数
                        response.getCount();
                        response.getReportCnt();
                        response.getSuccessReportCnt();
                        int pageIndex = response.getPageIndex();
                        response.getPageSize();
                        // Taking the page index from the reply keeps paging in step with what the
                        // server actually sent.
                        this.pageIndex= pageIndex;
                        // Page 1 starts a fresh list, stores the server totals in prefs, redraws
                        // the banner and posts ReportCountChangedEvent for other subscribers.
                        if (pageIndex == 1) {
                            this.pageIndex = 1;
                            records.clear();
                            int reportCount = response.getReportCnt();
                            int successReportCount = response.getSuccessReportCnt();
                            ViolationTempPrefs.setViolationReportCount(""+reportCount);
                            ViolationTempPrefs.setViolationReportSuccessCount(""+successReportCount);
                            reportInfo.setText(Html.fromHtml(
                                    formatReportStats(reportCount, successReportCount)));
                            EventBus.getDefault().post(new ViolationUploadStatusEvent.ReportCountChangedEvent("Hello everyone!"));
                        }

                        // Paging is enabled here and turned off again below for an empty first
                        // page or a short page.
                        noMoreData = false;
                        List<GetPagedViolationReportListResponse.ViolationReport> violationReportList = response.getViolationReportList();
                        // An empty page marks load state 12; the message depends on whether it was
                        // the first page or a later one.
                        if (violationReportList.size() == 0) {
                            adapter.setLoadState(12);
                            if (this.pageIndex == 1) {
                                noMoreData = true;
                                SnackbarUtils.makeSnackbar(recyclerView, "未获取到数据,下拉刷新重试！", 3).show();
                            } else {
                                SnackbarUtils.makeSnackbar(recyclerView, "没有更多数据！", 3).show();
                            }
                        }else {
                            // Entries are appended, so later pages grow the list that page 1
                            // started.
                            for (int i = 0; i < violationReportList.size(); i++) {
                                GetPagedViolationReportListResponse.ViolationReport reportItem = violationReportList.get(i);
                                ViolationReportRecord viewItem=new ViolationReportRecord().bindData(reportItem,database);
                                records.add(viewItem);
                            }
                            adapter.replaceItems(records);
                            if (this.pageIndex == 1) {
                                SnackbarUtils.makeSnackbar(recyclerView, "数据已刷新完成！", 1).show();
                            }else {
                                SnackbarUtils.makeSnackbar(recyclerView, "数据已加载完成！", 1).show();
                            }

                            // A short page is the last one; with pageSize 10, 7 entries set
                            // noMoreData and state 12, while 10 entries set state 11 so the next
                            // scroll requests pageIndex + 1.
                            if (violationReportList.size() < pageSize) {
                                noMoreData = true;
                                adapter.setLoadState(12);
                            }else{
                                adapter.setLoadState(11);
                            }
                        }
                        swiperefreshlayout.setRefreshing(false);
                    } else {
                        swiperefreshlayout.setRefreshing(false);
                        if (response.getErrorMsg().getErrorMsg().length() > 0)
                            SnackbarUtils.makeSnackbar(recyclerView, response.getErrorMsg().getErrorMsg(), 1).show();
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
                break;
            case 55:
                // Only replies carrying this activity's TAG are handled, so command-55 replies
                // sent for other screens are ignored.
                if(TAG.equals(packet.getTag())) {
                    loadingDialog.dismiss();
                    try {
                        DeleteViolationReportResponse.DeleteViolationReportResponseMessage response = DeleteViolationReportResponse.DeleteViolationReportResponseMessage.parseFrom(packet.getCommandData());
                        LogUtil.logCode(48, "响应退办删除" + response.toString());
                        LogUtil.logWarning(TAG, "onEventMainThread: " + response.getErrorMsg().getErrorMsg());
                        // Failure is only an error message present with a non-zero code; a reply
                        // without an error message counts as success.
                        if (response.hasErrorMsg() && response.getErrorMsg().getErrorCode() != 0) {
                            showToast("删除失败！" + response.getErrorMsg().getErrorMsg());
                            return;
                        }
                        // Success is shown in a dialog that cannot be cancelled and must be closed
                        // with its button.
                        new AlertDialog.Builder(context)
                                .setMessage("删除成功！")
                                .setCancelable(false)
                                .setPositiveButton("关闭", new DialogInterface.OnClickListener() {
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
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
