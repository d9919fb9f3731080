/*
 * Parses a student-list reply for a StudentListCallback, storing the reply's total in the static
 * StudentEntity.totalPage before delivery.
 */
package cn.callalin.android.jiaxiao.api;

import cn.callalin.android.jiaxiao.entity.StudentEntity;

import java.util.ArrayList;

final class StudentListAdapter implements ResponseListener {
    final StudentListCallback callback;

    StudentListAdapter(StudentListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNoNetwork() {
        callback.onNoNetwork();
    }

    @Override
    public void onError(String error) {
        callback.onError(error);
    }

    @Override
    public void onData(String data, int page, int total) {
        // totalPage is shared by all callers and overwritten by each reply. It is 0 when the reply
        // has no paging block.
        StudentEntity.totalPage = total;
        ArrayList<StudentEntity> list = new ArrayList<StudentEntity>();
        JiaxiaoApi.parseStudents(data, list);

        callback.onStudents(list);
    }

}
