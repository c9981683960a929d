/*
 * Maps a User settings object onto the store's numbered property slots and writes it in one put.
 * The static block fixes each column's property id. put reads every field, turns each null field
 * into an id of 0, and sends the values in a fixed run of collect calls: strings first, numbers
 * after. The last call returns the id the store gave the row. Factory gives the store a new
 * UserCursor for a transaction and cursor handle.
 */
package com.daltedex.reminderflex.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Writes the User settings row through native collect calls.
 */
public final class UserCursor extends Cursor<User> {

    /**
     * The ids follow the property ids, not the order of the fields: COL_USER_RING_LENGTH is 9
     * while COL_USER_ALERT_TYPE is 10, and COL_DEF_ADV is 20, ahead of COL_DEF_SNOO at 21. No
     * column here uses 3, 4, 8, 12 or 17 to 19.
     */
    public static final int COL_START_WEEK;
    public static final int COL_TIME24;
    public static final int COL_TIME_PICKER_TYPE;
    public static final int COL_DATE_FORMAT;
    public static final int COL_USER_ALERT_TYPE;
    public static final int COL_USER_RING_LENGTH;
    public static final int COL_AUTO_BACKUP_L;
    public static final int COL_ADMIN;
    public static final int COL_SYNC;
    public static final int COL_VIBE;
    public static final int COL_BACKUP_VER;
    public static final int COL_DEF_SNOO;
    public static final int COL_DEF_REP;
    public static final int COL_DEF_ADV;
    public static final int COL_DEF_SN_TIME;
    public static final int COL_DEF_TITLE;
    public static final int COL_DEF_MEMO;
    public static final int COL_DEF_TCOLOR;
    public static final int COL_DEF_SETTIME;
    public static final int COL_DEF_NCOLOR;
    public static final int COL_TRY_PREMIUM;
    public static final int COL_SPM_NOTIFY;
    public static final int COL_SPM_TTS;
    public static final int COL_SPM_ALARM;
    public static final int COL_SPM_SNOOZE;
    public static final int COL_SPM_ADV;
    public static final int COL_PREV_ADV;
    public static final int COL_ONE_TAP_SNOOZE;
    public static final int COL_DEF_REP_NUM;
    public static final int COL_DEF_SNOO_SETS;
    public static final int COL_HIDE_MIC;
    public static final int COL_CATEGORY;
    public static final int COL_DL_HOLI_LIST;

    // Reading the factory initializes the entity info class.
    static {
        UserCursor.Factory factory = UserEntityInfo.CURSOR_FACTORY;
        // Column 1 is the id; each COL_ value is the property id given in buildModel.
        COL_START_WEEK = 2;
        COL_TIME24 = 5;
        COL_TIME_PICKER_TYPE = 6;
        COL_DATE_FORMAT = 7;
        COL_USER_ALERT_TYPE = 10;
        COL_USER_RING_LENGTH = 9;
        COL_AUTO_BACKUP_L = 11;
        COL_ADMIN = 13;
        COL_SYNC = 14;
        COL_VIBE = 15;
        COL_BACKUP_VER = 16;
        COL_DEF_SNOO = 21;
        COL_DEF_REP = 22;
        COL_DEF_ADV = 20;
        COL_DEF_SN_TIME = 23;
        COL_DEF_TITLE = 24;
        COL_DEF_MEMO = 25;
        COL_DEF_TCOLOR = 26;
        COL_DEF_SETTIME = 27;
        COL_DEF_NCOLOR = 28;
        COL_TRY_PREMIUM = 29;
        COL_SPM_NOTIFY = 30;
        COL_SPM_TTS = 31;
        COL_SPM_ALARM = 32;
        COL_SPM_SNOOZE = 33;
        COL_SPM_ADV = 34;
        COL_PREV_ADV = 35;
        COL_ONE_TAP_SNOOZE = 36;
        COL_DEF_REP_NUM = 37;
        COL_DEF_SNOO_SETS = 38;
        COL_HIDE_MIC = 39;
        COL_CATEGORY = 40;
        COL_DL_HOLI_LIST = 41;
    }

    public UserCursor(Transaction tx, long cursor, BoxStore boxStore) {
        // Passing UserEntityInfo.INSTANCE ties the base cursor to the User entity's property
        // layout.
        super(tx, cursor, UserEntityInfo.INSTANCE, boxStore);
    }

    @Override
    protected final long getId(User entity) {
        // The id comes from UserEntityInfo's getter, not from a direct call on the entity.
        return UserEntityInfo.ID_GETTER.getId(entity);
    }

