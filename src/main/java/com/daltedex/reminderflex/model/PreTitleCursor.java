/*
 * Writes PreTitle entities into the ObjectBox store with a single native collect call, since all
 * three properties fit into its string and long slots. Column ids are fixed in the static block.
 * put writes the returned id back into the entity, and the nested factory builds one cursor per
 * transaction handle.
 */
package com.daltedex.reminderflex.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class PreTitleCursor extends Cursor<PreTitle> {

    public static final int COL_TITLE;
    public static final int COL_USED;
    public static final int COL_LOCKED;

    // Reading the factory initializes the entity info class.
    static {
        // Column keys follow PreTitle's field order after id: title 2, used 3, locked 4.
        PreTitleCursorFactory factory = PreTitleEntityInfo.CURSOR_FACTORY;
        COL_TITLE = 2;
        COL_USED = 3;
        COL_LOCKED = 4;
    }

    public PreTitleCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PreTitleEntityInfo.INSTANCE, boxStore);
    }

    @Override
    protected final long getId(PreTitle entity) {
        return PreTitleEntityInfo.ID_GETTER.getId(entity);
    }

    @Override
    public final long put(PreTitle entity) {
        String title = entity.getTitle();
        // A null title, used or locked gets column id 0, so that slot is skipped and the property
        // stays absent instead of being stored as empty or zero.
        int __id1 = title != null ? COL_TITLE : 0;
        Integer used = entity.getUsed();
        int __id2 = used != null ? COL_USED : 0;
        Integer locked = entity.getLocked();
        int __id3 = locked != null ? COL_LOCKED : 0;

        // One call with flag 3 and the entity's own id puts the title in the first string slot and
        // used and locked, widened to long, in the first two long slots. Every other slot gets id
        // 0; this call returns the assigned id.
        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id1, title, 0, (String) null, 0, (String) null,
                0, null,
                __id2, __id2 != 0 ? used : 0L, __id3, __id3 != 0 ? locked : 0L, 0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0f, 0, 0d);

        entity.setId(__assignedId);
        return __assignedId;
    }

    public static final class PreTitleCursorFactory implements CursorFactory<PreTitle> {
        @Override
        public final Cursor<PreTitle> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            // Wraps the native cursor handle for the given transaction in a new PreTitleCursor.
            return new PreTitleCursor(tx, cursorHandle, boxStore);
        }
    }

}
