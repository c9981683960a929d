/*
 * Turns a Remind object into one stored row and returns its id. The static block fixes each
 * column's property id. put reads every field and gives each null field the id 0. It then passes
 * all values through nine native collect calls in a fixed order: three calls of four strings each,
 * one mixed call with the last two strings and six numbers and flags, and five calls of four
 * numeric values. Only the first call carries PUT_FLAG_FIRST, and only the last carries
 * PUT_FLAG_COMPLETE with the object's id. The nested factory builds this cursor for a transaction.
 */
package com.daltedex.reminderflex.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Writes Remind objects: the strings four at a time, then the numbers and flags, in one put.
 */
public final class RemindCursor extends Cursor<Remind> {

    /**
     * The number in each __idN local in put is the id of the column it stands for; for example,
     * __id38 holds COL_TTS_IN_ADV, not the 38th entry of this list.
     */
    public static final int COL_TITLE;
    public static final int COL_MEMO;
    public static final int COL_YMD;
    public static final int COL_HM;
    public static final int COL_EXPANDABLE;
    public static final int COL_DATETIME;
    public static final int COL_DONE;
    public static final int COL_DONEDATE;
    public static final int COL_ONOFFALARM;
    public static final int COL_SNOOZE;
    public static final int COL_REPEAT2;
    public static final int COL_REP2_DATE;
    public static final int COL_PRE_ALARM;
    public static final int COL_ALERT_TYPE;
    public static final int COL_ONLY1;
    public static final int COL_SNZ_RP_TIME;
    public static final int COL_END_DAY;
    public static final int COL_COM_SOON;
    public static final int COL_IND_AL_DUR;
    public static final int COL_IND_AL_VOL;
    public static final int COL_IND_AL_TONE;
    public static final int COL_TTS_IN_ADV;
    public static final int COL_NO_HISTORY;
    public static final int COL_TITLE_COLOR;
    public static final int COL_NO_ON_WIDGET;
    public static final int COL_NOTE_COLOR;
    public static final int COL_MULTI_REP_DAYS;
    public static final int COL_REP_END_DAY;
    public static final int COL_RE_NOTIFY_DT;
    public static final int COL_EXPANDABLE2;
    public static final int COL_REP2_NUM;
    public static final int COL_STOP_SN_NOTI;
    public static final int COL_PUBHOLI;
    public static final int COL_HOLI_SKIP;
    public static final int COL_R2D_ORI_FOR_SKIP;
    public static final int COL_ORI_ONLY1;
    public static final int COL_CHECKED_OR_NOT;

    // Reading the factory initializes the entity info class.
    static {
        RemindCursor.RemindCursorFactory factory = RemindEntityInfo.CURSOR_FACTORY;
        // Column 1 is the id; each COL_ value is the property id given in buildModel.
        COL_TITLE = 2;
        COL_MEMO = 3;
        COL_YMD = 12;
        COL_HM = 13;
        COL_EXPANDABLE = 14;
        COL_DATETIME = 15;
        COL_DONE = 17;
        COL_DONEDATE = 18;
        COL_ONOFFALARM = 19;
        COL_SNOOZE = 21;
        COL_REPEAT2 = 22;
        COL_REP2_DATE = 23;
        COL_PRE_ALARM = 24;
        COL_ALERT_TYPE = 28;
        COL_ONLY1 = 29;
        COL_SNZ_RP_TIME = 30;
        COL_END_DAY = 31;
        COL_COM_SOON = 32;
        COL_IND_AL_DUR = 39;
        COL_IND_AL_VOL = 40;
        COL_IND_AL_TONE = 41;
        COL_TTS_IN_ADV = 38;
        COL_NO_HISTORY = 42;
        COL_TITLE_COLOR = 43;
        COL_NO_ON_WIDGET = 45;
        COL_NOTE_COLOR = 46;
        COL_MULTI_REP_DAYS = 48;
        COL_REP_END_DAY = 49;
        COL_RE_NOTIFY_DT = 51;
        COL_EXPANDABLE2 = 52;
        COL_REP2_NUM = 54;
        COL_STOP_SN_NOTI = 55;
        COL_PUBHOLI = 56;
        COL_HOLI_SKIP = 57;
        COL_R2D_ORI_FOR_SKIP = 58;
        COL_ORI_ONLY1 = 59;
        COL_CHECKED_OR_NOT = 60;
    }

