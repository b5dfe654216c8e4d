@file:JvmName("SectionItemContainerKt")

package ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The profile screens' theme wrapper ([profiletheme.provide]) as the devices section names it. */
@Composable
fun SectionContainer(modifier: Modifier? = null, content: @Composable () -> Unit) = profiletheme.provide(modifier, content)
