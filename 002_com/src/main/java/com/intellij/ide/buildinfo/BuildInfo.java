package com.intellij.ide.buildinfo;

/** The descriptor of a build that a cached file record was made by. */
public class BuildInfo {
  private final String builder;
  private final long mode;
  private final String token;
  private final String label;
  private final int timestamp;
  private final long nonce;
  private final String source;
  private final String message;
  private final String title;

  public BuildInfo(String builder, long mode, String token, String label, int timestamp, long nonce, String source,
                   String message, String title) {
    this.builder = builder;
    this.mode = mode;
    this.token = token;
    this.label = label;
    this.timestamp = timestamp;
    this.nonce = nonce;
    this.source = source;
    this.message = message;
    this.title = title;
  }
}
