package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates by this exact name; the data-binding compiler writes it
 * to merge the app's mapper (which brings its library mappers through collectDependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.daltedex.reminderflex.DataBinderMapperImpl());
  }
}
