/*
 * Lists report records in a RecyclerView with one extra footer row after them. Position count plus
 * one, and the last position always has view type 1 and shows a footer. The footer's text comes
 * from loadMoreState and refreshMode. Record rows show plate, status, address, time and audit
 * details. They also get a click listener that stores selectedPosition to highlight the chosen
 * row, and a delete button whose listener reports whether the record is local. In refresh mode
 * 101, removeItem also deletes the record from ReportCacheManager.
 */
package com.ralritor.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralritor.R;
import com.ralritor.base.AppConstants.ReportStatusHelper;
import com.ralritor.base.ReportCacheManager;
import com.ralritor.model.db.EaseRideReportRecord;
import com.ralritor.util.LogUtil;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public class EaseRideReportRecordAdapter<T> extends RecyclerView.Adapter {
    private final Context context;
    private final LayoutInflater inflater;
    private final List<T> items;
    private OnItemClickListener itemClickListener;
    private OnItemDeleteListener deleteListener;
    /**
     * Footer state: 12 means everything is loaded, 14 means loading, and any other value,
     * including the default 11, shows a refresh hint.
     */
    private int loadMoreState = 11;
    /**
     * Mode 101 shows the "pull down" hint, hides the price icon, allows delete, and makes
     * removeItem also delete from the cache. Other values show the "pull up" hint.
     */
    private int refreshMode = 101;
    /**
     * -1 means no row is selected.
     */
    private int selectedPosition = -1;

    public EaseRideReportRecordAdapter(Context context, List<T> initData) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = new ArrayList<T>();
        setData(initData);
    }

    @Override
    public int getItemCount() {
        int count = items.size();
        count += 1;// 为加载更多view预留一个数量
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is always the last position, e.g. 3 items give a count of 4 and position 3 is
        // type 1. An empty list still gives one footer row at position 0.
        if (position + 1 == getItemCount()) {
            return 1;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 0 or 1 yields null.
        RecyclerView.ViewHolder holder = null;
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.activity_easeride_report_record_item, parent, false);
            holder = new MyViewHolder(view);
        } else if (viewType == 1) {
            View view = inflater.inflate(R.layout.listview_loadmore, parent, false);
            holder = new LoadMoreVH(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MyViewHolder) {
            ((MyViewHolder) holder).bind(items, position);
        } else if (holder instanceof LoadMoreVH) {
            ((LoadMoreVH) holder).bind(items, position);
        }
    }

    public void setOnItemDeleteListener(OnItemDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The list is replaced rather than appended, and the footer goes back to its hint state 11.
     */
    public void setData(List<T> list) {
        items.clear();
        items.addAll(list);
        loadMoreState = 11;
        notifyDataSetChanged();
    }

    public int getRefreshMode() {
        return refreshMode;
    }

    public void setRefreshMode(int refreshMode) {
        this.refreshMode = refreshMode;
    }

    public int getLoadMoreState() {
        return loadMoreState;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Redraws every row, because the footer text depends on this state.
     */
    public void setLoadMoreState(int loadMoreState) {
        this.loadMoreState = loadMoreState;
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // Assumes the items are EaseRideReportRecord; any other type throws ClassCastException
        // here.
        EaseRideReportRecord easeRideReportRecord = (EaseRideReportRecord) items.get(position);
        if (refreshMode == 101) {
            ReportCacheManager.getInstance().deleteReport(easeRideReportRecord.getTempId());
        }
        // Removes by object, so the first equal record goes; the full refresh afterwards renumbers
        // the rows.
        items.remove(easeRideReportRecord);
        notifyDataSetChanged();
    }

    class LoadMoreVH<T> extends RecyclerView.ViewHolder {

        @BindView(R.id.footer_text)
        TextView footerText;
        @BindView(R.id.myProgressBar)
        ProgressBar myProgressBar;

        public LoadMoreVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(List<T> items, int position) {
            // State 12 hides the spinner and state 14 shows it. Otherwise the hint depends on
            // refreshMode, e.g. mode 101 with state 11 gives "下拉刷新数据！".
            if (loadMoreState == 12) {// 数据全部加载完成
                footerText.setText("数据全部加载完成！");
                myProgressBar.setVisibility(View.GONE);
            } else if (loadMoreState == 14) {
                footerText.setText("正在加载。。。");
                SpannableStringBuilder spannableString = new SpannableStringBuilder(footerText.getText());
                footerText.setText(spannableString);
                myProgressBar.setVisibility(View.VISIBLE);
                LogUtil.logWarning("loadmore", "loading...");
            } else {
                if (refreshMode == 101) {
                    footerText.setText("下拉刷新数据！");
                    myProgressBar.setVisibility(View.GONE);
                } else {
                    footerText.setText("上拉加载数据！");
                    myProgressBar.setVisibility(View.GONE);
                }
            }
        }

    }


    class MyViewHolder<T> extends RecyclerView.ViewHolder {
        @BindView(R.id.car_num)
        TextView carNum;
        @BindView(R.id.state)
        TextView state;
        @BindView(R.id.place)
        TextView place;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.action)
        TextView action;
        @BindView(R.id.linaction)
        LinearLayout linaction;
        @BindView(R.id.price)
        ImageView price;
        @BindView(R.id.del)
        TextView del;
        @BindView(R.id.end_time)
        TextView endTime;
        @BindView(R.id.order_num)
        TextView orderNum;
        @BindView(R.id.reason)
        TextView reason;
        @BindView(R.id.progressBar)
        ImageView progressBar;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Each listener captures the position from bind time. This stays right because every click
         * or removal calls notifyDataSetChanged, which rebinds all rows.
         */
        private void bindListeners(final List<T> items, final int position) {
            if (itemClickListener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Storing the position and then refreshing moves the selected state onto
                        // this row in bind.
                        selectedPosition = position;
                        v.setTag(items.get(position));
                        itemClickListener.onItemClick(itemView, position);
                        notifyDataSetChanged();
                    }
                });
            }
            if (deleteListener != null) {
                del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        v.setTag(EaseRideReportRecordAdapter.this.items.get(position));
                        // The last argument tells the listener whether the record is local, which
                        // is true only in refresh mode 101.
                        deleteListener.onItemDelete(v, position, refreshMode == 101);
                    }
                });
            }
        }

        public void bind(List<T> items, int position) {
            // Holders are reused, so delete starts hidden and is shown again only when the status
            // allows it.
            del.setVisibility(View.GONE);
            if (refreshMode == 101) {
                price.setVisibility(View.GONE);
            }
            // Indexes only and status resets are applied to an empty list before returning.
            if (items == null || items.size() == 0) {
                return;
            }
            // Row numbers start at 1.
            orderNum.setText(String.format("%s", position + 1));
            T item = items.get(position);
            // Items that are not EaseRideReportRecord keep whatever the reused holder last showed,
            // with no listeners rebound.
            if (item instanceof EaseRideReportRecord) {
                EaseRideReportRecord record = (EaseRideReportRecord) item;
                carNum.setText(record.getPlateNumber());
                Timber.d("上传文件类型：" + record.getFileTypes());
                Timber.d("记录状态：" + record.getUploadStatus());
                ReportStatusHelper.applyStatusText(state, record.getUploadStatus());
                String reportAddress = record.getReportAddress();
                String occurrenceRoadSectionName = record.getOccurrenceRoadSectionName();

                // Address order is road section name, then report address, then "未获取到地址". E.g. a
                // null section with address "X" gives "X".
                String finalAddressText = ((occurrenceRoadSectionName == null
                        || "".equals(occurrenceRoadSectionName)
                        || occurrenceRoadSectionName.length() == 0)
                        ? ((reportAddress == null
                        || "".equals(reportAddress)
                        || reportAddress.length() == 0
                ) ? "未获取到地址" : reportAddress) : occurrenceRoadSectionName);
                place.setText(finalAddressText);

                linaction.setVisibility(View.GONE);
                time.setText(record.getOccurrenceTime());
                ((AnimationDrawable) progressBar.getDrawable()).start();

                ReportStatusHelper.applyStatusVisibility(del, record.getStatus(), ReportStatusHelper.ControlTarget.local_del);
                // Outside mode 101 delete stays hidden, whatever the status helper decided.
                if (getRefreshMode() != 101) {
                    del.setVisibility(View.GONE);
                }

                ReportStatusHelper.applyStatusVisibility(progressBar, record.getStatus(), ReportStatusHelper.ControlTarget.progressbar);
                // Status "04" or "05" shows the end time and the audit remark. "03" shows the
                // container but hides the end time and clears the reason. Other statuses hide the
                // whole container.
                if ("04".equals(record.getStatus()) || "05".equals(record.getStatus())) {
                    ((View) endTime.getParent()).setVisibility(View.VISIBLE);
                    endTime.setVisibility(View.VISIBLE);
                    reason.setText(String.format("审核意见：%s", record.getAuditRemark()));
                } else if ("03".equals(record.getStatus()) || "05".equals(record.getStatus())) {
                    ((View) endTime.getParent()).setVisibility(View.VISIBLE);
                    endTime.setVisibility(View.GONE);
                    reason.setText("");
                } else {
                    ((View) endTime.getParent()).setVisibility(View.GONE);
                }

                // Only the row equal to selectedPosition is selected, so a reused holder loses an
                // old highlight.
                if (selectedPosition == position) {
                    itemView.setSelected(true);
                } else {
                    itemView.setSelected(false);
                }
                bindListeners(items, position);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * isLocal carries refreshMode == 101 at click time.
     */
    public interface OnItemDeleteListener {
        void onItemDelete(View view, int position, boolean isLocal);
    }
}
