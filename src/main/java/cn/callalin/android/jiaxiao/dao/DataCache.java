/*
 * Local SQLite cache for school data, reached through one lazily created instance. Details, score,
 * courses and images are upserted by finding an existing row and reusing its id before save.
 * Contacts, areas, coaches and replaceCourses instead delete the school's rows and insert the new
 * list. getSchoolData reads those tables back into one SchoolData, and t_zan holds per-user marks
 * on comments.
 */
package cn.callalin.android.jiaxiao.dao;

import android.database.sqlite.SQLiteDatabase;

import cn.callalin.android.core.db.DatabaseBuilder;
import cn.callalin.android.core.db.EntityDatabase;
import cn.callalin.android.core.db.SqlQuery;
import cn.callalin.android.core.db.UpgradeListener;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.jiaxiao.entity.AreaEntity;
import cn.callalin.android.jiaxiao.entity.CoachEntity;
import cn.callalin.android.jiaxiao.entity.ContactEntity;
import cn.callalin.android.jiaxiao.entity.CoursesEntity;
import cn.callalin.android.jiaxiao.entity.SchoolDetailsEntity;
import cn.callalin.android.jiaxiao.entity.SchoolImageEntity;
import cn.callalin.android.jiaxiao.entity.SchoolIntroEntity;
import cn.callalin.android.jiaxiao.entity.ScoreEntity;
import cn.callalin.android.jiaxiao.entity.ZanEntity;
import cn.callalin.android.jiaxiao.model.SchoolData;

import java.io.File;
import java.util.List;

public class DataCache implements UpgradeListener {

    private EntityDatabase database;
    private String[] codes = {"11", "12", "31", "50"};
    /**
     * Created on the first getInstance call; the method is synchronized so concurrent first calls
     * still build a single database wrapper.
     */
    private static DataCache instance;

    public static synchronized DataCache getInstance() {
        if (instance == null) {
            instance = new DataCache();
        }
        return instance;
    }

    /**
     * Opens jiaxiao.db at version 2 from the db/jiaxiao.sql schema file, with the separator taken
     * from File.separator. Registers this object as the upgrade listener.
     */
    private DataCache() {
        database = new DatabaseBuilder()
                .withName("jiaxiao.db")
                .withVersion(2)
                .withSchemaPath("db" + File.separator + "jiaxiao.sql")
                .withUpgradeListener(this)
                .build();
    }

    /**
     * Only an upgrade starting from version 1 changes the schema; any other oldVersion leaves it
     * as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 lacked the coach certification columns
        if (oldVersion == 1) {
            db.execSQL("alter table t_coach add column certification_status integer");
            db.execSQL("alter table t_coach add column certificate_time integer");
        }
    }

    /**
     * Writes each part of the response with its own policy. A null or empty part is skipped, so
     * the cached rows for that part stay as they were instead of being cleared.
     */
    public void saveSchoolData(SchoolData schoolData) {
        SchoolDetailsEntity detailsEntity = schoolData.getSchoolDetails();
        if (detailsEntity != null) {
            upsertSchoolDetails(detailsEntity);
        }
        ScoreEntity scoreEntity = schoolData.getScore();
        if (scoreEntity != null) {
            upsertScore(scoreEntity);
        }
        List<ContactEntity> contacts = schoolData.getContacts();
        if (StringUtils.isNotEmpty(contacts)) {
            replaceContacts(contacts);
        }
        List<AreaEntity> areas = schoolData.getAreas();
        if (StringUtils.isNotEmpty(areas)) {
            replaceAreas(areas);
        }
        List<CoursesEntity> courses = schoolData.getCourses();
        if (StringUtils.isNotEmpty(courses)) {
            upsertCourses(courses);
        }
    }

