/*
 * Pixelate effect: each coordinate snaps to the centre of its cell in a 64 x 48 grid. For example,
 * x = 0.51 gives floor(32.64) = 32, then 32.5 / 64 ≈ 0.508, so a whole cell shows one sample.
 */
package com.melratix.mouseonscreenprank.PatternShaders;

/**
 * Pixelates the frame into large blocks.
 */
public class DefaultShader extends PatternShader {
    public DefaultShader() {
        super("Pixelate", """
            void main() {
                // 64 x 48 blocks come out about square on 4:3 camera frames.
                vec2 g = vec2(64.0, 48.0);
                gl_FragColor = texture2D(sTexture, (floor(vTextureCoord * g) + 0.5) / g);
            }
            """);
    }
}
