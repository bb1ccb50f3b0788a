/*
 * Loads the passed feedback list page by page over the socket and shows it. onViewCreated sends
 * the request for page 1 with a page size of 10, and each reply reaches onEventMainThread. That
 * method appends the page to passedAdvises, hands that list to a lazily created adapter and asks
 * for the next page whenever the page came back full. onDestroyView unbinds the views and resets
 * the list, adapter and page counter, so a recreated view starts again from page 1.
 */
package com.ralritor.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralritor.R;
import com.ralritor.base.AppConstants;
import com.ralritor.base.AppPrefs;
import com.ralritor.base.BaseFragment;
import com.ralritor.model.SocketAppPacket;
import com.ralritor.util.LogUtil;
import com.google.protobuf.InvalidProtocolBufferException;
import com.lorrito.cqjw.request.GetPagedPassedAdviseListRequest;
import com.lorrito.cqjw.response.GetPagedAdviseListResponse;

import java.util.ArrayList;
import java.util.List;

public class FeedbackListFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private FeedbackListAdapter adapter;
    private Unbinder unbinder;
    /**
     * Accumulates every page received so far; the adapter holds this same list, so pages are
     * appended to it rather than replacing it.
     */
    private final List<GetPagedAdviseListResponse.Advise> passedAdvises = new ArrayList<>();
    /**
     * Next page to request, starting at 1; it only grows after a full page arrives.
     */
    private int pageIndex = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feedback, container, false);
        unbinder = ButterKnife.bind(this, view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        adapter = null;
        passedAdvises.clear();
        pageIndex = 1;
    }

    @Override
    public void onEventMainThread(SocketAppPacket packet) {
        // Every SocketAppPacket posted reaches this method; only the page replies (command 43) are read.
        if (packet.getCommandId() != 43) {
            return;
        }
        // The dialog is dismissed on every page reply, whether or not it parses.
        loadingDialog.dismiss();
        try {
            GetPagedAdviseListResponse.GetPagedAdviseListResponseMessage resMessage = GetPagedAdviseListResponse.GetPagedAdviseListResponseMessage.parseFrom(packet
                    .getCommandData());
            LogUtil.logError("建议反馈列表", resMessage.getAdviseList().toString());
            if (resMessage.getErrorMsg().getErrorCode() == 0) {
                List<GetPagedAdviseListResponse.Advise> advises = resMessage.getAdviseList();
                // mRecyclerView is null once onDestroyView has unbound the views, so a reply
                // arriving after that is dropped; an empty page also ends the loading without
                // touching the list.
                if (advises != null && advises.size() > 0 && mRecyclerView != null) {
                    if (null == adapter) {
                        adapter = new FeedbackListAdapter(activity);
                        mRecyclerView.setAdapter(adapter);
                    }
                    passedAdvises.addAll(advises);
                    adapter.setAdvises(passedAdvises);
                    // A page with exactly the page size of 10 may have more behind it. For 23
                    // advises, page 1 gives 10, page 2 gives 10 and page 3 gives 3, which stops
                    // the loop; for exactly 20, page 3 comes back empty and the check above stops
                    // it.
                    if (advises.size() == 10) {
                        pageIndex++;
                        requestPage();
                    }
                }
            } else {
                showShortToast("获取数据错误" + resMessage.getErrorMsg().getErrorMsg());
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        GetPagedPassedAdviseListRequest.GetPagedPassedAdviseListRequestMessage requestMessage = GetPagedPassedAdviseListRequest.GetPagedPassedAdviseListRequestMessage
                .newBuilder()
                .setVersion("1.0")
                .setPlatform(AppConstants.platformName)
                .setSession(AppPrefs.LoginUserPrefs.getSessionNo(view.getContext()))
                .setPageIndex(pageIndex)
                .setPageSize(10)
                .build();
        sendRequest(43, requestMessage.toByteArray(), true);
    }

    private void requestPage() {
        GetPagedPassedAdviseListRequest.GetPagedPassedAdviseListRequestMessage requestMessage = GetPagedPassedAdviseListRequest.GetPagedPassedAdviseListRequestMessage
                .newBuilder()
                .setVersion("1.0")
                .setPlatform(AppConstants.platformName)
                .setSession(AppPrefs.LoginUserPrefs.getSessionNo(activity))
                .setPageIndex(pageIndex)
                .setPageSize(10)
                .build();
        sendRequest(43, requestMessage.toByteArray(), true);
    }
}