    @Override
    public final long put(User entity) {
        // A property id of 0 makes the store skip that slot, so a null field is left unset.
        Integer backupVer = entity.getBackupVer();
        // Each local's number matches its column, so __id16 pairs with COL_BACKUP_VER (16): with
        // backupVer 3 it is 16 and 3 is written, and with backupVer null it is 0 and the slot is
        // skipped.
        int __id16 = backupVer != null ? COL_BACKUP_VER : 0;
        Integer defSnoo = entity.getDefSnoo();
        int __id21 = defSnoo != null ? COL_DEF_SNOO : 0;
        Integer defRep = entity.getDefRep();
        int __id22 = defRep != null ? COL_DEF_REP : 0;
        String defAdv = entity.getDefAdv();
        int __id20 = defAdv != null ? COL_DEF_ADV : 0;
        Integer defSnTime = entity.getDefSnTime();
        int __id23 = defSnTime != null ? COL_DEF_SN_TIME : 0;
        String defTitle = entity.getDefTitle();
        int __id24 = defTitle != null ? COL_DEF_TITLE : 0;
        String defMemo = entity.getDefMemo();
        int __id25 = defMemo != null ? COL_DEF_MEMO : 0;
        Integer defTColor = entity.getDefTColor();
        int __id26 = defTColor != null ? COL_DEF_TCOLOR : 0;
        Integer defSettime = entity.getDefSettime();
        int __id27 = defSettime != null ? COL_DEF_SETTIME : 0;
        Integer defNColor = entity.getDefNColor();
        int __id28 = defNColor != null ? COL_DEF_NCOLOR : 0;
        String tryPremium = entity.getTryPremium();
        int __id29 = tryPremium != null ? COL_TRY_PREMIUM : 0;
        Integer spmNotify = entity.getSpmNotify();
        int __id30 = spmNotify != null ? COL_SPM_NOTIFY : 0;
        Integer spmTTS = entity.getSpmTTS();
        int __id31 = spmTTS != null ? COL_SPM_TTS : 0;
        Integer spmAlarm = entity.getSpmAlarm();
        int __id32 = spmAlarm != null ? COL_SPM_ALARM : 0;
        Integer spmSnooze = entity.getSpmSnooze();
        int __id33 = spmSnooze != null ? COL_SPM_SNOOZE : 0;
        Integer spmAdv = entity.getSpmAdv();
        int __id34 = spmAdv != null ? COL_SPM_ADV : 0;
        String prevADV = entity.getPrevADV();
        int __id35 = prevADV != null ? COL_PREV_ADV : 0;
        String oneTapSnooze = entity.getOneTapSnooze();
        int __id36 = oneTapSnooze != null ? COL_ONE_TAP_SNOOZE : 0;
        Integer defRepNum = entity.getDefRepNum();
        int __id37 = defRepNum != null ? COL_DEF_REP_NUM : 0;
        String defSnooSets = entity.getDefSnooSets();
        int __id38 = defSnooSets != null ? COL_DEF_SNOO_SETS : 0;
        String hideMic = entity.getHideMic();
        int __id39 = hideMic != null ? COL_HIDE_MIC : 0;
        String category = entity.getCategory();
        int __id40 = category != null ? COL_CATEGORY : 0;
        String dlHoliList = entity.getDlHoliList();
        int __id41 = dlHoliList != null ? COL_DL_HOLI_LIST : 0;
        // Only this call carries PUT_FLAG_FIRST, so the calls must stay in this order: the first
        // call, then the plain 0-flag calls, then the completing call.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id20, defAdv, __id24, defTitle, __id25, defMemo, __id29, tryPremium);
        collect400000(cursor, 0, 0,
                __id35, prevADV, __id36, oneTapSnooze, __id38, defSnooSets, __id39, hideMic);
        // Here category and dlHoliList fill two string slots, and each 0, null or 0, 0 pair is an
        // unused slot. The six settings passed with their COL_ ids are written whatever their
        // value, and the boolean time24 is stored as 1 or 0.
        collect313311(cursor, 0, 0,
                __id40, category, __id41, dlHoliList, 0, null,
                0, null,
                COL_AUTO_BACKUP_L, entity.getAutoBackupL(), COL_DATE_FORMAT, entity.getDateFormat(), COL_USER_ALERT_TYPE, entity.getUserAlertType(),
                COL_START_WEEK, entity.getStartWeek(), COL_TIME24, entity.isTime24() ? 1 : 0, COL_TIME_PICKER_TYPE, entity.getTimePickerType(),
                0, 0, 0, 0);
        // These four settings are written with no null check.
        collect004000(cursor, 0, 0,
                COL_USER_RING_LENGTH, entity.getUserRingLength(), COL_ADMIN, entity.getAdmin(), COL_SYNC, entity.getSync(), COL_VIBE, entity.getVibe());
        // Taking the boxed value only when the id is non-zero keeps a null Integer from being
        // unboxed, which would throw. A skipped slot gets 0, which its id of 0 tells the store to
        // ignore.
        collect004000(cursor, 0, 0,
                __id16, __id16 != 0 ? backupVer : 0, __id21, __id21 != 0 ? defSnoo : 0, __id22, __id22 != 0 ? defRep : 0, __id23, __id23 != 0 ? defSnTime : 0);
        collect004000(cursor, 0, 0,
                __id26, __id26 != 0 ? defTColor : 0, __id27, __id27 != 0 ? defSettime : 0, __id28, __id28 != 0 ? defNColor : 0, __id30, __id30 != 0 ? spmNotify : 0);
        collect004000(cursor, 0, 0,
                __id31, __id31 != 0 ? spmTTS : 0, __id32, __id32 != 0 ? spmAlarm : 0, __id33, __id33 != 0 ? spmSnooze : 0, __id34, __id34 != 0 ? spmAdv : 0);
        // The last call completes the object and returns its id: a new one when getId() is 0,
        // otherwise the existing id.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id37, __id37 != 0 ? defRepNum : 0, 0, 0, 0, 0, 0, 0);
        // Writing the id back means a later put of this object updates the same row instead of
        // adding one, as getId() is no longer 0.
        entity.setId(__assignedId);
        return __assignedId;
    }

    public static final class Factory implements CursorFactory<User> {
        /**
         * The store calls createCursor with a transaction and a native cursor handle and gets a
         * UserCursor over them; the Factory keeps no state of its own.
         */
        @Override
        public final Cursor<User> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new UserCursor(tx, cursorHandle, boxStore);
        }
    }

}
