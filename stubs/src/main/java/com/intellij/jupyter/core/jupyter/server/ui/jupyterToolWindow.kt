// Stand-in for the notebook plug-in's getOrCreateJupyterToolWindow: the project's one notebook tool window.
package com.intellij.jupyter.core.jupyter.server.ui

import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Key
import com.intellij.openapi.wm.ToolWindow

private val TOOL_WINDOW = Key.create<ToolWindow>("jupyter.tool.window")

fun getOrCreateJupyterToolWindow(project: Project): ToolWindow = synchronized(project) {
  project.getUserData(TOOL_WINDOW) ?: ToolWindow("Jupyter").also { project.putUserData(TOOL_WINDOW, it) }
}
