/*
 * Returns a function that opens the system content picker for images and copies the chosen one to
 * a new cache file for the callback.
 */
package userprofile

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import java.io.File

/** Opens the device's image picker; the picked image is copied to a cache file, which [onPicked] gets. */
@Composable
fun rememberImagePicker(onPicked: (File) -> Unit): () -> Unit {
    val context = LocalContext.current
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        val input = uri?.let(context.contentResolver::openInputStream) ?: return@rememberLauncherForActivityResult
        val file = File.createTempFile("picked", ".image", context.cacheDir)
        input.use { source -> file.outputStream().use(source::copyTo) }
        onPicked(file)
    }
    return { launcher.launch("image/*") }
}
