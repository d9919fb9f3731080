/*
 * Orders SystemMessageData by ascending message id, so after sorting, index 0 holds the oldest
 * message and the last index holds the newest.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.db.data.SystemMessageData;

import java.util.Comparator;

/**
 * A raw Comparator, so compare casts both arguments; any object that is not SystemMessageData
 * throws ClassCastException.
 */
class MessageComparator implements Comparator {
	final MessageListController controller;
	MessageComparator(MessageListController messageListController) {
		this.controller = messageListController;
	}
	public int compareByMessageId(SystemMessageData oldData,
			SystemMessageData newData) {
		// Two explicit comparisons return -1, 1 or 0 without subtracting the long ids and
		// narrowing the difference to int, which could overflow.
		if (oldData.getEntity().getMessageId() < newData.getEntity().getMessageId()) {
			return -1;
		}
		if (oldData.getEntity().getMessageId() > newData.getEntity().getMessageId()) {
			return 1;
		}
		return 0;
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		SystemMessageData oldData = (SystemMessageData) lhs;
		SystemMessageData newData = (SystemMessageData) rhs;
		return compareByMessageId(oldData, newData);
	}
}
