// Stand-in for the notebook plug-in's JupyterExecutionManager: one per notebook file, holding its session settings and counting killed executions.
package com.intellij.jupyter.core.executor

import com.intellij.jupyter.core.core.impl.file.BackedNotebookVirtualFile
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Key
import com.intellij.openapi.vfs.VirtualFile

class JupyterExecutionManager private constructor(val project: Project, val file: VirtualFile) {
  /** The settings of the session the notebook runs on; null while it has none. */
  @Volatile
  var runtimeSettings: Any? = null

  @Volatile
  var killedExecutions: Int = 0
    private set

  fun hasSession(): Boolean = runtimeSettings != null

  fun killExecution() {
    killedExecutions++
  }

  companion object {
    private val MANAGERS = Key.create<MutableMap<VirtualFile, JupyterExecutionManager>>("jupyter.execution.managers")

    fun getInstance(project: Project, file: VirtualFile): JupyterExecutionManager = synchronized(project) {
      val managers = project.getUserData(MANAGERS) ?: mutableMapOf<VirtualFile, JupyterExecutionManager>().also { project.putUserData(MANAGERS, it) }
      managers.getOrPut(file) { JupyterExecutionManager(project, file) }
    }

    fun getInstance(project: Project, file: BackedNotebookVirtualFile): JupyterExecutionManager = getInstance(project, file.file)
  }
}
