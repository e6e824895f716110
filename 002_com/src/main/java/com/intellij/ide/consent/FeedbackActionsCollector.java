/*
 * Each factory method returns null and both field constants are null, so callers get no Event to
 * log from here. Event's three log overloads take a key, a key and a key part, or field names with
 * an item, a key and an input event, and their bodies are empty.
 */
package com.intellij.ide.consent;

import com.intellij.internal.statistic.eventLog.events.FusInputEvent;

/** Usage events of the consent screen (plain declarations: only compile-only code uses them). */
public final class FeedbackActionsCollector {
  public static final String ITEM_FIELD = null;
  public static final String SOURCE_FIELD = null;

  public static Event textSubmitted(long key, byte keyPart) {
    return null;
  }

  public static Event itemClicked(long key, byte keyPart) {
    return null;
  }

  public static Event detailsAccepted(long key, byte keyPart) {
    return null;
  }

  public static final class Event {
    public void log(long key) {
    }

    public void log(long key, byte keyPart) {
    }

    public void log(String itemField, String sourceField, String item, long key, FusInputEvent input) {
    }
  }
}
