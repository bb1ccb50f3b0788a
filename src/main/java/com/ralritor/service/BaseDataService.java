/*
 * Refreshes the stored home-screen menu in the background. Each start command sends a menu-list
 * request as command 64 over the shared SocketClient, carrying the menu version kept in
 * preferences. The reply comes back as a SocketAppPacket through EventBus, which the service
 * joined in onCreate, and is routed by command id to one of two handlers. A handler replaces the
 * MenuItem rows, has the image loader fetch every icon, saves the new menu version and posts a
 * MessageEvent with code 41. It then stops the service in a finally block, so a handled reply ends
 * the run whether or not parsing worked.
 */
package com.ralritor.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.widget.ImageView;

import com.ralritor.base.AppConstants;
import com.ralritor.base.AppPrefs;
import com.ralritor.base.BaseApplication;
import com.ralritor.model.MenuItem;
import com.ralritor.model.SocketAppPacket;
import com.ralritor.socket.MessageEvent;
import com.ralritor.socket.SocketClient;
import com.ralritor.util.DeviceUtils;
import com.ralritor.util.ImageOptions;
import com.google.protobuf.InvalidProtocolBufferException;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorrito.cqjw.request.GetNavMenuListRequest;
import com.lorrito.cqjw.response.GetNavMenuListResponse;
import com.lorrito.cqjw.response.GetNavMenuResponse;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalDb;

public class BaseDataService extends Service {

    /**
     * The trailing tab separates the class name from the message, so a line reads as the name, a
     * tab, then the fixed prefix and the text.
     */
    private final String logTag = BaseDataService.class.getSimpleName() + "\t";

    private FinalDb database = null;

    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;

