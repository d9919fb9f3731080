/*
 * Orders MessageReplyData by its entity's message id in ascending order.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.data.MessageReplyData;

import java.util.Comparator;

class MessageIdComparator implements Comparator<MessageReplyData> {
	final MessageReplyController controller;

	MessageIdComparator(MessageReplyController controller) {
		this.controller = controller;
	}

	@Override
	public int compare(MessageReplyData data1, MessageReplyData data2) {
		int result = 0;
		// Explicit comparisons keep the result at -1, 0 or 1 for long ids without any subtraction
		// overflow. For example, ids 5 and 9 give -1, so 5 sorts first.
		if (data1.getEntity().getMessageId() < data2.getEntity().getMessageId()) {
			result = -1;
		} else if (data1.getEntity().getMessageId() > data2.getEntity().getMessageId()) {
			result = 1;
		} else {
			result = 0;
		}
		return result;
	}

}
