/*
 * Turns a PubHoli holiday object into one stored row of the object store and returns its id. The
 * static block fixes each column's property id. put reads every field, gives each null field the
 * id 0, and passes the values through three native collect calls in a fixed order. The first call
 * carries PUT_FLAG_FIRST and the last carries PUT_FLAG_COMPLETE with the object's own id. The
 * nested factory builds this cursor for a transaction.
 */
package com.daltedex.reminderflex.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Writes PubHoli objects through native collect calls, one put per holiday row.
 */
public final class PubHoliCursor extends Cursor<PubHoli> {

    /**
     * Property ids that put uses to label each value it hands to the store; each is assigned once
     * in the static block below.
     */
    public static final int COL_LANG_CODE;
    public static final int COL_COUNTRY_CODE;
    public static final int COL_HOLI_NAME;
    public static final int COL_HOLI_YEAR;
    public static final int COL_HOLI_MONTH;
    public static final int COL_HOLI_DAY;
    public static final int COL_CREATED;
    public static final int COL_UPDATED;
    public static final int COL_REMIND_ID;
    public static final int COL_HOLI_STAMP;
    public static final int COL_MY_HOLI;
    public static final int COL_CHECKED_OR_NOT;
    public static final int COL_HIDE;

    // Reading the factory initializes the entity info class.
    static {
        PubHoliCursor.PubHoliCursorFactory factory = PubHoliEntityInfo.CURSOR_FACTORY;
        // Column 1 is the id; each COL_ value is the property id given in buildModel.
        COL_LANG_CODE = 2;
        COL_COUNTRY_CODE = 3;
        COL_HOLI_NAME = 4;
        COL_HOLI_YEAR = 5;
        COL_HOLI_MONTH = 6;
        COL_HOLI_DAY = 7;
        COL_CREATED = 8;
        COL_UPDATED = 9;
        COL_REMIND_ID = 10;
        COL_HOLI_STAMP = 12;
        COL_MY_HOLI = 13;
        COL_CHECKED_OR_NOT = 14;
        COL_HIDE = 15;
    }

    public PubHoliCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PubHoliEntityInfo.INSTANCE, boxStore);
    }

    @Override
    protected final long getId(PubHoli entity) {
        // Delegates to the entity info's shared id getter, so the cursor and the entity info read
        // the key the same way.
        return PubHoliEntityInfo.ID_GETTER.getId(entity);
    }

    @Override
    public final long put(PubHoli entity) {
        // A property id of 0 makes the store skip that slot, so a null field is left unset.
        String langCode = entity.getLangCode();
        int __id2 = langCode != null ? COL_LANG_CODE : 0;
        String countryCode = entity.getCountryCode();
        int __id3 = countryCode != null ? COL_COUNTRY_CODE : 0;
        String holiName = entity.getHoliName();
        int __id4 = holiName != null ? COL_HOLI_NAME : 0;
        Integer holiYear = entity.getHoliYear();
        int __id5 = holiYear != null ? COL_HOLI_YEAR : 0;
        Integer holiMonth = entity.getHoliMonth();
        int __id6 = holiMonth != null ? COL_HOLI_MONTH : 0;
        Integer holiDay = entity.getHoliDay();
        int __id7 = holiDay != null ? COL_HOLI_DAY : 0;
        String created = entity.getCreated();
        int __id8 = created != null ? COL_CREATED : 0;
        String updated = entity.getUpdated();
        int __id9 = updated != null ? COL_UPDATED : 0;
        Long remindId = entity.getRemindId();
        int __id10 = remindId != null ? COL_REMIND_ID : 0;
        Long holiStamp = entity.getHoliStamp();
        int __id12 = holiStamp != null ? COL_HOLI_STAMP : 0;
        Integer myHoli = entity.getMyHoli();
        int __id13 = myHoli != null ? COL_MY_HOLI : 0;
        Integer hide = entity.getHide();
        int __id15 = hide != null ? COL_HIDE : 0;
        // Opens the put with the four string slots: language code, country code, holiday name and
        // created.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id2, langCode, __id3, countryCode, __id4, holiName, __id8, created);
        // updated takes the first string slot, and the other string slots and the array slot stay
        // empty with id 0. remindId, holiStamp and myHoli fill the three long slots, then year,
        // month and day follow. Each ternary passes 0 instead of unboxing a null Long or Integer,
        // which would throw a NullPointerException.
        collect313311(cursor, 0, 0,
                __id9, updated, 0, null, 0, null,
                0, null,
                __id10, __id10 != 0 ? remindId : 0, __id12, __id12 != 0 ? holiStamp : 0, __id13, __id13 != 0 ? myHoli : 0,
                __id5, __id5 != 0 ? holiYear : 0, __id6, __id6 != 0 ? holiMonth : 0, __id7, __id7 != 0 ? holiDay : 0,
                0, 0, 0, 0);
        // The last call completes the object and returns its id: a new one when getId() is 0,
        // otherwise the existing id.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                COL_CHECKED_OR_NOT, entity.getCheckedOrNot() ? 1 : 0, __id15, __id15 != 0 ? hide : 0, 0, 0, 0, 0);
        // The completing call always writes checkedOrNot as 1 or 0 under its column id, while hide
        // is skipped when null. Storing the returned id in the object makes a later put of the
        // same object update this row instead of adding one.
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * Creates a PubHoliCursor around a transaction's native cursor handle; PubHoliEntityInfo
     * exposes an instance of this factory as CURSOR_FACTORY.
     */
    public static final class PubHoliCursorFactory implements CursorFactory<PubHoli> {
        @Override
        public final Cursor<PubHoli> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new PubHoliCursor(tx, cursorHandle, boxStore);
        }
    }

}
