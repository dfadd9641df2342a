/*
 * Caches one Glide RequestManager per Lifecycle. On first use, getOrCreateRequestManager builds a
 * manager with its own lifecycle registry, stores it, and drops the entry when that lifecycle is
 * destroyed. Through FragmentRequestManagerSupplier, each manager can list the cached managers of
 * nested child fragments.
 */
package app.lifecycle.listener;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.util.Util;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class RequestManagerRetriever {
  final Map requestManagers = new HashMap<Lifecycle, RequestManager>();
  private final RequestManagerSource.RequestManagerFactory factory;

  RequestManagerRetriever(RequestManagerSource.RequestManagerFactory factory) {
    this.factory = factory;
  }

  RequestManager getRequestManager(Lifecycle lifecycle) {
    // The cache is a plain HashMap, so every access is kept on the main thread.
    Util.assertMainThread();

    return (RequestManager) requestManagers.get(lifecycle);
  }

  RequestManager getOrCreateRequestManager(
      Context context,
      Glide glide,
      Lifecycle lifecycle,
      FragmentManager childFragmentManager,
      boolean isParentVisible) {
    Util.assertMainThread();
    RequestManager result = getRequestManager(lifecycle);
    if (result == null) {
      final LifecycleListenerRegistryImpl lifecycleListenerRegistry = new LifecycleListenerRegistryImpl(lifecycle);

      result =
          factory.create(
              glide,
              lifecycleListenerRegistry,
              new FragmentRequestManagerSupplier(childFragmentManager),
              context);
      // The entry is stored before the removal listener is added. If the lifecycle is already
      // DESTROYED, addListener calls onDestroy at once and removes the entry again, so the next
      // call builds a fresh manager.
      requestManagers.put(lifecycle, result);
      lifecycleListenerRegistry.addListener(
          new LifecycleListener() {
            @Override
            public void onStart() {}

            @Override
            public void onStop() {}

            @Override
            public void onDestroy() {
              requestManagers.remove(lifecycle);
            }
          });
      // A manager created while its parent is visible is started right away rather than waiting
      // for the next ON_START.
      if (isParentVisible) {
        result.onStart();
      }
    }
    return result;
  }

  private final class FragmentRequestManagerSupplier implements FragmentSetProvider {
    private final FragmentManager fragmentManager;

    FragmentRequestManagerSupplier(FragmentManager fragmentManager) {
      this.fragmentManager = fragmentManager;
    }

    /**
     * The walk is depth first, visiting each fragment's children before the fragment itself. Only
     * fragments whose lifecycle already has a cached manager are added, and the root's own manager
     * is left out. For a fragment A with a child B, both cached, the set holds B's and A's
     * managers.
     */
    private void collect(FragmentManager fm, Set managers) {
      List<Fragment> fragments = fm.getFragments();
      for (int i = 0, size = fragments.size(); i < size; i++) {
        Fragment fragment = fragments.get(i);

        collect(fragment.getChildFragmentManager(), managers);

        RequestManager requestManager = getRequestManager(fragment.getLifecycle());
        if (requestManager != null) {
          managers.add(requestManager);
        }
      }
    }

    @Override
    public Set getFragments() {
      // A new set on each call means callers never share or alter the result of another call.
      Set results = new HashSet<>();

      collect(fragmentManager, results);
      return results;
    }
  }
}
