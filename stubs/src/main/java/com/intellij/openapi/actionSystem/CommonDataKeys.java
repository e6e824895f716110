// Stand-in for the host platform's CommonDataKeys: data keys for the selected files.
package com.intellij.openapi.actionSystem;

import com.intellij.openapi.vfs.VirtualFile;

public final class CommonDataKeys {
  public static final DataKey<VirtualFile> VIRTUAL_FILE = DataKey.create("virtualFile");
  public static final DataKey<VirtualFile[]> VIRTUAL_FILE_ARRAY = DataKey.create("virtualFileArray");
}
