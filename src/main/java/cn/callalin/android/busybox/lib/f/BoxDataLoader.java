/*
 * Loads the box's module-and-item content and decides how its badge should look. A load first
 * offers the module groups cached by BadgeManager to the listener. It asks the server only when
 * that check fails. The request URL gets app parameters and a signature, the JSON reply is
 * unwrapped here, and its data payload goes to a LoadCallback; for module requests that is a
 * ForwardingCallback, which calls back into parseModules. Badge state combines BadgeManager's
 * state with the last badge click time kept in the box_config preferences, judged by
 * needsBadgePoint.
 */
package cn.callalin.android.busybox.lib.f;

import cn.callalin.android.busybox.lib.BBConst;
import cn.callalin.android.busybox.lib.BoxImageLoader;
import cn.callalin.android.busybox.lib.BusyboxUrls;
import cn.callalin.android.busybox.lib.c.SyncListener;
import cn.callalin.android.busybox.lib.d.BadgeManager;
import cn.callalin.android.busybox.lib.e.BadgeState;
import cn.callalin.android.busybox.lib.e.ModuleWithItems;
import cn.callalin.android.busybox.lib.entity.ItemEntity;
import cn.callalin.android.busybox.lib.entity.ModuleEntity;
import cn.callalin.android.core.utils.AppInfoParams;
import cn.callalin.android.core.utils.HttpUtils;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.core.utils.UrlSigner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BoxDataLoader {
    /**
     * Sent as the version parameter on every request; MCWebView.getVersion returns the same
     * literal to pages.
     */
    private static final String VERSION = "4.3";

    /**
     * Online, the badge comes from BadgeManager and becomes a point only when the click rule asks
     * for one and the built state has a zero count or no badge type, so a numbered badge is kept.
     * Offline, no count is built and the result is a point or no badge from the click rule alone.
     */
    public static BadgeState getBadgeState() {
        BadgeState badgeState;
        if (StringUtils.isNetworkAvailable()) {
            badgeState = BadgeManager.getInstance().buildBadgeState();
            if (needsBadgePoint(getBadgeClickTime())) {
                if (badgeState.getCount() == 0 || badgeState.getType() == BBConst.BadgeType.NO.ordinal()) {
                    badgeState.setType(BBConst.BadgeType.POINT.ordinal());
                }
            } else {
                badgeState = BadgeManager.getInstance().buildBadgeState();
            }
        } else {
            badgeState = new BadgeState();
            if (needsBadgePoint(getBadgeClickTime())) {
                badgeState.setType(BBConst.BadgeType.POINT.ordinal());
            } else {
                badgeState.setType(BBConst.BadgeType.NO.ordinal());
            }
        }
        return badgeState;
    }

    /**
     * The signer receives the URL with the app parameters already appended, including VERSION and
     * any extra pairs in other, so the whole query goes into one signUrl call.
     */
    private static String buildSignedUrl(String rawUrl, HashMap<String, String> other) {
        StringBuilder sb = new StringBuilder(rawUrl);
        AppInfoParams.appendParams(sb, VERSION, other, true, null);
        return UrlSigner.signUrl(sb.toString(), "YOUR_SIGN_KEY");
    }

    /**
     * Missing keys yield the fallback passed here rather than null, so the entity setters below
     * always get a string.
     */
    private static String getJsonString(JSONObject jsonObject, String name) {
        return StringUtils.optString(jsonObject, name, "");
    }

    /**
     * Cached groups win: when the cache check passes they go to onModulesUpdated and no request is
     * made, so with a null listener the call does nothing at all. Otherwise it falls through to
     * requestModules.
     */
    public static void load(SyncListener callback) {
        List<ModuleWithItems> moduleGroups = BadgeManager.getInstance().loadModuleGroups();
        if (StringUtils.isNotEmpty((Collection) moduleGroups)) {
            if (callback != null) {
                callback.onModulesUpdated(moduleGroups);
                return;
            }
            return;
        }
        requestModules(callback);
    }


    /**
     * The reply is an envelope: a true success flag sends the data member, re-serialized as text,
     * to onSuccess, while a missing or false flag sends the message member to onError. A
     * successful reply without data makes get throw JSONException, which requestData catches.
     */
    private static void handleResponse(LoadCallback callback, String plainText) throws JSONException {
        JSONObject jsonObject = new JSONObject(plainText);
        if (jsonObject.optBoolean("success")) {
            callback.onSuccess(jsonObject.get("data").toString());
        } else {
            callback.onError(jsonObject.optString("message"));
        }
    }

    /**
     * Offline, only onNetworkUnavailable is called and nothing is fetched. The fetched text is
     * used within this same call, so the whole request runs on the caller's thread. Any exception
     * from signing, fetching or parsing is printed and no callback method runs.
     */
    private static void requestData(String uri, LoadCallback callback) {
        if (!StringUtils.isNetworkAvailable()) {
            callback.onNetworkUnavailable();
        } else {

            try {
                String url = buildSignedUrl(uri, null);
                String plainText = HttpUtils.fetchTextPlain(url);
                handleResponse(callback, plainText);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Appends one ItemEntity per array element. A null array adds nothing, and missing numeric
     * fields become 0 through optInt. An element that is not an object ends the loop, and the
     * items added before it stay in the list.
     */
    private static void parseItems(JSONArray itemArray, List<ItemEntity> items) {
        if (itemArray != null) {
            try {
                for (int index = 0; index < itemArray.length(); index++) {
                    JSONObject jsonObject = itemArray.getJSONObject(index);
                    ItemEntity itemEntity = new ItemEntity();
                    itemEntity.setModuleId(jsonObject.optInt("moduleId"));
                    itemEntity.setItemId(jsonObject.optInt("id"));
                    itemEntity.setTitle(getJsonString(jsonObject, "title"));
                    itemEntity.setSubTitle(getJsonString(jsonObject, "subTitle"));
                    itemEntity.setNotificationType(jsonObject.optInt("notificationType"));
                    itemEntity.setBadgeValue(jsonObject.optInt("value"));
                    itemEntity.setImageUrl(getJsonString(jsonObject, "imageUrl"));
                    itemEntity.setClickAction(getJsonString(jsonObject, "clickAction"));
                    itemEntity.setShowTimestamp(jsonObject.optLong("timestamp"));
                    items.add(itemEntity);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    // The point shows again unless the last click was earlier the same day and in the same half of it.
    public static boolean needsBadgePoint(long clickTime) {
        // A stored time of 0 or less means no click was recorded, so the point shows. Example: a
        // click at 09:30 checked at 15:00 the same day gives true, since 15 >= 12 and 9 < 12. A
        // click at 13:00 checked at 15:00 gives false, as does a click at 08:00 checked at 11:00.
        if (clickTime > 0) {
            Date now = new Date();
            Date clickDate = new Date(clickTime);
            if (StringUtils.isSameDay(now, clickDate)) {
                Calendar nowCal = Calendar.getInstance();
                Calendar clickCal = Calendar.getInstance();
                nowCal.setTime(now);
                clickCal.setTime(clickDate);
                return nowCal.get(Calendar.HOUR_OF_DAY) >= 12 && clickCal.get(Calendar.HOUR_OF_DAY) < 12;
            }
        }

        return true;
    }

    /**
     * The default 0 makes needsBadgePoint return true until setBadgeClickTime stores a time under
     * the same file and key.
     */
    private static long getBadgeClickTime() {
        return StringUtils.getLongPref("box_config", "box_badge_click_time", 0L);
    }

    public static void setBadgeClickTime(long time) {
        StringUtils.putLongPref("box_config", "box_badge_click_time", time);
    }

    /**
     * Only productId and protocol are added here; requestData then appends the app parameters and
     * signs. The reply goes through ForwardingCallback, which parses it and saves it through
     * BadgeManager.
     */
    public static void requestModules(SyncListener callback) {
        StringBuilder sb = new StringBuilder(BusyboxUrls.boxListUrl);
        sb.append("?");
        sb.append("productId=").append(BoxImageLoader.getConfigId());
        sb.append("&protocol=").append("2.0");
        requestData(sb.toString(), new ForwardingCallback(callback));
    }

    /**
     * Package-visible so ForwardingCallback can call it. productId, notificationType and
     * refreshRate are read once from the top level and copied into every module. A missing
     * moduleList makes getJSONArray throw and leaves groups unchanged. A failure partway through
     * keeps the modules added before it. Empty content adds nothing.
     */
    static void parseModules(String content, List<ModuleWithItems> groups) {
        if (!StringUtils.isEmpty(content)) {
            try {
                JSONObject jsonObject = new JSONObject(content);
                int productId = jsonObject.optInt("productId");
                int notificationType = jsonObject.optInt("notificationType");
                int refreshRate = jsonObject.optInt("refreshRate");
                JSONArray jsonArray = jsonObject.getJSONArray("moduleList");
                if (jsonArray != null) {
                    for (int index = 0; index < jsonArray.length(); index++) {
                        ArrayList<ItemEntity> items = new ArrayList<>();
                        JSONObject moduleObject = jsonArray.getJSONObject(index);
                        ModuleWithItems moduleWithItems = new ModuleWithItems();
                        ModuleEntity module = new ModuleEntity();
                        module.setProductId(productId);
                        module.setNotificationType(notificationType);
                        module.setRefreshRate(refreshRate);
                        module.setModuleId(moduleObject.optInt("id"));
                        module.setType(moduleObject.optInt("type"));
                        module.setAdvertiseId(moduleObject.optLong("advertiseId"));
                        module.setPaddingWidth(moduleObject.optInt("paddingWidth"));
                        // updateTime records when this reply was parsed; it is not a server value.
                        module.setUpdateTime(System.currentTimeMillis());
                        module.setAdvertiseHeight(moduleObject.optInt("advertiseHeight"));
                        module.setAdvertiseWidth(moduleObject.optInt("advertiseWidth"));

                        JSONArray itemsArray = moduleObject.optJSONArray("items");
                        // optJSONArray gives null for a missing or non-array items member, which
                        // parseItems turns into an empty list.
                        parseItems(itemsArray, items);

                        moduleWithItems.setModule(module);
                        moduleWithItems.setItems(items);
                        groups.add(moduleWithItems);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
