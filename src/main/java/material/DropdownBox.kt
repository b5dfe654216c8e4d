// Stands for androidx.compose.material3.ExposedDropdownMenuKt: box = ExposedDropdownMenuBox.
package material

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import composables.ComposableBlock
import modifiers.UiModifier

@OptIn(ExperimentalMaterial3Api::class)
object DropdownBox {
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun box(expanded: Boolean, onExpandedChange: (Boolean) -> Unit, modifier: Modifier? = UiModifier.empty, content: ComposableBlock) {
        // Unwraps the modifier, with null giving the empty Modifier, and runs content with the
        // box's scope wrapped in DropdownBoxReceiver, the current composer and change flags 0. The
        // box shows expanded as given; onExpandedChange receives the state a click requests.
        ExposedDropdownMenuBox(expanded, onExpandedChange, UiModifier.unwrap(modifier)) { content.lambda.invoke(DropdownBoxReceiver(this), currentComposer, 0) }
    }
}
