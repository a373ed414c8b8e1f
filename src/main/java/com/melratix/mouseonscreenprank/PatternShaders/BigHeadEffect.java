/*
 * Defines a pattern shader named "Big Head" that enlarges a round area of the picture above its
 * centre.
 */
package com.melratix.mouseonscreenprank.PatternShaders;

/**
 * Blows up the upper middle of the frame, where a face usually is.
 */
public class BigHeadEffect extends PatternShader {
    public BigHeadEffect() {
        // At distance 0.1 from the centre the factor is 0.5 + 8 * 0.01 = 0.58, so the pixel comes
        // from distance 0.058; points beyond 0.25 are copied unchanged.
        super("Big Head", """
            void main() {
                // Texture rows run top-down, so y 0.35 is above the centre of the picture.
                vec2 c = vec2(0.5, 0.35);
                vec2 d = vTextureCoord - c;
                // Inside radius 0.25 the sample radius is r * (0.5 + 8 r^2): twice the size in
                // the middle, back to normal at the rim.
                if (length(d) < 0.25) {
                    d *= 0.5 + 8.0 * dot(d, d);
                }
                gl_FragColor = texture2D(sTexture, c + d);
            }
            """);
    }
}
