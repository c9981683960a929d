/*
 * Holds one reminder record as an ObjectBox entity: a long id plus thirty-seven text, number and
 * flag values, all set through the full constructor or the no-argument default one. Every field
 * has a getter, but only id, expandable, expandable2 and checkedOrNot can change after
 * construction. equals, hashCode and toString each visit all thirty-eight fields in declaration
 * order, so two instances are equal exactly when every stored value matches, and changing one of
 * the four mutable fields changes both equality and hash.
 */
package com.daltedex.reminderflex.model;

import io.objectbox.annotation.Entity;
import java.util.Objects;

/**
 * Marked for ObjectBox persistence; declared final, so no subclass can break the symmetry of the
 * instanceof test in equals.
 */
@Entity
public final class Remind {

    /**
     * One of only four fields with a setter; the default constructor leaves it at 0.
     */
    private long id;
    /**
     * title, memo, ymd, hm and rep2Date are read by hashCode without a null check, so they must be
     * non-null whenever an instance is hashed; the default constructor gives each of them a
     * non-null string.
     */
    private String title;
    private String memo;
    private String ymd;
    private String hm;
    private boolean expandable;
    private long datetime;
    private int done;
    private long donedate;
    private int onoffalarm;
    private int snooze;
    private int repeat2;
    private String rep2Date;
    private int preAlarm;
    private int alertType;
    private int only1;
    private int snzRpTime;
    private String endDay;
    private String comSoon;
    /**
     * The Integer fields from here on, unlike the int fields above, can hold null; equals compares
     * them with Objects.equals and hashCode counts a null as 0, so a null and a boxed 0 hash alike
     * but are not equal.
     */
    private Integer indAlDur;
    private Integer indAlVol;
    private String indAlTone;
    private Integer ttsInAdv;
    private Integer noHistory;
    private Integer titleColor;
    private Integer noOnWidget;
    private Integer noteColor;
    private String multiRepDays;
    private String repEndDay;
    private String reNotifyDT;
    private boolean expandable2;
    private Integer rep2Num;
    private String stopSnNoti;
    private Integer pubholi;
    private Integer holiSkip;
    private String r2dOriForSkip;
    private String oriOnly1;
    private boolean checkedOrNot;

    /**
     * Assigns each argument to the field of the same name with no validation, so nulls and any int
     * values are stored as given; the parameter order matches the field declaration order, which
     * the default constructor relies on when it passes thirty-eight positional values.
     */
    public Remind(long id, String title, String memo, String ymd, String hm, boolean expandable, long datetime,
                  int done, long donedate, int onoffalarm, int snooze, int repeat2, String rep2Date,
                  int preAlarm, int alertType, int only1, int snzRpTime, String endDay, String comSoon,
                  Integer indAlDur, Integer indAlVol, String indAlTone, Integer ttsInAdv, Integer noHistory,
                  Integer titleColor, Integer noOnWidget, Integer noteColor, String multiRepDays, String repEndDay,
                  String reNotifyDT, boolean expandable2, Integer rep2Num, String stopSnNoti, Integer pubholi,
                  Integer holiSkip, String r2dOriForSkip, String oriOnly1, boolean checkedOrNot) {
        this.id = id;
        this.title = title;
        this.memo = memo;
        this.ymd = ymd;
        this.hm = hm;
        this.expandable = expandable;
        this.datetime = datetime;
        this.done = done;
        this.donedate = donedate;
        this.onoffalarm = onoffalarm;
        this.snooze = snooze;
        this.repeat2 = repeat2;
        this.rep2Date = rep2Date;
        this.preAlarm = preAlarm;
        this.alertType = alertType;
        this.only1 = only1;
        this.snzRpTime = snzRpTime;
        this.endDay = endDay;
        this.comSoon = comSoon;
        this.indAlDur = indAlDur;
        this.indAlVol = indAlVol;
        this.indAlTone = indAlTone;
        this.ttsInAdv = ttsInAdv;
        this.noHistory = noHistory;
        this.titleColor = titleColor;
        this.noOnWidget = noOnWidget;
        this.noteColor = noteColor;
        this.multiRepDays = multiRepDays;
        this.repEndDay = repEndDay;
        this.reNotifyDT = reNotifyDT;
        this.expandable2 = expandable2;
        this.rep2Num = rep2Num;
        this.stopSnNoti = stopSnNoti;
        this.pubholi = pubholi;
        this.holiSkip = holiSkip;
        this.r2dOriForSkip = r2dOriForSkip;
        this.oriOnly1 = oriOnly1;
        this.checkedOrNot = checkedOrNot;
    }

