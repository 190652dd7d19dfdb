// Stand-in for the androidx data binding runtime, which Maven Central does not serve.
package androidx.databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binds only the content view's first child, unlike androidx, whose setContentView binds every
 * view that a multi-root layout adds.
 */
public class DataBindingUtil {
  private static DataBinderMapper mapper;

  private DataBindingUtil() {
  }

  public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
    activity.setContentView(layoutId);
    ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
    View root = content.getChildAt(0);
    DataBinderMapper appMapper = mapper(activity.getPackageName());
    ViewDataBinding binding = appMapper.getDataBinder(null, root, layoutId);
    if (binding == null) {
      for (DataBinderMapper dependency : appMapper.collectDependencies()) {
        binding = dependency.getDataBinder(null, root, layoutId);
        if (binding != null) {
          break;
        }
      }
    }
    @SuppressWarnings("unchecked")
    T result = (T) binding;
    return result;
  }

  private static synchronized DataBinderMapper mapper(String packageName) {
    if (mapper == null) {
      try {
        mapper = (DataBinderMapper) Class.forName(packageName + ".DataBinderMapperImpl").getDeclaredConstructor().newInstance();
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("No DataBinderMapperImpl in " + packageName, e);
      }
    }
    return mapper;
  }
}
