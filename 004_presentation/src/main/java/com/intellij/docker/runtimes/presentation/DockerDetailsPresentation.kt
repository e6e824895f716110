package com.intellij.docker.runtimes.presentation

// The details view of a container runtime; it is bound while it is shown.
open class DockerDetailsPresentation {
  var isBound: Boolean = false
    private set

  open fun doBind() {
    isBound = true
  }

  open fun doUnbind() {
    isBound = false
  }
}
