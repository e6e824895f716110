// Stand-in for the notebook plug-in's JupyterVariablesListener: told when a notebook session's variables change.
package com.intellij.jupyter.core.jupyter.editor.completion;

import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.util.messages.Topic;
import com.intellij.xdebugger.frame.XValueChildrenList;

public interface JupyterVariablesListener {
  Topic<JupyterVariablesListener> TOPIC = new Topic<>("Jupyter variables", JupyterVariablesListener.class);

  void notebookSessionEnvironmentUpdated(VirtualFile virtualFile, XValueChildrenList values);
}
