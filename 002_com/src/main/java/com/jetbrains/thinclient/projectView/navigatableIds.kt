package com.jetbrains.thinclient.projectView

import com.intellij.openapi.actionSystem.AnActionEvent

/** The ids of the selected project view nodes (plain declaration: only compile-only code uses it). */
fun AnActionEvent.getNavigatableIDs(): List<Int> = emptyList()
