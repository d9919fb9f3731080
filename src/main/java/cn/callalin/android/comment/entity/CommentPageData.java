/*
 * Plain data holder for one page of comment results: the regular comments, the featured (jingHua)
 * comments, remarks grouped by comment, the total count and page count, plus a top comment and a
 * top remark. It has no logic, and each getter returns the reference that was set, so callers
 * share the same lists and map. BaoDianCommentView.applyResult reads the two comment lists, the
 * remark map and the total to decide what to show.
 */
package cn.callalin.android.comment.entity;

import java.util.List;
import java.util.Map;

/**
 * 评论分页数据
 */
public class CommentPageData {
    private List<CommentEntity> comments;
    private List<CommentEntity> jingHuaComments;
    /**
     * Keyed by comment id; the view merges these lists into its shared remark map, replacing any
     * list it already holds for the same id.
     */
    private Map<Integer, List<RemarkEntity>> remarkMap;
    private int total;
    private int pageCount;
    private CommentEntity topComment;
    private RemarkEntity topRemark;
    private List<RemarkEntity> remarks;

    public List<CommentEntity> getComments() {
        return comments;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTopComment(CommentEntity topComment) {
        this.topComment = topComment;
    }

    public void setTopRemark(RemarkEntity topRemark) {
        this.topRemark = topRemark;
    }

    public void setComments(List<CommentEntity> comments) {
        this.comments = comments;
    }

    public void setRemarkMap(Map<Integer, List<RemarkEntity>> remarkMap) {
        this.remarkMap = remarkMap;
    }

    public List<CommentEntity> getJingHuaComments() {
        return jingHuaComments;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setJingHuaComments(List<CommentEntity> jingHuaComments) {
        this.jingHuaComments = jingHuaComments;
    }

    public Map<Integer, List<RemarkEntity>> getRemarkMap() {
        return remarkMap;
    }

    public void setRemarks(List<RemarkEntity> remarks) {
        this.remarks = remarks;
    }

    public int getTotal() {
        return total;
    }

    public CommentEntity getTopComment() {
        return topComment;
    }

    public RemarkEntity getTopRemark() {
        return topRemark;
    }

    public List<RemarkEntity> getRemarks() {
        return remarks;
    }

    public int getPageCount() {
        return pageCount;
    }

}
