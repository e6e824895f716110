// Stand-in for the protocol framework's project lookup: the host's open projects are not here.
package com.jetbrains.rd.platform

import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.ProjectId

fun ProjectId.toProject(): Project? = throw UnsupportedOperationException("open projects belong to the host")
