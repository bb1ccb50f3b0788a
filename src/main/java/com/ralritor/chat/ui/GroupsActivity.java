/*
 * Lists the groups the chat client knows, by name, and opens a group chat when one is tapped. On
 * each resume the groups list and the adapter's names are rebuilt in the same order, so a row's
 * position indexes the matching EMGroup. A static instance field points at the activity from
 * onCreate to onDestroy.
 */
package com.ralritor.chat.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeui.EaseConstant;
import com.ralritor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The logged-in user's groups; a tap opens the group's chat. onResume reloads the list (the chat home
 * calls it when the groups change).
 */
public class GroupsActivity extends AppCompatActivity {
    public static GroupsActivity instance;

    private final List<EMGroup> groups = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_activity_groups);
        instance = this;
        ListView listView = (ListView) findViewById(R.id.chat_group_list);
        // The adapter gets its own list of names, while groups holds the EMGroup objects; the two
        // stay aligned by position.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ChatActivity.start(GroupsActivity.this, EaseConstant.CHATTYPE_GROUP, groups.get(position).getGroupId());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        groups.clear();
        groups.addAll(EMClient.getInstance().groupManager().getAllGroups());
        // Both lists are cleared and refilled together, so row i of the adapter is always
        // groups.get(i), which the click handler relies on.
        adapter.clear();
        for (EMGroup group : groups) {
            adapter.add(group.getGroupName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }
}
