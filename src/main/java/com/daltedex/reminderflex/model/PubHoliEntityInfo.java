package com.daltedex.reminderflex.model;

/**
 * Runtime description of PubHoli. Its ids, Java types and order follow the PubHoli block in
 * buildModel.
 */
public final class PubHoliEntityInfo implements l5.c_2<PubHoli> {
  public static final l5.f_2<PubHoli> langCodeProperty;
  public static final l5.f_2<PubHoli> countryCodeProperty;
  public static final l5.f_2<PubHoli> holiNameProperty;
  public static final l5.f_2<PubHoli> holiYearProperty;
  public static final l5.f_2<PubHoli> holiMonthProperty;
  public static final l5.f_2<PubHoli> holiDayProperty;
  public static final l5.f_2<PubHoli> createdProperty;
  public static final l5.f_2<PubHoli> updatedProperty;
  public static final l5.f_2<PubHoli> holiStampProperty;
  public static final l5.f_2<PubHoli> myHoliProperty;
  public static final l5.f_2<PubHoli> hideProperty;
  public static final PubHoliCursor.PubHoliCursorFactory CURSOR_FACTORY = new PubHoliCursor.PubHoliCursorFactory();;
  public static final PubHoliEntityInfo INSTANCE;;
  public static final l5.f_2<PubHoli>[] properties;;

  static  {
    // INSTANCE must be assigned before any property is built, since each constructor receives it.
    INSTANCE = new PubHoliEntityInfo();
    l5.f_2 idProperty = (new l5.f_2(PubHoliEntityInfo.INSTANCE));
    langCodeProperty = (new l5.f_2(PubHoliEntityInfo.INSTANCE, 2, String.class, "langCode", "langCode"));
    countryCodeProperty = (new l5.f_2(PubHoliEntityInfo.INSTANCE, 3, String.class, "countryCode", "countryCode"));
    holiNameProperty = (new l5.f_2(PubHoliEntityInfo.INSTANCE, 4, String.class, "holiName", "holiName"));
    holiYearProperty = (new l5.f_2(PubHoliEntityInfo.INSTANCE, 5, Integer.class, "holiYear", "holiYear"));
    holiMonthProperty = (new l5.f_2(PubHoliEntityInfo.INSTANCE, 6, Integer.class, "holiMonth", "holiMonth"));
    holiDayProperty = (new l5.f_2(PubHoliEntityInfo.INSTANCE, 7, Integer.class, "holiDay", "holiDay"));
    createdProperty = (new l5.f_2(PubHoliEntityInfo.INSTANCE, 8, String.class, "created", "created"));
    updatedProperty = (new l5.f_2(PubHoliEntityInfo.INSTANCE, 9, String.class, "updated", "updated"));
    // remindId and checkedOrNot stay local. They are reachable only through properties.
    l5.f_2 remindIdProperty = (new l5.f_2(PubHoliEntityInfo.INSTANCE, 10, Long.class, "remindId", "remindId"));
    // Ids go from 10 to 12, as in buildModel. The second argument is the model property id, not
    // the array index, so holiStamp is 12 while it sits at index 10.
    holiStampProperty = (new l5.f_2(PubHoliEntityInfo.INSTANCE, 12, Long.class, "holiStamp", "holiStamp"));
    myHoliProperty = (new l5.f_2(PubHoliEntityInfo.INSTANCE, 13, Integer.class, "myHoli", "myHoli"));
    l5.f_2 checkedOrNotProperty = (new l5.f_2(PubHoliEntityInfo.INSTANCE, 14, boolean.class, "checkedOrNot", "checkedOrNot"));
    hideProperty = (new l5.f_2(PubHoliEntityInfo.INSTANCE, 15, Integer.class, "hide", "hide"));
    // The order matches the e(...) calls in buildModel, with id first.
    properties = (new l5.f_2[]{idProperty, PubHoliEntityInfo.langCodeProperty, PubHoliEntityInfo.countryCodeProperty, PubHoliEntityInfo.holiNameProperty, PubHoliEntityInfo.holiYearProperty, PubHoliEntityInfo.holiMonthProperty, PubHoliEntityInfo.holiDayProperty, PubHoliEntityInfo.createdProperty, PubHoliEntityInfo.updatedProperty, remindIdProperty, PubHoliEntityInfo.holiStampProperty, PubHoliEntityInfo.myHoliProperty, checkedOrNotProperty, PubHoliEntityInfo.hideProperty});
  }

  @Override
  public final String X() {
    return "PubHoli";
  }

  @Override
  public final Class<PubHoli> s() {
    return PubHoli.class;
  }

  @Override
  public final l5.f_2<PubHoli>[] r() {
    // Returns the same array on every call.
    return properties;
  }

  @Override
  public final o5.a_2<PubHoli> z() {
    return CURSOR_FACTORY;
  }

  public static final class PubHoliFactoryHolder {
  }
}
