package androidx.databinding;

/**
 * What data binding's compiler would generate: DataBindingUtil's mapper, which hands every layout
 * to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Each layout lookup from DataBindingUtil reaches the app's own mapper through this one
        // entry.
        addMapper(new com.lantevo.map.DataBinderMapperImpl());
    }
}
