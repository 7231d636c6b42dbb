package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name: the app's mapper, which brings in the mappers it
 * depends on (the LMS library's and the base adapters').
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new ae.gov.belvatro.smartemployee.DataBinderMapperImpl());
  }
}
