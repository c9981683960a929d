/*
 * Gives ObjectBox the metadata for PubHoli: names, entity id 6, a cursor factory, an id getter and
 * fourteen properties created once in the static block. Eleven of the properties sit in public
 * static fields. The id, remindId and checkedOrNot are locals, reachable only through properties,
 * and getIdProperty finds the id at index 0. StoreBuilderFactory.buildModel registers INSTANCE,
 * and the model it writes must declare the same property ids and types, so PubHoli objects map to
 * the stored columns.
 */
package com.daltedex.reminderflex.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class PubHoliEntityInfo implements EntityInfo<PubHoli> {
  public static final Property<PubHoli> langCodeProperty;
  public static final Property<PubHoli> countryCodeProperty;
  public static final Property<PubHoli> holiNameProperty;
  public static final Property<PubHoli> holiYearProperty;
  public static final Property<PubHoli> holiMonthProperty;
  public static final Property<PubHoli> holiDayProperty;
  public static final Property<PubHoli> createdProperty;
  public static final Property<PubHoli> updatedProperty;
  public static final Property<PubHoli> holiStampProperty;
  public static final Property<PubHoli> myHoliProperty;
  public static final Property<PubHoli> hideProperty;
  public static final PubHoliCursor.PubHoliCursorFactory CURSOR_FACTORY = new PubHoliCursor.PubHoliCursorFactory();;
  public static final PubHoliEntityInfo INSTANCE;;
  public static final Property<PubHoli>[] properties;;

  static  {
    // Built first so that every Property below can name it as its entity.
    INSTANCE = new PubHoliEntityInfo();
    Property<PubHoli> idProperty = new Property<>(PubHoliEntityInfo.INSTANCE, 0, 1, long.class, "id", true, "id");
    langCodeProperty = (new Property<>(PubHoliEntityInfo.INSTANCE, 1, 2, String.class, "langCode"));
    countryCodeProperty = (new Property<>(PubHoliEntityInfo.INSTANCE, 2, 3, String.class, "countryCode"));
    holiNameProperty = (new Property<>(PubHoliEntityInfo.INSTANCE, 3, 4, String.class, "holiName"));
    holiYearProperty = (new Property<>(PubHoliEntityInfo.INSTANCE, 4, 5, Integer.class, "holiYear"));
    holiMonthProperty = (new Property<>(PubHoliEntityInfo.INSTANCE, 5, 6, Integer.class, "holiMonth"));
    holiDayProperty = (new Property<>(PubHoliEntityInfo.INSTANCE, 6, 7, Integer.class, "holiDay"));
    createdProperty = (new Property<>(PubHoliEntityInfo.INSTANCE, 7, 8, String.class, "created"));
    updatedProperty = (new Property<>(PubHoliEntityInfo.INSTANCE, 8, 9, String.class, "updated"));
    // remindId is a Long at index 9 with id 10; buildModel gives it type 6 and flags(2), like the
    // other boxed properties here.
    Property<PubHoli> remindIdProperty = (new Property<>(PubHoliEntityInfo.INSTANCE, 9, 10, Long.class, "remindId"));
    // Ids go from 10 to 12, as in buildModel. The third argument is the model property id and the
    // second the array index, so holiStamp is 12 while it sits at index 10.
    holiStampProperty = (new Property<>(PubHoliEntityInfo.INSTANCE, 10, 12, Long.class, "holiStamp"));
    myHoliProperty = (new Property<>(PubHoliEntityInfo.INSTANCE, 11, 13, Integer.class, "myHoli"));
    // checkedOrNot is the only primitive property besides the id (boolean), so buildModel declares
    // it as type 1 with no flags call.
    Property<PubHoli> checkedOrNotProperty = (new Property<>(PubHoliEntityInfo.INSTANCE, 12, 14, boolean.class, "checkedOrNot"));
    // hide, with id 15, is the highest property id, which is why PubHoli's lastPropertyId in
    // buildModel uses 15.
    hideProperty = (new Property<>(PubHoliEntityInfo.INSTANCE, 13, 15, Integer.class, "hide"));
    // The order matches the property(...) calls in buildModel, with id first.
    properties = (new Property[]{idProperty, PubHoliEntityInfo.langCodeProperty, PubHoliEntityInfo.countryCodeProperty, PubHoliEntityInfo.holiNameProperty, PubHoliEntityInfo.holiYearProperty, PubHoliEntityInfo.holiMonthProperty, PubHoliEntityInfo.holiDayProperty, PubHoliEntityInfo.createdProperty, PubHoliEntityInfo.updatedProperty, remindIdProperty, PubHoliEntityInfo.holiStampProperty, PubHoliEntityInfo.myHoliProperty, checkedOrNotProperty, PubHoliEntityInfo.hideProperty});
  }

  @Override
  public final String getEntityName() {
    return "PubHoli";
  }

  @Override
  public final Class<PubHoli> getEntityClass() {
    return PubHoli.class;
  }

  @Override
  public final Property<PubHoli>[] getAllProperties() {
    return properties;
  }

  @Override
  public final CursorFactory<PubHoli> getCursorFactory() {
    return CURSOR_FACTORY;
  }

  @Override
  public final String getDbName() {
    return "PubHoli";
  }

  // The entity id given to PubHoli in StoreBuilderFactory.buildModel.
  @Override
  public final int getEntityId() {
    return 6;
  }

  @Override
  public final Property<PubHoli> getIdProperty() {
    // Depends on the id property being element 0 of properties.
    return properties[0];
  }

  @Override
  public final IdGetter<PubHoli> getIdGetter() {
    return ID_GETTER;
  }

  /**
   * Assigned after the static block by textual order; it keeps no state, so this one instance
   * serves every PubHoli.
   */
  public static final PubHoliFactoryHolder ID_GETTER = new PubHoliFactoryHolder();

  public static final class PubHoliFactoryHolder implements IdGetter<PubHoli> {
    @Override
    public long getId(PubHoli object) {
      return object.getId();
    }
  }
}
