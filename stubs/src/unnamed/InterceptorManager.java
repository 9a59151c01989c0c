// Stand-in for ANet's InterceptorManager (not served): the registered interceptors, in order.
package unnamed;

import java.util.Collections;
import java.util.List;

/** This app registers no interceptor, so requests go straight to the cache check and the network. */
final class InterceptorManager {
    private static final List<Interceptor> INTERCEPTORS = Collections.emptyList();

    static int getSize() {
        return INTERCEPTORS.size();
    }

    static Interceptor getInterceptor(int index) {
        return INTERCEPTORS.get(index);
    }
}
