// Stand-in for the completion plug-in's MLCompletionContext: what a completion request is composed from.
package com.intellij.ml.inline.completion.execution

import com.intellij.ml.llm.completion.cloud.CloudCompletionRequest

abstract class MLCompletionContext {
  abstract val requestSnapshot: CloudCompletionRequest.Snapshot
}
