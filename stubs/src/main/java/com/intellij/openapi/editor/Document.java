// Stand-in for the host platform's Document: the text of an editor.
package com.intellij.openapi.editor;

public interface Document {
  String getText();
}