    public RemindCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, RemindEntityInfo.INSTANCE, boxStore);
    }

    @Override
    protected final long getId(Remind entity) {
        // Delegates to the entity info's id getter, which reads the same key that the completing
        // call in put sends to the store.
        return RemindEntityInfo.ID_GETTER.getId(entity);
    }

    @Override
    public final long put(Remind entity) {
        // A property id of 0 makes the store skip that slot, so a null field is left unset.
        String title = entity.getTitle();
        // Strings and boxed numbers may be null and are then skipped. Fields read straight from
        // their getters further down, such as datetime, done and repeat2, have no id-0 case and
        // are written on every put.
        int __id2 = title != null ? COL_TITLE : 0;
        String memo = entity.getMemo();
        int __id3 = memo != null ? COL_MEMO : 0;
        String ymd = entity.getYmd();
        int __id12 = ymd != null ? COL_YMD : 0;
        String hm = entity.getHm();
        int __id13 = hm != null ? COL_HM : 0;
        String rep2Date = entity.getRep2Date();
        int __id23 = rep2Date != null ? COL_REP2_DATE : 0;
        String endDay = entity.getEndDay();
        int __id31 = endDay != null ? COL_END_DAY : 0;
        String comSoon = entity.getComSoon();
        int __id32 = comSoon != null ? COL_COM_SOON : 0;
        Integer indAlDur = entity.getIndAlDur();
        int __id39 = indAlDur != null ? COL_IND_AL_DUR : 0;
        Integer indAlVol = entity.getIndAlVol();
        int __id40 = indAlVol != null ? COL_IND_AL_VOL : 0;
        String indAlTone = entity.getIndAlTone();
        int __id41 = indAlTone != null ? COL_IND_AL_TONE : 0;
        Integer ttsInAdv = entity.getTtsInAdv();
        int __id38 = ttsInAdv != null ? COL_TTS_IN_ADV : 0;
        Integer noHistory = entity.getNoHistory();
        int __id42 = noHistory != null ? COL_NO_HISTORY : 0;
        Integer titleColor = entity.getTitleColor();
        int __id43 = titleColor != null ? COL_TITLE_COLOR : 0;
        Integer noOnWidget = entity.getNoOnWidget();
        int __id45 = noOnWidget != null ? COL_NO_ON_WIDGET : 0;
        Integer noteColor = entity.getNoteColor();
        int __id46 = noteColor != null ? COL_NOTE_COLOR : 0;
        String multiRepDays = entity.getMultiRepDays();
        int __id48 = multiRepDays != null ? COL_MULTI_REP_DAYS : 0;
        String repEndDay = entity.getRepEndDay();
        int __id49 = repEndDay != null ? COL_REP_END_DAY : 0;
        String reNotifyDT = entity.getReNotifyDT();
        int __id51 = reNotifyDT != null ? COL_RE_NOTIFY_DT : 0;
        Integer rep2Num = entity.getRep2Num();
        int __id54 = rep2Num != null ? COL_REP2_NUM : 0;
        String stopSnNoti = entity.getStopSnNoti();
        int __id55 = stopSnNoti != null ? COL_STOP_SN_NOTI : 0;
        Integer pubholi = entity.getPubholi();
        int __id56 = pubholi != null ? COL_PUBHOLI : 0;
        Integer holiSkip = entity.getHoliSkip();
        int __id57 = holiSkip != null ? COL_HOLI_SKIP : 0;
        String r2dOriForSkip = entity.getR2dOriForSkip();
        int __id58 = r2dOriForSkip != null ? COL_R2D_ORI_FOR_SKIP : 0;
        String oriOnly1 = entity.getOriOnly1();
        int __id59 = oriOnly1 != null ? COL_ORI_ONLY1 : 0;
        // Opens the put with title, memo, ymd and hm; the two calls after it carry the other eight
        // strings, four per call.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id2, title, __id3, memo, __id12, ymd, __id13, hm);
        collect400000(cursor, 0, 0,
                __id23, rep2Date, __id31, endDay, __id32, comSoon, __id41, indAlTone);
        collect400000(cursor, 0, 0,
                __id48, multiRepDays, __id49, repEndDay, __id51, reNotifyDT, __id55, stopSnNoti);
        // r2dOriForSkip and oriOnly1 take the first two string slots, and the third string slot
        // and the array slot stay empty with id 0. datetime, donedate and snooze fill the three
        // long slots. expandable (as 1 or 0), done and onoffalarm fill the int slots, and the
        // trailing zero slots are unused.
        collect313311(cursor, 0, 0,
                __id58, r2dOriForSkip, __id59, oriOnly1, 0, null,
                0, null,
                COL_DATETIME, entity.getDatetime(), COL_DONEDATE, entity.getDonedate(), COL_SNOOZE, entity.getSnooze(),
                COL_EXPANDABLE, entity.getExpandable() ? 1 : 0, COL_DONE, entity.getDone(), COL_ONOFFALARM, entity.getOnoffalarm(),
                0, 0, 0, 0);
        // Four values with no null case: repeat2, preAlarm, alertType and only1 are written on
        // every put.
        collect004000(cursor, 0, 0,
                COL_REPEAT2, entity.getRepeat2(), COL_PRE_ALARM, entity.getPreAlarm(), COL_ALERT_TYPE, entity.getAlertType(), COL_ONLY1, entity.getOnly1());
        // snzRpTime is written unconditionally. For indAlDur, indAlVol and ttsInAdv, the ternaries
        // pass 0 for a null Integer instead of unboxing it, which would throw a
        // NullPointerException.
        collect004000(cursor, 0, 0,
                COL_SNZ_RP_TIME, entity.getSnzRpTime(), __id39, __id39 != 0 ? indAlDur : 0, __id40, __id40 != 0 ? indAlVol : 0, __id38, __id38 != 0 ? ttsInAdv : 0);
        // noHistory, titleColor, noOnWidget and noteColor each follow the null rule: id 0 and
        // value 0 when the field is null.
        collect004000(cursor, 0, 0,
                __id42, __id42 != 0 ? noHistory : 0, __id43, __id43 != 0 ? titleColor : 0, __id45, __id45 != 0 ? noOnWidget : 0, __id46, __id46 != 0 ? noteColor : 0);
        // expandable2 is a plain flag written as 1 or 0, while rep2Num, pubholi and holiSkip are
        // skipped when null.
        collect004000(cursor, 0, 0,
                COL_EXPANDABLE2, entity.getExpandable2() ? 1 : 0, __id54, __id54 != 0 ? rep2Num : 0, __id56, __id56 != 0 ? pubholi : 0, __id57, __id57 != 0 ? holiSkip : 0);
        // The last call completes the object and returns its id: a new one when getId() is 0,
        // otherwise the existing id.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                COL_CHECKED_OR_NOT, entity.getCheckedOrNot() ? 1 : 0, 0, 0, 0, 0, 0, 0);
        // The completing call carries checkedOrNot as 1 or 0 and leaves its other three slots
        // empty. Writing the returned id into the object makes a later put of it update this row
        // instead of inserting another.
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * Creates a RemindCursor for a transaction's native cursor handle; RemindEntityInfo exposes an
     * instance of this factory as CURSOR_FACTORY, which the static block above reads.
     */
    public static final class RemindCursorFactory implements CursorFactory<Remind> {
        @Override
        public final Cursor<Remind> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new RemindCursor(tx, cursorHandle, boxStore);
        }
    }

}
