/*
 * Shows one recorded trip on an AMap map in two forms: the raw path as a blue line, and a
 * corrected path returned by LBSTraceClient drawn with a texture. Each form has its own start, end
 * and walker markers. onCreate reads the record id and sets up the map. onMapLoaded posts message
 * 2 to the handler, which runs loadTrace. loadTrace draws the raw route and requests correction,
 * and the result arrives in onFinished. The radio buttons switch which overlay set is visible. The
 * upload button marks the record selected, posts it so the list reloads, then closes.
 */
package amap.com.android_path_record;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.trace.LBSTraceClient;
import com.amap.api.trace.TraceListener;
import com.ralritor.R;
import com.ralritor.base.BaseActivity;
import com.ralritor.model.db.TraceRecord;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import amap.com.record.PathRecordItem;
import amap.com.repository.TraceRecordRepository;
import amap.com.util.PathConverter;
import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

public class RecordShowActivity extends BaseActivity implements View.OnClickListener, AMap.OnMapLoadedListener, TraceListener {
	private MapView mapView;
	private AMap aMap;
	private Marker originStartMarker;
	private Marker originEndMarker;
	private Marker graspStartMarker;
	private Marker graspEndMarker;
	private Marker originWalkMarker;
	private Marker graspWalkMarker;
	private Polyline originPolyline;
	private Polyline graspPolyline;
	private RadioButton graspButton;
	private RadioButton originButton;
	/**
	 * The two mode flags are kept opposite, and raw mode is the default. graspMode decides whether
	 * the corrected route starts visible when it arrives.
	 */
	private boolean graspMode = false;
	private boolean originMode = true;
	private long recordId;
	/**
	 * Filled by loadTrace. buildBounds uses it to fit the camera, and updateOriginWalkPosition
	 * uses it to reset the walker.
	 */
	private List<LatLng> originList;
	/**
	 * Set only after onFinished has drawn the corrected route.
	 */
	private List<LatLng> mGraspList;
	private ExecutorService mExecutorService;

	@Override
	protected boolean isPageStatsEnabled() {
		return false;
	}

	@Override
	public void onBackPressed() {
		// shutdownNow interrupts running pool threads. onDestroy repeats the same call.
		if (mExecutorService != null) {
			mExecutorService.shutdownNow();
		}
		super.onBackPressed();
	}

