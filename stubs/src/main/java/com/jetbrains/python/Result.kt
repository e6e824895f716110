// Stand-in for the Python plug-in's Result: a success value or an error.
package com.jetbrains.python

sealed class Result<out S, out E> {
  data class Success<out S>(val result: S) : Result<S, Nothing>()

  data class Failure<out E>(val error: E) : Result<Nothing, E>()

  inline fun <S2> mapSuccess(map: (S) -> S2): Result<S2, E> = when (this) {
    is Success -> Success(map(result))
    is Failure -> this
  }

  inline fun onFailure(action: (E) -> Unit): Result<S, E> {
    if (this is Failure) action(error)
    return this
  }

  companion object {
    fun <S> success(value: S): Result<S, Nothing> = Success(value)

    fun <E> failure(error: E): Result<Nothing, E> = Failure(error)
  }
}
