/*
 * Runs an asynchronous place search for the typed keyword and lists up to 20 results. A tap either
 * returns the place to the caller at once or, when a chat group was passed in, sends the place to
 * the server and returns only after a reply with error code 0 reaches onEventMainThread.
 * selectedPoi carries the tapped place across that round trip, so returnPoi may only run after
 * choose has set it.
 */
package com.ralritor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.ralritor.R;
import com.ralritor.base.AppPrefs;
import com.ralritor.base.BaseActivity;
import com.ralritor.base.BaseApplication;
import com.ralritor.model.SocketAppPacket;
import com.ralritor.model.db.ChatGroup;
import com.ralritor.util.LogUtil;
import com.google.protobuf.InvalidProtocolBufferException;
import com.lorrito.cqjw.request.SaveChatRoomDestinationRequest;
import com.lorrito.cqjw.response.GetChatRoomInfoResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索终点: finds places by keyword and returns the one picked like EaseRideMapSelectPointActivity
 * does: "latlng", "title" (its name) and "des" (its address). With a chat group the point is
 * first saved as the group's destination (command 73).
 */
public class EaseRidePoiKeywordSearchActivity extends BaseActivity {

    /**
     * The result comes back to activity under requestCode; group may be null.
     */
    public static void launch(Activity activity, int requestCode, ChatGroup group) {
        Intent intent = new Intent(activity, EaseRidePoiKeywordSearchActivity.class);
        // The group goes in as a serializable extra; a null group reads back as null in onCreate
        // and selects the no-server path in choose.
        intent.putExtra("chatGroup", group);
        activity.startActivityForResult(intent, requestCode);
    }

    final String tag = getClass().getSimpleName();
    /**
     * A final int set from a constant is a compile-time constant, which lets it serve as the case
     * label in onEventMainThread.
     */
    final int commandId = 73;
    private ChatGroup chatGroup;
    private EditText keywordView;
    /**
     * Shared by the search callback, the adapter and the row click handler; a row's position is
     * its index here.
     */
    private List<PoiItem> pois = new ArrayList<>();
    private PoiAdapter adapter;
    /**
     * Set in choose and read by returnPoi, possibly much later, after the server reply arrives.
     */
    private PoiItem selectedPoi;

    @Override
    protected boolean isPageStatsEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ease_ride_poi_keyword_search);
        setTitleText("搜索终点");
        chatGroup = (ChatGroup) getIntent().getSerializableExtra("chatGroup");
        keywordView = (EditText) findViewById(R.id.poi_keyword);
        ListView listView = (ListView) findViewById(R.id.poi_list);
        // The empty view also shows after a failed search, because the callback clears the list
        // before checking the result.
        listView.setEmptyView(findViewById(R.id.poi_empty));
        adapter = new PoiAdapter();
        listView.setAdapter(adapter);
        findViewById(R.id.poi_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        keywordView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; other actions return false so the
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No header rows are added to the list, so the clicked position indexes pois
                // directly.
                choose(pois.get(position));
            }
        });
    }

    private void search() {
        // Trimmed first, so a keyword of only spaces counts as empty and no search starts.
        String keyword = keywordView.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            keywordView.setError(getString(R.string.prompt_not_null));
            keywordView.requestFocus();
            return;
        }
        // No category and no city are given, so only the keyword narrows the search.
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", "");
        // Only one page of up to 20 places is asked for, and no further pages are requested.
        query.setPageSize(20);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rCode) {
                // The dialog is dismissed on both success and failure, matching the show call
                // before the search starts.
                loadingDialog.dismiss();
                // Clearing before the check means a failed search leaves an empty list, not the
                // previous results.
                pois.clear();
                // 1000 is the search SDK's success code.
                if (rCode == 1000 && result != null && result.getPois() != null) {
                    pois.addAll(result.getPois());
                } else {
                    LogUtil.logWarning(tag, "搜索失败 " + rCode);
                    showToast("搜索失败，请重试");
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onPoiItemSearched(PoiItem item, int rCode) {

            }
        });
        loadingDialog.show();
        poiSearch.searchPOIAsyn();
    }

    /**
     * Without a group the point returns at once; with one, after the server stored it.
     */
    private void choose(PoiItem poi) {
        selectedPoi = poi;
        if (chatGroup == null) {
            returnPoi();
        } else {
            // The destination text puts longitude first, e.g. longitude 106.55 and latitude 29.56
            // give "106.55,29.56", the reverse of the LatLng order returnPoi uses.
            SaveChatRoomDestinationRequest.SaveChatRoomDestinationRequestMessage requestMessage =
                    SaveChatRoomDestinationRequest.SaveChatRoomDestinationRequestMessage.newBuilder()
                            .setAccount(BaseApplication.appSecret)
                            .setRoomId(chatGroup.getGroupId())
                            .setDestination(poi.getLatLonPoint().getLongitude() + "," + poi.getLatLonPoint().getLatitude())
                            .setVersion("1.0")
                            .setSession(AppPrefs.LoginUserPrefs.getSessionNo(context))
                            .build();
            sendPacketWithTip(commandId, requestMessage.toByteArray(), true, "设置终点请求：" + requestMessage.toString());
        }
    }

    private void returnPoi() {
        Toast.makeText(context, "设置终点成功！", Toast.LENGTH_SHORT).show();
        Intent data = new Intent();
        // LatLng takes latitude first, so the search point's two values are swapped back from the
        // order sent to the server.
        data.putExtra("latlng", new LatLng(selectedPoi.getLatLonPoint().getLatitude(), selectedPoi.getLatLonPoint().getLongitude()));
        data.putExtra("title", selectedPoi.getTitle());
        data.putExtra("des", selectedPoi.getSnippet());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onEventMainThread(SocketAppPacket packet) {
        super.onEventMainThread(packet);
        switch (packet.getCommandId()) {
            case commandId:
                try {
                    // The reply to command 73 is read with the chat-room-info message type.
                    GetChatRoomInfoResponse.GetChatRoomInfoResponseMessage message = GetChatRoomInfoResponse.GetChatRoomInfoResponseMessage.parseFrom(packet.getCommandData());
                    LogUtil.logCode(commandId, "设置终点响应：" + message.toString());
                    // Success needs an error block present with code 0; a reply without the block
                    // takes the else branch, and the user stays on the list.
                    if (message.hasErrorMsg() && message.getErrorMsg().getErrorCode() == 0) {
                        returnPoi();
                    } else {
                        showToast(message.getErrorMsg().getErrorMsg());
                    }
                } catch (InvalidProtocolBufferException e) {
                    // An unreadable reply leaves selectedPoi set and the screen open, so the user
                    // can tap a place again.
                    e.printStackTrace();
                    showToast("设置终点失败！");
                }
                break;
            default:
                break;
        }
    }

    private class PoiAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return pois.size();
        }

        @Override
        public Object getItem(int position) {
            return pois.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows have no stable ids, so the position serves as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is refilled rather than inflated again; both text fields are set on
            // every call, so no old values carry over.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ease_ride_poi, parent, false);
            }
            PoiItem poi = pois.get(position);
            ((TextView) convertView.findViewById(R.id.poi_title)).setText(poi.getTitle());
            ((TextView) convertView.findViewById(R.id.poi_address)).setText(poi.getSnippet());
            return convertView;
        }
    }
}
