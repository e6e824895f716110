// Stand-in for the notebook plug-in's JupyterServerFinished: the state of a managed server that has stopped.
package com.intellij.jupyter.core.jupyter.connections.managed.state

object JupyterServerFinished
