/*
 * Gives ObjectBox the metadata for the Remind entity: names, entity id 1, a cursor factory, an id
 * getter and thirty-eight properties built once in the static block. Eleven properties, the id
 * among them, sit in public static fields. The other twenty-seven are constructed inline in the
 * properties array and are reachable only through getAllProperties. Each Property's second
 * argument is its position in that array and the third its model property id, which runs from 1 to
 * 60 with gaps. StoreBuilderFactory.buildModel registers INSTANCE and must declare each of these
 * ids with the same name and type.
 */
package com.daltedex.reminderflex.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class RemindEntityInfo implements EntityInfo<Remind> {
  public static final Property<Remind> idProperty;
  public static final Property<Remind> titleProperty;
  public static final Property<Remind> memoProperty;
  public static final Property<Remind> datetimeProperty;
  public static final Property<Remind> doneProperty;
  public static final Property<Remind> onoffalarmProperty;
  public static final Property<Remind> comSoonProperty;
  public static final Property<Remind> titleColorProperty;
  public static final Property<Remind> noOnWidgetProperty;
  public static final Property<Remind> noteColorProperty;
  public static final Property<Remind> pubholiProperty;
  public static final RemindCursor.RemindCursorFactory CURSOR_FACTORY = new RemindCursor.RemindCursorFactory();;
  public static final RemindEntityInfo INSTANCE;;
  public static final Property<Remind>[] properties;;

  static  {
    // Must be assigned first because every Property below takes INSTANCE as its owner; created
    // after them, they would all receive null.
    INSTANCE = new RemindEntityInfo();
    // The extra true and "id" arguments mark this as the id property; getIdProperty returns this
    // field directly rather than indexing properties.
    idProperty = new Property<>(RemindEntityInfo.INSTANCE, 0, 1, long.class, "id", true, "id");
    titleProperty = (new Property<>(RemindEntityInfo.INSTANCE, 1, 2, String.class, "title"));
    memoProperty = (new Property<>(RemindEntityInfo.INSTANCE, 2, 3, String.class, "memo"));
    // datetime, done and onoffalarm use primitive classes (long, int). titleColor, noOnWidget,
    // noteColor and pubholi use Integer, and in buildModel only those Integer ones get flags(2).
    datetimeProperty = (new Property<>(RemindEntityInfo.INSTANCE, 6, 15, long.class, "datetime"));
    doneProperty = (new Property<>(RemindEntityInfo.INSTANCE, 7, 17, int.class, "done"));
    onoffalarmProperty = (new Property<>(RemindEntityInfo.INSTANCE, 9, 19, int.class, "onoffalarm"));
    // comSoon sits at index 18 but has id 32; index and id are independent, so neither can be
    // worked out from the other.
    comSoonProperty = (new Property<>(RemindEntityInfo.INSTANCE, 18, 32, String.class, "comSoon"));
    titleColorProperty = (new Property<>(RemindEntityInfo.INSTANCE, 24, 43, Integer.class, "titleColor"));
    noOnWidgetProperty = (new Property<>(RemindEntityInfo.INSTANCE, 25, 45, Integer.class, "noOnWidget"));
    noteColorProperty = (new Property<>(RemindEntityInfo.INSTANCE, 26, 46, Integer.class, "noteColor"));
    // Index 33 puts pubholi between stopSnNoti and holiSkip in the array, the same place its
    // property call has in buildModel.
    pubholiProperty = (new Property<>(RemindEntityInfo.INSTANCE, 33, 56, Integer.class, "pubholi"));
    // Each element's index argument equals its position, 0 to 37, and the array follows the order
    // of Remind's property calls in buildModel. ymd, for example, is fourth in both, so it has
    // index 3 while its id is 12. checkedOrNot, last at index 37, has id 60, the pair Remind's
    // lastPropertyId repeats.
    properties = (new Property[]{RemindEntityInfo.idProperty, RemindEntityInfo.titleProperty, RemindEntityInfo.memoProperty, new Property<>(RemindEntityInfo.INSTANCE, 3, 12, String.class, "ymd"), new Property<>(RemindEntityInfo.INSTANCE, 4, 13, String.class, "hm"), new Property<>(RemindEntityInfo.INSTANCE, 5, 14, boolean.class, "expandable"), RemindEntityInfo.datetimeProperty, RemindEntityInfo.doneProperty, new Property<>(RemindEntityInfo.INSTANCE, 8, 18, long.class, "donedate"), RemindEntityInfo.onoffalarmProperty, new Property<>(RemindEntityInfo.INSTANCE, 10, 21, int.class, "snooze"), new Property<>(RemindEntityInfo.INSTANCE, 11, 22, int.class, "repeat2"), new Property<>(RemindEntityInfo.INSTANCE, 12, 23, String.class, "rep2Date"), new Property<>(RemindEntityInfo.INSTANCE, 13, 24, int.class, "preAlarm"), new Property<>(RemindEntityInfo.INSTANCE, 14, 28, int.class, "alertType"), new Property<>(RemindEntityInfo.INSTANCE, 15, 29, int.class, "only1"), new Property<>(RemindEntityInfo.INSTANCE, 16, 30, int.class, "snzRpTime"), new Property<>(RemindEntityInfo.INSTANCE, 17, 31, String.class, "endDay"), RemindEntityInfo.comSoonProperty, new Property<>(RemindEntityInfo.INSTANCE, 19, 39, Integer.class, "indAlDur"), new Property<>(RemindEntityInfo.INSTANCE, 20, 40, Integer.class, "indAlVol"), new Property<>(RemindEntityInfo.INSTANCE, 21, 41, String.class, "indAlTone"), new Property<>(RemindEntityInfo.INSTANCE, 22, 38, Integer.class, "ttsInAdv"), new Property<>(RemindEntityInfo.INSTANCE, 23, 42, Integer.class, "noHistory"), RemindEntityInfo.titleColorProperty, RemindEntityInfo.noOnWidgetProperty, RemindEntityInfo.noteColorProperty, new Property<>(RemindEntityInfo.INSTANCE, 27, 48, String.class, "multiRepDays"), new Property<>(RemindEntityInfo.INSTANCE, 28, 49, String.class, "repEndDay"), new Property<>(RemindEntityInfo.INSTANCE, 29, 51, String.class, "reNotifyDT"), new Property<>(RemindEntityInfo.INSTANCE, 30, 52, boolean.class, "expandable2"), new Property<>(RemindEntityInfo.INSTANCE, 31, 54, Integer.class, "rep2Num"), new Property<>(RemindEntityInfo.INSTANCE, 32, 55, String.class, "stopSnNoti"), RemindEntityInfo.pubholiProperty, new Property<>(RemindEntityInfo.INSTANCE, 34, 57, Integer.class, "holiSkip"), new Property<>(RemindEntityInfo.INSTANCE, 35, 58, String.class, "r2dOriForSkip"), new Property<>(RemindEntityInfo.INSTANCE, 36, 59, String.class, "oriOnly1"), new Property<>(RemindEntityInfo.INSTANCE, 37, 60, boolean.class, "checkedOrNot")});
  }

  @Override
  public final String getEntityName() {
    // Must equal the entity name passed to modelBuilder.entity in buildModel.
    return "Remind";
  }

  @Override
  public final Class<Remind> getEntityClass() {
    return Remind.class;
  }

  @Override
  public final Property<Remind>[] getAllProperties() {
    return properties;
  }

  @Override
  public final CursorFactory<Remind> getCursorFactory() {
    return CURSOR_FACTORY;
  }

  @Override
  public final String getDbName() {
    return "Remind";
  }

  // The entity id given to Remind in StoreBuilderFactory.buildModel.
  @Override
  public final int getEntityId() {
    return 1;
  }

  @Override
  public final Property<Remind> getIdProperty() {
    return idProperty;
  }

  @Override
  public final IdGetter<Remind> getIdGetter() {
    return ID_GETTER;
  }

  /**
   * Delegates to Remind.getId and holds no state of its own, so one shared instance is enough; it
   * is assigned after the static block by textual order.
   */
  public static final RemindFactoryHolder ID_GETTER = new RemindFactoryHolder();

  public static final class RemindFactoryHolder implements IdGetter<Remind> {
    @Override
    public long getId(Remind object) {
      return object.getId();
    }
  }
}
