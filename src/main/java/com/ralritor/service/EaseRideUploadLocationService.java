/*
 * Keeps the user's location posted to the socket server for one chat group and stores the server's
 * reply in the local database. startUploadService passes the group in the intent. onStartCommand
 * starts the shared location client, stores the group and posts uploadTask to mHandler, whose
 * dispatchMessage posts the task again 5 seconds after each dispatch. Each upload sends command 72
 * with the last known longitude and latitude. The reply arrives through EventBus as a
 * SocketAppPacket and is parsed on a new thread, which upserts one ChatGroupUser per located
 * member and then the ChatGroup row.
 */
package com.ralritor.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.ralritor.base.AppPrefs;
import com.ralritor.base.BaseApplication;
import com.ralritor.model.SocketAppPacket;
import com.ralritor.model.db.ChatGroup;
import com.ralritor.model.db.ChatGroupUser;
import com.ralritor.socket.MessageEvent;
import com.ralritor.socket.SocketClient;
import com.ralritor.util.LogUtil;
import com.google.protobuf.InvalidProtocolBufferException;
import com.lorrito.cqjw.request.SaveEasemobLocationRequest.SaveEasemobLocationRequestMessage;
import com.lorrito.cqjw.response.SaveEasemobLocationResponse.EasemobUser;
import com.lorrito.cqjw.response.SaveEasemobLocationResponse.SaveEasemobLocationResponseMessage;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.List;

import net.tsz.afinal.FinalDb;

public class EaseRideUploadLocationService extends Service {
	final String className = this.getClass().getSimpleName();
	private FinalDb database = null;
	private AMapLocationClient mlocationClient;
	/**
	 * Group whose id is sent as the room id. It is set from the intent extra in onStartCommand,
	 * and uploads are skipped while it or its id is null.
	 */
	private ChatGroup group;

	/**
	 * Socket command number used for the upload request; the event handlers below match replies on
	 * the literal 72.
	 */
	final int commandId = 72;

	String requestLogFormat = "聊天上传位置请求:%s";
	String responseLogFormat = "聊天上传位置响应:%s";
	private Handler mHandler;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		/** 注册EventBus 接受数据 **/
		EventBus.getDefault().register(this);

