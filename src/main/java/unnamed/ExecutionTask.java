/*
 * Runnable that submits the owner network task's current response task to the shared executors.
 */
package unnamed;

class ExecutionTask implements Runnable {
    final NetworkTaskCallback owner;

    ExecutionTask(NetworkTaskCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        TaskExecutors.submitTask(owner.networkTask.state.responseTask);
    }
}
