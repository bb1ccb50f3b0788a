/*
 * Builds an expandable list of trip-category headers that have no children. getGroupType maps each
 * title string to a type number, and getGroupView uses that number to put a matching icon beside
 * the title. A title with no match gets type -1, is logged, and is drawn without an icon.
 */
package com.ralritor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralritor.R;
import com.ralritor.location.LogHelper;

public class TripGroupAdapter extends BaseExpandableListAdapter {
	
	private String[] groupTitles;
	private LayoutInflater inflater;
	
	public TripGroupAdapter(Context context, String[] groupTitles) {
		this.inflater = LayoutInflater.from(context);
		this.groupTitles = groupTitles;
	}
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}
	
	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		return null;
	}
	@Override
	public int getChildrenCount(int groupPosition) {
		// No group has children, so expanding a header shows nothing, and getChild and
		// getChildView are never asked for a real child.
		return 0;
	}
	@Override
	public Object getGroup(int groupPosition) {
		return null;
	}
	@Override
	public int getGroupCount() {
		return groupTitles.length;
	}
	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}
	@Override
	public int getGroupType(int groupPosition) {
		String groupTitle = groupTitles[groupPosition];
		int resultType = 0;
		// Titles must match these strings exactly, and the bus, coach, train, flight and rail
		// titles map to 2, 3, 4, 5 and 0.
		if(groupTitle.equals("实时公交查询")) resultType = 2;
		else if(groupTitle.equals("长途汽车购票")) resultType = 3;
		else if(groupTitle.equals("火车班次查询")) resultType = 4;
		else if(groupTitle.equals("航班动态信息")) resultType = 5;
		else if(groupTitle.equals("轨道交通信息")) resultType = 0;
		else {
			// -1 matches no case in getGroupView, so the header gets no leading icon.
			resultType = -1;
			LogHelper.warn("TripAbsentRangeAdapter", "位置："+groupPosition+"\t没有该类型："+groupTitles[groupPosition]);
		}
		return resultType;
	}
	@Override
	public int getGroupTypeCount() {
		// Seven types cover the numbers 0 to 6 that getGroupView switches on.
		return 7;
	}
	
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
		// The passed view is replaced by a fresh inflation on every call.
		view = inflater.inflate(R.layout.adapter_title_trip, parent, false);
		
		TextView text = (TextView) view.findViewById(R.id.textView);
		text.setText(groupTitles[groupPosition]);
		
		ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
		// The arrow points right whatever isExpanded is.
		imageView.setImageResource(R.drawable.arrow_right);
		
		switch (getGroupType(groupPosition)) {
		case 0:
			text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_dt, 0, 0, 0);
			break;
		case 1:
			text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_ds, 0, 0, 0);
			break;
		case 2:
			text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_gj, 0, 0, 0);
			break;
		case 3:
			text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_ct, 0, 0, 0);
			break;
		case 4:
			text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_hc, 0, 0, 0);
			break;
		case 5:
			text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_fj, 0, 0, 0);
			break;
		case 6:
			text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_jq, 0, 0, 0);
			break;
		default:
			break;
		}
		
		
		return view;
	}
	@Override
	public boolean hasStableIds() {
		return false;
	}
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}
	
}
