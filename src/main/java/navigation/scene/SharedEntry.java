package navigation.scene;

/** What LocalSharedEntry holds: an entry shown as a shared element (a PlaceholderSharedEntry is not). */
public class SharedEntry {
}
