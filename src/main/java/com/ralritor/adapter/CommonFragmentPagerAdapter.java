/*
 * Backs a ViewPager with one fragment per item, all of a single fragment class. getItem creates
 * that class reflectively and gives it a Bundle with the item, its position and the total size. If
 * creation fails it shows a DummyFragment instead. PageIndicatorListener reads the same item list
 * to show an "n/size" label and to hide the previous or next arrow at either end.
 */
package com.ralritor.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralritor.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommonFragmentPagerAdapter<T> extends FragmentPagerAdapter {
    List<T> items = new ArrayList<>();
    Class<? extends Fragment> fragmentClass;

    public CommonFragmentPagerAdapter(FragmentManager fragmentManager, Class<? extends Fragment> fragmentClass, List<T> items) {
        super(fragmentManager);
        this.fragmentClass = fragmentClass;
        // The elements are copied into the adapter's own list, so later changes to the caller's
        // list do not change the page count.
        this.items.addAll(items);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment f;
        try {
            T item = items.get(position);

            // Needs a public no-argument constructor. Any exception here, including a bad position
            // or an item that is not Serializable, falls through to DummyFragment.
            f = fragmentClass.newInstance();
            Bundle args = new Bundle();
            // The item is stored under "SerializableParameterKey", so the fragment class must read
            // it back with that key.
            args.putSerializable("SerializableParameterKey", (Serializable) item);
            args.putInt("position", position);
            args.putInt("size", items.size());
            f.setArguments(args);

        } catch (Exception ex) {
            ex.printStackTrace();
            f = new DummyFragment();
        }
        return f;
    }

    public ViewPager.OnPageChangeListener createPageIndicatorListener(View pageIndicatorView) {
        return new PageIndicatorListener(pageIndicatorView);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Placeholder page that shows its class name and toString, so a failed page is visible rather
     * than blank.
     */
    static public class DummyFragment extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View root = inflater.inflate(R.layout.dummy_layout, container, false);
            ((TextView) root.findViewById(R.id.text)).setText(getClass().getSimpleName() + "\n\n" + this);
            return root;
        }
    }

    class PageIndicatorListener implements ViewPager.OnPageChangeListener {
        View view;

        protected PageIndicatorListener(View pageIndicatorView) {

            this.view = pageIndicatorView;
            // Renders the indicator for page 0 right away, before any page change is reported.
            onPageSelected(0); // call once to update the view.
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        /**
         * For 3 items: page 0 shows "1/3" with prev hidden and next shown, and page 2 shows "3/3"
         * with next hidden. With no items the label reads "1/0" and both arrows are hidden.
         */
        @Override
        public void onPageSelected(int arg0) {
            int size = items.size();
            final String text = (arg0 + 1) + "/" + size;
            ((TextView) view.findViewById(R.id.textPageIndicator)).setText(text);
            view.findViewById(R.id.imgPageIndicatorPrev).setVisibility(arg0 > 0 ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.imgPageIndicatorNext).setVisibility(arg0 < size - 1 ? View.VISIBLE : View.GONE);
        }
    }

}
