package image;

/**
 * One frame of an animated image or bitmap source, as returned by their getFrame.
 */
public interface Frame {
}
