// Stand-in for the protocol framework's project lookup (plain declaration: only compile-only code uses it).
package com.jetbrains.rd.platform

import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.ProjectId

fun ProjectId.toProject(): Project? = null
