// Stand-in for the host platform's Editor: shows a document and holds user data.
package com.intellij.openapi.editor;

import com.intellij.openapi.util.UserDataHolder;

import java.awt.Point;

public interface Editor extends UserDataHolder {
  Document getDocument();

  default LogicalPosition visualToLogicalPosition(VisualPosition visiblePos) {
    return null;
  }

  default LogicalPosition xyToLogicalPosition(Point p) {
    return null;
  }
}
