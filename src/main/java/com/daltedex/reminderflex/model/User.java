/*
 * ObjectBox entity holding one user's settings record: a long database id plus 33 setting
 * properties kept as ints, a boolean, a long, nullable Integers and Strings. The no-argument
 * constructor builds a record of fixed defaults by passing 34 positional values to the full
 * constructor, which assigns each argument to its field. Only the id has a setter, and every other
 * property is read through a getter, so a changed setting means building a new User. equals,
 * hashCode and toString each walk all 34 properties in declaration order, id included, so records
 * with equal settings but different ids are unequal.
 */
package com.daltedex.reminderflex.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.util.Objects;

@Entity
public final class User {
    /**
     * A value of 0 marks an object not yet stored; on put ObjectBox assigns a new id and writes it
     * into this field, while a nonzero id makes put overwrite that record.
     */
    @Id
    private long id;

    /**
     * In the default record startWeek is 1, timePickerType 0, dateFormat 3, userAlertType 0 and
     * userRingLength 180, while autoBackupL, admin, sync and vibe are all 0.
     */
    private int startWeek;
    /**
     * The only boolean setting; the default record sets it to true, and hashCode mixes it in
     * through Boolean.hashCode.
     */
    private boolean time24;
    private int timePickerType;
    private int dateFormat;
    private int userAlertType;
    private int userRingLength;
    /**
     * A long like id, so equals compares it with != and hashCode mixes it in through
     * Long.hashCode, which folds its high and low 32 bits together.
     */
    private long autoBackupL;
    private int admin;
    private int sync;
    private int vibe;

    /**
     * Boxed properties like this one hold null when the full constructor is given null; equals
     * handles that with Objects.equals and hashCode counts it as 0, while the default record sets
     * this one to 0.
     */
    private Integer backupVer; //정수

    /**
     * In the default record defSnoo and defRep are 0, defAdv, defTitle and defMemo are empty
     * strings, and defSnTime is 6.
     */
    private Integer defSnoo;
    private Integer defRep;
    private String defAdv;
    private Integer defSnTime;
    private String defTitle;
    private String defMemo;

    /**
     * Defaults to 1, as does defNColor, while defSettime defaults to 0.
     */
    private Integer defTColor;

    private Integer defSettime;
    private Integer defNColor;

    private String tryPremium;

    /**
     * All five of these boxed settings are 0 in the default record, and tryPremium above and
     * prevADV below are empty strings.
     */
    private Integer spmNotify;
    private Integer spmTTS;
    private Integer spmAlarm;
    private Integer spmSnooze;
    private Integer spmAdv;

    private String prevADV;

    /**
     * Kept as a dot-separated string that this class never splits or parses; the default record
     * stores "15.30.15".
     */
    private String oneTapSnooze;

    /**
     * Defaults to 2.
     */
    private Integer defRepNum;

    /**
     * Like oneTapSnooze, these are dot-separated strings kept as plain text here; their defaults
     * are "5.6.15.6.30.6.60.6." and "0.0.", each ending in a dot.
     */
    private String defSnooSets;
    private String hideMic;

    /**
     * category and dlHoliList both default to empty strings.
     */
    private String category;

    private String dlHoliList;

    // Creates a user with the default settings
    public User() {
        // Values bind to the full constructor by position, so inserting or reordering a parameter
        // there shifts every later default; none of the 34 values is null, so no getter of a
        // default User returns null.
        this(0L, 1, true, 0, 3, 0, 180, 0L, 0, 0, 0, 0, 0, 0, "", 6, "", "", 1, 0, 1, "", 0, 0, 0, 0, 0, "", "15.30.15", 2, "5.6.15.6.30.6.60.6.", "0.0.", "", "");
    }

    /**
     * Stores each argument as given, with no range or null checks. The 34 parameters run in field
     * declaration order, and because long runs of them share a type, a swapped pair of Integers or
     * Strings still compiles.
     */
    public User(long id, int startWeek, boolean time24, int timePickerType, int dateFormat, int userAlertType,
            int userRingLength, long autoBackupL, int admin, int sync, int vibe, Integer backupVer, Integer defSnoo,
            Integer defRep, String defAdv, Integer defSnTime, String defTitle, String defMemo, Integer defTColor,
            Integer defSettime, Integer defNColor, String tryPremium, Integer spmNotify, Integer spmTTS,
            Integer spmAlarm, Integer spmSnooze, Integer spmAdv, String prevADV, String oneTapSnooze, Integer defRepNum,
            String defSnooSets, String hideMic, String category, String dlHoliList) {
        this.id = id;
        this.startWeek = startWeek;
        this.time24 = time24;
        this.timePickerType = timePickerType;
        this.dateFormat = dateFormat;
        this.userAlertType = userAlertType;
        this.userRingLength = userRingLength;
        this.autoBackupL = autoBackupL;
        this.admin = admin;
        this.sync = sync;
        this.vibe = vibe;
        this.backupVer = backupVer;
        this.defSnoo = defSnoo;
        this.defRep = defRep;
        this.defAdv = defAdv;
        this.defSnTime = defSnTime;
        this.defTitle = defTitle;
        this.defMemo = defMemo;
        this.defTColor = defTColor;
        this.defSettime = defSettime;
        this.defNColor = defNColor;
        this.tryPremium = tryPremium;
        this.spmNotify = spmNotify;
        this.spmTTS = spmTTS;
        this.spmAlarm = spmAlarm;
        this.spmSnooze = spmSnooze;
        this.spmAdv = spmAdv;
        this.prevADV = prevADV;
        this.oneTapSnooze = oneTapSnooze;
        this.defRepNum = defRepNum;
        this.defSnooSets = defSnooSets;
        this.hideMic = hideMic;
        this.category = category;
        this.dlHoliList = dlHoliList;
    }

