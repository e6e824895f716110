/*
 * Drives small view helpers through real timers and real painting: the scroll animator, the port
 * stub painter, the rotated paintable, the repeat button handler and the HTML-tolerant label.
 * Timer-driven results are awaited with waitFor, and painting is checked by reading pixels or
 * recorded transforms.
 */
package app.routing;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.AbstractAction;
import javax.swing.JToolTip;

import org.junit.jupiter.api.Test;

import y.geometry.PointD;
import y.util.MutablePointView;

/** PointAnimator, PortStubPainter, RotatedPaintable, RepeatButtonHandler and SafeLabel. */
class PaintingAndSwingTest {

  /**
   * Polls every 10 ms for at most 200 rounds, about two seconds, and returns without failing, so
   * the assertions that follow report a condition that never became true.
   */
  private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
      Thread.sleep(10);
    }
  }

  @Test
  void animatorCoversFactorOfRestPerTickAndSnapsUnderFivePixels() throws Exception {
    List<Double> xs = new ArrayList<>();
    // scrollTo records every target under a lock because the animator calls it from its own timer
    // thread.
    ViewCanvas canvas = new ViewCanvas(new EditorGraph()) {
      @Override
      public void scrollTo(double x, double y) {
        super.scrollTo(x, y);
        synchronized (xs) {
          xs.add(x);
        }
      }
    };
    PointAnimator animator = new PointAnimator(new AnimatedView(canvas));
    animator.animateTo(100, 0, 0.5);
    waitFor(() -> canvas.getViewPoint().getX() == 100);
    // The extra wait lets any stray tick after reaching 100 show up in the list.
    Thread.sleep(60);
    synchronized (xs) {
      // With factor 0.5 each tick covers half the rest: 0 to 50, 75, 87.5, 93.75. The last step
      // then goes straight to 100 instead of to 96.875.
      assertEquals(List.of(50.0, 75.0, 87.5, 93.75, 100.0), xs);
    }

    // With zoom 100 and a factor of 0.001 the view must still end exactly at y 1000, but not
    // before 450 ms have passed.
    canvas.zoom = 100;
    animator.animateTo(0, 1000, 0.001);
    long start = System.currentTimeMillis();
    waitFor(() -> canvas.getViewPoint().getY() == 1000);
    assertEquals(1000, canvas.getViewPoint().getY());
    assertTrue(System.currentTimeMillis() - start >= 450);
  }

  @Test
  void portStubPaintsLinePastBothEndsAndMarker() {
    BufferedImage image = new BufferedImage(80, 80, BufferedImage.TYPE_INT_ARGB);
    Graphics2D g = image.createGraphics();
    g.setColor(Color.BLACK);
    // The stub with byte 1 at (30,35) is expected to be vertical and the one with 0 at (30,70)
    // horizontal. Pixels 23 units either side of each anchor must be painted and those 27 units
    // away clear, and (31,36) beside the first anchor checks the marker.
    new PortStubPainter((byte) 1, new PointD(30, 35), 20, 30).paint(g);
    new PortStubPainter((byte) 0, new PointD(30, 70), 20, 30).paint(g);
    assertNotEquals(0, image.getRGB(30, 12));
    assertNotEquals(0, image.getRGB(30, 58));
    assertEquals(0, image.getRGB(30, 8));
    assertNotEquals(0, image.getRGB(12, 70));
    assertNotEquals(0, image.getRGB(48, 70));
    assertEquals(0, image.getRGB(8, 70));
    assertNotEquals(0, image.getRGB(31, 36));
  }

  @Test
  void rotatedPaintableBoundsAndNormalisedAngle() {
    List<AffineTransform> painted = new ArrayList<>();
    Paintable box = new Paintable() {
      public void paint(Graphics2D g) {
        painted.add(g.getTransform());
      }

      public void paintDecorated(Graphics2D g) {
        painted.add(null);
      }

      public Rectangle getBounds() {
        return new Rectangle(0, 0, 10, 4);
      }
    };
    RotatedPaintable plain = new RotatedPaintable(box, false);
    ((MutablePointView) plain.getDirection()).setLocation(0, 1);
    assertEquals(new Rectangle(3, -3, 4, 10), plain.getBounds());

    RotatedPaintable normalised = new RotatedPaintable(box, true);
    ((MutablePointView) plain.getDirection()).setLocation(-1, 0);
    ((MutablePointView) normalised.getDirection()).setLocation(-1, 0);
    Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
    plain.paint(g);
    normalised.paint(g);
    normalised.paintDecorated(g);
    // For direction (-1,0) the plain wrapper paints with a half-turn scale of about -1, the
    // normalising one with no transform, and paintDecorated passes straight through. The graphics
    // transform must be restored afterwards.
    assertTrue(painted.get(0).getScaleX() < -0.99);
    assertTrue(painted.get(1).isIdentity());
    assertNull(painted.get(2));
    assertTrue(g.getTransform().isIdentity());
  }

  @Test
  void repeatButtonRepeatsWhileHeldAndRunsOnceOnClick() throws Exception {
    AtomicInteger runs = new AtomicInteger();
    List<ActionEvent> events = new ArrayList<>();
    AbstractAction action = new AbstractAction() {
      public void actionPerformed(ActionEvent e) {
        runs.incrementAndGet();
        events.add(e);
      }
    };
    RepeatButton button = new RepeatButton();
    // The handler reads its delays from the client properties named by the two keys, here 5 ms and
    // 10 ms.
    button.putClientProperty("delay", 5);
    button.putClientProperty("initial", 10);
    RepeatButtonHandler handler = new RepeatButtonHandler(button, action, "delay", "initial");
    handler.mousePressed(null);
    waitFor(() -> runs.get() >= 3);
    // While the button is held the action runs at least three times. After release the count must
    // not change across the two sleeps, which shows the timer stopped.
    handler.mouseReleased(null);
    Thread.sleep(50);
    int held = runs.get();
    Thread.sleep(50);
    assertTrue(held >= 3);
    assertEquals(held, runs.get());

    // A click runs the action once, synchronously, with a null event.
    handler.mouseClicked(null);
    assertEquals(held + 1, runs.get());
    assertNull(events.get(events.size() - 1));

    RepeatButtonHandler defaults = new RepeatButtonHandler(button, action);
    defaults.mousePressed(null);
    defaults.mouseReleased(null);
    // Without property keys the timer falls back to 300 ms before the first repeat and 60 ms
    // between repeats.
    assertEquals(300, defaults.timer.getInitialDelay());
    assertEquals(60, defaults.timer.getDelay());
  }

  @Test
  void safeLabelSwallowsClassCastOnlyForHtmlAndBindsToolTip() {
    SafeLabel label = new SafeLabel();
    // The listener throws ClassCastException on every text change. HTML text must not let it
    // escape, while plain text must.
    label.addPropertyChangeListener("text", e -> {
      throw new ClassCastException();
    });
    label.setText("<html><b>bold</b></html>");
    assertThrows(ClassCastException.class, () -> label.setText("plain"));
    JToolTip tip = label.createToolTip();
    assertInstanceOf(LabelToolTip.class, tip);
    assertSame(label, tip.getComponent());
  }
}
