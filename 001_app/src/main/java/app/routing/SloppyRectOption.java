/*
 * Option object whose only behaviour is its fixed display text.
 */
package app.routing;

final class SloppyRectOption {

  public String toString() {
    return "sloppy rect painting off";
  }
}
