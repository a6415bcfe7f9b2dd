/*
 * Plain holder for an annotation's icon name and colour value, read and written directly.
 */
package app.annotations;

/**
 * Look of an annotation: its icon and colour.
 */
public class AnnotationStyle {
    public String iconName;
    public int color;
}
