/*
 * Stand-in for LitePal's DataSupport (the LitePal library is not served): a small object store over
 * the app's SQLite database. Each model class gets a table named after it, with a column for each
 * of its own instance fields (String, numbers, booleans, dates; a List is kept as JSON; a saved
 * model it refers to is kept by its id and loaded with it) and an "id" key.
 * The database name comes from assets/litepal.xml. Only the calls the app makes are here.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;

import org.litepal.LitePalApplication;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DataSupport {

    private static SQLiteDatabase database;
    private static Context databaseContext;
    private static final Set<String> createdTables = new HashSet<>();

    /** Row id once saved or loaded; 0 before. */
    private transient long baseObjId;

    protected long getBaseObjId() {
        return baseObjId;
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    public synchronized boolean save() {
        SQLiteDatabase db = tableFor(getClass());
        ContentValues values = toValues(this);
        if (baseObjId > 0) {
            db.update(table(getClass()), values, "id = ?", new String[]{String.valueOf(baseObjId)});
        } else {
            baseObjId = db.insert(table(getClass()), null, values);
            setIdField(this, baseObjId);
        }
        return baseObjId > 0;
    }

    public synchronized int delete() {
        if (baseObjId <= 0) {
            return 0;
        }
        int rows = delete(getClass(), baseObjId);
        baseObjId = 0;
        return rows;
    }

    public static synchronized <T> T findFirst(Class<T> modelClass) {
        List<T> list = query(modelClass, null, null, "id asc", "1");
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * The ids are ignored in this stub, so every row of the table comes back in id order;
     * LitePal's findAll returns only the rows with the given ids when any are passed.
     */
    public static synchronized <T> List<T> findAll(Class<T> modelClass, long... ids) {
        return query(modelClass, null, null, "id asc", null);
    }

    /**
     * isEager is ignored in this stub: fromCursor always loads each associated model through find,
     * while LitePal loads associations only when isEager is true.
     */
    public static synchronized <T> T find(Class<T> modelClass, long id, boolean isEager) {
        List<T> list = query(modelClass, "id = ?", new String[]{String.valueOf(id)}, null, null);
        return list.isEmpty() ? null : list.get(0);
    }

    public static synchronized int delete(Class<?> modelClass, long id) {
        return tableFor(modelClass).delete(table(modelClass), "id = ?", new String[]{String.valueOf(id)});
    }

    public static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
        String where = conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        return tableFor(modelClass).delete(table(modelClass), where, args);
    }

    public static synchronized <T extends DataSupport> void saveAll(Collection<T> collection) {
        for (T model : collection) {
            model.save();
        }
    }

    public static ClusterQuery where(String... conditions) {
        ClusterQuery query = new ClusterQuery();
        query.where = conditions[0];
        query.args = Arrays.copyOfRange(conditions, 1, conditions.length);
        return query;
    }

    /** A query built up by where(...), then order(...) and limit(...). */
    public static class ClusterQuery {
        String where;
        String[] args;
        String order;
        String limit;

        public ClusterQuery order(String column) {
            order = column;
            return this;
        }

        public ClusterQuery limit(int value) {
            limit = String.valueOf(value);
            return this;
        }

        public <T> List<T> find(Class<T> modelClass) {
            synchronized (DataSupport.class) {
                return query(modelClass, where, args, order, limit);
            }
        }

        public <T> T findFirst(Class<T> modelClass) {
            limit = "1";
            List<T> list = find(modelClass);
            return list.isEmpty() ? null : list.get(0);
        }
    }

    private static <T> List<T> query(Class<T> modelClass, String where, String[] args, String order, String limit) {
        Cursor cursor = tableFor(modelClass).query(table(modelClass), null, where, args, null, null, order, limit);
        List<T> result = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                result.add(fromCursor(modelClass, cursor));
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    private static String table(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || field.getName().equalsIgnoreCase("id") || sqlType(field) == null) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static String sqlType(Field field) {
        Class<?> type = field.getType();
        if (type == String.class || List.class.isAssignableFrom(type)) return "TEXT";
        if (type == Date.class || DataSupport.class.isAssignableFrom(type)) return "INTEGER";
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class || type == short.class) return "INTEGER";
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) return "REAL";
        return null;
    }

    private static SQLiteDatabase tableFor(Class<?> modelClass) {
        Context context = LitePalApplication.getContext();
        if (database == null || !database.isOpen() || databaseContext != context) {
            databaseContext = context;
            database = context.openOrCreateDatabase(databaseName(context), Context.MODE_PRIVATE, null);
            createdTables.clear();
        }
        String table = table(modelClass);
        // Each table is made on its first use with CREATE TABLE IF NOT EXISTS, and the version in
        // litepal.xml is never read, so a field added to a model later gets no column in a table
        // that already exists; LitePal changes its tables when that version rises.
        if (createdTables.add(table)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(modelClass)) {
                sql.append(", ").append(field.getName()).append(' ').append(sqlType(field));
            }
            database.execSQL(sql.append(')').toString());
        }
        return database;
    }

    private static String databaseName(Context context) {
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            String xml = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            Matcher m = Pattern.compile("<dbname\\s+value\\s*=\\s*\"([^\"]+)\"").matcher(xml);
            if (m.find()) {
                return m.group(1) + ".db";
            }
        } catch (Exception ignored) {
            // no litepal.xml: the default name below
        }
        return "litepal.db";
    }

    private static ContentValues toValues(Object model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(model.getClass())) {
                Object value = field.get(model);
                String name = field.getName();
                if (value == null) {
                    values.putNull(name);
                } else if (value instanceof Date) {
                    values.put(name, ((Date) value).getTime());
                } else if (value instanceof DataSupport) {
                    // an association: the saved row's id
                    values.put(name, ((DataSupport) value).baseObjId);
                } else if (value instanceof List) {
                    values.put(name, new Gson().toJson(value));
                } else if (value instanceof Boolean) {
                    values.put(name, (Boolean) value ? 1 : 0);
                } else if (value instanceof Double || value instanceof Float) {
                    values.put(name, ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(name, ((Number) value).longValue());
                } else {
                    values.put(name, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static <T> T fromCursor(Class<T> modelClass, Cursor cursor) {
        try {
            T model = newInstance(modelClass);
            for (Field field : columns(modelClass)) {
                int index = cursor.getColumnIndex(field.getName());
                if (index < 0 || cursor.isNull(index)) {
                    continue;
                }
                Class<?> type = field.getType();
                if (type == String.class) field.set(model, cursor.getString(index));
                else if (type == int.class || type == Integer.class) field.set(model, cursor.getInt(index));
                else if (type == long.class || type == Long.class) field.set(model, cursor.getLong(index));
                else if (type == short.class) field.set(model, cursor.getShort(index));
                else if (type == boolean.class || type == Boolean.class) field.set(model, cursor.getInt(index) != 0);
                else if (type == double.class || type == Double.class) field.set(model, cursor.getDouble(index));
                else if (type == float.class || type == Float.class) field.set(model, cursor.getFloat(index));
                else if (type == Date.class) field.set(model, new Date(cursor.getLong(index)));
                else if (DataSupport.class.isAssignableFrom(type)) field.set(model, find(type, cursor.getLong(index), true));
                else if (List.class.isAssignableFrom(type)) field.set(model, new Gson().fromJson(cursor.getString(index),
                        field.getGenericType() instanceof ParameterizedType ? field.getGenericType() : List.class));
            }
            long id = cursor.getLong(cursor.getColumnIndex("id"));
            if (model instanceof DataSupport) {
                ((DataSupport) model).baseObjId = id;
            }
            setIdField(model, id);
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Models may lack a no-argument constructor: the shortest one gets default arguments. */
    @SuppressWarnings("unchecked")
    private static <T> T newInstance(Class<T> modelClass) throws ReflectiveOperationException {
        Constructor<?> shortest = null;
        for (Constructor<?> c : modelClass.getDeclaredConstructors()) {
            if (shortest == null || c.getParameterTypes().length < shortest.getParameterTypes().length) {
                shortest = c;
            }
        }
        shortest.setAccessible(true);
        Class<?>[] types = shortest.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            if (types[i] == boolean.class) args[i] = false;
            else if (types[i] == int.class) args[i] = 0;
            else if (types[i] == long.class) args[i] = 0L;
            else if (types[i] == double.class) args[i] = 0d;
            else if (types[i] == float.class) args[i] = 0f;
        }
        return (T) shortest.newInstance(args);
    }

    private static void setIdField(Object model, long id) {
        for (Class<?> c = model.getClass(); c != null && c != DataSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equalsIgnoreCase("id") && !Modifier.isStatic(field.getModifiers())) {
                    try {
                        field.setAccessible(true);
                        if (field.getType() == int.class || field.getType() == Integer.class) field.set(model, (int) id);
                        else if (field.getType() == long.class || field.getType() == Long.class) field.set(model, id);
                        else if (field.getType() == String.class) field.set(model, String.valueOf(id));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                    return;
                }
            }
        }
    }
}
