package com.daltedex.reminderflex.model;

/**
 * Runtime description of Remind. Every id, Java type and position here must agree with the Remind
 * block in buildModel.
 */
public final class RemindEntityInfo implements l5.c_2<Remind> {
  public static final l5.f_2<Remind> idProperty;
  public static final l5.f_2<Remind> titleProperty;
  public static final l5.f_2<Remind> memoProperty;
  public static final l5.f_2<Remind> datetimeProperty;
  public static final l5.f_2<Remind> doneProperty;
  public static final l5.f_2<Remind> onoffalarmProperty;
  public static final l5.f_2<Remind> comSoonProperty;
  public static final l5.f_2<Remind> titleColorProperty;
  public static final l5.f_2<Remind> noOnWidgetProperty;
  public static final l5.f_2<Remind> noteColorProperty;
  public static final l5.f_2<Remind> pubholiProperty;
  public static final RemindCursor.RemindCursorFactory CURSOR_FACTORY = new RemindCursor.RemindCursorFactory();;
  public static final RemindEntityInfo INSTANCE;;
  public static final l5.f_2<Remind>[] properties;;

  static  {
    // INSTANCE must be assigned before the properties, because each of them is constructed with
    // it. Assigned later, each would receive null.
    INSTANCE = new RemindEntityInfo();
    idProperty = (new l5.f_2(RemindEntityInfo.INSTANCE));
    titleProperty = (new l5.f_2(RemindEntityInfo.INSTANCE, 2, String.class, "title", "title"));
    memoProperty = (new l5.f_2(RemindEntityInfo.INSTANCE, 3, String.class, "memo", "memo"));
    // datetime, done and onoffalarm use primitive classes (long, int). titleColor, noOnWidget,
    // noteColor and pubholi use Integer, and in buildModel only those Integer ones get c(2).
    datetimeProperty = (new l5.f_2(RemindEntityInfo.INSTANCE, 15, long.class, "datetime", "datetime"));
    doneProperty = (new l5.f_2(RemindEntityInfo.INSTANCE, 17, int.class, "done", "done"));
    onoffalarmProperty = (new l5.f_2(RemindEntityInfo.INSTANCE, 19, int.class, "onoffalarm", "onoffalarm"));
    comSoonProperty = (new l5.f_2(RemindEntityInfo.INSTANCE, 32, String.class, "comSoon", "comSoon"));
    titleColorProperty = (new l5.f_2(RemindEntityInfo.INSTANCE, 43, Integer.class, "titleColor", "titleColor"));
    noOnWidgetProperty = (new l5.f_2(RemindEntityInfo.INSTANCE, 45, Integer.class, "noOnWidget", "noOnWidget"));
    noteColorProperty = (new l5.f_2(RemindEntityInfo.INSTANCE, 46, Integer.class, "noteColor", "noteColor"));
    pubholiProperty = (new l5.f_2(RemindEntityInfo.INSTANCE, 56, Integer.class, "pubholi", "pubholi"));
    // Properties without a public field are built inline. The array follows buildModel's order
    // rather than id order, so indAlTone (41) comes before ttsInAdv (38). Its 38 entries span ids
    // 1 to 60.
    properties = (new l5.f_2[]{RemindEntityInfo.idProperty, RemindEntityInfo.titleProperty, RemindEntityInfo.memoProperty, new l5.f_2(RemindEntityInfo.INSTANCE, 12, String.class, "ymd", "ymd"), new l5.f_2(RemindEntityInfo.INSTANCE, 13, String.class, "hm", "hm"), new l5.f_2(RemindEntityInfo.INSTANCE, 14, boolean.class, "expandable", "expandable"), RemindEntityInfo.datetimeProperty, RemindEntityInfo.doneProperty, new l5.f_2(RemindEntityInfo.INSTANCE, 18, long.class, "donedate", "donedate"), RemindEntityInfo.onoffalarmProperty, new l5.f_2(RemindEntityInfo.INSTANCE, 21, int.class, "snooze", "snooze"), new l5.f_2(RemindEntityInfo.INSTANCE, 22, int.class, "repeat2", "repeat2"), new l5.f_2(RemindEntityInfo.INSTANCE, 23, String.class, "rep2Date", "rep2Date"), new l5.f_2(RemindEntityInfo.INSTANCE, 24, int.class, "preAlarm", "preAlarm"), new l5.f_2(RemindEntityInfo.INSTANCE, 28, int.class, "alertType", "alertType"), new l5.f_2(RemindEntityInfo.INSTANCE, 29, int.class, "only1", "only1"), new l5.f_2(RemindEntityInfo.INSTANCE, 30, int.class, "snzRpTime", "snzRpTime"), new l5.f_2(RemindEntityInfo.INSTANCE, 31, String.class, "endDay", "endDay"), RemindEntityInfo.comSoonProperty, new l5.f_2(RemindEntityInfo.INSTANCE, 39, Integer.class, "indAlDur", "indAlDur"), new l5.f_2(RemindEntityInfo.INSTANCE, 40, Integer.class, "indAlVol", "indAlVol"), new l5.f_2(RemindEntityInfo.INSTANCE, 41, String.class, "indAlTone", "indAlTone"), new l5.f_2(RemindEntityInfo.INSTANCE, 38, Integer.class, "ttsInAdv", "ttsInAdv"), new l5.f_2(RemindEntityInfo.INSTANCE, 42, Integer.class, "noHistory", "noHistory"), RemindEntityInfo.titleColorProperty, RemindEntityInfo.noOnWidgetProperty, RemindEntityInfo.noteColorProperty, new l5.f_2(RemindEntityInfo.INSTANCE, 48, String.class, "multiRepDays", "multiRepDays"), new l5.f_2(RemindEntityInfo.INSTANCE, 49, String.class, "repEndDay", "repEndDay"), new l5.f_2(RemindEntityInfo.INSTANCE, 51, String.class, "reNotifyDT", "reNotifyDT"), new l5.f_2(RemindEntityInfo.INSTANCE, 52, boolean.class, "expandable2", "expandable2"), new l5.f_2(RemindEntityInfo.INSTANCE, 54, Integer.class, "rep2Num", "rep2Num"), new l5.f_2(RemindEntityInfo.INSTANCE, 55, String.class, "stopSnNoti", "stopSnNoti"), RemindEntityInfo.pubholiProperty, new l5.f_2(RemindEntityInfo.INSTANCE, 57, Integer.class, "holiSkip", "holiSkip"), new l5.f_2(RemindEntityInfo.INSTANCE, 58, String.class, "r2dOriForSkip", "r2dOriForSkip"), new l5.f_2(RemindEntityInfo.INSTANCE, 59, String.class, "oriOnly1", "oriOnly1"), new l5.f_2(RemindEntityInfo.INSTANCE, 60, boolean.class, "checkedOrNot", "checkedOrNot")});
  }

  @Override
  public final String X() {
    // Must equal the entity name passed to d_2.a_2 in buildModel.
    return "Remind";
  }

  @Override
  public final Class<Remind> s() {
    return Remind.class;
  }

  @Override
  public final l5.f_2<Remind>[] r() {
    return properties;
  }

  @Override
  public final o5.a_2<Remind> z() {
    return CURSOR_FACTORY;
  }

  public static final class RemindFactoryHolder {
  }
}
