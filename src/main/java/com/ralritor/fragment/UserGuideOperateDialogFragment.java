/*
 * Shows one of two full-screen user-guide overlays and turns off that guide's reminder preference
 * once the user dismisses it. showIfNeeded checks the reminder flag for the requested type and a
 * static once-per-process guard. createAndShow then stores the type in the fragment arguments and
 * shows the dialog. onCreateView reads the type back, picks the matching layout and wires the
 * dismiss action that clears the preference.
 */
package com.ralritor.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralritor.R;
import com.ralritor.base.AppPrefs;
import com.ralritor.base.BaseApplication;

import java.util.List;

/**
 * 用户指引-操作提示弹窗
 */

public class UserGuideOperateDialogFragment extends DialogFragment {

    private static final String showOnStartKey = "KEY_SHOW_ON_START_OPERATE" + BaseApplication.getVersionName();

    /**
     * Process-wide guards: once a guide has been shown, it is not shown again until the process
     * restarts, even if its preference is still on because the user never confirmed it.
     */
    private static boolean menuSlideShown = false;
    private static boolean customMenuShown = false;


    /**
     * The guard is set before the dialog is shown, so repeated calls in a row create only one
     * dialog per type.
     */
    public static void showIfNeeded(FragmentManager fragmentManager, GuideType type) {
        switch (type) {
            case menuSlide:
                if (AppPrefs.ReminderPrefs.isMenuSlideReminder() && !menuSlideShown) {
                    menuSlideShown = true;
                    createAndShow(fragmentManager, GuideType.menuSlide);
                }
                break;
            case customMenu:
                if (AppPrefs.ReminderPrefs.isCustomMenuReminder() && !customMenuShown) {
                    customMenuShown = true;
                    createAndShow(fragmentManager, GuideType.customMenu);
                }
                break;
        }

    }

    /**
     * Called directly, this shows a guide whatever the preferences and static guards say; the type
     * travels under the key "dailog_type", which onCreateView reads back.
     */
    public static UserGuideOperateDialogFragment createAndShow(FragmentManager fragmentManager, GuideType type) {
        Bundle args = new Bundle();
        args.putSerializable("dailog_type", type);
        UserGuideOperateDialogFragment fragment = new UserGuideOperateDialogFragment();
        fragment.setArguments(args);
        fragment.show(fragmentManager, null);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No frame plus a translucent theme lets the guide layout draw over the current screen
        // without dialog decorations.
        int style = DialogFragment.STYLE_NO_FRAME;
        int theme = android.R.style.Theme_Translucent;
        setStyle(style, theme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The arguments must be set, as createAndShow does, because the type read from them
        // decides the layout.
        Bundle bundle = getArguments();
        int index = bundle.getInt("index");
        List list = (List) bundle.getSerializable("list");
        final GuideType type = (GuideType) bundle.getSerializable("dailog_type");
        View view = inflater.inflate(R.layout.user_guide_operate, container, false);
        switch (type) {
            case menuSlide:

                view = inflater.inflate(R.layout.user_guide_operate, container, false);
                // The slide guide closes only through its OK button, which first turns the
                // reminder off so the guide is not offered again.
                view.findViewById(R.id.operate_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppPrefs.ReminderPrefs.setMenuSlideReminder(false);
                        dismiss();
                    }
                });
                break;
            case customMenu:
                view = inflater.inflate(R.layout.user_guide_newfunc_custommenu, container, false);
                // The custom-menu guide closes on a tap anywhere on its root view, and also turns
                // its reminder off first.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppPrefs.ReminderPrefs.setCustomMenuReminder(false);
                        dismiss();
                    }
                });
                break;
        }
        return view;
    }


    /**
     * The values travel through the argument Bundle as Serializable, so renaming them affects any
     * arguments restored when the fragment is recreated.
     */
    public enum GuideType {
        menuSlide,
        customMenu,
    }
}
