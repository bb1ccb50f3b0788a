// Small working replacement for LitePal's DataSupport over SQLite (the database LitePal.getDatabase() opens).
// A model's table is its class name with an "id" INTEGER PRIMARY KEY AUTOINCREMENT and one column per field
// of a plain type (String, numbers, boolean as 1/0, Date as milliseconds); static and transient fields and
// associations (lists, other models) are not stored. Made, or given missing columns, on first use.
// Conditions are LitePal's: the first string is the WHERE clause, the others fill its '?' placeholders.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.litepal.LitePal;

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
 * Model.of caches each class's stored fields, and db(Model) makes or widens that class's table
 * once per opened database before each statement. Instance methods act on the row named by
 * baseObjId. The static finders go through query, which builds one object per row with Model.read.
 */
public class DataSupport {

    /** The id of the row this object was saved to or read from; 0 while it is not saved. */
    private long baseObjId;

    /** Inserts this object, or writes all its fields to its row when it is already saved. */
    public synchronized boolean save() {
        try {
            Model m = Model.of(getClass());
            SQLiteDatabase db = db(m);
            ContentValues values = m.values(this, false);
            if (baseObjId > 0) {
                db.update(m.table, values, "id = ?", new String[]{String.valueOf(baseObjId)});
            } else {
                baseObjId = db.insertOrThrow(m.table, null, values);
                m.setId(this, baseObjId);
            }
            return true;
        } catch (RuntimeException e) {
            Log.e("LitePal", "save failed: " + getClass().getSimpleName(), e);
            return false;
        }
    }

    /** Writes the fields that do not hold their type's default value (null, 0, false) to row {@code id}. */
    public synchronized int update(long id) {
        // A field left at null, 0 or false is never written here. LitePal's setToDefault, which
        // forces such a field into the update, has no counterpart in this stub.
        Model m = Model.of(getClass());
        ContentValues values = m.values(this, true);
        if (values.size() == 0) {
            return 0;
        }
        return db(m).update(m.table, values, "id = ?", new String[]{String.valueOf(id)});
    }

    /** Writes the fields that are set (as update does) to every row the conditions match, or saves a new row when none matches. */
    public synchronized boolean saveOrUpdate(String... conditions) {
        if (conditions == null || conditions.length == 0) {
            return save();
        }
        Model m = Model.of(getClass());
        Cursor c = db(m).query(m.table, new String[]{"id"}, conditions[0], args(conditions), null, null, null);
        List<Long> ids = new ArrayList<>();
        while (c.moveToNext()) {
            ids.add(c.getLong(0));
        }
        c.close();
        if (ids.isEmpty()) {
            return save();
        }
        for (long id : ids) {
            baseObjId = id;
            m.setId(this, id);
            update(id);
        }
        return true;
    }

