/*
 * Maps TagBean objects to rows of the TAG_BEAN SQLite table, keyed by a Long id. Properties fixes
 * each field's column index and column name, and createTable and dropTable run the table's DDL.
 * The two bindValues overloads write an entity into statement parameters 1–5 in column order.
 * readKey and the readEntity methods read those columns back from a cursor, starting at a given
 * offset. After an insert, updateKeyAfterInsert copies the new row id into the entity, and hasKey
 * reports whether an entity already has one.
 */
package com.zenmeza.ycregextool.Bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class TagBeanDao extends AbstractDao<TagBean, Long>
{

    public static final String TABLENAME = "TAG_BEAN";

    /**
     * Properties of entity TagBean.<br/> Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties
    {
        /**
         * Ordinals 0–4 must match the column order in createTable, the bind positions in
         * bindValues (ordinal + 1) and the cursor offsets in readEntity (offset + ordinal).
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Regex = new Property(2, String.class, "regex", false, "REGEX");
        /**
         * Sort is a primitive int, so it is bound and read with no null check, which matches the
         * NOT NULL column.
         */
        public final static Property Sort = new Property(3, int.class, "sort", false, "SORT");
        public final static Property Time = new Property(4, String.class, "time", false, "TIME");
    }


    public TagBeanDao(DaoConfig config)
    {
        super(config);
    }

    public TagBeanDao(DaoConfig config, DaoSession daoSession)
    {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists)
    {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // NAME is UNIQUE, so a second tag with the same name conflicts with the first. Through
        // insertOrReplace, the new tag replaces the stored row.
        db.execSQL("CREATE TABLE " + constraint + "\"TAG_BEAN\" (" + //
            "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
            "\"NAME\" TEXT UNIQUE ," + // 1: name
            "\"REGEX\" TEXT," + // 2: regex
            "\"SORT\" INTEGER NOT NULL ," + // 3: sort
            "\"TIME\" TEXT);"); // 4: time
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists)
    {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TAG_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TagBean entity)
    {
        // Clearing first matters because a null field skips its bind. Without clearing, that
        // parameter would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null)
        {
            // A null id leaves parameter 1 as NULL, which lets SQLite assign the next
            // AUTOINCREMENT key.
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null)
        {
            stmt.bindString(2, name);
        }

        String regex = entity.getRegex();
        if (regex != null)
        {
            stmt.bindString(3, regex);
        }
        stmt.bindLong(4, entity.getSort());

        String time = entity.getTime();
        if (time != null)
        {
            stmt.bindString(5, time);
        }
    }

    /**
     * Same bindings as the overload above, written for an Android SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TagBean entity)
    {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null)
        {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null)
        {
            stmt.bindString(2, name);
        }

        String regex = entity.getRegex();
        if (regex != null)
        {
            stmt.bindString(3, regex);
        }
        stmt.bindLong(4, entity.getSort());

        String time = entity.getTime();
        if (time != null)
        {
            stmt.bindString(5, time);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset)
    {
        // offset is the cursor column where this entity's columns start, so the entity can be read
        // from within a wider row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TagBean readEntity(Cursor cursor, int offset)
    {
        // Argument order must match the TagBean constructor: id, name, regex, sort, time.
        TagBean entity = new TagBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // regex
            cursor.getInt(offset + 3), // sort
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TagBean entity, int offset)
    {
        // Fills an existing instance instead of creating one, using the same offsets as above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRegex(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSort(cursor.getInt(offset + 3));
        entity.setTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }
    
    @Override
    protected final Long updateKeyAfterInsert(TagBean entity, long rowId)
    {
        // Example: an insert that gets row id 7 sets the entity's id to 7, so a later update or
        // delete on that object targets that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TagBean entity)
    {
        // A null entity gives a null key instead of throwing.
        if(entity != null)
        {
            return entity.getId();
        }
        else
        {
            return null;
        }
    }

    @Override
    public boolean hasKey(TagBean entity)
    {
        // Unlike getKey, this dereferences entity, so the argument must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable()
    {
        // Returning true allows the library to update the stored row for an existing entity.
        return true;
    }
    
}
