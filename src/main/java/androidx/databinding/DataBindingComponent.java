package androidx.databinding;

/**
 * Stands in for the interface the data-binding compiler generates for an app. The app declares no
 * instance binding adapters, so it has no methods; bindings are built with a null component.
 */
public interface DataBindingComponent {
}
