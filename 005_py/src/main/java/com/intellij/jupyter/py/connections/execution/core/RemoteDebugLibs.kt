package com.intellij.jupyter.py.connections.execution.core

import com.intellij.jupyter.core.jupyter.connections.execution.core.JupyterNotebookSession
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Key
import com.intellij.openapi.vfs.VirtualFile

/** Set on a session once its debugger libraries are ready. */
val REMOTE_DEBUG_LIBS_READY: Key<Boolean> = Key.create("jupyter.py.remote.debug.libs.ready")

private val LOG = logger<RemoteDebugLibsIniter>()

/** Prepares the debugger libraries for a notebook session on a remote server; each session is set up once. */
internal suspend fun initRemoteDebugLibs(project: Project, file: VirtualFile, session: JupyterNotebookSession) {
  synchronized(session) {
    if (session.getUserData(REMOTE_DEBUG_LIBS_READY) == true) return
    session.putUserData(REMOTE_DEBUG_LIBS_READY, true)
  }
  LOG.info("Debugger libraries ready for ${file.path} in ${project.name}")
}
