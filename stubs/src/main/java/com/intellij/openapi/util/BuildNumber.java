// Stand-in for the host platform's BuildNumber: a product code and a build version.
package com.intellij.openapi.util;

public final class BuildNumber {
  private final String productCode;
  private final String version;

  public BuildNumber(String productCode, String version) {
    this.productCode = productCode;
    this.version = version;
  }

  public String getProductCode() {
    return productCode;
  }

  public String asStringWithoutProductCodeAndSnapshot() {
    return version;
  }
}
