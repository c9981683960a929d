/*
 * Holds a stored title entry for the ObjectBox store: an id, its text, and two Integer values,
 * used and locked. Only the id has a setter, which PreTitleCursor.put uses to record the assigned
 * id. equals and hashCode treat every object field null-safely, so a null title matches only
 * another null title.
 */
package com.daltedex.reminderflex.model;

import io.objectbox.annotation.Entity;

@Entity
public final class PreTitle {

    private long id;
    private String title;
    private Integer used;
    private Integer locked;

    public PreTitle(long id,
                    String title,
                    Integer used,
                    Integer locked) {
        this.id = id;
        this.title = title;
        this.used = used;
        this.locked = locked;
    }

    /**
     * Defaults to id 0, which lets the store assign one on the first put, an empty title, and 0
     * for used and locked.
     */
    public PreTitle() {
        this(0,
                "",
                0,
                0);
    }

    public long getId() {
        return id;
    }

    public Integer getLocked() {
        return locked;
    }

    public String getTitle() {
        return title;
    }

    public Integer getUsed() {
        return used;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PreTitle)) return false;

        PreTitle preTitle = (PreTitle) o;

        if (getId() != preTitle.getId()) return false;
        if (title != null ? !title.equals(preTitle.title) : preTitle.title != null)
            return false;
        if (used != null ? !used.equals(preTitle.used) : preTitle.used != null) return false;
        return locked != null ? locked.equals(preTitle.locked) : preTitle.locked == null;
    }

    @Override
    public int hashCode() {
        // Folds the long id by XORing its high and low halves, then adds each field as 31 * result
        // + hash, with 0 for null, matching the fields equals compares.
        int result = (int) (getId() ^ (getId() >>> 32));
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (used != null ? used.hashCode() : 0);
        result = 31 * result + (locked != null ? locked.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PreTitle(" +
                "id=" + id +
                ", title=" + title +
                ", used=" + used +
                ", locked=" + locked +
                ')';
    }
}
