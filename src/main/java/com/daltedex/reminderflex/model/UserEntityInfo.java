/*
 * Describes the User entity's stored properties to ObjectBox through the EntityInfo interface: the
 * property list, the id property and its getter, the cursor factory, and the entity's name and id.
 * Everything is static and built once when the class loads. Static fields are set in textual
 * order, so CURSOR_FACTORY and INSTANCE exist before the static block builds each Property against
 * INSTANCE and fills ALL_PROPERTIES. The instance methods only return these shared objects or
 * constants.
 */
package com.daltedex.reminderflex.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class UserEntityInfo implements EntityInfo<User> {

    public static final UserCursor.Factory CURSOR_FACTORY = new UserCursor.Factory();

    /**
     * Must stay above the static block: every Property constructor there takes INSTANCE, and if
     * this line moved below the block they would receive null.
     */
    public static final UserEntityInfo INSTANCE = new UserEntityInfo();

    /**
     * Assigned once in the static block. Each entry's position matches the second constructor
     * argument of its Property, from 0 for id to 33 for dlHoliList.
     */
    public static final Property<User>[] ALL_PROPERTIES;

    static {
        // The id entry is the only one marked as the id property (isId true).
        Property<User> id = new Property<>(INSTANCE, 0, 1, long.class, "id", true, "id");
        // The ids (third argument) skip values and are not in ascending order: userRingLength is 9
        // but comes after userAlertType at 10, and defAdv is 20 but comes after defRep at 22. Keep
        // each id paired with its name when reordering lines; the second argument is the line's
        // index in ALL_PROPERTIES.
        Property<User> startWeek = new Property<>(INSTANCE, 1, 2, int.class, "startWeek");
        Property<User> time24 = new Property<>(INSTANCE, 2, 5, boolean.class, "time24");
        Property<User> timePickerType = new Property<>(INSTANCE, 3, 6, int.class, "timePickerType");
        Property<User> dateFormat = new Property<>(INSTANCE, 4, 7, int.class, "dateFormat");
        Property<User> userAlertType = new Property<>(INSTANCE, 5, 10, int.class, "userAlertType");
        Property<User> userRingLength = new Property<>(INSTANCE, 6, 9, int.class, "userRingLength");
        Property<User> autoBackupL = new Property<>(INSTANCE, 7, 11, long.class, "autoBackupL");
        Property<User> admin = new Property<>(INSTANCE, 8, 13, int.class, "admin");
        Property<User> sync = new Property<>(INSTANCE, 9, 14, int.class, "sync");
        Property<User> vibe = new Property<>(INSTANCE, 10, 15, int.class, "vibe");
        Property<User> backupVer = new Property<>(INSTANCE, 11, 16, Integer.class, "backupVer");
        Property<User> defSnoo = new Property<>(INSTANCE, 12, 21, Integer.class, "defSnoo");
        Property<User> defRep = new Property<>(INSTANCE, 13, 22, Integer.class, "defRep");
        Property<User> defAdv = new Property<>(INSTANCE, 14, 20, String.class, "defAdv");
        Property<User> defSnTime = new Property<>(INSTANCE, 15, 23, Integer.class, "defSnTime");
        Property<User> defTitle = new Property<>(INSTANCE, 16, 24, String.class, "defTitle");
        Property<User> defMemo = new Property<>(INSTANCE, 17, 25, String.class, "defMemo");
        Property<User> defTColor = new Property<>(INSTANCE, 18, 26, Integer.class, "defTColor");
        Property<User> defSettime = new Property<>(INSTANCE, 19, 27, Integer.class, "defSettime");
        Property<User> defNColor = new Property<>(INSTANCE, 20, 28, Integer.class, "defNColor");
        Property<User> tryPremium = new Property<>(INSTANCE, 21, 29, String.class, "tryPremium");
        Property<User> spmNotify = new Property<>(INSTANCE, 22, 30, Integer.class, "spmNotify");
        Property<User> spmTTS = new Property<>(INSTANCE, 23, 31, Integer.class, "spmTTS");
        Property<User> spmAlarm = new Property<>(INSTANCE, 24, 32, Integer.class, "spmAlarm");
        Property<User> spmSnooze = new Property<>(INSTANCE, 25, 33, Integer.class, "spmSnooze");
        Property<User> spmAdv = new Property<>(INSTANCE, 26, 34, Integer.class, "spmAdv");
        Property<User> prevADV = new Property<>(INSTANCE, 27, 35, String.class, "prevADV");
        Property<User> oneTapSnooze = new Property<>(INSTANCE, 28, 36, String.class, "oneTapSnooze");
        Property<User> defRepNum = new Property<>(INSTANCE, 29, 37, Integer.class, "defRepNum");
        Property<User> defSnooSets = new Property<>(INSTANCE, 30, 38, String.class, "defSnooSets");
        Property<User> hideMic = new Property<>(INSTANCE, 31, 39, String.class, "hideMic");
        Property<User> category = new Property<>(INSTANCE, 32, 40, String.class, "category");
        Property<User> dlHoliList = new Property<>(INSTANCE, 33, 41, String.class, "dlHoliList");

        // The order here is id first, then the declaration order above, not the numeric order of
        // the ids.
        ALL_PROPERTIES = new Property[] {
                id,
                startWeek,
                time24,
                timePickerType,
                dateFormat,
                userAlertType,
                userRingLength,
                autoBackupL,
                admin,
                sync,
                vibe,
                backupVer,
                defSnoo,
                defRep,
                defAdv,
                defSnTime,
                defTitle,
                defMemo,
                defTColor,
                defSettime,
                defNColor,
                tryPremium,
                spmNotify,
                spmTTS,
                spmAlarm,
                spmSnooze,
                spmAdv,
                prevADV,
                oneTapSnooze,
                defRepNum,
                defSnooSets,
                hideMic,
                category,
                dlHoliList
        };
    }

    @Override
    public final Property<User>[] getAllProperties() {
        // Returns the shared array itself, so anything a caller writes into it is seen by every
        // other caller.
        return ALL_PROPERTIES;
    }

    @Override
    public final Class<User> getEntityClass() { return User.class; }

    @Override
    public final String getEntityName() {
        // Same string that getDbName returns.
        return "User";
    }

    @Override
    public final CursorFactory<User> getCursorFactory() {
        return CURSOR_FACTORY;
    }

    @Override
    public final String getDbName() {
        return "User";
    }

    // The entity id given to User in StoreBuilderFactory.buildModel.
    @Override
    public final int getEntityId() {
        return 2;
    }

    @Override
    public final Property<User> getIdProperty() {
        // Depends on id staying first in ALL_PROPERTIES; moving it breaks this lookup.
        return ALL_PROPERTIES[0];
    }

    @Override
    public final IdGetter<User> getIdGetter() {
        return ID_GETTER;
    }

    /**
     * Declared after the static block but still set during class loading, so it is ready before
     * any instance method can run.
     */
    public static final UserIdGetter ID_GETTER = new UserIdGetter();

    public static final class UserIdGetter implements IdGetter<User> {
        @Override
        public long getId(User object) {
            // Reads the id straight from the entity; a null object throws NullPointerException
            // here.
            return object.getId();
        }
    }
}
