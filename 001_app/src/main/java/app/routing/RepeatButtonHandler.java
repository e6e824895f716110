/*
 * Makes a button repeat its action while held down. A press starts a Swing Timer that fires the
 * action after the initial delay and then at each delay interval; release stops it. Optional
 * client-property keys on the button can override both delays at every press.
 */
package app.routing;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Action;
import javax.swing.Timer;

class RepeatButtonHandler implements MouseListener {

  Timer timer;

  private final Action action;

  private final RepeatButton component;

  private final int delay;

  private final String delayKey;

  private final int initialDelay;

  private final String initialDelayKey;

  public RepeatButtonHandler(RepeatButton component, Action action) {
    this(component, action, null, null);
  }

  public RepeatButtonHandler(RepeatButton component, Action action,
    String delayKey, String initialDelayKey) {
    this.component = component;
    // Defaults in milliseconds: 300 before the first repeat, then 60 between repeats.
    this.delay = 60;
    this.initialDelay = 300;

    this.action = action;

    this.delayKey = delayKey;
    this.initialDelayKey = initialDelayKey;
    this.timer = new Timer(delay, action);
    this.timer.setInitialDelay(initialDelay);
  }

  public void mouseEntered(MouseEvent e) {
    // no op
  }

  public void mouseExited(MouseEvent e) {
    // no op
  }

  public void mousePressed(MouseEvent e) {
    // A null or blank key, or a missing or non-Number value, keeps the timer's current setting. An
    // override stays in the timer for later presses.
    if (delayKey != null && this.delayKey.trim().length() > 0) {
      Object delayValue = component.getClientProperty(delayKey);
      if (delayValue != null && delayValue instanceof Number) {
        timer.setDelay(((Number) delayValue).intValue());
      }
    }
    if (initialDelayKey != null && this.initialDelayKey.trim().length() > 0) {
      Object initialDelayValue = component.getClientProperty(initialDelayKey);
      if (initialDelayValue != null && initialDelayValue instanceof Number) {
        timer.setInitialDelay(((Number) initialDelayValue).intValue());
      }
    }

    this.timer.start();
  }

  public void mouseClicked(MouseEvent e) {
    // Passes a null event, so the action must accept one. A press released within 300 ms fires the
    // timer never and the action once, through this click.
    this.action.actionPerformed(null);
  }

  public void mouseReleased(MouseEvent e) {
    this.timer.stop();
  }
}
