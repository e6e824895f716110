// Stand-in for the host platform's ContentManager: the tabs of a tool window; a removed tab can be disposed.
package com.intellij.ui.content;

import com.intellij.openapi.util.Disposer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ContentManager {
  private final List<Content> contents = new CopyOnWriteArrayList<>();

  public void addContent(Content content) {
    contents.add(content);
  }

  public boolean removeContent(Content content, boolean dispose) {
    boolean removed = contents.remove(content);
    if (removed && dispose) Disposer.dispose(content);
    return removed;
  }

  public Content[] getContents() {
    return contents.toArray(new Content[0]);
  }

  public int getContentCount() {
    return contents.size();
  }
}
