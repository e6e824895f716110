/*
 * Immutable value pairing a double amount with an int count, both fixed at construction.
 */
package app.routing;

final class Quantity {
  private final double amount;
  private final int count;

  Quantity(double amount, int count) {
    this.count = count;
    this.amount = amount;
  }

  public double getAmount() {
    return this.amount;
  }

  public int getCount() {
    return this.count;
  }
}
