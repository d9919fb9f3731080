package cn.callalin.android.wuhan.widget;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * The wrapper base adapter for sectioned lists.
 */
public abstract class SectionBaseAdapter extends BaseAdapter implements
		SectionAdapter {

	/**
	 * Static and never changed, so every subclass that does not override the getters uses type 0.
	 */
	private static int headerViewType = 0;
	private static int childViewType = 0;

	/**
	 * Caches are keyed by flat position or section and remain valid only until
	 * notifyDataSetChanged or notifyDataSetInvalidated clears them.
	 */
	private SparseArray<Integer> sectionCache = new SparseArray<Integer>();
	private SparseArray<Integer> positionCache = new SparseArray<Integer>();
	private SparseArray<Integer> childrenCountCache = new SparseArray<Integer>();

	/**
	 * -1 means not yet computed; any value of 0 or more is returned from the cache.
	 */
	private int cachedCount = -1;
	private int cachedSectionCount = -1;

	/**
	 * 获得section个数（带缓存），内部使用。
	 */
	private int getSectionCount() {
		// An adapter with zero sections caches 0 and is not recomputed until the next notify.
		if (this.cachedSectionCount >= 0) {
			return this.cachedSectionCount;
		}
		this.cachedSectionCount = getSectionCountInternal();
		return this.cachedSectionCount;
	}

	/**
	 * 获得section内的子项个数（带缓存）。
	 */
	private int getCachedChildrenCount(int section) {
		Integer cachedResult = childrenCountCache.get(section);
		if (cachedResult != null) {
			return cachedResult;
		} else {
			int result = getChildrenCount(section);
			childrenCountCache.put(section, result);
			return result;
		}
	}

	/**
	 * The number of types of header views you will have. The default implementation returns 1.
	 */
	public int getHeaderViewTypeCount() {
		// you should override this method if you have different header view
		// types.
		return 1;
	}

	/**
	 * The number of types of child views you will have. The default implementation returns 1.
	 */
	public int getChildViewTypeCount() {
		// you should override this method if you have different child view
		// types.
		return 1;
	}

	/**
	 * Get the ViewType you want to use for a given view.
	 * 
	 * @return an integer between 0 and getChildViewTypeCount -1. The default implementation returns 0;
	 * @param section
	 *            The section index.
	 * @param position
	 *            The position inside section.
	 */
	public int getChildViewType(int section, int position) {
		return childViewType;
	}

	/**
	 * Get the section ViewType you want to use for a given view.
	 * 
	 * @return an integer between 0 and getHeaderViewTypeCount -1. The default implementation returns 0;
	 * @param section
	 *            The section index.
	 */
	@Override
	public int getSectionViewType(int section) {
		return headerViewType;
	}

	/**
	 * Get the id for a given view.
	 * 
	 * @return the id of the item.
	 * @param section
	 *            The section index.
	 * @param position
	 *            The position inside section.
	 */
	public abstract long getChildId(int section, int position);

	/**
	 * Get the number of item inside a section by its index.
	 * 
	 * @param section
	 *            The section index.
	 */
	public abstract int getChildrenCount(int section);

	/**
	 * Get the number of section in this adapter.
	 */
	public abstract int getSectionCountInternal();

	/**
	 * Get the header view for a section.
	 * 
	 * @param section
	 *            The section index.
	 */
	@Override
	public abstract View getSectionView(int section, View convertView,
			ViewGroup parent);

	/**
	 * Get the child item inside a section.
	 * 
	 * @param section
	 *            The section index.
	 * @param position
	 *            The index of the item inside the section.
	 */
	public abstract Object getChild(int section, int position);

	/**
	 * Get the child view inside a section.
	 * 
	 * @param section
	 *            The section index.
	 * @param position
	 *            The index of the item inside the section.
	 */
	public abstract View getChildView(int section, int position,
			View convertView, ViewGroup parent);

	@Override
	public final boolean isSectionHeader(int position) {
		int index = 0;
		boolean found = false;

		// Each section takes one header row plus its children; e.g. sections with 2 and 3 children
		// put headers at positions 0 and 3.
		for (int section = 0; section < getSectionCount(); section++) {
			if (position == index) {
				found = true;
				break;
			} else if (position < index) {
				break;
			}
			index = index + getCachedChildrenCount(section) + 1;
		}

		return found;
	}

	/**
	 * Returns -1 for positions past the end, and these are not cached, so they are rescanned every
	 * call.
	 */
	@Override
	public final int getSectionForPosition(int position) {
		Integer section = sectionCache.get(position);
		if (section == null) {
			int index = 0;
			boolean found = false;
			section = 0;

			for (int s = 0; s < getSectionCount(); s++) {
				// currentIndex is the first position of the next section: start plus children plus
				// one header.
				int currentIndex = index + getCachedChildrenCount(s)
						+ 1;
				if (position >= index && position < currentIndex) {
					found = true;
					section = s;
					break;
				}
				index = currentIndex;
			}
			if (found) {
				sectionCache.put(position, section);
			} else {
				section = -1;
			}
		}
		return section;
	}

	/**
	 * Returns -1 for the header row; e.g. with the first section holding 2 children, position 0
	 * gives -1 and position 2 gives 1.
	 */
	public int getPositionInSection(int position) {
		Integer index = positionCache.get(position);
		if (index == null) {
			int idx = 0;
			// Positions that match no section return 0 and are not cached.
			index = idx;
			for (int section = 0; section < getSectionCount(); section++) {
				int currentIndex = idx + getCachedChildrenCount(section) + 1;
				if (position >= idx && position < currentIndex) {
					index = position - idx - 1;
					positionCache.put(position, index);
					break;
				}
				idx = currentIndex;
			}
		}
		return index;
	}

	@Override
	public final int getCount() {
		if (this.cachedCount >= 0) {
			return this.cachedCount;
		}
		int totalCount = 0;
		for (int section = 0; section < getSectionCount(); section++) {
			int children = getCachedChildrenCount(section);
			// The +1 counts each section's header row.
			totalCount += children + 1;
		}
		this.cachedCount = totalCount;
		return this.cachedCount;
	}

	@Override
	public final Object getItem(int position) {
		// Header rows pass -1 as the in-section position to getChild and getChildId.
		final int section = getSectionForPosition(position);
		return getChild(section, getPositionInSection(position));
	}

	@Override
	public final long getItemId(int position) {
		final int section = getSectionForPosition(position);
		return getChildId(section, getPositionInSection(position));
	}

	@Override
	public final int getItemViewType(int position) {
		// Header types are offset by getChildViewTypeCount so they come after the child types, 0
		// to childCount-1.
		return isSectionHeader(position) ? getChildViewTypeCount()
				+ getSectionViewType(getSectionForPosition(position))
				: getChildViewType(getSectionForPosition(position),
						getPositionInSection(position));
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		return isSectionHeader(position) ? getSectionView(
				getSectionForPosition(position), convertView, parent)
				: getChildView(getSectionForPosition(position),
						getPositionInSection(position), convertView, parent);
	}

	@Override
	public final int getViewTypeCount() {
		// Must cover both ranges from getItemViewType; custom type counts have to keep headers and
		// children apart.
		return getHeaderViewTypeCount() + getChildViewTypeCount();
	}

	/**
	 * All caches are cleared before observers are told, so the list sees the new counts when it
	 * rebuilds.
	 */
	@Override
	public void notifyDataSetChanged() {
		sectionCache.clear();
		positionCache.clear();
		childrenCountCache.clear();
		cachedCount = -1;
		cachedSectionCount = -1;
		super.notifyDataSetChanged();
	}

	@Override
	public void notifyDataSetInvalidated() {
		sectionCache.clear();
		positionCache.clear();
		childrenCountCache.clear();
		cachedCount = -1;
		cachedSectionCount = -1;
		super.notifyDataSetInvalidated();
	}
}
