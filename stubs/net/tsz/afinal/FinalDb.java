// Small working replacement for afinal's FinalDb: a reflection ORM over an SQLite file (android.database.sqlite).
// One table per class (@Table name, else the class name), one column per field (@Transient and static fields
// left out), the @Id field (else a field named "id" or "_id") as primary key; a numeric key left at 0 is
// assigned by SQLite. Tables are made on first use; `where` and `orderBy` are raw SQL fragments.
package net.tsz.afinal;

import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;
import net.tsz.afinal.annotation.sqlite.Transient;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FinalDb {

    /** Called when the version given to create(...) is higher than the stored one. */
    public interface DbUpdateListener {
        void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
    }

    private static final String TAG = "FinalDb";
    /** One instance per database file, as afinal keeps one per name. */
    private static final Map<String, FinalDb> INSTANCES = new HashMap<>();
    private static final Map<String, FinalDb> LAST = new HashMap<>();
    private static final Map<Class<?>, TableInfo> TABLES = new HashMap<>();

    private final SQLiteOpenHelper helper;
    private final boolean debug;
    private final Set<String> readyTables = new HashSet<>();

    private FinalDb(Context context, String dbName, boolean debug, int version, final DbUpdateListener listener) {
        this.debug = debug;
        this.helper = new SQLiteOpenHelper(context, dbName, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                if (listener != null) {
                    listener.onUpgrade(db, oldVersion, newVersion);
                } else {
                    // without a listener an upgrade starts from empty tables
                    Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'"
                            + " AND name NOT IN ('android_metadata', 'sqlite_sequence')", null);
                    List<String> names = new ArrayList<>();
                    while (c.moveToNext()) {
                        names.add(c.getString(0));
                    }
                    c.close();
                    for (String name : names) {
                        db.execSQL("DROP TABLE IF EXISTS \"" + name + "\"");
                    }
                }
            }
        };
    }

    public static FinalDb create(Context context, String dbName, boolean isDebug) {
        return create(context, dbName, isDebug, 1, null);
    }

    public static synchronized FinalDb create(Context context, String dbName, boolean isDebug, int dbVersion,
                                              DbUpdateListener listener) {
        // afinal keeps one instance per name and needs the context only to make it: a context not attached yet
        // (a service's constructor) gets the instance last handed out under that name
        if (context instanceof ContextWrapper && ((ContextWrapper) context).getBaseContext() == null
                && LAST.containsKey(dbName)) {
            return LAST.get(dbName);
        }
        String path = context.getDatabasePath(dbName).getAbsolutePath();
        FinalDb db = INSTANCES.get(path);
        if (db == null) {
            Context app = context.getApplicationContext();
            db = new FinalDb(app != null ? app : context, dbName, isDebug, dbVersion, listener);
            INSTANCES.put(path, db);
        }
        LAST.put(dbName, db);
        return db;
    }

    public void save(Object entity) {
        TableInfo t = info(entity.getClass());
        ContentValues values = t.values(entity, false);
        Object key = t.get(t.id, entity);
        if (!t.autoId || (key != null && ((Number) key).longValue() != 0)) {
            put(values, t.id.name, key);
        }
        log("INSERT INTO " + t.name + " " + values);
        db(t).insertOrThrow(t.name, null, values);
    }

    /** Writes every field that is not null into the row with the entity's key. */
    public void update(Object entity) {
        TableInfo t = info(entity.getClass());
        ContentValues values = t.values(entity, true);
        Object key = t.get(t.id, entity);
        if (values.size() == 0 || key == null) {
            return;
        }
        log("UPDATE " + t.name + " SET " + values + " WHERE " + t.id.name + " = " + key);
        db(t).update(t.name, values, "\"" + t.id.name + "\" = ?", new String[]{String.valueOf(sqlValue(key))});
    }

    public void delete(Object entity) {
        TableInfo t = info(entity.getClass());
        deleteById(entity.getClass(), t.get(t.id, entity));
    }

    public void deleteById(Class<?> clazz, Object id) {
        TableInfo t = info(clazz);
        log("DELETE FROM " + t.name + " WHERE " + t.id.name + " = " + id);
        db(t).delete(t.name, "\"" + t.id.name + "\" = ?", new String[]{String.valueOf(sqlValue(id))});
    }

    public void deleteByWhere(Class<?> clazz, String strWhere) {
        TableInfo t = info(clazz);
        log("DELETE FROM " + t.name + " WHERE " + strWhere);
        db(t).delete(t.name, strWhere, null);
    }

    public void deleteAll(Class<?> clazz) {
        TableInfo t = info(clazz);
        log("DELETE FROM " + t.name);
        db(t).delete(t.name, null, null);
    }

    public void dropTable(Class<?> clazz) {
        TableInfo t = info(clazz);
        log("DROP TABLE " + t.name);
        helper.getWritableDatabase().execSQL("DROP TABLE IF EXISTS \"" + t.name + "\"");
        synchronized (readyTables) {
            readyTables.remove(t.name);
        }
    }

    public <T> List<T> findAll(Class<T> clazz) {
        return query(clazz, null, null);
    }

    public <T> List<T> findAll(Class<T> clazz, String orderBy) {
        return query(clazz, null, orderBy);
    }

    public <T> List<T> findAllByWhere(Class<T> clazz, String strWhere) {
        return query(clazz, strWhere, null);
    }

    public <T> List<T> findAllByWhere(Class<T> clazz, String strWhere, String orderBy) {
        return query(clazz, strWhere, orderBy);
    }

    private <T> List<T> query(Class<T> clazz, String where, String orderBy) {
        TableInfo t = info(clazz);
        StringBuilder sql = new StringBuilder("SELECT * FROM \"").append(t.name).append('"');
        if (where != null && where.trim().length() > 0) {
            sql.append(" WHERE ").append(where);
        }
        if (orderBy != null && orderBy.trim().length() > 0) {
            sql.append(" ORDER BY ").append(orderBy);
        }
        log(sql.toString());
        List<T> list = new ArrayList<>();
        Cursor c = db(t).rawQuery(sql.toString(), null);
        try {
            while (c.moveToNext()) {
                list.add(clazz.cast(t.read(c)));
            }
        } finally {
            c.close();
        }
        return list;
    }

    private void log(String sql) {
        if (debug) {
            Log.d(TAG, sql);
        }
    }

    /** The open database, with the entity's table made if this instance has not made it yet. */
    private SQLiteDatabase db(TableInfo t) {
        SQLiteDatabase db = helper.getWritableDatabase();
        synchronized (readyTables) {
            if (!readyTables.contains(t.name)) {
                StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(t.name).append("\" (\"")
                        .append(t.id.name).append("\" ").append(t.autoId ? "INTEGER PRIMARY KEY AUTOINCREMENT" : t.id.type + " PRIMARY KEY");
                for (Column col : t.columns) {
                    // afinal declares no type for the other columns, so a value keeps the type it was written with
                    sql.append(", \"").append(col.name).append('"');
                }
                db.execSQL(sql.append(')').toString());
                readyTables.add(t.name);
            }
        }
        return db;
    }

    private static synchronized TableInfo info(Class<?> clazz) {
        TableInfo t = TABLES.get(clazz);
        if (t == null) {
            t = new TableInfo(clazz);
            TABLES.put(clazz, t);
        }
        return t;
    }

    /** SQLite's form of a field value: booleans as 1/0, dates as milliseconds. */
    private static Object sqlValue(Object value) {
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1L : 0L;
        }
        if (value instanceof Date) {
            return ((Date) value).getTime();
        }
        return value;
    }

    private static void put(ContentValues values, String column, Object value) {
        value = sqlValue(value);
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof String) {
            values.put(column, (String) value);
        } else if (value instanceof Double || value instanceof Float) {
            values.put(column, ((Number) value).doubleValue());
        } else {
            values.put(column, ((Number) value).longValue());
        }
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == boolean.class || type == Boolean.class
                || type == Date.class) {
            return "INTEGER";
        }
        return null;
    }

    private static final class Column {
        final Field field;
        final String name;
        final String type;

        Column(Field field, String name) {
            this.field = field;
            this.name = name;
            this.type = sqlType(field.getType());
            field.setAccessible(true);
        }
    }

    private static final class TableInfo {
        final Class<?> clazz;
        final String name;
        final List<Column> columns = new ArrayList<>();
        Column id;
        final boolean autoId;

        TableInfo(Class<?> clazz) {
            this.clazz = clazz;
            Table table = clazz.getAnnotation(Table.class);
            // A class without @Table, or with an empty @Table name, is mapped here to its simple
            // class name (or to an empty name). afinal instead falls back to the full class name
            // with each '.' replaced by '_', so rows written by afinal under that name are not
            // found here.
            this.name = table != null ? table.name() : clazz.getSimpleName();
            Column named = null;
            for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isAnnotationPresent(Transient.class)
                            || sqlType(f.getType()) == null) {
                        continue;
                    }
                    Id key = f.getAnnotation(Id.class);
                    if (key != null && id == null) {
                        id = new Column(f, key.column().length() > 0 ? key.column() : f.getName());
                    } else {
                        // A field's @Property annotation is not read here: the column is always
                        // named after the field, unlike afinal, which takes the column name from
                        // @Property when one is given.
                        Column col = new Column(f, f.getName());
                        columns.add(col);
                        if (named == null && ("id".equals(f.getName()) || "_id".equals(f.getName()))) {
                            named = col;
                        }
                    }
                }
            }
            if (id == null) {
                id = named;
                columns.remove(named);
            }
            if (id == null) {
                throw new IllegalStateException(clazz.getName() + " has no @Id field and no field named id");
            }
            autoId = "INTEGER".equals(id.type) && id.field.getType() != boolean.class && id.field.getType() != Boolean.class
                    && id.field.getType() != Date.class;
        }

        Object get(Column col, Object entity) {
            try {
                return col.field.get(entity);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        /** The non-key fields; with skipNulls, only those that hold a value. */
        ContentValues values(Object entity, boolean skipNulls) {
            ContentValues values = new ContentValues();
            for (Column col : columns) {
                Object value = get(col, entity);
                if (value != null || !skipNulls) {
                    put(values, col.name, value);
                }
            }
            return values;
        }

        Object read(Cursor c) {
            try {
                Constructor<?> ctor = clazz.getDeclaredConstructor();
                ctor.setAccessible(true);
                Object entity = ctor.newInstance();
                set(entity, id, c);
                for (Column col : columns) {
                    set(entity, col, c);
                }
                return entity;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot build " + clazz.getName(), e);
            }
        }

        private void set(Object entity, Column col, Cursor c) throws IllegalAccessException {
            int i = c.getColumnIndex(col.name);
            if (i < 0) {
                return;
            }
            Class<?> type = col.field.getType();
            if (c.isNull(i)) {
                if (!type.isPrimitive()) {
                    col.field.set(entity, null);
                }
            } else if (type == String.class) {
                col.field.set(entity, c.getString(i));
            } else if (type == int.class || type == Integer.class) {
                col.field.set(entity, c.getInt(i));
            } else if (type == long.class || type == Long.class) {
                col.field.set(entity, c.getLong(i));
            } else if (type == short.class || type == Short.class) {
                col.field.set(entity, c.getShort(i));
            } else if (type == double.class || type == Double.class) {
                col.field.set(entity, c.getDouble(i));
            } else if (type == float.class || type == Float.class) {
                col.field.set(entity, c.getFloat(i));
            } else if (type == boolean.class || type == Boolean.class) {
                col.field.set(entity, c.getLong(i) != 0);
            } else if (type == Date.class) {
                col.field.set(entity, new Date(c.getLong(i)));
            }
        }
    }
}
