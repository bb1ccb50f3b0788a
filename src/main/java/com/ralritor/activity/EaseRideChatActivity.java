package com.ralritor.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ralritor.R;
import com.ralritor.chat.ChatManager;
import com.ralritor.chat.data.ChatNotifier;
import com.ralritor.chat.data.ContactUnreadCounter;
import com.ralritor.chat.permission.PermissionCallback;
import com.ralritor.chat.permission.PermissionHelper;
import com.ralritor.chat.ui.ChatActivity;
import com.ralritor.chat.ui.ContactListFragment;
import com.ralritor.chat.ui.ConversationListFragment;
import com.ralritor.chat.ui.GroupsActivity;
import com.ralritor.chat.ui.SettingsFragment;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMClientListener;
import com.hyphenate.EMContactListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMMultiDeviceListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.util.EMLog;

import java.util.List;

/**
 * Chat home screen with three tabs: conversations, contacts and settings. It shows unread badges
 * and reacts to chat-client events: connection conflicts, a removed or forbidden account,
 * multi-device group events and logout broadcasts.
 */
public class EaseRideChatActivity extends AppCompatActivity {

  protected final String tag = getClass().getSimpleName();
  public boolean conflictDialogShown = false;

  private AlertDialog.Builder conflictDialogBuilder;

  private BroadcastReceiver contactChangedReceiver;
  private BroadcastReceiver logoutReceiver;

  private LocalBroadcastManager localBroadcastManager;
  private boolean handlingException = false;

  private TextView unreadMsgView;
  private TextView unreadAddressView;

  private Button[] tabButtons;

  private Fragment[] fragments;
  private int pendingTab;
  private ConversationListFragment conversationFragment;
  private ContactListFragment contactFragment;

  private int currentTab;

  private ContactUnreadCounter unreadCounter;

  /**
   * Maps the flag that raised the problem to a message. Any unrecognized type shows the network
   * error text.
   */
  private int getErrorMessageRes(String conflict) {
    int msgRes;
    if (conflict.equals("conflict")) {
      msgRes = R.string.connect_conflict;
    } else if (conflict.equals("account_removed")) {
      msgRes = R.string.em_user_remove;
    } else if (conflict.equals("user_forbidden")) {
      msgRes = R.string.user_forbidden;
    } else {
      msgRes = R.string.Network_error;
    }
    return msgRes;
  }

