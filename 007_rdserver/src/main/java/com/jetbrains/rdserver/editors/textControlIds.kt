/*
 * Every editor gets a null text control id from this extension.
 */
package com.jetbrains.rdserver.editors

import com.intellij.openapi.editor.Editor
import com.jetbrains.rd.ide.model.TextControlId

fun Editor.getTextControlId(): TextControlId? = null
