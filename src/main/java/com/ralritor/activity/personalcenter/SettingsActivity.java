/*
 * Shows the settings list, where every row click reaches onClickView and is dispatched by view id.
 * Three rows open their screens directly. The password row opens only for a logged-in user and
 * otherwise opens the login screen. The cache row clears the image loader's memory and disk caches
 * and then the video cache.
 */
package com.ralritor.activity.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.ralritor.R;
import com.ralritor.activity.LoginActivity;
import com.ralritor.base.AppPrefs;
import com.ralritor.base.BaseActivity;
import com.ralritor.util.SnackbarUtils;
import com.ralritor.util.VideoCacheUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;

public class SettingsActivity extends BaseActivity {
	@BindView(R.id.ly_modify_pwd)
	RelativeLayout lyModifyPwd;
	@BindView(R.id.ly_custom_menu)
	RelativeLayout lyCustomMenu;
	@BindView(R.id.ly_proposed_feedback)
	RelativeLayout lyProposedFeedback;
	@BindView(R.id.ly_version_info)
	RelativeLayout lyVersionInfo;
	@BindView(R.id.ly_clear_cache)
	RelativeLayout lyClearCache;
	/**
	 * Takes a raw Class and starts it with a plain Intent, without extras.
	 */
	private void openActivity(Class c) {
		startActivity(new Intent(context, c));
	}
	/**
	 * 如果登录了 打开  (目标Activity)
	 * 如果没登录，跳转到 登录界面
	 */
	public void openActivityIfLoggedIn(Class<?> c) {
		// Login state is read when the row is clicked, so logging in or out takes effect on the
		// next click.
		if (AppPrefs.LoginUserPrefs.isLogin()) {
			openActivity(c);
		}else{
			openActivity(LoginActivity.class);
		}
	}

	@Override
	protected boolean isPageStatsEnabled() {
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		ButterKnife.bind(this);
		setTitle(R.string.left_setting);
	}

	@OnClick({R.id.ly_modify_pwd, R.id.ly_custom_menu, R.id.ly_proposed_feedback, R.id.ly_version_info,R.id.ly_clear_cache})
	public void onClickView(View view) {
		switch (view.getId()) {
		case R.id.ly_modify_pwd:
			//跳转到 修改密码界面
			openActivityIfLoggedIn(ModifyPasswordActivity.class);
			break;
		case R.id.ly_custom_menu:
			//跳转到 自定义首页界面
			openActivity(CustomSortMenuActivity.class);
			break;
		case R.id.ly_proposed_feedback:
			//跳转到 建议和反馈界面
			openActivity(PropersedFeedbackActivity.class);
			break;
		case R.id.ly_version_info:
			//跳转到 版本信息界面
			openActivity(VersionInfoActivity.class);
			break;
		case R.id.ly_clear_cache:
			//清除图片及缓存文件
			ImageLoader.getInstance().clearMemoryCache();
			ImageLoader.getInstance().clearDiskCache();
			try {
				VideoCacheUtils.clearVideoCache(this);
			} catch (IOException e) {
				// A video cache failure is logged and shown as a long toast, and execution still
				// falls through to the success snackbar below.
				LogUtils.e(null,
						"Error cleaning cache", e);
				Toast.makeText(this, "Error cleaning cache",
						Toast.LENGTH_LONG).show();
			}
			// Shown on every path through this case, including after the error toast.
			SnackbarUtils.makeSnackbar(view, "缓存清除成功！", 1).show();
			break;
		}
	}

}
