/*
 * Shows the device's phone contacts as a checkable, letter-indexed list and turns the checked ones
 * into a comma-separated list of phone numbers. On confirm, that list is returned to the caller in
 * the "newmembers" extra. Members passed in through "existMembers" appear checked and grayed, and
 * they are left out of the selection. The activity also registers on EventBus; when a command-69
 * packet arrives, it parses a join-chat-room response, saves the room locally and opens the map
 * screen. It then pushes an invite carrying the room code to the checked numbers and closes
 * itself.
 */
package com.ralritor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralritor.R;
import com.ralritor.base.AppPrefs;
import com.ralritor.base.BaseActivity;
import com.ralritor.model.SocketAppPacket;
import com.ralritor.model.db.ChatGroup;
import com.ralritor.util.LogUtil;
import com.google.protobuf.InvalidProtocolBufferException;
import com.hyphenate.easeui.adapter.EaseContactAdapter;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.widget.EaseSidebar;
import com.lorrito.cqjw.request.PushRequest;
import com.lorrito.cqjw.response.JoinChatRoomResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 人员选择
 */
public class GroupPickContactsActivity extends BaseActivity {
	/**
	 * Device phone contacts, one entry per phone number, as loaded by loadPhoneContacts().
	 */
	private List<EaseUser> contacts;

	/**
	 * Owns the checked flags that getSelectedMembers() reads, so it must be built in onCreate
	 * before the OK button or the packet handler can use it.
	 */
	private CheckableContactAdapter memberAdapter;

	/**
	 * Read from the "groupId" extra and used only to choose the button label and the confirm
	 * toast; inviteSelectedMembers() and sendInvitePush() take their own parameter of the same
	 * name, which shadows this field.
	 */
	private String groupId;

	/**
	 * Phone numbers, with spaces removed, of people already in the group; they are compared
	 * against each contact's nickname to force rows checked and to keep them out of the result.
	 */
	private List<String> existingMembers;
	/**
	 * Only compared with "ViolationReportCommitActivity" to choose the button text when there is
	 * no groupId.
	 */
	private String fromWhere;

