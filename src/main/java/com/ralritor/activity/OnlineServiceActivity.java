/*
 * Runs a customer-service chat screen: the user types text, picks gallery images or shares the
 * current map location, and each message appears at once in a RecyclerView and is posted as JSON
 * to the chat server. Text and location messages are posted directly. An image is first uploaded
 * as a protobuf packet and is posted only after the socket reply supplies its server path, with
 * pendingImages pairing replies to images in send order. A Handler loop started by startChat calls
 * loadHistory every two seconds; each call fetches messages since lastSyncTime and appends those
 * with text through ChartResponseCallback. onCreate must run initMap and startChat before the
 * adapter is built, and onDestroy stops the loop.
 */
package com.ralritor.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.ralritor.R;
import com.ralritor.base.AppConstants;
import com.ralritor.base.AppConstants.StoragePaths;
import com.ralritor.base.AppPrefs.LoginUserPrefs;
import com.ralritor.base.BaseActivity;
import com.ralritor.model.ChartEntity;
import com.ralritor.model.ChartEntity.MsgType;
import com.ralritor.model.SocketAppPacket;
import com.ralritor.network.ApiClient;
import com.ralritor.util.FileUtils;
import com.ralritor.util.ImageOptions;
import com.ralritor.util.LogUtil;
import com.ralritor.util.NetworkUtils;
import com.ralritor.util.map.MapConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorrito.cqjw.request.UploadFileRequest;
import com.lorrito.cqjw.response.UploadFileResponse;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

/**
 * 在线客服
 */
public class OnlineServiceActivity extends BaseActivity {

    @BindView(R.id.time_view)
    TextView timeView;
    @BindView(R.id.list_view)
    RecyclerView listView;
    @BindView(R.id.et_sendmessage)
    EditText Etsendmessage;
    @BindView(R.id.btn_sendmessage)
    TextView Btnsendmessage;
    @BindView(R.id.aos_img_pic)
    ImageView ImgPic;
    @BindView(R.id.aos_img_location)
    ImageView ImgLoc;
    @BindView(R.id.aos_map)
    MapView mMapView;

    /**
     * Created in onCreate after startChat; every local send and every server reply appends rows
     * through it.
     */
    private ChartAdapter chartAdapter;
    private String tempText = "";
    /**
     * Seed list for the adapter; only entries added before the adapter is constructed are shown,
     * because the adapter copies them into its own list.
     */
    private List<ChartEntity> chartEntities = new ArrayList();
    private String serverUrl = ApiClient.serverUrl("http://203.0.113.10/others/");
    private String serviceOpenId = "YOUR_SERVICE_OPEN_ID";
    /**
     * Prefixed to the user's phone to form the sender id; ChartAdapter.getItemViewType looks for
     * "app" in the sender to pick the user layout.
     */
    private String openIdPrefix = "app";
    /**
     * Start of the next history query window; it begins empty, startChat sets it, and every
     * loadHistory call advances it.
     */
    private String lastSyncTime = "";
    /**
     * 24-hour pattern used for both the bTime and eTime query values.
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private AMap aMap;
    /**
     * Queue of image messages waiting for their upload reply; onEventMainThread removes the head
     * on each reply, so replies must arrive in send order.
     */
    private List<ChartEntity> pendingImages = new ArrayList();
    public final LatLng chongqingLatLng = new LatLng(29.557259, 106.577052);
    /**
     * Last known position as strings, kept between sends so a location message can reuse it when
     * the map has no current fix; empty means no position yet.
     */
    private String longitude = "";
    private String latitude = "";
    private String locationLabel = "";

