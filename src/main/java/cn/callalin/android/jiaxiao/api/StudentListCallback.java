/*
 * Receives one page of parsed students; the reply's total is read separately from
 * StudentEntity.totalPage.
 */
package cn.callalin.android.jiaxiao.api;

import cn.callalin.android.jiaxiao.entity.StudentEntity;

import java.util.List;

public interface StudentListCallback extends RequestCallback {
    void onStudents(List<StudentEntity> students);
}
