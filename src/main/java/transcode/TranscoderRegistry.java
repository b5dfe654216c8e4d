package transcode;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains registered {@link Transcoder}s and looks them up by resource and transcode class.
 *
 */
public class TranscoderRegistry {

    /**
     * Kept in registration order; lookups return the first match, so earlier registrations win.
     */
    private final List<TranscoderEntry<?, ?>> transcoders = new ArrayList<>();

    /**
     * Returns a pass-through {@link Transcoder} if the data class already is the transcode class,
     * else the first registered {@link Transcoder} that matches both classes.
     *
     * @throws IllegalArgumentException if no registered transcoder matches
     */
    @SuppressWarnings({"unchecked", "rawtype"})
    public synchronized Transcoder getTranscoder(
            Class<?> dataClass,
            Class<?> transcodeClass) {
        // A data class that already is, or extends, the transcode class needs no conversion, so
        // this holds even with no registrations.
        if(transcodeClass.isAssignableFrom(dataClass)){
            return UnitTranscoder.get();
        }
        for (TranscoderEntry<?, ?> entry : transcoders) {
            if (entry.matches(dataClass, transcodeClass)) {
                return (Transcoder)entry.transcoder;
            }
        }
        throw new IllegalArgumentException("No transcoder registered to transcode from " + dataClass + " to " + transcodeClass);
    }

    /**
     * Given a resource class and a transcode class, returns all classes to which the
     * resource could be transcoded, each once.
     *
     * @param <T> resource type
     * @param <R> transcode type
     * @param resourceClass source class
     * @param transcodeClass target class
     */
    public synchronized <T, R> List<Class<?>> getTranscodeClasses(
            Class<T> resourceClass,
            Class<R> transcodeClass) {
        final List<Class<?>> transcodeClasses = new ArrayList<>();
        // Same shortcut as getTranscoder: the list then holds only transcodeClass.
        if(transcodeClass.isAssignableFrom(resourceClass)){
            transcodeClasses.add(transcodeClass);
            return transcodeClasses;
        }

        for (TranscoderEntry<?, ?> entry : transcoders) {
            if (entry.matches(resourceClass, transcodeClass)) {
                // Several matching entries with the same target add it once; two entries to the
                // same class give one element.
                if (!transcodeClasses.contains(entry.to)) {
                    transcodeClasses.add(entry.to);
                }
            }
        }
        // Empty if nothing matches; unlike getTranscoder this never throws.
        return transcodeClasses;
    }

    /**
     * Adds the given {@link Transcoder} to the end of the current list of
     * {@link Transcoder}s.
     */
    public synchronized <T extends Object, R extends Object> void register(
            Class<T> resourceClass,
            Class<R> transcodeClass,
            Transcoder transcoder) {
        // Duplicates are not checked; a second entry for the same pair is never reached, since the
        // first one matches first.
        transcoders.add(new TranscoderEntry<>(resourceClass, transcodeClass, transcoder));
    }

    private static final class TranscoderEntry<T, R> {
        final Class<T> from;
        final Class<R> to;
        final Transcoder transcoder;

        TranscoderEntry(
                Class<T> from,
                Class<R> to,
                Transcoder transcoder) {
            this.from = from;
            this.to = to;
            this.transcoder = transcoder;
        }

        public boolean matches(Class<?> from, Class<?> to) {
            // Source may be a superclass of the request, target a subclass: an entry from Drawable
            // to BitmapDrawable matches a request from BitmapDrawable to Drawable.
            return this.from.isAssignableFrom(from) && to.isAssignableFrom(this.to);
        }
    }

}
