/*
 * Reflective mapping between one IdEntity subclass and its SQLite table. The constructor walks the
 * class and its superclasses once, collecting every non-final, non-static, non-transient field as
 * a column and deriving the table name. toContentValues turns an entity into column values for
 * writes, while mapRow builds a new instance from a cursor row for reads, both using the same
 * field-to-column name conversion. Rows are built with Class.newInstance, so the entity class
 * needs an accessible no-argument constructor.
 */
package cn.callalin.android.core.db;

import android.content.ContentValues;
import android.database.Cursor;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class EntityTable<T extends IdEntity> implements CursorMapper {

    private final Class<T> entityClass;
    /**
     * Includes inherited fields such as IdEntity._id, so reading a row also fills the entity's id.
     */
    private List<Field> columns;
    private String tableName;

    public EntityTable(Class<T> entityClass) {
        this.entityClass = entityClass;
        loadColumns();
    }

    /**
     * When columnIndexes is given, each field's column index is looked up once and memoized for
     * later rows; readRow passes null, so every field is looked up on each call.
     */
    private T mapRow(Cursor cursor, Map<String, Integer> columnIndexes) throws IllegalAccessException, InstantiationException {
        T obj = entityClass.newInstance();
        for (Field field : columns) {
            String fieldName = field.getName();
            Integer columnIndex = null;
            if (columnIndexes != null) {
                columnIndex = columnIndexes.get(fieldName);
                if (columnIndex == null) {
                    columnIndex = cursor.getColumnIndex(toColumnName(fieldName));
                    columnIndexes.put(fieldName, columnIndex);
                }
            } else {
                columnIndex = cursor.getColumnIndex(toColumnName(fieldName));
            }
            Class<?> type = field.getType();
            Object value = null;
            if (type == String.class) {
                value = cursor.getString(columnIndex);
            } else if (type == int.class || type == Integer.class) {
                value = cursor.getInt(columnIndex);
            } else if (type == long.class || type == Long.class) {
                value = cursor.getLong(columnIndex);
            } else if (type == float.class || type == Float.class) {
                value = cursor.getFloat(columnIndex);
            } else if (type == double.class || type == Double.class) {
                value = cursor.getDouble(columnIndex);
            } else if (type == boolean.class || type == Boolean.class) {
                // Booleans are stored as integers; only 1 reads as true, any other value as false.
                value = cursor.getInt(columnIndex) == 1;
            } else if (type == Date.class) {
                // Dates are stored as epoch milliseconds; the 0 that toContentValues writes for a
                // null Date reads back as a Date at the epoch, not as null.
                long time = cursor.getLong(columnIndex);
                value = new Date(time);
            }
            // value stays null for field types not listed above, so such a field keeps whatever
            // the constructor set.
            if (value != null) {
                field.set(obj, value);
            }
        }
        return obj;
    }

    /**
     * Example: createdAt becomes created_at and _id stays _id; a leading capital also gets an
     * underscore, so UserInfo becomes _user_info.
     */
    private String toColumnName(String fieldName) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < fieldName.length(); i++) {
            char c = fieldName.charAt(i);
            if (Character.isUpperCase(c)) {
                builder.append("_");
                builder.append(Character.toLowerCase(c));
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /**
     * Example: UserInfoEntity loses the six-letter suffix to UserInfo, converts to _user_info, and
     * the t prefix gives t_user_info.
     */
    private String tableNameFor(String className) {
        if (className.endsWith("Entity")) {
            className = className.substring(0, className.length() - 6);
        }
        return "t" + toColumnName(className);
    }

    private void loadColumns() {
        columns = new ArrayList<Field>();
        Class clazz = entityClass;
        // Stops before Object, and setAccessible lets private and protected fields be read and
        // written by reflection.
        while (clazz != Object.class) {
            Field[] fields = clazz.getDeclaredFields();
            for (Field field : fields) {
                if (!Modifier.isFinal(field.getModifiers()) && !Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                    columns.add(field);
                    field.setAccessible(true);
                }
            }
            clazz = clazz.getSuperclass();
        }
        tableName = tableNameFor(entityClass.getSimpleName());
    }

    public ContentValues toContentValues(IdEntity entity) throws IllegalAccessException {
        ContentValues cv = new ContentValues();
        for (Field field : columns) {
            String name = field.getName();
            // Skips the key field, so the _id column is never written from the entity.
            if ("_id".equals(name)) {
                continue;
            }
            String key = toColumnName(name);
            Object value = field.get(entity);
            Class<?> type = field.getType();
            if (type == String.class) {
                cv.put(key, (String) value);
            } else if (type == int.class || type == Integer.class) {
                cv.put(key, (Integer) value);
            } else if (type == long.class || type == Long.class) {
                cv.put(key, (Long) value);
            } else if (type == float.class || type == Float.class) {
                cv.put(key, (Float) value);
            } else if (type == double.class || type == Double.class) {
                cv.put(key, (Double) value);
            } else if (type == boolean.class || type == Boolean.class) {
                // Goes through String.valueOf, so a null Boolean becomes the text null and is
                // stored as 0.
                boolean boolValue = Boolean.parseBoolean(String.valueOf(value));
                cv.put(key, boolValue ? 1 : 0);
            } else if (type == Date.class) {
                Date date = (Date) value;
                if (date != null) {
                    cv.put(key, date.getTime());
                } else {
                    cv.put(key, 0L);
                }
            } else {
                // Any other field type throws; the EntityDatabase callers catch it, so that insert
                // or update writes nothing.
                throw new IllegalArgumentException("非法的实体类型," + "fieldName=" + name + ",type=" + type);
            }
        }
        return cv;
    }

    public T readRow(Cursor cursor) throws IllegalAccessException, InstantiationException {
        return mapRow(cursor, null);
    }

    public String getTableName() {
        return tableName;
    }

    /**
     * Lets this table act as the CursorMapper for EntityDatabase.queryOne; a mapping failure is
     * printed and yields null.
     */
    @Override
    public Object mapCursor(Cursor cursor) {
        return readSafely(cursor);
    }

    public T readSafely(Cursor cursor) {
        T result = null;
        try {
            result = readRow(cursor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Advances with moveToNext from the cursor's current position, so a fresh cursor, which starts
     * before the first row, yields every row in order.
     */
    public List<T> readAll(Cursor cursor) throws IllegalAccessException, InstantiationException {
        Map<String, Integer> columnIndexes = new HashMap<String, Integer>();
        List<T> list = new ArrayList<T>();
        T row = null;
        while (cursor.moveToNext()) {
            row = mapRow(cursor, columnIndexes);
            if (row != null) {
                list.add(row);
            }
        }
        return list;
    }

}
