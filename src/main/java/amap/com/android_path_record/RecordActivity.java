/*
 * Lists the saved trips, opens the tapped trip in RecordShowActivity by passing its database id,
 * and reloads the whole list whenever a TraceRecord is posted on the EventBus. Posts come from
 * RecordAdapter's selection toggle and from RecordShowActivity's upload button. The records list
 * is shared with RecordAdapter by reference. The activity registers on the bus in onCreate and
 * unregisters in onDestroy.
 */
package amap.com.android_path_record;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ralritor.R;
import com.ralritor.base.BaseActivity;
import com.ralritor.model.db.TraceRecord;

import java.util.ArrayList;
import java.util.List;

import amap.com.record.PathRecordItem;
import amap.com.repository.TraceRecordRepository;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecordActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	private ListView listView;
	private RecordAdapter adapter;
	private TraceRecordRepository recordRepository;
	/**
	 * loadRecords replaces this list rather than filling it, so the adapter only sees new data
	 * once it is handed the list through updateRecords.
	 */
	private List<PathRecordItem> records = new ArrayList<>();

	private void loadRecords() {
		records = recordRepository.findAllRecords();
	}

	@Override
	protected boolean isPageStatsEnabled() {
		return false;
	}

	@Override
	public void onBackClick(View view) {
		finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recordlist);
		setTitleText("选取行程");
		// Unregistered in onDestroy so the bus no longer holds or calls this activity after it is
		// destroyed.
		EventBus.getDefault().register(this);
		listView = (ListView) findViewById(R.id.recordlist);
		recordRepository = new TraceRecordRepository();
		loadRecords();
		// Built after loadRecords so the adapter starts with the loaded list instead of the
		// initial empty one.
		adapter = new RecordAdapter(this, records);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}
	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
    	setResult(Activity.RESULT_OK, new Intent());
		super.onDestroy();
	}
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
        // The item is read from the adapter, so the position matches the rows currently shown.
        PathRecordItem item = (PathRecordItem) parent.getAdapter().getItem(position);
        Intent intent = new Intent(RecordActivity.this, RecordShowActivity.class);
        // RecordShowActivity reads this key and falls back to 0 if it is missing.
        intent.putExtra("record_id", item.getId());
		startActivity(intent);
    }
    
    /**
     * Runs on the main thread because it rebinds the adapter. The posted record itself is ignored,
     * and every post triggers a full reload from the database.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStrokeSelectedEventListener(TraceRecord traceRecord) {
    	loadRecords();
    	adapter.updateRecords(records);
    }
}