  /**
   * handlingException is set before logging out, so exception intents that arrive while the dialog
   * is up are ignored. The dialog cannot be cancelled; its only exit is OK, which goes to login.
   */
  private void showConflictDialog(String type) {
    handlingException = true;
    ChatManager.getInstance().logout(false, null);
    String st = getResources().getString(R.string.Logoff_notification);
    // No dialog is shown while the activity is finishing.
    if (!this.isFinishing()) {
      try {
        if (conflictDialogBuilder == null) {
          conflictDialogBuilder = new AlertDialog.Builder(this);
        }
        conflictDialogBuilder.setTitle(st);
        conflictDialogBuilder.setMessage(getErrorMessageRes(type));
        conflictDialogBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            conflictDialogBuilder = null;
            handlingException = false;
            finish();
            Intent intent = new Intent(EaseRideChatActivity.this, LoginActivity.class);
            // NEW_TASK with CLEAR_TASK empties the back stack, so Back cannot return to chat
            // screens after logout.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
          }
        });
        conflictDialogBuilder.setCancelable(false);
        conflictDialogBuilder.create().show();
        conflictDialogShown = true;
      } catch (Exception e) {
        EMLog.e(tag, "---------color conflictBuilder error" + e.getMessage());
      }
    }
  }

  private void handleExceptionIntent(Intent intent) {
    EMLog.e(tag, "showExceptionDialogFromIntent");
    // Checked in a fixed order: conflict, then account_removed, then user_forbidden; only the
    // first match shows a dialog. The two kicked flags skip the guard and go straight to login
    // with no dialog.
    if (!handlingException && intent.getBooleanExtra("conflict", false)) {
      showConflictDialog("conflict");
    } else if (!handlingException && intent.getBooleanExtra("account_removed", false)) {
      showConflictDialog("account_removed");
    } else if (!handlingException && intent.getBooleanExtra("user_forbidden", false)) {
      showConflictDialog("user_forbidden");
    } else if (intent.getBooleanExtra("kicked_by_change_password", false) || intent.getBooleanExtra("kicked_by_another_device", false)) {
      finish();
      startActivity(new Intent(this, LoginActivity.class));
    }
  }

  private void refreshConversations() {
    // Listener callbacks may arrive on a worker thread, so badge and list updates are posted to
    // the UI thread.
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        updateUnreadMsgCount();
        // Only the conversation list is refreshed, and only while its tab is current.
        if (currentTab == 0 && conversationFragment != null) {
          conversationFragment.refresh();
        }
      }
    });
  }

  private void initViews() {
    unreadMsgView = (TextView) findViewById(R.id.unread_msg_number);
    unreadAddressView = (TextView) findViewById(R.id.unread_address_number);

    // Button indices 0 to 2 must match the fragments array and the pendingTab values set in
    // onTabClicked.
    tabButtons = new Button[3];
    tabButtons[0] = (Button) findViewById(R.id.btn_conversation);
    tabButtons[1] = (Button) findViewById(R.id.btn_address_list);
    tabButtons[2] = (Button) findViewById(R.id.btn_setting);

    // select first tab
    tabButtons[0].setSelected(true);

  }

  @TargetApi(Build.VERSION_CODES.M)
  private void initPermissions() {
    PermissionHelper.getInstance().requestPermissions(EaseRideChatActivity.this, new PermissionCallback() {
      @Override
      public void onGranted() {
      }

      @Override
      public void onDenied(String permission) {
      }
    });
  }

  private void unregisterContactReceiver() {
    if (localBroadcastManager != null) {
      localBroadcastManager.unregisterReceiver(contactChangedReceiver);
    }
  }

  private void registerLogoutReceiver() {
    logoutReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        ChatManager.getInstance().logout(false, new EMCallBack() {
          @Override
          public void onSuccess() {
            runOnUiThread(new Runnable() {
              @Override
              public void run() {
                finish();
                startActivity(new Intent(EaseRideChatActivity.this, LoginActivity.class));
              }
            });
          }

          @Override public void onError(int i, String s) {}

          @Override public void onProgress(int i, String s) {}
        });
      }
    };
    // This is a global broadcast, not a local one; its action is the package name plus a suffix.
    // It is unregistered in onDestroy.
    IntentFilter logoutFilter = new IntentFilter(getPackageName() + ".em_internal_debug");
    registerReceiver(logoutReceiver, logoutFilter);
  }


  private void registerContactReceiver() {
    localBroadcastManager = LocalBroadcastManager.getInstance(this);
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("action_contact_changed");
    intentFilter.addAction("action_group_changed");
    contactChangedReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        updateUnreadMsgCount();
        updateUnreadAddressCount();
        if (currentTab == 0) {
          if (conversationFragment != null) {
            conversationFragment.refresh();
          }
        } else if (currentTab == 1) {
          if (contactFragment != null) {
            contactFragment.refresh();
          }
        }
        // When the group screen is on top, it is refreshed by calling onResume on its static
        // instance directly.
        if (intent.getAction().equals("action_group_changed") && EaseCommonUtils.getTopActivity(EaseRideChatActivity.this).equals(GroupsActivity.class.getName())) {
          GroupsActivity.instance.onResume();
        }
      }
    };
    localBroadcastManager.registerReceiver(contactChangedReceiver, intentFilter);
  }

  public boolean isAccountRemoved() {
    return accountRemoved;
  }

  private boolean accountRemoved = false;

  public void updateUnreadMsgCount() {
    int count = getUnreadMsgCount();
    if (count > 0) {
      unreadMsgView.setText(String.valueOf(count));
      unreadMsgView.setVisibility(View.VISIBLE);
    } else {
      unreadMsgView.setVisibility(View.INVISIBLE);
    }
  }

  public int getUnreadMsgCount() {
    return EMClient.getInstance().chatManager().getUnreadMsgsCount();
  }

  public void updateUnreadAddressCount() {
    runOnUiThread(new Runnable() {
      public void run() {
        if (getUnreadAddressCount() > 0) {
          unreadAddressView.setVisibility(View.VISIBLE);
        } else {
          unreadAddressView.setVisibility(View.INVISIBLE);
        }
      }
    });
  }

  public int getUnreadAddressCount() {
    return unreadCounter.getUnreadCount();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // On API 23 and above, the battery-optimization exemption is requested on every create until
    // it is granted. Failure to open the settings screen is ignored.
    if (Build.VERSION.SDK_INT >= 23) {
      String packageName = getPackageName();
      PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
      if (!pm.isIgnoringBatteryOptimizations(packageName)) {
        try {
          Intent intent = new Intent();
          intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
          intent.setData(Uri.parse("package:" + packageName));
          startActivity(intent);
        } catch (Exception e) {
        }
      }
    }

    // Launch intents that already mean the session has ended skip all setup and go to login. The
    // return keeps views, receivers and listeners from being created.
    if (getIntent() != null && (getIntent().getBooleanExtra("account_removed", false) || getIntent().getBooleanExtra("kicked_by_change_password", false) || getIntent().getBooleanExtra("kicked_by_another_device", false))) {
      finish();
      startActivity(new Intent(this, LoginActivity.class));
      return;
    } else if (getIntent() != null && getIntent().getBooleanExtra("isConflict", false)) {
      finish();
      startActivity(new Intent(this, LoginActivity.class));
      return;
    }
    setContentView(R.layout.activity_ease_ride_chat);

    initPermissions();

    initViews();

    handleExceptionIntent(getIntent());

    unreadCounter = new ContactUnreadCounter(this);
    new ChatNotifier(this);
    conversationFragment = new ConversationListFragment();
    contactFragment = new ContactListFragment();
    SettingsFragment settingFragment = new SettingsFragment();
    // Array order is the tab index used by onTabClicked.
    fragments = new Fragment[]{conversationFragment, contactFragment, settingFragment};
    // add conversation fragment
    getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, conversationFragment).add(R.id.fragment_container, contactFragment).hide(contactFragment).show(conversationFragment).commit();
    // register broadcast receiver for contact and group changes
    registerContactReceiver();

    EMClient.getInstance().contactManager().setContactListener(new ContactEventListener());

    // register client connect listener
    EMClient.getInstance().addClientListener(clientListener);
    EMClient.getInstance().addMultiDeviceListener(new MultiDeviceListener());

    registerLogoutReceiver();
  }

    @Override
  protected void onDestroy() {
    super.onDestroy();
    if (conflictDialogBuilder != null) {
      conflictDialogBuilder.create().dismiss();
      conflictDialogBuilder = null;
      handlingException = false;
    }
    // onCreate may return before registering anything, so the contact unregister checks its
    // manager for null and the logout unregister swallows errors.
    unregisterContactReceiver();
    try {
      unregisterReceiver(logoutReceiver);
    } catch (Exception e) {
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    handleExceptionIntent(intent);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    PermissionHelper.getInstance().onPermissionsResult(permissions, grantResults);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Badge updates are skipped while a conflict dialog is showing or the account has been
    // removed.
    if (!conflictDialogShown
        && !isAccountRemoved()) {
      updateUnreadMsgCount();
      updateUnreadAddressCount();
    }
    ChatManager.getInstance().pushActivity(this);
    // The message listener is active only between onResume and onStop.
    EMClient.getInstance().chatManager().addMessageListener(messageListener);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    outState.putBoolean("isConflict", conflictDialogShown);
    outState.putBoolean("account_removed", accountRemoved);
    super.onSaveInstanceState(outState);
  }

  @Override
  protected void onStop() {
    EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    EMClient.getInstance().removeClientListener(clientListener);
    ChatManager.getInstance().popActivity(this);
    super.onStop();
  }

  EMClientListener clientListener = new EMClientListener() {
    @Override
    public void onMigrate2x(boolean success) {
      Toast.makeText(EaseRideChatActivity.this, "onUpgradeFrom 2.x to 3.x " + (success ? "success" : "fail"), Toast.LENGTH_LONG).show();
      if (success) {
        refreshConversations();
      }
    }
  };

  EMMessageListener messageListener = new EMMessageListener() {
    @Override
    public void onMessageReceived(List<EMMessage> messages) {
      for (EMMessage message : messages) {
        ChatManager.getInstance().getNotifier().onNewMsg(message);
      }
      refreshConversations();
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
      refreshConversations();
    }

    @Override
    public void onMessageRead(List<EMMessage> messages) {

    }

    @Override
    public void onMessageDelivered(List<EMMessage> message) {

    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {

    }
  };


  /**
   * 好友变化listener
   */
  public class ContactEventListener implements EMContactListener {

    @Override
    public void onContactAdded(String username) {
    }

    @Override
    public void onContactDeleted(final String username) {
      runOnUiThread(new Runnable() {

        @Override
        public void run() {
        }
      });
      updateUnreadAddressCount();
    }

    @Override
    public void onContactInvited(String username, String reason) {
    }

    @Override
    public void onFriendRequestAccepted(String username) {
    }

    @Override
    public void onFriendRequestDeclined(String username) {
    }

  }

  /**
   * Unknown view ids leave pendingTab unchanged, so the current tab stays.
   */
  public void onTabClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_conversation:
        pendingTab = 0;
        break;
      case R.id.btn_address_list:
        pendingTab = 1;
        break;
      case R.id.btn_setting:
        pendingTab = 2;
        break;
    }
    if (currentTab != pendingTab) {
      FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
      trx.hide(fragments[currentTab]);
      // isAdded keeps a fragment from being placed in the container twice.
      if (!fragments[pendingTab].isAdded()) {
        trx.add(R.id.fragment_container, fragments[pendingTab]);
      }
      trx.show(fragments[pendingTab]).commit();
    }
    // Selection states are reset even when the current tab is tapped again.
    tabButtons[currentTab].setSelected(false);
    // set current tab selected
    tabButtons[pendingTab].setSelected(true);
    currentTab = pendingTab;
  }

  public class MultiDeviceListener implements EMMultiDeviceListener {

    @Override
    public void onContactEvent(int event, String target, String ext) {

    }

    @Override
    public void onGroupEvent(int event, String target, final List<String> username) {
      switch (event) {
        // Only this event code is acted on; the open chat screen is finished through its static
        // instance.
        case 13:
          ChatActivity.instance.finish();
          break;
        default:
          break;
      }
    }

  }
}
