// Stand-in for ANet's NetworkSpeed (not served): the network's speed class.
package unnamed;

enum NetworkSpeed {
    Slow, Fast
}
