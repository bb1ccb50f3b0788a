/*
 * Builds contacts from group membership, not from a friend list. refresh gathers every member of
 * every group the client knows, drops the logged-in user and shows the names sorted. It runs on
 * each resume and is public. It refills the list shared with the EaseContactAdapter in place and
 * then notifies the adapter.
 */
package com.ralritor.chat.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.adapter.EaseContactAdapter;
import com.hyphenate.easeui.domain.EaseUser;
import com.ralritor.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Contacts: the members of the logged-in user's groups, by name; a tap opens a one-to-one chat. The
 * "群聊" row above opens the group list.
 */
public class ContactListFragment extends Fragment {
    /**
     * The adapter's backing list; it is cleared and refilled, never reassigned, so the adapter
     * keeps seeing it.
     */
    private final List<EaseUser> contacts = new ArrayList<>();
    private EaseContactAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chat_fragment_contacts, container, false);
        view.findViewById(R.id.chat_group_entry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), GroupsActivity.class));
            }
        });
        ListView listView = (ListView) view.findViewById(R.id.chat_contact_list);
        adapter = new EaseContactAdapter(getActivity(), R.layout.ease_row_contact, contacts);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                ChatActivity.start(getActivity(), EaseConstant.CHATTYPE_SINGLE, adapter.getItem(position).getUsername());
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    public void refresh() {
        String me = EMClient.getInstance().getCurrentUser();
        // A TreeSet keeps a user found in two groups only once and sorts the names. For example,
        // members {"bob","amy"} and {"amy","cat"} give amy, bob, cat.
        Set<String> names = new TreeSet<>();
        for (EMGroup group : EMClient.getInstance().groupManager().getAllGroups()) {
            names.addAll(group.getMembers());
        }
        // A naturally ordered TreeSet throws on remove(null), so the user is removed only when
        // someone is logged in.
        if (me != null) {
            names.remove(me);
        }
        contacts.clear();
        for (String name : names) {
            contacts.add(new EaseUser(name));
        }
        // refresh can run before onCreateView has made the adapter; then only the list is filled.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
