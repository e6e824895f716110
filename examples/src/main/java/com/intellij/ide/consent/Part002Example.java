/*
 * Shows a DialogWrapper's window with a DialogActivationRepainter added as a window listener. It
 * then waits up to 10 seconds for activation and prints each repaint request for the root pane.
 * Window work runs on the event dispatch thread through invokeAndWait, and the window is disposed
 * at the end.
 */
package com.intellij.ide.consent;

import com.intellij.openapi.ui.DialogWrapper;

import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import javax.swing.JComponent;
import javax.swing.JRootPane;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;

/** Part 002: a dialog's window is activated, and its root pane is repainted (needs a display, e.g. xvfb-run). */
public final class Part002Example {
  public static void main(String[] args) throws Exception {
    DialogWrapper dialog = new DialogWrapper() {};
    JRootPane root = dialog.getRootPane();
    Window window = SwingUtilities.getWindowAncestor(root);
    // Installed before the window is shown, so repaint requests caused by showing and activating
    // it pass through this manager. Each request is still passed on to super.
    RepaintManager.setCurrentManager(new RepaintManager() {
      @Override
      public void addDirtyRegion(JComponent c, int x, int y, int w, int h) {
        if (c == root) {
          System.out.println("root pane repainted: " + w + "x" + h + " at " + x + "," + y);
        }
        super.addDirtyRegion(c, x, y, w, h);
      }
    });
    // the host adds the repainter to the dialog's window
    window.addWindowListener(new DialogActivationRepainter(dialog));
    // The latch lets the main thread wait for activation, which arrives on the event dispatch
    // thread.
    CountDownLatch activated = new CountDownLatch(1);
    window.addWindowListener(new WindowAdapter() {
      @Override
      public void windowActivated(WindowEvent e) {
        System.out.println("window activated");
        activated.countDown();
      }
    });
    SwingUtilities.invokeAndWait(() -> {
      window.setSize(300, 200);
      window.setVisible(true);
      window.toFront();
    });
    // Without activation within 10 seconds, for example when no display can give focus, the run
    // still goes on to dispose the window.
    if (!activated.await(10, TimeUnit.SECONDS)) {
      System.out.println("the window was not activated");
    }
    SwingUtilities.invokeAndWait(window::dispose);
  }
}
