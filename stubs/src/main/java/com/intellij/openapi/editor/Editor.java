// Stand-in for the host platform's Editor: a text editor.
package com.intellij.openapi.editor;

import com.intellij.openapi.util.UserDataHolder;

import java.awt.Point;

public interface Editor extends UserDataHolder {
  LogicalPosition visualToLogicalPosition(VisualPosition visiblePos);

  LogicalPosition xyToLogicalPosition(Point p);
}
