/*
 * Holds one stored holiday entry for the ObjectBox store. It keeps language and country codes, a
 * name, year, month and day as separate Integers, and created and updated strings. It also keeps
 * an optional remind id, a Long stamp, and myHoli, checkedOrNot and hide. Objects are filled once
 * through the fourteen-argument constructor or get fixed defaults from the no-argument one; only
 * id and checkedOrNot can change later. equals and hashCode visit the same fourteen fields in the
 * same order, null-safely for every object field, so equal instances hash alike.
 */
package com.daltedex.reminderflex.model;

import io.objectbox.annotation.Entity;

@Entity
public final class PubHoli {

    /**
     * 0 until stored; setId receives the assigned id afterwards.
     */
    private long id;
    private String langCode;
    private String countryCode;
    private String holiName;
    /**
     * Year, month and day are separate boxed values, so any of them may be null, and each is
     * compared on its own, apart from holiStamp.
     */
    private Integer holiYear;
    private Integer holiMonth;
    private Integer holiDay;
    private String created;
    private String updated;
    /**
     * Boxed so an entry can exist with no remind id, though the default constructor sets 0L rather
     * than null.
     */
    private Long remindId;
    private Long holiStamp;
    private Integer myHoli;
    private boolean checkedOrNot;
    private Integer hide;

    public PubHoli(long id,
                   String langCode,
                   String countryCode,
                   String holiName,
                   Integer holiYear,
                   Integer holiMonth,
                   Integer holiDay,
                   String created,
                   String updated,
                   Long remindId,
                   Long holiStamp,
                   Integer myHoli,
                   boolean checkedOrNot,
                   Integer hide) {
        this.id = id;
        this.langCode = langCode;
        this.countryCode = countryCode;
        this.holiName = holiName;
        this.holiYear = holiYear;
        this.holiMonth = holiMonth;
        this.holiDay = holiDay;
        this.created = created;
        this.updated = updated;
        this.remindId = remindId;
        this.holiStamp = holiStamp;
        this.myHoli = myHoli;
        this.checkedOrNot = checkedOrNot;
        this.hide = hide;
    }

    /**
     * Defaults are fixed literals, not taken from the current date. They are language "en",
     * country "japanese", name "Public holiday", year 2023, month and day 1, holiStamp 20220101L,
     * empty created and updated strings, and 0 for remindId, myHoli and hide.
     */
    public PubHoli() {
        this(0,
                "en",
                "japanese",
                "Public holiday",
                2023,
                1,
                1,
                "",
                "",
                0L,
                20220101L,
                0,
                false,
                0);
    }

    public boolean getCheckedOrNot() {
        return checkedOrNot;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCreated() {
        return created;
    }

    public Integer getHide() {
        return hide;
    }

    public Integer getHoliDay() {
        return holiDay;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PubHoli)) return false;

        PubHoli pubHoli = (PubHoli) o;

