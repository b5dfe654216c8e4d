// Stands for the animation options Fresco's drawable factory passes on (vito ImageOptions, a final class): only the type is named.
package q9;

public interface c_2 {
}
