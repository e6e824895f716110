/*
 * The two forwarding choices: the system's SSH agent, or a specified key.
 */
package com.jetbrains.thinclient.sshAgentProxy

enum class ForwardingType { SystemAgent, SpecifiedKey }
