package com.daltedex.reminderflex.model;

/**
 * Runtime description of PreTitle. Its name, property ids and property order repeat the PreTitle
 * block in StoreBuilderFactory.buildModel.
 */
public final class PreTitleEntityInfo implements l5.c_2<PreTitle> {
  public static final l5.f_2<PreTitle> titleProperty;
  public static final l5.f_2<PreTitle> usedProperty;
  public static final l5.f_2<PreTitle> lockedProperty;
  public static final PreTitleCursor.PreTitleCursorFactory CURSOR_FACTORY = new PreTitleCursor.PreTitleCursorFactory();;
  public static final PreTitleEntityInfo INSTANCE;;
  public static final l5.f_2<PreTitle>[] properties;;

  static  {
    // INSTANCE must be assigned first, because every property below is built with it. Static
    // initializers run in textual order, so moving this line later would hand each property null.
    INSTANCE = new PreTitleEntityInfo();
    l5.f_2 idProperty = new l5.f_2(PreTitleEntityInfo.INSTANCE);
    titleProperty = (new l5.f_2(PreTitleEntityInfo.INSTANCE, 2, String.class, "title", "title"));
    usedProperty = (new l5.f_2(PreTitleEntityInfo.INSTANCE, 3, Integer.class, "used", "used"));
    lockedProperty = (new l5.f_2(PreTitleEntityInfo.INSTANCE, 4, Integer.class, "locked", "locked"));
    properties = (new l5.f_2[]{idProperty, PreTitleEntityInfo.titleProperty, PreTitleEntityInfo.usedProperty, PreTitleEntityInfo.lockedProperty});
  }

  @Override
  public final String X() {
    return "PreTitle";
  }

  @Override
  public final Class<PreTitle> s() {
    return PreTitle.class;
  }

  @Override
  public final l5.f_2<PreTitle>[] r() {
    return properties;
  }

  @Override
  public final o5.a_2<PreTitle> z() {
    return CURSOR_FACTORY;
  }

  public static final class PreTitleFactoryHolder {
  }
}