    /**
     * Boolean fields also use the get prefix rather than is, keeping one naming pattern across all
     * accessors.
     */
    public long getId() { return this.id; }
    public String getTitle() { return this.title; }
    public String getMemo() { return this.memo; }
    public String getYmd() { return this.ymd; }
    public String getHm() { return this.hm; }
    public boolean getExpandable() { return this.expandable; }
    public long getDatetime() { return this.datetime; }
    public int getDone() { return this.done; }
    public long getDonedate() { return this.donedate; }
    public int getOnoffalarm() { return this.onoffalarm; }
    public int getSnooze() { return this.snooze; }
    public int getRepeat2() { return this.repeat2; }
    public String getRep2Date() { return this.rep2Date; }
    public int getPreAlarm() { return this.preAlarm; }
    public int getAlertType() { return this.alertType; }
    public int getOnly1() { return this.only1; }
    public int getSnzRpTime() { return this.snzRpTime; }
    public String getEndDay() { return this.endDay; }
    public String getComSoon() { return this.comSoon; }
    public Integer getIndAlDur() { return this.indAlDur; }
    public Integer getIndAlVol() { return this.indAlVol; }
    public String getIndAlTone() { return this.indAlTone; }
    public Integer getTtsInAdv() { return this.ttsInAdv; }
    public Integer getNoHistory() { return this.noHistory; }
    public Integer getTitleColor() { return this.titleColor; }
    public Integer getNoOnWidget() { return this.noOnWidget; }
    public Integer getNoteColor() { return this.noteColor; }
    public String getMultiRepDays() { return this.multiRepDays; }
    public String getRepEndDay() { return this.repEndDay; }
    public String getReNotifyDT() { return this.reNotifyDT; }
    public boolean getExpandable2() { return this.expandable2; }
    public Integer getRep2Num() { return this.rep2Num; }
    public String getStopSnNoti() { return this.stopSnNoti; }
    public Integer getPubholi() { return this.pubholi; }
    public Integer getHoliSkip() { return this.holiSkip; }
    public String getR2dOriForSkip() { return this.r2dOriForSkip; }
    public String getOriOnly1() { return this.oriOnly1; }
    public boolean getCheckedOrNot() { return this.checkedOrNot; }

    /**
     * Only these four fields can change after construction; because equals and hashCode read all
     * of them, changing one while the instance is a member of a hash-based set or a map key leaves
     * it filed under its old hash.
     */
    public void setId(long id) { this.id = id; }
    public void setExpandable(boolean b) { this.expandable = b; }
    public void setExpandable2(boolean b) { this.expandable2 = b; }
    public void setCheckedOrNot(boolean b) { this.checkedOrNot = b; }

