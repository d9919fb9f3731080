/*
 * Stores feedback threads and their replies in a local SQLite-style database, "feedback.db", built
 * from the schema file "feedback_db.sql" at version 1. All access goes through one lazily created
 * shared instance. Feedbacks are written as upserts keyed on their feedbackId. Replies are linked
 * to a feedback by stamping its feedbackId onto each reply before insert, and are read back oldest
 * first.
 */
package cn.callalin.android.feedback.db;

import cn.callalin.android.core.db.DatabaseBuilder;
import cn.callalin.android.core.db.EntityDatabase;
import cn.callalin.android.core.db.SqlQuery;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.feedback.entity.FeedbackEntity;
import cn.callalin.android.feedback.entity.ReplysEntity;

import java.util.Collections;
import java.util.List;

public class FeedbackDb {
	private static FeedbackDb instance;

	private EntityDatabase database;

	private FeedbackDb() {
		database = new DatabaseBuilder().withSchemaPath("feedback_db.sql")
				.withName("feedback.db").withVersion(1).build();
	}

	/**
	 * Synchronized so that two threads calling this for the first time at once cannot each build
	 * their own database wrapper.
	 */
	public static synchronized FeedbackDb getInstance() {
		if (instance == null) {
			instance = new FeedbackDb();
		}
		return instance;
	}

	/**
	 * The id is an int concatenated into the SQL, so it cannot alter the query; ascending
	 * create_time shows a thread in the order it was written.
	 */
	public List<ReplysEntity> getReplys(int feedbackId) {
		List<ReplysEntity> replysEntities = database.queryList(
				ReplysEntity.class,
				new SqlQuery("SELECT * FROM t_replys WHERE feedback_id="
						+ feedbackId + " ORDER BY create_time ASC"));
		// An empty result comes back as Collections.emptyList(), which is immutable, so callers
		// must copy the list before adding to it.
		if (StringUtils.isEmpty(replysEntities)) {
			return Collections.emptyList();
		}
		return replysEntities;
	}

	public void saveReply(int feedbackId, ReplysEntity entity) {
		entity.setFeedbackId(feedbackId);
		database.insert(entity);
	}

	/**
	 * The delete must run before the re-insert, or the old rows and the new rows would both stay
	 * linked to this feedbackId.
	 */
	public void replaceReplys(int feedbackId, List<ReplysEntity> replys) {
		database.deleteRows("t_replys", "feedback_id=" + feedbackId, null);
		saveReplys(feedbackId, replys);
	}

	/**
	 * Works as an upsert: each incoming entity is matched to a stored row by feedbackId, not by
	 * its local id.
	 */
	public void saveFeedbacks(List<FeedbackEntity> feedbackEntities) {
		for (FeedbackEntity entity : feedbackEntities) {
			FeedbackEntity feedbackEntity = database.queryOne(
					FeedbackEntity.class,
					new SqlQuery("SELECT * FROM t_feedback WHERE feedback_id="
							+ entity.getFeedbackId()));
			// Copies the stored row's local id onto the incoming entity, so save targets that row;
			// an entity with no stored match keeps whatever id it arrived with.
			if (feedbackEntity != null) {
				entity.setId(feedbackEntity.getId());
			}
			database.save(entity);
		}
	}

	/**
	 * Newest feedback comes first, the reverse of the reply order.
	 */
	public List<FeedbackEntity> getFeedbacks() {
		List<FeedbackEntity> feedbackEntities = database.queryList(
				FeedbackEntity.class, new SqlQuery(
						"SELECT * FROM t_feedback ORDER BY create_time DESC"));
		if (StringUtils.isEmpty(feedbackEntities)) {
			return Collections.emptyList();
		}
		return feedbackEntities;
	}

	/**
	 * Mutates the caller's entities: each one's feedbackId is overwritten before it is inserted.
	 */
	public void saveReplys(int feedbackId, List<ReplysEntity> replys) {
		for (ReplysEntity entity : replys) {
			entity.setFeedbackId(feedbackId);
			database.insert(entity);
		}
	}
}
