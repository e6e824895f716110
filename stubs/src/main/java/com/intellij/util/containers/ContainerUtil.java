// Stand-in for the host platform's ContainerUtil (plain declaration: only compile-only code uses it).
package com.intellij.util.containers;

import java.util.Collection;
import java.util.List;
import java.util.function.Function;

public final class ContainerUtil {
  public static <T, V> List<V> map(Collection<? extends T> collection, Function<? super T, ? extends V> mapping) {
    return List.of();
  }
}
