package app.routing;

/**
 * A view whose canvas scrolls under animation.
 */
final class AnimatedView {
  final ViewCanvas canvas;

  AnimatedView(ViewCanvas canvas) {
    this.canvas = canvas;
  }
}