    /** Deletes this object's row; it counts as not saved afterwards. */
    public synchronized int delete() {
        if (baseObjId <= 0) {
            return 0;
        }
        Model m = Model.of(getClass());
        int rows = db(m).delete(m.table, "id = ?", new String[]{String.valueOf(baseObjId)});
        baseObjId = 0;
        return rows;
    }

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery().where(conditions);
    }

    public static ClusterQuery order(String column) {
        return new ClusterQuery().order(column);
    }

    public static <T> T find(Class<T> modelClass, long id) {
        List<T> list = query(modelClass, new String[]{"id = ?", String.valueOf(id)}, null, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    /** Every row, or the rows with the given ids. */
    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids == null || ids.length == 0) {
            return query(modelClass, null, null, null);
        }
        StringBuilder in = new StringBuilder("id in (");
        for (int i = 0; i < ids.length; i++) {
            in.append(i > 0 ? ",?" : "?");
        }
        String[] conditions = new String[ids.length + 1];
        conditions[0] = in.append(')').toString();
        for (int i = 0; i < ids.length; i++) {
            conditions[i + 1] = String.valueOf(ids[i]);
        }
        return query(modelClass, conditions, null, null);
    }

    public static <T extends DataSupport> void saveAll(Collection<T> collection) {
        if (collection == null || collection.isEmpty()) {
            return;
        }
        SQLiteDatabase db = db(Model.of(collection.iterator().next().getClass()));
        db.beginTransaction();
        try {
            for (T model : collection) {
                if (!model.save()) {
                    throw new IllegalStateException("saveAll: a " + model.getClass().getSimpleName() + " was not saved");
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        Model m = Model.of(modelClass);
        return db(m).delete(m.table, clause(conditions), args(conditions));
    }

    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        Model m = Model.of(modelClass);
        return db(m).update(m.table, values, clause(conditions), args(conditions));
    }

    static <T> List<T> query(Class<T> modelClass, String[] conditions, String orderBy, String limit) {
        Model m = Model.of(modelClass);
        List<T> list = new ArrayList<>();
        Cursor c = db(m).query(m.table, null, clause(conditions), args(conditions), null, null, orderBy, limit);
        try {
            while (c.moveToNext()) {
                list.add(modelClass.cast(m.read(c)));
            }
        } finally {
            c.close();
        }
        return list;
    }

    private static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static SQLiteDatabase lastDb;
    private static final Set<String> readyTables = new HashSet<>();

    /** The open database, with the model's table made (or given its missing columns) if not done yet. */
    private static synchronized SQLiteDatabase db(Model m) {
        SQLiteDatabase db = LitePal.getDatabase();
        if (db != lastDb) {
            lastDb = db;
            readyTables.clear();
        }
        // Tables are made per model when it is first used. LitePal makes them from the mapping
        // list in litepal.xml when the database opens.
        if (!readyTables.contains(m.table)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(m.table)
                    .append("\" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : m.fields) {
                sql.append(", \"").append(f.getName()).append("\" ").append(sqlType(f.getType()));
            }
            db.execSQL(sql.append(')').toString());
            Set<String> existing = new HashSet<>();
            Cursor c = db.rawQuery("PRAGMA table_info(\"" + m.table + "\")", null);
            while (c.moveToNext()) {
                existing.add(c.getString(c.getColumnIndexOrThrow("name")).toLowerCase());
            }
            c.close();
            // Only missing columns are added. LitePal's upgrade also drops columns whose fields
            // are gone, and it runs only when the version in litepal.xml rises.
            for (Field f : m.fields) {
                if (!existing.contains(f.getName().toLowerCase())) {
                    db.execSQL("ALTER TABLE \"" + m.table + "\" ADD COLUMN \"" + f.getName() + "\" " + sqlType(f.getType()));
                }
            }
            readyTables.add(m.table);
        }
        return db;
    }

    /**
     * char and Character fields get null here and so are not stored, while LitePal stores them as
     * text.
     */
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

    /** A model class's table: its stored fields, and its own "id" field if it has one. */
    private static final class Model {
        private static final Map<Class<?>, Model> MODELS = new HashMap<>();

        final Class<?> clazz;
        final String table;
        final List<Field> fields = new ArrayList<>();
        Field id;

        static synchronized Model of(Class<?> clazz) {
            Model m = MODELS.get(clazz);
            if (m == null) {
                m = new Model(clazz);
                MODELS.put(clazz, m);
            }
            return m;
        }

        private Model(Class<?> clazz) {
            this.clazz = clazz;
            this.table = clazz.getSimpleName();
            for (Class<?> c = clazz; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || sqlType(f.getType()) == null) {
                        continue;
                    }
                    f.setAccessible(true);
                    if (id == null && "id".equalsIgnoreCase(f.getName())
                            && (f.getType() == long.class || f.getType() == int.class
                            || f.getType() == Long.class || f.getType() == Integer.class)) {
                        id = f;
                    } else {
                        fields.add(f);
                    }
                }
            }
        }

        void setId(Object model, long value) {
            if (id == null) {
                return;
            }
            try {
                if (id.getType() == int.class || id.getType() == Integer.class) {
                    id.set(model, (int) value);
                } else {
                    id.set(model, value);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        /** The stored fields; with skipDefaults, only those not at null, 0 or false. */
        ContentValues values(Object model, boolean skipDefaults) {
            ContentValues values = new ContentValues();
            try {
                for (Field f : fields) {
                    Object v = f.get(model);
                    if (skipDefaults && (v == null || Boolean.FALSE.equals(v)
                            || (v instanceof Number && ((Number) v).doubleValue() == 0))) {
                        continue;
                    }
                    String name = f.getName();
                    if (v == null) {
                        values.putNull(name);
                    } else if (v instanceof String) {
                        values.put(name, (String) v);
                    } else if (v instanceof Boolean) {
                        values.put(name, (Boolean) v ? 1 : 0);
                    } else if (v instanceof Date) {
                        values.put(name, ((Date) v).getTime());
                    } else if (v instanceof Double || v instanceof Float) {
                        values.put(name, ((Number) v).doubleValue());
                    } else {
                        values.put(name, ((Number) v).longValue());
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            return values;
        }

        Object read(Cursor c) {
            try {
                // Needs a no-argument constructor. LitePal instead picks the constructor with the
                // fewest parameters and fills them with default values.
                Constructor<?> ctor = clazz.getDeclaredConstructor();
                ctor.setAccessible(true);
                DataSupport model = (DataSupport) ctor.newInstance();
                model.baseObjId = c.getLong(c.getColumnIndexOrThrow("id"));
                setId(model, model.baseObjId);
                for (Field f : fields) {
                    int i = c.getColumnIndex(f.getName());
                    if (i < 0) {
                        continue;
                    }
                    Class<?> type = f.getType();
                    if (c.isNull(i)) {
                        if (!type.isPrimitive()) {
                            f.set(model, null);
                        }
                    } else if (type == String.class) {
                        f.set(model, c.getString(i));
                    } else if (type == int.class || type == Integer.class) {
                        f.set(model, c.getInt(i));
                    } else if (type == long.class || type == Long.class) {
                        f.set(model, c.getLong(i));
                    } else if (type == short.class || type == Short.class) {
                        f.set(model, c.getShort(i));
                    } else if (type == double.class || type == Double.class) {
                        f.set(model, c.getDouble(i));
                    } else if (type == float.class || type == Float.class) {
                        f.set(model, c.getFloat(i));
                    } else if (type == boolean.class || type == Boolean.class) {
                        f.set(model, c.getLong(i) != 0);
                    } else if (type == Date.class) {
                        f.set(model, new Date(c.getLong(i)));
                    }
                }
                return model;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot build " + clazz.getName(), e);
            }
        }
    }
}
