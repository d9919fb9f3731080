/*
 * Holds an SQL string and its positional string arguments for SQLiteDatabase.rawQuery, built with
 * create or the chained addArg. getArgs returns a fresh array on each call, and copy and clone
 * give a query with its own argument list, so adding arguments to a copy leaves the original
 * unchanged.
 */
package cn.callalin.android.core.db;

import cn.callalin.android.core.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SqlQuery {

    private String sql;
    private List<String> args = new ArrayList<String>();

    public SqlQuery(String sql) {
        this.sql = sql;
    }

    public static SqlQuery create(String sql, String... args) {
        SqlQuery attempt = new SqlQuery(sql);
        for (String arg : args) {
            attempt.addArg(arg);
        }
        return attempt;
    }

    public SqlQuery copy() {
        SqlQuery attempt = new SqlQuery(sql);
        attempt.args = new ArrayList<String>(args);
        return attempt;
    }

    public SqlQuery addArg(String arg) {
        this.args.add(arg);
        return this;
    }

    public String getSql() {
        return sql;
    }

    public String[] getArgs() {
        return args.toArray(new String[args.size()]);
    }


    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(sql);
        // Example: select * from t where a=? with argument x prints as select * from t where a=? |
        // [x]; without arguments only the SQL is printed.
        if (StringUtils.isNotEmpty((Collection) args)) {
            builder.append(" | ").append(args);
        }
        return builder.toString();
    }

}
