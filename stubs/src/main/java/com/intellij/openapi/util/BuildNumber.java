// Stand-in for the host platform's BuildNumber (plain declaration: only compile-only code uses it).
package com.intellij.openapi.util;

public final class BuildNumber {
  public String getProductCode() {
    return null;
  }

  public String asStringWithoutProductCodeAndSnapshot() {
    return null;
  }
}
