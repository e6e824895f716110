// Stand-in for the protocol framework's AddRemove: the kind of a map change (plain declaration: only compile-only code uses it).
package com.jetbrains.rd.util.reactive

enum class AddRemove { Remove }
