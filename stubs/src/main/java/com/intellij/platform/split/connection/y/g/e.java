// Stand-in for an obfuscated enum of the host's connection library: how wire statistics are gathered.
package com.intellij.platform.split.connection.y.g;

public enum e {
  PerEntity
}
