// Stand-in for ANet's network-task callback (not served): names the network task whose response task ExecutionTask submits.
package unnamed;

class NetworkTaskCallback {
    final NetworkTask networkTask;

    NetworkTaskCallback(NetworkTask networkTask) {
        this.networkTask = networkTask;
    }
}
