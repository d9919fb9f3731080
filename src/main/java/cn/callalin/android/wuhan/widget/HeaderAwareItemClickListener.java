package cn.callalin.android.wuhan.widget;

import android.view.View;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;

/**
 * Allows you to have a OnItemClickListener receive items in the form of a pair
 * section,position.
 * 
 * Extend this class implementing the methods onChildItemClick and
 * onSectionItemClick and that will receive the appropriate section click
 * events.
 */
public abstract class HeaderAwareItemClickListener implements
		AdapterView.OnItemClickListener {

	private int headerCount = 0;
	
	public void setHeaderCount(int headerCount) {
		this.headerCount = headerCount;
	} 
	

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// For these list types the header count is forced to 1 and stays 1 for later clicks,
		// replacing any setHeaderCount value.
		if(parent instanceof OverScrollPinnedListView 
				|| parent instanceof InnerPinnedListView){
			headerCount = 1;
		}
		// Converts the list position into the adapter position by removing the header rows.
		int newPosition = position - headerCount;
		
		SectionBaseAdapter adapter;
		// Exact class check: subclasses of HeaderViewListAdapter are cast directly and must be a
		// SectionBaseAdapter themselves.
		if (parent.getAdapter().getClass()
				.equals(HeaderViewListAdapter.class)) {
			adapter = (SectionBaseAdapter) ((HeaderViewListAdapter) parent
					.getAdapter()).getWrappedAdapter();
		} else {
			adapter = (SectionBaseAdapter) parent.getAdapter();
		}
		int section = adapter.getSectionForPosition(newPosition);
		int realPosition = adapter.getPositionInSection(newPosition);

		// Position -1 inside a section marks the section header row itself.
		if (realPosition == -1) {
			onSectionItemClick(parent, view, section, id);
		} else {
			onChildItemClick(parent, view, section, realPosition, id);
		}
	}

	public abstract void onChildItemClick(AdapterView<?> parent, View view,
			int section, int position, long id);

	public abstract void onSectionItemClick(AdapterView<?> parent,
			View headerView, int section, long id);

}
