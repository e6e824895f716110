// Stand-in for the protocol model's SshRequesterProcessInfo: the process that asked the SSH agent.
package com.jetbrains.codeWithMe.model

class SshRequesterProcessInfo
