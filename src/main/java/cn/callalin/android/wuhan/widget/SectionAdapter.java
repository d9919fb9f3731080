/*
 * Contract for an adapter that mixes section header rows with child rows. Callers can map a flat
 * position to its section and ask whether it is a header.
 */
package cn.callalin.android.wuhan.widget;

import android.view.View;
import android.view.ViewGroup;

public interface SectionAdapter {
	
	public int getSectionViewType(int section);
	
	public View getSectionView(int section, View convertView,
			ViewGroup parent);
	
	public boolean isSectionHeader(int position);
	
	public int getSectionForPosition(int position);
	
	public int getCount();
}
