// Stand-in for ANet's Interceptor (not served): a step a request passes before it is sent.
package unnamed;

import java.util.concurrent.Future;

interface Interceptor {

    /** Handles the request and passes it on with chain.proceed, or stops it. */
    Future intercept(Chain chain);

    interface Chain {
        Future proceed(NetworkRequest request, RequestCallback callback);
    }
}
