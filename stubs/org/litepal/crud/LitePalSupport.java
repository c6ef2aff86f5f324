package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for LitePal's model base (org.litepal.crud.LitePalSupport): save inserts the public
 * fields as a new row; updateAll writes the fields that hold a non-default value (not null, 0 or
 * false), as LitePal does, to the rows matching the conditions, and those named by setToDefault.
 */
public class LitePalSupport {

    private final Set<String> toDefault = new HashSet<>();

    public void setToDefault(String fieldName) {
        toDefault.add(fieldName);
    }

    public boolean save() {
        // In this stub save always inserts a new row and leaves the object's id unset, unlike
        // LitePal, whose save updates an object that is already saved and records the id of a new
        // row.
        return LitePal.getDatabase().insert(LitePal.table(getClass()), null, values(false)) != -1;
    }

    /**
     * conditions[0] is the where clause, the rest are its arguments; no conditions updates every
     * row.
     */
    public int updateAll(String... conditions) {
        ContentValues values = values(true);
        if (values.size() == 0) return 0;
        return LitePal.getDatabase().update(LitePal.table(getClass()), values, LitePal.where(conditions), LitePal.whereArgs(conditions));
    }

    private ContentValues values(boolean skipDefaults) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : LitePal.columns(getClass())) {
                Object value = field.get(this);
                String key = field.getName();
                if (skipDefaults && !toDefault.contains(key) && (value == null || value.equals(false)
                        || (value instanceof Number && ((Number) value).doubleValue() == 0))) continue;
                if (value == null) values.putNull(key);
                else if (value instanceof String) values.put(key, (String) value);
                else if (value instanceof Integer) values.put(key, (Integer) value);
                else if (value instanceof Long) values.put(key, (Long) value);
                else if (value instanceof Boolean) values.put(key, (Boolean) value);
                else if (value instanceof Float) values.put(key, (Float) value);
                else if (value instanceof Double) values.put(key, (Double) value);
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return values;
    }
}
