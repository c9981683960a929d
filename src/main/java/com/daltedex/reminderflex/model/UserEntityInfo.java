package com.daltedex.reminderflex.model;

public final class UserEntityInfo implements l5.c_2<User> {

    public static final UserCursor.Factory CURSOR_FACTORY = new UserCursor.Factory();

    /**
     * INSTANCE must stay declared above the static block, because static initializers run in
     * source order. The block passes INSTANCE to every constructor and would get null if it ran
     * first.
     */
    public static final UserEntityInfo INSTANCE = new UserEntityInfo();

    public static final l5.f_2<User>[] ALL_PROPERTIES;

    static {
        // The id entry is the only one built from INSTANCE alone, without a number, type or name.
        l5.f_2<User> id = new l5.f_2<>(INSTANCE);
        // The numbers passed here skip values and are not in ascending order: userRingLength is 9
        // but comes after userAlertType at 10, and defAdv is 20 but comes after defRep at 22. Keep
        // each number paired with its name when reordering lines.
        l5.f_2<User> startWeek = new l5.f_2<>(INSTANCE, 2, int.class, "startWeek", "startWeek");
        l5.f_2<User> time24 = new l5.f_2<>(INSTANCE, 5, boolean.class, "time24", "time24");
        l5.f_2<User> timePickerType = new l5.f_2<>(INSTANCE, 6, int.class, "timePickerType", "timePickerType");
        l5.f_2<User> dateFormat = new l5.f_2<>(INSTANCE, 7, int.class, "dateFormat", "dateFormat");
        l5.f_2<User> userAlertType = new l5.f_2<>(INSTANCE, 10, int.class, "userAlertType", "userAlertType");
        l5.f_2<User> userRingLength = new l5.f_2<>(INSTANCE, 9, int.class, "userRingLength", "userRingLength");
        l5.f_2<User> autoBackupL = new l5.f_2<>(INSTANCE, 11, long.class, "autoBackupL", "autoBackupL");
        l5.f_2<User> admin = new l5.f_2<>(INSTANCE, 13, int.class, "admin", "admin");
        l5.f_2<User> sync = new l5.f_2<>(INSTANCE, 14, int.class, "sync", "sync");
        l5.f_2<User> vibe = new l5.f_2<>(INSTANCE, 15, int.class, "vibe", "vibe");
        l5.f_2<User> backupVer = new l5.f_2<>(INSTANCE, 16, Integer.class, "backupVer", "backupVer");
        l5.f_2<User> defSnoo = new l5.f_2<>(INSTANCE, 21, Integer.class, "defSnoo", "defSnoo");
        l5.f_2<User> defRep = new l5.f_2<>(INSTANCE, 22, Integer.class, "defRep", "defRep");
        l5.f_2<User> defAdv = new l5.f_2<>(INSTANCE, 20, String.class, "defAdv", "defAdv");
        l5.f_2<User> defSnTime = new l5.f_2<>(INSTANCE, 23, Integer.class, "defSnTime", "defSnTime");
        l5.f_2<User> defTitle = new l5.f_2<>(INSTANCE, 24, String.class, "defTitle", "defTitle");
        l5.f_2<User> defMemo = new l5.f_2<>(INSTANCE, 25, String.class, "defMemo", "defMemo");
        l5.f_2<User> defTColor = new l5.f_2<>(INSTANCE, 26, Integer.class, "defTColor", "defTColor");
        l5.f_2<User> defSettime = new l5.f_2<>(INSTANCE, 27, Integer.class, "defSettime", "defSettime");
        l5.f_2<User> defNColor = new l5.f_2<>(INSTANCE, 28, Integer.class, "defNColor", "defNColor");
        l5.f_2<User> tryPremium = new l5.f_2<>(INSTANCE, 29, String.class, "tryPremium", "tryPremium");
        l5.f_2<User> spmNotify = new l5.f_2<>(INSTANCE, 30, Integer.class, "spmNotify", "spmNotify");
        l5.f_2<User> spmTTS = new l5.f_2<>(INSTANCE, 31, Integer.class, "spmTTS", "spmTTS");
        l5.f_2<User> spmAlarm = new l5.f_2<>(INSTANCE, 32, Integer.class, "spmAlarm", "spmAlarm");
        l5.f_2<User> spmSnooze = new l5.f_2<>(INSTANCE, 33, Integer.class, "spmSnooze", "spmSnooze");
        l5.f_2<User> spmAdv = new l5.f_2<>(INSTANCE, 34, Integer.class, "spmAdv", "spmAdv");
        l5.f_2<User> prevADV = new l5.f_2<>(INSTANCE, 35, String.class, "prevADV", "prevADV");
        l5.f_2<User> oneTapSnooze = new l5.f_2<>(INSTANCE, 36, String.class, "oneTapSnooze", "oneTapSnooze");
        l5.f_2<User> defRepNum = new l5.f_2<>(INSTANCE, 37, Integer.class, "defRepNum", "defRepNum");
        l5.f_2<User> defSnooSets = new l5.f_2<>(INSTANCE, 38, String.class, "defSnooSets", "defSnooSets");
        l5.f_2<User> hideMic = new l5.f_2<>(INSTANCE, 39, String.class, "hideMic", "hideMic");
        l5.f_2<User> category = new l5.f_2<>(INSTANCE, 40, String.class, "category", "category");
        l5.f_2<User> dlHoliList = new l5.f_2<>(INSTANCE, 41, String.class, "dlHoliList", "dlHoliList");

        // The order here is id first, then the declaration order above, not the numeric order of
        // the second arguments.
        ALL_PROPERTIES = new l5.f_2[] {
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

    /**
     * Every call returns the same shared array, so a change to one element is seen by all callers.
     */
    @Override
    public final l5.f_2<User>[] r() {
        return ALL_PROPERTIES;
    }

    @Override
    public final Class<User> s() { return User.class; }

    @Override
    public final String X() {
        return "User";
    }

    /**
     * Always returns the single CURSOR_FACTORY created once at class load.
     */
    @Override
    public final o5.a_2<User> z() {
        return CURSOR_FACTORY;
    }

    public static final class UserIdGetter {
    }
}
