// Generated in real builds and shipped by no artifact: the app has no binding adapters, so it is empty.
package androidx.databinding;

/**
 * Kept empty: with no binding adapters there is nothing for it to provide.
 */
public interface DataBindingComponent {
}
