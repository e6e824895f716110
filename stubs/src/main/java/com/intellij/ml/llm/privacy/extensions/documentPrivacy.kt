// Stand-in for the completion plug-in's privacy extensions: a document's text as a privacy-safe string.
package com.intellij.ml.llm.privacy.extensions

import com.intellij.ml.llm.privacy.PSString
import com.intellij.openapi.editor.Document
import com.intellij.openapi.project.Project

fun Document.privacySafe(project: Project): PSString = PSString(text)
