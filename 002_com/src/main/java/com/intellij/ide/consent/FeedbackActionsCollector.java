package com.intellij.ide.consent;

import com.intellij.internal.statistic.eventLog.events.FusInputEvent;
import com.intellij.openapi.diagnostic.Logger;

/** Usage events of the consent screen, written to the log. */
public final class FeedbackActionsCollector {
  private static final Logger LOG = Logger.getInstance(FeedbackActionsCollector.class);
  public static final String ITEM_FIELD = "item";
  public static final String SOURCE_FIELD = "source";

  public static Event textSubmitted(long key, byte keyPart) {
    return new Event("text.submitted");
  }

  public static Event itemClicked(long key, byte keyPart) {
    return new Event("item.clicked");
  }

  public static Event detailsAccepted(long key, byte keyPart) {
    return new Event("details.accepted");
  }

  public static final class Event {
    private final String id;

    private Event(String id) {
      this.id = id;
    }

    public void log(long key) {
      LOG.debug(id);
    }

    public void log(long key, byte keyPart) {
      LOG.debug(id);
    }

    public void log(String itemField, String sourceField, String item, long key, FusInputEvent input) {
      LOG.debug(id + " " + itemField + "=" + item);
    }
  }
}
