// Stand-in for an obfuscated class of the host's connection library: wire statistics, with one child per protocol entity.
package com.intellij.platform.split.connection.y.y.y;

import com.intellij.platform.split.connection.y.g.e;

public abstract class g {
  public abstract e y();

  public abstract g g(long entityId);
}
