/*
 * Binds PathRecordItem objects to list rows showing the date, the start and end place names and a
 * selected flag. Rows are recycled through a tagged ViewHolder. Tapping the flag toggles the
 * stored TraceRecord's selected state, saves it and posts the record on the EventBus.
 * RecordActivity reacts to that post by reloading and calling updateRecords.
 */
package amap.com.android_path_record;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralritor.R;
import com.ralritor.model.db.TraceRecord;

import java.util.List;

import amap.com.record.PathRecordItem;
import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

public class RecordAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Held by reference and replaced wholesale by updateRecords.
	 */
	private List<PathRecordItem> records;

	public RecordAdapter(Context context, List<PathRecordItem> records) {
		this.context = context;
		this.records = records;
	}

	/**
	 * notifyDataSetChanged makes the ListView call getView again for the new list.
	 */
	public void updateRecords(List<PathRecordItem> records) {
		this.records = records;
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the row id, so code that needs the database id must read it from
		// the item.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Only new rows are inflated. Recycled rows get their holder back from the tag, which
		// avoids repeated findViewById calls.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.recorditem, null);
			holder.dateView = (TextView) convertView.findViewById(R.id.date);
			holder.recordView = (TextView) convertView.findViewById(R.id.record);
			holder.selectedFlagView = (ImageView) convertView.findViewById(R.id.selected_flag_view);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final PathRecordItem item = records.get(position);
		holder.dateView.setText(item.getDate());
		String record = String.format("起点：%s\n终点：%s", item.getStartPoiName(), item.getEndPoiName());
		holder.recordView.setText(record);
		holder.selectedFlagView.setSelected(item.isSelected());
		final ViewHolder finalHolder = holder;
		// The listener is set again on every bind because a recycled row would otherwise keep a
		// listener that captured the previous item.
		holder.selectedFlagView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The toggle reads the current database row rather than the item's snapshot, so it
				// flips the stored state even if the list is stale.
				TraceRecord traceRecord = DataSupport.find(TraceRecord.class, item.getId());
				traceRecord.setSelected(!traceRecord.isSelected());
				traceRecord.save();
				// This post makes RecordActivity reload the list. The flag below is also updated
				// directly, so the row changes at once.
				EventBus.getDefault().post(traceRecord);
				finalHolder.selectedFlagView.setSelected(traceRecord.isSelected());
			}
		});
		return convertView;
	}

	private class ViewHolder {
		TextView dateView;
		TextView recordView;
		ImageView selectedFlagView;
	}
}
