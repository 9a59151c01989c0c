package unnamed;

/**
 * Accepts cart totals up to and including 30.
 */
final class ThirtyLimitRule extends ValueRule {
  @Override
  public boolean isWithinLimit(double cartTotal) {
    // Inclusive bound: 30.0 passes and 30.01 fails.
    return (cartTotal <= 30.0d);
  }
}
