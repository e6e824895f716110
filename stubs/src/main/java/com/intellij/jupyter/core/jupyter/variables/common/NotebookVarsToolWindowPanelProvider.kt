// Stand-in for the notebook plug-in's NotebookVarsToolWindowPanelProvider: makes a new variables panel for a notebook.
package com.intellij.jupyter.core.jupyter.variables.common

import com.intellij.jupyter.core.core.impl.file.BackedNotebookVirtualFile
import com.intellij.openapi.project.Project

object NotebookVarsToolWindowPanelProvider {
  fun getAvailableToolWindowPanel(project: Project, file: BackedNotebookVirtualFile): JupyterVarsToolWindowPanel =
    JupyterVarsToolWindowPanel(project, file)
}
