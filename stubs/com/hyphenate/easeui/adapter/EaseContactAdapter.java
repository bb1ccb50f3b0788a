// Small working replacement for EaseUI's EaseContactAdapter: lists users in the given row layout (ids name,
// avatar and, if present, header: the initial letter over the first user of each letter).
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.ralritor.R;

import java.util.List;

/**
 * Fills rows of the given layout with each user's nickname, avatar and letter header, but unlike
 * EaseUI's adapter it implements no SectionIndexer, so EaseSidebar here finds a letter by scanning
 * the items.
 */
public class EaseContactAdapter extends ArrayAdapter<EaseUser> {
    private final int layoutRes;
    private final LayoutInflater inflater;

    public EaseContactAdapter(Context context, int resource, List<EaseUser> objects) {
        super(context, resource, objects);
        layoutRes = resource;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(layoutRes, parent, false);
        }
        EaseUser user = getItem(position);
        TextView header = (TextView) convertView.findViewById(R.id.header);
        if (header != null) {
            String letter = user.getInitialLetter();
            String previous = position == 0 ? null : getItem(position - 1).getInitialLetter();
            if (letter != null && !letter.equals(previous)) {
                header.setText(letter);
                header.setVisibility(View.VISIBLE);
            } else {
                header.setVisibility(View.GONE);
            }
        }
        EaseUserUtils.setUserNick(user.getUsername(), (TextView) convertView.findViewById(R.id.name));
        EaseUserUtils.setUserAvatar(getContext(), user.getUsername(), (ImageView) convertView.findViewById(R.id.avatar));
        return convertView;
    }
}
