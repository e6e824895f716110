// Stand-in for the protocol model's LuxLayoutSource: which side lays a remote panel out.
package com.jetbrains.rd.ide.model

enum class LuxLayoutSource { Frontend }
