package com.intellij.ide.buildinfo;

/** The descriptor of a build that a cached file record was made by (plain declaration: only compile-only code uses it). */
public class BuildInfo {
  public BuildInfo(String builder, long mode, String token, String label, int timestamp, long nonce, String source,
                   String message, String title) {
  }
}
