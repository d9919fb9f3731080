/*
 * Sends locally stored orders to remote services and deletes each local row once a send is
 * confirmed. Orders are read from OrderDatabase by submit point, which is an OrderType id.
 * Depending on a config flag, submitOrders may first post each order to a SOAP addOrder call, and
 * it then reports the whole list to the create endpoint. saveOrders and submitGroupBuyOrders post
 * to the save endpoint instead. These methods are synchronized on the single shared instance and
 * are run together through scheduleSync.
 */
package cn.callalin.bitauto.order;

import android.util.Log;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.wuhan.api.ApiPostTask;
import cn.callalin.android.wuhan.api.WuhanApiResponse;
import cn.callalin.android.wuhan.util.BeanUtil;
import cn.callalin.bitauto.AppSettings;
import cn.callalin.bitauto.api.ApiUrlBuilder;
import cn.callalin.bitauto.api.DealerListParser;
import cn.callalin.bitauto.data.DealerEntity;
import cn.callalin.bitauto.db.OrderDatabase;
import cn.callalin.bitauto.entity.Order;
import cn.callalin.bitauto.util.SoapClient;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class OrderSubmitter {

    private static OrderSubmitter instance;

    /**
     * Lazy singleton. The method is synchronized so that two first callers cannot build two
     * instances.
     */
    public synchronized static OrderSubmitter getInstance() {
        if (instance == null) {
            instance = new OrderSubmitter();
        }
        return instance;
    }

    /**
     * 提交询价数据，提交成功后删除本地数据
     */
    final synchronized void submitOrders(int orderType) {
        try {

            // The config value is turned into text and parsed. Only the text "true", in any letter
            // case, turns the SOAP path on; null or any other value means off.
            boolean isProductOpen = Boolean.parseBoolean(String.valueOf(AppConfig.getConfigValue("jiakao_is_send_clue_to_yiche")));
            // 先查询本地是否有订单
            List<Order> orderList = OrderDatabase.getInstance().getOrdersBySubmitPoint(orderType);
            if (isProductOpen) {
                for (Order order : orderList) {
                    // A new client is built for each order. A call that throws is logged and
                    // skipped, which leaves that order stored and its result unset.
                    SoapClient soapClient = SoapClient.createDefault();
                    Map<String, Object> params = new HashMap<String, Object>();
                    params.put("AuthorizeCode", "YOUR_AUTHORIZE_CODE");
                    params.put("DealerId", order.getDealerId());
                    params.put("LocationId", order.getLocationId());
                    params.put("OrderPrice", 0);
                    params.put("PurchaseTime", "1990-01-01T00:00:00");
                    params.put("Remark", "");
                    params.put("OrderTypeId", 1);
                    params.put("UserAddress", "");
                    params.put("Sex", 0);
                    params.put("UserIP", "192.168.1.1");
                    params.put("Email", "");
                    params.put("Mobile", order.getMobile());
                    params.put("Phone", "");
                    params.put("UserName", order.getUserName());
                    params.put("PostCode", "");
                    params.put("PageUrl", order.getPageUrl());
                    params.put("CarId", order.getCarId());
                    params.put("CarColor", "");
                    Object result;
                    try {
                        result = soapClient.call("addOrder", params);
                    } catch (Exception e) {
                        Log.w("bitauto", "submit order exception:" + e.getMessage());
                        continue;
                    }
                    if (result != null) {
                        String resultStr = result.toString();
                        // Only a reply whose text is exactly "1" deletes the local row. Any other
                        // reply is kept as the order's result, and the row stays for the next
                        // sync.
                        if ("1".equals(resultStr)) {
                            OrderDatabase.getInstance().deleteOrder(order.getId());
                        }
                        order.setResult(resultStr);
                    }
                }
            } else {
                for (Order order : orderList) {
                    // With the flag off, nothing goes to SOAP, and every order is tagged with this
                    // fixed result text before being reported.
                    order.setResult("客户端未发送");
                }
            }
            // The list is reported whatever the SOAP outcome, carrying each order's result. Rows
            // are deleted here only in the flag-off case; with the flag on, deletion was already
            // decided by the SOAP reply.
            if (orderList.size() > 0) {
                ApiPostTask task = new ApiPostTask("api/open/bitauto-order/create.htm", AppSettings.token);
                task.setDebug(true);
                List<NameValuePair> pairs = new ArrayList<NameValuePair>();
                pairs.add(new BasicNameValuePair("orderList", JSONArray.toJSONString(orderList)));
                WuhanApiResponse response = task.execute3(pairs);
                if (!isProductOpen && response != null && response.isSuccess()) {
                    for (Order order : orderList) {
                        OrderDatabase.getInstance().deleteOrder(order.getId());
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, including one from the database query or the JSON encoding, ends the
            // whole pass and is only logged.
            Log.w("bitauto", "submit order exception:" + e.getMessage());
        }
    }

    /**
     * 保存询价和试驾数据
     */
    final synchronized void saveOrders(int orderType) {
        try {
            List<Order> orderList = OrderDatabase.getInstance().getOrdersBySubmitPoint(orderType);
            // Rows are deleted only if the whole batch post succeeds. A null or failed response
            // leaves all of them for a later run.
            if (orderList.size() > 0) {
                ApiPostTask task = new ApiPostTask("api/open/bitauto-order/save.htm", AppSettings.token);
                task.setDebug(true);
                List<NameValuePair> pairs = new ArrayList<NameValuePair>();
                pairs.add(new BasicNameValuePair("orderList", JSONArray.toJSONString(orderList)));
                WuhanApiResponse response = task.execute3(pairs);
                if (response != null && response.isSuccess()) {
                    for (Order order : orderList) {
                        OrderDatabase.getInstance().deleteOrder(order.getId());
                    }
                }
            }
        } catch (Exception e) {
            Log.w("bitauto", "submit order exception:" + e.getMessage());
        }
    }

    /**
     * 提交组团买车数据
     */
    final synchronized void submitGroupBuyOrders() {
        // Unlike the other two methods, this query sits outside any try block, so an exception
        // from it propagates to the caller.
        List<Order> orderList = OrderDatabase.getInstance().getOrdersBySubmitPoint(OrderType.GROUP_BUY.getId());
        if (orderList.size() > 0) {
            for (Order order : orderList) {
                try {
                    // Each stored order is matched against recommended dealers for its city and
                    // car, with endRecord set to 3. The URL is kept as the page URL so that every
                    // copy carries it.
                    ApiUrlBuilder builder = new ApiUrlBuilder("recommend_dealers_carid");
                    builder.addParam("cityId", "" + order.getLocationId());
                    builder.addParam("carid", "" + order.getCarId());
                    builder.addParam("endRecord", "3");
                    String url = builder.toString();
                    order.setPageUrl(url);
                    List<DealerEntity> dealerList = DealerListParser.parseDealers(url);
                    // 将order展开
                    List<Order> newOrderList = new ArrayList<Order>();
                    // One copy is made per dealer, with all properties copied and then DealerId
                    // replaced. For example, three dealers turn one stored order into three posted
                    // orders, while an empty dealer list posts an empty array.
                    for (DealerEntity dealer : dealerList) {
                        Order newOrder = new Order();
                        BeanUtil.copyProperties(order, newOrder, true);
                        newOrder.setDealerId(Integer.parseInt(dealer.getDealerId()));
                        newOrderList.add(newOrder);
                    }

                    ApiPostTask task = new ApiPostTask("api/open/bitauto-order/save.htm", AppSettings.token);
                    task.setDebug(true);
                    List<NameValuePair> pairs = new ArrayList<NameValuePair>();
                    pairs.add(new BasicNameValuePair("orderList", JSONArray.toJSONString(newOrderList)));
                    WuhanApiResponse response = task.execute3(pairs);
                    if (response != null && response.isSuccess()) {
                        // Success deletes only the single source row. The per-dealer copies exist
                        // only in this post and are never written to the database.
                        OrderDatabase.getInstance().deleteOrder(order.getId());
                    }
                } catch (Exception e) {
                    // Failures are caught per order, so one bad order, such as one whose dealer id
                    // is not numeric, does not stop the rest.
                    Log.w("bitauto", "submit group buy exception:" + e.getMessage());
                }
            }
        }
    }

    /**
     * The submission methods are package-private, so this is the public way to start a sync; it
     * hands one OrderSyncTask to AppConfig.execute.
     */
    public void scheduleSync() {
        AppConfig.execute(new OrderSyncTask(this));
    }
}
