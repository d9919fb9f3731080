/*
 * Holds everything parsed about one school: its details and score, plus lists of courses, areas,
 * coaches, students, contacts and images. SchoolDataAdapter creates an empty one, has
 * JiaxiaoApi.parseSchoolDetails fill it, then both delivers it and saves it to DataCache.
 * DataLoaders.loadSchoolData hands back whatever the cache returns for a school key. Each field
 * stays null until its setter runs.
 */
package cn.callalin.android.jiaxiao.model;

import cn.callalin.android.jiaxiao.entity.AreaEntity;
import cn.callalin.android.jiaxiao.entity.CoachEntity;
import cn.callalin.android.jiaxiao.entity.ContactEntity;
import cn.callalin.android.jiaxiao.entity.CoursesEntity;
import cn.callalin.android.jiaxiao.entity.ImageEntity;
import cn.callalin.android.jiaxiao.entity.SchoolDetailsEntity;
import cn.callalin.android.jiaxiao.entity.ScoreEntity;
import cn.callalin.android.jiaxiao.entity.StudentEntity;

import java.util.List;

public class SchoolData {
    private SchoolDetailsEntity schoolDetails;
    private ScoreEntity score;

    /**
     * The list setters keep the caller's reference rather than copying it, so later changes to
     * that list show through the getter. A null argument stays null rather than becoming an empty
     * list.
     */
    private List<CoursesEntity>  courses;
    private List<AreaEntity>     areas;
    private List<CoachEntity>    coaches;
    private List<StudentEntity>  students;
    private List<ContactEntity>  contacts;
    private List<ImageEntity>    images;


    public SchoolDetailsEntity getSchoolDetails() {
        return schoolDetails;
    }

    public void setSchoolDetails(SchoolDetailsEntity schoolDetails) {
        this.schoolDetails = schoolDetails;
    }

    public void setScore(ScoreEntity score) {
        this.score = score;
    }

    public void setCourses(List<CoursesEntity> courses) {
        this.courses = courses;
    }

    public List<CoursesEntity> getCourses() {
        return courses;
    }

    public void setAreas(List<AreaEntity> areas) {
        this.areas = areas;
    }

    public ScoreEntity getScore() {
        return score;
    }

    public void setCoaches(List<CoachEntity> coaches) {
        this.coaches = coaches;
    }

    public List<AreaEntity> getAreas() {
        return areas;
    }

    public void setStudents(List<StudentEntity> students) {
        this.students = students;
    }

    public List<CoachEntity> getCoaches() {
        return coaches;
    }

    public void setContacts(List<ContactEntity> contacts) {
        this.contacts = contacts;
    }

    public List<StudentEntity> getStudents() {
        return students;
    }

    public void setImages(List<ImageEntity> images) {
        this.images = images;
    }

    public List<ContactEntity> getContacts() {
        return contacts;
    }

    public List<ImageEntity> getImages() {
        return images;
    }
}
