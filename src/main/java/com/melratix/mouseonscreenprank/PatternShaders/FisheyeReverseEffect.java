package com.melratix.mouseonscreenprank.PatternShaders;

/**
 * Bends the frame through the inverse of the fisheye lens: the centre shrunk, the edges stretched.
 */
public class FisheyeReverseEffect extends PatternShader {
    public FisheyeReverseEffect() {
        // At the centre the factor is 2 / 0.8 = 2.5, and at r = 1 it is 2 / (1.6 + 0.4) = 1.
        super("Fisheye Reverse", """
            void main() {
                vec2 p = vTextureCoord * 2.0 - 1.0;
                // Solves r = s * (0.4 + 0.6 s) for s, written so that it stays finite at r = 0.
                p *= 2.0 / (sqrt(0.16 + 2.4 * length(p)) + 0.4);
                gl_FragColor = texture2D(sTexture, p * 0.5 + 0.5);
            }
            """);
    }
}
