// Stand-in for the host platform's ProcessListener: told of each piece of text a process prints.
package com.intellij.execution.process;

import com.intellij.openapi.util.Key;

public interface ProcessListener {
  default void onTextAvailable(ProcessEvent event, Key outputType) {
  }
}
