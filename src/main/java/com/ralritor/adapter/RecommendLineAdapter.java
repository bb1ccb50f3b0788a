/*
 * Lists recommended transit lines, each row showing the line name and a summary of trip time in
 * minutes (totalTime divided by 60), walking distance in metres and cost in yuan.
 */
package com.ralritor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralritor.R;
import com.lorrito.cqjw.response.RecommendLineResponse;

import java.util.List;

public class RecommendLineAdapter extends BaseAdapter {
	
	private List<RecommendLineResponse.RecommendLine> lines;
	
	public RecommendLineAdapter(List<RecommendLineResponse.RecommendLine> lines) {
		this.lines = lines;
	}
	
	public RecommendLineResponse.RecommendLine getLine(int position) {
		return lines.get(position);
	}
	
	@Override
	public int getCount() {
		// A null list shows no rows.
		return lines == null ? 0 : lines.size();
	}
	
	@Override
	public Object getItem(int position) {
		return getLine(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is ignored, so rows are never
		// reused.
		View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_trip_ctky_station_info, parent, false);
		RecommendLineResponse.RecommendLine line = getLine(position);
		
		((TextView)root.findViewById(R.id.line_name)).setText(line.getLineName());
		((TextView)root.findViewById(R.id.desc)).setText(line.getTotalTime()/60+"分钟 · 步行"+line.getWalkDistance()+"米"+" · "+line.getCost()+"元");
		
		return root;
	}
	
}
