/*
 * Points and discount screen that turns two buttons into server requests. experience always asks
 * for a "sale" url, while lotterydraw sends the lottery command 23 when viewFlag is "1" and
 * otherwise asks for an "order" url. viewFlag is read from the intent extra "isshow" on create, on
 * restart and after each activity result, and command 22 replies also overwrite it. Url replies
 * (command 24) open WebViewActivity, and a winning lottery reply can lead to another url request
 * that carries the prize code.
 */
package com.ralritor.activity.personalcenter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralritor.R;
import com.ralritor.activity.WebViewActivity;
import com.ralritor.base.AppConstants;
import com.ralritor.base.AppPrefs;
import com.ralritor.base.BaseActivity;
import com.ralritor.model.SocketAppPacket;
import com.ralritor.util.LogUtil;
import com.google.protobuf.InvalidProtocolBufferException;
import com.lorrito.cqjw.request.GetTyBuyUrlRequest;
import com.lorrito.cqjw.request.LottryRequest;
import com.lorrito.cqjw.response.GetMyPointResponse;
import com.lorrito.cqjw.response.GetTyBuyUrlResponse;
import com.lorrito.cqjw.response.LottryResponse;

/**
 * Description:我的积分/我的折扣
 */
public class MyPointsActivity extends BaseActivity{
   @BindView(R.id.experience)
    TextView experience;
   @BindView(R.id.lotterydraw)
    TextView lotterydraw;
   @BindView(R.id.head_title_tv)
    TextView head_tite_tv;
   @BindView(R.id.head_title_img)
    ImageView head_title_img;
    
    @BindView(R.id.header_right_ll)
    View header_right_ll;
   @BindView(R.id.ll_part1_content)
    View ll_part1_content;
   @BindView(R.id.ll_part2_title)
    View ll_part2_title;
    
