// Small working replacement for EaseUI's EaseUserUtils: shows a user's nickname (from the app's profile
// provider, else the name itself) and the default avatar.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.ralritor.R;

public class EaseUserUtils {
    public static EaseUser getUserInfo(String username) {
        EaseUI.EaseUserProfileProvider provider = EaseUI.getInstance().getUserProfileProvider();
        return provider == null ? null : provider.getUser(username);
    }

    public static void setUserNick(String username, TextView textView) {
        if (textView != null) {
            EaseUser user = getUserInfo(username);
            textView.setText(user != null && user.getNickname() != null ? user.getNickname() : username);
        }
    }

    public static void setUserAvatar(Context context, String username, ImageView imageView) {
        if (imageView != null) {
            imageView.setImageResource(R.drawable.ease_default_avatar);
        }
    }
}
