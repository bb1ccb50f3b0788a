/*
 * Sets up process-wide services when the app starts and holds state other code reaches through the
 * static instance: the LitePal and FinalDb databases, chat, crash reporting, background services,
 * the image loader and the OkHttp client. onCreate runs these steps in order, and the FinalDb must
 * exist before uploadAccessLogs reads the stored AccessLog rows and sends them as socket command
 * 42. The reply comes back through EventBus to onEventMainThread, which deletes the rows held in
 * accessLogs once the server reports no error, so that list is state shared between the two
 * methods. The video cache proxy and the location client are built lazily on first request.
 */
package com.ralritor.base;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.os.IBinder;
import android.support.multidex.MultiDex;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.squareup.leakcanary.LeakCanary;
import com.blankj.utilcode.util.Utils;
import com.ralritor.chat.ChatManager;
import com.ralritor.model.AccessLog;
import com.ralritor.model.SocketAppPacket;
import com.ralritor.service.PreInsertDataService;
import com.ralritor.service.ViolationReportService;
import com.ralritor.socket.SocketClient;
import com.ralritor.util.DeviceUtils;
import com.ralritor.util.LocaleUtils;
import com.ralritor.util.LogUtil;
import com.ralritor.util.NetworkUtils;
import com.ralritor.util.VideoCacheUtils;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.protobuf.InvalidProtocolBufferException;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.danikula.videocache.HttpProxyCacheServer;
import com.umeng.analytics.MobclickAgent;
import com.tencent.bugly.crashreport.CrashReport;
import com.lorrito.cqjw.request.AddAccessLogRequest;
import com.lorrito.cqjw.response.AddAccessLogResponse;
import com.zhy.http.okhttp.OkHttpUtils;

import com.zhy.http.okhttp.log.LoggerInterceptor;

import de.greenrobot.event.EventBus;

import timber.log.Timber;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import net.tsz.afinal.FinalDb;

import okhttp3.OkHttpClient;

import org.litepal.LitePal;

public class BaseApplication extends Application implements FinalDb.DbUpdateListener {

    public static String appId = "";
    public static String appSecret = "";

    private final String TAG = BaseApplication.class.getName();

    /**
     * Set in onCreate, so before that getInstance returns null and getVersionName cannot resolve a
     * package.
     */
    private static BaseApplication instance;

    public int lastNetworkType = -1;
    public boolean initialized = false;
    public ServiceConnection serviceConnection;

    private HttpProxyCacheServer videoProxy;
    private FinalDb finalDb;
    /**
     * Holds the rows sent by the latest upload; the command-42 reply handler deletes exactly these
     * rows, so rows written after the upload wait for the next upload, which only onCreate
     * triggers.
     */
    private List<AccessLog> accessLogs;

    /**
     * Built on first use by getLocationClient and reused afterwards.
     */
    private AMapLocationClient locationClient;


    /**
     * Creates the proxy on first use and keeps it on the application object. The context's
     * application context must be a BaseApplication, or the cast throws.
     */
    public static HttpProxyCacheServer getVideoProxy(Context context) {
        BaseApplication baseApplication = (BaseApplication) context.getApplicationContext();
        if (baseApplication.videoProxy == null) {
            baseApplication.videoProxy = baseApplication.createVideoProxy();
        }
        return baseApplication.videoProxy;
    }

    /**
     * Each drop runs on its own, so a missing table doesn't skip the drops after it.
     * Both outcomes are only logged and never rethrown.
     */
    public static void dropOldTables(SQLiteDatabase db) {
        String tag = BaseApplication.class.getSimpleName();
        for (String sql : new String[]{"drop table MenuItem", "drop table HighwaySection",
                "drop table HighwayStation", "drop table Shaft", "drop table AccessLog"}) {
            try {
                db.execSQL(sql);
                LogUtil.logWarning(tag, "更新数据库成功！");
            } catch (Exception e) {
                LogUtil.logWarning(tag, "更新数据库失败");
            }
        }
    }


    public static BaseApplication getInstance() {
        return instance;
    }