    /**
     * The one setter, so id is the only property that can change after construction; since equals
     * and hashCode include id, changing it while the User sits in a HashSet or as a HashMap key
     * makes that entry unreachable.
     */
    public final void setId(long id) {
        this.id = id;
    }

    public final long getId() {
        return id;
    }

    public final int getStartWeek() {
        return startWeek;
    }

    public final boolean isTime24() {
        return time24;
    }

    public final int getTimePickerType() {
        return timePickerType;
    }

    public final int getDateFormat() {
        return dateFormat;
    }

    public final int getUserAlertType() {
        return userAlertType;
    }

    public final int getUserRingLength() {
        return userRingLength;
    }

    public final long getAutoBackupL() {
        return autoBackupL;
    }

    public final int getAdmin() {
        return admin;
    }

    public final int getSync() {
        return sync;
    }

    public final int getVibe() {
        return vibe;
    }

    /**
     * This and the other Integer getters return null when the full constructor was given null, and
     * unboxing such a result into an int throws NullPointerException.
     */
    public final Integer getBackupVer() {
        return backupVer;
    }

    public final Integer getDefSnoo() {
        return defSnoo;
    }

    public final Integer getDefRep() {
        return defRep;
    }

    public final String getDefAdv() {
        return defAdv;
    }

    public final Integer getDefSnTime() {
        return defSnTime;
    }

    public final Integer getDefTColor() {
        return defTColor;
    }

    public final String getDefTitle() {
        return defTitle;
    }

    public final String getDefMemo() {
        return defMemo;
    }

    public final Integer getDefSettime() {
        return defSettime;
    }

    public final Integer getDefNColor() {
        return defNColor;
    }

    public final String getTryPremium() {
        return tryPremium;
    }

    public final Integer getSpmNotify() {
        return spmNotify;
    }

    public final Integer getSpmTTS() {
        return spmTTS;
    }

    public final Integer getSpmAlarm() {
        return spmAlarm;
    }

    public final Integer getSpmSnooze() {
        return spmSnooze;
    }

    public final Integer getSpmAdv() {
        return spmAdv;
    }

    public final String getPrevADV() {
        return prevADV;
    }

    public final String getOneTapSnooze() {
        return oneTapSnooze;
    }

    public final Integer getDefRepNum() {
        return defRepNum;
    }

    public final String getDefSnooSets() {
        return defSnooSets;
    }

    public final String getHideMic() {
        return hideMic;
    }

    public final String getCategory() {
        return category;
    }

    public final String getDlHoliList() {
        return dlHoliList;
    }