    /**
     * Looks up stored details with the same jiaxiao id and copies that row's id onto the new
     * entity, so save refers to the existing row rather than adding a second one for the school.
     */
    private void upsertSchoolDetails(SchoolDetailsEntity schoolDetails) {
        SchoolDetailsEntity query = querySchoolDetails("" + schoolDetails.getJiaxiaoId());
        if (query != null) {
            schoolDetails.setId(query.getId());
        }
        database.save(schoolDetails);
    }

    private void upsertScore(ScoreEntity score) {
        ScoreEntity query = queryScore("" + score.getJiaxiaoId());
        if (query != null) {
            score.setId(query.getId());
        }
        database.save(score);
    }

    /**
     * Deletes only the contacts of the first element's school, then inserts the whole list. Every
     * element is treated as belonging to that one jiaxiao id.
     */
    private void replaceContacts(List<ContactEntity> contacts) {
        ContactEntity contact = contacts.get(0);
        database.deleteRows(ContactEntity.class, "jiaxiao_id=?", new String[]{contact.getJiaxiaoId() + ""});
        database.insertAll(contacts);
    }

    /**
     * Same delete-then-insert as replaceContacts, keyed on the first area's jiaxiao id.
     */
    private void replaceAreas(List<AreaEntity> areas) {
        AreaEntity area = areas.get(0);
        database.deleteRows(AreaEntity.class, "jiaxiao_id=?", new String[]{area.getJiaxiaoId() + ""});
        database.insertAll(areas);
    }

    /**
     * Matches each course on both jiaxiao id and jiaxiao_course_id. Unlike replaceCourses, stored
     * courses missing from the list are kept.
     */
    private void upsertCourses(List<CoursesEntity> courses) {
        for (CoursesEntity course : courses) {
            CoursesEntity query = getCourse(course.getJiaxiaoId(), course.getJiaxiaoCourseId());
            if (query != null) {
                course.setId(query.getId());
            }
            database.save(course);
        }
    }

    /**
     * There is no empty check here, so an empty list makes get(0) throw IndexOutOfBoundsException
     * before anything is deleted.
     */
    public void replaceCourses(List<CoursesEntity> courses) {
        CoursesEntity entity = courses.get(0);
        database.deleteRows(CoursesEntity.class, "jiaxiao_id=?", new String[]{entity.getJiaxiaoId() + ""});
        database.insertAll(courses);
    }

    /**
     * An empty list is skipped and the stored coaches remain. Otherwise every coach of the first
     * element's school is removed before the insert.
     */
    public void replaceCoaches(List<CoachEntity> coaches) {
        if (StringUtils.isNotEmpty(coaches)) {
            CoachEntity coach = coaches.get(0);
            deleteCoaches("" + coach.getJiaxiaoId());
            database.insertAll(coaches);
        }
    }

    private void deleteCoaches(String jiaxiaoId) {
        database.deleteRows(CoachEntity.class, "jiaxiao_id=?", new String[]{jiaxiaoId});
    }

    /**
     * Returns one school's coaches sorted by first_letter ascending.
     */
    public List<CoachEntity> queryCoaches(String jiaxiaoId) {
        return database.queryList(CoachEntity.class, SqlQuery.create(
                "select * from t_coach where jiaxiao_id=? order by first_letter asc",
                jiaxiaoId));
    }

    private SchoolDetailsEntity querySchoolDetails(String jiaxiaoId) {
        return database.queryOne(SchoolDetailsEntity.class, SqlQuery.create(
                "select * from t_school_details where jiaxiao_id=?",
                jiaxiaoId));
    }

    public ScoreEntity queryScore(String jiaxiaoId) {
        return database.queryOne(ScoreEntity.class, SqlQuery.create(
                "select * from t_score where jiaxiao_id=?",
                jiaxiaoId));
    }

    private List<ContactEntity> queryContacts(String jiaxiaoId) {
        return database.queryList(ContactEntity.class, SqlQuery.create(
                "select * from t_contact where jiaxiao_id=?",
                jiaxiaoId));
    }

