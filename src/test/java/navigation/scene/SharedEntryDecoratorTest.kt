/*
 * Checks that the shared-entry decorator wraps a nav entry's content in shared bounds only when a
 * plain SharedEntry is provided. The composition nests SharedTransitionLayout and
 * AnimatedVisibility so both scopes exist, provides the current value through a composition local,
 * and renders the single decorated entry. The loop then swaps that value and inspects the
 * modifiers on the content's parent layout.
 */
package navigation.scene

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.rememberDecoratedNavEntries
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalSharedTransitionApi::class)
@RunWith(RobolectricTestRunner::class)
class SharedEntryDecoratorTest {
    @get:Rule val rule = createComposeRule()

    @Test
    fun aSharedEntryIsRenderedAsASharedElementAndAPlaceholderOrNoneDirectly() {
        // Snapshot state, so each assignment in the loop recomposes the provider with the new
        // value.
        var shared by mutableStateOf<SharedEntry?>(SharedEntry())
        val entry = NavEntry<Any>("home") { Box(Modifier.size(10.dp).testTag("content")) }
        rule.setContent {
            CompositionLocalProvider(SharedEntryInSceneNavEntryDecoratorKt.getLocalSharedEntry().real provides shared) {
                SharedTransitionLayout {
                    AnimatedVisibility(true) {
                        CompositionLocalProvider(v4.c_2.c() provides E0.j_2.of(this)) {
                            val decorator = SharedEntryInSceneNavEntryDecoratorKt.rememberSharedEntryInSceneNavEntryDecorator(
                                E0.J_2.of(this@SharedTransitionLayout), z1.r_2.of(currentComposer), 0)
                            rememberDecoratedNavEntries(listOf(entry), listOf(decorator)).single().Content()
                        }
                    }
                }
            }
        }
        // Cases in order: SharedEntry gives shared bounds, while PlaceholderSharedEntry and null
        // give none. The content node is found in all three.
        for ((value, sharedElement) in listOf(SharedEntry() to true, PlaceholderSharedEntry() to false, null to false)) {
            shared = value
            // Waits for recomposition and layout to finish before the layout info is read.
            rule.waitForIdle()
            val parent = rule.onNodeWithTag("content").fetchSemanticsNode().layoutInfo.parentInfo!!
            // The decorator's modifier sits on the content's parent, and it is found by its
            // SharedBoundsNode class name.
            assertEquals(sharedElement, parent.getModifierInfo().any { "SharedBoundsNode" in it.modifier.javaClass.name })
        }
    }
}
