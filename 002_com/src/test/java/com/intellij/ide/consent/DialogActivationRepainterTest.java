/*
 * Checks that a DialogActivationRepainter attached as a window listener repaints the dialog's
 * whole root pane when the window is activated. A replacement RepaintManager records each dirty
 * region reported for the root pane, and the test then looks for one region that covers the pane's
 * full bounds.
 */
package com.intellij.ide.consent;

import com.intellij.openapi.ui.DialogWrapper;
import org.junit.jupiter.api.Test;

import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import javax.swing.JComponent;
import javax.swing.JRootPane;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

class DialogActivationRepainterTest {
  @Test
  void activationOfTheWindowRepaintsTheWholeRootPane() throws Exception {
    // A headless environment cannot show or activate windows, so the test is skipped there.
    assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display (xvfb-run)");
    DialogWrapper dialog = new DialogWrapper() {};
    JRootPane root = dialog.getRootPane();
    Window window = SwingUtilities.getWindowAncestor(root);
    List<Rectangle> repaints = new CopyOnWriteArrayList<>();
    // Installed globally so that every repaint request passes through it. The list is
    // copy-on-write because the event thread adds to it while the test thread reads it.
    RepaintManager.setCurrentManager(new RepaintManager() {
      @Override
      public void addDirtyRegion(JComponent c, int x, int y, int w, int h) {
        if (c == root) repaints.add(new Rectangle(x, y, w, h));
        super.addDirtyRegion(c, x, y, w, h);
      }
    });
    window.addWindowListener(new DialogActivationRepainter(dialog));
    CountDownLatch activated = new CountDownLatch(1);
    window.addWindowListener(new WindowAdapter() {
      @Override
      public void windowActivated(WindowEvent e) {
        activated.countDown();
      }
    });
    try {
      SwingUtilities.invokeAndWait(() -> {
        window.setSize(200, 100);
        window.setVisible(true);
        window.toFront();
      });
      assertTrue(activated.await(10, TimeUnit.SECONDS), "the window was not activated");
      // Runs an empty task so that events queued earlier, such as a repaint posted by the
      // activation handler, are processed before the check.
      SwingUtilities.invokeAndWait(() -> {});
      assertTrue(repaints.contains(new Rectangle(0, 0, root.getWidth(), root.getHeight())), "repaints: " + repaints);
    }
    finally {
      // Disposes the window on the event thread, and passing null brings back the default
      // RepaintManager for later tests.
      SwingUtilities.invokeAndWait(window::dispose);
      RepaintManager.setCurrentManager(null);
    }
  }
}
