// Stand-in for the androidx.databinding runtime, which the registry does not serve. A real build
// generates this class into the app: it hands DataBindingUtil the app's own mapper.
package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.elsavo.sdk.gen5proto1.DataBinderMapperImpl());
    }
}
