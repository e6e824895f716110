// Stand-in for the Python plug-in's InterpreterTarget: where an interpreter runs.
package com.jetbrains.python.statistics

enum class InterpreterTarget { LOCAL, WSL, REMOTE }
