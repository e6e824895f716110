// Stand-in for the host platform's PsiFile: a parsed file.
package com.intellij.psi;

public interface PsiFile {
  FileViewProvider getViewProvider();
}
