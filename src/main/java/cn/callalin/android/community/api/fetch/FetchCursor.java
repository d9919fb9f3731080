/*
 * Pairs a long cursor position with a FetchMoreDirection; the cursor is 0 and the direction null
 * until their setters are called.
 */
package cn.callalin.android.community.api.fetch;

public class FetchCursor {

    private long cursor;

    private FetchMoreDirection direction;

    public long getCursor() {
        return cursor;
    }

    public void setCursor(long cursor) {
        this.cursor = cursor;
    }

    public void setDirection(FetchMoreDirection direction) {
        this.direction = direction;
    }

    public FetchMoreDirection getDirection() {
        return direction;
    }
}
