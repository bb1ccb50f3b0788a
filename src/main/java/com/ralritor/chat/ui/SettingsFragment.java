/*
 * Shows the logged-in user's nickname and a logout button. The hosting activity is finished only
 * after ChatManager reports that logout succeeded. On an error or a progress callback nothing
 * happens, so the screen stays open.
 */
package com.ralritor.chat.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.ralritor.R;
import com.ralritor.chat.ChatManager;

/**
 * Chat settings: who is logged in, and the logout button, which closes the chat screens.
 */
public class SettingsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chat_fragment_settings, container, false);
        // The nickname is set once, when the view is created; it is not updated while the view
        // lives.
        EaseUserUtils.setUserNick(EMClient.getInstance().getCurrentUser(), (TextView) view.findViewById(R.id.chat_settings_user));
        view.findViewById(R.id.chat_settings_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatManager.getInstance().logout(true, new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        // The callback can arrive after the fragment is detached, when
                        // getActivity() returns null; finish is then skipped.
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onError(int code, String error) {
                    }

                    @Override
                    public void onProgress(int progress, String status) {
                    }
                });
            }
        });
        return view;
    }
}
