/*
 * Holds one stored history record for the ObjectBox store: an id, the owning remind id, title and
 * memo text, a done time, two boolean flags, two Integer colour fields and two more counters.
 * Instances are built whole through the twelve-argument constructor or get fixed defaults from the
 * no-argument one. After that, setters can change only the id and the two boolean flags. equals
 * and hashCode cover all twelve fields in the same order, and HistoryCursor.put writes the
 * store-assigned id back through setId.
 */
package com.daltedex.reminderflex.model;

import io.objectbox.annotation.Entity;

@Entity
public final class History {

    /**
     * Zero marks an entity not yet stored; HistoryCursor.put replaces it with the id the store
     * assigns.
     */
    private long id;
    private long remindId;
    private String title;
    private String memo;
    private long donedate;
    private boolean expandable;
    private String ymdhm;
    /**
     * editTimes, deleted, titleColor and noteColor are boxed, so they may hold null;
     * HistoryCursor.put then leaves that property absent rather than writing zero.
     */
    private Integer editTimes;
    private Long deleted;
    private boolean checkedOrNot;
    private Integer titleColor;
    private Integer noteColor;


    public History(long id,
                   long remindId,
                   String title,
                   String memo,
                   long donedate,
                   boolean expandable,
                   String ymdhm,
                   Integer editTimes,
                   Long deleted,
                   boolean checkedOrNot,
                   Integer titleColor,
                   Integer noteColor) {
        this.id = id;
        this.remindId = remindId;
        this.title = title;
        this.memo = memo;
        this.donedate = donedate;
        this.expandable = expandable;
        this.ymdhm = ymdhm;
        this.editTimes = editTimes;
        this.deleted = deleted;
        this.checkedOrNot = checkedOrNot;
        this.titleColor = titleColor;
        this.noteColor = noteColor;
    }

    /**
     * Defaults are title "Reminder", empty memo and ymdhm, 0 for the ids, donedate, editTimes and
     * deleted, 1 for both colour fields, and false for both flags; id 0 leaves the choice of id to
     * the store.
     */
    public History() {
        this(0,
                0,
                "Reminder",
                "",
                0,
                false,
                "",
                0,
                0L,
                false,
                1,
                1);
    }

    public boolean getCheckedOrNot() {
        return checkedOrNot;
    }

    public Long getDeleted() {
        return deleted;
    }

    public long getDonedate() {
        return donedate;
    }

    public Integer getEditTimes() {
        return editTimes;
    }

    public boolean getExpandable() {
        return expandable;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof History)) return false;

        History that = (History) o;

        if (getId() != that.getId()) return false;
        if (getRemindId() != that.getRemindId()) return false;
        // title and memo are dereferenced without a null check, unlike the boxed fields below.
        // Both must be non-null before equals or hashCode runs, or these calls throw
        // NullPointerException.
        if (!getTitle().equals(that.getTitle())) return false;
        if (!getMemo().equals(that.getMemo())) return false;
        if (getDonedate() != that.getDonedate()) return false;
        if (getExpandable() != that.getExpandable()) return false;
        // Each nullable field matches only if both sides are null or both hold equal values.
        if (getYmdhm() != null ? !getYmdhm().equals(that.getYmdhm()) : that.getYmdhm() != null)
            return false;
        if (getEditTimes() != null ? !getEditTimes().equals(that.getEditTimes()) : that.getEditTimes() != null)
            return false;
        if (getDeleted() != null ? !getDeleted().equals(that.getDeleted()) : that.getDeleted() != null)
            return false;
        if (getCheckedOrNot() != that.getCheckedOrNot()) return false;
        if (getTitleColor() != null ? !getTitleColor().equals(that.getTitleColor()) : that.getTitleColor() != null)
            return false;
        return getNoteColor() != null ? getNoteColor().equals(that.getNoteColor()) : that.getNoteColor() == null;
    }

    public long getId() {
        return id;
    }

    public String getMemo() {
        return memo;
    }

    public Integer getNoteColor() {
        return noteColor;
    }

    @Override
    public int hashCode() {
        // Each long is folded to an int by XORing its high and low 32 bits. For example, id
        // 0x100000005 gives 1 ^ 5 = 4. Each later field is added as 31 * result + its hash, with 0
        // for null, in the same order equals checks them, so equal records hash alike.
        int result = (int) (getId() ^ (getId() >>> 32));
        result = 31 * result + (int) (getRemindId() ^ (getRemindId() >>> 32));
        result = 31 * result + getTitle().hashCode();
        result = 31 * result + getMemo().hashCode();
        result = 31 * result + (int) (getDonedate() ^ (getDonedate() >>> 32));
        result = 31 * result + Boolean.hashCode(getExpandable());
        result = 31 * result + (getYmdhm() != null ? getYmdhm().hashCode() : 0);
        result = 31 * result + (getEditTimes() != null ? getEditTimes().hashCode() : 0);
        result = 31 * result + (getDeleted() != null ? getDeleted().hashCode() : 0);
        result = 31 * result + Boolean.hashCode(getCheckedOrNot());
        result = 31 * result + (getTitleColor() != null ? getTitleColor().hashCode() : 0);
        result = 31 * result + (getNoteColor() != null ? getNoteColor().hashCode() : 0);
        return result;
    }

    public long getRemindId() {
        return remindId;
    }

    public String getTitle() {
        return title;
    }

    public Integer getTitleColor() {
        return titleColor;
    }

    public String getYmdhm() {
        return ymdhm;
    }


    public void setCheckedOrNot(boolean checkedOrNot) {
        this.checkedOrNot = checkedOrNot;
    }

    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }

    /**
     * HistoryCursor.put calls this with the id the store assigned.
     */
    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // Prints the raw fields directly, so null values appear as the text "null".
        return "History(" +
                "id=" + id +
                ", remindId=" + remindId +
                ", title=" + title +
                ", memo=" + memo +
                ", donedate=" + donedate +
                ", expandable=" + expandable +
                ", ymdhm=" + ymdhm +
                ", editTimes=" + editTimes +
                ", deleted=" + deleted +
                ", checkedOrNot=" + checkedOrNot +
                ", titleColor=" + titleColor +
                ", noteColor=" + noteColor +
                ')';
    }
}
