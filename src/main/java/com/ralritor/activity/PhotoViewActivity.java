/*
 * Shows the images of one pivot in a swipeable pager. start() puts the pivot ID into the launch
 * intent. onCreate shows the loading dialog and sends that ID as command 33 over the shared socket
 * client. The reply arrives in onEventMainThread, which either fills the pager with one
 * PhotoViewFragment per image or shows a dialog when the list is empty. In every case it then
 * dismisses the loading dialog.
 */
package com.ralritor.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralritor.R;
import com.ralritor.base.AppConstants;
import com.ralritor.base.BaseActivity;
import com.ralritor.fragment.PhotoViewFragment;
import com.ralritor.model.SocketAppPacket;
import com.ralritor.socket.SocketClient;
import com.ralritor.util.LogUtil;
import com.ralritor.view.ViewPagerFixed;
import com.google.protobuf.InvalidProtocolBufferException;
import com.lorrito.cqjw.request.PivotImagesRequest;
import com.lorrito.cqjw.response.PivotImagesResponse;

import java.util.ArrayList;
import java.util.List;

public class PhotoViewActivity extends BaseActivity {
    /**
     * Key shared by start() and onCreate, so the extra written by one is the extra read by the
     * other.
     */
    private static String pivotIdKey = "pivot_id";
    @BindView(R.id.view_pager)
    ViewPagerFixed viewPager;
    private List<ImageView> imageViews = new ArrayList<>();

    @Override
    protected boolean isPageStatsEnabled() {
        return false;
    }

    public static void start(Context context, int pivotID) {
        Intent starter = new Intent(context, PhotoViewActivity.class);
        starter.putExtra(pivotIdKey, pivotID);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        ButterKnife.bind(this);
        loadingDialog.show();
        // A missing extra yields pivot ID 0 in the request.
        PivotImagesRequest.PivotImagesRequestMessage message
                = PivotImagesRequest.PivotImagesRequestMessage.newBuilder()
                .setVersion("1.0")
                .setPlatform(AppConstants.platformName)
                .setPivotID(getIntent().getIntExtra(pivotIdKey, 0))
                .build();
        // Sent as command 33, the same ID onEventMainThread switches on, so the two numbers must
        // change together.
        SocketClient.getInstance().sendCommand(33, message.toByteArray());
        LogUtil.logStatus(33, "枢纽节点图片" + message.toString());
    }

    @Override
    public void onEventMainThread(SocketAppPacket event) {
        // Only command 33 is handled here; other packets have no effect, and they do not dismiss
        // the loading dialog.
        switch (event.getCommandId()) {
            case 33:
                try {
                    PivotImagesResponse.PivotImagesResponseMessage imagesResponseMessage = PivotImagesResponse.PivotImagesResponseMessage.parseFrom(event.getCommandData());
                    LogUtil.logCode(33, "枢纽节点图片" + imagesResponseMessage.toString());
                    // There are three outcomes. Error code 0 with images fills the pager, and code
                    // 0 with an empty list shows a dialog. Any other code is only logged, which
                    // leaves the pager without an adapter.
                    if (imagesResponseMessage.getErrorMsg().getErrorCode() == 0) {
                        if (imagesResponseMessage.getPivotImagesList().size() != 0) {
                            viewPager.setAdapter(new PivotImagePagerAdapter(getSupportFragmentManager(), imagesResponseMessage.getPivotImagesList()));
                        } else {
                            new AlertDialog.Builder(this)
                                    .setMessage("没有查询到图片")
                                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                        }
                                    })
                                    .show();
                        }
                    } else {
                        LogUtil.logError("枢纽节点图片信息获取出错", imagesResponseMessage.getErrorMsg().getErrorMsg());
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }

                // Placed after the try/catch so the loading dialog closes for every command-33
                // reply, including one that fails to parse.
                loadingDialog.dismiss();
                break;
        }
    }


    /**
     * Pager adapter over the image list from the response. FragmentPagerAdapter keeps created
     * fragments in the FragmentManager, so getItem runs only when no fragment exists yet for that
     * position.
     */
    private class PivotImagePagerAdapter extends FragmentPagerAdapter {
        private List<PivotImagesResponse.PivotImages> pivotImages;

        public PivotImagePagerAdapter(FragmentManager fm, List<PivotImagesResponse.PivotImages> pivotImages) {
            super(fm);
            this.pivotImages = pivotImages;
        }

        @Override
        public Fragment getItem(int position) {
            return PhotoViewFragment.newInstance(pivotImages.get(position));
        }

        @Override
        public int getCount() {
            // The page count follows the list size, and the list is non-empty because the adapter
            // is only set for a non-empty list.
            return pivotImages.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "哈哈哈";
        }
    }
}