    /**
     * Any exception is printed and swallowed, leaving the method to return null.
     */
    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo packageInfo = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

    public static String getVersionName() {
        return getPackageInfo(instance).versionName;
    }

    /**
     * Only getVideoProxy calls this, and it stores the result, so one proxy exists per application
     * object.
     */
    private HttpProxyCacheServer createVideoProxy() {
        return new HttpProxyCacheServer.Builder(this).cacheDirectory(VideoCacheUtils.getVideoCacheDir(this))
                .build();
    }

    /**
     * Called from onCreate after the FinalDb and serviceConnection exist.
     */
    private void startServices() {
        Intent intent = new Intent(BaseApplication.this, PreInsertDataService.class);
        startService(intent);
        ViolationReportService.startCheckNotCompleted(this);
    }

    /**
     * Relies on instance, which onCreate assigns before this runs.
     */
    private void initChat() {
        ChatManager.getInstance().init(instance);
    }

    /**
     * Sets high-accuracy mode with a 2000 ms interval and stores the client in the field, so later
     * getLocationClient calls return it; location updates are not started here.
     */
    private AMapLocationClient createLocationClient() {
        locationClient = new AMapLocationClient(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setInterval(2000);
        locationClient.setLocationOption(option);
        return locationClient;
    }

    private void uploadAccessLogs() {
        // A result of -1 is treated as offline. Nothing is then read, and accessLogs keeps its old
        // value (null on first run), so a later command-42 reply deletes nothing.
        if (NetworkUtils.getNetworkType(getApplicationContext()) == -1) {
            LogUtil.logWarning(TAG, "没有网络");
        } else {
            // Reads every stored row; the reply handler deletes this same list later.
            accessLogs = this.finalDb.findAll(AccessLog.class);
            AddAccessLogRequest.AddAccessLogRequestMessage.Builder params = AddAccessLogRequest.AddAccessLogRequestMessage.newBuilder()
                    .setVersion("1.0").setPlatform(AppConstants.platformName)
                    .setDeviceNo(DeviceUtils.getDeviceId(this));

            // With an empty table no command is sent at all.
            if (accessLogs.size() > 0) {
                LogUtil.logWarning(TAG, "请求日志数据上报：" + accessLogs.size());
                for (int i = 0; i < accessLogs.size(); i++) {
                    AccessLog accessLog = accessLogs.get(i);
                    // A row whose AccessInfo cannot be built, for example when getCode or getUrl
                    // returns null, which protobuf setters reject, is deleted locally and left out
                    // of the request.
                    try {
                        params.addAccessInfo(AddAccessLogRequest.AccessInfo.newBuilder().setModule(accessLog.getCode()).setUrl(accessLog.getUrl()).build());
                    } catch (Exception e) {
                        this.finalDb.delete(accessLog);
                    }
                }
                AddAccessLogRequest.AddAccessLogRequestMessage requestMessage = params.build();
                // The request is fire-and-forget here; the server's answer arrives asynchronously
                // as a SocketAppPacket with command id 42, handled in onEventMainThread.
                SocketClient.getInstance().sendCommand(42, requestMessage.toByteArray());
                LogUtil.logStatus(42, requestMessage.toString());
            } else {
                LogUtil.logWarning(TAG, "日志数据上报数量0条");
            }
        }
    }

    /**
     * Returns the same client on every call after the first.
     */
    public AMapLocationClient getLocationClient() {
        if (locationClient == null) {
            return createLocationClient();
        } else {
            return locationClient;
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        dropOldTables(db);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }


    /**
     * 初始化ImageLoader
     */
    public void initImageLoader(Context context) {

        File cacheDir = StorageUtils.getCacheDirectory(context);// 获取到缓存的目录地址
        System.out.println(TAG + "\t缓存文件的目录1:" + cacheDir.getAbsolutePath());

        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(
                context)
                .memoryCacheExtraOptions(480, 800)
                // 线程池线程数量、线程的优先级
                .threadPoolSize(3).threadPriority(3)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                // 使用Md5对URI进行加密命名
                .memoryCache(
                        new UsingFreqLimitedMemoryCache(2 * 1024 * 1024))
                .memoryCacheSize(2 * 1024 * 1024).diskCacheSize(50 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .diskCache(new UnlimitedDiskCache(cacheDir))
                // 自定义缓存路径
                .imageDownloader(
                        new BaseImageDownloader(context, 5 * 1000, 30 * 1000));

        // 全局初始化此配置
        ImageLoader.getInstance().init(config.build());
        System.out.println(TAG + "\t缓存文件的目录2:"
                + ImageLoader.getInstance().getDiskCache().getDirectory().toString());

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        LogUtil.logWarning("MyApplication", "onConfigurationChanged");
        super.onConfigurationChanged(newConfig);
        LocaleUtils.setAppLocale(getBaseContext());
    }

    @Override
    public void onCreate() {
        LogUtil.logDebug(TAG, "onCreate()...");
        Timber.tag("cqjt");
        super.onCreate();
        // instance and Utils are set before the analyzer-process check, so both are available in
        // every process. LeakCanary's analyzer process skips everything after the return.
        instance = this;
        Utils.init(this);
        if (LeakCanary.isInAnalyzerProcess(this)) {
            return;
        }

        // The debug tree is planted in every build, but only outside the analyzer process.
        Timber.plant(new Timber.DebugTree());
        LeakCanary.install(this);
        //初始化数据库
        LitePal.initialize(this);
        // Opening the database here creates or upgrades its tables at startup instead of on the
        // first query.
        LitePal.getDatabase();
        //初始化聊天功能
        initChat();
        //初始化APP意外挂掉后的统计数据崩溃上报功能
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // Registered before uploadAccessLogs so the command-42 reply cannot arrive before this
        // object listens for it.
        EventBus.getDefault().register(this);
        // Opens cqjt.db at version 63 with this object as the upgrade listener; it must come
        // before uploadAccessLogs, which reads through finalDb.
        finalDb = FinalDb.create(this, "cqjt.db", true, 63, this);
        uploadAccessLogs();
        MobclickAgent.setDebugMode(false);
        MobclickAgent.setDebugMode(false);

        // Its callbacks only print, so the binder passed to onServiceConnected is not kept
        // anywhere.
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                System.out.println("bluetooth service start");
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                System.out.println("bluetooth service come end");
            }
        };
        startServices();
        initImageLoader(this);
        // Cookies are kept in SharedPreferences, so they survive restarts and are shared by every
        // OkHttpUtils request.
        PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(getApplicationContext()));
        // Connect and read timeouts are 10 s each; hostname checks are delegated to the platform's
        // default HttpsURLConnection verifier.
        OkHttpUtils.initClient(new OkHttpClient.Builder()
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .addInterceptor(new LoggerInterceptor("TAG"))
                .cookieJar(cookieJar)
                .hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }
                })
                .build());
    }

    /**
     * EventBus calls this on the main thread for every posted SocketAppPacket; only command 42 is
     * handled and all others fall through.
     */
    public void onEventMainThread(final SocketAppPacket entity) {
        switch (entity.getCommandId()) {
            case 42:
                try {
                    AddAccessLogResponse.AddAccessLogResponseMessage data = AddAccessLogResponse.AddAccessLogResponseMessage.parseFrom(entity.getCommandData());
                    LogUtil.logCode(42, data.toString());
                    // A reply counts as a failure only when it carries an error message with a
                    // nonzero code. A missing error message or code 0 counts as success, and every
                    // row in accessLogs is then deleted.
                    if (data.hasErrorMsg() && data.getErrorMsg().getErrorCode() != 0) {
                        LogUtil.logWarning(TAG, data.getErrorMsg().getErrorMsg());
                    } else {
                        LogUtil.logWarning(TAG, data.getErrorMsg().getErrorMsg());
                        if (accessLogs != null && accessLogs.size() > 0) {
                            LogUtil.logWarning(TAG, "删除日志已上报数据");
                            for (AccessLog accessLog : accessLogs) {
                                this.finalDb.delete(accessLog);
                            }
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

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
