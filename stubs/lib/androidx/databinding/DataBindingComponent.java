// Stand-in for the androidx.databinding runtime, which the registry does not serve: only the
// members the app's bindings and mapper call, written from those callers.
package androidx.databinding;

/** The component handed to bindings; the app's bindings use no binding adapters, so it is empty. */
public interface DataBindingComponent {
}
