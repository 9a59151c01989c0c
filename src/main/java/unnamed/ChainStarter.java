/*
 * Runnable that starts a request's interceptor chain at position zero, using the request and
 * callback held in the owner's shared state.
 */
package unnamed;

class ChainStarter implements Runnable {
    final UnifiedRequestTask owner;

    ChainStarter(UnifiedRequestTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        UnifiedRequestTask.InterceptorChain chain = owner.new InterceptorChain(0, owner.state.request.getRequest(), owner.state.callback);
        chain.proceed(owner.state.request.getRequest(), owner.state.callback);
    }
}
