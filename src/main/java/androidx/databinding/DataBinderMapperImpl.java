// App glue that a real build generates: the mapper DataBindingUtil loads, joining the app's layout mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * DataBindingUtil loads this mapper; it takes no arguments and only adds the app's layout
     * mapper.
     */
    DataBinderMapperImpl() {
        // Without this mapper, inflating the app's layouts finds no binding class.
        addMapper(new app.navigation.LayoutBinderMapper());
    }
}
