// Stand-in for the protocol model's ConfigurableInfo: the description of a backend settings page.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.ide.model.ProjectId

class ConfigurableInfo(
  val id: String,
  val displayName: String,
  val description: String?,
  val parentId: String?,
  val className: String,
  val weight: Int,
  val isTopComponentProvider: Boolean,
  val projectId: ProjectId?,
  val children: List<ConfigurableChild>?,
)
