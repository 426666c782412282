/*
 * greenDAO entity for one message: sender and recipient ids and names, text content, an image path
 * with an int flag, and a creation time. The key is a primitive long that is not autoincremented,
 * so the id set before insert becomes the row key, and two messages with the same id map to the
 * same row. It has only plain getters and setters, with no logic beyond holding the values.
 */
package com.example.aatpapp.entities;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.util.Date;

/**
 * One message between two users, cached locally; the key is the server's message id.
 */
@Entity
public class MessageBoard {
    /**
     * Being primitive, an id that is never set is 0 rather than null.
     */
    @Id
    private long id;
    private int fromId;
    private String fromName;
    private int toId;
    private String toName;
    private String content;
    private String imagePath;
    /**
     * Stored as an int, not a boolean, and kept alongside imagePath; nothing here interprets its
     * values.
     */
    private int isImage;
    /**
     * Stored as a Date, which greenDAO keeps as a millisecond timestamp column.
     */
    private Date createTime;

    /**
     * Parameters follow the field order. fromId and toId are both int, and fromName and toName are
     * both String, so passing them swapped still compiles.
     */
    public MessageBoard(long id, int fromId, String fromName, int toId, String toName,
            String content, String imagePath, int isImage, Date createTime) {
        this.id = id;
        this.fromId = fromId;
        this.fromName = fromName;
        this.toId = toId;
        this.toName = toName;
        this.content = content;
        this.imagePath = imagePath;
        this.isImage = isImage;
        this.createTime = createTime;
    }

    public MessageBoard() {
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getFromId() {
        return this.fromId;
    }

    public void setFromId(int fromId) {
        this.fromId = fromId;
    }

    public String getFromName() {
        return this.fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public int getToId() {
        return this.toId;
    }

    public void setToId(int toId) {
        this.toId = toId;
    }

    public String getToName() {
        return this.toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImagePath() {
        return this.imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getIsImage() {
        return this.isImage;
    }

    public void setIsImage(int isImage) {
        this.isImage = isImage;
    }

    public Date getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
