// Stand-in for the protocol framework's AddRemove: whether a map entry came or went.
package com.jetbrains.rd.util.reactive

enum class AddRemove { Add, Remove }
