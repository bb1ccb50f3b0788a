/*
 * Shows one image with its caption. newInstance copies the picture URL and description from a
 * PivotImages message into the arguments bundle, and onViewCreated reads them back, sets the
 * caption and asks Universal Image Loader to load the URL into the image view.
 */
package com.ralritor.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralritor.R;
import com.ralritor.base.BaseFragment;
import com.ralritor.util.ImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorrito.cqjw.response.PivotImagesResponse;

public class PhotoViewFragment extends BaseFragment {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.imageView)
    ImageView mImageView;

    /**
     * Only the two strings are kept, so the fragment can be rebuilt from its arguments without the
     * protobuf object.
     */
    public static PhotoViewFragment newInstance(PivotImagesResponse.PivotImages pivotImages) {
        PhotoViewFragment photoViewFragment = new PhotoViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", pivotImages.getPicURL());
        bundle.putString("desc", pivotImages.getPicDESC());
        photoViewFragment.setArguments(bundle);
        return photoViewFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = getLayoutInflater(savedInstanceState).inflate(R.layout.fragment_pager_photo, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        String url = bundle.getString("url");
        String desc = bundle.getString("desc");
        mTitle.setText(desc);
        // displayImage loads the picture in the background and sets it on mImageView when it
        // arrives.
        ImageLoader.getInstance().displayImage(url, mImageView, ImageOptions.optionsBuilder().build());
    }
}
