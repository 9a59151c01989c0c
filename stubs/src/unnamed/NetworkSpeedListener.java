// Stand-in for ANet's NetworkSpeedListener (not served): told when the speed class changes.
package unnamed;

interface NetworkSpeedListener {
    void onSpeedChanged(NetworkSpeed networkSpeed);
}
