package androidx.databinding;

/**
 * The component type the binding classes and DataBindingUtil take; the app declares no
 * component adapters, so it has no members.
 */
public interface DataBindingComponent {
}
