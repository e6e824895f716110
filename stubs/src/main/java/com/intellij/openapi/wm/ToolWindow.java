// Stand-in for the host platform's ToolWindow: a side window holding tabs.
package com.intellij.openapi.wm;

import com.intellij.ui.content.ContentManager;

public class ToolWindow {
  private final String id;
  private final ContentManager contentManager = new ContentManager();

  public ToolWindow(String id) {
    this.id = id;
  }

  public String getId() {
    return id;
  }

  public ContentManager getContentManager() {
    return contentManager;
  }
}
