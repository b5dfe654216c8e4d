/*
 * Runs the sessions through DeviceSorter.filterAndSort and hands the result to DevicesSection as
 * an immutable list.
 */
package app.security.sessions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.model.Session
import app.session.DeviceSorter
import app.session.DevicesSectionKt
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/** The devices section over the user's sessions, this device first. */
@Composable
fun SessionRevokeList(sessions: ImmutableList<Session>) {
    // The unchecked cast relies on the sorter returning the same Session objects it was given.
    @Suppress("UNCHECKED_CAST")
    val sorted = (DeviceSorter.filterAndSort(sessions) as List<Session>).toImmutableList()
    DevicesSectionKt.DevicesSection(sorted, null, z1.Composer.of(currentComposer), 0, 2)
}
