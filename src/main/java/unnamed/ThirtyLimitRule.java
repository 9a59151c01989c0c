package unnamed;

/**
 * Accepts speeds up to and including 30 KB/s.
 */
final class ThirtyLimitRule extends ValueRule {
  @Override
  public boolean isWithinLimit(double speed) {
    // Inclusive bound: 30.0 passes and 30.01 fails.
    return (speed <= 30.0d);
  }
}
