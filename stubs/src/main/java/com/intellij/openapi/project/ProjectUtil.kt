// Stand-in for the host platform's ProjectUtil: finds a project's directory on the local file system.
package com.intellij.openapi.project

import com.intellij.openapi.vfs.VirtualFile
import java.io.File

object ProjectUtil {
  @JvmStatic
  fun guessProjectDir(project: Project): VirtualFile? =
    project.basePath?.let(::File)?.takeIf { it.isDirectory }?.let(::LocalFile)

  private class LocalFile(private val file: File) : VirtualFile() {
    override fun getName(): String = file.name
    override fun getPath(): String = file.path
    override fun isDirectory(): Boolean = file.isDirectory
    override fun getChildren(): Array<VirtualFile>? = file.listFiles()?.map { LocalFile(it) }?.toTypedArray()
  }
}
