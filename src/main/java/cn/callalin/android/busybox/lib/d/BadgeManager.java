/*
 * Keeps modules and their items in a local SQLite database and works out badge state from it. One
 * shared instance, created lazily by getInstance, opens busybox.db at schema version 3 and handles
 * schema upgrades itself. saveModules replaces all stored modules and items with a new set and
 * carries each item's watch time over by item id. loadModuleGroups reads them back as
 * module-with-items groups. An item has an unseen badge while its show time is later than its
 * watch time and its badge type is not NO; markWatched clears that by copying the show time into
 * the watch time, and buildBadgeState counts such items.
 */
package cn.callalin.android.busybox.lib.d;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import cn.callalin.android.busybox.lib.BBConst.BadgeType;
import cn.callalin.android.busybox.lib.e.BadgeState;
import cn.callalin.android.busybox.lib.e.ModuleWithItems;
import cn.callalin.android.busybox.lib.entity.ItemEntity;
import cn.callalin.android.busybox.lib.entity.ModuleEntity;
import cn.callalin.android.core.db.DatabaseBuilder;
import cn.callalin.android.core.db.EntityDatabase;
import cn.callalin.android.core.db.SqlQuery;
import cn.callalin.android.core.db.UpgradeListener;
import cn.callalin.android.core.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BadgeManager implements UpgradeListener {

    private EntityDatabase database;

    private static BadgeManager instance;

    private BadgeManager() {
        database = new DatabaseBuilder()
                .withName("busybox.db")
                .withVersion(3)
                .withSchemaPath("db" + File.separator + "busybox.sql")
                .withUpgradeListener(this)
                .build();
    }

    /**
     * Creates the instance on the first call; later calls return the same object and database.
     */
    public static BadgeManager getInstance() {
        if (instance == null) {
            instance = new BadgeManager();
        }
        return instance;
    }

    /**
     * Reads the type from the first t_module row only, so the whole badge state follows one
     * module; when no value comes back it falls back to BadgeType.NO's ordinal.
     */
    private int getModuleBadgeType() {
        Integer result = database.queryWithMapper(new ModuleBadgeTypeReader(this),
                SqlQuery.create("select notification_type from t_module limit 1"));
        return result != null ? result : BadgeType.NO.ordinal();
    }

    private int getItemBadgeType(long itemId) {
        Integer result = database.queryWithMapper(new ItemBadgeTypeReader(this),
                SqlQuery.create("select notification_type from t_item where item_id=?", String.valueOf(itemId)));
        return result != null ? result : BadgeType.NO.ordinal();
    }

    private long getItemShowTimestamp(long itemId) {
        return database.queryWithMapper(new ItemTimestampReader(this),
                SqlQuery.create("select show_timestamp from t_item where item_id=?", String.valueOf(itemId)));
    }

    public void markWatched(long itemId) {
        int badgeType = getItemBadgeType(itemId);
        // An item whose type is NO never shows a badge, so its watch time is left as it is.
        if (badgeType != BadgeType.NO.ordinal()) {
            ContentValues values = new ContentValues();
            // Setting watch equal to show makes show_timestamp>watch_timestamp false. For example,
            // show 500 makes watch 500, and hasUnseenBadge then returns false for that item.
            values.put("watch_timestamp", getItemShowTimestamp(itemId));
            database.updateRows(ItemEntity.class, values, "item_id=?", new String[]{String.valueOf(itemId)});
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each branch brings an older schema up to version 3: from version 1 both advertise
        // columns are added, from version 2 only advertise_width.
        if (oldVersion == 1) {
            db.execSQL("alter table t_module add column advertise_height integer");
            db.execSQL("alter table t_module add column advertise_width integer");
        } else if (oldVersion == 2) {
            db.execSQL("alter table t_module add column advertise_width integer");
        }
    }

    public synchronized void saveModule(ModuleEntity module) {
        database.insert(module);
    }

    public synchronized void saveModules(List<ModuleWithItems> moduleGroups) {
        // An empty list returns early and leaves the stored modules and items as they were.
        if (StringUtils.isEmpty(moduleGroups)) {
            return;
        }
        //获取所有item信息
        List<ItemEntity> currentItems = queryAllItems();
        clearModules();
        clearItems();
        for (ModuleWithItems group : moduleGroups) {
            saveModule(group.getModule());
            List<ItemEntity> newItems = group.getItems();
            if (StringUtils.isNotEmpty(newItems)) {
                // 保留已有子项的查看时间
                for (ItemEntity c : currentItems) {
                    for (ItemEntity n : newItems) {
                        if (c.getItemId() == n.getItemId()) {
                            n.setWatchTimestamp(c.getWatchTimestamp());
                            break;
                        }
                    }
                }
                saveItems(group.getItems());
            }
        }
    }

    /**
     * The _id>0 condition matches every row with a positive id.
     */
    private synchronized void clearItems() {
        database.deleteRows(ItemEntity.class, "_id>0", null);
    }

    private synchronized void clearModules() {
        database.deleteRows(ModuleEntity.class, "_id>0", null);
    }

    /**
     * Runs one item query per module, and the groups follow the order that queryAllModules
     * returns.
     */
    public List<ModuleWithItems> loadModuleGroups() {
        List<ModuleWithItems> moduleGroups = new ArrayList<ModuleWithItems>();
        List<ModuleEntity> modules = queryAllModules();
        for (ModuleEntity module : modules) {
            ModuleWithItems group = new ModuleWithItems();
            List<ItemEntity> items = queryItemsOfModule(module.getModuleId());
            group.setModule(module);
            group.setItems(items);
            moduleGroups.add(group);
        }
        return moduleGroups;
    }

    public synchronized void saveItems(List<ItemEntity> items) {
        if (StringUtils.isEmpty(items)) {
            return;
        }
        database.insertAll(items);
    }

    public boolean hasUnseenBadge(long itemId) {
        // SQLite evaluates the comparison to 1 or 0; for example, show 200 and watch 100 give 1.
        Integer state = database.queryWithMapper(new WatchStateReader(this), SqlQuery.create("select show_timestamp>watch_timestamp as state from t_item where item_id=?", String.valueOf(itemId)));
        boolean result = false;
        // A null state leaves the result false without reading the badge type.
        if (state != null) {
            int badgeType = getItemBadgeType(itemId);
            result = state > 0 && badgeType != BadgeType.NO.ordinal();
        }
        return result;
    }

    public List<ModuleEntity> queryAllModules() {
        return database.queryList(ModuleEntity.class, SqlQuery.create("select * from t_module"));
    }

    public List<ItemEntity> queryItemsOfModule(long moduleId) {
        return database.queryList(ItemEntity.class, SqlQuery.create("select * from t_item where module_id=?", String.valueOf(moduleId)));
    }

    private List<ItemEntity> queryAllItems() {
        return database.queryList(ItemEntity.class, SqlQuery.create("select * from t_item"));
    }

    public BadgeState buildBadgeState() {
        BadgeState badgeState = new BadgeState();
        int type = getModuleBadgeType();
        badgeState.setType(type);
        // When the module type is NO the count is not computed and stays at BadgeState's default
        // of 0.
        if (type != BadgeType.NO.ordinal()) {
            int count = 0;
            List<ItemEntity> items = queryAllItems();
            for (ItemEntity i : items) {
                // Each item costs two more queries, one for its watch state and one for its badge
                // type.
                count = hasUnseenBadge(i.getItemId()) ? count + 1 : count;
            }
            badgeState.setCount(count);
        }
        return badgeState;
    }
}
