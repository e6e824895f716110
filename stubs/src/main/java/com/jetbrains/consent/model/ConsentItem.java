// Stand-in for the protocol model's ConsentItem: one item a consent screen lists.
package com.jetbrains.consent.model;

public class ConsentItem {
  public String getTooltipText(long key, byte keyPart) {
    return null;
  }

  public String getIconUrl(long key) {
    return null;
  }

  public String getIconUrlDark(long key) {
    return null;
  }

  public String getShareName(long key, byte keyPart) {
    return null;
  }
}
