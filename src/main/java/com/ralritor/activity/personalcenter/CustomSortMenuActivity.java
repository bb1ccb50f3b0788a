/*
 * Lets the user reorder the home-screen menu items in a grid and save the new order. onCreate
 * loads every MenuItem from the database sorted by customSort and hands the list to MenuAdapter,
 * which is attached to the RecyclerView. The grid shows four items per row, and header items fill
 * a row. Tapping the OK view rewrites each item's customSort on an IO thread. On the main thread
 * it then shows a snackbar, posts a menu-change event and closes; on failure it shows a retry
 * snackbar and stays open. The other lifecycle overrides only log.
 */
package com.ralritor.activity.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralritor.R;
import com.ralritor.adapter.MenuAdapter;
import com.ralritor.base.BaseActivity;
import com.ralritor.event.MenuEvent;
import com.ralritor.model.MenuItem;
import com.ralritor.util.LogUtil;
import com.ralritor.util.SnackbarUtils;
import com.ralritor.view.SpacingItemDecoration;

import de.greenrobot.event.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义排序
 */
public class CustomSortMenuActivity extends BaseActivity {
    final String tag = getClass().getSimpleName();
    RecyclerView recyclerView;
    boolean sortChanged = false;
    Handler handler = new Handler();
    /**
     * Column count of the grid, and also the span a header takes so that it fills one row.
     */
    int spanCount = 4;

    @Override
    protected boolean isPageStatsEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.logInfo(tag, "onCreate: ");
        setContentView(R.layout.activity_custom_sort_menu);
        setTitleText("首页菜单编辑");
        okView.setText("完成");
        okView.setVisibility(View.VISIBLE);

        recyclerView = (RecyclerView) findViewById(R.id.activity_drag_recycler);
        // Ascending customSort gives back the order last saved by the OK handler, which stores
        // each item's position there.
        List<MenuItem> menuItems = database.findAll(MenuItem.class, "customSort asc");

        final MenuAdapter adapter = new MenuAdapter(this, menuItems);

        adapter.attachToRecyclerView(recyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
        // With spanCount 4, view type 1 takes all 4 columns and any other type takes 1, so four
        // ordinary items share a row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // header items span the whole row
                if (adapter.getItemViewType(position) == 1) {
                    return spanCount;
                } else {
                    return 1;
                }
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Spacing of 5, measured in dp as the SpacingUnit argument selects.
        recyclerView.addItemDecoration(new SpacingItemDecoration(context, 5, SpacingItemDecoration.SpacingUnit.dp));

        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The database writes run inside the Observable so that subscribeOn below can move
                // them off the main thread.
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> e) throws Exception {
                        // Raw cast to ArrayList. The list holds the items in their current adapter
                        // order, which the loop turns into stored sort values.
                        ArrayList<MenuItem> items = (ArrayList) adapter.getMenuItems();
                        // Each item's customSort becomes its adapter position, numbered from 0.
                        // The third item gets 2. An empty list skips the loop and still reaches
                        // the e.onNext call.
                        for (int i = 0; i < items.size(); i++) {
                            MenuItem item = items.get(i);
                            item.setCustomSort(i);
                            database.update(item);
                        }
                        // The only emission, a message string that the success consumer merely
                        // logs. An exception from database.update skips this line and goes to the
                        // error consumer instead.
                        e.onNext("排序修改成功!");
                    }
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object str) throws Exception {
                        LogUtil.logInfo(tag, "accept1: " + str);
                        sortChanged = true;
                        SnackbarUtils.makeSnackbar(okView, "排序修改已保存成功！", 1).show();
                        // Posted before finish to tell EventBus subscribers that the menu order
                        // changed.
                        EventBus.getDefault().post(new MenuEvent(MenuEvent.EventType.menuChangeEvent, -1));
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The screen stays open so the user can tap OK again. Items updated before
                        // the error keep their new customSort values.
                        LogUtil.logInfo(tag, "accept2: " + throwable);
                        SnackbarUtils.makeSnackbar(okView, "排序修改保存失败，请重试！", 1).show();
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.logInfo(tag, "onDestroy: ");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.logInfo(tag, "onNewIntent: ");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.logInfo(tag, "onPause: ");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtil.logInfo(tag, "onRestart: ");
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.logInfo(tag, "onResume: ");
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.logInfo(tag, "onStart: ");
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.logInfo(tag, "onStop: ");
    }

}
