package com.intellij.jupyter.py.connections.ipykernel.toolwindow

import com.intellij.jupyter.core.core.impl.file.BackedNotebookVirtualFile
import com.intellij.openapi.project.Project

/**
 * Глобальный реестр [IPyKernelToolWindowCoordinator]: один координатор на файл в рамках проекта.
 */
object IPyKernelToolWindowCoordinatorRegistry {

  private val map = mutableMapOf<Project, MutableMap<BackedNotebookVirtualFile, IPyKernelToolWindowCoordinator>>()

  /** Возвращает существующий, либо создаёт новый координатор для [vfile] */
  fun getOrCreate(project: Project, vfile: BackedNotebookVirtualFile): IPyKernelToolWindowCoordinator {
    // The first file of a project creates its inner map; repeated calls for the same file return
    // the same coordinator.
    return map
      .getOrPut(project) { mutableMapOf() }
      .getOrPut(vfile) { IPyKernelToolWindowCoordinator(project, vfile) }
  }

  fun get(project: Project, vfile: BackedNotebookVirtualFile): IPyKernelToolWindowCoordinator? {
    return map[project]?.get(vfile)
  }

  fun remove(project: Project, vfile: BackedNotebookVirtualFile) {
    // Does nothing when the project or file has no entry. The project's entry goes with its last
    // file, so a closed project is not kept.
    map[project]?.remove(vfile)
    if (map[project]?.isEmpty() == true) map.remove(project)
  }
}