	/**
	 * Closes the screen without calling setResult, so the caller gets RESULT_CANCELED and no
	 * extras.
	 */
	public void back(View view) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.em_activity_group_pick_contacts);
		setTitleText("人员选择");
		okView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if(!TextUtils.isEmpty(groupId))
				{
					Toast.makeText(GroupPickContactsActivity.this, "已发送请求", Toast.LENGTH_LONG).show();
				}
				// Each name is put in front of the string built so far, so the result runs in
				// reverse list order and ends with a comma: selecting "111" and then "222" gives
				// "222,111,", and selecting nothing gives "".
				List<String> names = getSelectedMembers();
				String userNames = "";
				for(String name : names)
				{
					userNames = name + "," + userNames;
				}
				setResult(Activity.RESULT_OK, new Intent()
						.putExtra("newmembers", userNames));
				finish();
			}
		});
		// 获取传过来的groupId
		groupId = getIntent().getStringExtra("groupId");
		existingMembers = getIntent().getStringArrayListExtra("existMembers");
		fromWhere = getIntent().getStringExtra("fromWhere");
		// A non-empty groupId always shows 添加; otherwise the caller named in fromWhere decides
		// between 去求助 and 确定.
		if(TextUtils.isEmpty(groupId))
		{
			if("ViolationReportCommitActivity".equals(fromWhere)) {
				setOkText("去求助");
			}
			else
			{
				setOkText("确定");
			}
		}
		else
		{
			setOkText("添加");
		}
		// Contacts are read synchronously here, before the adapter is built, because the adapter
		// sizes its checked array from this list.
		contacts = loadPhoneContacts();

		// Must be non-null before the adapter renders, because getView() and getSelectedMembers()
		// call contains() on it.
		if (existingMembers == null) {
			existingMembers = new ArrayList<String>();
		}
		ListView listView = (ListView) findViewById(R.id.list);
		memberAdapter = new CheckableContactAdapter(GroupPickContactsActivity.this,
				R.layout.em_row_contact_with_checkbox,
				contacts);
		listView.setAdapter(memberAdapter);
		EaseSidebar sidebar = (EaseSidebar) findViewById(R.id.sidebar);
		sidebar.setListView(listView);
		// Toggling the row's checkbox fires the adapter's change listener, which records the new
		// state in checkedStates for that position.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> org, View v, int position, long id) {
				CheckBox checkBox = (CheckBox) v.findViewById(R.id.checkbox);
				checkBox.toggle();
			}
		});
		// Packets reach onEventMainThread on the main thread; only command id 69 is acted on.
		EventBus.getDefault().register(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	@Override
	public void onEventMainThread(SocketAppPacket event) {
		int commandId = event.getCommandId();
		switch (commandId) {
			case 69:
				try {
					com.lorrito.cqjw.response.JoinChatRoomResponse.JoinChatRoomResponseMessage joinChatRoom = com.lorrito.cqjw.response.JoinChatRoomResponse.JoinChatRoomResponseMessage.parseFrom(event.getCommandData());
					LogUtil.logCode(commandId, "输入群口令响应：" + joinChatRoom.toString());
					// Success needs an error block to be present with code 0; in any other case
					// the server's error text is shown as a toast.
					if (joinChatRoom.hasErrorMsg() && joinChatRoom.getErrorMsg().getErrorCode() == 0) {
						joinChatRoom.getMemberAccount();
						String roomId = joinChatRoom.getRoomId();
						String code = joinChatRoom.getCode();
						String name = joinChatRoom.getRoomName();
						ChatGroup chatGroup = new ChatGroup();
						chatGroup.setRid(joinChatRoom.getRid());
						chatGroup.setGroupId(joinChatRoom.getRoomId());
						chatGroup.setGroupName(joinChatRoom.getRoomName());
						chatGroup.setPassword(joinChatRoom.getCode());
						chatGroup.setOwner(joinChatRoom.getOwner());
						chatGroup.setCreateDt(joinChatRoom.getCreateDt());
						chatGroup.setExpiredDt(joinChatRoom.getExpiredDt());
						chatGroup.setCount(joinChatRoom.getMemberCount());
						// The destination is "lng,lat". For "106.5,29.5", lng is 106.5 and lat is
						// 29.5; for "106.5,", the -1 limit keeps the empty last part, so lat
						// becomes 0. If the latitude text is not a number, neither coordinate is
						// set, because the longitude is assigned second.
						if (joinChatRoom.getDestination() != null && !TextUtils.isEmpty(joinChatRoom.getDestination()) && joinChatRoom.getDestination().contains(",")) {
							String[] destinationLnglat = joinChatRoom.getDestination().split(",", -1);
							try {
								chatGroup.setEndLat(parseCoordinate(destinationLnglat[1]));
								chatGroup.setEndLng(parseCoordinate(destinationLnglat[0]));
							} catch (NumberFormatException e) {
								e.printStackTrace();
							}
						}
						// The where clause keys the stored row on the room id, so the local group
						// record is written once per room.
						chatGroup.saveOrUpdate("groupId = ?", roomId);
						Toast.makeText(context, "加入聊天室成功！", Toast.LENGTH_SHORT).show();
						EaseRideGroupMapActivity.start(context, 2, roomId, name, code, chatGroup);
						// The room code, not the room id, becomes the push tag for the invite.
						inviteSelectedMembers(joinChatRoom.getCode());
					} else {
						Toast.makeText(context, joinChatRoom.getErrorMsg().getErrorMsg(), Toast.LENGTH_SHORT).show();
					}
				} catch (InvalidProtocolBufferException e) {
					e.printStackTrace();
					Toast.makeText(context, "加入聊天室失败！", Toast.LENGTH_SHORT).show();
				}
				// Reached after success, after a server error and after a parse failure, so any
				// command-69 packet closes this screen.
				finish();
				break;

			default:
				break;
		}
	}

	/**
	 * 邀请选择的成员
	 */
	private void inviteSelectedMembers(String groupId) {
		// Builds the same reversed, comma-terminated list as the OK button, from the same
		// selection rule.
		List<String> accounts = getSelectedMembers();
		String phones = "";
		for(String account : accounts)
		{
			phones = account + "," + phones;
		}
		sendInvitePush(phones,groupId);
	}

	private void sendInvitePush(String accounts, String groupId)
	{
		PushRequest.PushRequestMessage message = PushRequest.PushRequestMessage.newBuilder()
				.setPhone(accounts)//需要推送的用户接收账号
				.setTag(groupId)//标签
				.setDescription("你的好友"+AppPrefs.LoginUserPrefs.getUserName()+"，需要你的帮助，请点击http://www.baidu.com进入求助界面_你的好友"+AppPrefs.LoginUserPrefs.getUserName()+"，需要你的帮助，群号"+groupId+"请加入")//描述
				.setType(3)
				.build();
		// The serialized push goes out as command id 46; the readable form of the message is
		// passed along with it.
		sendPacketWithTip(46, message.toByteArray(),true,message.toString());
	}

	private double parseCoordinate(String str) {
		// A null or empty part yields 0. Any other text goes to Double.parseDouble, whose
		// NumberFormatException the caller catches.
		return str != null && !TextUtils.isEmpty(str) ? Double.parseDouble(str) : 0;
	}

	private List<EaseUser> loadPhoneContacts() {
		// Phone-data rows are queried rather than contacts, so a person with two numbers appears
		// as two rows.
		Uri uriNumber2Contact = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
		List<EaseUser> list = new ArrayList<>();
		//projection：查询的字段
		String[] projection = new String[]{
				ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
				ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY,
				ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
				ContactsContract.CommonDataKinds.Phone.NUMBER,};
		//查询
		Cursor cursor = context.getContentResolver().query(uriNumber2Contact, projection,
				null, null, "sort_key");
		if (cursor != null && cursor.moveToFirst()) {
			do {
				String mobile = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
				// Column indexes 0 and 1 follow the projection order above: display name, then the
				// primary sort key.
				String displayName = cursor.getString(0);
				// The username shown combines name and number; the nickname is the number without
				// spaces, for example "123 45" becomes "12345", and is the value used for
				// selection and for the existingMembers match.
				EaseUser user = new EaseUser(displayName + " " + mobile);
				user.setNickname(mobile.replace(" ",""));
				user.setInitialLetter(toIndexLetter(cursor.getString(1)));
				cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
				list.add(user);
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		return list;
	}

	private List<String> getSelectedMembers() {
		List<String> mSelectedMembers = new ArrayList<String>();
		// The loop covers every position rather than only the visible rows, because checkedStates
		// keeps state for all of them.
		for (int i = 0, l = memberAdapter.checkedStates.length; i < l; i++) {
			String name = memberAdapter.getItem(i).getNickname();
			// Existing members are skipped even though their boxes are forced on, so only newly
			// checked numbers are returned.
			if (memberAdapter.checkedStates[i] && !existingMembers.contains(name)) {
				mSelectedMembers.add(name);
			}
		}
		return mSelectedMembers;
	}

	private String toIndexLetter(String string) {
		// Uses the first character of the sort key, uppercased; anything outside A–Z, such as a
		// digit or symbol, is grouped under "#".
		String s = string.substring(0, 1).toUpperCase();
		if (!s.matches("[A-Z]"))
			s = "#";
		return s;
	}

	/**
	 * Checkbox state lives in an array parallel to the list, because row views are recycled and a
	 * reused CheckBox would otherwise carry another row's state.
	 */
	private class CheckableContactAdapter extends EaseContactAdapter {
		private boolean[] checkedStates;

		public CheckableContactAdapter(Context context, int resource, List<EaseUser> objects) {
			super(context, resource, objects);
			// Sized once from the initial list, so the list must not change size while this
			// adapter is in use.
			checkedStates = new boolean[objects.size()];
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View view = super.getView(position, convertView, parent);
			final String username = getItem(position).getUsername();
			final String name = getItem(position).getNickname();
			final CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
			ImageView avatar = (ImageView) view.findViewById(R.id.avatar);
			TextView tvName = (TextView) view.findViewById(R.id.name);
			if (checkBox != null) {
				if (existingMembers != null && existingMembers.contains(name)) {
					checkBox.setButtonDrawable(R.drawable.em_checkbox_bg_gray_selector);
				} else {
					checkBox.setButtonDrawable(R.drawable.em_checkbox_bg_selector);
				}
				// The listener is replaced before setChecked is called below, so the change it
				// fires writes into this row's position and not the position the recycled view
				// last showed.
				checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						// An existing member cannot be unchecked; the box is set back to checked
						// and the stored state stays true.
						if (GroupPickContactsActivity.this.existingMembers.contains(name)) {
							checkBox.setChecked(true);
							isChecked = true;

						}
						checkedStates[position] = isChecked;
					}
				});
				// Existing members are forced on; every other row gets back the state saved for
				// its position.
				if (existingMembers.contains(name)) {
					checkBox.setChecked(true);
					checkedStates[position] = true;
				} else {
					checkBox.setChecked(checkedStates[position]);
				}

			}
			return view;
		}
	}

	@Override
	protected boolean isPageStatsEnabled() {
		return false;
	}
}
