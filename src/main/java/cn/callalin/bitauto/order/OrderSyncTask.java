/*
 * Runs one full sync pass in a fixed order: submitOrders for GET_PRICE and then GET_PRICE_DIAL,
 * then the group-buy orders, then saveOrders for GET_PRICE_SERIAL and TEST_DRIVE.
 */
package cn.callalin.bitauto.order;

class OrderSyncTask implements Runnable {
    final OrderSubmitter manager;

    OrderSyncTask(OrderSubmitter manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.submitOrders(OrderType.GET_PRICE.getId());
        manager.submitOrders(OrderType.GET_PRICE_DIAL.getId());
        manager.submitGroupBuyOrders();
        manager.saveOrders(OrderType.GET_PRICE_SERIAL.getId());
        manager.saveOrders(OrderType.TEST_DRIVE.getId());
    }
}