	@Override
	public void onClick(View view) {
		TraceRecord traceRecord;
		switch (view.getId()) {
			case R.id.upload_view:
				// Unlike the adapter's toggle, this always sets selected to true. The post makes
				// RecordActivity reload before this screen closes.
				traceRecord = DataSupport.find(TraceRecord.class, recordId);
				traceRecord.setSelected(true);
				traceRecord.save();
				EventBus.getDefault().post(traceRecord);
				finish();
				break;
			case R.id.record_show_activity_origin_radio_button:
				originMode = true;
				graspMode = false;
				graspButton.setChecked(false);
				originButton.setChecked(true);
				// The other set is hidden first, this set is shown, then its walker returns to the
				// route's first point.
				setGraspVisible(false);
				setOriginVisible(true);
				updateOriginWalkPosition();
				break;
			case R.id.record_show_activity_grasp_radio_button:
				graspMode = true;
				originMode = false;
				graspButton.setChecked(true);
				originButton.setChecked(false);
				setGraspVisible(true);
				setOriginVisible(false);
				updateGraspWalkPosition();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recorddisplay_activity);
		setTitleText("选取行程");
		// A missing extra gives 0, which is then looked up like any other id.
		recordId = getIntent().getLongExtra("record_id", 0);
		mapView = (MapView) findViewById(R.id.map);
		// The MapView must receive onCreate with the saved state before getMap is called in
		// initMap.
		mapView.onCreate(savedInstanceState);
		graspButton = (RadioButton) findViewById(R.id.record_show_activity_grasp_radio_button);
		originButton = (RadioButton) findViewById(R.id.record_show_activity_origin_radio_button);
		originButton.setOnClickListener(this);
		graspButton.setOnClickListener(this);
		findViewById(R.id.upload_view).setOnClickListener(this);
		// The pool size scales with the core count; for example, 4 processors give 4 * 2 + 3 = 11
		// threads.
		mExecutorService = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() * 2 + 3);
		initMap();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
		if (mExecutorService != null) {
			mExecutorService.shutdownNow();
		}
	}

	@Override
	public void onFinished(int lineID, List<LatLng> latLongs, int distance, int waitingTime) {
		// The route is drawn using the current graspMode, so if the user already chose corrected
		// mode it appears at once; otherwise it is added hidden.
		showGraspRoute(latLongs, graspMode);
		mGraspList = latLongs;
	}

	@Override
	public void onMapLoaded() {
		// Loading is sent through the handler instead of being called directly. The handler was
		// created with the activity on the main thread, so loadTrace runs there.
		Message message = handler.obtainMessage();
		message.what = 2;
		handler.sendMessage(message);
	}

	@Override
	public void onRequestFailed(int lineID, String errorInfo) {
		Toast.makeText(getApplicationContext(), "轨迹纠偏失败:" + errorInfo, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onTraceProcessing(int lineID, int index, List<LatLng> list) {
	}

	/**
	 * With a null originList, build is called with no points included. showOriginRoute wraps the
	 * camera move in a catch for such failures.
	 */
	private LatLngBounds buildBounds() {
		LatLngBounds.Builder latLngBounds = LatLngBounds.builder();
		LatLngBounds bounds;
		if (originList == null) {
			bounds = latLngBounds.build();
			return bounds;
		} else {
			for (int i = 0; i < originList.size(); i++) {
				latLngBounds.include(originList.get(i));
			}
			bounds = latLngBounds.build();
			return bounds;
		}
	}

	@SuppressLint("HandlerLeak")
	private Handler handler =new Handler() {
		@Override
		public void handleMessage(Message message) {
			super.handleMessage(message);
			// Message 2 is the only case the handler acts on; any other value is ignored.
			switch (message.what) {
				case 2:
					loadTrace();
					return;
				default:
			}
		}
	};

	private void initMap() {
		// The map is fetched once. Its load listener is what starts loading the trace.
		if (aMap == null) {
			aMap = mapView.getMap();
			aMap.setOnMapLoadedListener(this);
		}
	}

	private void loadTrace() {
		LBSTraceClient mTraceClient = new LBSTraceClient(getApplicationContext());
		TraceRecordRepository traceRecordDao = new TraceRecordRepository();
		PathRecordItem listData = traceRecordDao.findById(recordId);
		if (null == listData) {
			return;
		}
		List<AMapLocation> pathLineList = listData.getPathLine();
		AMapLocation startAMapLocation = listData.getStartLocation();
		AMapLocation endAMapLocation = listData.getEndLocation();
		// If the path, the start or the end is missing, nothing is drawn and no correction is
		// requested.
		if (pathLineList == null || startAMapLocation == null || endAMapLocation == null) {
			return;
		}
		LatLng startLatLng = new LatLng(startAMapLocation.getLatitude(), startAMapLocation.getLongitude());
		LatLng endLatLng = new LatLng(endAMapLocation.getLatitude(), endAMapLocation.getLongitude());
		// Assigned before showOriginRoute because buildBounds reads this field, not the parameter.
		originList = PathConverter.toLatLngs(pathLineList);
		showOriginRoute(startLatLng, endLatLng, originList);
		// The result comes back to this activity through onFinished, or through onRequestFailed,
		// which shows a toast.
		mTraceClient.queryProcessedTrace(1, PathConverter.toTraceLocations(pathLineList), 1, this);
	}

	private void setOriginVisible(boolean visible) {
		// Does nothing until all four raw overlays exist, which is after loadTrace has drawn them.
		if (originPolyline != null && originStartMarker != null && originEndMarker != null && originWalkMarker != null) {
			if (visible) {
				originPolyline.setVisible(true);
				originStartMarker.setVisible(true);
				originEndMarker.setVisible(true);
				originWalkMarker.setVisible(true);
			} else {
				originPolyline.setVisible(false);
				originStartMarker.setVisible(false);
				originEndMarker.setVisible(false);
				originWalkMarker.setVisible(false);
			}
		}
	}

	private void setGraspVisible(boolean visible) {
		// Does nothing until the corrected route is drawn. Before that, showGraspRoute applies
		// graspMode itself when the result arrives.
		if (graspPolyline == null || graspStartMarker == null || graspEndMarker == null || graspWalkMarker == null) {
		} else if (visible) {
			graspPolyline.setVisible(true);
			graspStartMarker.setVisible(true);
			graspEndMarker.setVisible(true);
			graspWalkMarker.setVisible(true);
		} else {
			graspPolyline.setVisible(false);
			graspStartMarker.setVisible(false);
			graspEndMarker.setVisible(false);
			graspWalkMarker.setVisible(false);
		}
	}

	private void showGraspRoute(List<LatLng> mGraspList, boolean visible) {
		// With fewer than two points no overlays are created, so setGraspVisible stays a no-op,
		// even though onFinished still stores the list.
		if (mGraspList == null || mGraspList.size() < 2) {
			return;
		}
		LatLng start = (LatLng) mGraspList.get(0);
		LatLng end = (LatLng) mGraspList.get(mGraspList.size() - 1);
		graspPolyline = aMap.addPolyline(new PolylineOptions().setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.grasp_trace_line)).width((float) 40.0).addAll(mGraspList));
		graspStartMarker = aMap.addMarker(new MarkerOptions().position(start).icon(BitmapDescriptorFactory.fromResource(R.drawable.start)));
		graspEndMarker = aMap.addMarker(new MarkerOptions().position(end).icon(BitmapDescriptorFactory.fromResource(R.drawable.end)));
		graspWalkMarker = aMap.addMarker(new MarkerOptions().position(start).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.walk))));
		// Overlays are added visible, then hidden when raw mode is active. For example, if the
		// result arrives while the raw radio is checked, all four are hidden.
		if (!visible) {
			graspPolyline.setVisible(false);
			graspStartMarker.setVisible(false);
			graspEndMarker.setVisible(false);
			graspWalkMarker.setVisible(false);
		}
	}

	private void showOriginRoute(LatLng start, LatLng end, List<LatLng> originList) {
		originPolyline = aMap.addPolyline(new PolylineOptions().color(Color.BLUE).addAll(originList));
		originStartMarker = aMap.addMarker(new MarkerOptions().position(start).icon(BitmapDescriptorFactory.fromResource(R.drawable.start)));
		originEndMarker = aMap.addMarker(new MarkerOptions().position(end).icon(BitmapDescriptorFactory.fromResource(R.drawable.end)));
		try {
			// Fits all raw points with 50 pixels of padding. Any exception is printed, and the
			// walker marker is still added below.
			aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(buildBounds(), 50));
		} catch (Exception e) {
			e.printStackTrace();
		}
		originWalkMarker = aMap.addMarker(new MarkerOptions().position(start).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.walk))));
	}

	private void updateGraspWalkPosition() {
		if (mGraspList != null && !mGraspList.isEmpty()) {
			// Resets the walker to the first corrected point; nothing else in this class moves it.
			LatLng nextLatLonPoint = (LatLng) mGraspList.get(0);
			if (graspWalkMarker != null) {
				graspWalkMarker.setPosition(nextLatLonPoint);
			}
		}
	}

	private void updateOriginWalkPosition() {
		if (originList != null) {
			// Returns the raw walker to the first raw point.
			LatLng nextLatLonPoint = (LatLng) originList.get(0);
			if (originWalkMarker != null) {
				originWalkMarker.setPosition(nextLatLonPoint);
			}
		}
	}
}
