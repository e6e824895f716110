// Stand-in for the host platform's usage-statistics input event (plain declaration: only compile-only code uses it).
package com.intellij.internal.statistic.eventLog.events;

import java.awt.AWTEvent;

public final class FusInputEvent {
  public static FusInputEvent from(AWTEvent event) {
    return null;
  }
}