        // Fields are compared in declaration order: primitives by value, object fields
        // null-safely, where two nulls match and a null never matches a value. For example, two
        // entries that differ only in hide, 0 against null, are unequal.
        if (getId() != pubHoli.getId()) return false;
        if (getLangCode() != null ? !getLangCode().equals(pubHoli.getLangCode()) : pubHoli.getLangCode() != null)
            return false;
        if (getCountryCode() != null ? !getCountryCode().equals(pubHoli.getCountryCode()) : pubHoli.getCountryCode() != null)
            return false;
        if (getHoliName() != null ? !getHoliName().equals(pubHoli.getHoliName()) : pubHoli.getHoliName() != null)
            return false;
        if (getHoliYear() != null ? !getHoliYear().equals(pubHoli.getHoliYear()) : pubHoli.getHoliYear() != null)
            return false;
        if (getHoliMonth() != null ? !getHoliMonth().equals(pubHoli.getHoliMonth()) : pubHoli.getHoliMonth() != null)
            return false;
        if (getHoliDay() != null ? !getHoliDay().equals(pubHoli.getHoliDay()) : pubHoli.getHoliDay() != null)
            return false;
        if (getCreated() != null ? !getCreated().equals(pubHoli.getCreated()) : pubHoli.getCreated() != null)
            return false;
        if (getUpdated() != null ? !getUpdated().equals(pubHoli.getUpdated()) : pubHoli.getUpdated() != null)
            return false;
        if (getRemindId() != null ? !getRemindId().equals(pubHoli.getRemindId()) : pubHoli.getRemindId() != null)
            return false;
        if (getHoliStamp() != null ? !getHoliStamp().equals(pubHoli.getHoliStamp()) : pubHoli.getHoliStamp() != null)
            return false;
        if (getMyHoli() != null ? !getMyHoli().equals(pubHoli.getMyHoli()) : pubHoli.getMyHoli() != null)
            return false;
        if (getCheckedOrNot() != pubHoli.getCheckedOrNot()) return false;
        return getHide() != null ? getHide().equals(pubHoli.getHide()) : pubHoli.getHide() == null;
    }

    public Integer getHoliMonth() {
        return holiMonth;
    }

    public String getHoliName() {
        return holiName;
    }

    public Long getHoliStamp() {
        return holiStamp;
    }

    @Override
    public int hashCode() {
        // The long id is folded by XORing its high and low 32 bits. Each field then adds 31 *
        // result + its hash, with null adding 0. checkedOrNot contributes Boolean.hashCode, 1231
        // for true and 1237 for false.
        int result = (int) (getId() ^ (getId() >>> 32));
        result = 31 * result + (getLangCode() != null ? getLangCode().hashCode() : 0);
        result = 31 * result + (getCountryCode() != null ? getCountryCode().hashCode() : 0);
        result = 31 * result + (getHoliName() != null ? getHoliName().hashCode() : 0);
        result = 31 * result + (getHoliYear() != null ? getHoliYear().hashCode() : 0);
        result = 31 * result + (getHoliMonth() != null ? getHoliMonth().hashCode() : 0);
        result = 31 * result + (getHoliDay() != null ? getHoliDay().hashCode() : 0);
        result = 31 * result + (getCreated() != null ? getCreated().hashCode() : 0);
        result = 31 * result + (getUpdated() != null ? getUpdated().hashCode() : 0);
        result = 31 * result + (getRemindId() != null ? getRemindId().hashCode() : 0);
        result = 31 * result + (getHoliStamp() != null ? getHoliStamp().hashCode() : 0);
        result = 31 * result + (getMyHoli() != null ? getMyHoli().hashCode() : 0);
        result = 31 * result + Boolean.hashCode(getCheckedOrNot());
        result = 31 * result + (getHide() != null ? getHide().hashCode() : 0);
        return result;
    }

    public Integer getHoliYear() {
        return holiYear;
    }

    public long getId() {
        return id;
    }

    public String getLangCode() {
        return langCode;
    }

    public Integer getMyHoli() {
        return myHoli;
    }

    public Long getRemindId() {
        return remindId;
    }

    public String getUpdated() {
        return updated;
    }

    /**
     * Apart from setId, this is the only mutator; every other field is fixed once constructed.
     */
    public void setCheckedOrNot(boolean checkedOrNot) {
        this.checkedOrNot = checkedOrNot;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // Prints every field directly, with nulls shown as the text "null".
        return "PubHoli(" +
                "id=" + id +
                ", langCode=" + langCode +
                ", countryCode=" + countryCode +
                ", holiName=" + holiName +
                ", holiYear=" + holiYear +
                ", holiMonth=" + holiMonth +
                ", holiDay=" + holiDay +
                ", created=" + created +
                ", updated=" + updated +
                ", remindId=" + remindId +
                ", holiStamp=" + holiStamp +
                ", myHoli=" + myHoli +
                ", checkedOrNot=" + checkedOrNot +
                ", hide=" + hide +
                ')';
    }
}
