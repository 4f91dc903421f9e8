/*
 * Maps one subject onto two list levels. partsOf gives a Journey, Day or Item its groups and,
 * applied to a group, that group's children, while a Location gets two fixed groups filled by
 * locationRows. Nothing is cached, and each call recomputes from the subject.
 */
package gira.android.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import gira.domain.Day;
import gira.domain.GiraObject;
import gira.domain.Item;
import gira.domain.Journey;
import gira.domain.Location;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import wuhan.gira.android.R;

/**
 * The details of one subject as an expandable list: a Journey's days with their items, a Day's
 * items with their locations, an Item's locations, or a Location's comments and props. Clicks are
 * left to the list, so its groups expand and collapse.
 */
public class DetailsListAdapter extends BaseExpandableListAdapter implements
		ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener {
	private final Context context;
	private final GiraObject subject;

	public DetailsListAdapter(Context context, Activity activity, GiraObject subject) {
		this.context = context;
		this.subject = subject;
	}

	/**
	 * The parts of o shown one level below it: a Journey's days, a Day's items, an Item's
	 * locations.
	 */
	private static List<?> partsOf(Object o) {
		if (o instanceof Journey)
			return ((Journey) o).getDays();
		if (o instanceof Day)
			return ((Day) o).getItems();
		// The set is copied into a list so rows can be reached by index; the row order is the
		// set's iteration order.
		if (o instanceof Item)
			return new ArrayList<Location>(((Item) o).getLocations());
		// Any other object, such as a Location, has no parts, so the location groups of an Item
		// subject have no children.
		return Collections.emptyList();
	}

	private List<String> locationRows(int groupPosition) {
		// Group 0 is the comments, kept whole as one row. Group 1 is the props, one row per line,
		// so props a=1 and b=2 on two lines give two rows.
		String text = groupPosition == 0 ? subject.getComments() : subject.getProps();
		// Missing or empty text gives an empty group rather than a blank row.
		if (text == null || text.length() == 0)
			return Collections.emptyList();
		return groupPosition == 0 ? Collections.singletonList(text) : Arrays.asList(text.split("\n"));
	}

	@Override
	public int getGroupCount() {
		// A Location always has two groups, even when both are empty.
		return subject instanceof Location ? 2 : partsOf(subject).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		if (subject instanceof Location)
			return context.getString(groupPosition == 0 ? R.string.location_comments : R.string.location_props);
		return partsOf(subject).get(groupPosition);
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// For the other subjects, a group's children are the group's own parts, such as the items
		// of a journey's day.
		return subject instanceof Location ? locationRows(groupPosition).size()
				: partsOf(getGroup(groupPosition)).size();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return subject instanceof Location ? locationRows(groupPosition).get(childPosition)
				: partsOf(getGroup(groupPosition)).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Positions serve as ids, which is why hasStableIds reports false.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	private View row(Object o, int layout, View convertView, ViewGroup parent) {
		// A recycled view is reused as is; the text is always reset below, so no stale row shows.
		View view = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(layout, parent, false);
		String text;
		// Days are shown by travel date, other entities by name, and the Location headings and
		// rows as the strings they already are.
		if (o instanceof Day)
			text = new SimpleDateFormat("yyyy-MM-dd").format(((Day) o).getTravelDate());
		else if (o instanceof GiraObject)
			text = ((GiraObject) o).getName();
		else
			text = (String) o;
		((TextView) view.findViewById(android.R.id.text1)).setText(text);
		return view;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		return row(getGroup(groupPosition), android.R.layout.simple_expandable_list_item_1, convertView, parent);
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		return row(getChild(groupPosition, childPosition), android.R.layout.simple_list_item_1, convertView, parent);
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		return false;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		return false;
	}
}
