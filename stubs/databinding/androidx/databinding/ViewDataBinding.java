// Stand-in for the androidx data binding runtime, which Maven Central does not serve.
package androidx.databinding;

import android.view.View;
import androidx.lifecycle.LifecycleOwner;

public abstract class ViewDataBinding {
  private LifecycleOwner lifecycleOwner;

  protected ViewDataBinding(DataBindingComponent bindingComponent, View root) {
  }

  public LifecycleOwner getLifecycleOwner() {
    return lifecycleOwner;
  }

  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    this.lifecycleOwner = lifecycleOwner;
  }
}
