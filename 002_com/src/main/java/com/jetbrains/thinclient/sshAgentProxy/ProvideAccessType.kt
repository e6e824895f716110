/*
 * The two access choices: allow for this request only, or for the whole session.
 */
package com.jetbrains.thinclient.sshAgentProxy

enum class ProvideAccessType { AllowForThisRequest, AllowForSession }
