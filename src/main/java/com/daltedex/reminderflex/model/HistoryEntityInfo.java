/*
 * Describes the History entity to ObjectBox through static singletons: its name, its id property
 * and id getter, its cursor factory, and the twelve properties it stores. Java builds the static
 * fields in textual order. So __INSTANCE exists before id and the static block hand it to each
 * Property, and __ALL_PROPERTIES is filled last.
 */
package com.daltedex.reminderflex.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.IdGetter;

public final class HistoryEntityInfo implements EntityInfo<History> {

    @Override
    public String getEntityName() {
        return "History";
    }

    @Override
    public String getDbName() {
        return "History";
    }

    // The entity id given to History in StoreBuilderFactory.buildModel.
    @Override
    public int getEntityId() {
        return 3;
    }

    @Override
    public Property<History>[] getAllProperties() {
        // Returns the shared static array itself, so a change made by a caller would be seen by
        // every other user of it.
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<History> getIdProperty() {
        return id;
    }

    @Override
    public IdGetter<History> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Class<History> getEntityClass() {
        return History.class;
    }

    @Override
    public io.objectbox.internal.CursorFactory<History> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Implements IdGetter and is the object behind __ID_GETTER. It reads the id straight from
     * History.getId().
     */
    public static final class CursorFactory implements IdGetter<History> {
        @Override
        public long getId(History object) {
            return object.getId();
        }
    }

    public static final CursorFactory __ID_GETTER = new CursorFactory();

    /**
     * __INSTANCE must stay declared above id and the static block. Static initializers run top to
     * bottom, so moving it lower would pass null to every Property constructor.
     */
    public static final HistoryEntityInfo __INSTANCE = new HistoryEntityInfo();

    /**
     * Ordinal 0 and property id 1. The true argument marks it as the id property, which
     * getIdProperty returns.
     */
    public static final Property<History> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<History> remindId;

    public static final Property<History> title;

    public static final Property<History> memo;

    public static final Property<History> donedate;

    public static final Property<History> ymdhm;

    public static final Property<History> deleted;

    public static final Property<History> titleColor;

    public static final Property<History> noteColor;

    @SuppressWarnings("unchecked")
    public static final Property<History>[] __ALL_PROPERTIES;

    static {
        // Property ids run from 2 to 12 in declaration order. expandable, editTimes and checkedOrNot
        // are locals, reachable only through __ALL_PROPERTIES.
        remindId = new Property<>(__INSTANCE, 1, 2, long.class, "remindId");
        title = new Property<>(__INSTANCE, 2, 3, String.class, "title");
        memo = new Property<>(__INSTANCE, 3, 4, String.class, "memo");
        donedate = new Property<>(__INSTANCE, 4, 5, long.class, "donedate");
        Property<History> expandable = new Property<>(__INSTANCE, 5, 6, boolean.class, "expandable");
        ymdhm = new Property<>(__INSTANCE, 6, 7, String.class, "ymdhm");
        Property<History> editTimes = new Property<>(__INSTANCE, 7, 8, Integer.class, "editTimes");
        deleted = new Property<>(__INSTANCE, 8, 9, Long.class, "deleted");
        Property<History> checkedOrNot = new Property<>(__INSTANCE, 9, 10, boolean.class, "checkedOrNot");
        titleColor = new Property<>(__INSTANCE, 10, 11, Integer.class, "titleColor");
        noteColor = new Property<>(__INSTANCE, 11, 12, Integer.class, "noteColor");
        // Array order follows the ordinals given above: index i holds the property built with
        // ordinal i, from 0 for id to 11 for noteColor.
        __ALL_PROPERTIES = new Property[]{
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

    /**
     * Returned by getCursorFactory.
     */
    public static final HistoryCursor.HistoryCursorFactory __CURSOR_FACTORY = new HistoryCursor.HistoryCursorFactory();
}
