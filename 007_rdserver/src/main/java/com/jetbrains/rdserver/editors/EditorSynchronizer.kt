package com.jetbrains.rdserver.editors

import com.jetbrains.rd.ide.model.TextControlId

// Keeps a backend editor in step with its client-side copy
class EditorSynchronizer(val textControlId: TextControlId?)
