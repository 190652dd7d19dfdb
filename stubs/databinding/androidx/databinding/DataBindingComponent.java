// Stand-in for the androidx data binding runtime, which Maven Central does not serve.
package androidx.databinding;

public interface DataBindingComponent {
}
