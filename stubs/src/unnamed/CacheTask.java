// Stand-in for ANet's cache task (not served): answers a request with a stored response.
package unnamed;

class CacheTask extends ResponseTask {
    private final CacheEntry entry;

    CacheTask(RequestState state, CacheEntry entry) {
        super(state);
        this.entry = entry;
    }

    @Override
    public void run() {
        if (!state.finished.get()) {
            state.callback.onResponseCode(200, entry.headers);
            if (entry.data != null) {
                state.callback.onDataReceived(entry.data);
            }
            finish(200, null);
        }
    }
}
