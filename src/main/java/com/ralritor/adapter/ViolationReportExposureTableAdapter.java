/*
 * Feeds a RecyclerView with one row per list item plus one footer row at the end. Positions decide
 * the view type, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills
 * either a record row or the footer. Rows fill themselves only from ViolationReportRecord entries
 * and leave other item types untouched. Footer text and spinner depend on loadState, and row
 * clicks go to OnItemClickListener when one is set.
 */
package com.ralritor.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralritor.R;
import com.ralritor.model.db.ViolationReportRecord;
import com.ralritor.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ViolationReportExposureTableAdapter<T extends Object> extends RecyclerView.Adapter {

    /**
     * View type codes returned by getItemViewType and checked again in onCreateViewHolder.
     */
    private static final int NORMAL_ITEM = 0;
    private static final int FOOTER_ITEM = 1;
    private LayoutInflater inflater;
    /**
     * Read only when the footer is bound: 12 and 14 pick their own texts, and any other value,
     * including the default 0, picks the pull-up prompt with the spinner hidden.
     */
    private int loadState;
    private OnItemClickListener itemClickListener;
    /**
     * Starts empty, so a new adapter shows only the footer.
     */
    private List<T> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        // The extra slot is the footer, so an empty list still counts 1.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer: with 3 items the count is 4, so position 3 gives 3 + 1
        // == 4 and is FOOTER_ITEM, while 0 to 2 are NORMAL_ITEM.
        if (position + 1 == getItemCount()) {
            return FOOTER_ITEM;
        } else {
            return NORMAL_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Created from the first parent's context and reused for every later holder.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        if (viewType == NORMAL_ITEM) {
            // Passing parent with attachToRoot false keeps the layout params from the XML but
            // leaves attaching to RecyclerView.
            View view = inflater.inflate(R.layout.activity_violation_report_exposuretable_item, parent, false);
            holder = new ViewHolder(view);
        } else if (viewType == FOOTER_ITEM) {
            View view = inflater.inflate(R.layout.listview_loadmore, parent, false);
            holder = new LoadMoreVH(view);
        }
        // Null only for a viewType other than the two codes, which getItemViewType never returns.
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bind(items, position);
            // The click handler reports the position captured at bind time, not the holder's
            // current adapter position.
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.onItemClick(holder.itemView, position);
                    }
                });
            }
        } else if (holder instanceof LoadMoreVH) {
            //如果是最后一页，显示全部加载完成
            if (loadState == 12) {
                ((LoadMoreVH) holder).footerText.setText("数据全部加载完成！");
                ((LoadMoreVH) holder).myProgressBar.setVisibility(View.GONE);
            } else if (loadState == 14) {
                //加载中
                ((LoadMoreVH) holder).footerText.setText("正在加载。。。");
                // Rewraps the text just set in a SpannableStringBuilder and sets it back; no spans
                // are added here.
                SpannableStringBuilder style1 = new SpannableStringBuilder(((LoadMoreVH) holder).footerText.getText());
                ((LoadMoreVH) holder).footerText.setText(style1);
                ((LoadMoreVH) holder).myProgressBar.setVisibility(View.VISIBLE);
                LogUtil.logWarning("loadmore", "loading...");
            } else {
                ((LoadMoreVH) holder).footerText.setText("上拉加载数据！");
                ((LoadMoreVH) holder).myProgressBar.setVisibility(View.GONE);
            }
        }

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    class ViewHolder<T> extends RecyclerView.ViewHolder {
        @BindView(R.id.car_no)
        TextView carNo;
        @BindView(R.id.road_section)
        TextView roadSection;
        @BindView(R.id.play_count)
        TextView playCount;
        @BindView(R.id.report_date)
        TextView reportDate;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(List<T> data, int position) {
            // Only called for positions below items.size(), because the last position always goes
            // to the footer holder.
            T item = data.get(position);
            if (item instanceof ViolationReportRecord) {
                ViolationReportRecord record = (ViolationReportRecord) item;
                // Comma-separated plates show one per line, so "A,B" becomes "A\nB".
                carNo.setText(record.getPlateNumbers().replace(",", "\n"));
                roadSection.setText(record.getReportAddress());
                reportDate.setText(record.getViolationTime());
                // Shows the fixed text "--" with the count suffix; nothing from the record feeds
                // this field.
                playCount.setText(String.format("%s次", "--"));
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
    }

}
