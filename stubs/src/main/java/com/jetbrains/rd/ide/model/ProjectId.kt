// Stand-in for the protocol model's project id.
package com.jetbrains.rd.ide.model

data class ProjectId(val value: String)
