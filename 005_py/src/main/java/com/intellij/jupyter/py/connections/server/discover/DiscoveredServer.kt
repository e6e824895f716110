package com.intellij.jupyter.py.connections.server.discover

/** A running notebook server found on this machine: its address and the folder it serves. */
data class DiscoveredServer(val uri: String, val path: String)
