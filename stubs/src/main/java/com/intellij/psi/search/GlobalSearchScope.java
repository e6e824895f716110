// Stand-in for the host platform's GlobalSearchScope: the set of files a search covers.
package com.intellij.psi.search;

import com.intellij.openapi.project.Project;

public abstract class GlobalSearchScope {
  public static GlobalSearchScope allScope(Project project) {
    return new GlobalSearchScope() {
      @Override
      public String toString() {
        return "all of " + project.getName();
      }
    };
  }
}
