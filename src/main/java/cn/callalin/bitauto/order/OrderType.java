/*
 * Lists the order kinds, each with a display text and an integer id that is passed as the submit
 * point when querying OrderDatabase.
 */
package cn.callalin.bitauto.order;

public enum OrderType {

    GET_PRICE_SERIAL(0, "全系询价"),
    GROUP_BUY(1, "组团买车"),
    GET_PRICE(2, "询问底价"),
    TEST_DRIVE(3, "预约试驾"),
    GET_PRICE_DIAL(4, "电话询价");

    private int id;
    private String text;

    private OrderType(int id, String text) {
        this.id = id;
        this.text = text;
    }

    /**
     * Linear search over values(). An id that matches no constant returns null, so parse(5) gives
     * null and callers must check for it.
     */
    public static OrderType parse (int id) {
        OrderType[] types = OrderType.values();
        for (OrderType type : types) {
            if (type.getId() == id) {
                return type;
            }
        }
        return null;
    }

    public int getId() {
        return this.id;
    }

    public String getText() {
        return this.text;
    }

    /**
     * These setters change a shared enum constant, so a new id is seen by parse and by every later
     * database query that uses it.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setText(String text) {
        this.text = text;
    }
}
