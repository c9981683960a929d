/*
 * Describes the PreTitle entity to ObjectBox: names, entity id 5, four properties, a cursor
 * factory and an id getter, all held in static fields built once when the class loads.
 * StoreBuilderFactory.buildModel registers INSTANCE on the store builder. The indexes and ids here
 * must agree with the property calls it makes for PreTitle.
 */
package com.daltedex.reminderflex.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class PreTitleEntityInfo implements EntityInfo<PreTitle> {
  public static final Property<PreTitle> titleProperty;
  public static final Property<PreTitle> usedProperty;
  public static final Property<PreTitle> lockedProperty;
  public static final PreTitleCursor.PreTitleCursorFactory CURSOR_FACTORY = new PreTitleCursor.PreTitleCursorFactory();;
  public static final PreTitleEntityInfo INSTANCE;;
  public static final Property<PreTitle>[] properties;;

  static  {
    // INSTANCE is assigned before any Property because each one takes it as owner. The second
    // argument is the position in properties and the third the model property id, so here they run
    // 0 to 3 and 1 to 4.
    INSTANCE = new PreTitleEntityInfo();
    Property<PreTitle> idProperty = new Property<>(PreTitleEntityInfo.INSTANCE, 0, 1, long.class, "id", true, "id");
    titleProperty = (new Property<>(PreTitleEntityInfo.INSTANCE, 1, 2, String.class, "title"));
    usedProperty = (new Property<>(PreTitleEntityInfo.INSTANCE, 2, 3, Integer.class, "used"));
    lockedProperty = (new Property<>(PreTitleEntityInfo.INSTANCE, 3, 4, Integer.class, "locked"));
    properties = (new Property[]{idProperty, PreTitleEntityInfo.titleProperty, PreTitleEntityInfo.usedProperty, PreTitleEntityInfo.lockedProperty});
  }

  @Override
  public final String getEntityName() {
    return "PreTitle";
  }

  @Override
  public final Class<PreTitle> getEntityClass() {
    return PreTitle.class;
  }

  @Override
  public final Property<PreTitle>[] getAllProperties() {
    return properties;
  }

  @Override
  public final CursorFactory<PreTitle> getCursorFactory() {
    return CURSOR_FACTORY;
  }

  @Override
  public final String getDbName() {
    return "PreTitle";
  }

  // The entity id given to PreTitle in StoreBuilderFactory.buildModel.
  @Override
  public final int getEntityId() {
    return 5;
  }

  @Override
  public final Property<PreTitle> getIdProperty() {
    // Reads index 0, so the id property must stay first in properties.
    return properties[0];
  }

  @Override
  public final IdGetter<PreTitle> getIdGetter() {
    return ID_GETTER;
  }

  /**
   * Static fields and blocks initialize in textual order, so this is assigned only after the
   * static block above has run.
   */
  public static final PreTitleFactoryHolder ID_GETTER = new PreTitleFactoryHolder();

  public static final class PreTitleFactoryHolder implements IdGetter<PreTitle> {
    @Override
    public long getId(PreTitle object) {
      return object.getId();
    }
  }
}
