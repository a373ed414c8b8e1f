package com.melratix.mouseonscreenprank.PatternShaders;

/**
 * Zooms in twice on the centre of the frame.
 */
public class EnlargeEffect extends PatternShader {
    public EnlargeEffect() {
        // Only the middle half on each axis, 0.25 to 0.75, is shown.
        super("Enlarge", """
            void main() {
                gl_FragColor = texture2D(sTexture, 0.5 + (vTextureCoord - 0.5) * 0.5);
            }
            """);
    }
}
