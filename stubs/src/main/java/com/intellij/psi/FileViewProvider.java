// Stand-in for the host platform's FileViewProvider: gives the document of a parsed file.
package com.intellij.psi;

import com.intellij.openapi.editor.Document;

public interface FileViewProvider {
  Document getDocument();
}
