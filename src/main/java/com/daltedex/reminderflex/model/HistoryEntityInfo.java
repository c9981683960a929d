package com.daltedex.reminderflex.model;

/**
 * Describes the History entity: its name "History", its property list, its class and its cursor
 * factory.
 */
public final class HistoryEntityInfo implements l5.c_2<History> {

    @Override
    public String X() {
        return "History";
    }

    @Override
    public l5.f_2<History>[] r() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<History> s() {
        return History.class;
    }

    @Override
    public o5.a_2<History> z() {
        return __CURSOR_FACTORY;
    }

    public static final class CursorFactory {
    }

    /**
     * Static fields initialise in textual order, so __INSTANCE must stay above id and the static
     * block, or they would receive null.
     */
    public static final HistoryEntityInfo __INSTANCE = new HistoryEntityInfo();

    public static final l5.f_2<History> id = new l5.f_2<>(__INSTANCE);

    public static final l5.f_2<History> title;

    public static final l5.f_2<History> memo;

    public static final l5.f_2<History> donedate;

    public static final l5.f_2<History> ymdhm;

    public static final l5.f_2<History> deleted;

    public static final l5.f_2<History> titleColor;

    public static final l5.f_2<History> noteColor;

    @SuppressWarnings("unchecked")
    public static final l5.f_2<History>[] __ALL_PROPERTIES;

    static {
        // Property ids run from 2 to 12 in declaration order. remindId, expandable, editTimes and
        // checkedOrNot are locals, reachable only through __ALL_PROPERTIES.
        l5.f_2<History> remindId = new l5.f_2<>(__INSTANCE, 2, long.class, "remindId", "remindId");
        title = new l5.f_2<>(__INSTANCE, 3, String.class, "title", "title");
        memo = new l5.f_2<>(__INSTANCE, 4, String.class, "memo", "memo");
        donedate = new l5.f_2<>(__INSTANCE, 5, long.class, "donedate", "donedate");
        l5.f_2<History> expandable = new l5.f_2<>(__INSTANCE, 6, boolean.class, "expandable", "expandable");
        ymdhm = new l5.f_2<>(__INSTANCE, 7, String.class, "ymdhm", "ymdhm");
        l5.f_2<History> editTimes = new l5.f_2<>(__INSTANCE, 8, Integer.class, "editTimes", "editTimes");
        deleted = new l5.f_2<>(__INSTANCE, 9, Long.class, "deleted", "deleted");
        l5.f_2<History> checkedOrNot = new l5.f_2<>(__INSTANCE, 10, boolean.class, "checkedOrNot", "checkedOrNot");
        titleColor = new l5.f_2<>(__INSTANCE, 11, Integer.class, "titleColor", "titleColor");
        noteColor = new l5.f_2<>(__INSTANCE, 12, Integer.class, "noteColor", "noteColor");
        // Order is id first, then ids 2 to 12 ascending. Keep this array in step with any property
        // added above.
        __ALL_PROPERTIES = new l5.f_2[]{
                id,
                remindId,
                title,
                memo,
                donedate,
                expandable,
                ymdhm,
                editTimes,
                deleted,
                checkedOrNot,
                titleColor,
                noteColor
        };
    }

    public static final HistoryCursor.Factory __CURSOR_FACTORY = new HistoryCursor.Factory();
}
