package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name; it hands the lookups to the app's mapper, which
 * brings in the library mappers through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Only the app's mapper is added here; the library mappers come in through it.
    addMapper(new app.databinding.DataBinderMapperImpl());
  }
}
