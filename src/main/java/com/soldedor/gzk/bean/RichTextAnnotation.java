/*
 * Holds an annotation string attached to the text between a start and an end position.
 */
package com.soldedor.gzk.bean;

public class RichTextAnnotation {

    public int startPosition;
    public int endPosition;

    public String annotation;

    public RichTextAnnotation(int startPosition, int endPosition, String annotation) {
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.annotation = annotation;
    }
}