    @Override
    public String toString() {
        // Lists every field in declaration order as name=value; null references print as the text
        // null because string concatenation converts them rather than throwing.
        return "Remind(id=" + id +
                ", title=" + title +
                ", memo=" + memo +
                ", ymd=" + ymd +
                ", hm=" + hm +
                ", expandable=" + expandable +
                ", datetime=" + datetime +
                ", done=" + done +
                ", donedate=" + donedate +
                ", onoffalarm=" + onoffalarm +
                ", snooze=" + snooze +
                ", repeat2=" + repeat2 +
                ", rep2Date=" + rep2Date +
                ", preAlarm=" + preAlarm +
                ", alertType=" + alertType +
                ", only1=" + only1 +
                ", snzRpTime=" + snzRpTime +
                ", endDay=" + endDay +
                ", comSoon=" + comSoon +
                ", indAlDur=" + indAlDur +
                ", indAlVol=" + indAlVol +
                ", indAlTone=" + indAlTone +
                ", ttsInAdv=" + ttsInAdv +
                ", noHistory=" + noHistory +
                ", titleColor=" + titleColor +
                ", noOnWidget=" + noOnWidget +
                ", noteColor=" + noteColor +
                ", multiRepDays=" + multiRepDays +
                ", repEndDay=" + repEndDay +
                ", reNotifyDT=" + reNotifyDT +
                ", expandable2=" + expandable2 +
                ", rep2Num=" + rep2Num +
                ", stopSnNoti=" + stopSnNoti +
                ", pubholi=" + pubholi +
                ", holiSkip=" + holiSkip +
                ", r2dOriForSkip=" + r2dOriForSkip +
                ", oriOnly1=" + oriOnly1 +
                ", checkedOrNot=" + checkedOrNot +
                ")";
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal without visiting any field.
        if (this == other) return true;
        // instanceof is false for null, so equals(null) returns false here instead of throwing.
        if (!(other instanceof Remind)) return false;

        Remind o = (Remind) other;

        // Primitive fields are compared with != and reference fields with Objects.equals, which
        // treats two nulls as equal and a null against a value as unequal; the first mismatch
        // returns false, so the cheap id check runs first.
        if (this.id != o.id) return false;
        if (!Objects.equals(this.title, o.title)) return false;
        if (!Objects.equals(this.memo, o.memo)) return false;
        if (!Objects.equals(this.ymd, o.ymd)) return false;
        if (!Objects.equals(this.hm, o.hm)) return false;
        if (this.expandable != o.expandable) return false;
        if (this.datetime != o.datetime) return false;
        if (this.done != o.done) return false;
        if (this.donedate != o.donedate) return false;
        if (this.onoffalarm != o.onoffalarm) return false;
        if (this.snooze != o.snooze) return false;
        if (this.repeat2 != o.repeat2) return false;
        if (!Objects.equals(this.rep2Date, o.rep2Date)) return false;
        if (this.preAlarm != o.preAlarm) return false;
        if (this.alertType != o.alertType) return false;
        if (this.only1 != o.only1) return false;
        if (this.snzRpTime != o.snzRpTime) return false;
        if (!Objects.equals(this.endDay, o.endDay)) return false;
        if (!Objects.equals(this.comSoon, o.comSoon)) return false;
        if (!Objects.equals(this.indAlDur, o.indAlDur)) return false;
        if (!Objects.equals(this.indAlVol, o.indAlVol)) return false;
        if (!Objects.equals(this.indAlTone, o.indAlTone)) return false;
        if (!Objects.equals(this.ttsInAdv, o.ttsInAdv)) return false;
        if (!Objects.equals(this.noHistory, o.noHistory)) return false;
        if (!Objects.equals(this.titleColor, o.titleColor)) return false;
        if (!Objects.equals(this.noOnWidget, o.noOnWidget)) return false;
        if (!Objects.equals(this.noteColor, o.noteColor)) return false;
        if (!Objects.equals(this.multiRepDays, o.multiRepDays)) return false;
        if (!Objects.equals(this.repEndDay, o.repEndDay)) return false;
        if (!Objects.equals(this.reNotifyDT, o.reNotifyDT)) return false;
        if (this.expandable2 != o.expandable2) return false;
        if (!Objects.equals(this.rep2Num, o.rep2Num)) return false;
        if (!Objects.equals(this.stopSnNoti, o.stopSnNoti)) return false;
        if (!Objects.equals(this.pubholi, o.pubholi)) return false;
        if (!Objects.equals(this.holiSkip, o.holiSkip)) return false;
        if (!Objects.equals(this.r2dOriForSkip, o.r2dOriForSkip)) return false;
        if (!Objects.equals(this.oriOnly1, o.oriOnly1)) return false;
        // Every earlier field matched, so this last flag alone decides the result.
        return this.checkedOrNot == o.checkedOrNot;
    }

