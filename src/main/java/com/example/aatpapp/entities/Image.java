/*
 * greenDAO entity that pairs a URL with the raw bytes fetched from it. Because url is unique, the
 * table holds at most one row per URL, and a null id is filled in by autoincrement when the row is
 * inserted.
 */
package com.example.aatpapp.entities;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * A downloaded picture, cached by its URL.
 */
@Entity
public class Image {
    /**
     * A boxed Long, so it can be null before insert and let the database assign the value.
     */
    @Id(autoincrement = true)
    private Long id;
    @Unique
    private String url;
    /**
     * The raw bytes as they are stored, held without any decoding.
     */
    private byte[] data;

    public Image(Long id, String url, byte[] data) {
        this.id = id;
        this.url = url;
        this.data = data;
    }

    /**
     * Leaves every field null.
     */
    public Image() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public byte[] getData() {
        return this.data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
