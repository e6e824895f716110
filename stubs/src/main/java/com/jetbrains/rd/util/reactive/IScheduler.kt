// Stand-in for the protocol framework's IScheduler: where protocol handlers run.
package com.jetbrains.rd.util.reactive

interface IScheduler
