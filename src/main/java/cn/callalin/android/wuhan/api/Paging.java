package cn.callalin.android.wuhan.api;

/**
 * Page number and total item count from the "paging" object of an API response.
 */
public class Paging {
    private int page;
    private int total;

    public Paging(int page, int total) {
        this.page = page;
        this.total = total;
    }

    public int getPage() {
        return page;
    }

    public int getTotal() {
        return total;
    }
}
