/*
 * Seeds the local database with default reference data on a background thread, then stops itself.
 * Each start runs initData, whose thread checks the tables one after another and fills only those
 * that have no rows. The data comes from a fixed MessageType list or from string-array resources
 * split into fields by LocaleUtils.splitCsvLines. Tables that already hold rows are left
 * untouched.
 */
package com.ralritor.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ralritor.R;
import com.ralritor.model.db.HighwaySection;
import com.ralritor.model.db.HighwayStation;
import com.ralritor.model.db.Shaft;
import com.ralritor.model.db.ViolationCommentType;
import com.ralritor.model.db.ViolationType;
import com.ralritor.model.message.MessageType;
import com.ralritor.util.LocaleUtils;
import com.ralritor.util.LogUtil;

import net.tsz.afinal.FinalDb;

public class PreInsertDataService extends Service {
	private final String className = PreInsertDataService.class.getSimpleName();
	private FinalDb database;
	private String placeholder = "";

	@Override
	public IBinder onBind(Intent intent) {
		// Binding throws, so the service works only when started.
		throw new UnsupportedOperationException("Not yet implemented");
	}

	@Override
	public void onCreate() {
		super.onCreate();
		database = FinalDb.create(this, "cqjt.db", true);
		LogUtil.logWarning(className, "onCreate() 启动服务");

	}

	@Override
	public void onDestroy() {
		LogUtil.logWarning(className, "onDestroy()");
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Each start launches its own loading thread. The service ends itself when a pass
		// finishes.
		this.initData();
		return super.onStartCommand(intent, flags, startId);
	}

	private void initData() {
		LogUtil.logWarning(className, "initData() 执行了~");
		Thread loadThread = new Thread(new Runnable() {
			@Override
			public void run() {
				insertDefaultData();
				// stopSelf is called from the worker thread after all inserts, so the service
				// stays alive until seeding has completed.
				PreInsertDataService.this.stopSelf();
			}
		});
		loadThread.start();
	}

	// Fills each empty table with the default records from the resource arrays
	private void insertDefaultData() {
		// A table is dropped only when it holds no rows, so no stored data is lost. The saves that
		// follow then fill it from scratch.
		if (database.findAll(MessageType.class).size() == 0) {
			database.dropTable(MessageType.class);
			// Each record holds a type, a favorite flag and a name. Types run from 0 to 4, and
			// only type 4 is not a favorite.
			Object[][] _type_name_array = { { 0, true, "系统消息" }, { 1, true, "违章查询" },
					{ 2, true, "活动消息" }, { 3, true, "路况消息" }, { 4, false, "交通路况" } };
			for (int i = 0; i < _type_name_array.length; i++) {
				Object[] record = _type_name_array[i];
				MessageType param = new MessageType();
				param.setType((Integer) record[0]);
				param.setFavorite((Boolean) record[1]);
				param.setName((String) record[2]);
				database.save(param);
			}
		}

		if (database.findAll(HighwaySection.class).size() == 0) {
			database.dropTable(HighwaySection.class);
			// Each line needs at least 8 fields: 0 id, 1 name, 2 remark, 3 code, 6 short pinyin
			// and 7 full pinyin. Long.valueOf throws NumberFormatException if the id is not
			// numeric.
			String[][] _high_section_list = LocaleUtils.splitCsvLines(getResources().getStringArray(R.array.high_speed_section));
			for (int i = 0; i < _high_section_list.length; i++) {
				String[] _record = _high_section_list[i];
				HighwaySection param = new HighwaySection();
				param.setId(Long.valueOf(_record[0]));
				param.setName(_record[1]);
				param.setFullPinyin(_record[7]);
				param.setShortPinyin(_record[6]);
				param.setRemark(_record[2]);
				param.setCode(_record[3]);
				database.save(param);
			}
		}

		if (database.findAll(HighwayStation.class).size() == 0) {
			database.dropTable(HighwayStation.class);
			// Each line needs at least 18 fields. Columns 0, 1, 2, 5, 7, 12, 13, 16 and 17 are
			// read, and the rest are ignored.
			String[][] _high_station_list = LocaleUtils.splitCsvLines(getResources().getStringArray(R.array.high_speed_station));

			for (int i = 0; i < _high_station_list.length; i++) {
				String[] _record = _high_station_list[i];
				HighwayStation param = new HighwayStation();
				param.setId(Long.valueOf(_record[0]));
				param.setSectionCode(_record[1]);
				param.setBelongSectionName(_record[7]);
				param.setBelongSectionCode(_record[13]);
				param.setName(_record[2]);
				param.setFullPinyin(_record[17]);
				param.setShortPinyin(_record[16]);
				param.setSectionName(_record[12]);
				param.setCode(_record[5]);
				database.save(param);
			}
		}

		if (database.findAll(Shaft.class).size() == 0) {
			database.dropTable(Shaft.class);
			// Only column 1 is stored. No id is set, unlike the other tables.
			String[][] _shaft_list = LocaleUtils.splitCsvLines(getResources().getStringArray(R.array.high_speed_axiality));
			for (int i = 0; i < _shaft_list.length; i++) {
				String[] _record = _shaft_list[i];
				Shaft shaft = new Shaft();
				shaft.setShaft(_record[1]);
				database.save(shaft);
			}
		}

		if (database.findAll(ViolationCommentType.class).size() == 0) {
			database.dropTable(ViolationCommentType.class);
			// Both violation tables share the same three-column layout: id, code, name.
			String[][] _common_type_list = LocaleUtils.splitCsvLines(getResources().getStringArray(R.array.common_type));

			for (int i = 0; i < _common_type_list.length; i++) {
				String[] _record = _common_type_list[i];
				ViolationCommentType param = new ViolationCommentType();
				param.setId(Long.valueOf(_record[0]));
				param.setCode(_record[1]);
				param.setName(_record[2]);
				database.save(param);
			}
		}

		if (database.findAll(ViolationType.class).size() == 0) {
			database.dropTable(ViolationType.class);
			String[][] _violation_type_list = LocaleUtils.splitCsvLines(getResources().getStringArray(R.array.violation_type));
			for (int i = 0; i < _violation_type_list.length; i++) {
				String[] _record = _violation_type_list[i];
				ViolationType param = new ViolationType();
				param.setId(Long.valueOf(_record[0]));
				param.setCode(_record[1]);
				param.setName(_record[2]);
				database.save(param);
			}
		}
	}
}
