// Stand-in for the notebook plug-in's JupyterNotebookSession: a kernel session of one notebook.
package com.intellij.jupyter.core.jupyter.connections.execution.core

import com.intellij.openapi.project.Project
import com.intellij.openapi.util.UserDataHolderBase
import com.intellij.openapi.vfs.VirtualFile

class JupyterNotebookSession(val project: Project, val virtualFile: VirtualFile) : UserDataHolderBase()
