/*
 * Lists violation report records in a RecyclerView, followed by one footer row that reflects the
 * loading state. The count is always the record count plus one. The last position is view type 1
 * (LoadMoreVH), and every other position is type 0 (MyViewHolder); both holders bind their views
 * with ButterKnife. Record rows read a ViolationReportRecord, use the AppConstants status helpers
 * for text and visibility, and wire the click and delete callbacks. The footer text depends on
 * loadState and mode. replaceItems, setLoadState, deleteItem and item clicks each refresh the
 * whole list.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralritor.R;
import com.ralritor.base.AppConstants;
import com.ralritor.base.ReportCacheManager;
import com.ralritor.model.db.ViolationReportRecord;
import com.ralritor.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ViolationReportRecordAdapter<T> extends RecyclerView.Adapter {

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * The adapter's own list. replaceItems copies the caller's contents into it, so later changes
     * to the caller's list do not show here.
     */
    private final List<T> items;
    private OnItemClickListener clickListener;
    private OnDeleteListener deleteListener;
    /**
     * Starts at 11 and is reset to 11 by each replaceItems call. bindFooter treats 12 and 14
     * specially and falls back to mode for any other value.
     */
    private int loadState = 11;
    /**
     * Mode 101 hides the prize icon by default, also deletes from ReportCacheManager in
     * deleteItem, passes deleteLocal true to the delete listener, and selects the pull-down footer
     * text.
     */
    private int mode = 101;
    /**
     * -1 means no row is shown as selected.
     */
    private int selectedPosition = -1;

    public ViolationReportRecordAdapter(Context context, List<T> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = new ArrayList<T>();
        this.replaceItems(items);
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer, so an empty list still shows one row.
        return this.items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With three records the count is 4, so position 3 is the footer (type 1) and positions 0
        // to 2 are records (type 0).
        return position + 1 == getItemCount() ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewholder = null;
        View view;
        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.activity_violation_report_record_item,
                        parent, false);
                viewholder = new MyViewHolder<T>(view);
                break;
            case 1:
                view = inflater.inflate(R.layout.listview_loadmore, parent, false);
                viewholder = new LoadMoreVH<T>(view);
                break;

        }
        return viewholder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the position, decides which bind method runs.
        if (holder instanceof MyViewHolder) {
            ((MyViewHolder) holder).bindItem(items, position);
        } else if (holder instanceof LoadMoreVH) {
            ((LoadMoreVH) holder).bindFooter(this.items, position);
        }
    }

    public void setDeleteListener(OnDeleteListener listener) {
        this.deleteListener = listener;
    }

    public void setClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    public void replaceItems(List<T> items) {
        this.items.clear();
        // The argument must be non-null, including in the constructor, since addAll reads it.
        this.items.addAll(items);
        this.loadState = 11;
        this.notifyDataSetChanged();
    }

    public int getLoadState() {
        return loadState;
    }

    /**
     * Takes effect on the next bind; no refresh is triggered here.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setLoadState(int loadState) {
        // Refreshes so the footer is rebound with its new text.
        this.loadState = loadState;
        this.notifyDataSetChanged();
    }

    public void deleteItem(int position) {
        // Casts the element, so T must be ViolationReportRecord for this method.
        ViolationReportRecord report = (ViolationReportRecord) items.get(position);
        // Only in mode 101 is the report also removed from the cache by its temp id.
        if (mode == 101)
            ReportCacheManager.getInstance().deleteReport(report.getTempId());
        // Removal is by object, so the first equal element is removed.
        items.remove(report);
        notifyDataSetChanged();
    }

    public interface OnDeleteListener {
        public void onDelete(View view, int position, boolean deleteLocal);
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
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
        @BindView(R.id.price)
        ImageView price;
        @BindView(R.id.del)
        TextView del;
        @BindView(R.id.end_time)
        TextView endTime;
        @BindView(R.id.order_num)
        TextView orderNum;
        @BindView(R.id.record_type)
        ImageView recordType;
        @BindView(R.id.reason)
        TextView reason;
        @BindView(R.id.progressBar)
        ImageView progressBar;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The position and list are captured at bind time; the listeners use them when tapped.
         * Each listener is attached only if it has been set before binding.
         */
        private void bindClickListeners(List<T> list, int position) {
            if (clickListener != null) {
                this.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is stored first, so the refresh that follows redraws the
                        // old selection as unselected and the tapped row as selected.
                        selectedPosition = position;
                        view.setTag(list.get(position));
                        clickListener.onItemClick(itemView, position);
                        notifyDataSetChanged();
                    }
                });
            }
            if (deleteListener != null) {
                del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The record from the adapter's own list rides on the view's tag for the
                        // delete listener.
                        view.setTag(items.get(position));
                        deleteListener.onDelete(view, position, mode == 101);
                    }
                });
            }
        }

        /**
         * The delete button is hidden and, in mode 101, the prize icon too, before any data is
         * read. A recycled holder therefore starts clean even when the list is empty.
         */
        public void bindItem(List<T> items, int position) {

            // 初始化界面
            this.del.setVisibility(View.GONE);

            // 根据状态调整界面
            if (mode == 101)
                this.price.setVisibility(View.GONE);

            if (items == null || items.size() == 0)
                return;

            // 从1开始
            this.orderNum.setText(String.format("%s", (position + 1)));

            // Only ViolationReportRecord elements fill in the row; any other element type leaves
            // the fields as a recycled holder had them.
            Object item = items.get(position);
            if (item instanceof ViolationReportRecord) {
                ViolationReportRecord ir = (ViolationReportRecord) item;
                this.carNum.setText(ir.getPlateNumbers());
                // A media type of "01" shows the photo icon; any other value shows the video icon.
                this.recordType.setImageResource("01".equals(ir.getMediaType()) ? R.drawable.ico_violation_photo : R.drawable.ico_violation_video);
                AppConstants.ReportStatusHelper.applyStatusText(this.state, ir.getUserReportStatus());
                //place
                String place = ir.getReportAddress();
                // A road section name takes priority and yields "section start-->end". Otherwise
                // the report address is used, and "未获取到地址" appears when that is absent too.
                if (ir.getViolationRoadSectionName() != null && ir.getViolationRoadSectionName() != "" && ir.getViolationRoadSectionName().length() != 0) {
                    place = ir.getViolationRoadSectionName() + " " + ir.getStartFeesStationName() + "-->" + ir.getEndFeesStationName();
                } else if (place == null || place == "" || place.length() == 0) {
                    place = "未获取到地址";
                }

                this.place.setText(place);

                this.time.setText(ir.getViolationTime());
                this.action.setText(ir.getViolationType());

                // 如果是有奖举报，则显示红包图标
                if (ir.getIsPrize() == 1)
                    this.price.setVisibility(View.VISIBLE);

                // 开启进度动画
                ((AnimationDrawable) this.progressBar.getDrawable()).start();

                //删除按钮
                AppConstants.ReportStatusHelper.applyStatusVisibility(this.del, ir.getUserReportStatus(), AppConstants.ReportStatusHelper.ControlTarget.local_del);
                //进度条
                AppConstants.ReportStatusHelper.applyStatusVisibility(this.progressBar, ir.getUserReportStatus(), AppConstants.ReportStatusHelper.ControlTarget.progressbar);

                // 调整区域显示
                if ("04".equals(ir.getUserReportStatus())
                        || "05".equals(ir.getUserReportStatus())) {
                    ((View) this.endTime.getParent()).setVisibility(View.VISIBLE);
                    // Reached for statuses "04" and "05". Both show the end-time row with the
                    // deadline and the audit remark.
                    this.endTime.setVisibility(View.VISIBLE);
                    // An empty resubmit deadline is shown as "--".
                    this.endTime.setText(String.format("有效截止时间：%s", (ir.getRepeatCommitEndTime().length() > 0 ? ir.getRepeatCommitEndTime() : "--")));
                    this.reason.setText(String.format("审核意见：%s", ir.getAuditRemark()));
                } else if ("03".equals(ir.getUserReportStatus())
                        || "05".equals(ir.getUserReportStatus())) {
                    ((View) this.endTime.getParent()).setVisibility(View.VISIBLE);
                    // Only status "03" gets here, since "05" is taken by the branch above. It
                    // shows the error reason without the end time.
                    this.endTime.setVisibility(View.GONE);
                    this.reason.setText(String.format("原因：%s", ir.getErrorMsg()));
                } else {
                    ((View) this.endTime.getParent()).setVisibility(View.GONE);
                }

                // The highlight follows selectedPosition, so it must be set on every bind to clear
                // a recycled holder.
                if (selectedPosition == position) {
                    this.itemView.setSelected(true);
                } else {
                    this.itemView.setSelected(false);
                }

                this.bindClickListeners(items, position);
            }
        }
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

        /**
         * 12 shows the all-loaded text without a spinner, and 14 shows the loading text with the
         * spinner visible. Any other state shows a hint without a spinner: the pull-down text in
         * mode 101, the pull-up text otherwise.
         */
        public void bindFooter(List<T> items, int position) {
            if (loadState == 12) {
                footerText.setText("数据全部加载完成！");
                myProgressBar.setVisibility(View.GONE);
            } else if (loadState == 14) {
                footerText.setText("正在加载。。。");
                SpannableStringBuilder builder = new SpannableStringBuilder(footerText.getText());
                footerText.setText(builder);
                myProgressBar.setVisibility(View.VISIBLE);
                LogUtil.logWarning("loadmore", "loading...");

            } else if (mode == 101) {
                footerText.setText("下拉刷新数据！");
                myProgressBar.setVisibility(View.GONE);
            } else {
                footerText.setText("上拉加载数据！");
                myProgressBar.setVisibility(View.GONE);
            }
        }
    }
}