    public void log(String msg) {
        System.out.println(String.format(logTag + "菜单数据更新服务:%s", msg));
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused; the service is driven only through start commands.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registering in onCreate, before onStartCommand sends anything, makes sure the reply
        // packet can reach onEventMainThread; onDestroy undoes it.
        EventBus.getDefault().register(this);
        database = FinalDb.create(this, "cqjt.db", true);
        imageLoader = ImageLoader.getInstance();
        displayOptions = ImageOptions.getDisplayOptions();
        log("onCreate() 启动服务");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        log("onStartCommand" + flags);
        // Every start sends a fresh request; the service keeps running until a handler calls
        // stopSelf.
        requestMenuData();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        log("baseservice onDestroy()");
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 描述：请求主页菜单列表数据 版本升级
     */
    private void requestMenuData() {
        log("菜单更新请求 newLoadMenuData");
        //获得菜单版本号
        String menuVersion = AppPrefs.ApiVersionPrefs.getMenuVersion();
        GetNavMenuListRequest.GetNavMenuListRequestMessage getMenuItemListRequest = GetNavMenuListRequest.GetNavMenuListRequestMessage.newBuilder()
                .setVersion("1.0")//版本
                .setPlatform(AppConstants.platformName)//平台
                .setAppVersion(BaseApplication.getVersionName())
                .setSession(AppPrefs.LoginUserPrefs.getSessionNo(this))
                .setMenuVersion(menuVersion)//菜单版本号
                .setDeviceNo(DeviceUtils.getDeviceNo(this))//设备号
                .build();
        log("菜单更新请求new：" + getMenuItemListRequest.toString());
        // Command id 64 is the same id that onEventMainThread routes to handleNewMenuResponse.
        SocketClient.getInstance().sendCommand(64, getMenuItemListRequest.toByteArray());
    }

    /**
     * Called on the main thread for each SocketAppPacket posted on the default bus. Ids other than
     * 64 and 41 are only logged, and the service keeps running.
     */
    public void onEventMainThread(SocketAppPacket packet) {
        switch (packet.getCommandId()) {
            case 64: {//如果是菜单 响应
                handleNewMenuResponse(packet);
                break;
            }
            case 41: { //老版本
                handleOldMenuResponse(packet);
                break;
            }
            default: {
                log("异常接口:" + packet.getCommandId());
            }
        }
    }

    /**
     * Follows the same steps as handleNewMenuResponse, but parses the GetNavMenuResponse message
     * format.
     */
    private void handleOldMenuResponse(SocketAppPacket packet) {
        try {
            final GetNavMenuResponse.GetNavMenuResponseMessage getMenuItemListResponse = GetNavMenuResponse.GetNavMenuResponseMessage.parseFrom(packet.getCommandData());
            log("菜单更新响应old：" + getMenuItemListResponse.toString());
            String menuVersion = getMenuItemListResponse.getVersion();
            List<GetNavMenuResponse.NavMenu> list = getMenuItemListResponse.getNavMenuList();
            List<MenuItem> menuItemList = new ArrayList<>();
            List<String> iconPaths = new ArrayList<>();
            // The table is cleared only when the reply lists at least one menu, so an empty reply
            // keeps the old rows while its version is still saved below.
            if (list.size() > 0) {
                log("deleteAll menu item");
                database.deleteAll(MenuItem.class);//清空数据库
            }
            for (int i = 0; i < list.size(); i++) {
                GetNavMenuResponse.NavMenu item = list.get(i);
                MenuItem menuItem = new MenuItem();
                menuItem.setMenuIndex((int) item.getId());
                menuItem.setOpenType(item.getOpenType());
                menuItem.setSort(item.getSort());
                // The user's custom order starts out equal to the server's sort value.
                menuItem.setCustomSort(item.getSort());
                // Overwrites the id-based index set above, so the saved menuIndex is the list
                // position; for example, the third menu gets 2.
                menuItem.setMenuIndex(i);
                menuItem.setCode(item.getCode());
                menuItem.setUrl(item.getUrl());
                menuItem.setTitle(item.getTitle());
                List<GetNavMenuResponse.Icon> iconList = item.getIconList();
                for (int j = 0; j < iconList.size(); j++) {
                    GetNavMenuResponse.Icon iconItem = iconList.get(j);// path
                    // Every icon path is queued for download, pressed and normal alike.
                    iconPaths.add(iconItem.getPath());
                    // An icon whose event is click, in any letter case, becomes the pressed icon;
                    // any other becomes the normal icon. When several match, the last one wins.
                    if ("click".equalsIgnoreCase(iconItem.getEvent())) {//点击菜单图标缓存
                        menuItem.setIconPathPress(iconItem.getPath());
                    } else {
                        menuItem.setIconPath(iconItem.getPath());
                    }
                }
                menuItemList.add(menuItem);
                // Each row is saved as soon as it is built, so a failure partway through leaves
                // the earlier rows in the table.
                database.save(menuItem);
                log("menusize:" + database.findAll(MenuItem.class).size());
                log("menu data save!");
            }
            //下载菜单图标
            for (String url : iconPaths) {
                log("downloadimg");
                // Displaying into a throwaway ImageView makes the loader fetch the image, and
                // cache it if displayOptions allow, before the menu screen needs it.
                imageLoader.displayImage(url, new ImageView(getApplicationContext()), displayOptions);
            }
            // Reached only when parsing succeeded, so a parse failure leaves the old version
            // stored and the next run asks again.
            AppPrefs.ApiVersionPrefs.setMenuVersion(menuVersion);
            //send data update notify .
            EventBus.getDefault().post(new MessageEvent(41, "数据已更新", ""));
        } catch (InvalidProtocolBufferException e) {
            // A malformed reply is only printed; the menu table and the version stay as they were.
            e.printStackTrace();
        } finally {
            // Runs on success and on failure alike, and stopping leads to onDestroy, which
            // unregisters from the bus.
            BaseDataService.this.stopSelf();
            log("菜单更新响应old：执行停止服务");
        }

    }

    /**
     * 描述：新版本工作流程请求列表更新菜单
     */
    private void handleNewMenuResponse(SocketAppPacket packet) {
        // Parses the GetNavMenuListResponse format, the reply to the command-64 request that
        // requestMenuData sends.
        try {
            final GetNavMenuListResponse.GetNavMenuListResponseMessage getMenuItemListResponse = GetNavMenuListResponse.GetNavMenuListResponseMessage.parseFrom(packet.getCommandData());
            log("菜单更新响应new：" + getMenuItemListResponse.toString());

            String menuVersion = getMenuItemListResponse.getVersion();
            List<GetNavMenuListResponse.NavMenu> list = getMenuItemListResponse.getNavMenuList();
            List<MenuItem> menuItemList = new ArrayList<>();
            List<String> iconPaths = new ArrayList<>();
            // As in the old handler, an empty list leaves the stored rows in place.
            if (list.size() > 0) {
                log("deleteAll menu item");
                database.deleteAll(MenuItem.class);//清空数据库
            }
            for (int i = 0; i < list.size(); i++) {
                GetNavMenuListResponse.NavMenu item = list.get(i);
                MenuItem menuItem = new MenuItem();
                menuItem.setMenuIndex((int) item.getId());
                menuItem.setOpenType(item.getOpenType());
                menuItem.setSort(item.getSort());
                menuItem.setCustomSort(item.getSort());
                // The position replaces the id-based index, so menuIndex runs 0, 1, 2 in reply
                // order.
                menuItem.setMenuIndex(i);
                menuItem.setCode(item.getCode());
                menuItem.setUrl(item.getUrl());
                menuItem.setTitle(item.getTitle());
                List<GetNavMenuListResponse.Icon> iconList = item.getIconList();
                for (int j = 0; j < iconList.size(); j++) {
                    GetNavMenuListResponse.Icon iconItem = iconList.get(j);// path
                    iconPaths.add(iconItem.getPath());
                    if ("click".equalsIgnoreCase(iconItem.getEvent())) {
                        menuItem.setIconPathPress(iconItem.getPath());
                    } else {
                        menuItem.setIconPath(iconItem.getPath());
                    }
                }
                menuItemList.add(menuItem);
                database.save(menuItem);
                log("menusize:" + database.findAll(MenuItem.class).size());
                log("menu data save!");
            }
            //下载菜单图标
            for (String url : iconPaths) {
                log("downloadimg");
                imageLoader.displayImage(url, new ImageView(getApplicationContext()), displayOptions);
            }
            // Saved only after every row and icon request has gone through, so a parse failure
            // keeps the old version.
            AppPrefs.ApiVersionPrefs.setMenuVersion(menuVersion);
            //send update data notify.
            EventBus.getDefault().post(new MessageEvent(41, "数据已更新", ""));
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        } finally {
            // Ends the run whether the reply parsed or not.
            stopSelf();
            log("菜单更新响应new：执行停止服务");
        }
    }
}