    //0代表不显示;1代表显示
    String viewFlag = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_points);
        // Binding must come before the header views below are touched.
        ButterKnife.bind(this);
        head_tite_tv.setText(R.string.left_points);
        head_title_img.setVisibility(View.VISIBLE);
        header_right_ll.setVisibility(View.GONE);
        hideAppBar();
        readViewFlag();
        // Runs after readViewFlag. refreshViews only hides the two
        // sections and sets the header image and title.
        refreshViews();
    }

    @OnClick(R.id.header_left_ll)
    public void backClick(View view) {
        finish();
    }
    
    @OnClick(R.id.experience)
    public void experienceClick(View view){
    	// The code stays empty for every type except "prize", which carries the lottery code.
    	requestTyBuyUrl("sale", "");
    }
    
    @OnClick(R.id.lotterydraw)
    public void lotterydrawClick(View view){
    	// "1".equals also tolerates a null viewFlag; any value other than "1" falls back to the
    	// order url.
    	if("1".equals(viewFlag))
    	{
    		LottryRequest.LottryRequestMessage request = LottryRequest.LottryRequestMessage.newBuilder()
    				.setVersion("1.0")
    				.setPlatform(AppConstants.platformName)
    				.setPhone(AppPrefs.LoginUserPrefs.getAccount())
    				.build();
    		// The reply comes back as command 23, handled in onEventMainThread.
    		sendPacketWithTip(23, request.toByteArray(), true, request.toString());
    	}
    	else
    	{
    		requestTyBuyUrl("order", "");
    	}
    }

    /**
     * Every return from a launched activity re-runs readViewFlag, as does onRestart.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Re-reading the extra replaces any viewFlag set by a command 22 reply whenever the intent
        // carries "isshow".
        readViewFlag();
    }
    
    @Override
    protected void onRestart() {
    	super.onRestart();
    	readViewFlag();
    }

    @Override
    protected void onResume() {
    	
    	super.onResume();
    }

    /**
     * Without the extra, viewFlag keeps its current value, which is "0" on a fresh instance.
     */
    private void readViewFlag() {
        // MainActivity opens this screen from its command-22 reply, with the reply's IsView as "isshow"
        if (getIntent().hasExtra("isshow"))
            viewFlag = getIntent().getStringExtra("isshow");
    }

    private void refreshViews() {
    		ll_part1_content.setVisibility(View.GONE);
    		ll_part2_title.setVisibility(View.GONE);
    		head_title_img.setBackgroundResource(R.drawable.my_jifen_zhekou);
    		head_tite_tv.setText(getString(R.string.cqjtzcyhzxyh));
    }
    
    
	@Override
    protected boolean isPageStatsEnabled()
    {
    	return false;
    }

	/**
	 * 请求url
	 */
	private void requestTyBuyUrl(String type,String code)
	{
		// Builds the command 24 request with the account as the phone. type selects the link and
		// is one of "sale", "order" or "prize" as called in this class.
		GetTyBuyUrlRequest.GetTyBuyUrlRequestMessage request = GetTyBuyUrlRequest.GetTyBuyUrlRequestMessage
				.newBuilder().setVersion("1.0").setPlatform(AppConstants.platformName)
				.setPhone(AppPrefs.LoginUserPrefs.getAccount()).setType(type).setCode(code)
				.build();
		sendPacketWithTip(24, request.toByteArray(), true, request.toString());
	}
	
	
    /**
     * 这里统一处理数据
     */
    @Override
    public void onEventMainThread(SocketAppPacket event) {
        super.onEventMainThread(event);
        switch (event.getCommandId()) {
         //获取我的积分
        case 22:
        	
        	// This class sends no command 22 itself, but a reply that arrives here still sets
        	// viewFlag. A failed reply resets it to "0", so lotterydraw falls back to the order
        	// url.
        	try {
				GetMyPointResponse.GetMyPointResponseMessage resp = GetMyPointResponse.GetMyPointResponseMessage
						.parseFrom(event.getCommandData());
				LogUtil.logCode(22, resp.toString());
				if (resp.hasErrorMsg() && resp.getErrorMsg().getErrorCode() == 0) {
					viewFlag = resp.getIsView();
				} else {
					viewFlag = "0";
					// A reply without errorMsg counts as a failure, and its default message is
					// empty, so no toast appears.
					if(resp.getErrorMsg().getErrorMsg().length() > 0)
						showToast(resp.getErrorMsg().getErrorMsg());
				}
				//不论成功失败都刷新界面
				refreshViews();
			} catch (InvalidProtocolBufferException e) {
				// Parse failures are only logged.
				e.printStackTrace();
			}
        	
        	break;
        	
        //移动APP积分抽奖
        case 23:
        	try {
				LottryResponse.LottryResponseMessage resp = LottryResponse.LottryResponseMessage
						.parseFrom(event.getCommandData());
				LogUtil.logCode(23, resp.toString());
				// Flag "0" greys out lotterydraw and shows a dialog whose only button closes the
				// screen. Flag "1" offers to redeem now or later, and any other flag just shows
				// the info with a close button. All three dialogs ignore back presses and outside
				// taps, so a button is the only way out.
				if (resp.hasErrorMsg() && resp.getErrorMsg().getErrorCode() == 0) {
					//根据标志值显示弹窗
					final String flag = resp.getFlag();
					//flag为1的时候需要把这个code给后台
					final String code = resp.getCode();
					//提示信息
	        		final String info = resp.getInfo();
	        		
	        		if("0".equals(flag))
	        		{
	        			//积分抽奖按钮置灰
	        			lotterydraw.setEnabled(false);
	        			lotterydraw.setBackgroundColor(Color.GRAY);
	        			
	        			AlertDialog.Builder builder = new AlertDialog.Builder(context);
	        			AlertDialog alertDialog = builder.setTitle("温馨提示").setMessage(info)
	        					.setNegativeButton("谢谢参与", new DialogInterface.OnClickListener() {
	        						@Override
	        						public void onClick(DialogInterface dialog, int which) {
	        							dialog.dismiss();
	        							finish();
	        			        	}
	        					}).create();
	        			alertDialog.setCancelable(false);
	        			alertDialog.setCanceledOnTouchOutside(false);
	        			alertDialog.show();
	        		}
	        		else if("1".equals(flag))
	        		{
	        			AlertDialog.Builder builder = new AlertDialog.Builder(context);
	        			AlertDialog alertDialog = builder.setTitle("温馨提示").setMessage(info).setCancelable(false)
	        					.setPositiveButton("下次兑奖", new DialogInterface.OnClickListener() {
	        						@Override
	        						public void onClick(DialogInterface dialog, int which) {
	        							dialog.dismiss();
	        			        	}
	        					})
	        					.setNegativeButton("立即兑奖", new DialogInterface.OnClickListener() {
	        						@Override
	        						public void onClick(DialogInterface dialog, int which) {
	        							// Redeeming sends this reply's code as a "prize" url
	        							// request, answered as command 24. The dialog button
	        							// dismisses the dialog by itself.
	        							requestTyBuyUrl("prize", code);
	        			        	}
	        					})
	        					.create();
	        			alertDialog.setCancelable(false);
	        			alertDialog.setCanceledOnTouchOutside(false);
	        			alertDialog.show();
	        		}
	        		else
	        		{
	        			AlertDialog.Builder builder = new AlertDialog.Builder(context);
	        			AlertDialog alertDialog = builder.setTitle("温馨提示").setMessage(info).setCancelable(false)
	        					.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
	        						@Override
	        						public void onClick(DialogInterface dialog, int which) {
	        							dialog.dismiss();
	        			        	}
	        					}).create();
	        			alertDialog.setCancelable(false);
	        			alertDialog.setCanceledOnTouchOutside(false);
	        			alertDialog.show();
	        		}
				} else {
					showToast(resp.getErrorMsg().getErrorMsg());
				}
			} catch (InvalidProtocolBufferException e) {
				e.printStackTrace();
			}
            break;
            
        //请求地址
        case 24:
        	try {
				GetTyBuyUrlResponse.GetTyBuyUrlResponseMessage resp = GetTyBuyUrlResponse.GetTyBuyUrlResponseMessage
						.parseFrom(event.getCommandData());
				LogUtil.logCode(24, resp.toString());
				if (resp.hasErrorMsg() && resp.getErrorMsg().getErrorCode() == 0) {
					String url = resp.getUrl();
					Intent intent = new Intent();
					intent.setClass(MyPointsActivity.this, WebViewActivity.class);
					intent.putExtra("url", url);
					intent.putExtra("title", "");
					// Started without a request code, so coming back does not run
					// onActivityResult. If this screen was stopped, readViewFlag runs again
					// through onRestart.
					startActivity(intent);
				} else {
					// Failures, including a reply without errorMsg, show the server message as a
					// toast.
					showToast(resp.getErrorMsg().getErrorMsg());
				}
			} catch (InvalidProtocolBufferException e) {
				e.printStackTrace();
			}
        	break;
        }
    }
}
