/*
 * Scrolls a view's canvas toward a target point with a Swing timer that fires every 20 ms, each
 * tick moving by factor times the remaining distance.
 */
package app.routing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Point2D;

import javax.swing.Timer;

final class PointAnimator implements ActionListener {
  private final AnimatedView view;
  private final Timer timer;
  private Point2D.Double target;
  private double factor;
  private long deadline;

  public PointAnimator(AnimatedView view) {
    this.view = view;
    this.target = new Point2D.Double(0.0D, 0.0D);
    this.timer = new Timer(20, this);
    this.timer.setRepeats(true);
    this.timer.setDelay(20);
  }

  @Override
  public void actionPerformed(ActionEvent event) {
    Point2D viewPoint = this.view.canvas.getViewPoint();
    double zoom = this.view.canvas.getZoom();
    double dx = this.target.x - viewPoint.getX();
    double dy = this.target.y - viewPoint.getY();
    double x = viewPoint.getX() + dx * this.factor;
    double y = viewPoint.getY() + dy * this.factor;
    double remainingX = this.target.x - x;
    double remainingY = this.target.y - y;
    // Snaps to the target and stops when factor is at least 1, when 500 ms have passed since
    // animateTo, or when the zoom-scaled remaining offset is under 5. For example, going from 0
    // toward 100 with factor 0.5 at zoom 1 gives 50, 75, 87.5, 93.75, then 96.875, which leaves
    // 3.125 and snaps to 100.
    if (this.factor >= 1.0D || System.currentTimeMillis() > this.deadline || Math.max(Math.abs(remainingX), Math.abs(remainingY)) * zoom < 5.0D) {
      this.timer.stop();
      x = this.target.x;
      y = this.target.y;
    }

    this.view.canvas.scrollTo(x, y);
    this.view.canvas.refresh();
  }

  public void animateTo(double x, double y, double factor) {
    this.target.x = x;
    this.target.y = y;
    this.factor = factor;
    this.deadline = System.currentTimeMillis() + 500L;
    // A call during a running animation retargets it and resets the deadline without restarting
    // the timer.
    if (!this.timer.isRunning()) {
      this.timer.start();
    }
  }
}
