// Stand-in for ANet's speed rule (not served): the speeds (KB/s) that count as slow for a listener.
package unnamed;

abstract class ValueRule {
    abstract boolean isWithinLimit(double value);
}