    @OnClick({R.id.btn_sendmessage, R.id.aos_img_pic, R.id.aos_img_location, R.id.aos_map})
    public void onClick(View v) {
        // The map doubles as the location composer: showing it hides the image and location icons
        // and shows the send button, and hiding it restores them.
        switch (v.getId()) {
            case R.id.aos_img_pic:
                // Opens a multi-select gallery of up to 9 images, with a camera option; 188 is the
                // request code matched in onActivityResult.
                PictureSelector.create(OnlineServiceActivity.this)
                        .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
                        .maxSelectNum(9)
                        .imageSpanCount(4)
                        .selectionMode(2)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .sizeMultiplier(0.5F)
                        .enableCrop(false)
                        .isGif(true)
                        .openClickSound(true)
                        .selectionMedia(null)
                        .previewEggs(true)
                        .forResult(188);
                break;
            case R.id.aos_img_location:
                if (mMapView.getVisibility() == View.VISIBLE) {
                    ImgPic.setVisibility(View.VISIBLE);
                    ImgLoc.setVisibility(View.VISIBLE);
                    Btnsendmessage.setVisibility(View.GONE);
                    mMapView.setVisibility(View.GONE);
                } else {
                    ImgPic.setVisibility(View.GONE);
                    ImgLoc.setVisibility(View.GONE);
                    Btnsendmessage.setVisibility(View.VISIBLE);
                    mMapView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_sendmessage:
                // Empty text with the map open means a location send; empty text with the map
                // hidden does nothing.
                if (TextUtils.isEmpty(Etsendmessage.getText().toString())) {

                    if (mMapView.getVisibility() == View.VISIBLE) {
                        sendMessage(MsgType.location, "", "");
                        mMapView.setVisibility(View.GONE);
                        Btnsendmessage.setVisibility(View.GONE);
                        ImgPic.setVisibility(View.VISIBLE);
                        ImgLoc.setVisibility(View.VISIBLE);
                    }
                } else {
                    sendMessage(MsgType.text, Etsendmessage.getText().toString(), "");
                    // Clearing the field fires the text watcher, which swaps the send button back
                    // to the icons.
                    Etsendmessage.setText("");
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored; each chosen image is sent separately, so nine picks give
        // nine uploads queued in pendingImages.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        if (TextUtils.isEmpty(media.getCompressPath())) {
                            sendMessage(MsgType.image, "", media.getPath());
                        } else {
                            sendMessage(MsgType.image, "", media.getCutPath());
                        }
                    }
                    break;

            }
        }
    }

    /**
     * Serializes the bitmap to bytes, wraps them with the session and user id in an upload request
     * and sends it as packet 40. The reply arrives in onEventMainThread, which also dismisses the
     * loading dialog shown here.
     */
    private void uploadImage(Bitmap bitmap, String path) {
        ByteString datas = ByteString.copyFrom(FileUtils.bitmapToBytes(bitmap));
        String fileName = "";
        if (path.length() > 1) {
            // The file name is the text after the last slash, e.g. "/x/y/photo.jpg" gives
            // "photo.jpg".
            fileName = path.substring(path.lastIndexOf("/") + 1);
        }
        System.err.println(String.format("聊天上传image", path, fileName));
        if (path != null) {
            loadingDialog.showMessage("图片上传中,请稍后...");
            UploadFileRequest.UploadFileRequestMessage message = UploadFileRequest.UploadFileRequestMessage.newBuilder()
                    .setVersion("1.0")
                    .setPlatform(AppConstants.platformName)
                    .setSession(LoginUserPrefs.getSessionNo(context))
                    .setFileName(fileName)
                    .setDatas(datas)
                    .setModule("violationReport")
                    .setUserid(LoginUserPrefs.getUserId(context)).build();
            sendPacket(40, message.toByteArray(), false);
            System.out.println(String.format("上传文件：%s,路径：%s", fileName, path));
            // ByteString.copyFrom already copied the bytes, so the bitmap can be recycled once the
            // request is built.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
                System.gc();
            }
        }
    }

    /**
     * Must run in onCreate: MapView needs onCreate with the saved state before its map is used,
     * and aMap is only obtained here.
     */
    private void initMap(Bundle savedInstanceState) {
        mMapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        MapConfig.moveToCenter(aMap, null);
        MapConfig.applyLocationStyle(aMap);

        UiSettings mUiSettings = aMap.getUiSettings();
        mUiSettings.setMyLocationButtonEnabled(true);

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // The map refreshes the user's own location every 2000 ms, and sendMessage reads that fix
        // through getMyLocation.
        myLocationStyle.interval(2000);
        aMap.setMyLocationStyle(myLocationStyle);
        // 开启定位
        aMap.setMyLocationEnabled(true);
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mLocationOption.setNeedAddress(true);
        if (-1 == NetworkUtils.getNetworkType(context)) {
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
        } else {
            // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        }
        mLocationOption.setHttpTimeOut(10 * 1000);//单位毫秒
        long timemillis = System.currentTimeMillis();
        mLocationOption.setMockEnable(false);//设置是否允许模拟位置

        // Seeds the cached position if a fix already exists; the label joins the provider name
        // with the string form of the extras.
        if (aMap.getMyLocation() != null) {
            longitude = aMap.getMyLocation().getLongitude() + "";
            latitude = aMap.getMyLocation().getLatitude() + "";

            locationLabel = aMap.getMyLocation().getProvider() + aMap.getMyLocation().getExtras();
        }
    }

    /**
     * Builds one ChartEntity per type: location and text are posted at once, while an image is
     * uploaded first and then queued. Any early return (not logged in, no position, no path,
     * unreadable image, empty text) leaves the list unchanged. Otherwise the entity is shown
     * locally and a history fetch starts.
     */
    private void sendMessage(MsgType msgType, String msg, String imgPath) {
        if (TextUtils.isEmpty(LoginUserPrefs.getPhone(this))) {
            showToast("请登录后进行沟通！");
            return;
        }
        ChartEntity chart = new ChartEntity();
        if ((MsgType.location).equals(msgType)) {
            // Prefers the live fix and falls back to the cached one from an earlier send or from
            // initMap.
            if (aMap != null && aMap.getMyLocation() != null) {
                longitude = aMap.getMyLocation().getLongitude() + "";
                latitude = aMap.getMyLocation().getLatitude() + "";
                locationLabel = aMap.getMyLocation().getProvider() + aMap.getMyLocation().getExtras();
            }
            if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)) {
                return;
            }
            chart.setMsgType(MsgType.location);
            chart.setLocation_X(longitude);
            chart.setLocation_Y(latitude);
            // Text and location use seconds for createTime and milliseconds for msgId, e.g.
            // 12345678 ms gives createTime "12345" and msgId "12345678".
            chart.setCreateTime(String.valueOf(System.currentTimeMillis() / 1000));
            chart.setLabel(locationLabel);
            chart.setFromUserName(openIdPrefix + LoginUserPrefs.getPhone(this));
            chart.setToUserName(serviceOpenId);
            chart.setScale("16");
            chart.setMsgId(String.valueOf(System.currentTimeMillis()));
            postMessage(chart);
        } else if ((MsgType.image).equals(msgType)) {
            if (TextUtils.isEmpty(imgPath)) {
                return;
            }
            chart.setMsgType(MsgType.image);
            chart.setMsgId(String.valueOf(System.currentTimeMillis()));
            // Image timestamps are the other way round: mediaId in seconds, createTime in
            // milliseconds.
            chart.setMediaId(String.valueOf(System.currentTimeMillis() / 1000));
            chart.setCreateTime(String.valueOf(System.currentTimeMillis()));
            chart.setFromUserName(openIdPrefix + LoginUserPrefs.getPhone(this));
            chart.setToUserName(serviceOpenId);
            // picUrl holds the local path here; it is swapped for the server path only while the
            // message is posted after upload.
            chart.setPicUrl(imgPath);
            try {
                Bitmap bitmap = BitmapFactory.decodeFile(chart.getPicUrl());
                if (bitmap == null) {
                    showToast("图片读取失败");
                    return;
                }
                uploadImage(bitmap, chart.getPicUrl());
            } catch (Exception e) {
                showToast("图片读取失败");
                return;
            }

            // Queued only after uploadImage has run, so each queued entry matches one sent packet.
            pendingImages.add(chart);
        } else {

            if (TextUtils.isEmpty(msg)) {
                return;
            }
            chart.setMsgType(MsgType.text);
            chart.setContent(msg);
            chart.setCreateTime(String.valueOf(System.currentTimeMillis() / 1000));
            chart.setMsgId(String.valueOf(System.currentTimeMillis()));
            chart.setFromUserName(openIdPrefix + LoginUserPrefs.getPhone(this));
            chart.setToUserName(serviceOpenId);
            postMessage(chart);
        }

        // Shows the message locally right away; the loadHistory call that follows uses the same
        // time-window logic as the poll.
        chartAdapter.addItem(chart);
        chartAdapter.notifyDataSetChanged();
        loadHistory();
    }

    /**
     * The JSON body is built from entity.getMap() before the request is queued, which is why
     * onEventMainThread can restore picUrl right after calling this.
     */
    private void postMessage(ChartEntity entity) {
        OkHttpUtils.postString()
                .url(serverUrl + "appmes/")
                .mediaType(MediaType.parse("application/json"))
                .content(new Gson().toJson(entity.getMap()))
                .build()
                .execute(new ChartResponseCallback());
    }

    private void initInputWatcher() {
        //纯文本编辑页面内容监听
        Etsendmessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The icons and the send button are mutually exclusive: any text shows the send
                // button, and empty text shows the image and location icons.
                if (TextUtils.isEmpty(s)) {
                    Btnsendmessage.setVisibility(View.GONE);
                    ImgPic.setVisibility(View.VISIBLE);
                    ImgLoc.setVisibility(View.VISIBLE);
                } else {
                    Btnsendmessage.setVisibility(View.VISIBLE);
                    ImgPic.setVisibility(View.GONE);
                    ImgLoc.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    protected boolean isPageStatsEnabled() {
        return false;
    }

    /**
     * Starts the two-second poll and adds a greeting with no sender, so getItemViewType gives it
     * the service layout.
     */
    private void startChat() {
        handler.postDelayed(pollRunnable, 2000);
        ChartEntity msg = new ChartEntity();
        msg.setMsgType(MsgType.text);
        msg.setContent("您好，请问有什么可以帮您？");
        chartEntities.add(msg);

        // The history window starts now, so messages from before the screen opened are not
        // fetched.
        lastSyncTime = timeFormat.format(new Date());
    }

    /**
     * Asks for this user's messages from lastSyncTime to now (positions 0 to 10000), then moves
     * lastSyncTime to now so the next call asks only for the newer span.
     */
    private void loadHistory() {
        OkHttpUtils.get()
                .url(serverUrl + "getMsgOneDay?"
                        + "openid=" + openIdPrefix + LoginUserPrefs.getPhone(this)
                        + "&bTime=" + lastSyncTime
                        + "&eTime=" + timeFormat.format(new Date())
                        + "&begin=" + "0"
                        + "&end=" + "10000")
                .build()
                .execute(new ChartResponseCallback());

        // Advanced as soon as the request is queued, not when its reply arrives.
        lastSyncTime = timeFormat.format(new Date());
    }

    /**
     * Shared callback for posts and history fetches: the title shows "loading..." while a request
     * runs and is restored afterward.
     */
    public class ChartResponseCallback extends StringCallback {
        @Override
        public void onAfter(int id) {
            setTitleText("在线客服");
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            e.printStackTrace();
            showToast("onError:" + e.getMessage());
        }

        @Override
        public void onBefore(Request request, int id) {
            setTitleText("loading...");
        }

        @Override
        public void onResponse(String response, int id) {
            LogUtil.logWarning(TAG, "onResponse：complete" + response);
            // Starts empty, so a body that cannot be parsed adds nothing.
            List<HashMap<String, String>> response1 = new ArrayList<HashMap<String, String>>();
            try {
                response1 = new Gson().fromJson(response,
                        new TypeToken<List<HashMap<String, String>>>() {
                        }.getType());
            } catch (Exception e) {
            }

            if (response1 != null && response1.size() > 0) {
                for (HashMap<String, String> map : response1) {
                    ChartEntity chart = new ChartEntity().setMap(map);
                    // Only entries with non-empty content are added; entries carrying only a
                    // picture or a location are skipped.
                    if (chart != null && !TextUtils.isEmpty(chart.getContent())) {
                        chartAdapter.addItem(chart);
                    }
                }
                chartAdapter.notifyDataSetChanged();
                // Scrolls to the newest row when there are at least two rows.
                if (chartAdapter.getItemCount() - 1 > 0) {
                    listView.scrollToPosition(chartAdapter.getItemCount() - 1);
                }
            }

            switch (id) {
                case 100:
                    Toast.makeText(OnlineServiceActivity.this, "http", Toast.LENGTH_SHORT).show();
                    break;
                case 101:
                    Toast.makeText(OnlineServiceActivity.this, "https", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    /**
     * Keeps its own list, copied from the seed list at construction and extended through addItem.
     */
    private class ChartAdapter
            extends RecyclerView.Adapter {

        ChartAdapter(List<ChartEntity> list) {
            items.addAll(list);
        }

        List<ChartEntity> items = new ArrayList<>();

        public void addItem(ChartEntity item) {
            if (items != null && item != null) {
                items.add(item);
            }
        }

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            // Type 1 (user layout) when the sender contains "app"; type 0 (service layout)
            // otherwise, which includes the greeting with no sender.
            if (!TextUtils.isEmpty(items.get(position).getFromUserName())
                    && items.get(position).getFromUserName().indexOf("app") > -1) {
                return 1;
            } else {
                return 0;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(
                ViewGroup parent, int viewType) {
            return createChartViewHolder(parent, viewType);
        }

        /**
         * Name and avatar depend only on the view type, so they are set once at creation rather
         * than on each bind.
         */
        public ChartViewHolder createChartViewHolder(
                ViewGroup parent, int viewType) {
            ChartViewHolder viewHolder;
            if (viewType == 0) {
                viewHolder = new ChartViewHolder(
                        getLayoutInflater().inflate(R.layout.item_online_service_service, parent, false));
                viewHolder.nameView.setText("客服代表");
            } else {
                viewHolder = new ChartViewHolder(
                        getLayoutInflater().inflate(R.layout.item_online_service_user, parent, false));
                viewHolder.nameView.setText(LoginUserPrefs.getUserName());

                // A saved head image file takes precedence over the remote logo, and the remote
                // logo falls back to the default head drawable.
                File file = new File(StoragePaths.userHeadPath);
                if (file.exists()) {
                    viewHolder.avatarView.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
                } else {
                    ImageLoader.getInstance().displayImage(LoginUserPrefs.getUserLogo(),
                            viewHolder.avatarView,
                            ImageOptions.getDisplayOptions(R.drawable.ico_user_head));
                }
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindChartViewHolder((ChartViewHolder) holder, position);
        }

        /**
         * Holders are recycled, so text and image are reset on every bind before the item's own
         * values are applied.
         */
        public void bindChartViewHolder(ChartViewHolder holder, int position) {
            if (!TextUtils.isEmpty(items.get(position).getContent())) {
                holder.messageView.setText(items.get(position).getContent());
            } else {
                holder.messageView.setText("");
            }
            holder.messageImageView.setImageBitmap(null);
            holder.messageImageView.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(items.get(position).getPicUrl())) {
                try {
                    // The picture is decoded from picUrl as a file path, so local images show; if
                    // decoding fails the image stays hidden.
                    Bitmap icon = BitmapFactory.decodeFile(items.get(position).getPicUrl());  //  拿到的照片 的Bitmap
                    if (icon != null) {
                        holder.messageImageView.setImageBitmap(icon);
                        holder.messageImageView.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                }
            }
            // Location rows replace the text with a fixed prefix followed by the label.
            if ((MsgType.location).equals(items.get(position).getMsgType())) {
                holder.messageView.setText("已发送位置信息" + items.get(position).getLabel());
            }
        }
    }

    class ChartViewHolder
            extends RecyclerView.ViewHolder {
        public ImageView avatarView;
        public ImageView messageImageView;
        public TextView messageView;
        public TextView nameView;

        public ChartViewHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.item_msg_img_head);
            messageView = (TextView) itemView.findViewById(R.id.item_msg_tv_msg);
            nameView = (TextView) itemView.findViewById(R.id.item_msg_tv_name);
            messageImageView = (ImageView) itemView.findViewById(R.id.item_msg_img_msg);
        }
    }

    Handler handler = new Handler();
    /**
     * Reposts itself after every run, so it fires every 2000 ms until onDestroy removes it.
     */
    Runnable pollRunnable = new Runnable() {

        @Override
        public void run() {
            loadHistory();
            handler.postDelayed(this, 2000);//每两秒循环执行
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_service);
        // Must come before initMap and the list setup, since both use fields filled by the
        // binding.
        ButterKnife.bind(this);
        setTitleText("在线客服");

        initMap(savedInstanceState);
        // startChat must run before the adapter is constructed so its greeting is copied into the
        // adapter.
        startChat();

        listView.setLayoutManager(new LinearLayoutManager(this));
        chartAdapter = new ChartAdapter(chartEntities);
        listView.setAdapter(chartAdapter);
        initInputWatcher();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the poll so loadHistory no longer runs after the screen is gone.
        handler.removeCallbacks(pollRunnable);
        mMapView.onDestroy();
    }

    @Override
    public void onEventMainThread(SocketAppPacket packet) {
        super.onEventMainThread(packet);
        switch (packet.getCommandId()) {
            case 21:
            case 40:
                loadingDialog.dismiss();
                try {
                    UploadFileResponse.UploadFileResponseMessage message = UploadFileResponse.UploadFileResponseMessage
                            .parseFrom(packet.getCommandData());
                    LogUtil.logCode(packet.getCommandId(), message.toString());
                    // A nonzero error code drops the oldest queued image without posting it; its
                    // row stays in the list.
                    if (message.hasErrorMsg() && message.getErrorMsg().getErrorCode() != 0) {
                        showToast(String.format("error_code:%s,error_msg:%s", message.getErrorMsg().getErrorCode(),
                                message.getErrorMsg().getErrorMsg()));
                        if (pendingImages != null && pendingImages.size() > 0) {
                            pendingImages.remove(0);
                        }
                        return;
                    }
                    if (pendingImages != null && pendingImages.size() > 0) {
                        ChartEntity entity = pendingImages.get(0);
                        pendingImages.remove(0);
                        String localPath = entity.getPicUrl();
                        // Posts the entity with the server file path, then restores the local path
                        // so the row can still decode the file for display.
                        entity.setPicUrl(message.getFilePath());
                        //开始同步
                        postMessage(entity);
                        entity.setPicUrl(localPath);
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
