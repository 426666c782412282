package com.example.aatpapp.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.example.aatpapp.entities.MessageBoard;

/**
 * DAO for table "MESSAGE_BOARD".
 */
public class MessageBoardDao extends AbstractDao<MessageBoard, Long> {

    public static final String TABLENAME = "MESSAGE_BOARD";

    /**
     * Properties of entity MessageBoard.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property FromId = new Property(1, int.class, "fromId", false, "FROM_ID");
        public final static Property FromName = new Property(2, String.class, "fromName", false, "FROM_NAME");
        public final static Property ToId = new Property(3, int.class, "toId", false, "TO_ID");
        public final static Property ToName = new Property(4, String.class, "toName", false, "TO_NAME");
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
        public final static Property ImagePath = new Property(6, String.class, "imagePath", false, "IMAGE_PATH");
        public final static Property IsImage = new Property(7, int.class, "isImage", false, "IS_IMAGE");
        public final static Property CreateTime = new Property(8, java.util.Date.class, "createTime", false, "CREATE_TIME");
    }


    public MessageBoardDao(DaoConfig config) {
        super(config);
    }

    public MessageBoardDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE_BOARD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"FROM_ID\" INTEGER NOT NULL ," + // 1: fromId
                "\"FROM_NAME\" TEXT," + // 2: fromName
                "\"TO_ID\" INTEGER NOT NULL ," + // 3: toId
                "\"TO_NAME\" TEXT," + // 4: toName
                "\"CONTENT\" TEXT," + // 5: content
                "\"IMAGE_PATH\" TEXT," + // 6: imagePath
                "\"IS_IMAGE\" INTEGER NOT NULL ," + // 7: isImage
                "\"CREATE_TIME\" INTEGER);"); // 8: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_BOARD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MessageBoard entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getFromId());

        String fromName = entity.getFromName();
        if (fromName != null) {
            stmt.bindString(3, fromName);
        }
        stmt.bindLong(4, entity.getToId());

        String toName = entity.getToName();
        if (toName != null) {
            stmt.bindString(5, toName);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }

        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(7, imagePath);
        }
        stmt.bindLong(8, entity.getIsImage());

        java.util.Date createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(9, createTime.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MessageBoard entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getFromId());

        String fromName = entity.getFromName();
        if (fromName != null) {
            stmt.bindString(3, fromName);
        }
        stmt.bindLong(4, entity.getToId());

        String toName = entity.getToName();
        if (toName != null) {
            stmt.bindString(5, toName);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }

        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(7, imagePath);
        }
        stmt.bindLong(8, entity.getIsImage());

        java.util.Date createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(9, createTime.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    @Override
    public MessageBoard readEntity(Cursor cursor, int offset) {
        MessageBoard entity = new MessageBoard( //
            cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // fromId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // fromName
            cursor.getInt(offset + 3), // toId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // toName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // content
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // imagePath
            cursor.getInt(offset + 7), // isImage
            cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)) // createTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MessageBoard entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setFromId(cursor.getInt(offset + 1));
        entity.setFromName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setToId(cursor.getInt(offset + 3));
        entity.setToName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setImagePath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsImage(cursor.getInt(offset + 7));
        entity.setCreateTime(cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)));
     }

    @Override
    protected final Long updateKeyAfterInsert(MessageBoard entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MessageBoard entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MessageBoard entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
