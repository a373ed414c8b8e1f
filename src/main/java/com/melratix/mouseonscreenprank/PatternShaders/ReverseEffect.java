/*
 * Reverse effect: sampling at 1 - x mirrors every column across the vertical centre line, for
 * example x = 0.1 reads from 0.9.
 */
package com.melratix.mouseonscreenprank.PatternShaders;

/**
 * Flips the frame left to right.
 */
public class ReverseEffect extends PatternShader {
    public ReverseEffect() {
        super("Reverse", """
            void main() {
                gl_FragColor = texture2D(sTexture, vec2(1.0 - vTextureCoord.x, vTextureCoord.y));
            }
            """);
    }
}