		// Created on the main thread in onCreate, so uploads and their rescheduling run on the
		// main looper.
		mHandler = new Handler() {
			@Override
			public void dispatchMessage(Message msg) {
				super.dispatchMessage(msg);
				// Every dispatched task schedules the next upload, which keeps the polling going
				mHandler.postDelayed(uploadTask, 5000L);
			}
		};
		database = FinalDb.create(this, "cqjt.db", true);
		// The location client comes from the application object, so stopping it in onDestroy stops
		// the instance the application holds.
		mlocationClient = BaseApplication.getInstance().getLocationClient();
		log("onCreate() 启动服务");
	}

	Runnable uploadTask = new Runnable() {

		@Override
		public void run() {
			uploadLocation();
		}
	};

	/**
	 * Sends one location sample. Without a group id or a fix it returns quietly, but the handler
	 * still schedules the next attempt, so uploading resumes once both are available.
	 */
	private void uploadLocation() {
		if (group == null || group.getGroupId() == null) {
			return;
		}
		AMapLocation mapLocation = mlocationClient.getLastKnownLocation();
		if (mapLocation == null) {
			// The miss is logged with both epoch milliseconds and a formatted local time.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
			String dateString = sdf.format(System.currentTimeMillis());
			LogUtil.logDebug(className, "未获取到位置," + System.currentTimeMillis() + "," + dateString);
			return;
		}

		// Longitude goes first: longitude 106.5 and latitude 29.5 become "106.5,29.5". The reply
		// handler reads members' locations back in the same order.
		SaveEasemobLocationRequestMessage msg = SaveEasemobLocationRequestMessage.newBuilder()
				.setVersion("1.0")
				.setSession(AppPrefs.LoginUserPrefs.getSessionNo(EaseRideUploadLocationService.this))
				.setAccount(AppPrefs.LoginUserPrefs.getAccount())
				.setLocation(String.format("%s,%s", mapLocation.getLongitude(), mapLocation.getLatitude()))
				.setRoomId(group.getGroupId()).build();

		LogUtil.logCode(commandId, String.format(requestLogFormat, msg.toString()));

		/** 发送数据包 **/
		SocketClient.getInstance().sendCommand(commandId, msg.toByteArray());
	}

	@Override
	public void onDestroy() {
		log("onDestroy()");
		// Removing the pending task ends the self-rescheduling loop; without it the handler would
		// keep uploading after the service is destroyed.
		mHandler.removeCallbacks(uploadTask);
		/** 注销EventBus 接受数据 **/
		EventBus.getDefault().unregister(this);
		mlocationClient.stopLocation();
		super.onDestroy();
	}

	public static void stopUploadService(Context context) {
		context.stopService(new Intent(context, EaseRideUploadLocationService.class));
	}

	/**
	 * The group travels as a Serializable extra and is read back in onStartCommand.
	 */
	public static void startUploadService(Context context, ChatGroup group) {
		Intent uploadService = new Intent(context, EaseRideUploadLocationService.class);
		uploadService.putExtra("group", group);
		context.startService(uploadService);
	}

	/**
	 * Receives socket error events for every command. Each event is logged, and command 72 is
	 * logged a second time.
	 */
	public void onEventMainThread(MessageEvent messageEvent) {

		/** 获取当前请求的命令 **/
		int currentCommand = messageEvent.getCommandId();
		LogUtil.logCode(commandId, "聊天上传位置响应error：" + messageEvent.getMessage());
		switch (currentCommand) {
		case 72:// 上传位置
			LogUtil.logCode(commandId, "聊天上传位置响应error：" + messageEvent.getMessage());
			break;

		default:

			break;
		}
	}

	/**
	 * Runs on the main thread for each packet and handles only command 72. Parsing and database
	 * writes happen on a new thread, off the main thread. The local commandId shadows the field.
	 */
	public void onEventMainThread(final SocketAppPacket packet) {
		final int commandId = packet.getCommandId();
		switch (commandId) {
		case 72:// 上传位置
		{
			new Thread(new Runnable() {
				@Override
				public void run() {

					try {
						SaveEasemobLocationResponseMessage responseMsg = SaveEasemobLocationResponseMessage
								.parseFrom(packet.getCommandData());
						LogUtil.logCode(commandId,
								String.format(EaseRideUploadLocationService.this.responseLogFormat, responseMsg.toString()));

						// Rows are written only when the reply carries an errorMsg whose code is
						// 0. A reply with any other code, or with no errorMsg, changes nothing.
						if (responseMsg.hasErrorMsg() && responseMsg.getErrorMsg().getErrorCode() == 0) {
							List<EasemobUser> userList = responseMsg.getEasemobUserList();
							String groupName = responseMsg.getChatRoomName();
							String groupId = responseMsg.getRoomId();
							String destination = responseMsg.getDestination();
							for (int i = 0; i < userList.size(); i++) {
								EasemobUser user = userList.get(i);
								String location = user.getLocation();
								// Members without a comma-separated location are skipped and get
								// no new row. For "106.5,29.5", index 0 gives lng 106.5 and index
								// 1 gives lat 29.5.
								if (location != null && !TextUtils.isEmpty(location) && location.contains(",")) {
									String location_login[] = location.split(",");
									ChatGroupUser dbUser = new ChatGroupUser();
									dbUser.setNickName(user.getNickName());
									dbUser.setAccount(user.getAccount());
									dbUser.setHeadUrl(user.getHead());
									dbUser.setGroupId(groupId);
									dbUser.setLat(parseCoordinate(location_login[1]));
									dbUser.setLng(parseCoordinate(location_login[0]));
									// Matched on account and group, one row per account per group.
									dbUser.saveOrUpdate("account = ? and groupId = ?", user.getAccount(), groupId);
								}

							}

							ChatGroup dbGroup = new ChatGroup();
							dbGroup.setGroupId(groupId);
							dbGroup.setGroupName(groupName);

							if (destination != null && !TextUtils.isEmpty(destination) && destination.contains(",")) {
								String destination_login[] = destination.split(",");
								dbGroup.setEndLat(parseCoordinate(destination_login[1]));
								dbGroup.setEndLng(parseCoordinate(destination_login[0]));
							}
							// The count covers every member in the reply, including those skipped
							// for lacking a location.
							dbGroup.setCount(responseMsg.getEasemobUserCount());
							// The group id is placed inside the where clause through
							// quoteSqlString.
							dbGroup.saveOrUpdate("groupId=" + quoteSqlString(groupId));
							System.out.println(dbGroup.toString());
						}
					} catch (InvalidProtocolBufferException e) {
						e.printStackTrace();
					}

				}
			}).start();

			break;
		}

		default:

			break;
		}
	}

	/**
	 * Wraps a value in single quotes and doubles any quote inside it, so ab'c becomes 'ab''c'. A
	 * null value becomes two quotes with nothing between them.
	 */
	private static String quoteSqlString(String value) {
		return "'" + (value == null ? "" : value.replace("'", "''")) + "'";
	}

	/**
	 * Null or empty text yields 0.0. Otherwise Double.parseDouble decides, and non-numeric text
	 * throws NumberFormatException.
	 */
	private double parseCoordinate(String coordinate) {
		double result = 0.0;
		if (coordinate != null && !TextUtils.isEmpty(coordinate)) {
			result = Double.parseDouble(coordinate);
		}
		return result;
	}

	/**
	 * Removes any queued upload before posting a fresh one, so repeated starts do not stack extra
	 * polling loops. The intent argument is not read.
	 */
	protected void scheduleUpload(Intent intent) {
		mHandler.removeCallbacks(uploadTask);
		mHandler.post(uploadTask);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		// The client is started only if it is not already running.
		if (!mlocationClient.isStarted()) {
			mlocationClient.startLocation();
		}
		// The posted task runs only after this method returns, so the group assigned below is
		// already in place for the first upload.
		scheduleUpload(intent);
		if (intent != null) {
			// A null intent keeps the previously stored group.
			group = (ChatGroup) intent.getExtras().getSerializable("group");
		}
		return super.onStartCommand(intent, flags, startId);
	}

	public void log(String msg) {
		System.out.println(String.format(className + "位置上传服务:%s", msg));
	}
}