    /**
     * Returns at the first differing property, checked in declaration order. Primitives compare
     * with != while boxed and String properties use Objects.equals, so two nulls count as equal
     * and Integers compare by value, not by object identity.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false; because User is final, no
        // subclass can make the comparison asymmetric.
        if (!(other instanceof User)) {
            return false;
        }

        // Each branch casts other again, which the instanceof test above guarantees will succeed.
        if (this.id != ((User) other).id) {
            return false;
        } else if (this.startWeek != ((User) other).startWeek) {
            return false;
        } else if (this.time24 != ((User) other).time24) {
            return false;
        } else if (this.timePickerType != ((User) other).timePickerType) {
            return false;
        } else if (this.dateFormat != ((User) other).dateFormat) {
            return false;
        } else if (this.userAlertType != ((User) other).userAlertType) {
            return false;
        } else if (this.userRingLength != ((User) other).userRingLength) {
            return false;
        } else if (this.autoBackupL != ((User) other).autoBackupL) {
            return false;
        } else if (this.admin != ((User) other).admin) {
            return false;
        } else if (this.sync != ((User) other).sync) {
            return false;
        } else if (this.vibe != ((User) other).vibe) {
            return false;
        } else if (!Objects.equals(this.backupVer, ((User) other).backupVer)) {
            return false;
        } else if (!Objects.equals(this.defSnoo, ((User) other).defSnoo)) {
            return false;
        } else if (!Objects.equals(this.defRep, ((User) other).defRep)) {
            return false;
        } else if (!Objects.equals(this.defAdv, ((User) other).defAdv)) {
            return false;
        } else if (!Objects.equals(this.defSnTime, ((User) other).defSnTime)) {
            return false;
        } else if (!Objects.equals(this.defTitle, ((User) other).defTitle)) {
            return false;
        } else if (!Objects.equals(this.defMemo, ((User) other).defMemo)) {
            return false;
        } else if (!Objects.equals(this.defTColor, ((User) other).defTColor)) {
            return false;
        } else if (!Objects.equals(this.defSettime, ((User) other).defSettime)) {
            return false;
        } else if (!Objects.equals(this.defNColor, ((User) other).defNColor)) {
            return false;
        } else if (!Objects.equals(this.tryPremium, ((User) other).tryPremium)) {
            return false;
        } else if (!Objects.equals(this.spmNotify, ((User) other).spmNotify)) {
            return false;
        } else if (!Objects.equals(this.spmTTS, ((User) other).spmTTS)) {
            return false;
        } else if (!Objects.equals(this.spmAlarm, ((User) other).spmAlarm)) {
            return false;
        } else if (!Objects.equals(this.spmSnooze, ((User) other).spmSnooze)) {
            return false;
        } else if (!Objects.equals(this.spmAdv, ((User) other).spmAdv)) {
            return false;
        } else if (!Objects.equals(this.prevADV, ((User) other).prevADV)) {
            return false;
        } else if (!Objects.equals(this.oneTapSnooze, ((User) other).oneTapSnooze)) {
            return false;
        } else if (!Objects.equals(this.defRepNum, ((User) other).defRepNum)) {
            return (false);
        } else if (!Objects.equals(defSnooSets, ((User) other).defSnooSets)) {
            return false;
        } else if (!Objects.equals(hideMic, ((User) other).hideMic)) {
            return false;
        } else if (!Objects.equals(category, ((User) other).category)) {
            return false;
        } else if (!Objects.equals(dlHoliList, ((User) other).dlHoliList)) {
            return false;
        }

        return true;
    }

    /**
     * Hashes exactly the properties equals compares, so equal Users always get equal hashes; the
     * int arithmetic may overflow and wrap, which changes only the value, not that guarantee.
     */
    @Override
    public int hashCode() {
        // Each property is mixed into the running hash with a factor of 31; null counts as 0
        int result = Long.hashCode(id) * 31;
        // Traced for id 1 and startWeek 1: Long.hashCode(1) * 31 is 31, and this step gives (31 +
        // 1) * 31 = 992.
        result = (result + startWeek) * 31;
        // Boolean.hashCode yields 1231 for true and 1237 for false.
        result = (result + Boolean.hashCode(time24)) * 31;
        result = (result + timePickerType) * 31;
        result = (result + dateFormat) * 31;
        result = (result + userAlertType) * 31;
        result = (result + userRingLength) * 31;
        result = (result + Long.hashCode(autoBackupL)) * 31;
        result = (result + admin) * 31;
        result = (result + sync) * 31;
        result = (result + vibe) * 31;
        result = (result + (backupVer == null ? 0 : backupVer.hashCode())) * 31;
        result = (result + (defSnoo == null ? 0 : defSnoo.hashCode())) * 31;
        result = (result + (defRep == null ? 0 : defRep.hashCode())) * 31;
        result = (result + (defAdv == null ? 0 : defAdv.hashCode())) * 31;
        result = (result + (defSnTime == null ? 0 : defSnTime.hashCode())) * 31;
        result = (result + (defTitle == null ? 0 : defTitle.hashCode())) * 31;
        result = (result + (defMemo == null ? 0 : defMemo.hashCode())) * 31;
        result = (result + (defTColor == null ? 0 : defTColor.hashCode())) * 31;
        result = (result + (defSettime == null ? 0 : defSettime.hashCode())) * 31;
        result = (result + (defNColor == null ? 0 : defNColor.hashCode())) * 31;
        result = (result + (tryPremium == null ? 0 : tryPremium.hashCode())) * 31;
        result = (result + (spmNotify == null ? 0 : spmNotify.hashCode())) * 31;
        result = (result + (spmTTS == null ? 0 : spmTTS.hashCode())) * 31;
        result = (result + (spmAlarm == null ? 0 : spmAlarm.hashCode())) * 31;
        result = (result + (spmSnooze == null ? 0 : spmSnooze.hashCode())) * 31;
        result = (result + (spmAdv == null ? 0 : spmAdv.hashCode())) * 31;
        result = (result + (prevADV == null ? 0 : prevADV.hashCode())) * 31;
        result = (result + (oneTapSnooze == null ? 0 : oneTapSnooze.hashCode())) * 31;
        result = (result + (defRepNum == null ? 0 : defRepNum.hashCode())) * 31;
        result = (result + (defSnooSets == null ? 0 : defSnooSets.hashCode())) * 31;
        result = (result + (hideMic == null ? 0 : hideMic.hashCode())) * 31;
        result = (result + (category == null ? 0 : category.hashCode())) * 31;
        // The last property is added without a trailing multiply by 31.
        return result + (dlHoliList == null ? 0 : dlHoliList.hashCode());
    }

