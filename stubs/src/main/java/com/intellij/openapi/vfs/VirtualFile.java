// Stand-in for the host platform's VirtualFile: a file or directory in the host's file system.
package com.intellij.openapi.vfs;

import com.intellij.openapi.util.UserDataHolderBase;

public abstract class VirtualFile extends UserDataHolderBase {
  public abstract String getName();

  public abstract String getPath();

  public abstract boolean isDirectory();

  public abstract VirtualFile[] getChildren();

  @Override
  public String toString() {
    return getPath();
  }
}
