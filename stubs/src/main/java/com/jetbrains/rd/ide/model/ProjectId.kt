// Stand-in for the protocol model's project id (plain declaration: only compile-only code uses it).
package com.jetbrains.rd.ide.model

class ProjectId