    /**
     * Produces "User(" followed by name=value pairs for every property in declaration order and a
     * closing parenthesis; StringBuilder.append writes a null boxed or String property as the text
     * null.
     */
    @Override
    public String toString() {
        long id = this.id;
        int startWeek = this.startWeek;
        boolean time24 = this.time24;
        int timePickerType = this.timePickerType;
        int dateFormat = this.dateFormat;
        int userAlertType = this.userAlertType;
        int userRingLength = this.userRingLength;
        long autoBackupL = this.autoBackupL;
        int admin = this.admin;
        int sync = this.sync;
        int vibe = this.vibe;
        Integer backupVer = this.backupVer;
        Integer defSnoo = this.defSnoo;
        Integer defRep = this.defRep;
        String defAdv = this.defAdv;
        Integer defSnTime = this.defSnTime;
        String defTitle = this.defTitle;
        String defMemo = this.defMemo;
        Integer defTColor = this.defTColor;
        Integer defSettime = this.defSettime;
        Integer defNColor = this.defNColor;
        String tryPremium = this.tryPremium;
        Integer spmNotify = this.spmNotify;
        Integer spmTTS = this.spmTTS;
        Integer spmAlarm = this.spmAlarm;
        Integer spmSnooze = this.spmSnooze;
        Integer spmAdv = this.spmAdv;
        String prevADV = this.prevADV;
        String oneTapSnooze = this.oneTapSnooze;
        Integer defRepNum = this.defRepNum;
        String defSnooSets = this.defSnooSets;
        String hideMic = this.hideMic;
        String category = this.category;
        String dlHoliList = this.dlHoliList;
        // For a default User the text begins "User(id=0, startWeek=1, time24=true,
        // timePickerType=0, dateFormat=3".
        StringBuilder builder = new StringBuilder("User(id=");
        builder.append(id);
        builder.append(", startWeek=");
        builder.append(startWeek);
        builder.append(", time24=");
        builder.append(time24);
        builder.append(", timePickerType=");
        builder.append(timePickerType);
        builder.append(", dateFormat=");
        builder.append(dateFormat);
        builder.append(", userAlertType=");
        builder.append(userAlertType);
        builder.append(", userRingLength=");
        builder.append(userRingLength);
        builder.append(", autoBackupL=");
        builder.append(autoBackupL);
        builder.append(", admin=");
        builder.append(admin);
        builder.append(", sync=");
        builder.append(sync);
        builder.append(", vibe=");
        builder.append(vibe);
        builder.append(", backupVer=");
        builder.append(backupVer);
        builder.append(", defSnoo=");
        builder.append(defSnoo);
        builder.append(", defRep=");
        builder.append(defRep);
        builder.append(", defAdv=");
        builder.append(defAdv);
        builder.append(", defSnTime=");
        builder.append(defSnTime);
        builder.append(", defTitle=");
        builder.append(defTitle);
        builder.append(", defMemo=");
        builder.append(defMemo);
        builder.append(", defTColor=");
        builder.append(defTColor);
        builder.append(", defSettime=");
        builder.append(defSettime);
        builder.append(", defNColor=");
        builder.append(defNColor);
        builder.append(", tryPremium=");
        builder.append(tryPremium);
        builder.append(", spmNotify=");
        builder.append(spmNotify);
        builder.append(", spmTTS=");
        builder.append(spmTTS);
        builder.append(", spmAlarm=");
        builder.append(spmAlarm);
        builder.append(", spmSnooze=");
        builder.append(spmSnooze);
        builder.append(", spmAdv=");
        builder.append(spmAdv);
        builder.append(", prevADV=");
        builder.append(prevADV);
        builder.append(", oneTapSnooze=");
        builder.append(oneTapSnooze);
        builder.append(", defRepNum=");
        builder.append(defRepNum);
        builder.append(", defSnooSets=");
        builder.append(defSnooSets);
        builder.append(", hideMic=");
        builder.append(hideMic);
        builder.append(", category=");
        builder.append(category);
        builder.append(", dlHoliList=");
        builder.append(dlHoliList);
        builder.append(')');
        return builder.toString();
    }
}
