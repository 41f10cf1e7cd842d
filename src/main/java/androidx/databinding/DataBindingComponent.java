package androidx.databinding;

/**
 * What data binding's compiler would generate: the app declares no binding adapters, so the
 * component is empty.
 */
public interface DataBindingComponent {
}
