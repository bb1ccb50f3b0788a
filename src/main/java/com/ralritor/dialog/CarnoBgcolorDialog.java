/*
 * Shows a full-width dialog pinned to the bottom of the screen, holding a five-column grid of
 * color strings. Tapping a cell passes that string to the caller's listener and closes the dialog.
 * The constructor inflates the layout, binds mRecyclerView through ButterKnife, adjusts the window
 * and attaches a CarNoAdapter whose select callback drives the listener. selectColor lets the
 * caller mark the current choice in the grid.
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
import com.ralritor.adapter.CarNoAdapter;
import com.ralritor.view.SpacingItemDecoration;

import net.tsz.afinal.FinalDb;

import java.util.List;

public class CarnoBgcolorDialog extends Dialog{

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private CarNoAdapter colorAdapter;
    private OnColorSelectListener colorListener;

    private FinalDb finalDb;

    public CarnoBgcolorDialog(Context context, List<String> colors,final OnColorSelectListener listener) {
        super(context, R.style.Dialog);

        // ButterKnife.bind must run before mRecyclerView is used below, because the field stays
        // null until the binding fills it from this inflated view.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_popwin_grid, null, false);
        ButterKnife.bind(this, view);
        setContentView(view);

        // The window attributes are read, changed and written back so the dialog spans the screen
        // width and sits at the bottom edge.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM; //此处可以设置dialog显示的位置
        getWindow().setAttributes(params);

        colorListener = listener;
        finalDb = FinalDb.create(context, "cqjt.db", false);

        // Five columns per row, so 12 colors would be laid out as rows of 5, 5 and 2.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 5);
        mRecyclerView.setLayoutManager(layoutManager);
        colorAdapter = new CarNoAdapter(colors);
        mRecyclerView.setAdapter(colorAdapter);

        SpacingItemDecoration decoration = new SpacingItemDecoration(context, 10, 0,
                0, 10, SpacingItemDecoration.SpacingUnit.dp);
        mRecyclerView.addItemDecoration(decoration);

        // A tap both notifies the constructor's listener and dismisses, so the caller never has to
        // close the dialog itself.
        colorAdapter.setListener(new CarNoAdapter.CarNoSelectListener() {
            @Override
            public void onSelect(String color) {
                listener.onColorSelected(color);
                dismiss();
            }
        });
    }

    /**
     * notifyDataSetChanged rebinds every visible cell, which lets the old highlight clear as the
     * new one appears.
     */
    public void selectColor(String color) {
        colorAdapter.setSelected(color);
        colorAdapter.notifyDataSetChanged();
    }

    public interface OnColorSelectListener{
        void onColorSelected(String color);
    }
}
