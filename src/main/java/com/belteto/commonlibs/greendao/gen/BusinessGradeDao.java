/*
 * Maps BusinessGrade objects to rows of the BUSINESS_GRADE SQLite table through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema. The two bindValues overloads copy an
 * entity's fields into a statement for writing, and the readEntity methods build or refresh an
 * entity from a cursor row. All of them rely on one column order, id through isShow, which the
 * table definition, the 1-based bind indices, the 0-based cursor offsets and the Properties
 * ordinals must share; changing one without the others would put values in the wrong fields.
 */
package com.belteto.commonlibs.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belteto.commonlibs.entity.BusinessGrade;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class BusinessGradeDao extends AbstractDao<BusinessGrade, Long> {

    public static final String TABLENAME = "BUSINESS_GRADE";

    public BusinessGradeDao(DaoConfig config) {
        super(config);
    }
    
    public BusinessGradeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "BUSINESS_GRADE",
        // so calling it on a database that already has the table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column names are quoted because order is an SQL keyword. _id is INTEGER PRIMARY KEY
        // AUTOINCREMENT, so SQLite assigns it when a row is inserted with a NULL id.
        db.execSQL("CREATE TABLE " + constraint + "\"BUSINESS_GRADE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"title\" TEXT," + // 1: title
                "\"parentid\" INTEGER NOT NULL ," + // 2: parentid
                "\"create_date\" TEXT," + // 3: create_date
                "\"floor\" INTEGER NOT NULL ," + // 4: floor
                "\"order\" INTEGER NOT NULL ," + // 5: order
                "\"cover\" TEXT," + // 6: cover
                "\"recommend\" INTEGER NOT NULL ," + // 7: recommend
                "\"isShow\" INTEGER NOT NULL );"); // 8: isShow
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is absent does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BUSINESS_GRADE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BusinessGrade entity) {
        // Clearing first matters because null fields are skipped below; without it, a reused
        // statement would keep the previous entity's value in that slot instead of NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so it goes in as NULL and SQLite generates the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        // The int fields are always bound, which matches their NOT NULL columns.
        stmt.bindLong(3, entity.getParentid());
 
        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(4, create_date);
        }
        stmt.bindLong(5, entity.getFloor());
        stmt.bindLong(6, entity.getOrder());
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(7, cover);
        }
        stmt.bindLong(8, entity.getRecommend());
        stmt.bindLong(9, entity.getIsShow());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BusinessGrade entity) {
        // Does the same binding as the DatabaseStatement overload, but for the platform statement
        // type; keep both in step whenever a column changes.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        stmt.bindLong(3, entity.getParentid());
 
        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(4, create_date);
        }
        stmt.bindLong(5, entity.getFloor());
        stmt.bindLong(6, entity.getOrder());
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(7, cover);
        }
        stmt.bindLong(8, entity.getRecommend());
        stmt.bindLong(9, entity.getIsShow());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin; with offset 2, readKey
        // takes the id from column 2.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BusinessGrade readEntity(Cursor cursor, int offset) {
        // The arguments follow the table's column order, and nullable columns go through isNull so
        // that SQL NULL becomes Java null. With offset 2, for example, isShow is read from column
        // 10.
        BusinessGrade entity = new BusinessGrade( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.getInt(offset + 2), // parentid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // create_date
            cursor.getInt(offset + 4), // floor
            cursor.getInt(offset + 5), // order
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // cover
            cursor.getInt(offset + 7), // recommend
            cursor.getInt(offset + 8) // isShow
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BusinessGrade entity, int offset) {
        // Overwrites every field of an existing instance instead of creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParentid(cursor.getInt(offset + 2));
        entity.setCreate_date(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFloor(cursor.getInt(offset + 4));
        entity.setOrder(cursor.getInt(offset + 5));
        entity.setCover(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRecommend(cursor.getInt(offset + 7));
        entity.setIsShow(cursor.getInt(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BusinessGrade entity, long rowId) {
        // For an INTEGER PRIMARY KEY column the SQLite rowid is the _id value, so storing rowId
        // gives the inserted entity its generated key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BusinessGrade entity) {
        // Returns null for a null entity rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BusinessGrade entity) {
        // Returns true once an id exists, for example after updateKeyAfterInsert has stored the
        // generated row id.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Each Property's ordinal matches the column position used above. Only Id is marked as the
     * primary key, and it maps the field id to the column _id.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "title");
        public final static Property Parentid = new Property(2, int.class, "parentid", false, "parentid");
        public final static Property Create_date = new Property(3, String.class, "create_date", false, "create_date");
        public final static Property Floor = new Property(4, int.class, "floor", false, "floor");
        public final static Property Order = new Property(5, int.class, "order", false, "order");
        public final static Property Cover = new Property(6, String.class, "cover", false, "cover");
        public final static Property Recommend = new Property(7, int.class, "recommend", false, "recommend");
        public final static Property IsShow = new Property(8, int.class, "isShow", false, "isShow");
    }

}
