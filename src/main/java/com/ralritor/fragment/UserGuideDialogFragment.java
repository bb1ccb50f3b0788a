/*
 * Shows a full-screen translucent dialog with a swipeable user guide. The arguments carry a list
 * of UserGuidePage under "list" and a start index under "index". CommonFragmentPagerAdapter turns
 * each page into a child UserGuideFragment, which reads its page under "SerializableParameterKey".
 * The button appears only on the last page. Tapping it stores false for the show-on-start
 * preference and dismisses the parent dialog.
 */
package com.ralritor.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralritor.R;
import com.ralritor.adapter.CommonFragmentPagerAdapter;
import com.ralritor.base.BaseApplication;
import com.ralritor.base.BaseFragment;

import java.io.Serializable;
import java.util.List;

public class UserGuideDialogFragment extends DialogFragment {

    /**
     * Serializable so that pages can travel inside argument Bundles.
     */
    public static class UserGuidePage implements Serializable {

        private static final long serialVersionUID = 1L;
        int pictureId;
        int pageIndex;
        int totalPage;

        public int getPictureId() {
            return this.pictureId;
        }

        public boolean isLastPage() {
            // A totalPage of 0 makes every page count as last. With pageIndex 2 and totalPage 3, 2
            // + 1 == 3, so the page is last.
            return totalPage == 0 || pageIndex + 1 == totalPage;
        }
    }

    /**
     * The key is suffixed with the version name, so each app version reads its own flag.
     */
    private static final String KEY_SHOW_ON_START = "KEY_SHOW_ON_START"+ BaseApplication.getVersionName();

    public static boolean showOnStart = false;

    public static void setShowOnStart(Context context, boolean value) {
        // Stored in private preferences named after this class; commit writes synchronously.
        context.getApplicationContext()
                .getSharedPreferences(UserGuideDialogFragment.class.getName(), Context.MODE_PRIVATE)
                .edit()
                .putBoolean(KEY_SHOW_ON_START, value)
                .commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No frame plus a translucent theme lets the guide cover the screen.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // A missing "index" yields 0 from getInt.
        int index = arguments.getInt("index");
        // noinspection unchecked
        List<UserGuidePage> pageList = (List<UserGuidePage>) arguments.getSerializable("list");

        View view = inflater.inflate(R.layout.user_guide_view_pager, container, false);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.pager);
        viewPager.setAdapter(new CommonFragmentPagerAdapter<>(getChildFragmentManager(), UserGuideFragment.class, pageList));

        viewPager.setOnPageChangeListener(
                ((CommonFragmentPagerAdapter<?>) viewPager.getAdapter()).createPageIndicatorListener(view));

        // An out-of-range index is ignored. For example, index 5 with 3 pages leaves the pager on
        // page 0.
        if (index >= 0 && index < pageList.size()) {
            viewPager.setCurrentItem(index);
        }

        // A touch outside the pages dismisses the guide.
        getDialog().setCanceledOnTouchOutside(true);
        return view;
    }

    static public class UserGuideFragment extends BaseFragment {
        private LayoutInflater layoutInflater;
        @Override
        @Nullable
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            layoutInflater = LayoutInflater.from(getActivity());
            return layoutInflater.inflate(R.layout.user_guide_page, container, false);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            UserGuidePage page = (UserGuidePage) getArguments().getSerializable("SerializableParameterKey");

            ((ImageView) view.findViewById(R.id.picture1)).setImageResource(page.getPictureId());

            // Only the last page shows the dismiss button.
            view.findViewById(R.id.btn1).setVisibility(page.isLastPage() ? View.VISIBLE : View.GONE);

            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Pages are children of the dialog's child fragment manager, so the parent
                    // fragment is the dialog itself.
                    DialogFragment dialogFragment = (DialogFragment) getParentFragment();
                    UserGuideDialogFragment.setShowOnStart(getActivity(), false);
                    dialogFragment.dismiss();
                }
            };
            view.findViewById(R.id.btn1).setOnClickListener(onClickListener);
        }
    }

}
