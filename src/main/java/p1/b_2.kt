// Stands for androidx.compose.material.icons.Icons.Outlined: the icon set the outlined icons are read from.
package p1

object b_2 {
    val real = androidx.compose.material.icons.Icons.Outlined
}
