/*
 * Shows a full-width dialog pinned to the bottom of the screen, holding a five-column grid of
 * ProvinceCode entries. Tapping an entry passes it to the caller's listener and closes the dialog.
 * The constructor inflates the layout, binds mRecyclerView, adjusts the window and attaches a
 * ProvinceAdapter whose select callback drives the listener. selectProvince marks the caller's
 * current choice.
 */
package com.ralritor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralritor.R;
import com.ralritor.adapter.ProvinceAdapter;
import com.ralritor.model.db.ProvinceCode;
import com.ralritor.view.SpacingItemDecoration;

import java.util.List;

public class CarnoDialog  extends Dialog{

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private ProvinceAdapter provinceAdapter;
    private OnProvinceSelectListener provinceListener;

    public CarnoDialog(Context context,List<ProvinceCode> provinceCodes,
                       final OnProvinceSelectListener listener) {
        super(context, R.style.Dialog);

        // Binding has to happen before mRecyclerView is configured below, because the field is
        // null until ButterKnife assigns it from this view.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_popwin_grid, null, false);
        ButterKnife.bind(this, view);
        setContentView(view);

        // Read, modify and write back the window attributes so the dialog fills the width and sits
        // at the bottom.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM; //此处可以设置dialog显示的位置
        getWindow().setAttributes(params);

        provinceListener = listener;
        // With 31 provinces, five columns give six full rows and one extra cell.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 5);
        mRecyclerView.setLayoutManager(layoutManager);
        provinceAdapter = new ProvinceAdapter(provinceCodes);
        mRecyclerView.setAdapter(provinceAdapter);

        SpacingItemDecoration decoration = new SpacingItemDecoration(context, 10, 0,
                0, 10, SpacingItemDecoration.SpacingUnit.dp);
        mRecyclerView.addItemDecoration(decoration);

        // Each selection notifies the listener first and then dismisses the dialog.
        provinceAdapter.setListener(new ProvinceAdapter.ProvinceSelectListener() {
            @Override
            public void onSelect(ProvinceCode v) {
                listener.onProvinceSelected(v);
                dismiss();
            }
        });
    }

    /**
     * Stores the selection in the adapter and rebinds every visible cell so the highlight moves.
     */
    public void selectProvince(ProvinceCode provinceCode) {
        provinceAdapter.setSelected(provinceCode);
        provinceAdapter.notifyDataSetChanged();
    }

    public interface OnProvinceSelectListener{
        public void onProvinceSelected(ProvinceCode provinceCode);
    }
}