    /**
     * limit 3 caps the result, so getSchoolData carries at most three courses even when more are
     * stored.
     */
    private List<CoursesEntity> queryCourses(String jiaxiaoId) {
        return database.queryList(CoursesEntity.class, SqlQuery.create(
                "select * from t_courses where jiaxiao_id=? limit 3",
                jiaxiaoId));
    }

    private List<AreaEntity> queryAreas(String jiaxiaoId) {
        return database.queryList(AreaEntity.class, SqlQuery.create(
                "select * from t_area where jiaxiao_id=?",
                jiaxiaoId));
    }

    /**
     * Used by upsertCourses to find the row to reuse; both ids are passed as strings.
     */
    private CoursesEntity getCourse(long schoolId, long courseId) {
        return database.queryOne(CoursesEntity.class, SqlQuery.create(
                "select * from t_courses where jiaxiao_id=? and jiaxiao_course_id=?",
                String.valueOf(schoolId),
                String.valueOf(courseId)));
    }

    /**
     * Assembles a SchoolData from five separate queries on the same jiaxiao id.
     */
    public SchoolData getSchoolData(String jiaxiaoId) {
        SchoolData schoolData = new SchoolData();
        schoolData.setSchoolDetails(querySchoolDetails(jiaxiaoId));
        schoolData.setCourses(queryCourses(jiaxiaoId));
        schoolData.setAreas(queryAreas(jiaxiaoId));
        schoolData.setContacts(queryContacts(jiaxiaoId));
        schoolData.setScore(queryScore(jiaxiaoId));
        return schoolData;
    }

    /**
     * Image rows are matched by image_id alone, without the school id.
     */
    public void upsertSchoolImages(List<SchoolImageEntity> entities) {
        for (SchoolImageEntity entity : entities) {
            SchoolImageEntity query = database.queryOne(SchoolImageEntity.class, SqlQuery.create(
                    "select * from t_school_image where image_id=?",
                    entity.getImageId() + ""));
            if (query != null) {
                entity.setId(query.getId());
            }
            database.save(entity);
        }
    }

    /**
     * The _id>0 condition removes every row with a positive _id, across all schools.
     */
    public void clearSchoolImages() {
        database.deleteRows(SchoolImageEntity.class, "_id>0", null);
    }

    public List<SchoolImageEntity> querySchoolImages(String jiaxiaoId) {
        return database.queryList(SchoolImageEntity.class,
                SqlQuery.create("select * from t_school_image where jiaxiao_id=? order by image_id desc", jiaxiaoId));
    }

    /**
     * Reads the t_school_details row as SchoolDetailsEntity and returns it through the
     * SchoolIntroEntity type.
     */
    public SchoolIntroEntity getSchoolIntro(long schoolId) {
        return database.queryOne(SchoolDetailsEntity.class,
                SqlQuery.create("select * from t_school_details where jiaxiao_id=?",
                        String.valueOf(schoolId)));
    }

    /**
     * Selects only the name column and maps it with SchoolNameMapper instead of building a full
     * entity.
     */
    public String getSchoolName(long schoolId) {
        return database.queryWithMapper(new SchoolNameMapper(this),
                SqlQuery.create("select name from t_school_details where jiaxiao_id=?",
                        String.valueOf(schoolId)));
    }

    /**
     * Unlike the upsert methods, this does not look for an existing row first.
     */
    public void insertZan(ZanEntity zanEntity) {
        database.insert(zanEntity);
    }

    public ZanEntity getZan(String userId, long commentId) {
        return database.queryOne(ZanEntity.class,
                SqlQuery.create("select * from t_zan where user_id=? and comment_id=?",
                        userId,
                        String.valueOf(commentId)));
    }

    /**
     * Passes an empty argument array because the query has no placeholders.
     */
    public List<ZanEntity> getAllZan() {
        return database.queryList(ZanEntity.class,
                SqlQuery.create("select * from t_zan", new String[]{}));
    }
}
