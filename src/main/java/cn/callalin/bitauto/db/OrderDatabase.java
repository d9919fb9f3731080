/*
 * Wraps a versioned SQLite store of Order entities behind a process-wide singleton: getInstance
 * builds one EntityDatabase from a schema asset at version 2 and hands it an
 * OrderDatabaseUpgrader. The upgrader calls back into executeScript, which reads an asset script
 * and runs its statements in one transaction. The query, delete and save methods delegate to that
 * entity database.
 */
package cn.callalin.bitauto.db;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import cn.callalin.android.core.db.DatabaseBuilder;
import cn.callalin.android.core.db.EntityDatabase;
import cn.callalin.android.core.db.SqlQuery;
import cn.callalin.android.core.db.UpgradeListener;
import cn.callalin.android.core.utils.FileUtils;
import cn.callalin.bitauto.entity.Order;

import java.util.Arrays;
import java.util.List;

public class OrderDatabase {

    private static OrderDatabase instance;

    /**
     * Field initializers run before the constructor body, so this listener already exists when the
     * builder receives it below.
     */
    UpgradeListener upgradeListener = new OrderDatabaseUpgrader(this);

    private EntityDatabase database;

    OrderDatabase() {
        if (database == null) {
            DatabaseBuilder builder = new DatabaseBuilder();
            builder.withName("bitauto.db");
            builder.withSchemaPath("bitauto_db.sql");

            builder.withVersion(2);
            builder.withUpgradeListener(upgradeListener);
            this.database = builder.build();
        }

    }

    public static synchronized OrderDatabase getInstance() {
        if (instance == null) {
            instance = new OrderDatabase();
        }
        return instance;
    }


    /**
     * Statements are split on every ';', so a script must use ';' only as a terminator and never
     * inside a literal.
     */
    private List<String> splitStatements(String sql) {
        sql = FileUtils.readAsset(sql);
        return Arrays.asList(sql.split(";"));
    }

    /**
     * On any exception the transaction ends without being marked successful, so every statement of
     * that script is rolled back; the error is printed, not rethrown.
     */
    final void executeScript(SQLiteDatabase db, String sqlFile) {
        db.beginTransaction();
        try {
            List<String> statements = splitStatements(sqlFile);
            for (String statement : statements) {
                // Splitting leaves a trailing fragment after the last ';', which is skipped when
                // blank.
                if (!TextUtils.isEmpty(statement.trim())) {
                    db.execSQL(statement);
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    public List<Order> getOrdersBySubmitPoint(int point) {
        SqlQuery query = new SqlQuery("select * from t_order where submit_point = ?");
        // The point is bound as its decimal string, so 3 becomes "3".
        query.addArg(point + "");
        return this.database.queryList(Order.class, query);
    }

    public void deleteOrder(long id) {
        this.database.deleteById(Order.class, id);
    }

    public void saveOrder(Order order) {
        this.database.insert(order);
    }

}
