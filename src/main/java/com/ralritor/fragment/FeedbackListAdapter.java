/*
 * Shows feedback advises in a RecyclerView. The owner passes its list through setAdvises, which
 * triggers a full refresh; each row is inflated from item_feedback and filled with the advise's
 * id, as text, and its content. A list that was never set counts as empty.
 */
package com.ralritor.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralritor.R;
import com.lorrito.cqjw.response.GetPagedAdviseListResponse;

import java.util.List;

public class FeedbackListAdapter extends RecyclerView.Adapter<FeedbackListAdapter.ViewHolder> {
    private Context context;
    private List<GetPagedAdviseListResponse.Advise> advises;

    public FeedbackListAdapter(Context context) {
        this.context = context;
    }

    public void setAdvises(List<GetPagedAdviseListResponse.Advise> advises) {
        // Keeps the caller's list reference rather than a copy, so items the caller adds later
        // show up after the next notify call.
        this.advises = advises;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mId.setText(String.valueOf(advises.get(position).getId()));
        holder.mContent.setText(advises.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        return advises == null ? 0 : advises.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback, parent,false);

        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id)
        TextView mId;
        @BindView(R.id.content)
        TextView mContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
