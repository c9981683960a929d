/*
 * Writes History entities into the ObjectBox store through Cursor's native collect calls. The
 * static block fixes the property ids used as column keys. put spreads one entity over two collect
 * calls and writes the id returned by the second back into the entity. The nested factory lets the
 * store build one cursor per transaction handle.
 */
package com.daltedex.reminderflex.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class HistoryCursor extends Cursor<History> {

    /**
     * Property ids used as column keys in put; they run from 2 to 12 in History's field order
     * after id.
     */
    public static final int COL_REMIND_ID;
    public static final int COL_TITLE;
    public static final int COL_MEMO;
    public static final int COL_DONEDATE;
    public static final int COL_EXPANDABLE;
    public static final int COL_YMDHM;
    public static final int COL_EDIT_TIMES;
    public static final int COL_DELETED;
    public static final int COL_CHECKED_OR_NOT;
    public static final int COL_TITLE_COLOR;
    public static final int COL_NOTE_COLOR;

    // Reading the factory initializes the entity info class.
    static {
        HistoryCursorFactory factory = HistoryEntityInfo.__CURSOR_FACTORY;
        COL_REMIND_ID = 2;
        COL_TITLE = 3;
        COL_MEMO = 4;
        COL_DONEDATE = 5;
        COL_EXPANDABLE = 6;
        COL_YMDHM = 7;
        COL_EDIT_TIMES = 8;
        COL_DELETED = 9;
        COL_CHECKED_OR_NOT = 10;
        COL_TITLE_COLOR = 11;
        COL_NOTE_COLOR = 12;
    }

    public HistoryCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, HistoryEntityInfo.__INSTANCE, boxStore);
    }

    @Override
    protected final long getId(History entity) {
        // Reads the id through the entity info's id getter rather than a direct call on the
        // entity.
        return HistoryEntityInfo.__ID_GETTER.getId(entity);
    }

    @Override
    public final long put(History entity) {
        // Each nullable property gets column id 0 when its value is null, and a slot with id 0 is
        // not written. For example, a null memo gives __id3 = 0 and no memo is stored.
        String title = entity.getTitle();
        int __id2 = title != null ? COL_TITLE : 0;
        String memo = entity.getMemo();
        int __id3 = memo != null ? COL_MEMO : 0;
        String ymdhm = entity.getYmdhm();
        int __id7 = ymdhm != null ? COL_YMDHM : 0;
        Long deleted = entity.getDeleted();
        int __id10 = deleted != null ? COL_DELETED : 0;
        Integer editTimes = entity.getEditTimes();
        int __id9 = editTimes != null ? COL_EDIT_TIMES : 0;
        Integer titleColor = entity.getTitleColor();
        int __id11 = titleColor != null ? COL_TITLE_COLOR : 0;
        Integer noteColor = entity.getNoteColor();
        int __id12 = noteColor != null ? COL_NOTE_COLOR : 0;

        // First call, with flag 1 and id 0L, fills three string slots with title, memo and ymdhm.
        // It leaves the byte-array slot empty. The long slots take remindId, donedate and deleted,
        // and the int slots take editTimes and both colours. The float and double slots are
        // unused.
        collect313311(cursor, 0L, 1,
                __id2, title, __id3, memo, __id7, ymdhm, 0, null,
                COL_REMIND_ID, entity.getRemindId(), COL_DONEDATE, entity.getDonedate(), __id10, (__id10 != 0) ? deleted : 0,
                __id9, __id9 != 0 ? editTimes : 0, __id11, __id11 != 0 ? titleColor : 0,
                __id12, __id12 != 0 ? noteColor : 0, 0, 0.0f, 0, 0d);

        long __id1 = entity.getId();
        // Second call, with flag 2, carries the real id and encodes both booleans as 1 or 0; this
        // call returns the assigned id, which is why setId follows it.
        long __assignedId = collect004000(cursor, __id1, 2,
                COL_EXPANDABLE, entity.getExpandable() ? 1 : 0,
                COL_CHECKED_OR_NOT, entity.getCheckedOrNot() ? 1 : 0, 0, 0, 0, 0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    public static final class HistoryCursorFactory implements CursorFactory<History> {
        @Override
        public final Cursor<History> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            // Wraps the native cursor handle for the given transaction in a new HistoryCursor.
            return new HistoryCursor(tx, cursorHandle, boxStore);
        }
    }

}
