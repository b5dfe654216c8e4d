package navigation.scene;

/** A SharedEntry that only holds the place: the decorator renders the entry without the shared element. */
public final class PlaceholderSharedEntry extends SharedEntry {
}
