// Stand-in for the DataBinding runtime (androidx.databinding, not served here): the component that
// binding adapters would come from; the app declares none.
package androidx.databinding;

public interface DataBindingComponent {
}
