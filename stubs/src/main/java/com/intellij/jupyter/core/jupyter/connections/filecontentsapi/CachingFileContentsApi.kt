// Stand-in for the notebook plug-in's CachingFileContentsApi: access to a server's files.
package com.intellij.jupyter.core.jupyter.connections.filecontentsapi

interface CachingFileContentsApi