    @Override
    public int hashCode() {
        // Builds a 31-multiplier polynomial over the same fields equals checks, so equal instances
        // always get equal hashes. Long.hashCode folds a long as (int)(x ^ (x >>> 32)); for the
        // default id 0 this gives 0, so the next step reduces to the hash of the title string.
        int result = Long.hashCode(id);
        // Called directly on the string, so a null title throws NullPointerException here,
        // although equals accepts a null title.
        result = 31 * result + title.hashCode();
        result = 31 * result + memo.hashCode();
        result = 31 * result + ymd.hashCode();
        result = 31 * result + hm.hashCode();
        // Boolean.hashCode gives 1231 for true and 1237 for false, so flipping a flag always
        // changes its term.
        result = 31 * result + Boolean.hashCode(expandable);
        result = 31 * result + Long.hashCode(datetime);
        result = 31 * result + Integer.hashCode(done);
        result = 31 * result + Long.hashCode(donedate);
        result = 31 * result + Integer.hashCode(onoffalarm);
        result = 31 * result + Integer.hashCode(snooze);
        result = 31 * result + Integer.hashCode(repeat2);
        // Like the first four strings, rep2Date is hashed without a null guard and must be
        // non-null.
        result = 31 * result + rep2Date.hashCode();
        result = 31 * result + Integer.hashCode(preAlarm);
        result = 31 * result + Integer.hashCode(alertType);
        result = 31 * result + Integer.hashCode(only1);
        result = 31 * result + Integer.hashCode(snzRpTime);
        // From here on each reference field adds 0 when null, matching the null tolerance of
        // Objects.equals in equals.
        result = 31 * result + ((endDay == null) ? 0 : endDay.hashCode());
        result = 31 * result + ((comSoon == null) ? 0 : comSoon.hashCode());
        result = 31 * result + ((indAlDur == null) ? 0 : indAlDur.hashCode());
        result = 31 * result + ((indAlVol == null) ? 0 : indAlVol.hashCode());
        result = 31 * result + ((indAlTone == null) ? 0 : indAlTone.hashCode());
        result = 31 * result + ((ttsInAdv == null) ? 0 : ttsInAdv.hashCode());
        result = 31 * result + ((noHistory == null) ? 0 : noHistory.hashCode());
        result = 31 * result + ((titleColor == null) ? 0 : titleColor.hashCode());
        result = 31 * result + ((noOnWidget == null) ? 0 : noOnWidget.hashCode());
        result = 31 * result + ((noteColor == null) ? 0 : noteColor.hashCode());
        result = 31 * result + ((multiRepDays == null) ? 0 : multiRepDays.hashCode());
        result = 31 * result + ((repEndDay == null) ? 0 : repEndDay.hashCode());
        result = 31 * result + ((reNotifyDT == null) ? 0 : reNotifyDT.hashCode());
        result = 31 * result + Boolean.hashCode(expandable2);
        result = 31 * result + ((rep2Num == null) ? 0 : rep2Num.hashCode());
        result = 31 * result + ((stopSnNoti == null) ? 0 : stopSnNoti.hashCode());
        result = 31 * result + ((pubholi == null) ? 0 : pubholi.hashCode());
        result = 31 * result + ((holiSkip == null) ? 0 : holiSkip.hashCode());
        result = 31 * result + ((r2dOriForSkip == null) ? 0 : r2dOriForSkip.hashCode());
        result = 31 * result + ((oriOnly1 == null) ? 0 : oriOnly1.hashCode());
        result = 31 * result + Boolean.hashCode(checkedOrNot);
        // The multiplications can overflow int and wrap around silently; for a hash value that
        // only changes the number, never the equal-hash guarantee.
        return result;
    }

    /**
     * Builds a placeholder reminder by delegating to the full constructor: id and most counters 0,
     * all three boolean flags false, empty strings for most optional texts, and non-null values
     * for every field hashCode reads directly, so a fresh instance can be hashed.
     */
    public Remind() {
        // The rep2Date default is the ymd default, then the hm default, then a trailing OFF;
        // snzRpTime 6, indAlDur 180, indAlVol 9999, titleColor 1, noteColor 1 and rep2Num 2 are
        // the only nonzero numeric defaults, and indAlTone is empty only in name, holding the
        // literal text empty.
        this(0,"Reminder", "", "2111-11-11 Wed", "11:11", false, 0,
                0, 0, 0, 0, 0, "2111-11-11 Wed 11:11 OFF", 0, 0, 0,
                6, "", "", 180, 9999,"empty", 0, 0, 1, 0,
                1, "", "", "", false,2,"", 0, 0, "", "",
                false);
    }
}
