// Stand-in for LiteOrm (com.litesuits.orm, not served): only the members this app calls.
package com.litesuits.orm;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.litesuits.orm.db.DataBaseConfig;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.enums.AssignType;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Object storage on Android SQLite. Each entity class is one table (named by @Table, else by the
 * class name with '.' as '_'), created on first use and given any new field as a new column.
 * Every non-static, non-transient field of a storable type is a column named like the field; the
 * field marked @PrimaryKey is the key (required). Values always go through bound parameters
 * (ContentValues / selection args). Other Serializable, Collection and Map fields are stored as
 * serialized BLOBs.
 */
public class LiteOrm {

    private static final String TAG = "LiteOrm";
    private static final Map<Class<?>, Entity> ENTITIES = new HashMap<>();

    private final DataBaseConfig mConfig;
    private final SQLiteOpenHelper mHelper;
    private final Set<String> mCheckedTables = new HashSet<>();
    private boolean mDebugged;

    private LiteOrm(DataBaseConfig config) {
        mConfig = config;
        mDebugged = config.debugged;
        mHelper = new SQLiteOpenHelper(config.context, config.dbName, null, config.dbVersion) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Tables are created when each entity class is first used.
            }

            // Upgrades do nothing in this stub, unlike LiteOrm, which passes a version change to
            // the OnUpdateListener set on its DataBaseConfig.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // The app stays at version 1.
            }
        };
    }

    public static LiteOrm newSingleInstance(DataBaseConfig config) {
        return new LiteOrm(config);
    }

    public void setDebugged(boolean debugged) {
        mDebugged = debugged;
    }

    // ---------------------------------------------------------------- writes

    public long insert(Object entity) {
        return insert(entity, null);
    }

    /** Returns the new row id, or -1 when SQLite refused the row. */
    public long insert(Object entity, ConflictAlgorithm conflictAlgorithm) {
        int conflict = conflictAlgorithm == null ? SQLiteDatabase.CONFLICT_NONE : conflictAlgorithm.getAlgorithm();
        return write(entity, conflict);
    }

    /** Inserts, or replaces the row with the same key. */
    public long save(Object entity) {
        return write(entity, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public int save(Collection<?> collection) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        int count = 0;
        db.beginTransaction();
        try {
            for (Object entity : collection) {
                if (save(entity) != -1) {
                    count++;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return count;
    }

    public int update(Object entity) {
        Entity table = entityOf(entity.getClass());
        SQLiteDatabase db = open(table);
        ContentValues values = toValues(table, entity, false);
        String[] args = {keyArg(table, entity)};
        log("UPDATE " + table.name + " " + values + " WHERE " + table.keyColumn() + "=" + args[0]);
        return db.update(quote(table.name), values, quote(table.keyColumn()) + "=?", args);
    }

    public int delete(Object entity) {
        Entity table = entityOf(entity.getClass());
        SQLiteDatabase db = open(table);
        String[] args = {keyArg(table, entity)};
        log("DELETE FROM " + table.name + " WHERE " + table.keyColumn() + "=" + args[0]);
        return db.delete(quote(table.name), quote(table.keyColumn()) + "=?", args);
    }

    /** Deletes every row of the class's table. */
    public <T> int delete(Class<T> claxx) {
        return deleteAll(claxx);
    }

    public <T> int delete(Collection<T> collection) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        int count = 0;
        db.beginTransaction();
        try {
            for (T entity : collection) {
                count += delete((Object) entity);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return count;
    }

    public <T> int deleteAll(Class<T> claxx) {
        Entity table = entityOf(claxx);
        SQLiteDatabase db = open(table);
        log("DELETE FROM " + table.name);
        return db.delete(quote(table.name), null, null);
    }

    /** Closes and removes the whole database file; the next call starts an empty one. */
    public synchronized boolean deleteDatabase() {
        mHelper.close();
        mCheckedTables.clear();
        log("deleteDatabase " + mConfig.dbName);
        return mConfig.context.deleteDatabase(mConfig.dbName);
    }

    // ---------------------------------------------------------------- reads

    public <T> ArrayList<T> query(Class<T> claxx) {
        return query(new QueryBuilder<>(claxx));
    }

    public <T> ArrayList<T> query(QueryBuilder<T> builder) {
        Entity table = entityOf(builder.getQueryClass());
        SQLiteDatabase db = open(table);
        String sql = "SELECT * FROM " + quote(table.name) + builder.buildClauses();
        log(sql + " " + Arrays.toString(builder.getWhereArgs()));
        ArrayList<T> result = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, builder.getWhereArgs());
        try {
            while (cursor.moveToNext()) {
                result.add(fromCursor(table, builder.getQueryClass(), cursor));
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    // ---------------------------------------------------------------- internals

    private long write(Object entity, int conflict) {
        Entity table = entityOf(entity.getClass());
        SQLiteDatabase db = open(table);
        ContentValues values = toValues(table, entity, true);
        log("INSERT(" + conflict + ") INTO " + table.name + " " + values);
        long rowId;
        try {
            rowId = db.insertWithOnConflict(quote(table.name), null, values, conflict);
        } catch (SQLException e) {
            Log.e(TAG, "insert failed: " + table.name, e);
            return -1;
        }
        if (rowId != -1 && table.assignType == AssignType.AUTO_INCREMENT && !values.containsKey(table.keyColumn())) {
            setKey(table, entity, rowId);
        }
        return rowId;
    }

    private SQLiteDatabase open(Entity table) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        synchronized (this) {
            if (!mCheckedTables.contains(table.name)) {
                createOrAlter(db, table);
                mCheckedTables.add(table.name);
            }
        }
        return db;
    }

    private void createOrAlter(SQLiteDatabase db, Entity table) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(table.name)).append(" (");
        for (int i = 0; i < table.fields.size(); i++) {
            Field field = table.fields.get(i);
            if (i > 0) {
                sql.append(", ");
            }
            sql.append(quote(field.getName())).append(' ');
            if (field == table.key) {
                sql.append(table.assignType == AssignType.AUTO_INCREMENT
                        ? "INTEGER PRIMARY KEY AUTOINCREMENT" : sqlType(field.getType()) + " PRIMARY KEY");
            } else {
                sql.append(sqlType(field.getType()));
            }
        }
        sql.append(')');
        log(sql.toString());
        db.execSQL(sql.toString());

        Set<String> existing = new HashSet<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + quote(table.name) + ")", null);
        try {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(nameIndex));
            }
        } finally {
            cursor.close();
        }
        for (Field field : table.fields) {
            if (!existing.contains(field.getName())) {
                String alter = "ALTER TABLE " + quote(table.name) + " ADD COLUMN " + quote(field.getName())
                        + " " + sqlType(field.getType());
                log(alter);
                db.execSQL(alter);
            }
        }
    }

    private static synchronized Entity entityOf(Class<?> claxx) {
        Entity entity = ENTITIES.get(claxx);
        if (entity == null) {
            entity = new Entity(claxx);
            ENTITIES.put(claxx, entity);
        }
        return entity;
    }

    private static String quote(String identifier) {
        return "\"" + identifier + "\"";
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class || type == char.class || type == Character.class) {
            return "TEXT";
        }
        if (type == boolean.class || type == Boolean.class || type == byte.class || type == Byte.class
                || type == short.class || type == Short.class || type == int.class || type == Integer.class
                || type == long.class || type == Long.class || type == Date.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == byte[].class || Serializable.class.isAssignableFrom(type)
                || Collection.class.isAssignableFrom(type) || Map.class.isAssignableFrom(type)) {
            return "BLOB";
        }
        return null;
    }

    private static ContentValues toValues(Entity table, Object entity, boolean withKey) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : table.fields) {
                Object value = field.get(entity);
                String column = field.getName();
                if (field == table.key) {
                    if (!withKey) {
                        continue;
                    }
                    if (table.assignType == AssignType.AUTO_INCREMENT) {
                        if (value == null || ((Number) value).longValue() <= 0) {
                            continue;
                        }
                    } else if (value == null) {
                        throw new IllegalArgumentException("primary key " + column + " of " + table.name + " is null");
                    }
                }
                if (value == null) {
                    values.putNull(column);
                } else if (value instanceof String || value instanceof Character) {
                    values.put(column, value.toString());
                } else if (value instanceof Boolean) {
                    values.put(column, ((Boolean) value) ? 1 : 0);
                } else if (value instanceof Float || value instanceof Double) {
                    values.put(column, ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(column, ((Number) value).longValue());
                } else if (value instanceof Date) {
                    values.put(column, ((Date) value).getTime());
                } else if (value instanceof byte[]) {
                    values.put(column, (byte[]) value);
                } else {
                    values.put(column, serialize(value));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static <T> T fromCursor(Entity table, Class<T> claxx, Cursor cursor) {
        try {
            Constructor<T> constructor = claxx.getDeclaredConstructor();
            constructor.setAccessible(true);
            T entity = constructor.newInstance();
            for (Field field : table.fields) {
                int index = cursor.getColumnIndex(field.getName());
                if (index < 0) {
                    continue;
                }
                Class<?> type = field.getType();
                if (cursor.isNull(index)) {
                    if (!type.isPrimitive()) {
                        field.set(entity, null);
                    }
                } else {
                    field.set(entity, read(type, cursor, index));
                }
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + claxx.getName() + " (it needs a no-argument constructor)", e);
        }
    }

    private static Object read(Class<?> type, Cursor cursor, int index) {
        if (type == String.class) {
            return cursor.getString(index);
        }
        if (type == char.class || type == Character.class) {
            String text = cursor.getString(index);
            return text.isEmpty() ? '\0' : text.charAt(0);
        }
        if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        }
        if (type == byte.class || type == Byte.class) {
            return (byte) cursor.getInt(index);
        }
        if (type == short.class || type == Short.class) {
            return cursor.getShort(index);
        }
        if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        }
        if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        }
        if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        }
        if (type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        }
        if (type == Date.class) {
            return new Date(cursor.getLong(index));
        }
        if (type == byte[].class) {
            return cursor.getBlob(index);
        }
        return deserialize(cursor.getBlob(index));
    }

    private static void setKey(Entity table, Object entity, long rowId) {
        try {
            Class<?> type = table.key.getType();
            if (type == int.class || type == Integer.class) {
                table.key.set(entity, (int) rowId);
            } else if (type == long.class || type == Long.class) {
                table.key.set(entity, rowId);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String keyArg(Entity table, Object entity) {
        try {
            Object key = table.key.get(entity);
            if (key == null) {
                throw new IllegalArgumentException("primary key " + table.keyColumn() + " of " + table.name + " is null");
            }
            return key instanceof Boolean ? (((Boolean) key) ? "1" : "0") : String.valueOf(key);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] serialize(Object value) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object deserialize(byte[] data) {
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void log(String message) {
        if (mDebugged) {
            Log.d(TAG, message);
        }
    }

    /** The table, columns and key of one entity class. */
    private static final class Entity {
        final String name;
        final List<Field> fields = new ArrayList<>();
        Field key;
        AssignType assignType;

        Entity(Class<?> claxx) {
            Table table = claxx.getAnnotation(Table.class);
            name = table != null ? table.value() : claxx.getName().replace('.', '_');
            Set<String> names = new HashSet<>();
            for (Class<?> c = claxx; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                            || sqlType(field.getType()) == null || names.contains(field.getName())) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.add(field);
                    names.add(field.getName());
                    PrimaryKey primaryKey = field.getAnnotation(PrimaryKey.class);
                    if (primaryKey != null && key == null) {
                        key = field;
                        assignType = primaryKey.value();
                    }
                }
            }
            if (key == null) {
                throw new RuntimeException("你必须设置主键(you must set the primary key...) " + claxx.getName());
            }
        }

        String keyColumn() {
            return key.getName();
        }
    }
}
