// Stand-in for the protocol model's RequestIdentitiesArg: a request for the agent's identities.
package com.jetbrains.codeWithMe.model

class RequestIdentitiesArg(val requesterProcess: SshRequesterProcessInfo)
