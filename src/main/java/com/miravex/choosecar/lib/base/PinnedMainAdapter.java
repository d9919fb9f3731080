/*
 * Flattens named sections into one list in which each section gives a header row followed by its
 * item rows. Header rows come from an ArrayAdapter of section names, and item rows come from a
 * child adapter whose indexes run across all sections. Two models sit side by side. The sections
 * map, filled by addSection, drives counts, row types, items and views. The mAll pair list, filled
 * directly, drives section lookup and the pinned header state. As a scroll listener, the class
 * hands each scroll to a PinnedHeaderListView and passes scroll-state changes to an optional
 * callback.
 */
package com.miravex.choosecar.lib.base;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.miravex.choosecar.lib.R;
import com.miravex.choosecar.lib.widget.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class PinnedMainAdapter extends PinnedHeaderAdapter implements
		AbsListView.OnScrollListener, SectionIndexer {

	public static final int PINNED_HEADER_GONE = 0;
	public static final int PINNED_HEADER_VISIBLE = 1;
	public static final int PINNED_HEADER_PUSHED_UP = 2;

	public static final int TYPE_SECTION_HEADER = 0;// 每个section的头部view

	private OnScrollStateChangedListener onScrollStateChangedListener;// 滑动监听 
	private ArrayAdapter<String> headers;// section的头 
	/**
	 * LinkedHashMap insertion order fixes the section order in the flat list. For example, A→2 and
	 * B→3 give row 0 as header A, rows 1–2 as A's items, row 3 as header B and rows 4–6 as B's
	 * items.
	 */
	private final Map<String, Integer> sections = new LinkedHashMap<String, Integer>();// 保存每个section下Item的个数 
	public Context mContext;
	public int selectItem;
	public ArrayListAdapter mChildAdapter;// 子Adapter 
	/**
	 * Stays -1 until the first onScroll call records the first visible position.
	 */
	public int mLastPosition = -1;
	/** 
	 * 该集合的每个Pair元素为section的名称和该section的数量 
	 */
	public ArrayList<Pair<String, Integer>> mAll = new ArrayList<Pair<String, Integer>>();
	/**
	 * Lazily built cache of the mAll names; it keeps old names after mAll changes until
	 * clearSection resets it.
	 */
	private String[] mSections;
	/**
	 * When true, pinned-header lookups move every position down by one to skip a row above the
	 * first section.
	 */
	private boolean mIsHaveHeader = false;

	public PinnedMainAdapter(Context context) {
		mContext = context;
		headers = new ArrayAdapter<String>(context,
				R.layout.pinnedlistheader, R.id.tvpinnedheader);// 默认用户只设置一种item当header
	}

	public void addChildAdatper(ArrayListAdapter childAdapter) {
		mChildAdapter = childAdapter;
	}

	/**
	 * Adding a name twice appends a second header string, while the map keeps one entry, at its
	 * first position, with the newer count.
	 */
	public void addSection(String section, int length) {
		headers.add(section);
		sections.put(section, length);
	}

	public boolean areAllItemsSelectable() {
		return false;
	}

	/**
	 * Leaves mAll and the cached mSections untouched.
	 */
	public void clear() {
		sections.clear();
		headers.clear();
	}

	public void clearSection() {
		mSections = null;
	}

	@Override
	public void configurePinnedHeader(View header, int position, int alpha) {
		// The pinned header view must be a TextView; it shows the mAll section name for the
		// position.
		TextView headerView = (TextView) header;
		// 去除头部占的position，再取得section index
		if (mIsHaveHeader) {
			headerView.setText(getSections()[getSectionForPosition(position - 1)]);
		} else {
			headerView.setText(getSections()[getSectionForPosition(position)]);
		}
	}

	/**
	 * Returns an item's index within its own section, or -1 for header rows and for positions past
	 * the end. Position 5 with A→2, B→3 is reduced to 2 inside B and returns 1.
	 */
	public int getChildPosition(int position) {
		int total = 0;
		for (String key : sections.keySet()) {
			if (position == 0) {
				return -1;
			} else if (position < total + sections.get(key) + 1) {
				return position - 1;
			} else {
				position -= (sections.get(key) + 1);
			}
		}
		return -1;
	}

	@Override
	public int getCount() {
		int total = 0;
		// With A→2, B→3 the total is 3 + 4 = 7 rows.
		for (Integer count : sections.values()) {
			total += count + 1; // Add one for section header（每个section的头部view）
		}
		return total;
	}

	public ArrayAdapter<String> getHeader() {
		return headers;
	}

	/**
	 * Subtracts each section's size until the position falls inside a section; sectionNum sums the
	 * earlier item counts so the child index is global. Position 5 skips A (leaving 2, offset 2)
	 * and maps to child item 3. A header row returns the section name, and a position past the end
	 * returns null; mChildAdapter must be set first.
	 */
	public Object getItem(int position) {
		Object result = null;
		int sectionNum = 0;
		for (String key : sections.keySet()) {
			int itemNum = sections.get(key).intValue();
			int sectionSize = sections.get(key) + 1;// plus one for section item
			if (position == 0) {
				return key;
			} else {
				if (position < itemNum + 1) {
					return mChildAdapter.getItem(sectionNum + position - 1);
				} else {
					position -= sectionSize;
					sectionNum += itemNum;
				}
			}
		}
		return result;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Returns the offset within the section (0 for its header), or 0 past the end.
	 */
	public int getItemIndex(int position) {
		for (String key : sections.keySet()) {
			int sectionSize = sections.get(key) + 1;// plus one for section item
			if (position == 0) {
				return position;
			} else if (position < sectionSize) {
				return position;
			} else {
				// next section
				position -= sectionSize;
			}
		}
		return 0;
	}

	//用于指定View的类型，这里header与item的view有所不同，所以需要有不同的类型
	@Override
	public int getItemViewType(int position) {
		// Returns 0 for a header row, 1 for an item row and -1 past the end.
		int typeView = 1;
		int sectionNum = 1;
		for (String key : sections.keySet()) {
			int itemNum = sections.get(key).intValue();
			int sectionSize = sections.get(key) + 1;// plus one for section item
			if (position == 0) {
				return 0;
			} else {
				if (position < sectionSize) {
					return typeView;
				} else {
					position -= sectionSize;
					sectionNum += itemNum;
				}
			}
		}
		return -1;
	}

	@Override
	public int getPinnedHeaderState(int position) {
		if (mIsHaveHeader) {
			position--;
		}
		// The shift for the list header comes first, then one more. With no list header and A→2,
		// B→3 in mAll, position 2 becomes 1, which lies in section 0. The next section starts at
		// 2, so 1 == 2 - 1 gives PUSHED_UP.
		position = position - 1;
		if (position < 0 || getCount() == 0) {
			return PINNED_HEADER_GONE;
		}

		// A section whose name is the empty string gets no pinned header.
		if (getSections()[getSectionForPosition(position)].equals("")) {
			return PINNED_HEADER_GONE;
		}

		int section = getSectionForPosition(position) + 1;

		// Start (invisible) of the next section is (visible) end of previous
		// section 
		// 这边取得nextSectionPosition是为了判断headView是被顶上去,还是停靠在顶部 
		int nextSectionPosition = getPositionForSection(section);

		if (nextSectionPosition != -1
				&& position == nextSectionPosition - 1) {
			// The next row is the first one in some section, AND it's a separator
			return PINNED_HEADER_PUSHED_UP;
		}
		return PINNED_HEADER_VISIBLE;
	}

	/** 
	 * Returns the list position at which the given section starts.
	 *
	 * @param position the section index, clamped to the valid range
	 */
	@Override
	public int getPositionForSection(int position) {
		// Because of the clamp, an index past the last section returns that section's start rather
		// than -1, and an empty mAll returns 0.
		if (position < 0) {
			position = 0;
		}
		int count = mAll.size();
		if (position >= count) {
			position = count - 1;
		}
		int itemCount = 0;
		for (int i = 0; i < count; i++) {
			if (position == i) {
				return itemCount;
			}
			// The first section adds only its item count and later ones add count + 1, so with
			// A→2, B→3 section 1 starts at 2.
			itemCount += (i == 0 ? mAll.get(i).second : mAll.get(i).second + 1);
		}
		return 0;
	}

	/**
	 * Given the index of the ListView array, find the section in 
	 * which that is a part of
	 * 根据ListView的当前位置获取对应的Section的下标
	 * @return int (该项属于哪项)
	 */
	@Override
	public int getSectionForPosition(int position) {
		int index = 0;
		for (int i = 0; i < mAll.size(); i++) {
			Pair<String, Integer> obj = mAll.get(i);
			// Section width is the bare count while the position is below the first section's
			// count, and count + 1 otherwise. With A→2, B→3, positions 0–2 map to section 0, 3–6
			// to section 1, and later positions to -1.
			int itemCount = (position < mAll.get(0).second ? obj.second : obj.second + 1);
			int lastSectionItem = index;
			if (position >= lastSectionItem
					&& position < lastSectionItem + itemCount) {
				return i;
			}
			index += itemCount;
		}
		return -1;
	}

	@Override
	public String[] getSections() {
		if (null != this.mSections) {
			return this.mSections;
		}
		int size = mAll.size();
		this.mSections = new String[size];
		for (int i = 0; i < size; i++) {
			this.mSections[i] = mAll.get(i).first;
		}

		return this.mSections;
	}

	public Map<String, Integer> getSectionsMap() {
		return sections;
	}

	/**
	 * 用于对section的header样式初始化,以及Item的显示内容
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Uses the same walk as getItem. sectionNum counts the sections passed to pick the header
		// string, and sectionCount sums the items passed to get the child index. ListView hands
		// back a convertView of the matching getItemViewType, which keeps header and item views
		// apart.
		int sectionCount = 0;
		int sectionNum = 0;
		for (String key : sections.keySet()) {
			int itemNum = sections.get(key).intValue();
			int sectionSize = sections.get(key) + 1;// plus one for section item
			if (position == 0) {
				return headers.getView(sectionNum, convertView, parent);
			} else {
				if (position < itemNum + 1) {
					return mChildAdapter.getView(
							sectionCount + position - 1, convertView, parent);
				} else {
					position -= sectionSize;
					sectionCount += itemNum;
					sectionNum ++;
				}
			}
		}
		return null;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public boolean isEnabled(int position) {
		// Header rows are not clickable, while positions past the end (type -1) count as enabled.
		return getItemViewType(position) != TYPE_SECTION_HEADER;
	}

	/**
	 * When scrolling, update the PinnedHeader for the pinned sections.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Runs only after the adapter is registered as the list's scroll listener.
		mLastPosition = firstVisibleItem;
		if (view instanceof PinnedHeaderListView) {
			((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int changeState) {
		if (null != onScrollStateChangedListener) {
			onScrollStateChangedListener.onScrollStateChanged(view, changeState);
		}
	}

	public void setHeaders(final int resource, final int fieldId) {
		// Replaces the header adapter with an empty one and drops names already added, so call it
		// before addSection.
		headers = new ArrayAdapter<String>(mContext, resource, fieldId);
	}

	public void setIsHaveHeader(boolean isSet) {
		mIsHaveHeader = isSet;
	}

	public void setOnScrollStateChangedListener(
			OnScrollStateChangedListener onScrollStateChangedListener) {
		this.onScrollStateChangedListener = onScrollStateChangedListener;
	}

	public interface OnScrollStateChangedListener {
		public void onScrollStateChanged (AbsListView view, int changeState);
	}
}
