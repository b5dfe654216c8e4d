package pj

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/** Alias of kotlinx.coroutines.Dispatchers under its minified names. */
object g0_2 {

    fun b(): CoroutineDispatcher = Dispatchers.IO

    fun c(): MainCoroutineDispatcher = Dispatchers.Main
}
